// Stands in for Checkout Frames' com.checkout.android_sdk.CheckoutAPIClient. The payment service is not rebuilt:
// every tokenisation answers onError with "payment_service_unavailable", later on the main thread, as a real
// request would.
package com.checkout.android_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.checkout.android_sdk.Request.CardTokenisationRequest;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.Environment;
import com.checkout.android_sdk.network.NetworkError;

public class CheckoutAPIClient {
    public interface OnTokenGenerated {
        void onTokenGenerated(CardTokenisationResponse response);

        void onError(CardTokenisationFail error);

        void onNetworkError(NetworkError error);
    }

    private OnTokenGenerated tokenListener;

    /**
     * The context, public key and environment are ignored here, whereas the Checkout Frames client
     * uses the key and environment to address its requests.
     */
    public CheckoutAPIClient(Context context, String publicKey, Environment environment) {
    }

    public void setTokenListener(OnTokenGenerated listener) {
        this.tokenListener = listener;
    }

    public void generateToken(CardTokenisationRequest request) {
        final OnTokenGenerated listener = tokenListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new CardTokenisationFail("payment_service_unavailable"));
                }
            }
        });
    }
}
