/*
 * Shows a bottom sheet for changing one bag line's color, size and amount, then reports the
 * original line and an edited copy to a Callback. Callers run setData and setCallback before the
 * popup is created. onCreate binds the views and listeners, and it renders only when a bag line
 * was set. The color grid and the size layout feed one shared selection, checkedColor and
 * checkedSize. After each pick, resetCheckData rebuilds the size and color lists that can be
 * reached, finds the matching sku, and writes it into newBagGoods before resetView repaints. The
 * update button sends both beans to the callback only once a full sku match exists.
 */
package com.bratetra.bag.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.bag.R
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.BagBean
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.widget.SizeFlowLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * describe：修改购物车 弹窗
 */
class BagPopup(context: Context) : BottomPopupView(context) {

    private val TAG = "BagPopup"

    /**
     * Bound in findViewById, which onCreate runs before initListener. Touching any of these views
     * earlier throws.
     */
    lateinit var tv_inventory: TextView
    lateinit var tv_money: TextView
    lateinit var iv_goods_image: ImageView
    lateinit var iv_close: ImageView
    lateinit var tv_title: TextView
    lateinit var tv_color_value: TextView
    lateinit var tv_size_value: TextView
    lateinit var iv_subtract: ImageView
    lateinit var iv_add: ImageView
    lateinit var tv_count: TextView
    lateinit var btn_add_to_bag: Button
    lateinit var ll_size_chart: LinearLayout
    lateinit var rv_color: RecyclerView
    lateinit var sfl_size: SizeFlowLayout

    //已选颜色
    private var checkedColor: String? = null
    //已选规格
    private var checkedSize: String? = null

    private var callback: Callback? = null

    /**
     * The bag line as it was passed in. The popup never writes to it, so the callback can compare
     * it with newBagGoods.
     */
    var voBagGoods: BagBean.SkuBean? = null
    /**
     * Editable copy of voBagGoods. Amount changes and sku matches are written here.
     */
    var newBagGoods: BagBean.SkuBean? = null
    var queryProductBean: QueryProductBean? = null
    /**
     * The product sku whose color and size both equal the current selection. It is null while
     * either part is unmatched, and the update button refuses to proceed then.
     */
    var checkedSkuBean: QueryProductBean.SkusBean? = null

    //颜色集合
    private var colorList = mutableListOf<String>()
    //规格集合
    private var sizeList = mutableListOf<String>()

    var colorAdapter: BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>? = null

    fun setCallback(callback: Callback): BagPopup {
        this.callback = callback
        return this
    }

    /**
     * Copies each field by hand into a new SkuBean. Later amount and skuId edits then change only
     * newBagGoods and leave the caller's bean as it was.
     */
    fun setData(voBagGoods: BagBean.SkuBean, bean: QueryProductBean): BagPopup {
        this.voBagGoods = voBagGoods
        queryProductBean = bean
        val skuBean = BagBean.SkuBean();
        skuBean.skuId = voBagGoods.skuId
        skuBean.amount = voBagGoods.amount
        skuBean.productId = voBagGoods.productId
        skuBean.title = voBagGoods.title
        skuBean.thumbnailUrl = voBagGoods.thumbnailUrl
        skuBean.originalPrice = voBagGoods.originalPrice
        skuBean.originalPriceString = voBagGoods.originalPriceString
        skuBean.currentPrice = voBagGoods.currentPrice
        skuBean.currentPriceString = voBagGoods.currentPriceString
        skuBean.currencyCode = voBagGoods.currencyCode
        skuBean.skuPropValues = voBagGoods.skuPropValues
        skuBean.showSkuPropValues = voBagGoods.showSkuPropValues
        skuBean.inventory = voBagGoods.inventory
        skuBean.pictureUrls = voBagGoods.pictureUrls
        skuBean.inActivity = voBagGoods.inActivity
        skuBean.countdownMSec = voBagGoods.countdownMSec
        skuBean.activityDescription = voBagGoods.activityDescription
        skuBean.selected = voBagGoods.selected
        newBagGoods = skuBean
        return this
    }

