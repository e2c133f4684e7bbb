/*
 * Covers several core widgets: CountDownLayout under a controlled RxJava clock, TitleLayout's
 * badge and buttons, GoodsAdapter's grid cells, FlowLayout's chips with AutoNewLineLayout
 * wrapping, and VerificationCodeView's paste handling. countDown routes the computation scheduler
 * to a TestScheduler and new-thread work to trampoline, so advancing the clock fires ticks
 * synchronously. resetRx clears these hooks after each test. Every countdown's end is counted in
 * overs.
 */
package com.bratetra.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.adapter.GoodsAdapter
import com.bratetra.core.bean.AddToCardBean
import com.bratetra.core.bean.QueryProductRecommendBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.vo.VoHotWordsBean
import com.bratetra.core.widget.AutoNewLineLayout
import com.bratetra.core.widget.CountDownLayout
import com.bratetra.core.widget.FlowLayout
import com.bratetra.core.widget.TitleLayout
import com.bratetra.core.widget.VerificationCodeView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class WidgetsTest : CoreTest() {
    private val activity by lazy { screen() }
    /**
     * A virtual clock: countdown ticks happen only when a test advances it.
     */
    private val clock = TestScheduler()
    /**
     * Counts calls to over() across every countdown created in the test.
     */
    private var overs = 0

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun countDown(theme: Int, vararg attrs: Pair<Int, String>): CountDownLayout {
        // Set before the view is built, so any computation or new-thread scheduler it obtains
        // resolves to these.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // Attribute values are strings, so the theme number is passed as text.
        val set = Robolectric.buildAttributeSet().addAttribute(R.attr.core_mTheme, "$theme")
        attrs.forEach { set.addAttribute(it.first, it.second) }
        return CountDownLayout(activity, set.build()).apply {
            setCallback(object : CountDownLayout.Callback {
                override fun over() {
                    overs++
                }
            })
        }
    }

    /**
     * Advances the virtual clock, runs posted main-thread work, and joins every text under view
     * into one string, such as 00:01:05.
     */
    private fun after(ms: Long, view: View): String {
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        return texts(view).joinToString("")
    }

    @Test
    fun theCountdownShowsPaddedTimeAndEndsOnTime() {
        val view = countDown(0)
        // 65000 ms reads 00:01:05 at once. After a further 64 s it reads 00:00:01. The next second
        // reaches 00:00:00 and fires over once, and five more seconds change nothing.
        view.start(65_000)
        assertEquals("00:01:05", after(0, view))
        assertEquals("00:01:04", after(1000, view))
        assertEquals("00:00:01", after(63_000, view))
        assertEquals(0, overs)
        assertEquals("00:00:00", after(1000, view))
        assertEquals("00:00:00", after(5000, view))
        assertEquals(1, overs)
    }

    @Test
    fun aRestartedCountdownShowsTheNewTime() {
        val view = countDown(1)
        view.start(10_000)
        // After 3 s of a 10 s run, it reads 7 s. Starting again replaces that run.
        assertEquals("00:00:07", after(3000, view))
        view.start(90_061_000)
        // 90061000 ms is 1 day, 1 hour, 1 minute and 1 second. Two seconds later that is 1 day and
        // 1:00:59, which theme 1 shows as 01d01:00:59.
        assertEquals("01d01:00:59", after(2000, view))
        val hour = view.findViewById<TextView>(R.id.tv_hour)
        assertEquals(UiUtil.getColor(R.color.color_FD450F), hour.currentTextColor)
        assertEquals(UiUtil.getColor(R.color.white), (hour.background as ColorDrawable).color)
    }

    @Test
    fun theCountdownThemesAndItsEndWithTheScreen() {
        val red = countDown(2)
        red.start(3000)
        // Theme 2 appends a fourth cell, which reads 10 and then 9 over two 100 ms steps while the
        // seconds stay at 03.
        assertEquals("00:00:03:10", after(100, red))
        assertEquals("00:00:03:9", after(100, red))
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Theme 3 with showDay true and a custom text colour has no tv_ms cell. #00AA00 read as an
        // opaque colour equals 0xFF00AA00.
        val green = countDown(3, R.attr.core_textColor to "#00AA00", R.attr.core_showDay to "true")
        green.setLifecycle(screen.get().lifecycle)
        assertNull(green.findViewById(R.id.tv_ms))
        assertEquals(0xFF00AA00.toInt(), green.findViewById<TextView>(R.id.tv_min).currentTextColor)
        green.start(5000)
        // Once the screen of its lifecycle is destroyed, the green countdown stays at 00d00:00:05
        // and never calls over. Only red's end is counted.
        screen.destroy()
        assertEquals("00d00:00:05", after(1000, green))
        after(5000, red)
        assertEquals("only the red countdown ended", 1, overs)
    }

    @Test
    fun theTitleBarBadgeAndButtons() {
        val user = signIn()
        val title = TitleLayout(activity)
        activity.setContentView(title)
        val badge = title.findViewById<TextView>(R.id.tv_bag_count)
        // resetBagCount(null) fetches the cart from the server, so the badge shows the 3 units
        // added directly to this user's cart.
        server.state.cart(user).add(JSONObject(mapOf("skuId" to "10101", "amount" to 3, "selected" to true)))
        title.resetBagCount(null)
        waitFor("the badge") { badge.visibility == View.VISIBLE }
        assertEquals("3", badge.text.toString())
        // A total of 150 is capped to 99+, and a default bean hides the badge.
        title.resetBagCount(AddToCardBean().apply { totalAmount = 150 })
        assertEquals("99+", badge.text.toString())
        title.resetBagCount(AddToCardBean())
        assertEquals(View.GONE, badge.visibility)

        val clicks = mutableListOf<String>()
        title.setCallback(object : TitleLayout.Callbcak {
            override fun onClickMenu(startTpye: Int) {
                clicks += "menu $startTpye"
            }

            override fun onClickSearch() {
                clicks += "search"
            }

            override fun onClickBag() {
                clicks += "bag"
            }
        })
        tap(title.findViewById(R.id.iv_title_search))
        // Tapping the badge reports a bag click.
        tap(title.findViewById(R.id.tv_bag_count))
        title.setIconType(1)
        // setIconType(1) is reported back as menu 1. The second menu tap comes within 0.8 s and is
        // dropped.
        tap(title.findViewById(R.id.iv_title_menu))
        tap(title.findViewById(R.id.iv_title_menu))
        assertEquals("a second tap within 0.8 s is dropped", listOf("search", "bag", "menu 1"), clicks)
        title.setSearchVisibility(false)
        title.setMenuVisibility(false)
        assertFalse(title.findViewById<View>(R.id.iv_title_search).isShown)
        assertFalse(title.findViewById<View>(R.id.iv_title_menu).isShown)
    }

    @Test
    fun theGoodsGridShowsDiscountsAndOpensTheProduct() {
        // The first product is discounted and selfManaged, while the second has equal prices. Only
        // the first shows the discount, the original price and the trends icon.
        val recommended = JSON.parseObject("""{"products":[
            {"productId":"101","pictureUrl":"${server.url()}img/101.png","currentPrice":8900,"currentPriceString":"SAR 89.00","originalPrice":12900,"originalPriceString":"SAR 129.00","selfManaged":true},
            {"productId":"102","currentPrice":4500,"currentPriceString":"SAR 45.00","originalPrice":4500,"originalPriceString":"SAR 45.00"}]}""",
            QueryProductRecommendBean::class.java)
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2) }
        activity.setContentView(list)
        val picked = mutableListOf<String?>()
        list.adapter = GoodsAdapter(VoGoodsBean.createByQueryProductRecommendBean(recommended)).apply {
            setCallback(object : GoodsAdapter.Callback {
                override fun onItemClick(vo: VoGoodsBean) {
                    picked += vo.targetId
                }
            })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("SAR 89.00", "-32%", "SAR 129.00"), texts(rows[0]))
        assertEquals(listOf("SAR 45.00"), texts(rows[1]))
        assertTrue(rows[0].findViewById<View>(R.id.iv_trends).isShown)
        assertFalse(rows[1].findViewById<View>(R.id.iv_trends).isShown)
        // Cells are 166.5 dp wide.
        assertEquals(UiUtil.dip2px(166.5f), rows[0].findViewById<View>(R.id.iv_goods_image).layoutParams.width)
        // Tapping a cell reports the product to the callback and opens its detail screen with the
        // product id.
        val detail = navigatedTo("/main/activity/detail") { tap(rows[1]) }
        assertEquals(listOf<String?>("102"), picked)
        assertEquals("102", detail.getStringExtra("targetId"))

        // An empty adapter shows a single No data row instead of an empty grid.
        list.adapter = GoodsAdapter(mutableListOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("No data"), texts(list))
    }

    @Test
    fun hotWordChipsAreReplacedAndWrapIntoLines() {
        val chips = FlowLayout(activity)
        activity.setContentView(chips, ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT))
        val words = listOf("dress", "shirt", "scarf").map { word -> VoHotWordsBean().apply { name = word; targetUrl = "fridayIn://tab?index=1" } }
        chips.setList(words)
        // Setting the same list twice still shows three chips, so setList replaces the chips
        // rather than appending to them.
        chips.setList(words)
        assertEquals(listOf("dress", "shirt", "scarf"), texts(chips))
        val picked = mutableListOf<String?>()
        chips.setCallback(object : FlowLayout.CallbaCK {
            override fun onItemClick(item: VoHotWordsBean) {
                picked += item.targetUrl
            }
        })
        // A chip takes taps on the container around its label, and reports the word's targetUrl.
        tap(textView(chips, "shirt").parent as View)
        assertEquals(listOf<String?>("fridayIn://tab?index=1"), picked)
        chips.deleteAll()
        chips.setListByString(listOf("a long recent search", "another long search"))
        val line = find(chips) { it is AutoNewLineLayout } as AutoNewLineLayout
        // Each chip is forced to 200 px by 40 px inside a layout 300 px wide, so two chips cannot
        // share a line. The second wraps to top 40, and the layout grows to 80.
        for (i in 0 until line.childCount) line.getChildAt(i).layoutParams = ViewGroup.MarginLayoutParams(200, 40)
        line.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 40), (0 until line.childCount).map { line.getChildAt(it).top })
        assertEquals(80, line.height)
    }

    @Test
    fun aPastedCodeIsPassedOnWithoutShowingTheKeyboard() {
        val code = VerificationCodeView(activity)
        activity.setContentView(code)
        val codes = mutableListOf<String>()
        code.setCallback(object : VerificationCodeView.Callback {
            override fun onComplete(code: String) {
                codes += code
            }
        })
        // Setting all four digits at once, as a paste does, reports the code straight away, and
        // the soft keyboard stays hidden.
        code.findViewById<EditText>(R.id.et_input).setText("4821")
        assertEquals(listOf("4821"), codes)
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
