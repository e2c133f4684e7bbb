package com.bratetra.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bratetra.AppTest
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.server.MineApi
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers of mine's tests: a signed-in user, the mine tab on the home screen, routes of other packages. */
abstract class MineTest : AppTest() {
    private val stubbed = mutableListOf<String>()

    private fun warehouse(field: String): MutableMap<String, Any> {
        val type = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        return type.getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<String, Any>
    }

    /** Lets a path of a package that is not in this build (main, bag) start a plain activity. */
    fun routeOutside(vararg paths: String) {
        for (path in paths) {
            val group = path.split("/")[1]
            if (group !in warehouse("groupsIndex") && path !in warehouse("routes")) {
                warehouse("routes")[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, group, null, -1, Int.MIN_VALUE)
                stubbed += path
            }
        }
    }

    @After
    fun dropStubbedRoutes() {
        stubbed.forEach { warehouse("routes").remove(it) }
    }

    /** The next activity started, checked to be the destination of the path's route (or of its stand-in). */
    fun started(path: String): Intent {
        val next = nextStarted()
        assertEquals((warehouse("routes")[path] as RouteMeta).destination.name, next.component!!.className)
        return next
    }

    /** A user of the stand-in whose token the app sends. */
    fun signIn(): JSONObject {
        val user = server.state.newUser()
        SpUtils.saveDataString("token", user.getString("userToken"))
        SpUtils.saveDataString("user_id", user.getString("userId"))
        return user
    }

    /** The user's orders in the stand-in (seeded from sampleOrders on first use). */
    fun orders(user: JSONObject): List<JSONObject> = MineApi.orders(server.state, user, "SAR").map { it as JSONObject }

    fun order(user: JSONObject, code: String): JSONObject = orders(user).first { it.getString("orderCode") == code }

    /** The mine tab, as the home screen shows it. */
    fun mineTab(): Pair<AppCompatActivity, Fragment> {
        val home = open(com.bratetra.main.activity.MainActivity::class.java)
        home.findViewById<View>(R.id.item_me).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home to home.supportFragmentManager.fragments.first { it is com.bratetra.mine.fragment.MineFragment && it.isVisible }
    }

    /** Opens the screen the path's route starts. */
    fun <T : Activity> route(path: String, extras: Postcard.() -> Postcard = { this }): T {
        ARouter.getInstance().build(path).extras().navigation()
        return open(nextStarted())
    }

    /** The popup the screen shows (popups live in the activity's content). */
    fun popup(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        waitFor("a popup") { (0 until content.childCount).any { content.getChildAt(it) is BasePopupView } }
        return (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView }
    }

    /** Saves the country the app shows prices and phone codes for, as country selection does. */
    fun chooseCountry(code: String = "SA") {
        val country = server.state.list("countries").map { it as JSONObject }.first { it.getString("countryCode") == code }
        SpUtils.saveDataString("country_info", country.toJSONString())
    }

    /** Pulls to refresh (or to load more) and lets the spinner's animation run. */
    fun pull(layout: SmartRefreshLayout, more: Boolean = false) {
        rest(layout)
        if (more) layout.autoLoadMore() else layout.autoRefresh()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Waits for the spinner to stop, letting its closing animation run. */
    fun rest(layout: SmartRefreshLayout) = waitFor("the spinner to stop") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layout.state == RefreshState.None
    }

    /** The item views a list shows, after laying it out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
