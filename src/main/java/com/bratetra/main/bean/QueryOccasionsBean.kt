/*
 * Holds occasions in a MutableList, so callers can add or remove entries in place.
 */
package com.bratetra.main.bean

class QueryOccasionsBean {
    var occasions: MutableList<OccasionsBean>? = null

    class OccasionsBean {
        var occasionCode: Int = 0
        var occasionName: String? = null
        var internalName: String? = null
        var bannerUrl: String? = null
        var bgColor: String? = null
    }
}
