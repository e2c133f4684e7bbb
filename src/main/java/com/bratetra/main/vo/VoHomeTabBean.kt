/*
 * Turns a QueryOccasionsBean into home-tab entries, copying each occasion's name, code and
 * internal name in order. categories stays null when occasions is null and is empty for an empty
 * list.
 */
package com.bratetra.main.vo

import com.bratetra.main.bean.QueryOccasionsBean

class VoHomeTabBean {
    var categories: List<Item>? = null

    class Item {
        var name: String? = null
        var occasionCode: Int = 0
        var internalName: String? = null
    }

    companion object {
        fun create(queryOccasionsBean: QueryOccasionsBean): VoHomeTabBean = VoHomeTabBean().apply {
            categories = queryOccasionsBean.occasions?.map {
                Item().apply {
                    name = it.occasionName
                    occasionCode = it.occasionCode
                    internalName = it.internalName
                }
            }
        }
    }
}
