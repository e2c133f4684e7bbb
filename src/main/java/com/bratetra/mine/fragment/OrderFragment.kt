/*
 * Shows one tab of the user's order list, loading pages through the view model and drawing them in
 * a refresh-and-load-more list. Pull-to-refresh and the pay-deadline timer ask for the first page
 * with no key, while load-more passes the key from the last result. Each result arrives through
 * the view model's LiveData, which stops both loading indicators, stores the next key and redraws.
 * The row adapter is built once over the view model's order list and is only notified afterwards,
 * so it needs that same list object to be updated in place. Tapping a row opens the detail page,
 * and a 1004 result code from it refreshes this tab.
 */
package com.bratetra.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.widget.CountDownLayout
import com.bratetra.mine.R
import com.bratetra.mine.activity.OrderDetailActivity
import com.bratetra.mine.databinding.MineFragmentOrderBinding
import com.bratetra.mine.viewmodel.OrderViewModel
import com.bratetra.mine.vo.VoOrdersBean

class OrderFragment(var position: Int) : VMFragment<MineFragmentOrderBinding, OrderViewModel>() {
    // A restored page is built without arguments; its tab comes back from the saved arguments.
    constructor() : this(0)

    init {
        // Stores the constructor's tab index under "position", the same key initView reads back,
        // so new and restored pages take the same path.
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * Built on the first result and reused for every later one.
     */
    var adapter: BaseQuickAdapter<VoOrdersBean, BaseViewHolder>? = null
    /**
     * The key from the latest result, whether it came from a refresh or a load-more; it is sent
     * only on load-more.
     */
    var queryResultKey: String? = null
    override fun initView(view: View) {
        // A restored page was built with 0, so the field is set again from the arguments before
        // any query uses it.
        position = requireArguments().getInt("position")
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_order
    }

    override fun getViewModel() = OrderViewModel::class.java

    override fun initData() {
        viewModel.queryOrders(position, true, null)
    }

    override fun initListener() {
        dataBinding.srlRefresh?.setOnRefreshListener {
            viewModel.queryOrders(position, true, null)
        }
        //加载更多
        dataBinding.srlRefresh?.setOnLoadMoreListener {
            viewModel.queryOrders(position, false, queryResultKey)
        }

        // Every result ends up here. Load-more is switched on only when the list holds orders, so
        // an empty tab shows the empty view and cannot page. orderList must not be null here.
        viewModel.queryOrdersBean.observe(viewLifecycleOwner) { bean ->
            if (viewModel.orderList!!.size == 0) {
                dataBinding.srlRefresh?.setEnableLoadMore(false)
            } else {
                dataBinding.srlRefresh?.setEnableLoadMore(true)
            }
            dataBinding.srlRefresh?.finishRefresh()
            dataBinding.srlRefresh?.finishLoadMore()
            queryResultKey = bean.queryResultKey
            // This runs after the key is stored, so a load-more started after the redraw already
            // uses the new key.
            refreshGoodsView()
        }

    }


    private fun refreshGoodsView() {
        if (adapter == null) {
            dataBinding.rvContent?.layoutManager = LinearLayoutManager(mActivity)
            //item_order
            adapter = object : BaseQuickAdapter<VoOrdersBean, BaseViewHolder>(
                R.layout.mine_item_order,
                viewModel.orderList
            ) {
                override fun convert(holder: BaseViewHolder, item: VoOrdersBean) {
                    // The label and the dot both come from the status code, so the two always
                    // match.
                    val orderStatusString = viewModel.getOrderStatusString(item.orderStatusCode)
                    val orderStatusDot = viewModel.getOrderStatusDot(item.orderStatusCode)
                    holder.setText(R.id.tv_status, orderStatusString)
                        .setBackgroundResource(R.id.view_dot, orderStatusDot)
                        .setText(R.id.tv_order, getString(R.string.mine_order) + item.orderCode)
                        .setText(R.id.tv_qty, getString(R.string.mine_qty) + item.quantity)
                        .setText(R.id.tv_money, item.orderAmountString)
                        .setText(
                            R.id.tv_order_on,
                            getString(R.string.mine_order_on) + " " + item.orderTime
                        )
                    // A recycled row first drops the previous order's timer and greyed button.
                    val rlPayNow = holder.getView<LinearLayout>(R.id.ll_pay_now)
                    holder.getView<CountDownLayout>(R.id.cdl_view).onDestroy()
                    rlPayNow.setBackgroundColor(UiUtil.getColor(R.color.color_FF6D00))
                    rlPayNow.setAlpha(1f)
                    rlPayNow.isClickable = true
                    // Only orders waiting for payment show the pay button. A positive deadline
                    // starts a timer, and a deadline of zero or less leaves the button greyed at
                    // 0.3 alpha and not clickable.
                    if (item.orderStatusCode == VoOrdersBean.ORDER_STATUS_5_WAIT_PAY) {
                        holder.setVisible(R.id.ll_pay_now, true)
                        if (item.paymentDeadlineMSec > 0L) {
                            val cdlView = holder.getView<CountDownLayout>(R.id.cdl_view)
                            cdlView.setLifecycle(lifecycle)
                            cdlView.setCallback(object : CountDownLayout.Callback {
                                override fun over() {
                                    LwzLogUtil.d(TAG, "计时结束")
                                    // When the timer runs out, the whole tab reloads from the
                                    // first page, which brings the order's new status.
                                    viewModel.queryOrders(position, true, null)
                                }
                            })
                            cdlView.start(item.paymentDeadlineMSec)
                        } else {
                            rlPayNow.setBackgroundColor(UiUtil.getColor(R.color.black))
                            rlPayNow.setAlpha(0.3f)
                            rlPayNow.isClickable = false
                        }
                    } else {
                        holder.setVisible(R.id.ll_pay_now, false)
                    }
                    val rvImages = holder.getView<RecyclerView>(R.id.rv_images)
                    // Each bind builds a new horizontal layout manager and a new image adapter
                    // over this order's skuPics, so a recycled row never shows another order's
                    // pictures.
                    val linearLayoutManager = LinearLayoutManager(context)
                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    rvImages.layoutManager = linearLayoutManager
                    rvImages.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.mine_item_order_images, item.skuPics
                    ) {
                        override fun convert(holder: BaseViewHolder, item: String) {
                            val ivGoodsImage = holder.getView<ImageView>(R.id.iv_goods_image)
                            ImageLoad.loadByFillet(context, item, ivGoodsImage)
                        }
                    }
                }
            }
            // Registers the pay button so that taps on it reach the child-click listener below
            // rather than the row listener.
            adapter?.addChildClickViewIds(R.id.ll_pay_now)
            adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
                // Here position is the row's index in the adapter, which hides the fragment's tab
                // field of the same name.
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    //1.过滤重复点击
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return
                    }
                    val voOrdersBean = adapter.getItem(position) as VoOrdersBean
                    if (view.id == R.id.ll_pay_now) {
                        //查看立即支付
                        val orderId = voOrdersBean.orderId
                        // An order without an id does nothing when its pay button is tapped.
                        if (orderId != null) {
                            viewModel.queryOrder(orderId)
                        }
                    }
                }
            })
            adapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val voOrdersBean = adapter.getItem(position) as VoOrdersBean
                    val intent = Intent(context, OrderDetailActivity::class.java)
                    intent.putExtra(
                        "orderId",
                        voOrdersBean.orderId
                    )
                    // The result is handled in onActivityResult, which looks only at the result
                    // code and not at 1003.
                    startActivityForResult(intent, 1003)
                }
            })
            // The adapter shows this view while the list has no rows.
            val emptyView = UiUtil.inflate(mActivity, R.layout.core_layout_no_data, null)
            adapter?.setEmptyView(emptyView)
            dataBinding.rvContent?.adapter = adapter
        } else {
            // Later results only notify the adapter, which keeps reading the list it was given
            // when it was built.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LwzLogUtil.d(TAG, "onActivityResult(),requestCode:$requestCode")
        // The detail page reports a changed order with this result code
        if (resultCode == 1004) {
            // Runs the refresh layout's refresh, so the changed order shows in the list.
            dataBinding.srlRefresh?.autoRefresh()
        }
    }

    companion object {
        /**
         * Gives the same result as calling the constructor with this tab index.
         */
        fun getInstance(position: Int): OrderFragment {
            return OrderFragment(position)
        }
    }

}
