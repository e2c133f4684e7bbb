/*
 * Holds a recommended-products response; VoGoodsBean.createByQueryProductRecommendBean turns each
 * entry into a list item and reads a null product list as empty.
 */
package com.bratetra.core.bean

import java.io.Serializable

/**
 * 推荐商品
 */
class QueryProductRecommendBean : Serializable {

    var products: List<ProductsBean>? = null

    class ProductsBean : Serializable {
        var productId: String? = null
        var pictureUrl: String? = null
        var title: String? = null
        /**
         * When left at 0.0, it makes the derived discount 0.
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
