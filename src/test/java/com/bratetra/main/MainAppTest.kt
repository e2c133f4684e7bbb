package com.bratetra.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bratetra.AppTest
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.vo.VoCountriesBean
import com.bratetra.main.activity.MainActivity
import com.zhouyou.http.EasyHttp
import org.junit.After
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers for main's screens: a signed-in user with a chosen country, the home screen, taps and lists. */
abstract class MainAppTest : AppTest() {

    /**
     * Replies still on their way would reach the main looper after this test's app is gone (and
     * fail the next test's start): they are let in while the app is still here.
     */
    @After
    fun letRepliesIn() {
        val calls = EasyHttp.getInstance().okHttpClient.dispatcher()
        repeat(100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.runningCallsCount() == 0) return
        }
    }

    /** A stored session and country, as the first start leaves them. */
    fun signIn(countryCode: String = "SA") {
        val user = server.state.newUser()
        SpUtils.saveDataString("token", user.getString("userToken"))
        SpUtils.saveDataString("user_id", user.getString("userId"))
        val country = server.state.list("countries").map { it as JSONObject }.first { it.getString("countryCode") == countryCode }
        SpUtils.saveDataString("country_code", countryCode)
        SpUtils.saveDataString("country_info", JSONObject.toJSONString(VoCountriesBean().apply {
            this.countryCode = countryCode
            countryName = country.getString("countryName")
            currencyCode = country.getString("currencyCode")
            freeShippingFee = "${currencyCode} 99.00"
        }))
    }

    /**
     * Pages of other packages that main's screens open (the mine tab, the bag) route to a plain
     * stand-in while those packages are not in this build, so main's screens can be built.
     */
    private fun standIn(path: String, type: RouteType, target: Class<*>) {
        ARouter.init(app)
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        val groups = warehouse.getDeclaredField("groupsIndex").apply { isAccessible = true }.get(null) as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        val group = path.split("/")[1]
        if (!groups.containsKey(group) && !routes.containsKey(path)) {
            routes[path] = RouteMeta.build(type, target, path, group, null, -1, Int.MIN_VALUE)
        }
    }

    fun openHome(): MainActivity {
        standIn("/mine/fragment/index", RouteType.FRAGMENT, Fragment::class.java)
        standIn("/bag/activity/index", RouteType.ACTIVITY, Activity::class.java)
        val home = open(MainActivity::class.java)
        settle()
        return home
    }

    /** The activity a route opens, as ARouter finds it. */
    fun routed(path: String): String {
        standIn(path, RouteType.ACTIVITY, Activity::class.java)
        val postcard = ARouter.getInstance().build(path)
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard)
        return postcard.destination.name
    }

    /** The next started activity, checked to be the one the path routes to. */
    fun nextStarted(path: String): Intent {
        val expected = routed(path)
        val intent = nextStarted()
        org.junit.Assert.assertEquals(path, expected, intent.component!!.className)
        return intent
    }

    /**
     * Lets delayed posts and animations run. Views that animate as they draw (the drawer) are drawn
     * frame by frame, as the screen would.
     */
    fun settle(activity: Activity? = null) {
        val frame = activity?.window?.decorView?.let { decor ->
            android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        }
        repeat(if (frame == null) 1 else 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (frame == null) 2000 else 33))
            frame?.let { activity.window.decorView.draw(it) }
        }
    }

    /** A tap, not taken for a double tap of the same view (the app drops taps within 0.8 s). */
    fun tap(view: View) {
        view.setTag(com.bratetra.commonlib.R.id.last_click_time, null)
        view.performClick()
        settle()
    }

    /** The rows a list shows, laid out. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits for a list to show n rows and gives their texts. */
    fun rowTexts(list: RecyclerView, n: Int): List<List<String>> {
        waitFor("$n rows") { (list.adapter?.itemCount ?: 0) == n }
        return rows(list).map { texts(it) }
    }

    /** The page that fills home's body now. */
    fun shownPage(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.id == R.id.fl_parent && !it.isHidden }
}
