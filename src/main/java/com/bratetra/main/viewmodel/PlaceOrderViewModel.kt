/*
 * Backs the order checkout screen. It settles and modifies the order, loads order detail, wallet
 * balance, giveaways and payment types, submits payment, creates a pending order and polls for the
 * payment result. Each request goes through MainHttpManager with a CommonCallback, and the result
 * is published into a MutableLiveData field that the screen observes. settleOrder reads its skus
 * from queryOrderDetailBean, so queryOrder must have delivered a detail first, and modifyOrder
 * reuses the fee from the last settle result. Payment polling shares the three Disposable fields
 * with onCleared, which both ends polling and releases them when the model is cleared.
 */
package com.bratetra.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.base.view.ViewStatus
import com.bratetra.commonlib.base.viewmodel.BaseViewModel
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.core.bean.BagBean
import com.bratetra.core.bean.PaymentTypesBean
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.bean.QueryOrderGiveawayBean
import com.bratetra.core.bean.QueryUserWalletBean
import com.bratetra.core.bean.SettleOrderBean
import com.bratetra.core.constant.LocalPaymentType
import com.bratetra.core.model.TokenManager
import com.bratetra.core.vo.VoPlaceOrderInfo
import com.bratetra.main.bean.ModifyOrderBean
import com.bratetra.main.bean.PayBean
import com.bratetra.main.bean.QueryPaymentResultBean
import com.bratetra.main.http.MainHttpManager
import com.zhouyou.http.exception.ApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PlaceOrderViewModel : BaseViewModel() {


    public var settleOrderBean = MutableLiveData<SettleOrderBean>()

    /**
     * Guards modifyOrder so that only one modify request runs at a time. It is false from the
     * moment a request is sent until its callback succeeds or fails.
     */
    private var modifyOrderIsIdle: Boolean = true
    public var modifyOrderBean = MutableLiveData<ModifyOrderBean>()

    public var queryOrderGiveawayBean = MutableLiveData<QueryOrderGiveawayBean>()

    public var queryOrderDetailBean = MutableLiveData<QueryOrderDetailBean>()
    public var payBean = MutableLiveData<PayBean>()
    public var queryUserWalletBean = MutableLiveData<QueryUserWalletBean>()
    public var paymentTypesBean: MutableLiveData<PaymentTypesBean> = MutableLiveData()
    /**
     * Holds the payment types returned by the last queryPaymentTypes call, minus Apple Pay. It is
     * replaced, not merged, on each filter call.
     */
    public var paymentTypesList: List<PaymentTypesBean.ItemBean> = ArrayList()


    var paymentResult = MutableLiveData<QueryPaymentResultBean>()
    var orderId = MutableLiveData<String>()

    /**
     * Holds the 500 ms re-query timer of the polling loop. The timeout and onCleared dispose it.
     */
    var subscribe: Disposable? = null
    private var queryPayResult: Disposable? = null
    private var timerSubscribe: Disposable? = null
    /**
     * Starts a one-shot 3-second timeout together with the first result query. If no final code
     * arrives in time, the timeout stops the loop and posts a result with code 2. The loop itself
     * never posts code 2, so observers only see 2 when polling timed out.
     */
    public fun looperPayResult(paymentOrderId: String) {
        setViewStatus(ViewStatus.LOADING)
        timerSubscribe = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<Long> {
                override fun accept(t: Long?) {
                    LwzLogUtil.d(TAG, "3秒超时")
                    subscribe?.dispose()
                    queryPayResult?.dispose()
                    setViewStatus(ViewStatus.LOADED)
                    var queryPaymentResultBean = QueryPaymentResultBean()
                    queryPaymentResultBean.paymentResultCode = 2
                    paymentResult.value = queryPaymentResultBean
                }
            })
        LwzLogUtil.d(TAG, "触发检查支付结果")
        queryPayResult(paymentOrderId)
    }

    private fun queryPayResult(paymentOrderId: String) {
        queryPayResult = MainHttpManager.queryPaymentResult(paymentOrderId,
            object : CommonCallback<QueryPaymentResultBean>() {
                override fun onSuccess(data: QueryPaymentResultBean?) {
                    if (data == null) return
                    // Code 2 schedules another query 500 ms later. Codes 0 and 1 post the result
                    // and stop. Any other code posts nothing and queries no further, so the
                    // 3-second timeout decides. For example, answers of 2 at 0.2 s and 0.9 s lead
                    // to queries near 0.7 s and 1.4 s, and so on until a final code or the 3 s
                    // mark.
                    when (data.paymentResultCode) {
                        2 -> {
                            subscribe =
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : io.reactivex.functions.Consumer<Long> {
                                        override fun accept(t: Long?) {
                                            LwzLogUtil.d(TAG, "检查支付结果")
                                            queryPayResult(paymentOrderId)
                                        }
                                    })
                        }
                        0 -> {
                            paymentResult.value = data
                            // Calling onCleared here disposes the timeout, so its synthetic code 2
                            // result cannot overwrite the real result afterwards. It also sets the
                            // view back to LOADED.
                            onCleared()
                        }
                        1 -> {
                            paymentResult.value = data
                            onCleared()
                            val paymentResultDescriptions = data.paymentResultDescriptions
                            if (paymentResultDescriptions != null && paymentResultDescriptions.isNotEmpty()) {
                                // Only the first description's failureType is shown as a toast.
                                val failureType = paymentResultDescriptions[0].failureType
                                showToast("$failureType")
                            }

                        }
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // An error ends polling and cancels the timeout, so paymentResult gets no
                    // value for this attempt.
                    onCleared()
                }
            })
    }

    public fun settleOrder(voPlaceOrderInfo: VoPlaceOrderInfo) {
        // The sku list is built from the last loaded order detail. If there is no detail or it has
        // no skus, the method returns without sending a request.
        val skuList = queryOrderDetailBean.value?.skus?.map {
            JSONObject().apply {
                put("skuId", it.skuId)
                put("amount", it.amount)
            }
        }
        if (skuList.isNullOrEmpty()) {
            LwzLogUtil.d(TAG, "settleOrder(),sku is null or empty")
            return
        }
        val json = JSONObject().apply {
            put("orderId", voPlaceOrderInfo.orderId)
            put("discountCode", voPlaceOrderInfo.discountCode)
            put("consigneeMobile", voPlaceOrderInfo.consigneeMobile)
            put("paymentType", voPlaceOrderInfo.paymentType)
            put("isWalletDeduction", voPlaceOrderInfo.walletDeduction)
            put("skus", skuList)
            put("paymentVersion", "v3")
        }.toJSONString()
        MainHttpManager.settleOrder(json, object : CommonCallback<SettleOrderBean>(this) {
            override fun onSuccess(data: SettleOrderBean?) {
                LwzLogUtil.d(TAG, "$data")
                // A null response leaves the previous settle result in place.
                data?.let { settleOrderBean.value = it }
            }
        })
    }


    fun modifyOrder(voPlaceOrderInfo: VoPlaceOrderInfo) {
        // Drops overlapping calls while a modify request is in flight. The flag is set back on
        // error or on success.
        if (!modifyOrderIsIdle) {
            return
        }
        modifyOrderIsIdle = false
        // When a settle result exists, its actualFee is copied into the request. Otherwise
        // checkActualFee keeps whatever the caller set.
        settleOrderBean.value?.let {
            voPlaceOrderInfo.checkActualFee = it.actualFee
        }
        // The whole info object is serialized, and then the version keys are added, replacing any
        // keys of the same name.
        val json = JSON.toJSON(voPlaceOrderInfo) as JSONObject
        json.put("paymentVersion", "v4")
        json.put("modifyVersion", "v2")
        MainHttpManager.modifyOrder(json.toJSONString(),
            object : CommonCallback<ModifyOrderBean>(this) {
                override fun onSuccess(data: ModifyOrderBean?) {
                    data?.let {
                        // When placeOrder is true, the modify result is published. Otherwise the
                        // order detail is reloaded, which refreshes queryOrderDetailBean instead.
                        if (voPlaceOrderInfo.placeOrder) {
                            modifyOrderBean.value = it
                        } else {
                            queryOrder(voPlaceOrderInfo.orderId)
                        }
                    }
                    // The flag is reset even when the response data is null, so later calls are
                    // not blocked.
                    modifyOrderIsIdle = true
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    modifyOrderIsIdle = true
                }
            })
    }


    fun getToken() {
        TokenManager.getToken(this@PlaceOrderViewModel)

    }


    fun queryOrderGiveaway() {
        // Unlike the other requests, this callback is built without the view model, and a null
        // response is also posted.
        MainHttpManager.queryOrderGiveaway(object : CommonCallback<QueryOrderGiveawayBean>() {
            override fun onSuccess(data: QueryOrderGiveawayBean?) {
                queryOrderGiveawayBean.value = data
            }
        })
    }

    //查询订单详情
    public fun queryOrder(orderId: String) {
        MainHttpManager.queryOrder(orderId, null,
            object : CommonCallback<QueryOrderDetailBean>(this) {
                override fun onSuccess(data: QueryOrderDetailBean?) {
                    data?.let {
                        queryOrderDetailBean.value = it
                    }
                }
            })
    }


    //支付
    fun pay(
        orderId: String,
        cardId: String?,
        ckoToken: String?,
        ckoBin: String?,
        paymentAmount: String?,
        paymentType: String,
        payerName: String? = null,
        payerEmail: String? = null
    ) {
        // Optional fields are added only when they are non-blank, so an empty cardId "" is left
        // out. orderId, paymentType and version are always sent.
        val jsonObject = JSONObject()
        jsonObject.put("orderId", orderId)
        if (!cardId.isNullOrBlank()) {
            jsonObject.put("cardId", cardId)
        }
        if (!ckoToken.isNullOrBlank()) {
            jsonObject.put("ckoToken", ckoToken)
        }
        if (!ckoBin.isNullOrBlank()) {
            jsonObject.put("ckoBin", ckoBin)
        }
        if (!paymentAmount.isNullOrBlank()) {
            jsonObject.put("paymentAmount", paymentAmount)
        }
        if (!payerName.isNullOrBlank()) {
            jsonObject["payerName"] = payerName
        }
        if (!payerEmail.isNullOrBlank()) {
            jsonObject["payerEmail"] = payerEmail
        }
        jsonObject.put("paymentType", paymentType)
        jsonObject.put("version", "v4")

        MainHttpManager.pay(jsonObject.toJSONString(),
            object : CommonCallback<PayBean>(this) {
                override fun onSuccess(data: PayBean?) {
                    data?.let {
                        payBean.value = it
                    }
                }
            })

    }

    //查询钱包余额
    public fun queryUserWallet() {
        MainHttpManager.queryUserWallet(object : CommonCallback<QueryUserWalletBean>(this) {
            override fun onSuccess(data: QueryUserWalletBean?) {
                data?.let {
                    queryUserWalletBean.value = it
                }
            }
        }
        )
    }

    public fun queryPaymentTypes(orderId: String? = null) {
        MainHttpManager.queryPaymentTypes(orderId, object : CommonCallback<PaymentTypesBean>(this) {
            override fun onSuccess(data: PaymentTypesBean?) {
                data?.let {
                    // Filtering runs before the bean is posted, so observers that read
                    // paymentTypesList already see the filtered list.
                    filterPaymentTypes(it)
                    paymentTypesBean.value = it
                }
            }
        })
    }


    public fun filterPaymentTypes(paymentTypesBean: PaymentTypesBean) {
        // A null paymentTypes list yields an empty list.
        paymentTypesList = paymentTypesBean.paymentTypes?.filter {
            it.code != LocalPaymentType.APPLE_PAY.code // 排除 Apple Pay
        }?.toMutableList() ?: ArrayList()
    }


    public fun createPendingOrder(skusBean: List<ModifyOrderBean.SkuBean>?) {
        // Converts the modify result's skus into bag skus. A null input still sends the request,
        // with an empty list.
        val skuList =
            skusBean?.map { BagBean.SkuBean().apply { skuId = it.skuId; amount = it.amount } }
                ?.toMutableList()
                ?: ArrayList()
        MainHttpManager.createPendingOrder(
            true,
            skuList,
            object : CommonCallback<String>(this) {
                override fun onSuccess(data: String?) {
                    data?.let {
                        // The response body is parsed as JSON, and its "data" string is taken as
                        // the new order id. A blank or missing value posts nothing.
                        val orderId = JSONObject.parseObject(it)?.getString("data")
                        if (!orderId.isNullOrBlank()) this@PlaceOrderViewModel.orderId.value =
                            orderId
                    }
                }
            })
    }

    /**
     * Also called directly when polling ends. It disposes the timeout, the re-query timer and the
     * pending query, and resets the view status to LOADED.
     */
    override fun onCleared() {
        LwzLogUtil.d(TAG, "onCleared()")
        setViewStatus(ViewStatus.LOADED)
        subscribe?.dispose()
        timerSubscribe?.dispose()
        queryPayResult?.dispose()
        timerSubscribe = null
        subscribe = null
    }
}
