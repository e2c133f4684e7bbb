package com.bratetra.core.bean

import java.io.Serializable

/**
 * 用户可用的折扣码
 */
class QueryDiscountCodesBean : Serializable {

    var discountCodes: List<DiscountCodesBean>? = null
    var total: Int = 0

    class DiscountCodesBean : Serializable {
        var discountCode: String? = null
        /**
         * A whole percentage, e.g. 15 is shown as "15% OFF".
         */
        var discountRate: Int = 0
        var startTime: String? = null
        var endTime: String? = null
    }
}
