/*
 * Checks the address form from both ways in. The first is the bag's checkout after a new pending
 * order with no saved address, which opens the form with from 0. The second is place order's
 * address row, which starts the form for a result with request code 1000 and from -1. A valid save
 * writes the fields onto the pending order on the server. From checkout it then starts place order
 * with from 1 and finishes; from place order it finishes with result 200, and place order reloads.
 * Other tests cover required-field tips, city and e-mail suggestions, and back on each entry.
 */
package com.bratetra.main.checkout

import android.text.style.ForegroundColorSpan
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.model.ClickFun
import com.bratetra.core.vo.VoPlaceOrderInfo
import com.bratetra.main.R
import com.bratetra.main.activity.EditAddressActivity
import com.bratetra.main.activity.PlaceOrderActivity
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EditAddressTest : CheckoutTest() {
    /** The address form for a new pending order, as the bag's checkout opens it without a saved address. */
    private fun form(): Pair<EditAddressActivity, String> {
        val id = pendingOrder("10101" to 1)
        ClickFun.jumpPlaceOrderPage(id, null, 0, null)
        val next = nextStarted()
        // from 0 marks the checkout entry, against -1 from place order's address row.
        assertEquals(0, next.getIntExtra("from", -1))
        val page = show<EditAddressActivity>(next)
        // The tests act only once the order's settle data has reached the view model.
        waitFor("the order's amounts") { page.viewModel.settleOrderBean.value != null }
        return page to id
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    private fun type(page: EditAddressActivity, id: Int, text: String) = page.findViewById<EditText>(id).setText(text)

    /**
     * The default phone has seven digits and passes; six digits, as in the tips test, are refused.
     */
    private fun fill(page: EditAddressActivity, phone: String = "5551234") {
        type(page, R.id.et_name, "Sara Ali")
        type(page, R.id.et_phone, phone)
        type(page, R.id.et_state, "Makkah Province")
        type(page, R.id.et_city, "Jeddah")
        type(page, R.id.et_addres, "Tahlia St 5")
        type(page, R.id.et_email, "sara@example.com")
    }

    /**
     * Only rows attached to the list are read, each as its texts joined; an empty list gives an
     * empty result.
     */
    private fun shownRows(page: EditAddressActivity, list: Int): List<String> {
        val rows = page.findViewById<RecyclerView>(list)
        return (0 until rows.childCount).map { texts(rows.getChildAt(it)).joinToString() }
    }

    @Test
    fun savingTheFormStoresTheAddressOnTheOrderAndGoesOnToPlaceOrder() {
        val (page, id) = form()
        fill(page)
        // The note is stored on the order as remarks.
        type(page, R.id.et_note, "Ring twice")
        page.findViewById<View>(R.id.btn_save).performClick()
        val next = nextStarted()
        assertEquals(PlaceOrderActivity::class.java.name, next.component!!.className)
        // Place order receives the same order and from 1.
        assertEquals(listOf(id, 1), listOf(next.getStringExtra("orderId"), next.getIntExtra("from", -1)))
        assertTrue(page.isFinishing)
        val order = order(id)
        // The country is SA, taken from the country code saved at sign-in, not from the form.
        assertEquals(listOf("Sara Ali", "5551234", "Makkah Province", "Jeddah", "Tahlia St 5", "sara@example.com", "Ring twice", "SA"),
            listOf("consigneeName", "consigneeMobile", "province", "city", "detailAddress", "consigneeEmail", "remarks", "country").map { order.getString(it) })
        // Saving the address leaves the order pending.
        assertTrue(order.getBooleanValue("pending"))
        val kept = JSON.parseObject(SpUtils.getDataString("place_order_info", ""), VoPlaceOrderInfo::class.java)
        // The kept address takes the new province but no order id.
        assertEquals(listOf("Makkah Province", ""), listOf(kept.province, kept.orderId))
    }

    @Test
    fun citiesOfTheCountryAndEmailDomainsAreSuggested() {
        val (page, _) = form()
        val city = page.findViewById<EditText>(R.id.et_city)
        // Suggestions follow the focused field.
        city.requestFocus()
        city.setText("ab")
        // "ab" matches anywhere in the name and ignores case: "Tabuk" holds it at index 1, "Abha"
        // at 0.
        waitFor("city suggestions") { shownRows(page, R.id.rv_city) == listOf("Tabuk", "Abha") }
        val spans = (page.findViewById<RecyclerView>(R.id.rv_city).getChildAt(1).findViewById<android.widget.TextView>(R.id.tv_city).text as Spanned)
            .let { text -> text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.getSpanStart(it) } }
        // In "Abha" one colour span starts on each of the two matched letters, "A" at 0 and "b" at
        // 1.
        assertEquals(listOf(0, 1), spans)
        click(page.findViewById(R.id.rv_city), "Abha")
        assertEquals("Abha", city.text.toString())
        // A pick clears the list; settle lets any late reply arrive before the check that the list
        // stays empty.
        settle()
        assertEquals(emptyList<String>(), shownRows(page, R.id.rv_city))
        val email = page.findViewById<EditText>(R.id.et_email)
        email.requestFocus()
        email.setText("sara")
        settle()
        // With no "@" yet, no domains are offered.
        assertEquals(emptyList<String>(), shownRows(page, R.id.rv_email))
        email.setText("sara@h")
        // Once an "@" is typed, domains are offered starting with "@gmail.com", even with "h"
        // after it.
        waitFor("e-mail domains") { shownRows(page, R.id.rv_email).firstOrNull() == "@gmail.com" }
        click(page.findViewById(R.id.rv_email), "@yahoo.com")
        // The pick replaces everything after "@", so the typed "h" is dropped.
        assertEquals("sara@yahoo.com", email.text.toString())
    }

    @Test
    fun saveShowsTheTipOfEachMissingFieldAndSendsNothing() {
        val (page, id) = form()
        val tips = listOf(R.id.tv_name_tip, R.id.tv_phone_tip, R.id.tv_city_tip, R.id.tv_addres_tip, R.id.tv_email_tip)
        page.findViewById<View>(R.id.btn_save).performClick()
        // An empty save shows all five tips.
        assertEquals(tips.map { View.VISIBLE }, tips.map { page.findViewById<View>(it).visibility })
        fill(page, phone = "555123")
        // A six-digit phone shows its tip as soon as it is typed, before any save.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_phone_tip).visibility)
        page.findViewById<View>(R.id.btn_save).performClick()
        settle()
        // Only the phone tip remains, and the form sends nothing: no name reaches the order, no
        // page starts and the form stays open.
        assertEquals(listOf(View.VISIBLE), tips.map { page.findViewById<View>(it).visibility }.filter { it == View.VISIBLE })
        assertNull(order(id).getString("consigneeName"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(page.isFinishing)
    }

    @Test
    fun backAsksBeforeGivingUpTheOrder() {
        val (page, _) = form()
        // From the checkout entry, back asks before leaving.
        page.onBackPressed()
        // Stay closes the question and keeps the form.
        click(popup(page), page.getString(R.string.main_stay))
        assertFalse(page.isFinishing)
        assertTrue(all(page.window.decorView).none { it is BasePopupView })
        page.findViewById<View>(R.id.iv_back).performClick()
        // The back icon asks the same question, and give up finishes the form.
        click(popup(page), page.getString(R.string.main_give_up))
        assertTrue(page.isFinishing)
    }

    @Test
    fun placeOrderEditsTheOrdersAddressPrefilledFromTheOrder() {
        val place = placeOrder("10101" to 1)
        place.findViewById<View>(R.id.cl_address).performClick()
        // The address row starts the form for a result with request code 1000 and from -1.
        val next = shadowOf(place).nextStartedActivityForResult
        assertEquals(listOf(1000, -1), listOf(next.requestCode, next.intent.getIntExtra("from", 0)))
        val page = show<EditAddressActivity>(next.intent)
        val state = page.findViewById<EditText>(R.id.et_state)
        // The form fills from the order's address, which comes from the address placeOrder saved.
        waitFor("the order's address") { state.text.toString() == "Riyadh Province" }
        assertEquals("King Fahd Rd 1", page.findViewById<EditText>(R.id.et_addres).text.toString())
        type(page, R.id.et_city, "Dammam")
        // Only the city changes; the order's province stays as it was.
        page.findViewById<View>(R.id.btn_save).performClick()
        waitFor("the form to close") { page.isFinishing }
        // This entry ends with result code 200 instead of starting place order.
        assertEquals(200, shadowOf(page).resultCode)
        val order = order(place.orderId!!)
        assertEquals(listOf("Dammam", "Riyadh Province"), listOf(order.getString("city"), order.getString("province")))
        assertTrue(order.getBooleanValue("pending"))
        // The result is handed to place order by hand, and it reloads to show the detail address,
        // city and province joined by commas.
        shadowOf(place).receiveResult(next.intent, 200, null)
        waitFor("the new address") { text(place, R.id.tv_address) == "King Fahd Rd 1, Dammam, Riyadh Province" }
    }

    @Test
    fun theBackIconClosesTheFormAtOnceOutsideHoldMode() {
        val place = placeOrder("10101" to 1)
        place.findViewById<View>(R.id.cl_address).performClick()
        val page = show<EditAddressActivity>(shadowOf(place).nextStartedActivityForResult.intent)
        // Opened from place order, the back icon closes the form at once, with no question.
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
