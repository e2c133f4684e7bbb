/*
 * Drives the browse screens (search, collection and occasion lists, the self list and the local
 * warehouse) through their real views and checks the order, text and state of the goods they show.
 * Each test opens a page, then waits with waitForGoods until the grid's adapter data and its
 * laid-out rows both match an expected list of target ids. It then acts through clicks or direct
 * listener calls and waits again. The pull helpers reach SmartRefreshLayout's private listener
 * fields by reflection, so refresh and load-more run without a gesture. Several tests first change
 * server state, such as a product title or price, to steer what a later request returns.
 */
package com.bratetra.main.browse

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.main.R
import com.bratetra.main.activity.CollectionActivity
import com.bratetra.main.activity.DetailActivity
import com.bratetra.main.activity.EditAddressActivity
import com.bratetra.main.activity.LocalWarehouseActivity
import com.bratetra.main.activity.MoreActivity
import com.bratetra.main.activity.NewActivity
import com.bratetra.main.activity.SearchActivity
import com.bratetra.main.activity.SelfActivity
import com.bratetra.main.model.SearchDbHelper
import com.bratetra.server.BagApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ListsTest : BrowseTest() {
    /**
     * Every list screen read here keeps its goods under this one id, so a single lookup serves
     * them all.
     */
    private fun grid(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.rv_content)

    /**
     * The adapter is cast without a check, so a grid whose adapter is not a BaseQuickAdapter of
     * VoGoodsBean throws ClassCastException. The result is the adapter's data in its own order, as
     * target ids, not what is drawn on screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ids(activity: android.app.Activity) =
        (grid(activity).adapter as BaseQuickAdapter<VoGoodsBean, *>).data.map { it.targetId }

    /**
     * Passes only when three things agree: an adapter is set, its data ids equal the given ids in
     * the same order, and rows reports exactly that many. A re-sorted list therefore counts only
     * once it is drawn. With no ids it waits for an empty list and zero rows.
     */
    private fun waitForGoods(activity: android.app.Activity, vararg ids: String) =
        waitFor("goods ${ids.toList()}") { grid(activity).adapter != null && ids(activity) == ids.toList() && rows(grid(activity)).size == ids.size }

    /** What a pull (down: refresh, up: load more) hands the screen's listener. */
    private fun pull(refresh: SmartRefreshLayout, listener: String) {
        // The listener is read from the named private field and invoked directly, which runs the
        // screen's own refresh or load-more code without a gesture. A field that holds neither
        // listener type, null included, does nothing.
        when (val each = field(refresh, listener)) {
            is OnRefreshListener -> each.onRefresh(refresh)
            is OnLoadMoreListener -> each.onLoadMore(refresh)
        }
    }

    /**
     * getDeclaredField looks only at fields declared on SmartRefreshLayout itself; any other name
     * throws NoSuchFieldException.
     */
    private fun field(refresh: SmartRefreshLayout, name: String): Any? =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(refresh)

    @Test
    fun searchShowsHotWordsAndRecommendationsAndSearchesATypedTerm() {
        val search = route<SearchActivity>("/main/activity/search")
        // Eight grid items and exactly these three hot words, in this order, show that both loads
        // have answered.
        waitFor("hot words and recommendations") {
            grid(search).adapter?.itemCount == 8 && search.findViewById<View>(R.id.fl_content) != null &&
                texts(search.findViewById(R.id.fl_content)) == listOf("Summer picks", "Sneakers", "Flash sale")
        }
        // With no stored searches yet, the recent-search block stays hidden.
        assertFalse(search.findViewById<View>(R.id.cl_recent_search).isShown)
        val box = search.findViewById<EditText>(R.id.et_text)
        // Three spaces count as blank: the done action starts no page and adds nothing to the
        // stored list.
        box.setText("   ")
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertNull("blank input opens nothing", shadowOf(app).nextStartedActivity)
        assertEquals(listOf<String>(), SearchDbHelper.getSearchList())

        // The surrounding spaces are trimmed, so " shirt " is stored and sent as "shirt".
        box.setText(" shirt ")
        val results = started(MoreActivity::class.java) { click(search.findViewById(R.id.tv_search)) }
        assertEquals(listOf("shirt"), SearchDbHelper.getSearchList())
        // A typed term travels only as the title; collectionId stays null.
        assertEquals(listOf("shirt", null), listOf(results.getStringExtra("title"), results.getStringExtra("collectionId")))
        val more = show<MoreActivity>(results)
        waitForGoods(more, "102", "107")
        // This row shows a single text, its price, unlike the three texts of a discounted row.
        assertEquals(listOf("SAR 45.00"), texts(rows(grid(more))[0]))

        // A second search page reads the stored history, so the recent block now shows the "shirt"
        // chip.
        val again = route<SearchActivity>("/main/activity/search")
        waitFor("the recent searches") { again.findViewById<View>(R.id.fl_recent_search)?.isShown == true }
        // Tapping the chip repeats the search with the same term as title.
        val chip = started(MoreActivity::class.java) { click(again.findViewById(R.id.fl_recent_search), "shirt") }
        assertEquals("shirt", chip.getStringExtra("title"))
        click(again.findViewById(R.id.ll_clear))
        assertFalse(again.findViewById<View>(R.id.cl_recent_search).isShown)
        // Clearing hides the block and stores an empty JSON array under search_data.
        assertEquals("[]", SpUtils.getDataString("search_data", ""))

        // The hot words load again on this new page, so the test waits for them before tapping.
        waitFor("the hot words") { again.findViewById<View>(R.id.fl_content)?.let { texts(it).contains("Summer picks") } == true }
        val hot = started(MoreActivity::class.java) { click(again.findViewById(R.id.fl_content), "Summer picks") }
        // A hot word, unlike a typed term, carries its collection id as well as its text as title.
        assertEquals(listOf("c-summer", "Summer picks"), listOf(hot.getStringExtra("collectionId"), hot.getStringExtra("title")))
    }

    @Test
    fun aCollectionListSortsAndTappingTheActiveSortTurnsItOff() {
        val more = route<MoreActivity>("/main/activity/more") { withString("collectionId", "c-summer").withString("title", "Summer picks") }
        // The default order is the collection's own: 101, 106, 102.
        waitForGoods(more, "101", "106", "102")
        // A discounted row shows three texts: the discount, the price and the original price.
        assertEquals(listOf("-32%", "SAR 89.00", "SAR 129.00"), texts(rows(grid(more))[0]))
        assertTrue(more.findViewById<View>(R.id.iv_image).isShown)
        val high = more.findViewById<TextView>(R.id.tv_high_price)
        // Highest price first gives 101, 102, 106, and the chosen sort label takes the
        // color_FF6D00 colour.
        click(high)
        waitForGoods(more, "101", "102", "106")
        assertEquals(UiUtil.getColor(R.color.color_FF6D00), high.currentTextColor)
        // Lowest price gives the reverse, 106, 102, 101, and the high label returns to text_color,
        // so only one sort is marked at a time.
        click(more.findViewById(R.id.tv_low_price))
        waitForGoods(more, "106", "102", "101")
        assertEquals(UiUtil.getColor(R.color.text_color), high.currentTextColor)
        // Tapping the active sort again clears it: the default 101, 106, 102 returns and no label
        // stays marked.
        click(more.findViewById(R.id.tv_low_price))
        waitForGoods(more, "101", "106", "102")
        assertEquals(UiUtil.getColor(R.color.text_color), more.findViewById<TextView>(R.id.tv_low_price).currentTextColor)
    }

    @Test
    fun aListAddsToTheBagWithTheFlyInCardAndBuysNow() {
        val more = route<MoreActivity>("/main/activity/more") { withString("collectionId", "c-summer").withString("title", "Summer picks") }
        waitForGoods(more, "101", "106", "102")
        // The add icon on the first row, product 101, opens the option popup.
        click(rows(grid(more))[0].findViewById(R.id.iv_add_card))
        val popup = popup(more)
        pick(popup, 0, "S")
        click(popup.findViewById(R.id.btn_add_to_bag))
        // The bag holds one line: sku 10101 with amount 1.
        waitFor("the line in the bag") { cart() == listOf("10101" to 1) }
        // The fly-in card names the product and shows the chosen options joined by " / ".
        val card = more.findViewById<View>(R.id.cl_add_bag_anim)
        assertTrue(card.isShown)
        assertEquals(listOf("Linen Summer Dress", "S / Red"), listOf(text(card, R.id.tv_title), text(card, R.id.tv_size)))
        // The bag badge in the title bar counts one line.
        waitFor("the badge") { text(more.findViewById(R.id.title_layout), R.id.tv_bag_count) == "1" }

        click(rows(grid(more))[0].findViewById(R.id.iv_add_card))
        val buy = popup(more)
        pick(buy, 1, "L")
        // Buy now skips the bag, places an order at once and opens the address form.
        val order = started(EditAddressActivity::class.java) { click(buy.findViewById(R.id.btn_buy_now)) }
        // The order holds only the new 10106 line; the 10101 line already in the bag is not part
        // of it.
        assertEquals(listOf("10106" to 1) to true, lastOrder())
        // The form gets the id of the user's first order as BagApi lists them.
        assertEquals(BagApi.orders(user).getJSONObject(0).getString("orderId"), order.getStringExtra("orderId"))
    }

    @Test
    fun anEmptyListWithoutATitleShowsItsEmptyState() {
        // A collection with an empty product list is written straight into the server's
        // collections.
        server.state.list("collections").add(JSONObject(mapOf("collectionId" to "c-empty", "productIds" to listOf<String>())))
        val more = route<MoreActivity>("/main/activity/more") { withString("collectionId", "c-empty") }
        waitFor("the empty state") { more.findViewById<View>(R.id.cl_no_data_search).isShown }
        // The keyword slot of the message is empty, which leaves two spaces after "for".
        assertEquals("No results found for  Please try another keyword.", text(more.findViewById(R.id.cl_no_data_search), R.id.tv_text))
    }

    @Test
    fun pullingRefreshesAndLoadingMoreAsksForTheNextPage() {
        // Only a title is given, so the list searches; "dress" matches just 101 at first.
        val more = route<MoreActivity>("/main/activity/more") { withString("title", "dress") }
        waitForGoods(more, "101")
        // Renaming 103 makes it match on the next request.
        server.state.catalogProduct("103").put("title", "Denim Dress")
        val refresh = more.findViewById<SmartRefreshLayout>(R.id.srl_refresh)
        // Both pull directions are switched on once a page has goods.
        assertEquals("a page with goods turns the pulls on", listOf(true, true), listOf(field(refresh, "mEnableRefresh"), field(refresh, "mEnableLoadMore")))
        // A refresh fetches the first page again, which now holds 101 and 103.
        pull(refresh, "mRefreshListener")
        waitForGoods(more, "101", "103")
        // Renaming 105 makes it match, yet it does not appear: load more asks only for page 2,
        // which comes back empty, and the list keeps what it has.
        server.state.catalogProduct("105").put("title", "Running Dress")
        pull(refresh, "mLoadMoreListener")
        // Nothing is expected to change, so settle gives any reply time to land instead of waiting
        // on a condition.
        settle()
        assertEquals("page 2 is empty: the list stays", listOf("101", "103"), ids(more))
    }

    @Test
    fun aCollectionPageIsThemedAndShowsDiscountsAndSoldOutGoods() {
        // Prices are in hundredths: 7000 and 10000 show as SAR 70.00 and SAR 100.00, and 1 −
        // 7000/10000 = 0.30 shows as -30%.
        server.state.catalogProduct("107").apply { put("price", 7000); put("originalPrice", 10000) }
        val collection = route<CollectionActivity>("/main/activity/collection") { withString("collectionId", "c-new") }
        // Collection c-new arrives in the order 108, 107, 105, 104.
        waitForGoods(collection, "108", "107", "105", "104")
        val rows = rows(grid(collection))
        assertTrue("108 is sold out", rows[0].findViewById<View>(R.id.ll_sold_out).isShown)
        assertEquals(listOf("-30%", "SAR 70.00", "SAR 100.00"), texts(rows[1]))
        assertFalse(rows[1].findViewById<View>(R.id.ll_sold_out).isShown)
        // Tapping a whole row opens the detail page with that product's id as targetId.
        val detail = started(DetailActivity::class.java) { click(rows[2]) }
        assertEquals("105", detail.getStringExtra("targetId"))
    }

    @Test
    fun theSelfListAddsAProductWithColoursOnly() {
        // Opened with a plain intent instead of a route, carrying only a collectionId.
        val self = show<SelfActivity>(Intent(app, SelfActivity::class.java).putExtra("collectionId", "c-bags"))
        waitForGoods(self, "104", "106")
        click(rows(grid(self))[0].findViewById(R.id.iv_add_card))
        val popup = popup(self)
        // Only an option index is given, with no size value.
        pick(popup, 1)
        click(popup.findViewById(R.id.btn_add_to_bag))
        // The first row here is product 104, and its line is sku 10402.
        waitFor("the line in the bag") { cart() == listOf("10402" to 1) }
        // With no size, the card's size line shows the colour alone.
        assertEquals("Black", text(self.findViewById(R.id.cl_add_bag_anim), R.id.tv_size))
    }

    @Test
    fun theLocalWarehouseFiltersItsGoodsByTheChosenCategoryTab() {
        val warehouse = route<LocalWarehouseActivity>("/main/activity/local/warehouse") { withString("collectionId", "c-summer") }
        val tabs = warehouse.findViewById<TabLayout>(R.id.tl_tab)
        // The tab titles load first: six tabs, the first named Clothing.
        waitFor("the tabs") { tabs.tabCount == 6 }
        assertEquals("Clothing", tabs.getTabAt(0)!!.text)
        // idleFor moves the main looper's clock 600 ms forward and runs tasks posted with a delay
        // inside that span before the first tab's goods are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitForGoods(warehouse, "101", "102")
        // The first tab stays selected, and its goods are 101 and 102.
        assertEquals(0, tabs.selectedTabPosition)
        // Tapping the third tab narrows the goods to 106.
        click(tabs.getTabAt(2)!!.view)
        waitForGoods(warehouse, "106")
        click(tabs.getTabAt(1)!!.view)
        // The second tab has no goods, and the grid empties instead of keeping the previous tab's
        // goods.
        waitFor("no goods") { ids(warehouse).isEmpty() }
    }

    @Test
    fun anOccasionListSortsAndAddsAProductWithColoursOnly() {
        val list = route<NewActivity>("/main/activity/new") {
            // An occasion list is keyed by an int code and also given a title and an internal
            // name.
            withInt("occasionCode", 4).withString("title", "Office").withString("internalName", "office")
        }
        waitForGoods(list, "102", "103", "104")
        click(list.findViewById(R.id.tv_high_price))
        // Highest price first reverses the default 102, 103, 104.
        waitForGoods(list, "104", "103", "102")
        // The first row is now 104, so its colour-only option gives sku 10402, the same line the
        // self list adds.
        click(rows(grid(list))[0].findViewById(R.id.iv_add_card))
        val popup = popup(list)
        pick(popup, 1)
        click(popup.findViewById(R.id.btn_add_to_bag))
        waitFor("the line in the bag") { cart() == listOf("10402" to 1) }
        assertEquals("Black", text(list.findViewById(R.id.cl_add_bag_anim), R.id.tv_size))
    }
}
