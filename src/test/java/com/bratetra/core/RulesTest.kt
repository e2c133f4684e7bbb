/*
 * Checks four rules of core helpers. A failed anonymous-user request is not retried, and a later
 * getToken stores the token, the user id and the header. HistoryDbHelper keeps the fifty newest
 * distinct product ids. SettleOrderBean formats a fee given in cents with two decimals. AnimUtil
 * fills the added-to-bag card from a sku.
 */
package com.bratetra.core

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.bean.SettleOrderBean
import com.bratetra.core.model.HistoryDbHelper
import com.bratetra.core.model.TokenManager
import com.bratetra.core.utils.AnimUtil
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RulesTest : CoreTest() {
    @Test
    fun oneTokenTryMakesNoSecondOne() {
        val path = "/api/createAnonymousUser"
        // Sets the server to fail one request to this path. The counter drops to 0 once that
        // failure has been served.
        server.outages[path] = 1
        TokenManager.getToken()
        waitFor("the failed try") { server.outages[path] == 0 }
        // The pause gives any retry time to reach the server. A retry would create a user, so an
        // empty users map shows that none was made.
        Thread.sleep(300)
        assertEquals(0, server.outages[path])
        assertTrue(server.state.users.isEmpty())
        TokenManager.getToken()
        waitFor("the token") { !SpUtils.getDataString("token", "").isNullOrBlank() }
        val token = SpUtils.getDataString("token", "")
        // The stored user_id matches the server's user for the stored token, and that token is
        // also sent as the X-USER-TOKEN header.
        assertEquals(server.state.users[token]!!.getString("userId"), SpUtils.getDataString("user_id", ""))
        assertEquals(token, EasyHttp.getInstance().commonHeaders.get("X-USER-TOKEN"))
    }

    @Test
    fun theHistoryKeepsTheFiftyNewestProducts() {
        HistoryDbHelper.clear()
        (1..60).forEach { HistoryDbHelper.add("p$it") }
        HistoryDbHelper.add("p60")
        HistoryDbHelper.add(" ")
        val ids = HistoryDbHelper.getGoodsList()
        assertEquals(50, ids.size)
        assertEquals(listOf("p60", "p11"), listOf(ids.first(), ids.last()))
        // The stored history_data JSON holds the same ids, oldest first.
        assertEquals(ids.reversed(), JSON.parseArray(SpUtils.getDataString("history_data", ""), String::class.java))
    }

    @Test
    fun thePaidAmountKeepsItsCents() {
        // 1999 cents formats as 19.99 and 12000 cents as 120.00, always with two decimals.
        assertEquals("19.99", SettleOrderBean().apply { actualFee = 1999 }.actualFeeFeeFormat)
        assertEquals("120.00", SettleOrderBean().apply { actualFee = 12000 }.actualFeeFeeFormat)
    }

    @Test
    fun theAddedToBagCardShowsTheSku() {
        val activity = screen()
        val card = LinearLayout(activity)
        // A bare card holding only the views AnimUtil writes to, under the ids it looks up.
        listOf(R.id.tv_title, R.id.tv_qty, R.id.tv_size, R.id.tv_money).forEach { card.addView(TextView(activity).apply { id = it }) }
        card.addView(ImageView(activity).apply { id = R.id.iv_image })
        activity.setContentView(card)
        val sku = QueryProductBean.SkusBean().apply {
            title = "Leather Handbag"
            showSkuPropValues = "Brown"
            currentPriceString = "SAR 239.00"
        }
        AnimUtil.startAlphaAnimation(activity, card, sku, 1, null)
        // A prop value without a slash, such as Brown, is shown unchanged.
        assertEquals(listOf("Leather Handbag", "Qty:1", "Brown", "SAR 239.00"), texts(card))
        // A value with a slash is shown with its parts swapped: Red / M becomes M / Red.
        sku.showSkuPropValues = "Red / M"
        AnimUtil.startAlphaAnimation(activity, card, sku, 2, null)
        assertEquals("M / Red", card.findViewById<TextView>(R.id.tv_size).text.toString())
    }
}
