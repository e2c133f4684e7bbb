package com.bratetra.core.bean

import java.io.Serializable

/**
 * 订单列表
 */
class QueryOrdersBean : Serializable {

    var orders: List<OrdersBean>? = null
    /**
     * Returned with each page and sent back with the next one, so paging continues where this page
     * ended.
     */
    var queryResultKey: String? = null

    class OrdersBean : Serializable {
        var orderId: String? = null
        var orderCode: String? = null
        var orderStatus: String? = null
        var orderStatusCode: Int = 0
        var orderAmount: Double = 0.0 // 订单总金额(分)
        var orderAmountString: String? = null
        var currencyCode: String? = null
        var quantity: Int = 0 // 总件数
        var orderTime: String? = null
        var paymentDeadlineMSec: Long = 0 // 支付截止时间戳
        var skuPics: List<String>? = null
    }
}
