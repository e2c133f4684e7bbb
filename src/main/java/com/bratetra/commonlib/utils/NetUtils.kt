/*
 * Checks connectivity through the application-wide ConnectivityManager.
 */
package com.bratetra.commonlib.utils

import android.content.Context
import android.net.ConnectivityManager
import com.bratetra.commonlib.BaseApplication

object NetUtils {
    /**
     * 当前是否有可用网络。
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network yields null, and comparing with true turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
