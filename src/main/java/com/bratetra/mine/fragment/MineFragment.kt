/*
 * Shows the account screen: a header with order-status counts, a coupon total and shortcuts, above
 * a two-column grid of recommended goods. initView registers with EventBus and builds the header
 * before refreshGoodsView creates the adapter, because the adapter attaches headerView when it is
 * created. initData asks the view model for recommendations and discount codes, and initListener
 * observes the results to update the coupon label, the count badges and the grid. Order counts are
 * requested again on every onResume, and a ReselectCountryEvent reruns initData.
 */
package com.bratetra.mine.fragment

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.CountOrdersBean
import com.bratetra.core.bean.QueryDiscountCodesBean
import com.bratetra.core.bean.QueryProductRecommendBean
import com.bratetra.core.event.ReselectCountryEvent
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.mine.R
import com.bratetra.mine.databinding.MineFragmentIndexBinding
import com.bratetra.mine.viewmodel.MineViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.listener.OnItemClickListener

class MineFragment : VMFragment<MineFragmentIndexBinding, MineViewModel>() {

    private lateinit var headerView: View
    /**
     * Stays null until the first refreshGoodsView call; later calls only notify it, so new goods
     * appear only through the list handed to it at creation, viewModel.goodsList.
     */
    private var adapter: BaseQuickAdapter<VoGoodsBean, BaseViewHolder>? = null

