package com.bratetra.core.bean

import java.io.Serializable

/**
 * 支付方式列表
 */
class PaymentTypesBean : Serializable {

    var paymentTypes: List<ItemBean>? = null

    class ItemBean : Serializable {
        /**
         * One of the LocalPaymentType codes, e.g. 1 for cash on delivery.
         */
        var code: Int = 0
        var typeName: String? = null
        var localizedName: String? = null
        var iconUrl: String? = null
        // Extra picture shown next to the card type only.
        var supplementPicUrl: String? = null
        /**
         * A fraction, e.g. 0.05 is shown as "5% off". 0 shows no discount.
         */
        var discountRate: Double = 0.0
    }
}
