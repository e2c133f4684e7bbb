/*
 * Keeps weak references to live activities, so finishAll can finish the ones not already finishing
 * without keeping any of them alive.
 */
package com.bratetra.commonlib.common

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 记录存活的Activity，以便一次全部关闭。
 */
object ActivityCollector {
    private val activities = mutableListOf<WeakReference<Activity>>()

    fun add(activity: WeakReference<Activity>) {
        activities.add(activity)
    }

    fun remove(activity: WeakReference<Activity>) {
        // Removal matches by reference, so pass the same WeakReference object that was added.
        activities.remove(activity)
    }

    fun finishAll() {
        activities.toList().forEach { it.get()?.let { activity -> if (!activity.isFinishing) activity.finish() } }
        activities.clear()
    }
}
