package com.bratetra.main.browse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bratetra.AppTest
import com.bratetra.commonlib.http.HttpParamsManager
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.main.R
import com.bratetra.main.model.SearchDbHelper
import com.bratetra.server.BagApi
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The browsing screens, opened through their routes as the app opens them, for a signed-in shopper in Saudi Arabia. */
@Config(qualifiers = "w400dp-h2400dp")
abstract class BrowseTest : AppTest() {
    lateinit var user: JSONObject
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        user = server.state.newUser()
        SpUtils.saveDataString("token", user.getString("userToken"))
        SpUtils.saveDataString("country_code", "SA")
        HttpParamsManager.resetHttpHeaders()
        SearchDbHelper.clear()
    }

    /** Ends the screens' countdowns and timers, which would otherwise run into the next test. */
    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    /** Follows a route as the app does: ARouter starts the activity, the system opens it. */
    fun <T : Activity> route(path: String, extras: Postcard.() -> Postcard = { this }): T {
        ARouter.getInstance().build(path).extras().navigation()
        return show(nextStarted())
    }

    fun <T : Activity> show(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** The activity the action started, with the route's page class checked. */
    fun started(type: Class<out Activity>, action: () -> Unit): Intent {
        while (shadowOf(app).nextStartedActivity != null) continue
        action()
        return nextStarted().also { assertEquals(type.name, it.component!!.className) }
    }

    /** A tap the screen takes (the app ignores a second tap on a view within 0.8 s; each tap here is a fresh one). */
    fun click(view: View) {
        view.setTag(R.id.last_click_time, null)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun click(root: View, text: String) {
        var view: View = all(root).first { it is TextView && it.text.toString() == text && it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    /** Lets replies arrive when nothing is expected to change. */
    fun settle() = repeat(6) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun shown(root: View, id: Int) = root.findViewById<View>(id).isShown

    /** The rows a list shows, in order (headers included). */
    fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun popup(activity: Activity): BasePopupView {
        waitFor("a popup") { all(activity.window.decorView).any { it is BasePopupView && it.isShown } }
        return all(activity.window.decorView).last { it is BasePopupView && it.isShown } as BasePopupView
    }

    /** Picks a colour (by position) and a size (by text) in an add-to-bag popup. */
    fun pick(popup: View, color: Int, size: String? = null) {
        click(popup.findViewById<RecyclerView>(R.id.rv_color).findViewHolderForAdapterPosition(color)!!.itemView)
        size?.let { click(popup.findViewById(R.id.sfl_size), it) }
    }

    fun cart(): List<Pair<String, Int>> = server.state.cart(user).map { (it as JSONObject).let { line -> line.getString("skuId") to line.getIntValue("amount") } }

    /** The newest order of the shopper: its SKUs and amounts, and whether it was a buy-now order. */
    fun lastOrder(): Pair<List<Pair<String, Int>>, Boolean> = BagApi.orders(user).getJSONObject(0).let { order ->
        order.getJSONArray("skus").map { (it as JSONObject).getString("skuId") to it.getIntValue("amount") } to order.getBooleanValue("buyNow")
    }
}
