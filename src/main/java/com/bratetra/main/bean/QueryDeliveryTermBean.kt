/*
 * Holds delivery terms as a nullable list of key and value string pairs.
 */
package com.bratetra.main.bean

class QueryDeliveryTermBean {
    var terms: List<TermsBean>? = null

    class TermsBean {
        var key: String? = null
        var value: String? = null
    }
}
