/*
 * Opens WebActivity through the /core/activity/web route, from a ClickFun link or a direct ARouter
 * call. It checks the title, the loaded url and back handling against the WebView shadow's
 * history. webPage asserts the url extra, starts the activity from the captured intent, and finds
 * its LeoWebView by searching the window's view tree.
 */
package com.bratetra.core

import android.view.KeyEvent
import android.widget.TextView
import com.bratetra.core.activity.WebActivity
import com.bratetra.core.model.ClickFun
import com.bratetra.core.vo.ClickBean
import com.bratetra.core.widget.LeoWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebPageTest : CoreTest() {
    private fun webPage(url: String?, open: () -> Unit): Pair<WebActivity, LeoWebView> {
        val intent = navigatedTo("/core/activity/web", open)
        assertEquals(url, intent.getStringExtra("url"))
        val page = open<WebActivity>(intent)
        return page to find(page.window.decorView) { it is LeoWebView } as LeoWebView
    }

    @Test
    fun aWebLinkOpensTheWebPageAndBackWalksItsHistory() {
        val url = "https://shop.example/sale"
        val (page, web) = webPage(url) {
            // A bean with from = 0 and an https targetUrl opens the web page; in the deep link
            // tests, from = 3 with an https url opens nothing.
            ClickFun.click(ClickBean().apply { from = 0; data = """{"targetUrl":"$url"}""" })
        }
        assertEquals("Inshop", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // the page loaded, then the user follows two of its links
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory("https://shop.example/sale/dresses")
        // With pages behind the current one, the back button goes back one page and keeps the
        // activity open.
        tap(page.findViewById(R.id.iv_back))
        assertEquals(url, web.url)
        assertFalse(page.isFinishing)
        shadowOf(web).pushEntryToHistory("https://shop.example/sale/shoes")
        // The hardware back key is consumed the same way and also returns to the first page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(url, web.url)
        // With no page left behind the current one, back finishes the activity.
        tap(page.findViewById(R.id.iv_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theShopPagesOpenWithTheirTitle() {
        val url = H5Path.PRIVACY_POLICY
        val (page, web) = webPage(url) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/core/activity/web")
                .withString("url", url).withString("title", "Privacy policy").navigation()
        }
        assertEquals("Privacy policy", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The privacy policy constant is an absolute http(s) address.
        assertTrue(url.startsWith("http"))
        // handleTargetUrl with a shop page url also opens the web route, passing that url.
        webPage(H5Path.HOW_TO_ORDER) { ClickFun.handleTargetUrl(H5Path.HOW_TO_ORDER) }
    }
}
