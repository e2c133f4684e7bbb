package com.bratetra.core.vo

/**
 * 下单信息: address, discount code and payment choice of one order. It is stored as fastjson text
 * in SP "place_order_info" and sent whole as the modifyOrder body, so its property names are the
 * request keys.
 */
class VoPlaceOrderInfo {

    var orderId: String = ""
    var discountCode: String? = null
    /**
     * The five required address fields are never null; "" means not filled in.
     */
    var consigneeName: String = ""
    var consigneeMobile: String = ""
    var consigneeEmail: String = ""
    var country: String? = null
    var province: String? = null
    var city: String = ""
    var detailAddress: String = ""
    var note: String? = null // 备注
    /**
     * The typeName of the chosen payment type, e.g. "COD". null means none chosen yet.
     */
    var paymentType: String? = null
    /**
     * true when this modification places the order, false when it only saves the address.
     */
    var placeOrder: Boolean = false
    var walletDeduction: Boolean = true // 是否使用钱包抵扣
    var ignoreDuplicateCheck: Boolean = false
    /**
     * The actual fee in cents from the last settlement, so the server can check the amount the
     * user saw.
     */
    var checkActualFee: Long = 0
}
