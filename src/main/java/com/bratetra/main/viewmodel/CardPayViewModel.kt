/*
 * Handles card payment for one order. It loads the order's payment info and saved cards, then
 * either tokenises a new card through the Checkout SDK or, for payment facility code 3, sends the
 * raw card data with a token pre-created by the server. It submits the payment and polls its
 * result. Outcomes reach the page through the MutableLiveData fields, and the three Disposable
 * fields hold the polling timers and request that onCleared cancels. queryOrderPaymentInfo should
 * run first, because amount, cardholder name and the facility-code branches all read
 * orderPaymentInfoBean.
 */
package com.bratetra.main.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.checkout.android_sdk.CheckoutAPIClient
import com.checkout.android_sdk.Request.CardTokenisationRequest
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.Utils.Environment
import com.checkout.android_sdk.network.NetworkError
import com.bratetra.commonlib.AppConfig
import com.bratetra.commonlib.base.view.ViewStatus
import com.bratetra.commonlib.base.viewmodel.BaseViewModel
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.main.R
import com.bratetra.main.bean.CreateTokenV2Bean
import com.bratetra.main.bean.PayBean
import com.bratetra.main.bean.QueryOrderPaymentInfoBean
import com.bratetra.main.bean.QueryPaymentResultBean
import com.bratetra.main.http.MainHttpManager
import com.zhouyou.http.exception.ApiException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class CardPayViewModel : BaseViewModel() {

    var orderPaymentInfoBean = MutableLiveData<QueryOrderPaymentInfoBean>()
    var payBean = MutableLiveData<PayBean>()
    var bindPaymentCard = MutableLiveData<String>()
    /**
     * Replaced only when the server returns a non-empty card list; a null or empty list keeps the
     * previous contents.
     */
    var cardList = mutableListOf<QueryOrderPaymentInfoBean.PaymentCardsBean>()

    //查询支付结果返回
    var paymentResult = MutableLiveData<QueryPaymentResultBean>()

    /**
     * Holds the pending 500 ms re-poll timer scheduled by queryPayResult.
     */
    internal var subscribe: Disposable? = null

    /**
     * Holds the 3 second cap on the whole polling run started by looperPayResult.
     */
    private var timerSubscribe: Disposable? = null

    /**
     * Also called directly from the polling callbacks to stop every timer and request and drop the
     * loading state, not only when the view model is destroyed.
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

    //轮询支付结果
    fun looperPayResult(paymentOrderId: String) {
        setViewStatus(ViewStatus.LOADING)
        // Cancels any earlier re-poll and timeout so repeated calls do not stack timers that post
        // results twice.
        if (subscribe != null) {
            if (!subscribe!!.isDisposed) subscribe!!.dispose()
            subscribe = null
        }
        if (timerSubscribe != null) {
            if (!timerSubscribe!!.isDisposed) timerSubscribe!!.dispose()
            timerSubscribe = null
        }
        // When 3 seconds pass without a final answer, polling is cut off and code 2 is posted, the
        // same code the poll treats as not yet final.
        timerSubscribe = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                LwzLogUtil.d(TAG, "3秒超时")
                subscribe?.dispose()
                queryPayResult?.dispose()
                setViewStatus(ViewStatus.LOADED)
                paymentResult.value = QueryPaymentResultBean().apply {
                    paymentResultCode = 2
                }
            })
        LwzLogUtil.d(TAG, "触发检查支付结果")
        // The first query starts at once, while the timeout runs alongside it.
        queryPayResult(paymentOrderId)
    }

    private var queryPayResult: Disposable? = null
    /**
     * Each call overwrites queryPayResult, so only the latest in-flight request can be disposed.
     */
    private fun queryPayResult(paymentOrderId: String) {
        queryPayResult = MainHttpManager.queryPaymentResult(paymentOrderId, object :
            CommonCallback<QueryPaymentResultBean>() {
            override fun onSuccess(data: QueryPaymentResultBean?) {
                data?.let {
                    when (it.paymentResultCode) {
                        // A final success is published before onCleared, and onCleared cancels the
                        // timeout so it cannot overwrite this result with code 2.
                        0 -> {
                            paymentResult.value = it
                            onCleared()
                        }
                        // A failure always stops polling and may toast the first failure type, but
                        // the page gets a paymentResult only for facility code 3.
                        1 -> {
                            onCleared()
                            if (!it.paymentResultDescriptions.isNullOrEmpty()) {//有失败原因的话，就显示原因
                                showToast(it.paymentResultDescriptions!![0].failureType.toString())
                            }
                            if (orderPaymentInfoBean.value?.paymentFacilityCode == 3) {
                                //支付方式3时把失败结果交给页面处理
                                paymentResult.value = it
                            }
                        }
                        // Not final yet: query again after 500 ms. With instant responses, about
                        // six queries fit before the 3 second timeout fires. Any code other than
                        // 0, 1 or 2 schedules nothing, so the timeout later posts code 2.
                        2 -> {
                            subscribe = Observable.timer(500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer {
                                    LwzLogUtil.d(TAG, "检查支付结果")
                                    queryPayResult(paymentOrderId)
                                })
                        }
                    }
                }
            }

            // A request error ends polling; for facility code 3 a null result is posted so the
            // page can react.
            override fun onError(e: ApiException) {
                super.onError(e)
                onCleared()
                if (orderPaymentInfoBean.value?.paymentFacilityCode == 3) {
                    //接口异常，支付方式3时通知页面
                    paymentResult.value = null
                }
            }
        })
    }

    /**
     * Callers need this result before the pay paths, which read amount, consignee name and
     * facility code from it.
     */
    fun queryOrderPaymentInfo(orderId: String) {
        MainHttpManager.queryOrderPaymentInfo(orderId, object :
            CommonCallback<QueryOrderPaymentInfoBean>(this) {
            override fun onSuccess(data: QueryOrderPaymentInfoBean?) {
                data?.let {
                    if (!it.paymentCards.isNullOrEmpty()) {
                        cardList.clear()
                        cardList.addAll(it.paymentCards!!)
                    }
                    orderPaymentInfoBean.value = data
                    //paymentFacilityCode=3时提前预生成token
                    if (it.paymentFacilityCode == 3) createTokenV2(orderId, false)
                }
            }
        })
    }

    /**
     * isFirst selects the path for the generated token: pay the order directly, or only bind the
     * card for later use.
     */
    fun getCheckToken(
        isFirst: Boolean,
        orderId: String, context: Context, number: String,
        date: Date, cvv: String
    ) {
        setViewStatus(ViewStatus.LOADING)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so March gives 2 and is sent as "3". The year is the
        // full year, not two digits.
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val onTokenGenerated = object : CheckoutAPIClient.OnTokenGenerated {
            override fun onTokenGenerated(tokenInfo: CardTokenisationResponse) {
                val token = tokenInfo.token
                val bin = tokenInfo.bin
                // Falls back to "0" if the order info has not loaded, and pay sends that value
                // because it is not blank.
                val amount = if (orderPaymentInfoBean.value != null) {
                    orderPaymentInfoBean.value!!.orderAmount.toString()
                } else {
                    "0"
                }
                LwzLogUtil.d(TAG, "onTokenGenerated(), token:$token bin:$bin $amount")
                // cardId is null here because a new card is identified by token and bin instead.
                if (isFirst) pay(orderId, null, token, bin, amount)
                else bindPaymentCard(token)
            }

            // Tokenisation errors show a generic card tip, while network errors below only log and
            // clear the loading state.
            override fun onError(error: CardTokenisationFail) {
                setViewStatus(ViewStatus.LOADED)
                LwzLogUtil.d(TAG, "onError(),${error.errorCodes}")
                UiUtil.showToast(
                    null, R.string.main_card_tip4
                )
            }

            override fun onNetworkError(error: NetworkError) {
                setViewStatus(ViewStatus.LOADED)
                LwzLogUtil.d(TAG, "onNetworkError(),$error")
            }
        }

        // AppConfig.IS_TEST chooses the sandbox over the live Checkout environment.
        val environment = if (AppConfig.IS_TEST)
            Environment.SANDBOX
        else
            Environment.LIVE

        val apiClient = CheckoutAPIClient(
            context, AppConfig.CHECKOUT_KEY,
            environment
        )
        apiClient.setTokenListener(onTokenGenerated)

        // The cardholder name comes from the order's consignee and is null if the order info is
        // not loaded.
        val request = CardTokenisationRequest(
            number,
            orderPaymentInfoBean.value?.consigneeName, month, year, cvv, null, null
        )
        apiClient.generateToken(request)
    }

    /**
     * Used for saved cards through cardId and for new cards through ckoToken and ckoBin. Blank
     * optional values are left out of the JSON rather than sent empty.
     */
    fun pay(
        orderId: String,
        cardId: String?,
        ckoToken: String?,
        ckoBin: String?,
        paymentAmount: String,
        paymentType: String? = null
    ) {
        val json = JSONObject().apply {
            this["orderId"] = orderId
            if (!cardId.isNullOrBlank()) this["cardId"] = cardId
            if (!ckoToken.isNullOrBlank()) this["ckoToken"] = ckoToken
            if (!ckoBin.isNullOrBlank()) this["ckoBin"] = ckoBin
            if (!paymentAmount.isBlank()) this["paymentAmount"] = paymentAmount
            if (!paymentType.isNullOrBlank()) this["paymentType"] = paymentType
        }.toJSONString()
        MainHttpManager.pay(json, object : CommonCallback<PayBean>(this) {
            override fun onSuccess(data: PayBean?) {
                data?.let { payBean.value = it }
            }
        })
    }

    /**
     * 支付（3，利安付支付方式使用这个接口）
     */
    fun payByPayerMax(
        orderId: String?,
        paymentOrderId: String?,
        cardNo: String,
        date: Date,
        cvv: String,
        paymentAmount: String,
        paymentType: String? = null
    ) {
        when {
            // A missing order or payment-order id returns silently, with no loading state or
            // message.
            orderId.isNullOrBlank() -> return
            paymentOrderId.isNullOrBlank() -> return
            else -> {
                // Without a ready server token, this call only requests a new one with loading
                // shown and sends no payment; the user must submit again.
                if (!createTokenV2End) {
                    createTokenV2(orderId, true)
                    return
                }

                val calendar = Calendar.getInstance()
                calendar.time = date
                val year = calendar.get(Calendar.YEAR).toString()
                val month = (calendar.get(Calendar.MONTH) + 1).toString()
                val json = JSONObject().apply {
                    this["orderId"] = orderId
                    this["paymentOrderId"] = paymentOrderId
                    this["cardInfo"] = JSONObject().apply {
                        this["cardNo"] = cardNo
                        this["expirationYear"] = year
                        this["expirationMonth"] = month
                        this["cvv"] = cvv
                    }
                    if (!paymentAmount.isBlank()) this["paymentAmount"] = paymentAmount
                    if (!paymentType.isNullOrBlank()) this["paymentType"] = paymentType
                    // The version key is fixed to "v4" for this payment path.
                    this["version"] = "v4"
                }.toJSONString()
                MainHttpManager.pay(json, object : CommonCallback<PayBean>(this) {
                    override fun onSuccess(data: PayBean?) {
                        data?.let { payBean.value = it }
                    }

                    // After a failed payment a fresh token is requested. Until it arrives,
                    // createTokenV2End stays false, so a quick retry only triggers another token
                    // request.
                    override fun onError(e: ApiException) {
                        super.onError(e)
                        //接口异常，重新生成token，让用户重试
                        createTokenV2(orderId, true)
                    }
                })
            }
        }
    }

    var createTokenV2Bean = MutableLiveData<CreateTokenV2Bean>()
    /**
     * Reset at the start of every token request and set true only on a non-null success, so a
     * failed request leaves payByPayerMax blocked.
     */
    internal var createTokenV2End = false
    fun createTokenV2(orderId: String, isLoading: Boolean) {
        createTokenV2End = false
        // The view model is passed to the callback only when isLoading is true, so the background
        // pre-generation started by queryOrderPaymentInfo uses a callback without it.
        val viewModel = if (isLoading) this else null
        val json = JSONObject().apply {
            this["orderId"] = orderId
            this["paymentFacilityCode"] = 3//利安付
        }.toJSONString()
        MainHttpManager.createTokenV2(json, object : CommonCallback<CreateTokenV2Bean>(viewModel) {
            override fun onSuccess(data: CreateTokenV2Bean?) {
                data?.let {
                    createTokenV2Bean.value = it
                    createTokenV2End = true
                }
            }
        })
    }

    /**
     * Registers a card tokenised by getCheckToken when isFirst is false, and publishes the
     * server's string reply for the page.
     */
    fun bindPaymentCard(ckoToken: String) {
        val json = JSONObject().apply {
            this["ckoToken"] = ckoToken
        }.toJSONString()
        MainHttpManager.bindPaymentCard(json, object : CommonCallback<String>(this) {
            override fun onSuccess(data: String?) {
                data?.let { bindPaymentCard.value = it }
            }
        })
    }

}
