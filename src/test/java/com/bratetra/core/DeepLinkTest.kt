/*
 * Checks how ClickFun turns target URLs and click beans into ARouter navigation or MainEvent
 * posts. Each link runs inside CoreTest.navigatedTo, which registers a route for paths outside the
 * build and returns the started intent, so the extras can be compared. Tab switches start no
 * activity; an EventBus subscriber registered before each test records them in events. The last
 * test checks that the place-order flow goes to placing the order or to editing the address,
 * depending on whether the saved or passed address is complete.
 */
package com.bratetra.core

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.event.MainEvent
import com.bratetra.core.model.ClickFun
import com.bratetra.core.vo.ClickBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DeepLinkTest : CoreTest() {
    /**
     * Holds every MainEvent posted while the current test runs, in posting order.
     */
    private val events = mutableListOf<MainEvent>()

    @Before
    fun listen() {
        // A fresh subscriber for each test, so this list sees only the events posted after this
        // test's setup.
        EventBus.getDefault().register(object {
            @Subscribe
            fun on(event: MainEvent) {
                events += event
            }
        })
    }

    private fun link(path: String, url: String) = navigatedTo(path) { ClickFun.handleTargetUrl(url) }

    /**
     * Runs the action, waits 100 ms for background work and drains the main looper, then asserts
     * that no activity was started.
     */
    private fun nothingOpens(action: () -> Unit) {
        action()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachLinkReachesItsScreen() {
        val detail = navigatedTo("/main/activity/detail") {
            // A bean with from = 2 and JSON data holding targetUrl opens the product. For this
            // from value, the test expects the source_name extra to be banner.
            ClickFun.click(ClickBean().apply { from = 2; data = """{"targetUrl":"fridayIn://product?id=101"}""" })
        }
        assertEquals(listOf("101", "banner"), listOf(detail.getStringExtra("targetId"), detail.getStringExtra("source_name")))
        val more = link("/main/activity/more", "fridayIn://collection?id=77&name=Summer")
        assertEquals(listOf("77", "Summer"), listOf(more.getStringExtra("collectionId"), more.getStringExtra("title")))
        // A collection link without a name still passes a title, as an empty string rather than
        // null.
        assertEquals("", link("/main/activity/more", "fridayIn://collection?id=78").getStringExtra("title"))
        link("/mine/activity/coupons", "fridayIn://coupon")
        link("/main/activity/flash/sale", "fridayIn://activity")
        link("/bag/activity/index", "fridayIn://bag")
        link("/mine/activity/order", "fridayIn://orderList")
        assertEquals("5001", link("/mine/activity/order/detail", "fridayIn://orderDetail?orderId=5001").getStringExtra("orderId"))
    }

    @Test
    fun tabLinksSwitchTheHomeTab() {
        // index=3 posts REPLACE_FRAGMENT with index 3, and a category link posts another
        // REPLACE_FRAGMENT.
        ClickFun.handleTargetUrl("fridayIn://tab?index=3")
        ClickFun.handleTargetUrl("fridayIn://category")
        assertEquals(listOf(MainEvent.REPLACE_FRAGMENT, MainEvent.REPLACE_FRAGMENT), events.map { it.type })
        assertEquals(3, events[0].index)
        // goCategory opens home and also posts a third event, whose data is JSON carrying both
        // level ids.
        val home = navigatedTo("/main/activity/home") { ClickFun.goCategory("11", "1101", null) }
        assertEquals(mapOf("firstLevelId" to "11", "secondLevelId" to "1101"), JSON.parseObject(events[2].data))
        navigatedTo("/main/activity/home") { ClickFun.goHome() }
        // goHome posts a fourth event with index 0, and the intent it starts carries no targetId.
        assertEquals(0, events[3].index)
        assertEquals(null, home.getStringExtra("targetId"))
    }

    @Test
    fun unknownOrEmptyLinksOpenNothing() {
        nothingOpens {
            // An empty id, an unknown host, a non-http scheme, null, an https link with from = 3,
            // and a bean with no targetUrl must all be ignored. None of them may start an activity
            // or post an event.
            ClickFun.handleTargetUrl("fridayIn://collection?id=")
            ClickFun.handleTargetUrl("fridayIn://somewhere")
            ClickFun.handleTargetUrl("ftp://shop.example")
            ClickFun.handleTargetUrl(null)
            ClickFun.click(ClickBean().apply { from = 3; data = """{"targetUrl":"https://shop.example"}""" })
            ClickFun.click(ClickBean().apply { from = 1; data = "{}" })
        }
        assertEquals(listOf<MainEvent>(), events)
    }

    @Test
    fun payingGoesToThePlacedOrderOnlyWithAFullAddress() {
        val address = mapOf("consigneeName" to "Sara", "consigneeMobile" to "501234567", "city" to "Riyadh",
            "detailAddress" to "King Fahd Rd 1", "consigneeEmail" to "sara@example.com")
        // jumpPlaceOrderPage reads the saved place_order_info. A complete address goes to place
        // order with orderId, discountCode and from.
        SpUtils.saveDataString("place_order_info", JSON.toJSONString(address))
        val order = navigatedTo("/main/activity/place/order") { ClickFun.jumpPlaceOrderPage("9001", "SAVE10", 0, null) }
        assertEquals(listOf("9001", "SAVE10"), listOf(order.getStringExtra("orderId"), order.getStringExtra("discountCode")))
        assertEquals(0, order.getIntExtra("from", -1))

        // Removing city makes the address incomplete, so the address editor opens with the saved
        // address as its data.
        SpUtils.saveDataString("place_order_info", JSON.toJSONString(address - "city"))
        val edit = navigatedTo("/main/activity/edit/address") { ClickFun.jumpPlaceOrderPage("9001", null, 0, null) }
        assertEquals("Sara", JSON.parseObject(edit.getStringExtra("data")).getString("consigneeName"))

        val detail = JSON.parseObject(JSON.toJSONString(address), QueryOrderDetailBean::class.java)
        // With from = 1, the address comes from the order detail argument instead of the saved
        // one.
        val fromDetail = navigatedTo("/main/activity/place/order") { ClickFun.jumpPlaceOrderPage("9002", null, 1, detail) }
        assertEquals(1, fromDetail.getIntExtra("from", -1))
        // Passing a null detail with from = 1 opens the editor with no data but with the order id.
        val empty = navigatedTo("/main/activity/edit/address") { ClickFun.jumpPlaceOrderPage("9003", null, 1, null) }
        assertEquals(listOf(null, "9003"), listOf(empty.getStringExtra("data"), empty.getStringExtra("orderId")))
    }
}