    interface Callback {
        fun onUpdate(voBagGoods: BagBean.SkuBean, newVoBagGoods: BagBean.SkuBean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.bag_popup_bag
    }

    override fun onCreate() {
        super.onCreate()
        findViewById()
        initListener()
        // With no bag line set, the popup shows its bare layout and has no selection or sku lists.
        voBagGoods?.let {
            initData(it)
            initView()
        }
    }

    /**
     * Splits showSkuPropValues on "/" into color and size. "Black / M" becomes "Black" and "M". A
     * value without a slash gives an empty size, and a null value gives empty strings for both.
     * The selection must be set before resetCheckData matches it against the skus.
     */
    private fun initData(it: BagBean.SkuBean) {
        var colors = it.showSkuPropValues?.split("/")
        val color = colors?.get(0) ?: ""
        var size: String = colors?.getOrNull(1) ?: ""
        checkedColor = color.trim();
        checkedSize = size.trim();
        resetCheckData()
        resetView(voBagGoods = it)
    }

    private fun initView() {
        initColorView()
        initSizeView()
    }

    private fun initListener() {
        iv_close.setOnClickListener(clickListener)
        ll_size_chart.setOnClickListener(clickListener)
        iv_subtract.setOnClickListener(clickListener)
        iv_add.setOnClickListener(clickListener)
        btn_add_to_bag.setOnClickListener(clickListener)
    }

