/*
 * Shows a bottom sheet where the shopper picks a color and size for one product, sets a quantity,
 * and then either buys at once or adds to the bag through a Callback. The product bean must be set
 * before the popup is created. onCreate binds the views, splits the first two sku properties into
 * colorList and sizeList, and picks the color or size itself when only one exists. It then runs
 * resetCheckedData and then resetCheckedView. Each color or size tap repeats that pair: the data
 * pass narrows sizes and resolves checkedSkuBean, and the view pass redraws labels, prices, stock
 * and the quantity controls from that state.
 */
package com.bratetra.core.widget

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.R
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.utils.AnimUtil
import com.lxj.xpopup.core.BottomPopupView

class SimpleAddBagPopup(context: Context) : BottomPopupView(context) {
    private val TAG: String = "SimpleAddBagPopup"
    private var callback: Callback? = null

    /**
     * Every lateinit view here is assigned in findViewById during onCreate, so nothing may touch
     * these fields before the popup is created.
     */
    private lateinit var rvImages: RecyclerView//商品图片
    private lateinit var ivClose: ImageView//关闭

    private lateinit var tvTitle:TextView//标题
    private lateinit var tvSales: TextView//销售数量
    private lateinit var tvCurrentPrice: TextView//当前价格
    private lateinit var tvOriginalPrice: TextView//原始价格

    private lateinit var tvDetail: TextView//详情
    private lateinit var tvColorValue: TextView//颜色值
    private lateinit var tvInventory: TextView//库存
    private lateinit var tvSizeValue: TextView//尺寸值

    private lateinit var ivSubtract: ImageView//减号
    private lateinit var ivAdd: ImageView//加号

    private lateinit var tvCount: TextView//数量

    private lateinit var btnBuyNow: Button//立即购买
    private lateinit var btnAddToBag: Button//直接加入购物袋

    private lateinit var rvColor: RecyclerView
    private lateinit var sflSize: SizeFlowLayout

    private          var voBagGoods:QueryProductBean?=null
    private          var colorAdapter: BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>?=null
    /**
     * Values of the first sku property, filled by initData; only its size is read, to pick a lone
     * color in onCreate.
     */
    private          val colorList: MutableList<String> = arrayListOf()
    /**
     * Starts as every value of the second property; once a color is picked, resetCheckedData
     * rebuilds it with only that color's sizes, and the size layout ignores taps on sizes outside
     * it.
     */
    private          val sizeList: MutableList<String> = arrayListOf()//根据skus和颜色选中，筛选出的尺码
    fun getVoBagGoods(): QueryProductBean? {
        return voBagGoods
    }

    /**
     * Only stores the bean; onCreate reads it once, so a bean set after creation doesn't rebuild
     * the lists or views.
     */
    fun setVoBagGoods(bagGoodsVo: QueryProductBean?) {
        this.voBagGoods = bagGoodsVo
    }
    fun getCheckedSkuBean(): QueryProductBean.SkusBean? {
        return checkedSkuBean
    }

    /**
     * Assigns without redrawing; the next resetCheckedData may replace or clear it.
     */
    fun setCheckedSkuBean(bagGoodsSkuVo: QueryProductBean.SkusBean?) {
        this.checkedSkuBean = bagGoodsSkuVo
    }

    /**
     * Stays null until a color and a size both match one sku's showSkuPropValues; both action
     * buttons stop while it is null.
     */
    private          var checkedSkuBean: QueryProductBean.SkusBean?=null//需要加入购物车的sku

    private          var checkedColor:String?=null//选中的颜色
    private          var checkedSize:String?=null//选中的尺码
    fun getColorAdapter(): BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>? {
        return colorAdapter
    }

    fun setColorAdapter(colorAdapter: BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>?) {
        this.colorAdapter = colorAdapter
    }

    /**
     * Returns this so it can be chained with setData before the popup is shown.
     */
    fun setCallback(callback: Callback):SimpleAddBagPopup{
        this.callback=callback
        return this
    }
    fun setData(voBagGoods:QueryProductBean):SimpleAddBagPopup{
        this.voBagGoods=voBagGoods
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.core_popup_add_simple
    }

