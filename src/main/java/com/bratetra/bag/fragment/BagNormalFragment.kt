/*
 * Shows the shopping bag screen. It has a list of purchasable cart rows with selection, quantity
 * and flash-sale countdowns, a sold-out list, a free-shipping banner with an animated total, a
 * coupon picker and a horizontal recommendation strip. Each screen asks BagViewModel for data:
 * initData and onResume start the queries, and the LiveData observers registered in initListener
 * redraw views when results arrive. Both cart adapters are built over the view model's own lists,
 * so rows change by mutating those lists in the view model and then calling notifyDataSetChanged.
 * Checkout runs from the button click through createPendingOrder to the orderId observer, which
 * opens the place-order page. EventBus registration in initView and unregistration in onDestroy
 * let country changes and BagEvents trigger reloads.
 */
package com.bratetra.bag.fragment

import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.bag.R
import com.bratetra.bag.activity.BagActivity
import com.bratetra.bag.bean.QueryFreeShippingBean
import com.bratetra.bag.databinding.BagFragmentNormalBinding
import com.bratetra.bag.viewmodel.BagViewModel
import com.bratetra.bag.widget.BagPopup
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.BagBean
import com.bratetra.core.bean.HomeBoothBean
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.event.BagEvent
import com.bratetra.core.event.MainEvent
import com.bratetra.core.event.ReselectCountryEvent
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoDiscountCodesBean
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoPlaceOrderInfo
import com.bratetra.core.vo.VoUpdateCartItemBean
import com.bratetra.core.widget.CountDownLayout
import com.bratetra.core.widget.CouponsPopup
import com.bratetra.core.widget.GiftPopup
import com.bratetra.core.widget.SimpleAddBagPopup
import com.bratetra.core.widget.number.RiseNumberTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment must be attached to a VMFragment host, which supplies viewModel, dataBinding and
 * mActivity used throughout.
 */
class BagNormalFragment : VMFragment<BagFragmentNormalBinding, BagViewModel>() {
    /**
     * Set only when a non-blank code is picked in the coupon popup. It is passed back to the popup
     * so the current choice can be shown, and sent to the place-order page when an order id
     * arrives. It stays null until the first pick.
     */
    var discountCode: String? = null

    companion object {
        /**
         * Builds a new instance on every call and passes no arguments.
         */
        fun getInstance(): BagNormalFragment {
            return BagNormalFragment()
        }
    }

    /**
     * Whole-unit total shown when the previous count-up animation finished; it is the start value
     * of the next animation. Starting at 0 makes the first animation rise from zero. It is written
     * only in onEndFinish, so an animation that never ends leaves it unchanged.
     */
    private var lastTotalFee = 0

    /**
     * When the cart data was last loaded, so a rebound countdown shows only the time still left.
     */
    private var cartLoadedAt = 0L

