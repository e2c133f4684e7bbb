/*
 * Exercises three XPopup-based popups: CouponsPopup, GiftPopup and LwzCenterPopup. Each is shown
 * on a lazily opened screen with the main looper idled. The rows of its rv_content list are then
 * read with texts and tapped with CoreTest.tap. Coupon data is built from JSON through
 * VoDiscountCodesBean.create, gift data is parsed straight into QueryOrderGiveawayBean, and the
 * confirm popup is set up through its chained setters. Dismissal is checked by the popup losing
 * its parent.
 */
package com.bratetra.core

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bratetra.core.bean.QueryDiscountCodesBean
import com.bratetra.core.bean.QueryOrderGiveawayBean
import com.bratetra.core.vo.VoDiscountCodesBean
import com.bratetra.core.widget.CouponsPopup
import com.bratetra.core.widget.GiftPopup
import com.bratetra.core.widget.LwzCenterPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PopupsTest : CoreTest() {
    private val activity by lazy { screen() }

    /**
     * Generic in T, so the caller keeps the concrete popup type and its own members.
     */
    private fun <T : BasePopupView> show(popup: T): T {
        XPopup.Builder(activity).asCustom(popup).show()
        shadowOf(Looper.getMainLooper()).idle()
        return popup
    }

    /**
     * Returns the item view of every adapter row. The !! fails the test if fewer rows were laid
     * out than the adapter holds.
     */
    private fun rows(popup: BasePopupView) = popup.findViewById<RecyclerView>(R.id.rv_content).let { list ->
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * The rate is the last two characters of each code, so SAVE10 gets rate 10 and SAVE20 gets
     * rate 20. All codes share the same validity range.
     */
    private fun coupons(vararg codes: String) = VoDiscountCodesBean.create(JSON.parseObject("""{"discountCodes":[${
        codes.joinToString { """{"discountCode":"$it","discountRate":${it.takeLast(2)},"startTime":"2024-01-01","endTime":"2024-12-31"}""" }
    }]}""", QueryDiscountCodesBean::class.java))

    @Test
    fun theCouponPopupMarksTheAppliedCodeAndReturnsThePickedOne() {
        val picked = mutableListOf<String?>()
        val popup = show(CouponsPopup(coupons("SAVE10", "SAVE20"), activity, "SAVE10").setCallback(object : CouponsPopup.Callback {
            override fun onSelected(item: VoDiscountCodesBean) {
                picked += item.discountCode
            }
        }))
        val rows = rows(popup)
        // Row 1 is SAVE20: rate 20 shows as 20% OFF, and the end date gets a tilde prefix.
        assertEquals(listOf("20% OFF", "SAVE20", "2024-01-01", "~2024-12-31"), texts(rows[1]))
        val checks = rows.map { shadowOf(it.findViewById<ImageView>(R.id.ic_check).drawable).createdFromResId }
        // The applied code SAVE10 gets the checked drawable, and the other row gets the unchecked
        // one.
        assertEquals(listOf(R.mipmap.bag_checked, R.mipmap.bag_check), checks)
        // Tapping a row passes that coupon to onSelected and closes the popup.
        tap(rows[1])
        assertEquals(listOf<String?>("SAVE20"), picked)
        assertNull(popup.parent)
    }

    @Test
    fun theCouponPopupWithoutCouponsSaysSo() {
        val popup = show(CouponsPopup(coupons(), activity, null))
        // With an empty list, only the title and the empty-list message are shown.
        assertEquals(listOf("Coupons", "No coupons available"), texts(popup))
    }

    @Test
    fun theGiftPopupListsTheGiftsOfEachRange() {
        // Only the first range has activityRangeDesc, and that text also ends its
        // purchaseFeeRange. The second range has none.
        val gifts = JSON.parseObject("""{"ranges":[
            {"purchaseFeeRange":"Spend SAR 100.00 get 1 gift","activityRangeDesc":"get 1 gift","items":[{"name":"Tote bag","itemUrl":"${server.url()}img/tote.png"}]},
            {"purchaseFeeRange":"Spend SAR 200.00","items":[{"name":"Scarf"},{"name":"Socks"}]}]}""", QueryOrderGiveawayBean::class.java)
        val popup = show(GiftPopup(gifts, "SAR 120.00", activity))
        val rows = rows(popup)
        assertEquals(listOf("Spend SAR 100.00 get 1 gift", "Tote bag"), texts(rows[0]))
        assertEquals(listOf("Spend SAR 200.00", "Scarf", "Socks"), texts(rows[1]))
        val tip = rows[0].findViewById<TextView>(R.id.tv_tip).text as Spanned
        // The first tip holds exactly one span, bold-italic, covering the activityRangeDesc text
        // within the tip.
        val bold = tip.getSpans(0, tip.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD_ITALIC, bold.style)
        assertEquals("get 1 gift", tip.substring(tip.getSpanStart(bold), tip.getSpanEnd(bold)))
        // The amount passed to the constructor is shown as given.
        assertEquals("SAR 120.00", popup.findViewById<TextView>(R.id.tv_money).text.toString())
        tap(popup.findViewById(R.id.iv_close))
        assertNull(popup.parent)
    }

    @Test
    fun theConfirmPopupStaysOpenOnConfirmUnlessAutoDismissAndClosesOnCancel() {
        val clicks = mutableListOf<String>()
        val callback = object : LwzCenterPopup.Callback {
            override fun onClickConfirm(v: View) {
                clicks += "confirm"
            }

            override fun onClickCancel(v: View) {
                clicks += "cancel"
            }
        }
        val popup = LwzCenterPopup(activity).setContent("Leave the payment?").setContentGravity(Gravity.START)
            .setConfirmText("Keep paying").setCancelText("Leave").setCallback(callback)
        // With isAutoDismiss false, confirm only reports the click and the popup stays open, while
        // cancel still closes it.
        popup.isAutoDismiss = false
        show(popup)
        assertEquals(listOf("Leave the payment?", "Leave", "Keep paying"), texts(popup))
        // Masking with Gravity.START keeps only its bits, so any vertical gravity set alongside
        // does not affect the check.
        assertEquals(Gravity.START, popup.findViewById<TextView>(R.id.tv_content).gravity and Gravity.START)
        tap(popup.findViewById(R.id.btn_confirm))
        assertTrue(popup.isAttachedToWindow)
        tap(popup.findViewById(R.id.btn_cancel))
        assertNull(popup.parent)
        // A popup left at its defaults shows Cancel and Confirm, and closes on confirm.
        val auto = show(LwzCenterPopup(activity).setCallback(callback))
        assertEquals(listOf("Cancel", "Confirm"), texts(auto))
        tap(auto.findViewById(R.id.btn_confirm))
        assertNull(auto.parent)
        assertEquals(listOf("confirm", "cancel", "confirm"), clicks)
    }
}