    override fun onCreate() {
        super.onCreate()
        findViewById()
        initListener()
        voBagGoods?.let {
            initData(it)
            initView(it)
            // Runs after initView so the adapters exist, and before resetCheckedData so that a
            // lone color already narrows the sizes and may resolve the sku.
            if (colorList.size==1){
                //颜色只有一个，默认选中
                checkedColor=colorList[0]?.trim()
            }
            if (sizeList.size==1){
                //尺码只有一个，默认选中
                checkedSize=sizeList[0]?.trim()
            }
            resetCheckedData()
            resetCheckedView()
        }
    }
    private    fun initData(voBagGoods: QueryProductBean){
        val skuProps = voBagGoods?.skuProps
        // With fewer than two properties both lists keep their contents, so neither a color nor a
        // size is picked by default.
        if (skuProps?.size?:0>1){
            //把第一个和第二个商品属性提取出来
            val firstSkuValues = skuProps?.get(0)?.propValues//颜色
            val secondSkuValues = skuProps?.get(1)?.propValues//尺码
            // Cleared first so a repeated call doesn't append duplicates.
            colorList.clear()
            sizeList.clear()
            /**
             * 数据处理
             */
            firstSkuValues?.forEach {
                it.value?.let { it1 -> colorList.add(it1) }
            }
            secondSkuValues?.forEach {
                it.value?.let { it1 -> sizeList.add(it1) }
            }
        }
    }
    private    fun initView(voBagGoods: QueryProductBean) {
        initSkuView()
        initColorView()
        initSizeView()
    }
    /**
     * 初始化ui事件
     */
    private fun initListener() {
        ivClose.setOnClickListener(clickListener)
        ivSubtract.setOnClickListener(clickListener)
        ivAdd.setOnClickListener(clickListener)
        btnBuyNow.setOnClickListener(clickListener)
        btnAddToBag.setOnClickListener(clickListener)
        tvDetail.setOnClickListener(clickListener)
    }
    /**
     * Routes every control wired in initListener by view id; the subtract and add branches keep
     * both icons in step with count and the sku's inventory.
     */
    private    var clickListener = View.OnClickListener {
        when (it.id) {
            //关闭
            R.id.iv_close ->{
                this.dismiss()
            }
            //减
            R.id.iv_subtract -> {
                // Count never goes below 1; at 1 the minus icon is grayed but stays clickable, and
                // further taps leave count at 1.
                if (count>1){
                    count--
                }
                if (count<=1){
                    ivSubtract.setImageResource(R.mipmap.bag_subtract_gray)
                }
                tvCount.text = count.toString()
                var inventory=checkedSkuBean?.inventory
                if (inventory.isNullOrBlank().not()){
                    // Re-enables plus once count drops under stock: with inventory "3" and count
                    // 3, one tap gives 2 and plus becomes active again. A blank inventory skips
                    // this, since plus was never disabled.
                    if (count<inventory?.toInt()?:0){
                        ivAdd.setImageResource(R.mipmap.bag_add)
                        ivAdd.isClickable=true
                    }
                }
            }
            //加
            R.id.iv_add -> {
                // No bound check here; the cap comes from plus being made unclickable once count
                // reaches inventory, e.g. with "2", going from 1 to 2 disables plus.
                count++
                if (count>1){
                    ivSubtract.setImageResource(R.mipmap.bag_subtract)
                }
                tvCount.text = count.toString()
                var inventory=checkedSkuBean?.inventory
                if (inventory.isNullOrBlank().not()){
                    if (count>=inventory?.toInt()?:0){
                        ivAdd.setImageResource(R.mipmap.bag_add_gray1)
                        ivAdd.isClickable=false
                    }
                }
            }
            //详情
            R.id.tv_detail -> {
                // Opens the detail route with the product id; the popup itself stays open.
                ARouter.getInstance()
                    .build("/main/activity/detail")
                    .withString("targetId", voBagGoods?.productId)
                    .navigation()
            }
            //直接购买
            R.id.btn_buy_now -> {

                // Both missing choices are flagged together, each with a shake and a toast, before
                // the null-sku check ends the tap.
                if (TextUtils.isEmpty(checkedColor)){
                    AnimUtil.startAnimShake(tvColorValue)
                    UiUtil.showToast(context, R.string.add_to_bag_tip1)
                }
                if (TextUtils.isEmpty(checkedSize)){
                    AnimUtil.startAnimShake(tvSizeValue)
                    UiUtil.showToast(context, R.string.add_to_bag_tip2)
                }
                if (checkedSkuBean==null){
                    return@OnClickListener
                }
                voBagGoods?.run {
                    // A product in an activity can be bought only one at a time.
                    if (inActivity&&count>1){
                        UiUtil.showToast(context,R.string.main_flash_sale_tip1)
                        return@OnClickListener
                    }
                }
                var mCheckedSkuBean = checkedSkuBean
                if (mCheckedSkuBean != null) {
                    callback?.onClickBuyNew(mCheckedSkuBean, count)
                    dismiss()
                }
            }
            //加入购物车
            R.id.btn_add_to_bag -> {
                if (TextUtils.isEmpty(checkedColor)){
                    AnimUtil.startAnimShake(tvColorValue)
                    UiUtil.showToast(context, R.string.add_to_bag_tip1)
                }
                if (TextUtils.isEmpty(checkedSize)){
                    AnimUtil.startAnimShake(tvSizeValue)
                    UiUtil.showToast(context, R.string.add_to_bag_tip2)
                }
                if (checkedSkuBean==null){
                    return@OnClickListener
                }
                voBagGoods?.run {
                    // For activity products, adding to the bag also needs allowPurchase, and a
                    // null flag counts as false. Both refusals reuse the same toast text.
                    if (inActivity){
                        if (count>1){
                            UiUtil.showToast(context,R.string.main_flash_sale_tip1)
                            return@OnClickListener
                        }
                        var isAllowPurchase=voBagGoods?.allowPurchase?:false
                        if (isAllowPurchase.not()){
                            // 不允许购买
                            UiUtil.showToast(context,R.string.main_flash_sale_tip1)
                            return@OnClickListener
                        }

                    }
                }
                // A local copy lets the null check hold; the callback gets the sku and count, and
                // then the popup closes.
                var mCheckedSkuBean = checkedSkuBean
                if (mCheckedSkuBean != null) {
                    callback?.onClickAddToBag(mCheckedSkuBean, count)
                    dismiss()
                }
            }
        }
    }

