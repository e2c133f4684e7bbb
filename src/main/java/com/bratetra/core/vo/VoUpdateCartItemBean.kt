package com.bratetra.core.vo

/**
 * One cart line change for updateCartItems.
 */
class VoUpdateCartItemBean {
    var skuId: String? = null
    var amount: Int = 0
    /**
     * null leaves the selection as it is.
     */
    var selected: Boolean? = null
    /**
     * The SKU this line replaces, when the user picked another color or size.
     */
    var delSkuId: String? = null
}
