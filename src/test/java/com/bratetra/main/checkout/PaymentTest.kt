/*
 * Drives the checkout's payment types end to end under Robolectric. Each test opens a place-order
 * page with placeOrder, picks a type by its label in the payment list and presses place order. It
 * then checks three things: the intent started next, the payment records kept on the user, and the
 * order read back with order(id). A chain of screens is followed by reading each intent with
 * nextStarted and passing it to show, so the steps must run in order. Each started intent is
 * consumed once before the next screen is shown.
 */
package com.bratetra.main.checkout

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.main.R
import com.bratetra.main.activity.PayFailedActivity
import com.bratetra.main.activity.PayWebActivity
import com.bratetra.main.activity.PaymentActivity
import com.bratetra.main.activity.PlaceOrderActivity
import com.bratetra.main.activity.SuccessfullyOrderedActivity
import com.bratetra.main.bean.QueryPaymentResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PaymentTest : CheckoutTest() {
    /**
     * Selects the payment row whose text matches the label, then presses place order. Any popup
     * the chosen type opens is left for the caller to handle.
     */
    private fun placeWith(page: PlaceOrderActivity, type: String) {
        click(page.findViewById(R.id.rv_payment_type), type)
        page.findViewById<View>(R.id.btn_place_order).performClick()
    }

    /**
     * Lists the payment records on the user as JSON objects. The tests use single() and size on
     * this list to check how many payments placing created.
     */
    private fun payments() = user.getJSONArray("payments").map { it as JSONObject }

    @Test
    fun payPalGoesThroughThePaymentPagesToPayFailedAndPayNowReturnsToPlaceOrder() {
        val page = placeOrder("10101" to 1)
        click(page.findViewById(R.id.rv_payment_type), "PayPal")
        val tip = popup(page)
        assertTrue(texts(tip).contains(page.getString(R.string.main_paypal_tip)))
        click(tip, page.getString(R.string.confirm))
        page.findViewById<View>(R.id.btn_place_order).performClick()
        val web = nextStarted()
        assertEquals(PayWebActivity::class.java.name, web.component!!.className)
        // single() asserts exactly one payment was created, and the later checks compare its ids
        // with the intents.
        val payment = payments().single()
        assertEquals(listOf(page.orderId, "PAYPAL"), listOf(payment.getString("orderId"), payment.getString("paymentType")))
        // The web page receives the payment's redirect URL and payment order id as extras.
        assertEquals(listOf(payment.getString("redirectUrl"), payment.getString("paymentOrderId")), listOf(web.getStringExtra("url"), web.getStringExtra("paymentOrderId")))
        val order = order(page.orderId!!)
        // The placed order is checked for status code 5 and the PAYPAL type, with a payment
        // deadline still in the future.
        assertEquals(listOf(5, "PAYPAL"), listOf(order.getIntValue("orderStatusCode"), order.getString("paymentType")))
        assertTrue(order.getLongValue("paymentDeadlineAt") > System.currentTimeMillis())
        assertTrue(page.isFinishing)
        // Showing the web page is enough to start PaymentActivity with needLooper set and to
        // finish the web page.
        val webPage = show<PayWebActivity>(web)
        val processing = nextStarted()
        assertEquals(PaymentActivity::class.java.name, processing.component!!.className)
        assertTrue(processing.getBooleanExtra("needLooper", false))
        assertTrue(webPage.isFinishing)
        // The processing page ends on PayFailedActivity, carrying both the order id and the
        // payment order id.
        show<PaymentActivity>(processing)
        val failure = nextStarted()
        assertEquals(PayFailedActivity::class.java.name, failure.component!!.className)
        assertEquals(listOf(page.orderId, payment.getString("paymentOrderId")), listOf(failure.getStringExtra("orderId"), failure.getStringExtra("paymentOrderId")))
        val failed = show<PayFailedActivity>(failure)
        // waitFor polls until the asynchronously loaded error text appears.
        waitFor("the failure") { text(failed, R.id.tv_error_message) == "The payment service did not take the payment" }
        waitFor("the items") { failed.findViewById<RecyclerView>(R.id.rv_skus).childCount == 1 }
        assertTrue(texts(failed.findViewById(R.id.cdl_view)).contains("29"))
        // Pay now is pressed only after the order detail has reached the view model.
        waitFor("the order") { failed.viewModel.queryOrderDetailBean.value != null }
        failed.findViewById<View>(R.id.btn_pay_now).performClick()
        val again = nextStarted()
        assertEquals(PlaceOrderActivity::class.java.name, again.component!!.className)
        // The retry page reopens the same order, with from set to 1.
        assertEquals(listOf(page.orderId, 1), listOf(again.getStringExtra("orderId"), again.getIntExtra("from", -1)))
        assertTrue(failed.isFinishing)
        val retry = show<PlaceOrderActivity>(again)
        // The unpaid order shows SAR 104.00 before any fee is added.
        waitFor("the unpaid order's amounts") { text(retry, R.id.tv_money) == "SAR 104.00" }
        // Switching the same order to cash on delivery completes it. The order ends with status 2
        // and the COD type.
        placeWith(retry, "Cash on delivery")
        assertEquals(SuccessfullyOrderedActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(listOf(2, "COD"), listOf(order(page.orderId!!).getIntValue("orderStatusCode"), order(page.orderId!!).getString("paymentType")))
    }

    @Test
    fun fawryAsksForThePayerThenShowsTheOrderWithItsPaymentPage() {
        // The order-detail path is prepared with mineRoute before the Fawry flow jumps to it.
        mineRoute("/mine/activity/order/detail")
        val page = placeOrder("10101" to 1)
        placeWith(page, "Fawry")
        val form = popup(page)
        // The payer form opens prefilled with the user's name and email.
        assertEquals(listOf("Sara Ali", "sara@example.com"), listOf(R.id.et_name, R.id.et_email).map { form.findViewById<EditText>(it).text.toString() })
        // The edited name, not the prefilled one, is expected on the order as payerName.
        form.findViewById<EditText>(R.id.et_name).setText("Sara A.")
        click(form, page.getString(R.string.main_confirm))
        val detail = nextStarted()
        assertRoute("/mine/activity/order/detail", detail)
        val payment = payments().single()
        // The detail screen gets the order id, PlaceOrderActivity as from, and the payment's
        // redirect URL.
        assertEquals(listOf(page.orderId, "PlaceOrderActivity", payment.getString("redirectUrl")),
            listOf("orderId", "from", "redirectUrl").map { detail.getStringExtra(it) })
        val order = order(page.orderId!!)
        assertEquals(listOf("Sara A.", "sara@example.com", payment.getString("redirectUrl")),
            listOf("payerName", "payerEmail", "fawryPaymentUrl").map { order.getString(it) })
        assertTrue(page.isFinishing)
    }

    @Test
    fun directTypesPayAtOnceWhileCardsGoToTheCardPage() {
        // mada goes straight to the web payment page and records a MADA payment.
        val mada = placeOrder("10101" to 1)
        placeWith(mada, "mada")
        assertEquals(PayWebActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("MADA", payments().single().getString("paymentType"))
        // The card order uses a different sku, and its page goes to the card route with the order
        // id and SAR.
        val card = placeOrder("10202" to 1)
        placeWith(card, "Credit / debit card")
        val next = nextStarted()
        assertRoute("/main/activity/card/pay", next)
        assertEquals(listOf(card.orderId, "SAR"), listOf(next.getStringExtra("orderId"), next.getStringExtra("currencyCode")))
        // The size stays 1 because the card path creates no payment record of its own, yet the
        // order still gets status 5.
        assertEquals(1, payments().size)
        assertEquals(5, order(card.orderId!!).getIntValue("orderStatusCode"))
        assertTrue(card.isFinishing)
    }

    @Test
    fun placeOrderFollowsThePaymentResultCode() {
        // The paymentResult LiveData is set directly to test how the page reacts to each result
        // code without a real payment.
        val pending = placeOrder("10101" to 1)
        pending.viewModel.paymentResult.value = QueryPaymentResultBean().apply { paymentResultCode = 1 }
        // Code 1 starts nothing, which Robolectric reports as a null next started activity.
        assertNull(shadowOf(app).nextStartedActivity)
        // Code 2 opens the processing page with the order id and the actual fee "104.00".
        pending.viewModel.paymentResult.value = QueryPaymentResultBean().apply { paymentResultCode = 2 }
        val next = nextStarted()
        assertEquals(PaymentActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(pending.orderId, "104.00"), listOf(next.getStringExtra("orderId"), next.getStringExtra("actualFee")))
        val processing = show<PaymentActivity>(next)
        waitFor("the processing page") { texts(processing.window.decorView).contains(processing.getString(R.string.main_payment_processing)) }
        mineRoute("/mine/activity/order/detail")
        // Check order on the processing page opens the order detail with from set to
        // PaymentActivity.
        click(processing.window.decorView, processing.getString(R.string.main_check_order))
        assertEquals("PaymentActivity", nextStarted().getStringExtra("from"))
        // A fresh page is used for code 0, which goes to the success page.
        val paid = placeOrder("10101" to 1)
        paid.viewModel.paymentResult.value = QueryPaymentResultBean().apply { paymentResultCode = 0 }
        assertEquals(SuccessfullyOrderedActivity::class.java.name, nextStarted().component!!.className)
    }
}
