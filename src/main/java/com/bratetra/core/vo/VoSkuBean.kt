package com.bratetra.core.vo

/**
 * One SKU and amount for addToCarts. It is serialized whole, so its property names are the
 * request keys.
 */
class VoSkuBean {
    var skuId: Long = 0
    var amount: Int = 0
}
