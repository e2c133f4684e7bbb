/*
 * Holds a list of time-limited activities, each with its own product list.
 */
package com.bratetra.main.bean

import java.io.Serializable

class QueryLimitTimeActivitiesBean {
    var activities: List<ActivitiesBean>? = null

    /**
     * Serializable, as is ProductsBean, so an activity and its products can be written as one
     * object graph when the list itself is serializable.
     */
    class ActivitiesBean : Serializable {
        var activityStatus: String? = null
        var startTime: String? = null
        var startDate: String? = null
        var countdownMSec: Long = 0
        var products: List<ProductsBean>? = null

        class ProductsBean : Serializable {
            var productId: String? = null
            var pictureUrl: String? = null
            var title: String? = null
            var currentPriceString: String? = null
            var originalPriceString: String? = null
            /**
             * The numeric fields default to zero rather than null.
             */
            var discount: Int = 0
            var stockQuantity: Int = 0
            var salesProgress: Double = 0.0
        }
    }
}
