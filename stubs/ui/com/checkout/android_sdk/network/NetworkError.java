// Stands in for Checkout Frames' com.checkout.android_sdk.network.NetworkError (payment stand-in; never raised).
package com.checkout.android_sdk.network;

public class NetworkError {
    private final String message;

    public NetworkError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetworkError: " + message;
    }
}
