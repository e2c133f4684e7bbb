/*
 * Shows the bag screen's recommendation view: a three-column grid of recommended goods under one
 * header. The header either invites the user to shop or shows a pending order with a payment
 * countdown and its SKU thumbnails. initView registers for events, inflates the header and wires
 * clicks, and initData asks BagViewModel for recommendations and giveaway data. initListener
 * observes the view model's LiveData and updates the header, the grid, the exposure data and the
 * gift icon. The observers touch header views assigned in initView, so initView has to run first;
 * onResume and a country-reselect event trigger further queries.
 */
package com.bratetra.bag.fragment

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.bag.R
import com.bratetra.bag.activity.BagActivity
import com.bratetra.bag.databinding.BagFragmentRecommendBinding
import com.bratetra.bag.viewmodel.BagViewModel
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.adapter.GoodsAdapter
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.bean.QueryOrderGiveawayBean
import com.bratetra.core.event.ReselectCountryEvent
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.widget.CountDownLayout
import com.bratetra.core.widget.GiftPopup
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BagRecommendFragment : VMFragment<BagFragmentRecommendBinding, BagViewModel>() {

    companion object {
        /**
         * Builds a fresh fragment with no arguments; all data comes from the view model.
         */
        fun getInstance(): BagRecommendFragment {
            return BagRecommendFragment()
        }
    }

    /**
     * These lateinit views live in the inflated header, not in the data-binding layout, and are
     * assigned in initView.
     */
    lateinit var btnShopNow: Button
    lateinit var clPay: ConstraintLayout
    lateinit var cdlView: CountDownLayout
    lateinit var rvSkus: RecyclerView
    private lateinit var llPayNow: LinearLayout
    private lateinit var headerView: View
    /**
     * Stays null until the first recommendation result arrives, which lets the observer tell the
     * first delivery from later ones.
     */
    private var adapter: GoodsAdapter? = null

    override fun getLayoutId() = R.layout.bag_fragment_recommend
    override fun getViewModel() = BagViewModel::class.java

    override fun initView(view: View) {
        // EventBus throws if the same subscriber is registered twice, so the guard keeps a
        // repeated initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        // The back arrow is shown only when the host is BagActivity.
        if (mActivity is BagActivity) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }
        ivBack.setOnClickListener {
            mActivity.finish()
        }
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.bag_title)
        // Inflated without a parent because it is attached later as the grid adapter's header.
        headerView = UiUtil.inflate(mActivity, R.layout.bag_layout_no_data, null)
        btnShopNow = headerView.findViewById(R.id.btn_shop_now)
        clPay = headerView.findViewById(R.id.cl_pay)
        cdlView = headerView.findViewById(R.id.cdl_view)
        rvSkus = headerView.findViewById(R.id.rv_skus)
        llPayNow = headerView.findViewById(R.id.ll_pay_now)
        // One shared listener serves all three views and dispatches on the view id.
        btnShopNow.setOnClickListener(mOnClickListener)
        llPayNow.setOnClickListener(mOnClickListener)
        dataBinding.ivGift.setOnClickListener(mOnClickListener)
    }

    override fun initData() {
        viewModel.queryProductRecommend()
        viewModel.queryOrderGiveaway()
    }

    override fun initListener() {
        // A null detail means no pending order, so "shop now" is shown; otherwise the pay panel
        // with countdown and SKUs replaces it.
        viewModel.queryOrderDetailBean.observe(viewLifecycleOwner, { bean: QueryOrderDetailBean? ->
            if (bean == null) {
                clPay.visibility = View.GONE
                btnShopNow.visibility = View.VISIBLE
            } else {
                clPay.visibility = View.VISIBLE
                btnShopNow.visibility = View.GONE
                val millis = bean.paymentDeadlineMSec
                // The countdown runs only for a positive deadline; when it ends, orders are
                // queried again with true.
                if (millis > 0) {
                    cdlView.setLifecycle(lifecycle)
                    cdlView.setCallback(object : CountDownLayout.Callback {
                        override fun over() {
                            viewModel.queryOrders(true)
                        }
                    })
                    cdlView.start(millis)
                }
                rvSkus.layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                // Copies the SKUs into a new list, so a null list yields an empty strip.
                val skus: MutableList<QueryOrderDetailBean.SkusBean> = mutableListOf()
                bean.skus?.let {
                    skus.addAll(it)
                }
                rvSkus.adapter = object :
                    BaseQuickAdapter<QueryOrderDetailBean.SkusBean, BaseViewHolder>(
                        R.layout.core_item_skus,
                        skus
                    ) {

                    override fun convert(holder: BaseViewHolder, item: QueryOrderDetailBean.SkusBean) {
                        val imageView = holder.getView<ImageView>(R.id.iv_image)
                        ImageLoad.load(context, item.thumbnailUrl, imageView)
                    }

                }
            }
        })

        // The first emission builds the grid over viewModel.goodsList; later ones only notify,
        // which relies on that list being updated in place.
        viewModel.queryProductRecommend.observe(viewLifecycleOwner, {
            if (adapter == null) {
                dataBinding.rvContent.setLifecycle(lifecycle)
                dataBinding.rvContent.layoutManager = GridLayoutManager(mActivity, 3)
                adapter = GoodsAdapter(viewModel.goodsList)
                adapter!!.setCallback(
                    object : GoodsAdapter.Callback {
                        override fun onItemClick(voGoodsBean: VoGoodsBean) {
                            val map = hashMapOf<String, Any?>()
                            // Each goods click reports a fixed exhibition id and name along with
                            // the clicked item's target id.
                            map["exhibition_id"] = 202210003
                            map["commodity_id"] = voGoodsBean.targetId
                            map["exhibition_name"] = "no_cart_recommend"
                            AppEventManager.onViewExhibitionExpand(map)
                        }
                    })
                dataBinding.rvContent.adapter = adapter
                // The header is added as the adapter's header, so it sits above the goods.
                adapter?.addHeaderView(headerView)
            } else {
                adapter?.notifyDataSetChanged()
            }

            // Only goods with a non-null targetId get an exposure record, e.g. 5 goods with one
            // null id give 4 records tagged "CART".
            val exposureBeans = mutableListOf<VoExposureBean>()
            viewModel.goodsList.forEach { goodsBean ->
                goodsBean.targetId?.let {
                    val exposureBean = VoExposureBean()
                    exposureBean.productId = it
                    exposureBean.page = "CART"
                    exposureBeans.add(exposureBean)
                }
            }
            // Tells rvContent that its first position is a header, not a goods item.
            dataBinding.rvContent.hasHeaderLayout(true)
            dataBinding.rvContent.setData(exposureBeans)
        })

        // Observed with viewLifecycleOwner, like the other observers.
        viewModel.queryOrderGiveawayBean.observe(viewLifecycleOwner, { bean: QueryOrderGiveawayBean? ->

            val ranges = bean?.ranges
            // A null bean or null ranges gives size 0, so the gift icon is shown only when at
            // least one range exists.
            val size = ranges?.size ?: 0
            if (size > 0) {
                dataBinding.ivGift.visibility = View.VISIBLE
            } else {
                dataBinding.ivGift.visibility = View.GONE
            }
        })

    }

    private val mOnClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Ignores rapid repeated clicks on the same view.
            if (AntiShakeUtils.isInvalidClick(view)) {
                return
            }
            when (view.id) {
                R.id.btn_shop_now -> ClickFun.goHome()
                R.id.ll_pay_now -> {
                    // Passes the order id, the discount code and the detail bean straight from the
                    // view model; the bean may still be null here.
                    ClickFun.jumpPlaceOrderPage(viewModel.detailOrderId, viewModel.queryOrderDetailBean.value?.discountCode, 1, viewModel.queryOrderDetailBean.value)
                }
                R.id.iv_gift -> {
                    AppEventManager.onClickGift(null)
                    val bean = viewModel.queryOrderGiveawayBean.value
                    // The gift popup opens only once giveaway data has loaded, and the total fee
                    // string defaults to "0" if free-shipping data is missing.
                    if (bean != null) {
                        val totalFeeString =
                            viewModel.queryFreeShippingBean.value?.totalFeeString ?: "0"
                        val popup = GiftPopup(bean, totalFeeString, mActivity)
                        XPopup.Builder(mActivity)
                            .asCustom(popup)
                            .show()
                    }
                }
            }
        }
    }


    /**
     * Delivered on the main thread, since the handler restarts view-model queries that drive the
     * UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent is ReselectCountryEvent) {
            // A country change reloads recommendations and giveaway data.
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Orders are refreshed on every resume with false, whereas the countdown expiry uses true.
        viewModel.queryOrders(false)
    }

    /**
     * Not an override, since it takes no argument; the host has to call it to pass the change on
     * to rvContent.
     */
    fun onHiddenChanged() {
        dataBinding.rvContent.onHiddenChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

}
