// Stands in for Checkout Frames' com.checkout.android_sdk.Response.CardTokenisationResponse: a card token and the
// card's first digits (payment stand-in: it never makes one).
package com.checkout.android_sdk.Response;

public class CardTokenisationResponse {
    private final String token;
    private final String bin;

    public CardTokenisationResponse(String token, String bin) {
        this.token = token;
        this.bin = bin;
    }

    public String getToken() {
        return token;
    }

    public String getBin() {
        return bin;
    }
}
