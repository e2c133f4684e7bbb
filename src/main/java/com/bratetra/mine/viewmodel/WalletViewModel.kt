/*
 * Loads the wallet summary, pages through balance records and submits withdrawal requests,
 * publishing each result on its own LiveData. Record paging carries pageNo and the server's
 * queryResultKey forward. A refresh resets both, and each successful page stores the returned key
 * and increments pageNo for the next call. Records accumulate in balanceDetailList, which is
 * cleared only when a refresh's response arrives.
 */
package com.bratetra.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.base.viewmodel.BaseViewModel
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.core.bean.QueryUserWalletBean
import com.bratetra.mine.bean.QueryRecordBean
import com.bratetra.mine.http.MineHttpManager
import com.bratetra.mine.vo.VoBalanceDetailsBean
import com.zhouyou.http.exception.ApiException

class WalletViewModel : BaseViewModel() {


    var queryUserWalletBean: MutableLiveData<QueryUserWalletBean> = MutableLiveData()

    var withdraw: MutableLiveData<String> = MutableLiveData()

    var queryRecordBean: MutableLiveData<QueryRecordBean> = MutableLiveData()

    /**
     * Server-supplied key sent with the next records request; it is null on the first page and
     * after a refresh.
     */
    var queryResultKey: String? = null

    /**
     * Mapped records from every loaded page, in arrival order.
     */
    val balanceDetailList = mutableListOf<VoBalanceDetailsBean>()

    var pageNo: Int = 1

    fun queryRecords(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
            queryResultKey = null
        }
        MineHttpManager.queryRecords(
            pageNo,
            queryResultKey,
            object : CommonCallback<QueryRecordBean>(this) {
                override fun onSuccess(data: QueryRecordBean?) {
                    data?.let { voOrders ->
                        queryResultKey = voOrders.queryResultKey
                        val list = VoBalanceDetailsBean.create(voOrders)
                        // Uses the isRefresh flag of the call that made this request, not the
                        // current pageNo.
                        if (isRefresh) {
                            balanceDetailList.clear()
                        }
                        balanceDetailList.addAll(list.filterNotNull())
                        queryRecordBean.value = voOrders
                        // Advances only on a non-null body, so after an error the same page and
                        // key are sent again.
                        pageNo++
                    }
                }

                // The wallet screen stops its spinner on the next value, so a failed page posts
                // the last one again.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    queryRecordBean.value = queryRecordBean.value ?: QueryRecordBean()
                }
            }
        )
    }

    fun queryUserWallet() {
        MineHttpManager.queryUserWallet(object : CommonCallback<QueryUserWalletBean>(this) {
            override fun onSuccess(data: QueryUserWalletBean?) {
                // Null data leaves the previous value in place.
                data?.let { queryUserWalletBean.value = it }
            }
        })
    }


    fun withdraw(usdAmount: String, paypalAccount: String) {
        // A non-numeric amount makes toBigDecimal throw before any request is sent, and toLong
        // drops digits past the second decimal, so "12.345" sends 1234.
        var params = JSONObject().apply {
            // The amount is scaled by 100 to cents, so "15" sends 1500 and "12.5" sends 1250.
            this["usdAmount"] = usdAmount.toBigDecimal().movePointRight(2).toLong()
            this["paypalAccount"] = paypalAccount
        }.toJSONString()

        MineHttpManager.withdraw(params, object : CommonCallback<String>(this) {
            override fun onSuccess(data: String?) {
                // Posts the server's string unchanged, including null.
                withdraw.value =  data
            }
        })
    }

}