    private    fun resetCheckedView() {
        // Runs first, so every color or size change sets the quantity back to 1 and reapplies the
        // stock cap for the newly resolved sku.
        resetBottonState()
        var mVoBagGoods=voBagGoods
        // Title, current price and original price all fall back to the product's values until a
        // sku is resolved.
        var mCheckedSkuBean=checkedSkuBean
        //商品标题
        tvTitle.text = if (mCheckedSkuBean == null) mVoBagGoods?.title else mCheckedSkuBean.title
        //当前价格
        tvCurrentPrice.text = if (mCheckedSkuBean == null) mVoBagGoods?.currentPriceString else mCheckedSkuBean.currentPriceString
        //库存
        if (mCheckedSkuBean==null){
            // Without a resolved sku, or with a sku whose inventory is blank, the stock line is
            // hidden.
            tvInventory.visibility=View.GONE
        }else{
            // With a non-blank inventory the stock line is shown, with the inventory string
            // formatted into main_only_piece1.
            var inventory=mCheckedSkuBean.inventory
            if (inventory.isNullOrBlank().not()){
                tvInventory.visibility=View.VISIBLE
                var str =String.format(context.getString(R.string.main_only_piece1),mCheckedSkuBean.inventory)
                tvInventory.text=str
            }else{
                tvInventory.visibility=View.GONE
            }
        }
        //原始价格
        val noticeKey = TextPaint.STRIKE_THRU_TEXT_FLAG
        // The strike-through is added to the other paint flags on this view.
        tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or noticeKey
        tvOriginalPrice.text = if (mCheckedSkuBean == null) mVoBagGoods?.originalPriceString else mCheckedSkuBean.originalPriceString

        //销售销量
        tvSales.text = mVoBagGoods?.salesQuantity.toString()

        //颜色显示
        if (TextUtils.isEmpty(checkedColor).not()){
            // A chosen color shows in dark text; otherwise the label shows the please-select text
            // in orange. Sizes below follow the same rule.
            tvColorValue.setTextColor(UiUtil.getColor(R.color.color_242424))
            tvColorValue.text=checkedColor
        }else{
            tvColorValue.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tvColorValue.text=context.getString(R.string.main_please_select)
        }
        //尺寸显示
        if (TextUtils.isEmpty(checkedSize).not()){
            tvSizeValue.setTextColor(UiUtil.getColor(R.color.color_242424))
            tvSizeValue.text=checkedSize
        }else{
            tvSizeValue.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            tvSizeValue.text=context.getString(R.string.main_please_select)
        }
        // Redraws the swatches so the highlight follows checkedColor, then hands the current size
        // to the size layout before it redraws.
        colorAdapter?.notifyDataSetChanged()
        sflSize.setCheckedSize(checkedSize)
        sflSize.resetView()

        // Buy now is hidden when there is no product or buyNowEnable is false, and shown in every
        // other case.
        if (voBagGoods==null||voBagGoods?.buyNowEnable==false){
            //不允许立即购买则隐藏
            btnBuyNow.visibility=View.GONE
        }else{
            btnBuyNow.visibility=View.VISIBLE
        }

    }

