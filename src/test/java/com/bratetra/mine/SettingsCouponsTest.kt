/*
 * Robolectric tests of the coupon list, the coupon link handler, the settings screen's country,
 * currency and page links, and signing out. Each test signs in first; the sign-out test then
 * compares the stored token and the server's users before and after.
 */
package com.bratetra.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.activity.WebActivity
import com.bratetra.core.model.ClickFun
import com.bratetra.mine.activity.CouponsActivity
import com.bratetra.mine.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SettingsCouponsTest : MineTest() {
    @Test
    fun couponsListCodesRatesAndDatesAndCopyACode() {
        signIn()
        val coupons = route<CouponsActivity>("/mine/activity/coupons")
        val list = coupons.findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the coupons") { list.adapter?.itemCount == 3 }
        val shown = rows(list).map { row ->
            listOf(R.id.tv_coupons_code, R.id.tv_discount, R.id.tv_start_time, R.id.tv_end_time).map { row.findViewById<TextView>(it).text.toString() }
        }
        // Each coupon row gives code, rate, start date and end date; an end date appears with a ~
        // prefix, and WELCOME10's end field is expected to be empty.
        assertEquals(listOf(listOf("SUMMER15", "15% OFF", "2024-06-01", "~2030-08-31"), listOf("WELCOME10", "10% OFF", "2024-01-01", ""), listOf("SUMMER20", "20% OFF", "2024-06-01", "~2030-08-31")), shown)
        // Row 1's copy button is used so the clipboard check proves that the row's own code is
        // copied, not the first row's.
        rows(list)[1].findViewById<View>(R.id.tv_copy_code).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WELCOME10", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCouponLinkOpensTheCoupons() {
        signIn()
        // Only the started intent's component is checked: the coupon link must start
        // CouponsActivity.
        ClickFun.handleTargetUrl("fridayIn://coupon")
        assertEquals(CouponsActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun settingsShowTheCountryAndOpenTheCountryAndTheWebPages() {
        signIn()
        chooseCountry("AE")
        routeOutside("/main/activity/reselect/country")
        val settings = route<SettingActivity>("/mine/activity/setting")
        assertEquals("United Arab Emirates", settings.findViewById<TextView>(R.id.tv_country).text.toString())
        assertEquals("AED", settings.findViewById<TextView>(R.id.tv_currency).text.toString())
        settings.findViewById<View>(R.id.cl_country_region).performClick()
        started("/main/activity/reselect/country")
        // Each pair is a row id and "title|page": the text before | must be the web title, and the
        // URL must contain the page name plus .html, for example PrivacyPolicy.html for Privacy
        // Policy.
        for ((row, page) in listOf(R.id.cl_how_to_order to "How to order|ProcessGuidance", R.id.cl_privacy_cookie_policy to "Privacy Policy|PrivacyPolicy",
                R.id.cl_terms_conditions to "Terms & Conditions|ServicePolicy", R.id.cl_about_us to "About us|AboutUs")) {
            settings.findViewById<View>(row).performClick()
            val web = nextStarted()
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(page.substringBefore("|"), web.getStringExtra("title"))
            assertTrue(web.getStringExtra("url")!!.contains(page.substringAfter("|") + ".html"))
        }
    }

    @Test
    fun signingOutDropsTheTokenAndGetsANewAnonymousUser() {
        val user = signIn()
        val settings = route<SettingActivity>("/mine/activity/setting")
        settings.findViewById<View>(R.id.btn_sign_out).performClick()
        waitFor("the screen to close") { settings.isFinishing }
        // Sign out must remove the old token from the server's users and store a different token
        // that the server does know, a new anonymous user.
        assertFalse(server.state.users.containsKey(user.getString("userToken")))
        val token = SpUtils.getDataString("token", "")
        assertNotEquals(user.getString("userToken"), token)
        assertTrue(server.state.users.containsKey(token))
    }
}
