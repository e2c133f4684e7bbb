/*
 * Covers the product page, opened by route with a targetId and treated as ready once the sales
 * quantity shows. Tests pick colours by list position and sizes by text. Some first edit the
 * product loaded in the view model to create a case. They check prices, stock, measurements, the
 * gallery position, the popups, the size guide, the image viewer, sharing, the bag, buy-now and
 * flash-sale limits against the server's catalogue, cart and orders. MessageEvents are collected
 * into events only after a test registers this class with EventBus.
 */
package com.bratetra.main.browse

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.event.MainEvent
import com.bratetra.core.model.HistoryDbHelper
import com.bratetra.main.R
import com.bratetra.main.activity.DetailActivity
import com.bratetra.main.activity.EditAddressActivity
import com.bratetra.main.activity.FlashSaleActivity
import com.bratetra.main.activity.ImageActivity
import com.bratetra.main.activity.MainActivity
import com.bratetra.main.activity.PlaceOrderActivity
import com.bratetra.main.activity.SizeGuideActivity
import com.github.chrisbanes.photoview.PhotoView
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class DetailTest : BrowseTest() {
    /**
     * Holds every MessageEvent in arrival order, but only while this test object is registered
     * with EventBus.
     */
    private val events = mutableListOf<MessageEvent>()

    /**
     * The default thread mode delivers on the posting thread, so an event is in the list as soon
     * as it has been posted.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        events += event
    }

    /** The product page as its route opens it, once the product is shown. */
    private fun open(productId: String, extras: com.alibaba.android.arouter.facade.Postcard.() -> com.alibaba.android.arouter.facade.Postcard = { this }): DetailActivity {
        // The caller's extras are applied after targetId, so they can add to it or replace it.
        val page = route<DetailActivity>("/main/activity/detail") { withString("targetId", productId).extras() }
        // The view is looked up null-safely because it may not exist until the page's layout is in
        // place.
        waitFor("the product") { page.findViewById<View>(R.id.tv_sales_quantity)?.isShown == true }
        return page
    }

    private fun DetailActivity.text(id: Int) = text(window.decorView, id)

    private fun DetailActivity.shown(id: Int) = shown(window.decorView, id)

    /**
     * Clicks the colour row at this adapter position. The !! fails the test if that row is not
     * laid out.
     */
    private fun DetailActivity.color(index: Int) =
        click(findViewById<RecyclerView>(R.id.rv_color).findViewHolderForAdapterPosition(index)!!.itemView)

    private fun DetailActivity.size(value: String) = click(findViewById(R.id.sfl_size), value)

    /** A finger's tap: unlike performClick, a view that is not clickable takes none. */
    private fun tap(view: View) {
        // Both events share one down time, as a single gesture does. The up comes 50 ms later,
        // well short of a long press.
        val time = SystemClock.uptimeMillis()
        // The point (1, 1) lies inside the view's top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProductPageShowsThePickedSkusPriceStockAndMeasurementsAndIsRecorded() {
        val page = open("101")
        assertEquals(listOf("Linen Summer Dress", "SAR 89.00", "SAR 129.00", "-32%", "2", "12", "Please select"),
            listOf(R.id.tv_title, R.id.tv_current_price, R.id.tv_original_price, R.id.tv_discount, R.id.tv_banner_size,
                R.id.tv_sales_quantity, R.id.tv_color_value).map { page.text(it) })
        assertFalse(page.shown(R.id.tv_inventory))
        // Opening the page is expected to record its product id in the browsing history.
        assertTrue(HistoryDbHelper.getGoodsList().contains("101"))
        waitFor("the recommendations") { page.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount == 3 }

        val banner = page.findViewById<Banner<*, *>>(R.id.banner)
        page.color(1)
        assertEquals("the gallery moves to Blue's picture", 2, banner.currentItem)
        page.color(0)
        assertEquals(1, banner.currentItem)
        page.size("M")
        // With Red and M picked, the colour, size and stock texts follow that SKU.
        assertEquals(listOf("Red", "M", "Only 2 left"), listOf(R.id.tv_color_value, R.id.tv_size_value, R.id.tv_inventory).map { page.text(it) })
        assertEquals("Bust:90 cm, Length:92 cm", page.text(R.id.tv_size_text))
        assertEquals("Measured at: Bust/Length", page.text(R.id.tv_size_tip))
        // Clearing the stock of the Red / L SKU on the loaded product lets the next pick test a
        // SKU without a stock figure, with no change on the server.
        page.viewModel.queryProductBean.value!!.skus!!.first { it.showSkuPropValues == "Red / L" }.inventory = null
        page.size("L")
        assertFalse("no stock line for a SKU without one", page.shown(R.id.tv_inventory))
    }

    @Test
    fun aColourOffersOnlyItsSizes() {
        val page = open("101")
        val product = page.viewModel.queryProductBean.value!!
        // Dropping Blue's S and M SKUs leaves L as the only one of these sizes that Blue can take.
        product.skus = product.skus!!.filter { it.showSkuPropValues != "Blue / S" && it.showSkuPropValues != "Blue / M" }
        page.color(0)
        page.size("M")
        page.color(1)
        // M was chosen under Red, so picking Blue must clear it.
        assertEquals("a size the colour lacks is dropped", "Please select", page.text(R.id.tv_size_value))
        page.size("S")
        // S has no Blue SKU, so tapping it leaves the size unchosen.
        assertEquals("Please select", page.text(R.id.tv_size_value))
        page.size("L")
        // Blue / L still exists, with 9 in stock.
        assertEquals(listOf("L", "Only 9 left"), listOf(page.text(R.id.tv_size_value), page.text(R.id.tv_inventory)))
    }

    @Test
    fun thePopupsTheSizeGuideAndTheImageViewerOpenFromThePage() {
        val page = open("101")
        click(page.findViewById(R.id.ll_fast_delivery))
        assertTrue(texts(popup(page)).containsAll(listOf("Riyadh, Jeddah, Dammam", "2-4 working days")))
        // popup() returns the last popup that is shown, so each popup is dismissed before the next
        // one opens.
        popup(page).dismiss()
        click(page.findViewById(R.id.cl_description))
        assertTrue(texts(popup(page)).containsAll(listOf("Material", "Cotton", "Care", "Machine wash")))
        popup(page).dismiss()
        // Lets the dismissal finish before the third popup is opened.
        shadowOf(Looper.getMainLooper()).idle()
        click(page.findViewById(R.id.cl_buy_with_confidence))
        assertTrue(popup(page).findViewById<View>(R.id.iv_close).isShown)

        // started empties the queue of started activities first, so the intent it returns is the
        // one this click started.
        val guide = show<SizeGuideActivity>(started(SizeGuideActivity::class.java) { click(page.findViewById(R.id.ll_size)) })
        val table = guide.findViewById<RecyclerView>(R.id.rv_content)
        waitFor("the size table") { rows(table).size == 5 }
        assertEquals(listOf("Bust", "Length"), texts(rows(table)[0]))
        // Two measurement names plus the blank head of the size column give three children.
        assertEquals("the size column's head is blank", 3, rows(table)[0].findViewById<android.view.ViewGroup>(R.id.rv_list).childCount)
        assertEquals(listOf("M", "90", "92"), texts(rows(table)[2]))
        click(guide.findViewById(R.id.btn_in))
        // btn_in switches to inches: 90 cm / 2.54 ≈ 35.43 and 92 cm / 2.54 ≈ 36.22 are shown to
        // one decimal place.
        assertEquals(listOf("M", "35.4", "36.2"), texts(rows(table)[2]))
        click(guide.findViewById(R.id.tv_tab_right))
        // The right tab hides the table and shows the picture in its place.
        assertFalse(table.isShown)
        assertTrue(shown(guide.window.decorView, R.id.iv_table))

        val banner = page.findViewById<Banner<*, *>>(R.id.banner)
        // Banner wraps a ViewPager2, whose first child is its inner RecyclerView. The holder for
        // the current item is found there by adapter position.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        val image = started(ImageActivity::class.java) { click(pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView) }
        // The viewer gets all of the product's full-size picture URLs as a JSON string and starts
        // at position 0.
        assertEquals(listOf(JSON.toJSONString(page.viewModel.queryProductBean.value!!.originalPictureUrls), 0),
            listOf(image.getStringExtra("data"), image.getIntExtra("position", -1)))
        val viewer = show<ImageActivity>(image)
        assertEquals("1/2", text(viewer.window.decorView, R.id.tv_pager_indicator))
        val pager = viewer.findViewById<ViewPager>(R.id.vp_content)
        // Moving the pager forward by one page moves the indicator from 1/2 to 2/2.
        pager.currentItem = pager.currentItem + 1
        assertEquals("2/2", text(viewer.window.decorView, R.id.tv_pager_indicator))
        assertEquals(2f, (all(pager).first { it is PhotoView } as PhotoView).maximumScale)
        click(viewer.findViewById(R.id.iv_close))
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun shareOffersTheProductsLink() {
        val page = open("101")
        click(page.findViewById(R.id.iv_share))
        val share = popup(page)
        val link = page.viewModel.queryProductBean.value!!.shareUrl
        assertEquals(link, text(share, R.id.tv_share_url))
        click(share.findViewById(R.id.ll_more))
        val sent = shadowOf(app).nextStartedActivity
        // The share may go out wrapped in a chooser whose EXTRA_INTENT holds the real intent.
        // Otherwise the started intent carries the text itself.
        assertEquals(link, (sent.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: sent).getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun addingToTheBagFliesToTheBagAndBuyNowOrdersThePickedSku() {
        val page = open("101")
        page.color(0)
        page.size("S")
        click(page.findViewById(R.id.btn_add_to_bag))
        // The cart is read from the server's state, so the wait ends once the add request has been
        // handled there.
        waitFor("the line in the bag") { cart() == listOf("10101" to 1) }
        waitFor("the badge") { page.text(R.id.tv_bag_count) == "1" }
        assertTrue("the picture flies to the bag", shadowOf(page.findViewById<View>(R.id.iv_image_anim)).animations.isNotEmpty())

        // Buy-now with Red / S picked is expected to place a one-piece buy-now order and open the
        // address editor with from = 0.
        val address = started(EditAddressActivity::class.java) { click(page.findViewById(R.id.btn_buy_now)) }
        assertEquals(listOf("10101" to 1) to true, lastOrder())
        assertEquals(0, address.getIntExtra("from", -1))

        // With consignee details saved, the second buy-now is expected to reach the order screen
        // instead of the address editor.
        SpUtils.saveDataString("place_order_info", JSONObject(mapOf("consigneeName" to "Sara", "consigneeMobile" to "501234567",
            "city" to "Riyadh", "detailAddress" to "King Fahd Road 1", "consigneeEmail" to "sara@example.com")).toJSONString())
        val other = open("105")
        // Nothing is picked on product 105, so buy-now opens the SKU popup. Size 42 plus one tap
        // on iv_add gives an amount of 2 in the order.
        click(other.findViewById(R.id.btn_buy_now))
        val popup = popup(other)
        click(popup.findViewById(R.id.sfl_size), "42")
        click(popup.findViewById(R.id.iv_add))
        val order = started(PlaceOrderActivity::class.java) { click(popup.findViewById(R.id.btn_buy_now)) }
        assertEquals(listOf("10503" to 2) to true, lastOrder())
        // The order screen receives the id of the shopper's newest order.
        assertEquals(com.bratetra.server.BagApi.orders(user).getJSONObject(0).getString("orderId"), order.getStringExtra("orderId"))
    }

    @Test
    fun aProductWithColoursOnlyIsPickedAndAdded() {
        val page = open("104")
        page.color(1)
        assertEquals(listOf("Black", "Only 6 left"), listOf(page.text(R.id.tv_color_value), page.text(R.id.tv_inventory)))
        click(page.findViewById(R.id.btn_add_to_bag))
        waitFor("the line in the bag") { cart() == listOf("10402" to 1) }
    }

    @Test
    fun aSoldOutProductGreysAddToBagHidesBuyNowAndFindsSimilarGoods() {
        // This is the only test that registers, so events stays empty in every other test.
        EventBus.getDefault().register(this)
        val page = open("108")
        assertEquals("Sold out", page.text(R.id.btn_add_to_bag))
        assertFalse(page.shown(R.id.btn_buy_now))
        // A touch is used so that the check is whether the greyed button reacts to a finger at
        // all.
        tap(page.findViewById(R.id.btn_add_to_bag))
        assertFalse("no popup", all(page.window.decorView).any { it is com.lxj.xpopup.core.BasePopupView })
        // Find-similar is expected to start MainActivity and to post exactly one MainEvent whose
        // data holds the product's three category levels.
        started(MainActivity::class.java) { click(page.findViewById(R.id.btn_find_simlar)) }
        assertEquals(JSONObject(mapOf("firstLevelId" to "1", "secondLevelId" to "12", "thirdLevelId" to "1201")),
            JSONObject.parseObject(events.filterIsInstance<MainEvent>().single().data))
    }

    @Test
    fun aFlashSaleItemShowsItsCountdownAndRefusesASecondPiece() {
        // A scarf SKU already sits in the server's cart. The add below uses another colour, yet
        // the cart must keep its single line.
        server.state.cart(user).add(JSONObject(mapOf("skuId" to "10601", "amount" to 1, "selected" to true)))
        val page = open("106")
        assertTrue(page.shown(R.id.cl_flash_sale))
        page.color(1)
        click(page.findViewById(R.id.btn_add_to_bag))
        assertTrue(ShadowToast.showedToast("Flash sale items are limited to one piece"))
        assertEquals(1, cart().size)
        started(FlashSaleActivity::class.java) { click(page.findViewById(R.id.ll_flash_sale)) }
    }

    @Test
    fun theProductStillShowsWhenTheRecommendationsFail() {
        // One outage on the recommendations request. The product's own details must still load.
        server.outages["/api/queryProductRecommend"] = 1
        val page = open("102")
        assertEquals(listOf("Cotton Shirt", "SAR 45.00"), listOf(page.text(R.id.tv_title), page.text(R.id.tv_current_price)))
        assertEquals("the header and the empty view", 2, page.findViewById<RecyclerView>(R.id.rv_content).adapter!!.itemCount)
    }
}