    /**
     * Assigned only in initHeaderView; reading any of these before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvCount: TextView
    private lateinit var tvUnpaidCount: TextView
    private lateinit var tvProcessingCount: TextView
    private lateinit var tvShippedCount: TextView
    private lateinit var tvDeliveredCount: TextView


    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_index
    }

    override fun getViewModel(): Class<MineViewModel> = MineViewModel::class.java
    override fun initView(view: View) {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initHeaderView()
        refreshGoodsView()
    }

    override fun initData() {
        viewModel.queryProductRecommend()
        viewModel.queryDiscountCodes()
    }

    override fun initListener() {
        // Uses the fragment as owner here and for recommendations, but viewLifecycleOwner for
        // order counts. For example, a total of 3 gives the coupons label followed by " (3)".
        viewModel.queryDiscountCodesBean.observe(
            this
        ) { t: QueryDiscountCodesBean ->
            tvCount.text = getString(R.string.mine_coupons) + " (" + t.total + ")"
        }
        viewModel.countOrdersBean.observe(
            viewLifecycleOwner
        ) { t: CountOrdersBean ->
            onCountOrders(t)
        }
        viewModel.queryProductRecommend.observe(
            this
        ) { t: QueryProductRecommendBean? -> refreshGoodsView() }

    }

    private fun initHeaderView() {
        LwzLogUtil.d(TAG, "initHeaderView()")
        // Inflated with no parent because the adapter later adds it as its header view.
        headerView = UiUtil.inflate(mActivity, R.layout.mine_fragment_index_header, null)
        tvCount = headerView.findViewById(R.id.tv_count)
        tvUnpaidCount = headerView.findViewById(R.id.tv_unpaid_count)
        tvProcessingCount = headerView.findViewById(R.id.tv_processing_count)
        tvShippedCount = headerView.findViewById(R.id.tv_shipped_count)
        tvDeliveredCount = headerView.findViewById(R.id.tv_delivered_count)
        headerView.findViewById<View>(R.id.tv_view_all).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.iv_view_all).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.ll_unpaid).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.ll_processing).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.ll_shipped).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.ll_delivered).setOnClickListener(mOnClickListener)
        headerView.findViewById<View>(R.id.ll_coupons).setOnClickListener(mOnClickListener)

    }

    private fun refreshGoodsView() {
        // After the first call the layout manager, adapter, click listener and header already
        // exist, so a redraw is all that is left to do.
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        } else {
            dataBinding.rvContent.layoutManager = GridLayoutManager(
                mActivity, 2
            )
            adapter = object : BaseQuickAdapter<VoGoodsBean, BaseViewHolder>(
                R.layout.core_item_goods, viewModel.goodsList
            ) {
                override fun convert(holder: BaseViewHolder, item: VoGoodsBean) {
                    val ivGoodsImage: ImageView = holder.getView(R.id.iv_goods_image)
                    ImageLoad.loadFilletByTop(context, item.pictureUrl, ivGoodsImage)
                    val layoutParams = ivGoodsImage.layoutParams
                    // Sets every goods image to a fixed width of 166.5 dp, converted to pixels,
                    // whatever the layout file sets.
                    layoutParams.width = UiUtil.dip2px(166.5f)
                    ivGoodsImage.layoutParams = layoutParams
                    val tvOriginalPrice = holder.getView<TextView>(R.id.tv_original_price)
                    // ORs in strike-through, so the paint flags already set on this view are kept.
                    tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // For a discount of 20 this builds "-20%"; it is built even when the badge is
                    // hidden.
                    var stringBuilder = StringBuilder()
                    stringBuilder.append("-")
                    stringBuilder.append(item.discount)
                    stringBuilder.append("%")
                    val discount = stringBuilder.toString()
                    // Both branches set visibility and colour because view holders are reused, so
                    // a row that showed a discounted item must be reset for one with no discount,
                    // and the other way round.
                    if (item.discount == 0) {
                        holder.setVisible(R.id.tv_discount, false).setVisible(
                            R.id.tv_original_price,
                            false
                        ).setTextColor(
                            R.id.tv_current_price, UiUtil.getColor(R.color.color_333333)
                        )
                    } else {
                        holder.setVisible(R.id.tv_original_price, true)
                        holder.setVisible(R.id.tv_discount, true).setTextColor(
                            R.id.tv_current_price, UiUtil.getColor(R.color.color_FF6D00)
                        )
                    }
                    holder.setText(R.id.tv_current_price, item.currentPriceString)
                        .setText(R.id.tv_discount, discount).setText(
                            R.id.tv_original_price, item.originalPriceString
                        )
                    // The trends icon is removed from the layout unless the item is selfManaged.
                    holder.setGone(R.id.iv_trends, !item.selfManaged)
                }
            }
            dataBinding.rvContent.adapter = adapter
            adapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Reads the item through the adapter passed to the callback and opens the
                    // detail route with that item's targetId.
                    val goods = adapter.getItem(position) as VoGoodsBean
                    ARouter.getInstance()
                        .build("/main/activity/detail")
                        .withString("targetId", goods.targetId)
                        .navigation()
                }
            })
            // Runs only once, when the adapter is first created, so the header is added a single
            // time.
            adapter?.addHeaderView(headerView)
        }
    }

    private val mOnClickListener =
        View.OnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) {
                return@OnClickListener
            }
            val id = view.id
            // Every order branch logs onClickMyorders and then opens the same order route; "View
            // all" passes no position, while unpaid, processing, shipped and delivered pass 1, 2,
            // 3 and 4.
            if (id == R.id.tv_view_all || id == R.id.iv_view_all) {
                AppEventManager.onClickMyorders(null)
                ARouter.getInstance().build("/mine/activity/order").navigation()
            } else if (id == R.id.ll_unpaid) {
                AppEventManager.onClickMyorders(null)
                ARouter.getInstance().build("/mine/activity/order").withInt("position", 1).
                navigation()
            } else if (id == R.id.ll_processing) {
                AppEventManager.onClickMyorders(null)
                ARouter.getInstance().build("/mine/activity/order").withInt("position", 2).
                navigation()
            } else if (id == R.id.ll_shipped) {
                AppEventManager.onClickMyorders(null)
                ARouter.getInstance().build("/mine/activity/order").withInt("position", 3).
                navigation()
            } else if (id == R.id.ll_delivered) {
                AppEventManager.onClickMyorders(null)
                ARouter.getInstance().build("/mine/activity/order").withInt("position", 4).
                navigation()
            } else if (id == R.id.ll_coupons) {
                // The coupons entry logs its own event and opens the coupons route.
                AppEventManager.onClickCoupons(null)
                ARouter.getInstance().build("/mine/activity/coupons").navigation()
            }
        }

    /**
     * Each badge is shown with its number only when the count is above zero; zero or a negative
     * count hides it. For example, unpaidCount 5 shows "5", and 0 hides the unpaid badge.
     * unshippedCount feeds the processing badge and receivedCount feeds the delivered badge.
     */
    private fun onCountOrders(it: CountOrdersBean) {
        if (it.unpaidCount > 0) {
            tvUnpaidCount.visibility = View.VISIBLE
            tvUnpaidCount.text = Integer.toString(it.unpaidCount)
        } else {
            tvUnpaidCount.visibility = View.GONE
        }
        if (it.unshippedCount > 0) {
            tvProcessingCount.visibility = View.VISIBLE
            tvProcessingCount.text = Integer.toString(it.unshippedCount)
        } else {
            tvProcessingCount.visibility = View.GONE
        }
        if (it.shippedCount > 0) {
            tvShippedCount.visibility = View.VISIBLE
            tvShippedCount.text = Integer.toString(it.shippedCount)
        } else {
            tvShippedCount.visibility = View.GONE
        }
        if (it.receivedCount > 0) {
            tvDeliveredCount.visibility = View.VISIBLE
            tvDeliveredCount.text = Integer.toString(it.receivedCount)
        } else {
            tvDeliveredCount.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for counts on every resume, including when the user comes back from the order
        // screen, and the countOrdersBean observer then updates the badges.
        viewModel.countOrders()
    }
    /**
     * Delivered on the main thread, so initData and the view updates that follow run there. Every
     * MessageEvent arrives here, but only ReselectCountryEvent is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent is ReselectCountryEvent) {
            LwzLogUtil.d(
                TAG, "国家改变")
            // Reruns the recommendation and discount-code queries; their observers then refresh
            // the grid and the coupon label.
            initData()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initView; unregistering comes before super.onDestroy.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
