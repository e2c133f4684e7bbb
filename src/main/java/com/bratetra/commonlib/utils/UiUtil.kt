/*
 * Gathers resource, size, inflate, keyboard and toast helpers that fall back to the application
 * context when the caller gives none.
 */
package com.bratetra.commonlib.utils

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bratetra.commonlib.BaseApplication

/**
 * 界面工具：资源、尺寸换算、布局加载、键盘与Toast，都基于Application。
 */
object UiUtil {

    fun getResources(): Resources = BaseApplication.application.resources

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.application, id)

    fun getString(@StringRes id: Int): String = getResources().getString(id)

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, giving 28.
     */
    fun dip2px(dp: Float): Int = (dp * getResources().displayMetrics.density + 0.5f).toInt()

    /**
     * Same rounding on the scaled density: 31 px at 2.0 is 15.5, giving 16.
     */
    fun px2sp(px: Float): Int = (px / getResources().displayMetrics.scaledDensity + 0.5f).toInt()

    fun getWindowWidth(): Int = getResources().displayMetrics.widthPixels

    /**
     * With attachToRoot false, the parent only supplies layout params and the caller adds the view
     * itself.
     */
    fun inflate(context: Context, @LayoutRes id: Int, parent: ViewGroup?): View =
        LayoutInflater.from(context).inflate(id, parent, false)

    /**
     * A null parent inflates with the application context.
     */
    fun inflate(@LayoutRes id: Int, parent: ViewGroup?): View =
        inflate(parent?.context ?: BaseApplication.application, id, parent)

    fun hideKeyboard(view: View?) {
        val imm = BaseApplication.application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showToast(context: Context?, @StringRes id: Int) {
        showToast(context, getString(id))
    }

    fun showToast(context: Context?, message: String) {
        // A null context falls back to the application.
        Toast.makeText(context ?: BaseApplication.application, message, Toast.LENGTH_SHORT).show()
    }
}
