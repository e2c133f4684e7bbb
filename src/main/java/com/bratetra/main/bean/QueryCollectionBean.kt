/*
 * Holds a collection's display fields and its list of items.
 */
package com.bratetra.main.bean

class QueryCollectionBean {
    var name: String? = null
    var bannerUrl: String? = null
    var titleBgColor: String? = null
    var bgColor: String? = null
    var targetUrl: String? = null
    var items: List<ItemsBean>? = null

    class ItemsBean {
        var targetId: String? = null
        var pictureUrl: String? = null
        var name: String? = null
        var collectionItemType: String? = null
        /**
         * Each price is kept both as a number and as a ready-made string. The numbers default to
         * 0.0, so an unset price reads as zero, not null.
         */
        var originalPrice: Double = 0.0
        var originalPriceString: String? = null
        var currentPrice: Double = 0.0
        var currentPriceString: String? = null
        var currencyCode: String? = null
        var selfManaged: Boolean = false
        var saleStatus: String? = null
    }
}
