/*
 * Holds one handler for uncaught exceptions, created eagerly with the companion. Once init
 * installs it, it logs the thread name and stack trace when logging is on, then passes the
 * exception to the default handler that init replaced.
 */
package com.bratetra.commonlib.common

import android.content.Context
import com.bratetra.commonlib.utils.LwzLogUtil

/**
 * 未捕获异常处理：记录日志后交给系统默认的处理器。
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private val TAG = "CrashHandler"
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        LwzLogUtil.d(TAG, "uncaughtException(),${thread.name}: ${e.stackTraceToString()}")
        // When there was no earlier default handler, nothing runs after the log line.
        defaultHandler?.uncaughtException(thread, e)
    }

    companion object {
        private val instance = CrashHandler()

        @JvmStatic
        fun getInstance(): CrashHandler = instance
    }
}
