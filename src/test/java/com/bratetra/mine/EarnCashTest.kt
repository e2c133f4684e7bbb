/*
 * Covers the earn-cash screens for a signed-in user. The main screen loads the invite code, case
 * stories, invitees, commission and reward rows. It also copies the code, opens the rule, withdraw
 * and contact screens, and offers share options. The help screen also lists the cases. Each test
 * routes to its screen by path, then waits for the asynchronous loads with waitFor before checking
 * views or the intents the taps start.
 */
package com.bratetra.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.mine.activity.EarnCashActivity
import com.bratetra.mine.activity.EarnCashHelpActivity
import com.bratetra.mine.activity.RuleActivity
import com.bratetra.mine.activity.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class EarnCashTest : MineTest() {
    /**
     * Reads a TextView's text under the given view by id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * The flipper holding one child view per case.
     */
    private fun cases(screen: android.app.Activity) = screen.findViewById<ViewFlipper>(R.id.vf_content)

    @Test
    fun showsCasesInviteesCommissionCodeAndRewards() {
        signIn()
        val screen = route<EarnCashActivity>("/mine/activity/earn/cash")
        val root = screen.window.decorView
        waitFor("the distribution") { text(root, R.id.tv_code) == "Code: FRIEND29" }
        waitFor("the cases") { cases(screen).childCount == 2 }
        assertEquals("1,286 people have earned cash by inviting friends", text(root, R.id.tv_count))
        assertEquals("Omar earned $30.00 from 6 friends", text(cases(screen).getChildAt(1), R.id.tv_text))
        assertEquals(listOf("2", "15.50", "layla@example.com", "29% off"),
            listOf(R.id.tv_invited_value, R.id.tv_money, R.id.tv_email, R.id.tv_discount).map { text(root, it) })
        // rows lays the list out first, so all three reward rows are attached.
        val rewards = rows(screen.findViewById<RecyclerView>(R.id.rv_content))
        assertEquals(listOf("Reward:$8.00", "Reward:$4.50", "Reward:$3.00"), rewards.map { text(it, R.id.tv_money) })
        assertEquals("noor@example.com placed an order", text(rewards[0], R.id.tv_email))
        // a retry after a network error loads the cases again, in place of the old ones
        server.state.data.getJSONObject("distribution").getJSONArray("cases")
            .add(JSONObject(mapOf("headPicUrl" to "{img}/case-3.png", "caseDescription" to "Mona earned $5.00 from 1 friend")))
        // With one case added on the server, the reload must show 3 children, not 2 + 3.
        screen.showNormal()
        waitFor("the cases again") { cases(screen).childCount == 3 }
    }

    @Test
    fun copiesTheCodeAndOpensRuleWithdrawAndContact() {
        signIn()
        val screen = route<EarnCashActivity>("/mine/activity/earn/cash")
        waitFor("the distribution") { text(screen.window.decorView, R.id.tv_code).endsWith("FRIEND29") }
        // Copy puts only the bare code, without the "Code: " prefix, on the clipboard.
        screen.findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FRIEND29", clipboard.primaryClip!!.getItemAt(0).text.toString())
        screen.findViewById<View>(R.id.tv_rule).performClick()
        assertEquals(RuleActivity::class.java.name, open<RuleActivity>(nextStarted()).javaClass.name)
        screen.findViewById<View>(R.id.ll_contact_now).performClick()
        // Contact now starts a view intent for a chat URL.
        assertEquals("https://wa.me/15550100000", nextStarted().dataString)

        screen.findViewById<View>(R.id.btn_reflect).performClick()
        val withdraw = open<WithdrawActivity>(nextStarted())
        // The withdraw page shows SAR-free amounts: a total of $15.50 and a separate $10.50
        // figure, plus the payout email.
        waitFor("the commission") { text(withdraw.window.decorView, R.id.tv_total) == "$15.50" }
        assertEquals("$10.50", text(withdraw.window.decorView, R.id.tv_money))
        assertEquals("layla@example.com", text(withdraw.window.decorView, R.id.tv_email))
        withdraw.findViewById<View>(R.id.ll_whats_app).performClick()
        assertEquals("https://wa.me/15550100000", nextStarted().dataString)
    }

    @Test
    fun sharesTheMaterial() {
        signIn()
        val screen = route<EarnCashActivity>("/mine/activity/earn/cash")
        waitFor("the share material") { screen.viewModel.queryShareMaterialBean.value != null }
        // The expected share link is built from the server's base URL plus the invite path for the
        // code. The message joins the offer line, the tag line and the link with CRLF.
        val share = server.url() + "img/../invite/FRIEND29"
        val message = "Get 29% off your first order with my code FRIEND29\r\n[29% OFF for new friends]\r\n$share"
        // Each option reopens the share popup and checks its own intent. WhatsApp gets its package
        // and the text extra, SMS gets smsto with sms_body, and more gets a chooser.
        for ((option, check) in listOf<Pair<Int, (Intent) -> Unit>>(
            R.id.ll_whats_app to { assertEquals("com.whatsapp", it.`package`); assertEquals(message, it.getStringExtra(Intent.EXTRA_TEXT)) },
            R.id.ll_message to { assertEquals("smsto:", it.dataString); assertEquals(message, it.getStringExtra("sms_body")) },
            R.id.ll_more to { assertEquals(Intent.ACTION_CHOOSER, it.action) })) {
            screen.findViewById<View>(R.id.ll_share_now).performClick()
            val popup = popup(screen)
            assertEquals(share, text(popup, R.id.tv_share_url))
            popup.findViewById<View>(option).performClick()
            check(nextStarted())
            Thread.sleep(850) // the share button takes one tap per anti-shake interval
        }
        // The copy icon in the popup copies the whole message, not just the link.
        screen.findViewById<View>(R.id.ll_share_now).performClick()
        popup(screen).findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun helpShowsTheCasesAndEarnMoneyNowOpensEarnCash() {
        // The help screen shows the same two cases, and it reloads to three after one is added on
        // the server.
        signIn()
        val help = route<EarnCashHelpActivity>("/mine/activity/earn/cash/help")
        waitFor("the cases") { cases(help).childCount == 2 }
        server.state.data.getJSONObject("distribution").getJSONArray("cases")
            .add(JSONObject(mapOf("headPicUrl" to "{img}/case-3.png", "caseDescription" to "Mona earned $5.00 from 1 friend")))
        help.showNormal()
        waitFor("the cases again") { cases(help).childCount == 3 }
        // Earn money now opens the main earn-cash screen.
        help.findViewById<View>(R.id.btn_earn_money_now).performClick()
        assertEquals(EarnCashActivity::class.java.name, nextStarted().component!!.className)
    }
}