    /**
     * 刷新按钮状态
     */
    private fun resetBottonState() {
        // Example: inventory "1" gives count 1 >= 1, so plus is disabled at once. A blank or
        // missing inventory leaves plus active with no cap.
        count=1
        tvCount.text=count.toString()
        ivSubtract.setImageResource(R.mipmap.bag_subtract_gray)
        val mCheckedSkuBean = checkedSkuBean
        var inventory = mCheckedSkuBean?.inventory
        if(inventory.isNullOrBlank().not()){
            if (count>=inventory?.toInt()?:0){
                //库存不足
                ivAdd.setImageResource(R.mipmap.bag_add_gray1)
                ivAdd.isClickable=false
            }else{
                ivAdd.setImageResource(R.mipmap.bag_add)
                ivAdd.isClickable=true
            }
        }else{
            ivAdd.setImageResource(R.mipmap.bag_add)
            ivAdd.isClickable=true
        }
    }

    /**
     * 根据颜色选择筛选尺码
     */
    private fun resetCheckedData() {
        // Without a chosen color, sizeList keeps all second-property values from initData and no
        // size filtering happens.
        if (TextUtils.isEmpty(checkedColor).not()){
            //清空尺码列表
            sizeList.clear()
        }
        voBagGoods?.run {
            var skus = voBagGoods?.skus
            skus?.let {
                it.forEach {
                    var mRecommendSkusBean  =it
                    val showSkuPropValues = mRecommendSkusBean.showSkuPropValues
                    // Each sku's showSkuPropValues is read as "color/size", so part 0 is compared
                    // with checkedColor and part 1 with checkedSize, both trimmed, matching the
                    // trimmed picks. A sku without sizes ("Brown") has a null size.
                    val skuValueList = showSkuPropValues?.split("/")
                    // split always returns at least one part, so color is set whenever
                    // showSkuPropValues is; getOrNull keeps a one-part value from failing.
                    var color = skuValueList?.get(0)?.trim()
                    val size = skuValueList?.getOrNull(1)?.trim()
                    // Example: with skus "Red / M", "Red / L" and "Blue / M" and Red picked,
                    // sizeList becomes [M, L]; with M also picked, the first sku becomes
                    // checkedSkuBean. If two skus share a pair, the later one ends up selected.
                    if (TextUtils.equals(color,checkedColor)){
                        //根据颜色筛选出相关的尺码
                        size?.let { it1 -> sizeList.add(it1) }
                    }
                    if (TextUtils.equals(checkedColor,color)&&TextUtils.equals(size,checkedSize)){
                        //根据选中的颜色和尺码选出最终的版本
                        checkedSkuBean=mRecommendSkusBean
                    }
                }
            }
        }
        //如果尺码列表中没有当前选中尺码，则清空选中尺码
        if (checkedSize.isNullOrBlank().not()){
            // Example: switching from Red/L to Blue leaves sizeList as [M], so L is dropped here.
            // The earlier Red/L sku, which the loop did not replace, is cleared too.
            if (sizeList.contains(checkedSize).not()){
                checkedSize=null
                checkedSkuBean=null
            }
        }

    }


