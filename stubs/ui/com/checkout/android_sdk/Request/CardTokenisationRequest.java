// Stands in for Checkout Frames' com.checkout.android_sdk.Request.CardTokenisationRequest: the card details to
// tokenise. Payment stand-in: nothing is sent, so nothing is kept.
package com.checkout.android_sdk.Request;

public class CardTokenisationRequest {
    /** The app passes null for billingAddress and phone. */
    public CardTokenisationRequest(String number, String name, String expiryMonth, String expiryYear, String cvv,
                                   Object billingAddress, Object phone) {
    }
}
