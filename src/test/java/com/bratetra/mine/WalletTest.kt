/*
 * Robolectric tests of the wallet screen and the withdrawal screen, seeded by adding records to
 * the user's wallet data before the screen opens. funded() gives every test the same three
 * records; balances are checked in dollars on screen and in cents in the data. Failing pages are
 * made with a one-shot outage counter, and the withdrawal tests read the records and balance back
 * to see what was submitted.
 */
package com.bratetra.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.mine.activity.WalletActivity
import com.bratetra.mine.activity.WalletWithdrawActivity
import com.bratetra.server.MineApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class WalletTest : MineTest() {
    private fun records(user: JSONObject) = MineApi.wallet(user).getJSONArray("records")

    /** A user whose wallet holds two rewards and one payment, newest first: $25.50. */
    private fun funded() = signIn().also { user ->
        for ((type, usd, income) in listOf(Triple("Invitation reward", 2050, true), Triple("Order payment", 1000, false), Triple("Invitation reward", 1500, true))) {
            records(user).add(JSONObject(mapOf("recordType" to type, "usdAmount" to usd, "recordTime" to "2024-06-01 10:00:00", "income" to income)))
        }
    }

    private fun texts(rows: List<View>, id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun showsTheBalanceAndPagesOfRecordsAndGoesShopping() {
        val user = funded()
        // Twenty Cashback records of 100 cents add $20.00, so the balance is 25.50 + 20.00 =
        // 45.50; with 23 records, a first page of 20 leaves 3 for the next page.
        repeat(20) { records(user).add(JSONObject(mapOf("recordType" to "Cashback", "usdAmount" to 100, "recordTime" to "2024-05-01 10:00:00", "income" to true))) }
        routeOutside("/main/activity/home")
        val wallet = route<WalletActivity>("/mine/activity/wallet")
        val list = wallet.findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the records") { list.adapter?.itemCount == 20 }
        // The balance comes from viewModel.queryUserWalletBean, so the test waits for it as well
        // as for the list.
        waitFor("the balance") { wallet.viewModel.queryUserWalletBean.value != null }
        assertEquals("45.50", wallet.findViewById<TextView>(R.id.tv_money).text.toString())
        // The first three rows are the funded() records in the order they were added, with + for
        // income and - for a payment, shown to two decimals.
        assertEquals(listOf("+$20.50", "-$10.00", "+$15.00"), texts(rows(list).take(3), R.id.tv_money))
        assertEquals("Order payment", texts(rows(list), R.id.tv_text)[1])
        pull(wallet.findViewById(R.id.srl_refresh), more = true)
        waitFor("the next page") { list.adapter?.itemCount == 23 }

        wallet.findViewById<View>(R.id.btn_withdraw).performClick()
        assertEquals(WalletWithdrawActivity::class.java.name, nextStarted().component!!.className)
        wallet.findViewById<View>(R.id.btn_shopping).performClick()
        started("/main/activity/home")
        assertTrue(wallet.isFinishing)
    }

    @Test
    fun aPageOfRecordsThatFailsStopsTheSpinner() {
        val user = funded()
        repeat(20) { records(user).add(JSONObject(mapOf("recordType" to "Cashback", "usdAmount" to 100, "recordTime" to "2024-05-01 10:00:00", "income" to true))) }
        val wallet = route<WalletActivity>("/mine/activity/wallet")
        val list = wallet.findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the records") { list.adapter?.itemCount == 20 }
        // One outage of the records query; the wait ends when the counter falls back to 0 after
        // the load-more request.
        server.outages["/api/wallet/queryRecords"] = 1
        val spinner = wallet.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
        pull(spinner, more = true)
        waitFor("the failed page") { server.outages["/api/wallet/queryRecords"] == 0 }
        rest(spinner)
    }

    @Test
    fun withdrawsOnlyWithAnAccountAndAnAmountAndLowersTheBalance() {
        val user = funded()
        val screen = route<WalletWithdrawActivity>("/mine/activity/wallet/withdraw")
        val confirm = screen.findViewById<View>(R.id.btn_confirm_withdrawal)
        waitFor("the balance") { screen.findViewById<TextView>(R.id.tv_available_balance).text.toString() == "$25.50" }
        val account = screen.findViewById<EditText>(R.id.et_account)
        val amount = screen.findViewById<EditText>(R.id.et_money)
        // Each pair must leave confirm disabled: no account, no amount, an amount of 0, and an
        // account of only a space; the pair is the failure message.
        for ((typedAccount, typedAmount) in listOf("" to "5", "layla@example.com" to "", "layla@example.com" to "0", " " to "5")) {
            account.setText(typedAccount)
            amount.setText(typedAmount)
            assertFalse("$typedAccount/$typedAmount", confirm.isClickable)
            assertEquals(0.3f, confirm.alpha)
        }
        account.setText("layla@example.com")
        // 12.5 dollars must be recorded as 1250 cents at index 0 of records with income false, and
        // the balance must drop from 2550 to 1300 cents.
        amount.setText("12.5")
        assertTrue(confirm.isClickable)
        confirm.performClick()
        val popup = popup(screen)
        assertEquals("layla@example.com", popup.findViewById<TextView>(R.id.tv_account).text.toString())
        assertEquals("12.5", popup.findViewById<TextView>(R.id.et_money).text.toString())
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the withdrawal") { screen.isFinishing }
        assertEquals("Submitted successfully", ShadowToast.getTextOfLatestToast())
        val record = records(user).getJSONObject(0)
        assertEquals(1250, record.getIntValue("usdAmount"))
        assertFalse(record.getBooleanValue("income"))
        assertEquals(1300, MineApi.balance(MineApi.wallet(user)))
    }

    @Test
    fun aWithdrawalOverTheBalanceIsRefused() {
        val user = funded()
        val screen = route<WalletWithdrawActivity>("/mine/activity/wallet/withdraw")
        waitFor("the balance") { screen.findViewById<TextView>(R.id.tv_available_balance).text.isNotEmpty() }
        screen.findViewById<EditText>(R.id.et_account).setText("layla@example.com")
        // 26 is over the 25.50 balance, so it must be refused with a toast while the screen stays
        // open and the records stay at three.
        screen.findViewById<EditText>(R.id.et_money).setText("26")
        screen.findViewById<View>(R.id.btn_confirm_withdrawal).performClick()
        popup(screen).findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "The amount exceeds your available balance" }
        assertFalse(screen.isFinishing)
        assertEquals(3, records(user).size)
    }
}
