/*
 * Checks the new tab's page, which the test places into home itself: home's shown page is hidden
 * and the routed fragment is added to home's container. One test reads the occasions, the new
 * goods, the banner and the collections list. It then taps an occasion and follows the started
 * intent into a screen that loads that occasion's goods. The other test makes the booth request
 * fail once and checks that pull-to-refresh returns to idle after the failure.
 */
package com.bratetra.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.main.activity.NewActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Test

/** The new tab's page: home's menu has no item for it (home maps tab 1 to home), so it is shown by its route. */
class NewTabTest : MainAppTest() {
    private fun openNewTab(): View {
        signIn()
        val home = openHome()
        // The route yields a fragment instance instead of starting an activity, so it is cast and
        // attached by hand.
        val page = ARouter.getInstance().build("/main/fragment/new").navigation() as Fragment
        // commitNow attaches the fragment at once, so requireView below already has a view. The
        // hidden home page stays attached.
        home.supportFragmentManager.beginTransaction().hide(shownPage(home)).add(R.id.fl_parent, page).commitNow()
        return page.requireView()
    }

    @Test
    fun theNewTabShowsItsBoothsAndOccasionsAndAnOccasionOpensItsGoods() {
        val view = openNewTab()
        val occasions = view.findViewById<RecyclerView>(R.id.rv_style)
        assertEquals(listOf(listOf("Weekend"), listOf("Office")), rowTexts(occasions, 2))

        // booth 5: the new goods, booth 35: a banner, booths 36 and 37: their collections
        val newGoods = view.findViewById<RecyclerView>(R.id.rv_goods)
        // The goods list is expected to hold four items, but only the first row's prices are read.
        assertEquals(4, newGoods.adapter!!.itemCount)
        assertEquals(listOf("SAR 399.00", "SAR 499.00"), texts(rows(newGoods)[0]).filter { it.startsWith("SAR") })
        assertEquals(1, view.findViewById<Banner<*, *>>(R.id.banner).realCount)
        val parent = view.findViewById<android.view.ViewGroup>(R.id.ll_parent)
        // Searches ll_parent's direct children for the one holding an rv_content list. single
        // fails the test if none of them holds one, or if more than one does.
        val collections = (0 until parent.childCount).map { parent.getChildAt(it) }
            .map { it.findViewById<RecyclerView>(R.id.rv_content) }.single { it != null }
        assertEquals(listOf(listOf("Summer picks"), listOf("Bags")), rowTexts(collections, 2))

        // The second occasion, Office, is expected to pass occasion code 4 and its own title.
        tap(rows(occasions)[1])
        val intent = nextStarted("/main/activity/new")
        assertEquals(4, intent.getIntExtra("occasionCode", -1))
        assertEquals("Office", intent.getStringExtra("title"))
        val list = open<NewActivity>(intent).findViewById<RecyclerView>(R.id.rv_content)
        // The adapter's item type is unknown to the compiler, hence the unchecked cast. The
        // null-safe calls let the condition be checked before the adapter or its data exist.
        @Suppress("UNCHECKED_CAST")
        waitFor("the occasion's goods") { (list.adapter as BaseQuickAdapter<VoGoodsBean, *>?)?.data?.map { it.targetId } == listOf("102", "103", "104") }
    }

    @Test
    fun aFailedRefreshStopsItsIndicator() {
        val view = openNewTab()
        // Lets the occasions load first, so the refresh begins from a loaded page.
        rowTexts(view.findViewById(R.id.rv_style), 2)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
        // Exactly one outage: the wait below treats the count reaching 0 as the sign that the
        // refresh's request hit it.
        server.outages["/api/queryNewTabBooth"] = 1
        // autoRefresh returns whether a refresh was actually begun.
        assertTrue(refresh.autoRefresh())
        waitFor("the failed refresh") {
            // Advances the main looper by 100 ms on each check, so the layout's delayed finish can
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            server.outages["/api/queryNewTabBooth"] == 0 && refresh.state == RefreshState.None
        }
    }
}
