// Stands in for Checkout Frames' com.checkout.android_sdk.Utils.Environment (payment stand-in; nothing is sent).
package com.checkout.android_sdk.Utils;

public enum Environment {
    SANDBOX,
    LIVE
}
