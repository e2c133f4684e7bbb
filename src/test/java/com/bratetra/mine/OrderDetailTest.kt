/*
 * Robolectric tests that open the order detail screen through the router for one of the signed-in
 * user's orders. They check its fields, price lines and countdown, and what its buttons start or
 * change. Each test calls signIn first, because detail looks the order up in that user's data by
 * code. After an action the tests read the order or the cart back from server state, so they check
 * what was sent as well as what is shown.
 */
package com.bratetra.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.mine.activity.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OrderDetailTest : MineTest() {
    /**
     * Sends the order's orderId, not its code, with the optional from and redirectUrl extras, then
     * waits until the order number shows the code, so callers only assert on a loaded order.
     */
    private fun detail(user: JSONObject, code: String, from: String? = null, redirectUrl: String? = null): OrderDetailActivity {
        val screen = route<OrderDetailActivity>("/mine/activity/order/detail") {
            withString("orderId", order(user, code).getString("orderId")).withString("from", from).withString("redirectUrl", redirectUrl)
        }
        waitFor("the order") { text(screen, R.id.tv_order_no_value) == code }
        return screen
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    @Test
    fun showsTheOrderAndCopiesItsNumberCallsServiceAndPays() {
        val user = signIn()
        chooseCountry()
        routeOutside("/main/activity/place/order")
        val screen = detail(user, "FI2406150001")
        assertEquals("Unpaid", text(screen, R.id.tv_order_status))
        assertEquals("Please pay before the time runs out", text(screen, R.id.tv_order_pending_confirmation))
        assertEquals("29", screen.findViewById<View>(R.id.cdl_view_top).findViewById<TextView>(R.id.tv_min).text.toString())
        assertEquals("Layla Hassan", text(screen, R.id.tv_name))
        assertEquals("+966 501234567", text(screen, R.id.tv_phone))
        assertEquals("12 King Fahd Road, Riyadh, Riyadh Province", text(screen, R.id.tv_shipping_address_value))
        assertEquals("Shopping bag 3 items", text(screen, R.id.tv_sku_count))
        assertEquals(listOf("Linen Summer Dress", "Silk Scarf"),
            rows(screen.findViewById<RecyclerView>(R.id.rv_sku)).map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // Worked totals: 217.00 subtotal + 15.00 shipping + 5.00 cod fee = 237.00, minus the 32.55
        // discount (15% of 217.00, matching SUMMER15), gives 204.45; the wallet line is expected
        // to be empty text.
        assertEquals(listOf("SAR 217.00", "SAR 15.00", "SAR 5.00", "-SAR 32.55", "", "SAR 204.45"),
            listOf(R.id.tv_subtotal_value, R.id.tv_shipping_charge_value, R.id.tv_cod_fee_value, R.id.tv_discount_value,
                R.id.tv_wallet_value, R.id.tv_total_value).map { text(screen, it) })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_cancel_order).visibility)

        // Copy must put the order code, not the orderId, on the clipboard and toast Copied.
        click(screen, R.id.iv_copy)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FI2406150001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        click(screen, R.id.iv_service)
        assertEquals("https://wa.me/15550100000", nextStarted().dataString)
        // Pay now must pass the orderId and the order's discount code to the place-order route and
        // finish this screen.
        click(screen, R.id.ll_pay_now)
        val placeOrder = started("/main/activity/place/order")
        assertEquals(order(user, "FI2406150001").getString("orderId"), placeOrder.getStringExtra("orderId"))
        assertEquals("SUMMER15", placeOrder.getStringExtra("discountCode"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun opensTheRedirectAndTheFawryPageOutsideAndGoesHomeOnBack() {
        val user = signIn()
        routeOutside("/main/activity/home")
        // With from set to PlaceOrderActivity and a redirectUrl, the screen starts an ACTION_VIEW
        // intent for that URL as soon as it is open, before any click.
        val screen = detail(user, "FI2406140002", from = "PlaceOrderActivity", redirectUrl = "https://pay.example/redirect")
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pay.example/redirect", opened.dataString)
        assertEquals("Pay at any Fawry outlet with reference 7730412", text(screen, R.id.tv_fawry_note))
        // its time to pay is up
        assertEquals(0.3f, screen.findViewById<View>(R.id.ll_pay_now).alpha)
        assertFalse(screen.findViewById<View>(R.id.ll_pay_now).isClickable)
        click(screen, R.id.ll_fawry_order)
        // The expected URL is compared as plain text, so the img/.. segment is not resolved before
        // comparing.
        assertEquals(server.url() + "img/../fawry/FI2406140002", nextStarted().dataString)
        // For a screen opened from PlaceOrderActivity, back must start the home route.
        screen.onBackPressed()
        started("/main/activity/home")
    }

    @Test
    fun thePayButtonGreysWhenTheCountdownEnds() {
        val user = signIn()
        // Puts the deadline 1500 ms ahead before the screen opens, so the countdown runs out
        // during the wait; the test relies on this edit reaching the order data the screen loads.
        order(user, "FI2406150001")["paymentDeadlineAt"] = System.currentTimeMillis() + 1500
        val screen = detail(user, "FI2406150001")
        waitFor("the time to run out") { !screen.findViewById<View>(R.id.ll_pay_now).isClickable }
        assertEquals(0.3f, screen.findViewById<View>(R.id.ll_pay_now).alpha)
    }

    @Test
    fun cancelsWithAChosenReason() {
        val user = signIn()
        val screen = detail(user, "FI2406150001")
        // The reasons load after the popup shows, so the test waits for all four rows before
        // picking one.
        click(screen, R.id.tv_cancel_order)
        val reasons = popup(screen).findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the reasons") { rows(reasons).size == 4 }
        assertEquals("I want to use a discount code", rows(reasons)[1].findViewById<TextView>(R.id.tv_text).text.toString())
        // Choosing row 1, the second reason, and confirming must store cancelReasonType 2 and
        // orderStatusCode 4, the code the Canceled tab filters on in OrdersTest.
        rows(reasons)[1].performClick()
        popup(screen).findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the cancelled order") { text(screen, R.id.tv_order_status) == "Cancelled" }
        val order = order(user, "FI2406150001")
        assertEquals(4, order.getIntValue("orderStatusCode"))
        assertEquals(2, order.getIntValue("cancelReasonType"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_cancel_order).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_bottom).visibility)
        // the orders list refreshes when the detail says the order changed
        screen.onBackPressed()
        assertEquals(1004, shadowOf(screen).resultCode)
    }

    @Test
    fun aShippedOrderCannotBeCancelled() {
        val user = signIn()
        val screen = detail(user, "FI2406050004")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_cancel_order).visibility)
    }

    @Test
    fun repurchasePutsTheItemsInStockInTheBag() {
        val user = signIn()
        routeOutside("/bag/activity/index")
        val screen = detail(user, "FI2405200005")
        click(screen, R.id.tv_repurchase)
        val popup = popup(screen)
        // The popup text fills in after the popup shows, so it is read only once it is non-empty.
        waitFor("the stock") { popup.findViewById<TextView>(R.id.tv_text).text.isNotEmpty() }
        assertEquals("3 items are in stock and will be added to your bag. 2 items are out of stock.", popup.findViewById<TextView>(R.id.tv_text).text.toString())
        // Adding to the bag must put only the in-stock amounts in the cart, 2 of 10102 plus 1 of
        // 10501 = 3 items as the popup says, then finish and start the bag route.
        popup.findViewById<View>(R.id.btn_add_to_bag).performClick()
        waitFor("the bag") { screen.isFinishing }
        assertEquals(mapOf("10102" to 2, "10501" to 1),
            server.state.cart(user).associate { (it as JSONObject).getString("skuId") to it.getIntValue("amount") })
        started("/bag/activity/index")
    }
}