    private var clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.ll_size_chart -> {
                // A click is dropped whenever AntiShakeUtils.isInvalidClick reports it invalid.
                val isInvalidClick = AntiShakeUtils.isInvalidClick(v)
                if (isInvalidClick) {
                    return@OnClickListener
                }
                // Passes the size chart and help pictures to the size guide route as fastjson
                // strings, then closes the popup.
                val json: String =
                    JSONObject.toJSONString(queryProductBean?.sizeChart)
                val helpPictures: String =
                    JSONObject.toJSONString(queryProductBean?.helpPictures)
                ARouter.getInstance()
                    .build("/main/activity/size/guide")
                    .withString("dataJson", json)
                    .withString("helpPictures", helpPictures)
                    .navigation()
                dismiss()
            }
            R.id.iv_subtract -> {
                newBagGoods?.let { bagBean ->
                    when {
                        // At amount 1, the decrement happens only after the delete confirmation.
                        // Confirming leaves amount 0 on the copy, and that value then reaches the
                        // callback on update.
                        bagBean.amount == 1 -> {
                            XPopup.Builder(this@BagPopup.context)
                                .asConfirm(null, context.getString(R.string.bag_popup_detele_tip), context.getString(R.string.bag_popup_cancel1), context.getString(R.string.bag_delete), object : OnConfirmListener {
                                    override fun onConfirm() {
                                        bagBean.amount--
                                        resetView(bagBean)
                                    }
                                }, null, false, R.layout.bag_popup_center_confirm).show()
                        }
                        // This branch is reached only for amounts above 1, because 1 is handled
                        // above. An amount of 0 stays unchanged.
                        bagBean.amount > 0 -> {
                            bagBean.amount--
                            resetView(bagBean)
                        }
                    }
                }
            }
            R.id.iv_add -> {
                newBagGoods?.let {
                    // resetView greys out and unclicks the add button once amount reaches the
                    // parsed inventory.
                    it.amount++
                    resetView(it)
                }
            }
            R.id.btn_update_now -> {

                val isInvalidClick = AntiShakeUtils.isInvalidClick(v)
                if (isInvalidClick) {
                    return@OnClickListener
                }

                // A sku must match both the chosen color and the chosen size, otherwise a toast is
                // shown and the popup stays open.
                if (checkedSkuBean == null){
                    UiUtil.showToast(context, R.string.add_to_bag_tip)
                    return@OnClickListener
                }

                callback?.let {
                    if (voBagGoods != null && newBagGoods != null) {
                        it.onUpdate(voBagGoods!!, newBagGoods!!)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * The parameter shadows the voBagGoods property, and callers pass newBagGoods here. For
     * example, with inventory "3" and amount 3, the add button is greyed and made unclickable.
     * When inventory is null or blank, the button keeps whatever state it had.
     */
    fun resetView(voBagGoods: BagBean.SkuBean?) {
        val total = voBagGoods?.inventory
        if (total!=null && total.isNotBlank()){
            val inventory: Int = total.toInt()
            if (voBagGoods!!.amount >= inventory) {
                iv_add.setImageResource(R.mipmap.bag_add_gray1)
                iv_add.isClickable = false
            } else {
                iv_add.setImageResource(R.mipmap.bag_add)
                iv_add.isClickable = true
            }
        }

        // The title and price come from the matched sku when there is one, and otherwise from the
        // passed bag line.
        tv_title.text = if (checkedSkuBean == null) voBagGoods?.title else checkedSkuBean?.title
        tv_money.text = if (checkedSkuBean == null) voBagGoods?.currentPriceString
                else checkedSkuBean?.currentPriceString
        if (checkedSkuBean == null){
            tv_inventory.visibility = View.GONE
        }else{
            // A matched sku with blank inventory leaves the label's earlier visibility and text
            // untouched.
            if ( !checkedSkuBean?.inventory.isNullOrBlank()) {
                tv_inventory.visibility = View.VISIBLE
                val format = String.format(context.getString(R.string.main_only_piece1), checkedSkuBean?.inventory)
                tv_inventory.text = format
            }
        }

        voBagGoods?.let {
            ImageLoad.load(context, voBagGoods.thumbnailUrl, iv_goods_image)
            tv_count.text = it.amount.toString() + ""
            tv_color_value.text = checkedColor
            tv_size_value.text = checkedSize

        }
        // An empty color or size is shown as the "please select" prompt in the highlight color
        // rather than as blank text.
        if (!TextUtils.isEmpty(checkedColor)) {
            tv_color_value.setTextColor(UiUtil.getColor(R.color.color_242424))
            tv_color_value.text = checkedColor
        } else {
            tv_color_value.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tv_color_value.text = context.getString(R.string.main_please_select)
        }

        if (!TextUtils.isEmpty(checkedSize)) {
            tv_size_value.setTextColor(UiUtil.getColor(R.color.color_242424))
            tv_size_value.text = checkedSize
        } else {
            tv_size_value.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tv_size_value.text = context.getString(R.string.main_please_select)
        }

    }

    /**
     * Walks all skus in one pass. sizeList collects the sizes offered for checkedColor, colorList
     * collects the colors offered for checkedSize, and an exact pair becomes checkedSkuBean.
     * Example: skus "Red/S", "Red/M" and "Blue/S" with Red and M give sizes [S, M] and colors
     * [Red], and match Red/M. Picking Blue then gives sizes [S], and M is cleared below.
     */
    private fun resetCheckData() {
        colorList.clear()
        sizeList.clear()
        val skus = queryProductBean?.skus
        skus?.forEach { skusBean ->
            val splitSkuData = skusBean.showSkuPropValues?.split("/")
            val color = splitSkuData?.get(0)?.trim()
            val size = splitSkuData?.getOrNull(1)?.trim() ?: ""
            if (TextUtils.equals(color, checkedColor) && null != size) {
                sizeList.add(size)
            }
            if (TextUtils.equals(size, checkedSize) && null != color) {
                colorList.add(color)
            }

            if (TextUtils.equals(checkedColor, color) && TextUtils.equals(size, checkedSize)) {
                // Copies the matched sku's id onto the edited bag line as soon as the pair is
                // found.
                checkedSkuBean = skusBean;
                newBagGoods?.skuId = skusBean.skuId
            }

        }

        // A blank size is left alone. A size not offered for the chosen color is cleared together
        // with the sku match.
        if (checkedSize!= null && checkedSize!!.isNotBlank()) {
            //当前尺码不在已选颜色对应的尺码中时 重置尺码
            if (!sizeList.contains(checkedSize)) {
                checkedSize = null
                checkedSkuBean = null
            }
        }

        //赋值给新购物车数据
        newBagGoods?.thumbnailUrl = checkedSkuBean?.thumbnailUrl
        newBagGoods?.inventory = checkedSkuBean?.inventory
        // Runs after the size check, so a dropped match also clears skuId, thumbnailUrl and
        // inventory on the copy.
        newBagGoods?.skuId = checkedSkuBean?.skuId

    }


    private fun findViewById() {
        // Every view in this block comes from the popup's own layout, except sfl_size, which is
        // looked up by an id from the core module's resources.
        iv_goods_image = findViewById<View?>(R.id.iv_goods_image) as ImageView
        iv_close = findViewById<View?>(R.id.iv_close) as ImageView
        tv_title = findViewById<View?>(R.id.tv_title) as TextView
        tv_money = findViewById<View?>(R.id.tv_money) as TextView
        tv_color_value = findViewById<View?>(R.id.tv_color_value) as TextView
        tv_inventory = findViewById<View?>(R.id.tv_inventory) as TextView
        tv_size_value = findViewById<View?>(R.id.tv_size_value) as TextView
        iv_subtract = findViewById<View?>(R.id.iv_subtract) as ImageView
        iv_add = findViewById<View?>(R.id.iv_add) as ImageView
        tv_count = findViewById<View?>(R.id.tv_count) as TextView
        btn_add_to_bag = findViewById<View?>(R.id.btn_update_now) as Button
        ll_size_chart = findViewById<View?>(R.id.ll_size_chart) as LinearLayout
        rv_color = findViewById(R.id.rv_color)
        sfl_size = findViewById(com.bratetra.core.R.id.sfl_size)
    }

    private fun initColorView() {
        //颜色
        rv_color.layoutManager = GridLayoutManager(context, 6)
        colorAdapter =
            object : BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>(
                R.layout.core_popup_bag_item_color,
                queryProductBean?.skuProps?.get(0)?.propValues
            ) {
                override fun convert(holder: BaseViewHolder, item: QueryProductBean.SkuPropsBean.PropValuesBean) {
                    val ll_color = holder.getView<LinearLayout>(R.id.ll_color)
                    val iv_color = holder.getView<ImageView>(R.id.iv_color)
                    //选中颜色
                    if (TextUtils.equals(checkedColor, item.value)) {
                        ll_color.setBackgroundResource(R.drawable.bg_gray_line_6)
                    } else {
                        ll_color.setBackgroundResource(UiUtil.getColor(R.color.transparent))
                    }
                    ImageLoad.loadByFillet(context, item.thumbnailUrl, iv_color, 10)
                }
            }

        // Choosing a color takes effect even when that color is not in colorList. It resets the
        // amount to 1, recomputes the sizes and the match, repaints, and then pushes the possibly
        // cleared size to sfl_size.
        colorAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as QueryProductBean.SkuPropsBean.PropValuesBean
            checkedColor = item.value?.trim();
            resetCheckData()
            newBagGoods?.let {
                it.amount = 1
                resetView(it)
            }
            colorAdapter?.notifyDataSetChanged()
            sfl_size.setCheckedSize(checkedSize)
            sfl_size.resetView()
        }
        rv_color.adapter = colorAdapter
    }


    private fun initSizeView() {
        //尺码
        queryProductBean?.skuProps?.getOrNull(1)?.propValues?.let {
            sfl_size.setSizeList(sizeList)
            sfl_size.setCheckedSize(checkedSize)
            sfl_size.setData(it)
            sfl_size.setCallback(object : SizeFlowLayout.CallbaCK {
                override fun onItemClick(item: QueryProductBean.SkuPropsBean.PropValuesBean) {
                    // A size that is not offered for the current color is ignored, so the
                    // selection and the amount stay as they were.
                    if (!sizeList.contains(item.value)) {
                        return
                    }
                    // Accepting a size resets the amount to 1, recomputes the match, and refreshes
                    // both the color grid and the size layout, the same way a color pick does.
                    checkedSize = item.value?.trim();
                    resetCheckData()
                    newBagGoods?.let {
                        it.amount = 1
                        resetView(it)
                    }
                    colorAdapter?.notifyDataSetChanged()
                    sfl_size.setCheckedSize(checkedSize)
                    sfl_size.resetView()
                }
            })
        }
    }


}