    /**
     * Created on the first cart result and reused afterwards. Its data is
     * viewModel.bagGoodsNormalList itself, so later loads show up only if the view model refills
     * that same list instance.
     */
    private var normalAdapter: BaseQuickAdapter<BagBean.SkuBean, BaseViewHolder>? = null
    /**
     * Built over viewModel.bagGoodsRecommendList and drawn with the sold-out row layout. Like
     * normalAdapter, it is created once and then only notified.
     */
    private var recommendAdapter: BaseQuickAdapter<BagBean.SkuBean, BaseViewHolder>? = null
    /**
     * A single listener serves every top-level button and is handed to data binding in
     * initListener. Each click first goes through AntiShakeUtils.isInvalidClick, so rapid repeat
     * taps on the same view are dropped before any branch runs.
     */
    private val mOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (AntiShakeUtils.isInvalidClick(v)) return
            when (v.id) {
                // Asks the host, via MainEvent.REPLACE_FRAGMENT, to switch to fragment index 0.
                R.id.ll_top -> {
                    EventBus.getDefault().post(MainEvent().apply {
                        type = MainEvent.REPLACE_FRAGMENT
                        index = 0
                    })
                }
                R.id.ll_check_all -> {
                    // Does nothing on an empty list. If the checked count is already at least the
                    // list size, everything is unchecked; otherwise everything is checked. For
                    // example, 2 of 3 checked leads to updateByCheckAll(true). refreshCheckView
                    // then redraws the icons, the button and the totals.
                    if (viewModel.bagGoodsNormalList.isNullOrEmpty()) return
                    if (viewModel.checkedList.size >= viewModel.bagGoodsNormalList.size)
                        viewModel.updateByCheckAll(false)
                    else viewModel.updateByCheckAll(true)
                    refreshCheckView()
                }
                R.id.btn_checkout -> {
                    val checkedList = viewModel.checkedList
                    // The button is also made unclickable when nothing is checked; this guard
                    // covers any click that still arrives.
                    if (checkedList.size == 0) return

                    // With no stored token, this click only asks the view model for a token and
                    // returns, so it does not go on to create an order.
                    val token = SpUtils.getDataString("token", "")
                    if (token.isNullOrBlank()) {
                        viewModel.getToken()
                        return
                    }

                    // 发起结算
                    val params = HashMap<String, Any?>()
                    params.put("af_price", viewModel.queryFreeShippingBean.value?.totalFeeFormat)
                    // af_quantity is the sum of the amounts over the checked items, not the row
                    // count. For example, amounts 2 and 1 give 3. Price and currency come from the
                    // last free-shipping result and are null if none has arrived.
                    var count = 0
                    for (skuBean in checkedList) count += skuBean.amount
                    params.put("af_quantity", count)
                    params.put("af_currency", viewModel.queryFreeShippingBean.value?.currencyCode)
                    AppEventManager.onInitiatedCheckout(params)

                    // The resulting order id is handled by the orderId observer in initListener.
                    viewModel.createPendingOrder(checkedList)
                }
                R.id.iv_gift -> {
                    // The analytics event fires on every tap; the popup opens only after a
                    // giveaway result has loaded, with the total falling back to "0".
                    AppEventManager.onClickGift(null)
                    val queryOrderGiveawayBean = viewModel.queryOrderGiveawayBean.value
                    if (queryOrderGiveawayBean != null) {
                        val totalFeeString =
                            viewModel.queryFreeShippingBean.value?.totalFeeString ?: "0"
                        XPopup.Builder(mActivity)
                            .asCustom(GiftPopup(queryOrderGiveawayBean, totalFeeString, mActivity))
                            .show()
                    }
                }
                R.id.cl_coupons -> {
                    // The callback below uses this list as read when the popup opened.
                    val checkedList = viewModel.checkedList
                    XPopup.Builder(mActivity)
                        .asCustom(
                            CouponsPopup(
                                viewModel.couponsList,
                                mActivity,
                                discountCode
                            )
                                .setCallback(object : CouponsPopup.Callback {
                                    override fun onSelected(voDiscountCodesBean: VoDiscountCodesBean) {
                                        // A blank code is ignored and the previous discountCode is
                                        // kept.
                                        if (voDiscountCodesBean.discountCode.isNullOrBlank()) return
                                        discountCode = voDiscountCodesBean.discountCode
                                        // With nothing checked, the code is remembered but no
                                        // settlement is requested.
                                        if (checkedList.isNullOrEmpty()) {
                                            return
                                        }
                                        val voPlaceOrderInfo = VoPlaceOrderInfo()
                                        voPlaceOrderInfo.discountCode =
                                            voDiscountCodesBean.discountCode
                                        // The result reaches the settleOrderBeanByCode observer,
                                        // which writes the discount amount label.
                                        viewModel.settleOrderByCode(
                                            voPlaceOrderInfo,
                                            checkedList
                                        )
                                    }
                                })
                        )
                        .show()
                }
                R.id.tv_clear_all -> {
                    viewModel.clearOutOf()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bag_fragment_normal
    }

    override fun getViewModel(): Class<BagViewModel> {
        return BagViewModel::class.java
    }

    /**
     * The isRegistered guard keeps a repeated initView from registering twice, which EventBus
     * rejects with an exception. Registration is undone in onDestroy.
     */
    override fun initView(view: View) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        // The back arrow appears only when the host activity is BagActivity; in any other host it
        // is removed from layout.
        if (mActivity is BagActivity) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }

        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.finish()
            }
        })
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.bag_title)
    }

    /**
     * Loads giveaways, the recommendation booth and discount codes, but not the cart itself, which
     * onResume loads. It is also rerun on ReselectCountryEvent.
     */
    override fun initData() {
        viewModel.queryOrderGiveaway()
        viewModel.queryCartBooth()
        viewModel.queryDiscountCodes()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so the observers are dropped with the view and
     * registered again for a new view.
     */
    override fun initListener() {
        dataBinding.clickListener = mOnClickListener

        viewModel.queryFreeShippingBean.observe(viewLifecycleOwner) {
            resetFreeShippingView(it)
        }
        viewModel.queryCartBean.observe(viewLifecycleOwner) {
            // The timestamp is taken before initNormalView binds rows, so countdowns bound in this
            // pass subtract almost nothing. Rows rebound later subtract the time passed since this
            // load.
            cartLoadedAt = SystemClock.elapsedRealtime()
            // Both lists are updated before refreshCheckView, which reads the checked list,
            // redraws rows and requests free-shipping totals.
            initNormalView()
            initSoldOutView()
            refreshCheckView()
        }
        // Runs after a pending order is created. It sends analytics, then posts a BagEvent, which
        // this fragment also receives and answers with a cart reload. Last, it opens the
        // place-order page with the chosen discountCode.
        viewModel.orderId.observe(viewLifecycleOwner) { orderId ->
            val params = HashMap<String, Any?>()
            params.put("af_order_id", orderId)
            params.put("order_amount", viewModel.queryFreeShippingBean.value?.totalFeeFormat)
            params.put("af_currency", viewModel.queryFreeShippingBean.value?.currencyCode)
            AppEventManager.onClickCheckout(params)

            EventBus.getDefault().post(BagEvent())
            ClickFun.jumpPlaceOrderPage(orderId, discountCode, 0, null)
        }
        viewModel.queryOrderGiveawayBean.observe(viewLifecycleOwner) {
            // The gift icon shows only when the giveaway has at least one range; a null result or
            // null ranges hides it.
            val size = it?.ranges?.size ?: 0
            if (size > 0) dataBinding.ivGift.visibility = View.VISIBLE
            else dataBinding.ivGift.visibility = View.GONE
        }
        viewModel.queryDiscountCodesBean.observe(viewLifecycleOwner) {
            val discountCodes = it.discountCodes
            // Shows the count, for example "(3)". A null or empty list leaves the previous text
            // unchanged.
            if (!discountCodes.isNullOrEmpty()) dataBinding.discountCode.text =
                "(" + discountCodes.size + ")"
        }
        viewModel.settleOrderBeanByCode.observe(viewLifecycleOwner) {
            val amountString = it.discount?.amountString
            // A missing or blank amount falls back to a grey "use" label. Otherwise the amount is
            // shown in red with a minus sign, for example "5.00" becomes "-5.00".
            if (amountString.isNullOrBlank()) {
                dataBinding.tvCodeAmount.text = getString(R.string.use)
                dataBinding.tvCodeAmount.setTextColor(UiUtil.getColor(R.color.color_ff999999))
            } else {
                dataBinding.tvCodeAmount.text = "-$amountString"
                dataBinding.tvCodeAmount.setTextColor(UiUtil.getColor(R.color.red_text))
            }
        }
        // After a cart update, the checkout count is recalculated, all rows are redrawn and the
        // free-shipping totals are fetched again. The check-all icon is not redrawn here.
        viewModel.updateCartItems.observe(viewLifecycleOwner) {
            resetCheckCount()
            normalAdapter?.notifyDataSetChanged()
            viewModel.queryFreeShipping()
        }
        // Same follow-up as for updates: count, rows and totals.
        viewModel.deleteCardBean.observe(viewLifecycleOwner) {
            resetCheckCount()
            normalAdapter?.notifyDataSetChanged()
            viewModel.queryFreeShipping()
        }
        // Sold-out deletions redraw only the sold-out list.
        viewModel.deleteSoldOutCardBean.observe(viewLifecycleOwner) {
            recommendAdapter?.notifyDataSetChanged()
        }
        viewModel.queryProductBean.observe(viewLifecycleOwner) {
            val queryProductSkuBean = viewModel.queryProductSkuBean
            // The size popup opens only while viewModel.queryProductSkuBean is non-null; that bean
            // is passed to the popup as the cart row being edited.
            if (queryProductSkuBean != null) {
                showBagPopup(queryProductSkuBean, it)
            }
        }
        viewModel.homeBoothBean.observe(viewLifecycleOwner) {
            refreshGoodsView(it)
        }

        //添加购物车
        viewModel.addToCardQueryProductBean.observe(viewLifecycleOwner) {
            showAddBagPopup(it)
        }
        // Each add-to-cart result shows a confirmation toast.
        viewModel.addToCardBean.observe(viewLifecycleOwner) { response ->
            showToast(R.string.add_to_bag_tip3)
        }
    }

    /**
     * A balance of zero or less hides the banner and shows the eligible label. Otherwise the
     * banner text is built with the balance and the free-shipping phrase styled. The total amount
     * animates in both cases.
     */
    private fun resetFreeShippingView(queryFreeShippingBean: QueryFreeShippingBean) {
        if (queryFreeShippingBean.freeShippingBalance <= 0) {
            dataBinding.llTop.visibility = View.GONE
            dataBinding.tvEligible.visibility = View.VISIBLE
        } else {
            dataBinding.llTop.visibility = View.VISIBLE
            val freeShipping = getString(R.string.bag_free_shipping)
            val balance = queryFreeShippingBean.freeShippingBalanceString.toString()
            // bag_tip1 takes the balance as its first format argument and the free-shipping phrase
            // as its second.
            val tip1 = String.format(getString(R.string.bag_tip1), balance, freeShipping)
            val tip1SpanBuilder = SpannableStringBuilder(tip1)
            // The spans are placed with lastIndexOf on the formatted text, so if a value appears
            // more than once only its last occurrence is styled. The phrase gets bold plus orange.
            tip1SpanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                tip1.lastIndexOf(freeShipping),
                tip1.lastIndexOf(freeShipping) + freeShipping.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tip1SpanBuilder.setSpan(
                ForegroundColorSpan(UiUtil.getColor(R.color.color_FF6D00)),
                tip1.lastIndexOf(freeShipping),
                tip1.lastIndexOf(freeShipping) + freeShipping.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The balance is coloured orange but not bolded.
            tip1SpanBuilder.setSpan(
                ForegroundColorSpan(UiUtil.getColor(R.color.color_FF6D00)),
                tip1.lastIndexOf(balance),
                tip1.lastIndexOf(balance) + balance.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dataBinding.tvMoney.text = tip1SpanBuilder
            dataBinding.tvEligible.visibility = View.GONE
        }
        // Counts up from lastTotalFee to totalFee divided by 100 with integer division, for
        // example 12345 becomes 123. When the animation ends, the text is replaced by the
        // formatted totalFeeString and the whole value is stored. If withNumber returns null, no
        // animation runs and lastTotalFee is not updated.
        dataBinding.tvTotalMoney.withNumber(lastTotalFee, queryFreeShippingBean.totalFee.toInt() / 100)
            ?.setOnEnd(object : RiseNumberTextView.EndListener {
                override fun onEndFinish() {
                    lastTotalFee = queryFreeShippingBean.totalFee.toInt() / 100
                    dataBinding.tvTotalMoney.text = queryFreeShippingBean.totalFeeString
                }
            })?.start()
    }

    /**
     * Offers two actions for a product from the recommendation strip. Add to bag goes through
     * addBag. Buy now sends analytics and creates an order for just that sku and count, skipping
     * the cart selection.
     */
    private fun showAddBagPopup(queryProductBean: QueryProductBean) {
        XPopup.Builder(mActivity).asCustom(
            SimpleAddBagPopup(mActivity)
                .setData(queryProductBean)
                .setCallback(object : SimpleAddBagPopup.Callback {
                    override fun onClickAddToBag(
                        checkedSkusBean: QueryProductBean.SkusBean,
                        inputCount: Int,
                    ) {
                        addBag(checkedSkusBean, inputCount)
                    }

                    override fun onClickBuyNew(
                        checkedSkusBean: QueryProductBean.SkusBean,
                        inputCount: Int,
                    ) {
                        AppEventManager.onClickBuyNow()
                        viewModel.createPendingOrder(checkedSkusBean, inputCount)
                    }
                })
        ).show()
    }

    /**
     * Sends the add request first; the analytics below do not depend on its result.
     */
    private fun addBag(checkedSkusBean: QueryProductBean.SkusBean, inputCount: Int) {
        viewModel.addToCart(checkedSkusBean.skuId, inputCount);

        // 埋点
        val sku = checkedSkusBean.showSkuPropValues
        // Attributes are parsed from showSkuPropValues split on "/". The first part is the colour
        // and the second the size, for example "Red / M" gives "Red" and "M". With no slash the
        // size is null, and a null string leaves both null.
        val skuSplit = sku?.split("/")
        val color = skuSplit?.get(0)?.trim()
        val size = skuSplit?.getOrNull(1)?.trim()
        val q = viewModel.addToCardQueryProductBean.value
        // Analytics are sent only while the product LiveData holds a value.
        if (q != null) {
            val params = HashMap<String, Any?>()
            params.put("af_price", q.currentPriceFormat)
            params.put("af_content_id", q.productId)
            params.put("af_content", q.title)
            params.put("af_currency", q.currencyCode)
            params.put("af_quantity", inputCount)
            params.put("original_price", q.originalPriceFormat)
            params.put("first_commodity", q.categories?.firstLevelName)
            params.put("second_commodity", q.categories?.secondLevelName)
            params.put("third_commodity", q.categories?.thirdLevelName)
            params.put("commodity_size", size)
            params.put("commodity_colour", color)
            AppEventManager.onAddToCart(params)
        }
    }

    /**
     * Uses only the first booth. With no booths, or no items in the first booth, the section is
     * hidden. Otherwise a new layout manager and adapter are built on every call, replacing any
     * earlier ones.
     */
    private fun refreshGoodsView(homeBoothBean: HomeBoothBean) {
        if (homeBoothBean.booths.isNullOrEmpty() || homeBoothBean.booths?.get(0)?.collection?.items.isNullOrEmpty()
        ) {
            dataBinding.llRecommend.visibility = View.GONE
        } else {
            dataBinding.llRecommend.visibility = View.VISIBLE
            dataBinding.lrvContent.setLifecycle(lifecycle)
            dataBinding.lrvContent.layoutManager =
                LinearLayoutManager(mActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            val adapter: BaseQuickAdapter<HomeBoothBean.BoothsBean.CollectionBean.ItemsBean, BaseViewHolder> =
                object :
                    BaseQuickAdapter<HomeBoothBean.BoothsBean.CollectionBean.ItemsBean, BaseViewHolder>(
                        R.layout.bag_item_goods_recommend,
                        homeBoothBean.booths?.get(0)?.collection?.items?.toMutableList()
                    ) {
                    override fun convert(
                        holder: BaseViewHolder,
                        item: HomeBoothBean.BoothsBean.CollectionBean.ItemsBean,
                    ) {
                        val ivImage = holder.getView<ImageView>(R.id.iv_goods_image)
                        // The image is loaded only when pictureUrl is non-null.
                        item.pictureUrl?.let { ImageLoad.loadFilletByTop(context, it, ivImage) }
                        holder.getView<TextView>(R.id.tv_original_price).run {
                            // The strike-through is ORed into the existing paint flags, so the
                            // other flags stay in place when the row is rebound.
                            this.getPaint().flags = this.getPaint().flags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                        val discountValue = "-" + item.discount + "%"
                        // A discount of 0 hides the badge and the original price and shows the
                        // price in dark text. Any other value shows both, with an orange price.
                        // For example, discount 20 shows "-20%".
                        if (item.discount == 0) {
                            holder.setVisible(R.id.tv_discount, false)
                                .setVisible(R.id.tv_original_price, false)
                                .setTextColor(
                                    R.id.tv_current_price,
                                    UiUtil.getColor(R.color.color_333333)
                                )
                        } else {
                            holder.setVisible(R.id.tv_original_price, true)
                            holder.setVisible(R.id.tv_discount, true)
                                .setTextColor(
                                    R.id.tv_current_price,
                                    UiUtil.getColor(R.color.color_FF6D00)
                                )
                        }
                        holder.setText(R.id.tv_current_price, item.currentPriceString)
                            .setText(R.id.tv_discount, discountValue)
                            .setText(R.id.tv_original_price, item.originalPriceString)
                    }
                }
            // Only the add icon gets child clicks. A tap queries the product by targetId, and a
            // null targetId does nothing.
            adapter.addChildClickViewIds(R.id.iv_add_card)
            adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    if (AntiShakeUtils.isInvalidClick(view)) return
                    val item =
                        adapter.getItem(position) as HomeBoothBean.BoothsBean.CollectionBean.ItemsBean
                    item.targetId?.let { viewModel.queryProduct(it) }
                }

            })
            // A tap on the item body sends the exhibition analytics, then opens the detail page
            // for targetId. It is not debounced, unlike the add icon.
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    val item =
                        adapter.getItem(position) as HomeBoothBean.BoothsBean.CollectionBean.ItemsBean

                    val boothParams = HashMap<String, Any?>()
                    boothParams["exhibition_id"] = 202210004
                    boothParams["commodity_id"] = item.targetId
                    boothParams["exhibition_name"] = "add_to_cart_recommend"
                    AppEventManager.onViewExhibitionExpand(boothParams)

                    ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", item.targetId)
                        .navigation()
                }

            })
            dataBinding.lrvContent.adapter = adapter
            // Exposure entries are made only for items with a non-null targetId, each tagged with
            // page "CART"; they go to lrvContent, whose lifecycle was set above.
            val list = ArrayList<VoExposureBean>()
            homeBoothBean.booths?.get(0)?.collection?.items?.forEach {
                if (it.targetId != null) {
                    val voExposureBean = VoExposureBean()
                    voExposureBean.productId = it.targetId!!
                    voExposureBean.page = "CART"
                    list.add(voExposureBean)
                }
            }
            dataBinding.lrvContent.setData(list)
        }
    }

    /**
     * Shows the section only when there are normal items. The adapter is built once; later calls
     * only notify it.
     */
    private fun initNormalView() {
        if (viewModel.bagGoodsNormalList.isNullOrEmpty()) {
            dataBinding.llNormal.visibility = View.GONE
        } else {
            dataBinding.llNormal.visibility = View.VISIBLE
        }
        if (normalAdapter == null) {
            dataBinding.rvContentNormal.layoutManager = LinearLayoutManager(mActivity)
            normalAdapter = object : BaseQuickAdapter<BagBean.SkuBean, BaseViewHolder>(
                R.layout.bag_item_goods,
                viewModel.bagGoodsNormalList
            ) {
                override fun convert(holder: BaseViewHolder, item: BagBean.SkuBean) {
                    // The check icon follows item.selected, which the ll_check click toggles.
                    if (item.selected) {
                        holder.setImageResource(R.id.iv_check, R.mipmap.bag_checked)
                    } else {
                        holder.setImageResource(R.id.iv_check, R.mipmap.bag_check)
                    }
                    val ivImage = holder.getView<ImageView>(R.id.iv_goods_image)
                    ImageLoad.loadByFillet(mActivity, item.thumbnailUrl, ivImage)

                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_current_price, item.currentPriceString)
                    holder.setText(R.id.tv_original_price, item.originalPriceString)
                    holder.setText(R.id.tv_size, item.showSkuPropValues)
                    holder.setText(R.id.tv_count, item.amount.toString())

                    holder.getView<TextView>(R.id.tv_original_price).run {
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    // A blank original price hides the struck-through label and uses the dark
                    // price colour. Otherwise the price is orange next to the original.
                    if (item.originalPriceString.isNullOrBlank()) {
                        holder.setTextColor(
                            R.id.tv_current_price,
                            UiUtil.getColor(R.color.color_333333)
                        ).setGone(R.id.tv_original_price, true)
                    } else {
                        holder.setTextColor(
                            R.id.tv_current_price,
                            UiUtil.getColor(R.color.color_FF6D00)
                        ).setGone(R.id.tv_original_price, false)
                    }
                    // 闪购活动
                    if (item.activityDescription.isNullOrBlank()) {
                        // Outside a flash sale, the add button is greyed and disabled once amount
                        // reaches the inventory. For example, amount 3 with inventory "3" is
                        // disabled, and amount 2 is enabled. A blank inventory leaves the button
                        // state as it is.
                        holder.setGone(R.id.ll_flash_sale, true)
                        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
                        if (!item.inventory.isNullOrBlank()) {
                            if (item.amount >= item.inventory!!.toInt()) {
                                ivAdd.setImageResource(R.mipmap.bag_add_gray)
                                holder.getView<View>(R.id.ll_add).isClickable = false
                            } else {
                                ivAdd.setImageResource(R.mipmap.bag_add2)
                                holder.getView<View>(R.id.ll_add).isClickable = true
                            }
                        }
                    } else {
                        holder.setGone(R.id.ll_flash_sale, false)
                        val cdlView = holder.getView<CountDownLayout>(R.id.cdl_view)
                        // The countdown is tied to the fragment lifecycle, and reaching zero
                        // reloads the cart with queryCart(true).
                        cdlView.setLifecycle(lifecycle)
                        cdlView.setCallback(object : CountDownLayout.Callback {
                            override fun over() {
                                viewModel.queryCart(true)
                            }
                        })
                        // The time left is countdownMSec minus the time since the cart loaded,
                        // never below 0. For example, 60000 ms with a rebind 15000 ms after load
                        // starts at 45000; a rebind 70000 ms after load starts at 0.
                        cdlView.start(
                            (item.countdownMSec - (SystemClock.elapsedRealtime() - cartLoadedAt))
                                .coerceAtLeast(0L)
                        )
                        // During a flash sale the add button is always disabled, whatever the
                        // inventory.
                        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
                        ivAdd.setImageResource(R.mipmap.bag_add_gray)
                        holder.getView<View>(R.id.ll_add).isClickable = false
                        // inActivity chooses orange styling; otherwise the row uses the green
                        // background and text.
                        if (item.inActivity) {
                            holder.setBackgroundResource(
                                R.id.ll_flash_sale,
                                R.mipmap.icon_bag_flash
                            ).setTextColor(
                                R.id.tv_flash_tip,
                                UiUtil.getColor(R.color.color_FF6D00)
                            )
                            cdlView.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
                        } else {
                            holder.setBackgroundResource(
                                R.id.ll_flash_sale,
                                R.mipmap.icon_bag_flash_green
                            ).setTextColor(
                                R.id.tv_flash_tip,
                                UiUtil.getColor(R.color.color_34CF75)
                            )
                            cdlView.setTextColor(UiUtil.getColor(R.color.color_34CF75))
                        }
                    }

                    // 只剩库存描述
                    if (!item.inventoryDescription.isNullOrBlank()) {
                        // setVisible keeps the group's layout space when hidden, while ll_down
                        // below uses setGone and drops out of layout.
                        holder.setVisible(R.id.group_only_piece, true)
                            .setText(R.id.tv_only_piece, item.inventoryDescription)
                    } else {
                        holder.setVisible(R.id.group_only_piece, false)
                    }

                    // 降价描述
                    if (!item.markdownDescription.isNullOrBlank()) {
                        holder.setGone(R.id.ll_down, false)
                            .setText(R.id.tv_down, item.markdownDescription)
                    } else {
                        holder.setGone(R.id.ll_down, true)
                    }
                }
            }
            normalAdapter!!.addChildClickViewIds(
                R.id.ll_check,
                R.id.cl_size,
                R.id.ll_add,
                R.id.ll_subtract,
                R.id.btn_delete,
                R.id.iv_goods_image
            )
            // Item check, size, delete and image taps are debounced. Add and subtract are not, so
            // each tap counts.
            normalAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    val item = adapter.getItem(position) as BagBean.SkuBean
                    when (view.id) {
                        R.id.ll_check -> {
                            if (AntiShakeUtils.isInvalidClick(view)) return
                            // The flag is flipped on the shared item before the view model is
                            // told, then refreshCheckView redraws everything and requests totals
                            // again.
                            item.selected = !item.selected
                            viewModel.updateByCheck(item)
                            refreshCheckView()
                        }
                        R.id.cl_size -> {
                            if (AntiShakeUtils.isInvalidClick(view)) return
                            viewModel.queryProduct(item)
                        }
                        R.id.ll_add -> {
                            viewModel.add(item)
                            // Only this row is redrawn right away.
                            normalAdapter!!.notifyItemChanged(position)
                        }
                        R.id.ll_subtract -> {
                            subtract(item)
                            normalAdapter!!.notifyItemChanged(position)
                        }
                        R.id.btn_delete -> {
                            if (AntiShakeUtils.isInvalidClick(view)) return
                            deleteItem(item)
                        }

                        R.id.iv_goods_image -> {
                            if (AntiShakeUtils.isInvalidClick(view)) return
                            ARouter.getInstance().build("/main/activity/detail")
                                .withString("targetId", item.productId)
                                .withString("skuId", item.skuId)
                                .withString("source_name", "\u8d2d\u7269\u8f66")
                                .navigation()
                        }
                    }
                }
            })
            dataBinding.rvContentNormal.adapter = normalAdapter
        } else {
            // Later cart loads only notify, relying on bagGoodsNormalList being the same instance
            // the adapter was built with.
            normalAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The popup reports the old and new sku. The same sku and amount does nothing. A different sku
     * sets delSkuId so one update replaces the old sku with the new one. For example, old A×2 and
     * new B×2 sends delSkuId A, skuId B, amount 2. An amount of zero or less deletes the row
     * instead.
     */
    private fun showBagPopup(item: BagBean.SkuBean, queryProductBean: QueryProductBean) {
        XPopup.Builder(mActivity).asCustom(
            BagPopup(mActivity)
                .setData(item, queryProductBean)
                .setCallback(object : BagPopup.Callback {
                    override fun onUpdate(
                        voBagGoods: BagBean.SkuBean,
                        newVoBagGoods: BagBean.SkuBean,
                    ) {
                        val update = VoUpdateCartItemBean()
                        val equalsSkuId = TextUtils.equals(voBagGoods.skuId, newVoBagGoods.skuId)
                        if (!equalsSkuId) {
                            // 先删除,再添加
                            update.delSkuId = voBagGoods.skuId
                        }
                        if (voBagGoods.amount == newVoBagGoods.amount && equalsSkuId) return
                        update.skuId = newVoBagGoods.skuId
                        update.amount = newVoBagGoods.amount
                        update.selected = newVoBagGoods.selected
                        if (update.amount <= 0) {
                            viewModel.deleteAll(item)
                        } else {
                            val listUpdate = ArrayList<VoUpdateCartItemBean>()
                            listUpdate.add(update)
                            viewModel.update(listUpdate)
                        }
                    }
                })
        ).show()
    }

    /**
     * An amount of 1 asks to delete the row rather than dropping it to 0. Amounts above 1
     * decrement. Zero or negative amounts are ignored.
     */
    private fun subtract(item: BagBean.SkuBean) {
        if (item.amount == 1) {
            deleteItem(item)
        } else if (item.amount > 1) {
            viewModel.subtract(item)
        }
    }

    /**
     * The row is deleted only when the user confirms; cancel does nothing.
     */
    private fun deleteItem(item: BagBean.SkuBean) {
        XPopup.Builder(mActivity).asConfirm(null, getString(R.string.bag_popup_detele_tip),
            getString(R.string.bag_popup_cancel1),
            getString(R.string.bag_delete), object : OnConfirmListener {
                override fun onConfirm() {
                    viewModel.deleteAll(item)
                }
            }, null, false, R.layout.bag_popup_center_confirm
        ).show()
    }

    /**
     * Same confirm dialog as deleteItem, but it removes from the sold-out list.
     */
    private fun deleteSoldOutItem(item: BagBean.SkuBean) {
        XPopup.Builder(mActivity).asConfirm(null, getString(R.string.bag_popup_detele_tip),
            getString(R.string.bag_popup_cancel1),
            getString(R.string.bag_delete), object : OnConfirmListener {
                override fun onConfirm() {
                    viewModel.deleteSoldOutAll(item)
                }
            }, null, false, R.layout.bag_popup_center_confirm
        ).show()
    }

    /**
     * Check-all shows as checked only when the checked count is at least the list size and not
     * zero, so an empty cart shows it unchecked. With nothing checked, the checkout button fades
     * to 0.3 and stops taking clicks. Each call also redraws all rows, requests free-shipping
     * totals and updates the count label.
     */
    fun refreshCheckView() {
        val checkedList = viewModel.checkedList
        val bagGoodsNormalList = viewModel.bagGoodsNormalList
        if ((checkedList.size >= bagGoodsNormalList.size) && checkedList.isNotEmpty()) {
            dataBinding.ivCheckAll.setImageResource(R.mipmap.bag_checked)
        } else {
            dataBinding.ivCheckAll.setImageResource(R.mipmap.bag_check)
        }
        val btnCheckout = dataBinding.btnCheckout
        if (checkedList.size > 0) {
            btnCheckout.alpha = 1F
            btnCheckout.isClickable = true
        } else {
            btnCheckout.alpha = 0.3F
            btnCheckout.isClickable = false
        }
        normalAdapter?.notifyDataSetChanged()

        viewModel.queryFreeShipping()

        resetCheckCount()
    }

    /**
     * Adds up the amounts of the checked items, for example 2 and 1 give the checkout label plus "
     * (3)". With nothing checked, the plain label is used.
     */
    private fun resetCheckCount() {
        val checkedList = viewModel.checkedList
        if (checkedList.size > 0) {
            var allCount = 0
            for (skuBean in checkedList) allCount += skuBean.amount
            dataBinding.btnCheckout.setText(getString(R.string.bag_checkout) + " (" + allCount + ")")
        } else {
            dataBinding.btnCheckout.setText(getString(R.string.bag_checkout))
        }
    }

    /**
     * Mirrors initNormalView for the sold-out list: the section is shown only when the list is
     * non-empty, the adapter is built once and then only notified.
     */
    private fun initSoldOutView() {
        if (viewModel.bagGoodsRecommendList.isNullOrEmpty()) {
            dataBinding.llSoldOut.visibility = View.GONE
        } else {
            dataBinding.llSoldOut.visibility = View.VISIBLE
        }
        if (recommendAdapter == null) {
            dataBinding.rvContentRecommend.layoutManager = LinearLayoutManager(mActivity)
            recommendAdapter = object : BaseQuickAdapter<BagBean.SkuBean, BaseViewHolder>(
                R.layout.bag_item_goods_sold_out,
                viewModel.bagGoodsRecommendList
            ) {
                override fun convert(holder: BaseViewHolder, item: BagBean.SkuBean) {
                    val ivImage = holder.getView<ImageView>(R.id.iv_goods_image)
                    ImageLoad.loadByFillet(mActivity, item.thumbnailUrl, ivImage)
                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_current_price, item.currentPriceString)
                    holder.setText(R.id.tv_size, item.showSkuPropValues)
                }
            }
            recommendAdapter!!.addChildClickViewIds(
                R.id.tv_find_similar,
                R.id.btn_delete,
                R.id.iv_goods_image
            )
            recommendAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                    // Every child tap in the sold-out list is debounced before the item is read.
                    if (AntiShakeUtils.isInvalidClick(view)) return
                    val item = adapter.getItem(position) as BagBean.SkuBean
                    when (view.id) {
                        R.id.tv_find_similar -> onClickFindSimilar(item)
                        R.id.btn_delete -> deleteSoldOutItem(item)
                        R.id.iv_goods_image -> ARouter.getInstance()
                            .build("/main/activity/detail")
                            .withString("targetId", item.productId)
                            .withString("skuId", item.skuId)
                            .withString("source_name", "\u8d2d\u7269\u8f66")
                            .navigation()
                    }
                }
            })
            dataBinding.rvContentRecommend.adapter = recommendAdapter
        } else {
            recommendAdapter!!.notifyDataSetChanged()
        }
    }

    private fun onClickFindSimilar(item: BagBean.SkuBean) {
        // Items without categories do nothing on find similar.
        item.categories?.also {
            ClickFun.goCategory(it.firstLevelId, it.secondLevelId, it.thirdLevelId)
        }
    }

    /**
     * Delivered on the main thread. A country change reruns initData, which does not reload the
     * cart. A BagEvent reloads the cart with queryCart(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event is ReselectCountryEvent) {
            // 切换了国家,重新加载
            initData()
        } else if (event is BagEvent) {
            viewModel.queryCart(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The cart is reloaded on every resume, so returning from checkout or detail pages shows
        // current contents.
        viewModel.queryCart(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Takes no argument, so it is not the framework's onHiddenChanged(Boolean) callback; it runs
     * only when called directly, and then reloads the cart.
     */
    fun onHiddenChanged() {
        viewModel.queryCart(false)
    }
}
