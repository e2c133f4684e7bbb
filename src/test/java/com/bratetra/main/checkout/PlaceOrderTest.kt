/*
 * Covers the place-order screen: the address, items, payment types and amounts it shows, and how
 * they change. Amounts change with the payment type, a promotion code and the wallet. It also
 * covers cash-on-delivery placing, the success page, and the guards for a missing type, sold-out
 * items, a repeated order and leaving. Each test builds a page from sku/amount pairs with
 * placeOrder, acts on it, and then checks texts, toasts, popups, the next started intent and the
 * order the server holds. Amounts on the order are compared in hundredths, as in 11400 for SAR
 * 114.00.
 */
package com.bratetra.main.checkout

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratetra.main.R
import com.bratetra.main.activity.MainActivity
import com.bratetra.main.activity.PlaceOrderActivity
import com.bratetra.main.activity.SuccessfullyOrderedActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PlaceOrderTest : CheckoutTest() {
    /**
     * Clearing the last_click_time tag before clicking lets the same view be tapped again straight
     * away. The tests use it on rows they tap more than once.
     */
    private fun tapAgain(view: View) {
        view.setTag(R.id.last_click_time, null)
        view.performClick()
    }

    /**
     * Returns the RecyclerView's attached children as they are, without measuring or laying out
     * the list first.
     */
    private fun rows(page: Activity, list: Int): List<View> =
        page.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    @Test
    fun placeOrderShowsTheAddressItemsPaymentTypesAndAmounts() {
        // Two skus with amounts 1 and 2 make the "3 items" count and the x1 and x2 image labels.
        val page = placeOrder("10101" to 1, "10601" to 2)
        assertEquals("Sara Ali", order(page.orderId!!).getString("consigneeName"))
        assertEquals(listOf("Sara Ali", "+966", "5551234", "King Fahd Rd 1, Riyadh, Riyadh Province", "3 items"),
            listOf(R.id.tv_name, R.id.tv_number_area, R.id.tv_phone, R.id.tv_address, R.id.tv_count).map { text(page, it) })
        assertEquals(listOf("x1", "x2"), rows(page, R.id.rv_images).map { texts(it).single() })
        assertEquals(listOf("Cash on delivery", "Credit / debit card", "PayPal", "Fawry", "mada"),
            rows(page, R.id.rv_payment_type).map { it.findViewById<android.widget.TextView>(R.id.tv_text).text.toString() })
        val amounts = listOf(R.id.tv_subtotal_value, R.id.tv_shipping_charge_value, R.id.tv_money)
        // With no type chosen, subtotal and total are both SAR 167.00 and shipping is zero.
        assertEquals(listOf("SAR 167.00", "SAR 0.00", "SAR 167.00"), amounts.map { text(page, it) })
        click(page.findViewById(R.id.rv_payment_type), "Credit / debit card")
        // Picking the card type shows -SAR 8.35, so the total becomes 167.00 - 8.35 = 158.65.
        waitFor("the card discount") { text(page, R.id.tv_card_discount_value) == "-SAR 8.35" }
        assertEquals("SAR 158.65", text(page, R.id.tv_money))
        click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
        // Cash on delivery drops the card discount and adds SAR 10.00, so the total becomes 167.00
        // + 10.00 = 177.00.
        waitFor("the COD fee") { text(page, R.id.tv_cod_fee_value) == "SAR 10.00" }
        assertEquals("SAR 177.00", text(page, R.id.tv_money))
        // The discount group stays hidden because no promotion code is set.
        assertEquals(View.GONE, page.findViewById<View>(R.id.group_discount).visibility)
        // The gift icon opens a popup that lists the gift.
        page.findViewById<View>(R.id.iv_gift).performClick()
        assertTrue(texts(popup(page)).any { it.contains("Canvas tote") })
    }

    @Test
    fun cashOnDeliveryPlacesTheOrderAndTheSuccessPageLeadsOn() {
        val page = placeOrder("10101" to 1)
        click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
        // A SAR 104.00 item plus the SAR 10.00 fee gives SAR 114.00.
        waitFor("the COD fee") { text(page, R.id.tv_money) == "SAR 114.00" }
        page.findViewById<View>(R.id.btn_place_order).performClick()
        val next = nextStarted()
        assertEquals(SuccessfullyOrderedActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(page.orderId, "114.00", "SAR"), listOf("orderId", "actualFee", "currencyCode").map { next.getStringExtra(it) })
        assertTrue(page.isFinishing)
        val order = order(page.orderId!!)
        // The order is no longer pending and has status 2. It stores 11400 and a 1000 COD fee in
        // hundredths, with the COD type.
        assertEquals(listOf(2, false, 11400L, 1000L, "COD"), listOf(order.getIntValue("orderStatusCode"), order.getBooleanValue("pending"),
            order.getLongValue("orderAmount"), order.getLongValue("codServiceFee"), order.getString("paymentType")))
        val done = show<SuccessfullyOrderedActivity>(next)
        waitFor("recommendations") { (done.findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount ?: 0) > 1 }
        mineRoute("/mine/activity/order/detail")
        click(done.window.decorView, done.getString(R.string.main_check_order))
        val detail = nextStarted()
        assertRoute("/mine/activity/order/detail", detail)
        assertEquals(listOf(page.orderId, "SuccessfullyOrderedActivity"), listOf(detail.getStringExtra("orderId"), detail.getStringExtra("from")))
        assertTrue(done.isFinishing)
        // The same intent is shown a second time because check order finished the first success
        // page.
        val again = show<SuccessfullyOrderedActivity>(next)
        waitFor("recommendations") { (again.findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount ?: 0) > 1 }
        click(again.window.decorView, again.getString(R.string.main_continue_shopping))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aPromotionCodeIsSettledAndGoesOntoThePlacedOrder() {
        val page = placeOrder("10101" to 1)
        // An invalid code is tried before a valid one, which is why tapAgain reopens the promotion
        // row.
        for (code in listOf("NOPE", "WELCOME10")) {
            tapAgain(page.findViewById(R.id.cl_promotion_code))
            val input = popup(page)
            input.findViewById<EditText>(R.id.et_input).setText(code)
            input.findViewById<View>(R.id.btn_doen).performClick()
            if (code == "NOPE") {
                // A refused code shows a toast and leaves the discount line hidden.
                waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "This discount code is not valid" }
                assertEquals(View.GONE, page.dataBinding.tvDiscount.visibility)
            }
        }
        // WELCOME10 takes SAR 8.90 off SAR 104.00, leaving SAR 95.10. Adding COD makes it 105.10.
        waitFor("the discount") { page.dataBinding.tvDiscount.let { it.isShown && it.text.toString() == "-SAR 8.90" } }
        assertEquals("SAR 95.10", text(page, R.id.tv_money))
        click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
        waitFor("the COD fee") { text(page, R.id.tv_money) == "SAR 105.10" }
        page.findViewById<View>(R.id.btn_place_order).performClick()
        nextStarted()
        val order = order(page.orderId!!)
        // The order keeps the code, 890 as the discount and 10510 as the total.
        assertEquals(listOf("WELCOME10", 890L, 10510L), listOf(order.getString("discountCode"), order.getLongValue("discountAmount"), order.getLongValue("orderAmount")))
    }

    @Test
    fun theWalletPaysPartOfTheOrderUnlessTurnedOff() {
        // A single income record of 2000 gives the user a SAR 20.00 balance, and the page deducts
        // it by default: 104.00 - 20.00 = 84.00.
        user["wallet"] = JSONObject(mapOf("records" to JSONArray().apply { add(JSONObject(mapOf("recordType" to "Invitation reward", "usdAmount" to 2000, "income" to true))) }))
        val page = placeOrder("10101" to 1)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cl_balance).visibility)
        assertEquals(listOf("(SAR 20.00)", "-SAR 20.00", "SAR 84.00"), listOf(R.id.tv_balance, R.id.tv_balance_value, R.id.tv_money).map { text(page, it) })
        // Tapping the balance row toggles the deduction off and back on. tapAgain is needed
        // because the row is tapped twice.
        tapAgain(page.findViewById(R.id.cl_balance))
        waitFor("no deduction") { text(page, R.id.tv_money) == "SAR 104.00" }
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_balance_value).visibility)
        tapAgain(page.findViewById(R.id.cl_balance))
        waitFor("the deduction") { text(page, R.id.tv_money) == "SAR 84.00" }
        click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
        // COD on top of the deduction gives 84.00 + 10.00 = 94.00.
        waitFor("the COD fee") { text(page, R.id.tv_money) == "SAR 94.00" }
        page.findViewById<View>(R.id.btn_place_order).performClick()
        nextStarted()
        assertEquals(listOf(2000L, 9400L), listOf("walletDeductionAmount", "orderAmount").map { order(page.orderId!!).getLongValue(it) })
        val spent = user.getJSONObject("wallet").getJSONArray("records").getJSONObject(0)
        // After placing, the first wallet record is an outgoing entry of 2000.
        assertEquals(listOf(2000L, false), listOf(spent.getLongValue("usdAmount"), spent.getBooleanValue("income")))
    }

    @Test
    fun placingWithoutAPaymentTypeAsksForOne() {
        val page = placeOrder("10101" to 1)
        page.findViewById<View>(R.id.btn_place_order).performClick()
        // Without a type, place order only shows a toast.
        assertEquals(page.getString(R.string.main_place_order_tip4), ShadowToast.getTextOfLatestToast())
        // settle lets queued work finish, so the pending check reads the final order state.
        settle()
        assertTrue(order(page.orderId!!).getBooleanValue("pending"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun itemsSoldOutMeanwhileAreLeftOutOfANewOrder() {
        val page = placeOrder("10101" to 1, "10102" to 2)
        // Stock for the 10102 variant drops to 1 after the page opened with 2 of it.
        server.state.catalogProduct("101").getJSONObject("stock")["Red / M"] = 1
        click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
        waitFor("the COD fee") { text(page, R.id.tv_cod_fee_value) == "SAR 10.00" }
        page.findViewById<View>(R.id.btn_place_order).performClick()
        val tip = popup(page)
        // The tip lists the missing quantity, x 2.
        assertTrue(texts(tip).contains("x 2"))
        click(tip, page.getString(R.string.main_continue_to_pay))
        val next = nextStarted()
        assertEquals(PlaceOrderActivity::class.java.name, next.component!!.className)
        // Continuing opens a new page whose new order holds only 10101 x1. Both the new and the
        // old order stay pending.
        val fresh = order(next.getStringExtra("orderId")!!)
        assertEquals(listOf("10101" to 1), fresh.getJSONArray("skus").map { (it as JSONObject).getString("skuId") to it.getIntValue("amount") })
        assertTrue(fresh.getBooleanValue("pending") && order(page.orderId!!).getBooleanValue("pending"))
        assertTrue(page.isFinishing)
    }

    @Test
    fun aTwinOfAPlacedOrderIsPlacedOnlyWhenConfirmed() {
        // The first pass places an order, so the second pass with the same sku meets the
        // repeated-order tip.
        for (twin in listOf(false, true)) {
            val page = placeOrder("10202" to 1)
            click(page.findViewById(R.id.rv_payment_type), "Cash on delivery")
            waitFor("the COD fee") { text(page, R.id.tv_cod_fee_value) == "SAR 10.00" }
            page.findViewById<View>(R.id.btn_place_order).performClick()
            if (twin) {
                val tip = popup(page)
                assertTrue(texts(tip).contains(page.getString(R.string.main_repetitive_order_tip)))
                // The twin order stays pending until the tip is confirmed.
                assertTrue(order(page.orderId!!).getBooleanValue("pending"))
                click(tip, page.getString(R.string.main_confirm))
            }
            assertEquals(SuccessfullyOrderedActivity::class.java.name, nextStarted().component!!.className)
            assertFalse(order(page.orderId!!).getBooleanValue("pending"))
        }
    }

    @Test
    fun backAsksBeforeLeavingTheOrder() {
        val page = placeOrder("10101" to 1)
        // Back and the back icon both ask first: staying keeps the page, and giving up finishes
        // it.
        page.onBackPressed()
        click(popup(page), page.getString(R.string.main_stay))
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.iv_back).performClick()
        click(popup(page), page.getString(R.string.main_give_up))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theBackIconLeavesAtOnceWhenNothingIsSettled() {
        // The next settleOrder call fails, so the page opens with nothing settled. The page is
        // opened through ClickFun rather than placeOrder.
        server.outages["/api/settleOrder"] = 1
        saveAddress()
        com.bratetra.core.model.ClickFun.jumpPlaceOrderPage(pendingOrder("10101" to 1), null, 0, null)
        val page = show<PlaceOrderActivity>(nextStarted())
        // The outage counter reaching zero shows the failing call has been made.
        waitFor("the failed settling") { server.outages["/api/settleOrder"] == 0 }
        settle()
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
        // No popup is left in the window, because leaving needed no question.
        assertTrue(all(page.window.decorView).none { it is BasePopupView })
    }
}
