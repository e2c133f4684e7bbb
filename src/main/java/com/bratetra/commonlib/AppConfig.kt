package com.bratetra.commonlib

object AppConfig {
    val IS_LOG: Boolean = BuildConfig.IS_LOG
    val IS_TEST: Boolean = BuildConfig.IS_TEST

    //测试地址(Test)
    private const val TEST_URL = "https://api-test.example/"

    //正式地址(Online)
    private const val LINE_URL = "https://api.example/"

    /**
     * Although this is a var, initEasyHttp reads it once, so later changes don't reach EasyHttp.
     * The system property shop.base.url, when set, points the app at another server.
     */
    var BASE_URL = System.getProperty("shop.base.url") ?: if (IS_TEST) {
        TEST_URL
    } else {
        LINE_URL
    }

    val CHECKOUT_KEY = if (IS_TEST) {
        "YOUR_CHECKOUT_SANDBOX_PUBLIC_KEY"//沙箱秘钥
    } else {
        "YOUR_CHECKOUT_PUBLIC_KEY"//线上秘钥
    }

    const val LOG_TAG = "AppLog"
}
