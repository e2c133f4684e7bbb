/*
 * Every line logs under one shared tag, so the caller's tag survives only as a prefix inside the
 * message, as in "CrashHandler: ...".
 */
package com.bratetra.commonlib.utils

import android.util.Log
import com.bratetra.commonlib.AppConfig

/**
 * 日志：只在 AppConfig.IS_LOG 时输出，标签前加 AppConfig.LOG_TAG。
 */
object LwzLogUtil {
    fun d(tag: String, msg: String) {
        if (AppConfig.IS_LOG) {
            Log.d(AppConfig.LOG_TAG, "$tag: $msg")
        }
    }
}
