/*
 * Drives the full and simple add-to-bag popups on a plain screen, using products fetched through
 * CoreTest.product. It checks titles, prices, the stock line, colour and size pickers, quantity
 * caps, refusals and the callbacks that fire. Each popup is attached with XPopup, and the main
 * looper is idled before the test reads any views. Every interaction goes through CoreTest.tap, so
 * a view that is not clickable takes nothing. Most tests record callback calls as strings in
 * picks. Two tests wire the callback to CoreViewModel.addToCart instead, and then check the
 * server-side result: the cart and badge, or a refusal toast.
 */
package com.bratetra.core

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.viewmodel.CoreViewModel
import com.bratetra.core.widget.AddBagPopup
import com.bratetra.core.widget.SimpleAddBagPopup
import com.bratetra.core.widget.TitleLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AddBagPopupTest : CoreTest() {
    /**
     * JUnit makes a new instance for each test, so every test opens its own screen the first time
     * it touches activity.
     */
    private val activity by lazy { screen() }
    /**
     * Holds one string per callback call, in call order, as "bag <skuId> x<count>" or "buy <skuId>
     * x<count>". It stays empty when a popup refuses a pick.
     */
    private val picks = mutableListOf<String>()

    /**
     * Implements both popups' Callback interfaces, so the same recorder serves AddBagPopup and
     * SimpleAddBagPopup.
     */
    private val callback = object : AddBagPopup.Callback, SimpleAddBagPopup.Callback {
        override fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int) {
            picks += "bag ${skusBean.skuId} x$count"
        }

        override fun onClickBuyNew(skusBean: QueryProductBean.SkusBean, count: Int) {
            picks += "buy ${skusBean.skuId} x$count"
        }
    }

    /**
     * Idling the main looper after show runs the popup's posted attach and layout work, so its
     * views exist and can be tapped synchronously.
     */
    private fun show(popup: BasePopupView): BasePopupView {
        XPopup.Builder(activity).asCustom(popup).show()
        shadowOf(Looper.getMainLooper()).idle()
        return popup
    }

    /**
     * A full popup wired to the recorder, for tests that only check what the popup passes on.
     */
    private fun full(product: QueryProductBean) = show(AddBagPopup(activity).setData(product).setCallback(callback))

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BasePopupView.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun BasePopupView.click(id: Int) = tap(findViewById(id))

    /**
     * Taps the colour cell at adapter position index. The !! fails the test if that row has not
     * been laid out.
     */
    private fun BasePopupView.color(index: Int) = tap(findViewById<RecyclerView>(R.id.rv_color).findViewHolderForAdapterPosition(index)!!.itemView)

    /**
     * Taps the container of the size chip whose text is exactly value. If no such chip exists,
     * find returns null and the cast to TextView throws, which fails the test.
     */
    private fun BasePopupView.size(value: String) = tap(textView(findViewById(R.id.sfl_size), value).parent as View)

    /**
     * Reads the chip label's colour, so a test can tell an offered size from an unavailable one
     * without knowing the actual colours.
     */
    private fun BasePopupView.sizeColor(value: String) = textView(findViewById(R.id.sfl_size), value).currentTextColor

    @Test
    fun pickedColourAndSizeGoIntoTheBagAndTheBadgeFollows() {
        // Gives the app a user token, so addToCart reaches this user's cart on the server.
        val user = signIn()
        val title = TitleLayout(activity)
        activity.setContentView(title)
        val viewModel = ViewModelProvider(activity)[CoreViewModel::class.java]
        // The badge changes only through this observer, which passes each addToCardBean value to
        // resetBagCount.
        viewModel.addToCardBean.observe(activity) { title.resetBagCount(it) }
        val popup = show(AddBagPopup(activity).setData(product("101")).setCallback(object : AddBagPopup.Callback {
            override fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int) {
                viewModel.addToCart(skusBean.skuId, count)
            }
        }))
        assertEquals("Linen Summer Dress", popup.text(R.id.tv_title))
        assertEquals(listOf("SAR 89.00", "SAR 129.00", "-32%"),
            listOf(popup.text(R.id.tv_current_price), popup.text(R.id.tv_original_price), popup.text(R.id.tv_discount)))
        assertEquals(2, popup.findViewById<RecyclerView>(R.id.rv_images).adapter!!.itemCount)
        // No size is picked yet, so the stock line stays hidden.
        assertFalse(popup.shown(R.id.tv_inventory))

        popup.color(0)
        popup.size("M")
        assertEquals("Red", popup.text(R.id.tv_color_value))
        assertEquals("M", popup.text(R.id.tv_size_value))
        assertEquals("Only 2 left", popup.text(R.id.tv_inventory))
        // The count starts at 1 and the stock is 2. The first plus tap reaches 2, and the next two
        // are ignored.
        repeat(3) { popup.click(R.id.iv_add) }
        assertEquals("the stock caps the quantity", "2", popup.text(R.id.tv_count))
        popup.click(R.id.btn_add_to_bag)

        // A popup with no parent has been detached, which shows that a successful add dismisses
        // it.
        assertNull("the popup closes", popup.parent)
        // The badge is filled after the asynchronous cart call, hence waitFor rather than a direct
        // assert.
        waitFor("the badge") { title.findViewById<TextView>(R.id.tv_bag_count).visibility == View.VISIBLE }
        assertEquals("2", title.findViewById<TextView>(R.id.tv_bag_count).text.toString())
        // The server cart holds sku 10102 with amount 2, the capped count rather than the three
        // taps.
        val line = server.state.cart(user).getJSONObject(0)
        assertEquals(listOf("10102", 2), listOf(line.getString("skuId"), line.getIntValue("amount")))
    }

    @Test
    fun aMissingPickIsRefusedWithItsToast() {
        val popup = full(product("101"))
        // With nothing picked, add to bag shows both the colour toast and the size toast.
        popup.click(R.id.btn_add_to_bag)
        assertTrue(ShadowToast.showedToast("Please select a colour"))
        assertTrue(ShadowToast.showedToast("Please select a size"))
        popup.color(1)
        // With only a colour picked, buy now is still refused. Nothing reaches the callback and
        // the popup stays open.
        popup.click(R.id.btn_buy_now)
        assertEquals(listOf<String>(), picks)
        assertTrue(popup.isAttachedToWindow)
    }

    @Test
    fun aColourOffersOnlyTheSizesOfItsSkus() {
        val product = product("102")
        // Keeping only these two skus leaves each colour with exactly one size. Colour index 1
        // offers only XL, and index 0 offers only M.
        product.skus = product.skus!!.filter { it.showSkuPropValues == "White / M" || it.showSkuPropValues == "Black / XL" }
        val popup = full(product)
        popup.color(1)
        // The two labels differ in colour, which marks one size as unavailable for the picked
        // colour.
        assertTrue(popup.sizeColor("M") != popup.sizeColor("XL"))
        popup.size("M")
        // Tapping the unavailable M leaves the size unpicked.
        assertEquals("Please select", popup.text(R.id.tv_size_value))
        popup.size("XL")
        assertEquals("Only 1 left", popup.text(R.id.tv_inventory))
        // The XL stock is 1, so this plus tap is capped and the count stays at 1.
        popup.click(R.id.iv_add)
        assertEquals("1", popup.text(R.id.tv_count))
        // Switching to colour index 0 drops XL, which that colour lacks, so the size must be
        // picked again.
        popup.color(0)
        assertEquals("a size the colour lacks is dropped", "Please select", popup.text(R.id.tv_size_value))
        popup.size("M")
        popup.click(R.id.btn_buy_now)
        // Buy now passes sku 10201 with count 1.
        assertEquals(listOf("buy 10201 x1"), picks)
    }

    @Test
    fun anOutOfStockSizeIsRefusedByTheShop() {
        signIn()
        val viewModel = ViewModelProvider(activity)[CoreViewModel::class.java]
        // Product 103 has a single colour, which the popup preselects. Its L size shows a stock of
        // 0, yet the add is still sent. The refusal comes back as a toast, and addToCardBean stays
        // unset.
        val popup = show(AddBagPopup(activity).setData(product("103")).setCallback(object : AddBagPopup.Callback {
            override fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int) {
                viewModel.addToCart(skusBean.skuId, count)
            }
        }))
        assertEquals("the only colour is picked", "Blue", popup.text(R.id.tv_color_value))
        popup.size("L")
        assertEquals("Only 0 left", popup.text(R.id.tv_inventory))
        popup.click(R.id.btn_add_to_bag)
        waitFor("the refusal") { ShadowToast.showedToast("Not enough stock") }
        assertNull(viewModel.addToCardBean.value)
    }

    @Test
    fun theStockLineFollowsThePickedSku() {
        val product = product("101")
        // Clearing the inventory of Red / L shows that the stock line hides when the picked sku
        // has no inventory value, while Red / S shows its 5.
        product.skus!!.first { it.showSkuPropValues == "Red / L" }.inventory = null
        val popup = full(product)
        popup.color(0)
        popup.size("S")
        assertEquals("Only 5 left", popup.text(R.id.tv_inventory))
        popup.size("L")
        assertFalse(popup.shown(R.id.tv_inventory))
    }

    @Test
    fun aProductWithColoursOnlyCanBeAdded() {
        // Product 104 has colours and no sizes, so a colour alone completes the pick. The full
        // popup adds 10402 after colour index 1. The simple popup adds 10401 after colour index 0.
        // Both use the default count of 1.
        val full = full(product("104"))
        full.color(1)
        assertEquals("Only 6 left", full.text(R.id.tv_inventory))
        full.click(R.id.btn_add_to_bag)
        val simple = show(SimpleAddBagPopup(activity).setData(product("104")).setCallback(callback))
        simple.color(0)
        simple.click(R.id.btn_add_to_bag)
        assertEquals(listOf("bag 10402 x1", "bag 10401 x1"), picks)
    }

    @Test
    fun aFlashSaleAllowsOnePieceWhilePurchaseIsAllowed() {
        val product = product("106").apply {
            inActivity = true
            activityDescription = "Flash sale"
        }
        val popup = full(product)
        // Setting inActivity shows the flash panel.
        assertTrue(popup.shown(R.id.cl_flash))
        popup.color(0)
        popup.click(R.id.iv_add)
        // Raising the count to 2 makes add to bag refuse with the one-piece toast.
        popup.click(R.id.btn_add_to_bag)
        assertTrue(ShadowToast.showedToast("Flash sale items are limited to one piece"))
        popup.click(R.id.iv_subtract)
        // After the count is lowered back to 1, a cleared allowPurchase blocks the add. Only the
        // add after it is set again reaches picks.
        product.allowPurchase = false
        popup.click(R.id.btn_add_to_bag)
        product.allowPurchase = true
        popup.click(R.id.btn_add_to_bag)
        assertEquals(listOf("bag 10601 x1"), picks)
    }

    @Test
    fun theSizeTipShowsTheMeasurementsOfThePickedSize() {
        val product = product("107").apply {
            sizeChart = QueryProductBean.SizeChartBean().apply {
                measurementPoints = listOf("Chest", "Length")
                // Each cmV2 row is a size label followed by one value per measurement point.
                // Picking 6Y pairs Chest with 33 and Length with 50, and each value gets a cm
                // suffix.
                items = QueryProductBean.SizeChartBean.ItemsBean().apply { cmV2 = listOf(listOf("4Y", "30", "45"), listOf("6Y", "33", "50")) }
            }
        }
        val popup = full(product)
        popup.size("6Y")
        assertEquals("Chest:33 cm, Length:50 cm", popup.text(R.id.tv_size_text))
        // The size guide opens by route and receives the chart in its dataJson extra.
        val guide = navigatedTo("/main/activity/size/guide") { popup.click(R.id.tv_jump_size) }
        assertTrue(guide.getStringExtra("dataJson")!!.contains("Chest"))
    }

    @Test
    fun theSimplePopupOpensTheProductAndHidesBuyNowWhenDisabled() {
        // With buyNowEnable false, buy now is hidden. tv_detail opens the product by its id, and
        // two plus taps reach the size 42 stock of 2.
        val product = product("105").apply { buyNowEnable = false }
        val popup = show(SimpleAddBagPopup(activity).setData(product).setCallback(callback))
        assertFalse(popup.shown(R.id.btn_buy_now))
        val detail = navigatedTo("/main/activity/detail") { popup.click(R.id.tv_detail) }
        assertEquals("105", detail.getStringExtra("targetId"))
        popup.size("42")
        assertEquals("Only 2 left", popup.text(R.id.tv_inventory))
        popup.click(R.id.iv_add)
        popup.click(R.id.iv_add)
        assertEquals("2", popup.text(R.id.tv_count))
        popup.click(R.id.btn_add_to_bag)
        assertEquals(listOf("bag 10503 x2"), picks)
    }
}
