/*
 * Runs the message screen against the test server for a signed-in shopper. The screen is opened
 * through its route and built from the intent that the route starts. One test checks the seeded
 * messages' texts and which rows show a details link and a dot, then taps the linked row and
 * expects the collection screen. The other test adds old messages on the server and pulls
 * load-more to check the second page.
 */
package com.bratetra.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.bratetra.main.activity.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageTest : MainAppTest() {
    /**
     * ARouter must be initialised before the build call, and the screen is built from the intent
     * that the navigation started.
     */
    private fun openMessages(): MessageActivity {
        signIn()
        ARouter.init(app)
        ARouter.getInstance().build("/main/activity/message").navigation()
        return open(nextStarted("/main/activity/message"))
    }

    @Test
    fun messagesShowAndARowWithALinkOpensIt() {
        val screen = openMessages()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        rowTexts(list, 3)
        val rows = rows(list)
        assertEquals(listOf("Summer picks are here", "2026-06-02 10:00", "Dresses and scarves for warm days."), texts(rows[0]).take(3))
        // Only the first row shows its details link and its dot. The other two rows hide both.
        assertEquals(listOf(true, false, false), rows.map { it.findViewById<View>(R.id.ll_view_details).isShown })
        assertEquals(listOf(true, false, false), rows.map { it.findViewById<View>(R.id.iv_dot).isShown })

        tap(rows[0])
        assertEquals("c-summer", nextStarted("/main/activity/more").getStringExtra("collectionId"))
    }

    @Test
    fun loadMoreAddsTheNextPage() {
        val messages = server.state.list("messages")
        // Cloning the third seeded message 25 times gives 28 messages. The first page holds 20,
        // and load-more adds the remaining 8.
        for (n in 1..25) {
            // Reparsing the JSON text gives each clone its own object, so setting its id and title
            // leaves the seed and the other clones unchanged.
            messages.add(JSONObject.parseObject(messages.getJSONObject(2).toJSONString()).apply { put("id", "old$n"); put("title", "Old $n") })
        }
        val screen = openMessages()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the first page") { list.adapter?.itemCount == 20 }
        screen.findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoLoadMore()
        settle()
        waitFor("the second page") { list.adapter?.itemCount == 28 }
        // The clones are added after the seeds in order, so the last row belongs to the 25th
        // clone.
        assertEquals(listOf("Old 25"), texts(rows(list).last()).take(1))
    }
}
