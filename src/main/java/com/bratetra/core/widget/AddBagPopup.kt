/*
 * Bottom sheet that lets a shopper pick a color, a size and a quantity for a product, then hands
 * the matching SKU and the count to a Callback for buy-now or add-to-bag. The setters store the
 * product, the callback and the buy-now flag before the popup is created, because onCreate reads
 * them once to bind views, attach listeners, build the color and size lists and auto-select any
 * sole option. Each color or size tap runs resetCheckedData, which narrows the sizes to the chosen
 * color and finds the SKU, and then resetCheckedView, which redraws prices, tips and buttons from
 * that state. One shared click listener handles the quantity stepper, the purchase checks and the
 * jump to the size guide.
 */
package com.bratetra.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.R
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.bean.QueryProductBean.SkuPropsBean.PropValuesBean
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.utils.AnimUtil
import com.lxj.xpopup.core.BottomPopupView

/**
 * Desc: 加入购物车弹窗
 *
 */
class AddBagPopup(context: Context) : BottomPopupView(context) {
    /**
     * Product the popup shows. onCreate reads it only once, so it has to be set before the popup
     * is created.
     */
    var voBagGoods: QueryProductBean? = null // data
    /**
     * Optional. When it is null, both purchase buttons still dismiss the popup but report nothing.
     */
    private var callback: Callback? = null // 点击事件回调

    private lateinit var rvImages: RecyclerView // 商品图片列表
    private lateinit var ivClose: ImageView // 关闭图标
    private lateinit var tvTitle: TextView // 标题
    private lateinit var tvSales: TextView // 销量
    private lateinit var tvCurrentPrice: TextView // 现价
    private lateinit var tvOriginalPrice: TextView // 原价
    private lateinit var tvDiscount: TextView // 折扣
    private lateinit var tvColorValue: TextView // 已选颜色
    private lateinit var tvInventory: TextView // 库存
    /**
     * Display values of the first SKU property. initData fills it, and it is only read for the
     * single-color auto-select in onCreate.
     */
    private var colorList: MutableList<String> = ArrayList<String>() // 颜色列表
    /**
     * Sizes that can be picked right now. initData seeds it from the second SKU property,
     * resetCheckedData refills it with the trimmed sizes of SKUs in the chosen color, and the size
     * tap handler ignores any value not in it.
     */
    private var sizeList: MutableList<String> = ArrayList<String>() // 尺码列表
    private lateinit var rvColor: RecyclerView // 颜色列表
    private lateinit var sflSize: SizeFlowLayout // 尺码列表
    private lateinit var tvSizeValue: TextView // 已选尺码
    /**
     * Stored trimmed, so it compares equal to the trimmed color part parsed from
     * showSkuPropValues.
     */
    private var checkedColor: String? = null // 已选颜色
    private var checkedSize: String? = null // 已选尺码
    /**
     * Set only when resetCheckedData finds a SKU whose color and size both match the selection.
     * Neither purchase button goes ahead while it is null.
     */
    private var checkedSkuBean: QueryProductBean.SkusBean? = null // 已选SKU
    private lateinit var ivSubtract: ImageView // 减
    private lateinit var ivAdd: ImageView // 加
    private lateinit var tvCount: TextView // 数量
    /**
     * Quantity shown in tvCount. It goes back to 1 on every selection change, and the minus button
     * never takes it below 1.
     */
    var count = 1 // 数量
    private lateinit var btnBuyNow: Button // 立即购买按钮
    private lateinit var btnAddToBag: Button // 加入购物车按钮
    private lateinit var clFlash: ConstraintLayout // 限时抢购
    private lateinit var ivFlash: ImageView // 图标
    private lateinit var tvFlash: TextView // 限时抢购文本
    private lateinit var clSizeTip: ConstraintLayout // 尺码提示
    private lateinit var tvSizeText: TextView // 尺码文本
    private lateinit var tvJumpSize: TextView // 跳转到尺码详情
    private var colorAdapter: BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>? = null // 颜色适配器
    /**
     * Set through setShowBuyNow. The button is shown only when this is true and the product's
     * buyNowEnable is also true.
     */
    private var showBuyNow = true // 是否显示立即购买按钮

