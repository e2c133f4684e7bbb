// Stands in for Checkout Frames' com.checkout.android_sdk.Response.CardTokenisationFail: why a card was not tokenised.
package com.checkout.android_sdk.Response;

import java.util.Arrays;
import java.util.List;

public class CardTokenisationFail {
    private final List<String> errorCodes;

    public CardTokenisationFail(String... errorCodes) {
        this.errorCodes = Arrays.asList(errorCodes);
    }

    public List<String> getErrorCodes() {
        return errorCodes;
    }
}
