/*
 * Covers the mine tab inside the home screen. Its first grid row shows the coupon count and the
 * order counts per state. The rest of the grid lists every on-sale product, with the best seller
 * first. Taps open product detail and the order screen on the matching tab. A country change event
 * reloads the coupons. mineTab gives both the host activity and the visible fragment, so the test
 * can finish the host at the end.
 */
package com.bratetra.mine

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.core.event.ReselectCountryEvent
import com.bratetra.mine.activity.OrderActivity
import org.greenrobot.eventbus.EventBus
import com.bratetra.server.BagApi
import org.junit.Assert.assertEquals
import org.junit.Test

class MineTabTest : MineTest() {
    @Test
    fun showsCouponsOrderCountsAndGoodsAndOpensOrdersOnTheirTab() {
        signIn()
        val (host, tab) = mineTab()
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // The first grid row is the header with coupons and order shortcuts.
        val view = rows(grid)[0]
        val coupons = view.findViewById<TextView>(R.id.tv_count)
        waitFor("the coupons") { coupons.text == "Coupons (3)" }
        val unpaid = view.findViewById<TextView>(R.id.tv_unpaid_count)
        waitFor("the counts") { unpaid.text == "2" }
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tv_processing_count, R.id.tv_shipped_count, R.id.tv_delivered_count)
            .map { view.findViewById<TextView>(it).text.toString() })
        // The grid counts the header plus one row per on-sale product.
        waitFor("the goods") { grid.adapter!!.itemCount == 1 + BagApi.onSale(server.state).size }
        // best sellers first
        val top = BagApi.onSale(server.state).maxByOrNull { it.getIntValue("salesQuantity") }!!
        // The top seller's price, formatted for SAR, must be in the first product row.
        assertEquals(server.state.product(top.getString("productId"), "SAR").getString("currentPriceString"),
            rows(grid)[1].findViewById<TextView>(R.id.tv_current_price).text.toString())

        // The detail path is registered to start a plain Activity when no route exists for it, so
        // started can check the tap.
        routeOutside("/main/activity/detail")
        rows(grid)[1].performClick()
        assertEquals(top.getString("productId"), started("/main/activity/detail").getStringExtra("targetId"))

        // Each shortcut opens OrderActivity on its tab: view all on 0, unpaid on 1, processing on
        // 2, shipped on 3 and delivered on 4.
        for ((row, position) in listOf(R.id.tv_view_all to 0, R.id.ll_unpaid to 1, R.id.ll_processing to 2, R.id.ll_shipped to 3, R.id.ll_delivered to 4)) {
            view.findViewById<android.view.View>(row).performClick()
            val next = nextStarted()
            assertEquals(OrderActivity::class.java.name, next.component!!.className)
            assertEquals(position, next.getIntExtra("position", 0))
        }
        host.finish()
    }

    @Test
    fun reloadsCouponsWhenTheCountryChanges() {
        signIn()
        val (_, tab) = mineTab()
        val coupons = rows(tab.requireView().findViewById(R.id.rv_content))[0].findViewById<TextView>(R.id.tv_count)
        waitFor("the coupons") { coupons.text == "Coupons (3)" }
        // A fourth discount code is added on the server, then the country event is posted. The
        // count moving from 3 to 4 shows the tab reloaded.
        server.state.list("discountCodes").add(JSONObject(mapOf("discountCode" to "AE5", "discountRate" to 5)))
        EventBus.getDefault().post(ReselectCountryEvent())
        waitFor("the new coupons") { coupons.text == "Coupons (4)" }
    }
}