    /**
     * Receives the chosen SKU and quantity just before the popup dismisses. onClickBuyNew has an
     * empty default body, so only onClickAddToBag has to be implemented.
     */
    interface Callback {
        fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int)
        fun onClickBuyNew(skusBean: QueryProductBean.SkusBean, count: Int) {}
    }

    /**
     * The three setters return this so calls can be chained. They only store values and redraw
     * nothing; onCreate and later selection taps read what they stored.
     */
    fun setCallback(callback: Callback): AddBagPopup {
        this.callback = callback
        return this
    }

    fun setData(voBagGoods: QueryProductBean): AddBagPopup {
        this.voBagGoods = voBagGoods
        return this
    }

    fun setShowBuyNow(isShow: Boolean): AddBagPopup {
        this.showBuyNow = isShow
        return this
    }

    /**
     * Layout that BottomPopupView inflates as this popup's content; every id bound in findViewById
     * is looked up in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.core_popup_add
    }

    /**
     * Views are bound before listeners and redraws because both use the lateinit fields. The
     * auto-select runs before resetCheckedData, so a product whose only color is " Black" opens
     * with "Black" chosen and its sizes already narrowed.
     */
    protected override fun onCreate() {
        super.onCreate()
        findViewById()
        initListener()
        // Without data the popup opens with views and listeners only; no lists, prices or
        // selection are filled.
        if (voBagGoods != null) {
            initData(voBagGoods!!)
            initView()
            // A sole color or size is chosen automatically and trimmed the same way as a value
            // picked by a tap.
            if (colorList.size == 1) {
                checkedColor = colorList[0].trim { it <= ' ' }
            }
            if (sizeList.size == 1) {
                checkedSize = sizeList[0].trim { it <= ' ' }
            }
            resetCheckedData()
            resetCheckedView()
        }
    }

    /**
     * Does anything only when there are at least two SKU properties: index 0 supplies the colors
     * and index 1 the sizes. With fewer properties both lists keep their content, which is empty
     * on first creation. Null values are skipped.
     */
    private fun initData(goods: QueryProductBean) {
        val skuProps = goods.skuProps
        if ((skuProps?.size ?: 0) > 1) {
            val skuPropsBeans = goods.skuProps
            val sizePropValues: List<PropValuesBean>? = goods.skuProps?.get(1)?.propValues // 尺码
            val colorPropValues: List<PropValuesBean>? = skuPropsBeans?.get(0)?.propValues // 颜色
            colorList.clear()
            sizeList.clear()
            if (colorPropValues != null) {
                for (bean in colorPropValues) {
                    bean.value?.let { colorList.add(it) }
                }
            }
            if (sizePropValues != null) {
                for (bean in sizePropValues) {
                    bean.value?.let { sizeList.add(it) }
                }
            }
        }
    }

    private fun initView() {
        initSkuView()
        initColorView()
        initSizeView()
    }

    /**
     * Must run after findViewById. It also runs before resetBottonState, because
     * setOnClickListener makes a view clickable again and would undo the disabled state set on
     * ivAdd.
     */
    private fun initListener() {
        ivClose.setOnClickListener(clickListener)
        ivSubtract.setOnClickListener(clickListener)
        ivAdd.setOnClickListener(clickListener)
        btnBuyNow.setOnClickListener(clickListener)
        btnAddToBag.setOnClickListener(clickListener)
        tvJumpSize.setOnClickListener(clickListener)
    }

    /**
     * Redraws everything that depends on the selection. Product values are shown until a SKU is
     * chosen, and then the SKU's values replace them. It starts with resetBottonState, so any
     * color or size change puts the quantity back to 1.
     */
    @SuppressLint("SetTextI18n")
    private fun resetCheckedView() {
        resetBottonState()

        // 商品标题、价格、原价、折扣
        tvTitle.text = if (checkedSkuBean == null) voBagGoods?.title else checkedSkuBean?.title
        tvCurrentPrice.text =
            if (checkedSkuBean == null) voBagGoods?.currentPriceString else checkedSkuBean?.currentPriceString
        if (checkedSkuBean == null) {
            tvInventory.visibility = View.GONE
        } else {
            // Inventory is a string. It is shown through the main_only_piece1 format only for a
            // chosen SKU whose inventory is not blank.
            if (!checkedSkuBean?.inventory.isNullOrBlank()) {
                tvInventory.visibility = View.VISIBLE
                tvInventory.text =
                    String.format(context.getString(R.string.main_only_piece1), checkedSkuBean?.inventory)
            } else {
                tvInventory.visibility = View.GONE
            }
        }
        // The strike-through flag is or-ed in, so repeated redraws leave it set just once.
        tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 中划线
        tvOriginalPrice.text = if (checkedSkuBean == null) voBagGoods?.originalPriceString else checkedSkuBean?.originalPriceString
        tvSales.text = voBagGoods?.salesQuantity.toString()
        // The chosen SKU's discount replaces the product's. A value of 0 hides the badge, and a
        // value of 20 is shown as "-20%".
        var discount = voBagGoods?.discount
        if (checkedSkuBean != null) {
            discount = checkedSkuBean?.discount
        }
        if (discount == 0) {
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = "-" + discount + "%"
        }

        // 已选颜色、尺码
        if (!checkedColor.isNullOrBlank()) {
            // A chosen value is drawn in the normal text color; an empty choice shows the select
            // prompt in the highlight color instead.
            tvColorValue.setTextColor(UiUtil.getColor(R.color.color_242424))
            tvColorValue.text = checkedColor
        } else {
            tvColorValue.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tvColorValue.text = context.getString(R.string.main_please_select)
        }
        if (!checkedSize.isNullOrBlank()) {
            tvSizeValue.setTextColor(UiUtil.getColor(R.color.color_242424))
            tvSizeValue.text = checkedSize
            clSizeTip.visibility = View.VISIBLE
            // 尺码文本
            val data = voBagGoods?.sizeChart
            val spanStr = SpannableStringBuilder()
            var cmList: List<String>? = null
            if (data != null) {
                cmList = data.getCmV2List(checkedSize!!)
            }
            if (data != null) {
                if (data.measurementPoints != null) {
                    // With points ["Bust", "Waist"] and cm values ["88", "70"], the text becomes
                    // "Bust:88 cm, Waist:70 cm", and only the point names get the color span.
                    // Points past the end of the cm list are appended without a value.
                    var index = 0
                    for (str in data.measurementPoints!!) {
                        spanStr.append(str)
                        val span: CharacterStyle = ForegroundColorSpan(UiUtil.getColor(R.color.color_333333))
                        // The name was just appended, so its last occurrence is the one at the end
                        // of the builder.
                        spanStr.setSpan(
                            span,
                            spanStr.lastIndexOf(str),
                            spanStr.lastIndexOf(str) + str.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        if (cmList != null && cmList.isNotEmpty() && index < cmList.size) {
                            val cmStr = cmList[index]
                            spanStr.append(":").append(cmStr).append(" cm")
                            // No separator is added after the value of the last cm entry.
                            if (index != cmList.size - 1) {
                                spanStr.append(", ")
                            }
                        }
                        index++
                    }
                }
            }
            tvSizeText.text = spanStr
        } else {
            tvSizeValue.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tvSizeValue.text = context.getString(R.string.main_please_select)
            clSizeTip.visibility = View.GONE
        }

        // 限时抢购
        if (voBagGoods?.activityDescription.isNullOrBlank()) {
            clFlash.visibility = View.GONE
        } else {
            clFlash.visibility = View.VISIBLE
            tvFlash.text = if (checkedSkuBean == null) voBagGoods?.activityDescription else checkedSkuBean?.activityDescription
            // 依据是否在活动时间中改变背景颜色
            if (voBagGoods?.inActivity == true) {
                clFlash.setBackgroundResource(R.mipmap.bg_poup_flash_red)
                ivFlash.setImageResource(R.mipmap.icon_popup_flash_red)
                tvFlash.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            } else {
                clFlash.setBackgroundResource(R.mipmap.bg_poup_flash_green)
                ivFlash.setImageResource(R.mipmap.icon_popup_flash_green)
                tvFlash.setTextColor(UiUtil.getColor(R.color.color_34CF75))
            }
        }

        // 刷新adapter
        colorAdapter?.notifyDataSetChanged()
        // The color grid and the size layout draw their selection from checkedColor and
        // checkedSize, so they are refreshed after those values change.
        sflSize.setCheckedSize(checkedSize)
        sflSize.resetView()

        // 立即购买按钮
        btnBuyNow.visibility = if (showBuyNow && voBagGoods != null && voBagGoods!!.buyNowEnable) View.VISIBLE else View.GONE
    }

    /**
     * Puts the quantity back to 1 and grays the minus icon. Plus is disabled when the chosen SKU's
     * inventory is 1 or less: inventory "1" grays it, while "5" keeps it active. With no SKU or a
     * blank inventory, plus stays enabled.
     */
    @SuppressLint("SetTextI18n")
    private fun resetBottonState() {
        // 数量、加减样式
        count = 1
        tvCount.text = count.toString()
        ivSubtract.setImageResource(R.mipmap.bag_subtract_gray)
        if (checkedSkuBean != null) {
            if (!checkedSkuBean?.inventory.isNullOrBlank()) {
                if (count >= checkedSkuBean?.inventory!!.toInt()) {
                    ivAdd.setImageResource(R.mipmap.bag_add_gray1)
                    ivAdd.isClickable = false
                } else {
                    ivAdd.setImageResource(R.mipmap.bag_add)
                    ivAdd.isClickable = true
                }
                return
            }
        }
        ivAdd.setImageResource(R.mipmap.bag_add)
        ivAdd.isClickable = true
    }

    /**
     * Narrows the sizes and finds the SKU for the current color and size. With a color chosen,
     * sizeList is rebuilt from scratch from the SKUs of that color; with no color, it keeps the
     * values set by initData.
     */
    private fun resetCheckedData() {
        // 指定颜色，刷新尺码列表
        if (!TextUtils.isEmpty(checkedColor)) {
            sizeList.clear()
        }

        // 遍历SKU，筛选可选尺码并匹配已选SKU
        if (voBagGoods?.skus != null) {
            for (skuBean in voBagGoods?.skus!!) {
                // showSkuPropValues is read as "color / size". Both parts are trimmed so they
                // match the trimmed checked values, e.g. "Red / M" gives "Red" and "M"; a SKU
                // without sizes ("Brown") has a null size.
                val viewsText = skuBean.showSkuPropValues?.split("/")
                val color = viewsText?.get(0)?.trim { it <= ' ' }
                val size = viewsText?.getOrNull(1)?.trim { it <= ' ' }
                // Only SKUs in the chosen color add sizes; a SKU with no size part adds nothing.
                if (TextUtils.equals(color, checkedColor) && size != null) {
                    sizeList.add(size)
                }
                // Both values must match, and null counts as equal to null. So a "Brown" SKU with
                // no size part is chosen as soon as "Brown" is picked while no size is set.
                if (TextUtils.equals(checkedColor, color) && TextUtils.equals(size, checkedSize)) {
                    checkedSkuBean = skuBean
                }
            }
        }

        // 已选尺码不在可选尺码列表中时，清空已选状态
        if (!checkedSize.isNullOrBlank()) {
            // A size carried over from the previous color is dropped if the new color lacks it.
            // For example, with M chosen, picking a color sold only in S and L clears M and the
            // SKU.
            if (!sizeList.contains(checkedSize)) {
                checkedSize = null
                checkedSkuBean = null // 清空已选状态
            }
        }
    }

    // 获取控件
    private fun findViewById() {
        // Binds every lateinit view. onCreate calls this first, because reading any of these
        // fields earlier throws UninitializedPropertyAccessException.
        rvImages = findViewById(R.id.rv_images)
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        tvSales = findViewById(R.id.tv_sales)
        tvCurrentPrice = findViewById(R.id.tv_current_price)
        tvOriginalPrice = findViewById(R.id.tv_original_price)
        tvDiscount = findViewById(R.id.tv_discount)
        tvColorValue = findViewById(R.id.tv_color_value)
        tvInventory = findViewById(R.id.tv_inventory)
        tvSizeValue = findViewById(R.id.tv_size_value)
        ivSubtract = findViewById(R.id.iv_subtract)
        ivAdd = findViewById(R.id.iv_add)
        tvCount = findViewById(R.id.tv_count)
        btnBuyNow = findViewById(R.id.btn_buy_now)
        btnAddToBag = findViewById(R.id.btn_add_to_bag)
        rvColor = findViewById(R.id.rv_color)
        sflSize = findViewById(R.id.sfl_size)
        clFlash = findViewById(R.id.cl_flash)
        ivFlash = findViewById(R.id.iv_flash)
        tvFlash = findViewById(R.id.tv_flash)
        clSizeTip = findViewById(R.id.cl_size_tip)
        tvSizeText = findViewById(R.id.tv_size_text)
        tvJumpSize = findViewById(R.id.tv_jump_size)
    }

    /**
     * Shows the product pictures in a horizontal list. The adapter gets its own list from
     * toMutableList, so later changes to pictureUrls do not reach it.
     */
    private fun initSkuView() {
        // 布局管理器
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvImages.layoutManager = linearLayoutManager

        // 创建适配器
        val adapter: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.core_item_sku, voBagGoods?.pictureUrls?.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    val iv: ImageView = holder.getView(R.id.iv_image)
                    ImageLoad.loadByFillet(context, item, iv)
                }
            }

        rvImages.adapter = adapter
    }

    /**
     * Six-column grid over the first SKU property's values. An item gets the selected background
     * when its value equals checkedColor, and the adapter is kept in colorAdapter so
     * resetCheckedView can redraw the highlight.
     */
    @SuppressLint("SetTextI18n")
    private fun initColorView() {
        // 布局管理器
        val gridLayoutManager = GridLayoutManager(context, 6)
        rvColor.layoutManager = gridLayoutManager

        // 创建适配器
        colorAdapter = object : BaseQuickAdapter<PropValuesBean, BaseViewHolder>(
            R.layout.core_popup_bag_item_color,
            voBagGoods?.skuProps?.getOrNull(0)?.propValues
        ) {
            override fun convert(holder: BaseViewHolder, item: PropValuesBean) {
                val ll: LinearLayout = holder.getView(R.id.ll_color)
                val iv: ImageView = holder.getView(R.id.iv_color)
                val isSelectItem = TextUtils.equals(checkedColor, item.value)
                if (isSelectItem) {
                    ll.setBackgroundResource(R.drawable.bg_gray_line_6)
                } else {
                    ll.setBackgroundResource(UiUtil.getColor(R.color.transparent))
                }
                ImageLoad.loadByFillet(context, item.thumbnailUrl, iv, 10)
            }
        }
        // A tap stores the trimmed value and rebuilds the selection. That resets the quantity and
        // may drop a size the new color does not offer.
        colorAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as PropValuesBean
            checkedColor = bean.value?.trim { it <= ' ' } // 选中颜色
            resetCheckedData()
            resetCheckedView()
        }
        rvColor.adapter = colorAdapter
    }

    /**
     * Does nothing when there is no second SKU property or it has no values, leaving the size
     * layout without data or callback. The layout gets sizeList and the current size so it can
     * mark which sizes can be picked.
     */
    private fun initSizeView() {
        val sizeBean = voBagGoods?.skuProps?.getOrNull(1) ?: return
        val propValues: MutableList<PropValuesBean> = sizeBean.propValues ?: return
        sflSize.setSizeList(sizeList)
        sflSize.setCheckedSize(checkedSize)
        sflSize.setData(propValues)
        sflSize.setCallback(object : SizeFlowLayout.CallbaCK {
            override fun onItemClick(bean: PropValuesBean) {
                // Taps on sizes the chosen color does not offer change nothing.
                if (!sizeList.contains(bean.value)) {
                    return
                }
                checkedSize = bean.value?.trim { it <= ' ' } // 选中尺码
                resetCheckedData()
                resetCheckedView()
            }
        })
    }

    /**
     * One listener serves all six clickable views, which are told apart by id.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v.id == R.id.iv_close) {
            dismiss()
        } else if (v.id == R.id.iv_subtract) {
            // Minus stops at 1. Going down also re-enables plus once the count drops below the
            // SKU's inventory, for example from 3 to 2 with inventory "3".
            if (count > 1) {
                count--
            }
            if (count <= 1) {
                ivSubtract.setImageResource(R.mipmap.bag_subtract_gray)
            }
            tvCount.text = count.toString()
            if (checkedSkuBean != null) {
                if (!checkedSkuBean?.inventory.isNullOrBlank()) {
                    if (count < checkedSkuBean?.inventory!!.toInt()) {
                        ivAdd.setImageResource(R.mipmap.bag_add)
                        ivAdd.isClickable = true
                    }
                }
            }
        } else if (v.id == R.id.iv_add) {
            // Plus enables minus and disables itself when the count reaches the inventory. With
            // inventory "3", taps go 1, 2, 3, and at 3 plus turns gray and unclickable.
            count++
            if (count > 1) {
                ivSubtract.setImageResource(R.mipmap.bag_subtract)
            }
            tvCount.text = count.toString()
            if (checkedSkuBean != null) {
                if (!checkedSkuBean?.inventory.isNullOrBlank()) {
                    if (count >= checkedSkuBean?.inventory!!.toInt()) {
                        ivAdd.setImageResource(R.mipmap.bag_add_gray)
                        ivAdd.isClickable = false
                    }
                }
            }
        } else if (v.id == R.id.btn_buy_now) { // 立即购买
            // A missing color and a missing size are each flagged with a shake and a toast, but
            // only the lack of a matched SKU stops the purchase.
            if (TextUtils.isEmpty(checkedColor)) {
                AnimUtil.startAnimShake(tvColorValue)
                UiUtil.showToast(context, R.string.add_to_bag_tip1)
            }
            if (TextUtils.isEmpty(checkedSize)) {
                AnimUtil.startAnimShake(tvSizeValue)
                UiUtil.showToast(context, R.string.add_to_bag_tip2)
            }
            if (checkedSkuBean == null) {
                return@OnClickListener
            }
            // While a flash sale is active, buy-now is limited to a quantity of 1.
            if (voBagGoods != null && voBagGoods!!.inActivity && count > 1) {
                UiUtil.showToast(context, R.string.main_flash_sale_tip1)
                return@OnClickListener
            }
            checkedSkuBean?.let {
                callback?.onClickBuyNew(it, count)
                dismiss()
            }
        } else if (v.id == R.id.btn_add_to_bag) {
            if (TextUtils.isEmpty(checkedColor)) {
                AnimUtil.startAnimShake(tvColorValue)
                UiUtil.showToast(context, R.string.add_to_bag_tip1)
            }
            if (TextUtils.isEmpty(checkedSize)) {
                AnimUtil.startAnimShake(tvSizeValue)
                UiUtil.showToast(context, R.string.add_to_bag_tip2)
            }
            if (checkedSkuBean == null) {
                return@OnClickListener
            }
            // 是否可以购买限时抢购商品
            if (voBagGoods != null && voBagGoods!!.inActivity) {
                // In a flash sale, add-to-bag needs a quantity of 1 and allowPurchase to be true;
                // either failure shows the same flash-sale toast.
                if (count > 1) {
                    UiUtil.showToast(context, R.string.main_flash_sale_tip1)
                    return@OnClickListener
                } else if (voBagGoods != null && !voBagGoods!!.allowPurchase) {
                    UiUtil.showToast(context, R.string.main_flash_sale_tip1)
                    return@OnClickListener
                }
            }
            // The popup dismisses after the callback runs, or straight away when no callback was
            // set.
            checkedSkuBean?.let {
                callback?.onClickAddToBag(it, count)
                dismiss()
            }
        } else if (v.id == R.id.tv_jump_size) { // 去到尺码指南页面
            // The size guide screen receives the size chart and the help pictures as fastjson
            // strings in the extras dataJson and helpPictures. The popup stays open.
            val dataJson = JSONObject.toJSONString(voBagGoods?.sizeChart)
            val helpPictures = JSONObject.toJSONString(voBagGoods?.helpPictures)
            ARouter.getInstance().build("/main/activity/size/guide")
                .withString("dataJson", dataJson)
                .withString("helpPictures", helpPictures)
                .navigation()
        }
    }
}
