/*
 * Checks the flash-sale screen against two sales stored in the server's state, each shown on its
 * own list page in the screen's fragments. time() shifts both sales relative to now before the
 * screen opens. open() then waits until the pages hold 3 and 2 rows. Tests read the status, times,
 * countdown, progress and sold-out states, and add goods through a row button or the popup. One
 * test lets the first sale end, so the screen reloads with the second sale alone.
 */
package com.bratetra.main.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratetra.main.R
import com.bratetra.main.activity.DetailActivity
import com.bratetra.main.activity.FlashSaleActivity
import com.bratetra.main.fragment.FlashSaleListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FlashSaleTest : BrowseTest() {
    /**
     * Returns the stored objects themselves, so changes made through them alter what the server
     * serves.
     */
    private fun activities(): List<JSONObject> = server.state.list("limitTimeActivities").map { it as JSONObject }

    /** Times the two sales: the first runs until endsIn ms from now, the second starts then. */
    private fun time(endsIn: Long) {
        // The first sale began an hour ago. The second starts exactly when the first ends and
        // lasts an hour. For example, endsIn = 3 600 000 ends the first sale one hour from now.
        val now = System.currentTimeMillis()
        activities()[0].apply { put("startAt", now - 3_600_000); put("endAt", now + endsIn) }
        activities()[1].apply { put("startAt", now + endsIn); put("endAt", now + endsIn + 3_600_000) }
    }

    private fun pages(sale: FlashSaleActivity): List<View> =
        sale.supportFragmentManager.fragments.filterIsInstance<FlashSaleListFragment>().mapNotNull { it.view }

    private fun rows(page: View) = rows(page.findViewById<RecyclerView>(R.id.rv_content))

    private fun open(): FlashSaleActivity {
        val sale = route<FlashSaleActivity>("/main/activity/flash/sale")
        // The condition holds only once both sales' pages exist and their goods have arrived.
        waitFor("both sales") { pages(sale).size == 2 && rows(pages(sale)[0]).size == 3 && rows(pages(sale)[1]).size == 2 }
        return sale
    }

    /**
     * SimpleDateFormat uses the default time zone, the same one the screen's times are compared in
     * here.
     */
    private fun clock(at: Long) = SimpleDateFormat("HH:mm", Locale.US).format(Date(at))

    @Test
    fun theTwoSalesShowTheirStatusTimeCountdownProgressAndSoldOutGoods() {
        time(3_600_000)
        val sale = open()
        assertEquals(listOf("On sale now", clock(activities()[0].getLongValue("startAt"))),
            listOf(text(sale.window.decorView, R.id.tv_left_status), text(sale.window.decorView, R.id.tv_left_time)))
        assertEquals("Coming soon", text(sale.window.decorView, R.id.tv_right_status))
        val (now, later) = pages(sale)
        assertEquals("Ends in", text(now, R.id.tv_status))
        // With an hour to go, the minutes read 59 as soon as any time has passed.
        assertEquals("59", text(now.findViewById(R.id.cdl_view), R.id.tv_min))
        val scarf = rows(now)[0]
        assertTrue(texts(scarf).containsAll(listOf("Silk Scarf", "SAR 39.00", "SAR 59.00", "-34%", "60% Sold")))
        // 60% sold sets the bar's progress to 60.
        assertEquals(60, scarf.findViewById<android.widget.ProgressBar>(R.id.pb_progress).progress)
        val shirt = rows(now)[2]
        // The third row is sold out: sold-out and view-item show, and add-to-cart hides.
        assertEquals(listOf(true, true, false), listOf(R.id.ll_sold_out, R.id.ll_view_the_item, R.id.ll_add_to_cart).map { shown(shirt, it) })
        assertTrue(texts(shirt).contains("100% Sold"))
        assertEquals("Starts in", text(later, R.id.tv_status))
        assertEquals("Only 10 left", text(rows(later)[0], R.id.tv_progress_or_text))
        // The coming sale's row shows a stock text where the running sale shows the bar.
        assertFalse(shown(rows(later)[0], R.id.pb_progress))

        // Tapping the right tab moves the pager to page 1 and shows that tab's marker.
        click(sale.findViewById(R.id.cl_right))
        assertEquals(1, sale.findViewById<ViewPager>(R.id.vp_content).currentItem)
        assertTrue(shown(sale.window.decorView, R.id.view_right))

        val detail = started(DetailActivity::class.java) { click(shirt.findViewById(R.id.ll_view_the_item)) }
        // The sold-out row opens its product with percent 100, and the product page then shows
        // Sold out without buy-now.
        assertEquals(listOf("102", 100), listOf(detail.getStringExtra("targetId"), detail.getIntExtra("percent", 0)))
        val page = show<DetailActivity>(detail)
        waitFor("the product") { page.findViewById<View>(R.id.tv_sales_quantity)?.isShown == true }
        assertEquals("Sold out", text(page.window.decorView, R.id.btn_add_to_bag))
        assertFalse(shown(page.window.decorView, R.id.btn_buy_now))
    }

    @Test
    fun addingToTheBagPicksTheSkuOrOpensThePopupAndAllowsOnePiece() {
        time(3_600_000)
        // With a single colour, product 106's row button adds straight to the bag. The handbag row
        // still opens the popup for a pick.
        server.state.catalogProduct("106").put("colors", JSONArray(listOf("Green")))
        val sale = open()
        val now = pages(sale)[0]
        click(rows(now)[1].findViewById(R.id.ll_add_to_cart))
        val popup = popup(sale)
        pick(popup, 0)
        click(popup.findViewById(R.id.btn_add_to_bag))
        // The handbag's first colour gives SKU 10401.
        waitFor("the handbag in the bag") { cart() == listOf("10401" to 1) }
        waitFor("the badge") { text(sale.window.decorView, R.id.tv_bag_count) == "1" }

        click(rows(now)[0].findViewById(R.id.ll_add_to_cart))
        // The new scarf line is expected ahead of the handbag in the cart list.
        waitFor("the one scarf SKU in the bag") { cart() == listOf("10601" to 1, "10401" to 1) }
        waitFor("the badge") { text(sale.window.decorView, R.id.tv_bag_count) == "2" }

        // A second scarf is refused with a toast, and the cart keeps two lines.
        click(rows(now)[0].findViewById(R.id.ll_add_to_cart))
        waitFor("the refusal") { ShadowToast.showedToast("Flash sale items are limited to one piece") }
        assertEquals(2, cart().size)
    }

    @Test
    fun whenASaleEndsTheListsReloadWithTheNewSales() {
        // 5 000 ms makes the first sale end five seconds in, soon enough for the wait below to see
        // it end.
        time(5_000)
        val sale = open()
        assertTrue(shown(sale.window.decorView, R.id.cl_right))
        click(sale.findViewById(R.id.cl_right))
        // Passes only after the first sale has ended and the screen shows one page holding the
        // second sale's two goods.
        waitFor("the second sale on the first tab") {
            pages(sale).size == 1 && rows(pages(sale)[0]).size == 2 && texts(rows(pages(sale)[0])[0]).contains("Linen Summer Dress")
        }
        assertEquals("Ends in", text(pages(sale)[0], R.id.tv_status))
        assertEquals(listOf("On sale now", clock(activities()[1].getLongValue("startAt"))),
            listOf(text(sale.window.decorView, R.id.tv_left_status), text(sale.window.decorView, R.id.tv_left_time)))
        // With one sale left, the right tab hides and the left tab's marker shows.
        assertFalse(shown(sale.window.decorView, R.id.cl_right))
        assertTrue(shown(sale.window.decorView, R.id.view_left))
    }
}
