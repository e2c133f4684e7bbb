/*
 * Holds a payment order id and a redirect URL, both null until assigned.
 */
package com.bratetra.main.bean

class PayBean {
    var paymentOrderId: String? = null
    var redirectUrl: String? = null
}
