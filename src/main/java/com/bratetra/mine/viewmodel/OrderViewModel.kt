/*
 * Backs the order list screen: it maps tab positions to server status codes, pages through order
 * results into orderList, and publishes each page on queryOrdersBean. It also maps each status
 * code to a label, a colour and a dot drawable. A request counter lets only the newest list query
 * take effect, so switching tabs quickly leaves the list showing the last tab chosen. A refresh
 * resets pageNo to 1; when page 1 arrives the list is cleared, and pageNo is incremented after
 * every successful page. queryOrder fetches one order's detail and hands it to ClickFun's
 * place-order jump.
 */
package com.bratetra.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratetra.commonlib.base.viewmodel.BaseViewModel
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.bean.QueryOrdersBean
import com.bratetra.core.model.ClickFun
import com.bratetra.mine.R
import com.bratetra.mine.http.MineHttpManager
import com.bratetra.mine.vo.VoOrdersBean
import com.zhouyou.http.exception.ApiException

/**
 * Describe: 订单
 */
class OrderViewModel : BaseViewModel() {

    /**
     * Observed by the screen; set after orderList has been updated on success, and posted again on
     * error.
     */
    var queryOrdersBean: MutableLiveData<QueryOrdersBean> = MutableLiveData()

    /**
     * Accumulates mapped orders across pages; it is cleared only when a response arrives while
     * pageNo is 1.
     */
    var orderList: MutableList<VoOrdersBean>

    //订单状态
    //0全部，1已发货，2处理中，3已送达，4已取消，5未支付
    var tabList: List<String>

    /**
     * Next page to request: 1 after init or refresh, then incremented after each successful page.
     */
    var pageNo: Int = 1
    var pageSize: String = "20"

    /**
     * Incremented on every list request; a response whose captured number no longer matches it is
     * dropped.
     */
    private var requestSeq: Int = 0


    init {
        orderList = mutableListOf()
        // Tab order is display order, and queryOrders maps each position to its status code; for
        // example, position 1 (unpaid) sends "5".
        tabList = mutableListOf(
            UiUtil.getString(R.string.mine_all),
            UiUtil.getString(R.string.mine_unpaid),
            UiUtil.getString(R.string.mine_processing),
            UiUtil.getString(R.string.mine_shipping),
            UiUtil.getString(R.string.mine_delivered),
            UiUtil.getString(R.string.mine_canceled),
        )
        pageNo = 1
        pageSize = "20"
    }

    /**
     * Maps a status code (0–5, as listed above tabList) to a label; unknown codes fall back to the
     * "all" text, the same as 0.
     */
    fun getOrderStatusString(orderStatusCode: Int): String {
        return when (orderStatusCode) {
            0 -> UiUtil.getString(R.string.mine_all)
            1 -> UiUtil.getString(R.string.mine_shipping_big)
            2 -> UiUtil.getString(R.string.mine_processing_big)
            3 -> UiUtil.getString(R.string.mine_delivered_big)
            4 -> UiUtil.getString(R.string.mine_canceled_big)
            5 -> UiUtil.getString(R.string.mine_unpaid)
            else -> UiUtil.getString(R.string.mine_all)
        }
    }

    /**
     * 订单状态颜色
     */
    fun getOrderStatusColor(orderStatusCode: Int): Int {
        // Unknown codes get black, the same as 0.
        return when (orderStatusCode) {
            0 -> UiUtil.getColor(R.color.black)
            1 -> UiUtil.getColor(R.color.color_558F6E)
            2 -> UiUtil.getColor(R.color.color_F2924A)
            3 -> UiUtil.getColor(R.color.color_333333)
            4 -> UiUtil.getColor(R.color.color_999999)
            5 -> UiUtil.getColor(R.color.color_F63140)
            else -> UiUtil.getColor(R.color.black)
        }
    }

    /**
     * 订单状态的圆点
     */
    fun getOrderStatusDot(orderStatusCode: Int): Int {
        // Code 0, code 4 and unknown codes all share the gray dot.
        return when (orderStatusCode) {
            0 -> R.drawable.bg_gray_oval1
            1 -> R.drawable.bg_green_oval1
            2 -> R.drawable.bg_orange_oval
            3 -> R.drawable.bg_green_oval
            4 -> R.drawable.bg_gray_oval1
            5 -> R.drawable.bg_red_oval
            else -> R.drawable.bg_gray_oval1
        }
    }


    // tab position -> order status code
    fun queryOrders(position: Int, isRefresh: Boolean, queryResultKey: String?) {
        // Positions outside 0–5 keep "0" and so request all statuses.
        var orderStatusCode = "0"
        when (position) {
            0 -> orderStatusCode = "0"
            1 -> orderStatusCode = "5"
            2 -> orderStatusCode = "2"
            3 -> orderStatusCode = "1"
            4 -> orderStatusCode = "3"
            5 -> orderStatusCode = "4"
        }
        queryOrders(orderStatusCode, isRefresh, queryResultKey)
    }

    private fun queryOrders(orderStatusCode: String, isRefresh: Boolean, queryResultKey: String?) {
        if (isRefresh) {
            pageNo = 1
        }
        // The callback captures this number; any later call raises requestSeq, which makes this
        // response stale.
        val seq = ++requestSeq
        MineHttpManager.queryOrders(
            pageNo.toString(),
            pageSize,
            orderStatusCode,
            queryResultKey,
            object : CommonCallback<QueryOrdersBean>() {
                override fun onSuccess(data: QueryOrdersBean?) {
                    // A stale response returns without touching the list or pageNo; for example,
                    // tab A's page arriving after tab B was requested is ignored.
                    if (seq != requestSeq) return
                    data?.let { voOrders ->
                        val list = VoOrdersBean.create(voOrders)
                        // Reads pageNo at response time, so page 1 replaces the list and later
                        // pages append to it.
                        if (pageNo == 1) {
                            orderList.clear()
                        }
                        orderList.addAll(list.filterNotNull())
                        queryOrdersBean.value = voOrders
                        // Advances only on a non-null body; a null body or an error leaves pageNo
                        // unchanged, so the same page is requested again.
                        pageNo++
                    }
                }

                // The list screen stops its spinners on the next value, so a failed page posts
                // the last one again.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    // Falls back to an empty bean when nothing has been posted yet.
                    queryOrdersBean.value = queryOrdersBean.value ?: QueryOrdersBean()
                }
            }
        )
    }


    /**
     * 查询支付订单
     */
    fun queryOrder(orderId: String) {
        MineHttpManager.queryOrder(
            orderId,
            null,
            object : CommonCallback<QueryOrderDetailBean>(this) {
                override fun onSuccess(data: QueryOrderDetailBean?) {
                    // Null data does nothing; otherwise it opens the place-order page with the
                    // order id, the detail's discountCode, 1 and the detail itself.
                    data?.let { queryOrderDetailBean ->
                        ClickFun.jumpPlaceOrderPage(
                            orderId, queryOrderDetailBean.discountCode, 1, queryOrderDetailBean
                        )
                    }
                }
            }
        )
    }

}
