package com.bratetra.main.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bratetra.AppTest
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.http.HttpParamsManager
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.bean.BagBean
import com.bratetra.core.model.ClickFun
import com.bratetra.core.vo.VoCountriesBean
import com.bratetra.core.vo.VoPlaceOrderInfo
import com.bratetra.main.R
import com.bratetra.main.activity.PlaceOrderActivity
import com.bratetra.main.http.MainHttpManager
import com.bratetra.server.BagApi
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Checkout runs for a signed-in user in Saudi Arabia, from a pending order the stand-in made as the bag makes it. */
abstract class CheckoutTest : AppTest() {
    lateinit var user: JSONObject
    private val testRoutes = mutableListOf<String>()

    @Before
    fun signIn() {
        user = server.state.newUser()
        SpUtils.saveDataString("token", user.getString("userToken"))
        SpUtils.saveDataString("country_code", "SA")
        SpUtils.saveDataString("country_info", JSON.toJSONString(VoCountriesBean().apply {
            countryCode = "SA"; countryName = "Saudi Arabia"; phoneCode = 966; currencyCode = "SAR"
        }))
        HttpParamsManager.resetHttpHeaders()
    }

    @Suppress("UNCHECKED_CAST")
    private fun routes() = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        .getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, Any>

    private val shown = mutableListOf<ActivityController<*>>()

    /** Ends the pages' countdowns and polls, which would otherwise run into the next test. */
    @After
    fun closePages() {
        routes().keys.removeAll(testRoutes)
        shown.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /** Opens the page the intent names, as the system does after startActivity. */
    fun <T : Activity> show(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        shown += controller
        return controller.get()
    }

    /** Routes a path of the mine package, which is outside this build, to a plain page. */
    fun mineRoute(path: String) {
        routes()[path] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, path, "mine", null, -1, Int.MIN_VALUE)
        testRoutes += path
    }

    /** A pending order of the lines (skuId to amount), made through the stand-in as the bag's checkout makes it. */
    fun pendingOrder(vararg lines: Pair<String, Int>): String {
        var id: String? = null
        MainHttpManager.createPendingOrder(false, lines.map { BagBean.SkuBean().apply { skuId = it.first; amount = it.second } },
            object : CommonCallback<String>() {
                override fun onSuccess(data: String?) {
                    id = JSONObject.parseObject(data).getString("data")
                }
            })
        waitFor("the pending order") { id != null }
        return id!!
    }

    fun order(id: String): JSONObject = BagApi.order(user, id)

    /** The address the app keeps from the last address form. */
    fun saveAddress(province: String = "Riyadh Province") {
        SpUtils.saveDataString("place_order_info", JSON.toJSONString(VoPlaceOrderInfo().apply {
            consigneeName = "Sara Ali"; consigneeMobile = "5551234"; consigneeEmail = "sara@example.com"
            country = "SA"; this.province = province; city = "Riyadh"; detailAddress = "King Fahd Rd 1"
        }))
    }

    /** Place order for a new pending order of the lines, with a saved address, once its amounts show. */
    fun placeOrder(vararg lines: Pair<String, Int>): PlaceOrderActivity {
        saveAddress()
        ClickFun.jumpPlaceOrderPage(pendingOrder(*lines), null, 0, null)
        val page = show<PlaceOrderActivity>(nextStarted())
        waitFor("the amounts") { text(page, R.id.tv_money).isNotEmpty() }
        return page
    }

    fun text(page: Activity, id: Int): String = page.findViewById<TextView>(id).text.toString()

    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /** Clicks the view that takes taps on the text, as a finger on it would. */
    fun click(root: View, text: String) {
        var view: View? = all(root).first { it is TextView && it.text.toString() == text && it.isShown }
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun popup(page: Activity): BasePopupView {
        waitFor("a popup") { all(page.findViewById(android.R.id.content)).any { it is BasePopupView } }
        return all(page.findViewById(android.R.id.content)).last { it is BasePopupView } as BasePopupView
    }

    /** Lets pending replies arrive when nothing is expected to change. */
    fun settle() = repeat(6) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun assertRoute(path: String, intent: Intent) =
        assertEquals((routes()[path] as RouteMeta).destination.name, intent.component!!.className)
}