    /**
     * 查找控件
     */
    private fun findViewById() {
        // Must run before initListener and before any reset, since every lateinit view is assigned
        // here.
        rvImages = findViewById(R.id.rv_images)
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        tvSales = findViewById(R.id.tv_sales)
        tvCurrentPrice = findViewById(R.id.tv_current_price)
        tvOriginalPrice = findViewById(R.id.tv_original_price)
        tvDetail = findViewById(R.id.tv_detail)

        tvColorValue = findViewById(R.id.tv_color_value)
        tvInventory=findViewById(R.id.tv_inventory)
        tvSizeValue = findViewById(R.id.tv_size_value)
        ivSubtract = findViewById(R.id.iv_subtract)
        ivAdd = findViewById(R.id.iv_add)
        tvCount = findViewById(R.id.tv_count)
        btnBuyNow = findViewById(R.id.btn_buy_now)
        btnAddToBag = findViewById(R.id.btn_add_to_bag)


        rvColor = findViewById(R.id.rv_color)
        sflSize = findViewById(R.id.sfl_size)

    }
    /**
     * 初始化商品图片
     */
    private fun initSkuView() {
        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.HORIZONTAL
        rvImages.layoutManager = llm
        // A null pictureUrls gives the adapter no data; otherwise the adapter gets a new mutable
        // copy.
        val skuImages: MutableList<String>? = voBagGoods?.pictureUrls?.toMutableList()
        rvImages.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.core_item_sku, skuImages) {
            override fun convert(holder: BaseViewHolder, urlString: String) {
                val ivImage = holder.getView<ImageView>(R.id.iv_image)
                ImageLoad.loadByFillet(context,urlString, ivImage)
            }
        }
    }

    /**
     * 初始化颜色
     */
    private fun initColorView() {
        // Six swatches per row, taken from the first sku property's values.
        val grid = GridLayoutManager(context, 6)
        rvColor.layoutManager = grid
        var propValuesList = voBagGoods?.skuProps?.getOrNull(0)?.propValues
        //取第一个商品属性的属性值列表
        colorAdapter = object : BaseQuickAdapter<QueryProductBean.SkuPropsBean.PropValuesBean, BaseViewHolder>(R.layout.core_popup_bag_item_color, propValuesList) {
            override fun convert(holder: BaseViewHolder, entity: QueryProductBean.SkuPropsBean.PropValuesBean) {
                var llColor = holder.getView<LinearLayout>(R.id.ll_color)
                var ivColor = holder.getView<ImageView>(R.id.iv_color)
                // A swatch gets the outlined background only when its value equals checkedColor;
                // notifyDataSetChanged in resetCheckedView reruns this for every swatch.
                if (TextUtils.equals(checkedColor,entity.value)){
                    llColor.setBackgroundResource(R.drawable.bg_gray_line_6)
                }else{
                    llColor.setBackgroundResource(UiUtil.getColor(R.color.transparent))
                }
                ImageLoad.loadByFillet(context,entity.thumbnailUrl, ivColor,10)
            }
        }
        colorAdapter?.setOnItemClickListener { adapter, view, position ->
            var entity=adapter.getItem(position) as QueryProductBean.SkuPropsBean.PropValuesBean
            // Stored trimmed to match the trimmed colors read from showSkuPropValues; the data
            // pass must come before the redraw so the view sees the new sku.
            checkedColor=entity.value?.trim()
            resetCheckedData()
            resetCheckedView()
        }
        rvColor.adapter = colorAdapter
    }

    /**
     * 初始化尺码
     */
    private fun initSizeView() {
        /**
         * 尺码数据取第二个商品属性的属性值列表
         */
        var propValuesList = voBagGoods?.skuProps?.getOrNull(1)?.propValues
        // Without a second property the size layout gets no data, list or callback.
        propValuesList?.let {
            sflSize.setSizeList(sizeList)
            sflSize.setCheckedSize(checkedSize)
            sflSize.setData(it)
            sflSize.setCallback(object:SizeFlowLayout.CallbaCK{
                override fun onItemClick(entity: QueryProductBean.SkuPropsBean.PropValuesBean) {
                    // Taps on sizes that the chosen color doesn't offer are ignored.
                    if (sizeList.contains(entity.value).not()){
                        return
                    }
                    checkedSize=entity.value?.trim()
                    resetCheckedData()
                    resetCheckedView()
                }
            })
        }
    }
    /**
     * Quantity handed to the callback; it starts at 1 and is set back to 1 by resetBottonState.
     */
    var count = 1


    interface Callback {
        /**
         * Has an empty default body, so implementers need to override only onClickAddToBag.
         */
        fun onClickBuyNew(skusBean: QueryProductBean.SkusBean, count: Int,) {}
        fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int)
    }
}
