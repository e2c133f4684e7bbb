/*
 * Pays an order by card on CardPayActivity, reached from place order after the card type is
 * chosen. cardPage builds a fresh pending order through placeOrder, taps the card row and places
 * the order. It then shows the started page and waits until the total is filled. Tests read
 * results from toasts, view visibility, the started intent and the user's JSON on the server. A
 * refused card leaves no payments entry, while a paid saved card adds one.
 */
package com.bratetra.main.checkout

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratetra.main.R
import com.bratetra.main.activity.CardPayActivity
import com.bratetra.main.activity.PayWebActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class CardPayTest : CheckoutTest() {
    /** The card page for a new order placed with the card type. */
    private fun cardPage(): CardPayActivity {
        val page = placeOrder("10101" to 1)
        // The payment type is chosen by tapping its label in the type list.
        click(page.findViewById(R.id.rv_payment_type), "Credit / debit card")
        page.findViewById<View>(R.id.btn_place_order).performClick()
        // The activity started by placing the order is the card page, built here into a live
        // activity.
        val card = show<CardPayActivity>(nextStarted())
        // The total is filled only after the payment info has loaded.
        waitFor("the payment info") { text(card, R.id.tv_total_money).isNotEmpty() }
        return card
    }

    /**
     * Only the newest toast is read, so each check must follow the click that raised it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Picks this month in the open year/month picker. */
    private fun pickThisMonth(card: CardPayActivity): String {
        // The picker's confirm button is taken as the last shown btnSubmit in the window. It
        // confirms the current selection, which opens on this month.
        all(card.window.decorView).last { it.id == R.id.btnSubmit && it.isShown }.performClick()
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added; the month has no leading zero, so March
        // gives 3.
        return "${now[Calendar.MONTH] + 1}/${now[Calendar.YEAR]}"
    }

    @Test
    fun theCardFormChecksItsFieldsAndTheCardServiceRefusesTheCard() {
        val card = cardPage()
        // The page repeats the order's address and money: subtotal SAR 89.00, a card discount of
        // SAR 4.45 (5% of 89.00) and a total of SAR 99.55.
        assertEquals(listOf("Sara Ali   +966 5551234", "King Fahd Rd 1, Riyadh, Riyadh Province", "SAR 89.00", "-SAR 4.45", "SAR 99.55"),
            listOf(R.id.tv_phone, R.id.tv_addres, R.id.tv_subtotal_value, R.id.tv_card_discount_value, R.id.tv_total_money).map { text(card, it) })
        // With no saved cards the entry form shows, and the saved list and add-card link are gone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.cl_edit_card_info, R.id.ll_card, R.id.tv_add_new_card).map { card.findViewById<View>(it).visibility })
        val pay = card.findViewById<View>(R.id.btn_pay_now)
        // Checks run in form order: number, expiry date, security code. Each press reports only
        // the first missing field, starting with tip1.
        pay.performClick()
        assertEquals(card.getString(R.string.main_card_tip1), toast())
        val number = card.findViewById<EditText>(R.id.et_card_number)
        number.setText("4242424242424242")
        // The number is shown in groups of four digits, each followed by a space, so 16 digits end
        // with a space.
        assertEquals("4242 4242 4242 4242 ", number.text.toString())
        pay.performClick()
        assertEquals(card.getString(R.string.main_card_tip2), toast())
        card.findViewById<View>(R.id.ll_date).performClick()
        assertEquals(pickThisMonth(card), text(card, R.id.tv_date))
        pay.performClick()
        assertEquals(card.getString(R.string.main_card_tip3), toast())
        card.findViewById<EditText>(R.id.tv_security_code).setText("123")
        pay.performClick()
        // A complete form reaches the card service, whose refusal arrives as tip4 only after the
        // reply, hence the wait.
        waitFor("the refusal") { toast() == card.getString(R.string.main_card_tip4) }
        // A refused card records no payment and leaves the page open.
        assertFalse(user.containsKey("payments"))
        assertFalse(card.isFinishing)
    }

    @Test
    fun aSavedCardPaysAndANewCardIsRefused() {
        // Two saved cards are given, and only c1 is marked as recently used.
        user["paymentCards"] = JSONArray().apply {
            add(JSONObject(mapOf("cardId" to "c1", "cardScheme" to "VISA", "cardTailNo" to "4242", "recently" to true)))
            add(JSONObject(mapOf("cardId" to "c2", "cardScheme" to "MASTERCARD", "cardTailNo" to "5555", "recently" to false)))
        }
        val card = cardPage()
        // Saved cards swap the entry form for the card list and the add-new link.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.cl_edit_card_info, R.id.ll_card, R.id.tv_add_new_card).map { card.findViewById<View>(it).visibility })
        val rows = card.findViewById<RecyclerView>(R.id.rv_card)
        waitFor("the saved cards") { rows.childCount == 2 }
        // Only the first row shows the recently-used label.
        assertEquals(listOf(true, false), (0..1).map { rows.getChildAt(it).findViewById<View>(R.id.tv_recently_used).visibility == View.VISIBLE })
        card.findViewById<View>(R.id.tv_add_new_card).performClick()
        val add = popup(card)
        val submit = add.findViewById<View>(R.id.btn_submit)
        // The add-card popup checks its fields the same way, so an empty submit gives tip1.
        submit.performClick()
        assertEquals(card.getString(R.string.main_card_tip1), toast())
        add.findViewById<EditText>(R.id.et_card_number).setText("5555555555554444")
        add.findViewById<View>(R.id.ll_date).performClick()
        assertEquals(pickThisMonth(card), add.findViewById<android.widget.TextView>(R.id.tv_date).text.toString())
        add.findViewById<EditText>(R.id.tv_security_code).setText("321")
        submit.performClick()
        // The new card is refused like the one on the form, and the popup closes.
        waitFor("the refusal") { toast() == card.getString(R.string.main_card_tip4) }
        assertTrue(all(card.window.decorView).none { it is BasePopupView })
        // Choosing the second saved row makes c2 the paying card.
        rows.getChildAt(1).performClick()
        card.findViewById<View>(R.id.btn_pay_now).performClick()
        // Paying with a saved card opens the web payment page.
        val web = nextStarted()
        assertEquals(PayWebActivity::class.java.name, web.component!!.className)
        val payment = user.getJSONArray("payments").getJSONObject(0)
        // The recorded payment names card c2, this page's order and the type CARD.
        assertEquals(listOf("c2", card.orderId, "CARD"), listOf("cardId", "orderId", "paymentType").map { payment.getString(it) })
    }

    @Test
    fun backAsksBeforeCancellingThePaymentAndThenShowsTheOrder() {
        // Order detail is registered as a route so that the cancel path can start it.
        mineRoute("/mine/activity/order/detail")
        val card = cardPage()
        // Back does not leave at once; it asks first.
        card.onBackPressed()
        val ask = popup(card)
        assertTrue(texts(ask).contains(card.getString(R.string.main_cancel_pay_tip)))
        // Continue closes the question, and the page stays open.
        click(ask, card.getString(R.string.main_continue_to_pay))
        assertTrue(all(card.window.decorView).none { it is BasePopupView })
        assertFalse(card.isFinishing)
        // The back icon asks the same question.
        card.findViewById<View>(R.id.iv_back).performClick()
        click(popup(card), card.getString(R.string.main_confirm_cancel))
        val detail = nextStarted()
        assertRoute("/mine/activity/order/detail", detail)
        // The detail page receives the order id and learns that it came from the card page, and
        // the card page finishes.
        assertEquals(listOf(card.orderId, "CardPayActivity"), listOf(detail.getStringExtra("orderId"), detail.getStringExtra("from")))
        assertTrue(card.isFinishing)
    }
}
