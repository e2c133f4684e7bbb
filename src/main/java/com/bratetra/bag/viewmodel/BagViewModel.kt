/*
 * Holds the shopping bag screen's state and sends each bag action to BagHttpManager or
 * CoreHttpManager, publishing results through MutableLiveData fields that observers read.
 * queryCart fills two in-memory lists: in-stock items go to bagGoodsNormalList and out-of-stock
 * items to bagGoodsRecommendList. Quantity, selection, deletion and checkout methods read or edit
 * those lists, so queryCart has to run first for them to act on real items. Quantity and selection
 * changes are written to the local SkuBean before the request goes out. A deletion that leaves the
 * bag's totalAmount at zero posts a BagEvent on the default EventBus.
 */
package com.bratetra.bag.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratetra.bag.bean.QueryFreeShippingBean
import com.bratetra.bag.http.BagHttpManager
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.core.bean.AddToCardBean
import com.bratetra.core.bean.BagBean
import com.bratetra.core.bean.HomeBoothBean
import com.bratetra.core.bean.QueryDiscountCodesBean
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.bean.QueryOrderGiveawayBean
import com.bratetra.core.bean.QueryOrdersBean
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.bean.QueryProductRecommendBean
import com.bratetra.core.bean.SettleOrderBean
import com.bratetra.core.event.BagEvent
import com.bratetra.core.http.CoreHttpManager
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.TokenManager
import com.bratetra.core.viewmodel.CoreViewModel
import com.bratetra.core.vo.VoDiscountCodesBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.vo.VoPlaceOrderInfo
import com.bratetra.core.vo.VoUpdateCartItemBean
import com.zhouyou.http.exception.ApiException
import org.greenrobot.eventbus.EventBus

class BagViewModel : CoreViewModel() {

    var queryProductRecommend = MutableLiveData<QueryProductRecommendBean>()
    /**
     * Display copies built from the last non-null queryProductRecommend result; the list is
     * cleared and refilled in place, so holders of this reference see the new items.
     */
    var goodsList = mutableListOf<VoGoodsBean>()
    var queryFreeShippingBean = MutableLiveData<QueryFreeShippingBean>()

    var queryCartBean = MutableLiveData<BagBean>()
    var orderId = MutableLiveData<String>()


    var queryOrderDetailBean = MutableLiveData<QueryOrderDetailBean>()
    var queryOrderGiveawayBean = MutableLiveData<QueryOrderGiveawayBean>()

    /**
     * In-stock items from the last queryCart. It is the source for checkedList and
     * updateByCheckAll, and add and subtract copy amounts back into it.
     */
    var bagGoodsNormalList = mutableListOf<BagBean.SkuBean>()
    /**
     * Filled from the cart's outOfStock field; deleteSoldOutAll removes from it and clearOutOf
     * deletes every item in it.
     */
    var bagGoodsRecommendList = mutableListOf<BagBean.SkuBean>()

    var queryDiscountCodesBean = MutableLiveData<QueryDiscountCodesBean>()
    var couponsList = mutableListOf<VoDiscountCodesBean>()
    var settleOrderBeanByCode = MutableLiveData<SettleOrderBean>()
    /**
     * Set by queryOrder before the request goes out, so it names the last requested order even
     * when that request fails.
     */
    var detailOrderId: String? = null



    var deleteSoldOutCardBean = MutableLiveData<AddToCardBean>()

    var queryProductBean = MutableLiveData<QueryProductBean>()
    var addToCardQueryProductBean = MutableLiveData<QueryProductBean>()

    var updateCartItems = MutableLiveData<AddToCardBean>()
    var deleteCardBean = MutableLiveData<AddToCardBean>()

    /**
     * Shared by both queryProduct overloads. It is false while a product request is in flight, so
     * a second call in that time is dropped rather than queued. Both success and error set it back
     * to true.
     */
    private var queryProductEnd = true
    /**
     * The sold-out cart item whose product lookup last returned data; it is assigned just before
     * queryProductBean is published, so observers can read it together with the product.
     */
    var queryProductSkuBean:BagBean.SkuBean?= null



    var homeBoothBean = MutableLiveData<HomeBoothBean>()

    //查询包邮信息
    fun queryFreeShipping(){
        // Reads the computed checkedList once, which gives a snapshot of the selected in-stock
        // items at call time.
        val checkedList = this.checkedList
        BagHttpManager.queryFreeShipping(checkedList,object : CommonCallback<QueryFreeShippingBean>(){
            override fun onSuccess(data: QueryFreeShippingBean?) {
                queryFreeShippingBean.value = data
            }
        })
    }
    //购物车
    fun queryCart(isLoading:Boolean){
        // The view model is handed to the callback only when isLoading is true; otherwise null is
        // passed.
        BagHttpManager.queryCart(object : CommonCallback<BagBean>(if (isLoading) this else null){
            override fun onSuccess(data: BagBean?) {
                if (data != null){
                    // Each list is replaced only when its field is non-null. If outOfStock comes
                    // back null, bagGoodsRecommendList keeps the items from the previous load.
                    data.inStock?.also {
                        bagGoodsNormalList.clear()
                        bagGoodsNormalList.addAll(it)
                    }
                    data.outOfStock?.also {
                        bagGoodsRecommendList.clear()
                        bagGoodsRecommendList.addAll(it)
                    }
                    // Published after both lists are refilled, so observers reading the lists see
                    // the new contents.
                    queryCartBean.value = data
                }
            }
        })


    }

    /**
     * 结算,购物车,创建订单
     */
    fun createPendingOrder(checkedList:MutableList<BagBean.SkuBean>){

        // An empty selection returns without a request and without touching orderId.
        if (checkedList.isEmpty()) {
            return
        }
        // Passes false where the direct-purchase overload passes true. The response arrives as a
        // raw JSON string, and the order id is read from its "data" field.
        BagHttpManager.createPendingOrder(false, checkedList, object : CommonCallback<String>(this) {
                override fun onSuccess(data: String?) {
                    if (data != null){
                        val jsonObject = JSONObject.parseObject(data)
                        var orderId = jsonObject?.getString("data")
                        // A missing or blank id leaves the orderId LiveData unchanged, so
                        // observers get no signal in that case.
                        if (!orderId.isNullOrBlank()){
                            this@BagViewModel.orderId.value = orderId
                        }
                    }
                }

            })

    }



    /**
     * 结算,直接创建订单
     */
    fun createPendingOrder(skusBean: QueryProductBean.SkusBean, count:Int){
        // Wraps the single product in a one-item cart list. For example, count 3 gives one SkuBean
        // with that skuId and amount 3.
        val checkedList = mutableListOf<BagBean.SkuBean>()
        val skuBean = BagBean.SkuBean()
        skuBean.skuId = skusBean.skuId
        skuBean.amount = count
        checkedList.add(skuBean)

        BagHttpManager.createPendingOrder(true, checkedList, object : CommonCallback<String>(this) {
            override fun onSuccess(data: String?) {
                if (data != null){
                    val jsonObject = JSONObject.parseObject(data)
                    val orderId = jsonObject?.getString("data")
                    if (!orderId.isNullOrBlank()){
                        // Unlike the cart overload, a valid id opens the place-order page directly
                        // instead of going through LiveData.
                        ClickFun.jumpPlaceOrderPage(orderId,null,0,null)
                    }
                }
            }
        })

    }


    //空购物车，推荐的商品列表
    fun queryProductRecommend(){
        BagHttpManager.queryProductRecommend(null,object : CommonCallback<QueryProductRecommendBean>(this){
            override fun onSuccess(data: QueryProductRecommendBean?) {
                LwzLogUtil.d(TAG, "$data")
                if (data != null) {
                    // The list is cleared only when data is non-null, so a null response keeps the
                    // earlier recommendations.
                    goodsList.clear()
                    val list: MutableList<VoGoodsBean> =
                        VoGoodsBean.createByQueryProductRecommendBean(data)
                    goodsList.addAll(list)
                    queryProductRecommend.value = data
                }
            }
        })
    }

    /**
     * 购物车展位活动
     */
    fun queryCartBooth(){
        BagHttpManager.queryCartBooth(object : CommonCallback<HomeBoothBean>(this) {
            override fun onSuccess(data: HomeBoothBean?) {
                if (data != null) {
                    homeBoothBean.value = data
                }
            }
        })
    }
    fun getToken() {
        TokenManager.getToken(this)
    }


    fun queryOrders(isLoading:Boolean){
        // Fetches the order list with fixed arguments and then loads full details only for the
        // first order returned.
        BagHttpManager.queryOrders("1","20","5",null,object : CommonCallback<QueryOrdersBean>(if (isLoading) this else null){
            override fun onSuccess(data: QueryOrdersBean?) {
                // No orders publishes null, so observers of queryOrderDetailBean receive the same
                // empty signal as on an error.
                if (data != null && data.orders != null && !data.orders.isNullOrEmpty()){
                    data.orders!![0].orderId?.also { queryOrder(it,isLoading) }
                }else{
                    queryOrderDetailBean.value = null
                }
            }

            // The parent's error handling runs first, and then null is published so observers stop
            // waiting for details.
            override fun onError(e: ApiException) {
                super.onError(e)
                queryOrderDetailBean.value = null
            }
        })
    }

    fun queryOrder(orderId:String,isLoading: Boolean){
        this@BagViewModel.detailOrderId = orderId
        // Uses the same isLoading choice as queryOrders, so a chained call keeps the caller's
        // loading behaviour.
        BagHttpManager.queryOrder(orderId,null,object : CommonCallback<QueryOrderDetailBean>(if (isLoading) this@BagViewModel else null){
            override fun onSuccess(data: QueryOrderDetailBean?) {
                queryOrderDetailBean.value = data
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                queryOrderDetailBean.value = null

            }
        })
    }

    fun queryOrderGiveaway(){
        // The callback is built with no argument, so no view model is passed to it. The result,
        // null or not, goes straight to queryOrderGiveawayBean.
        BagHttpManager.queryOrderGiveaway(object : CommonCallback<QueryOrderGiveawayBean>(){
            override fun onSuccess(data: QueryOrderGiveawayBean?) {
                queryOrderGiveawayBean.value = data
            }
        })
    }



    fun queryDiscountCodes(){
        BagHttpManager.queryDiscountCodes(object : CommonCallback<QueryDiscountCodesBean>(this@BagViewModel){

            override fun onSuccess(data: QueryDiscountCodesBean?) {
                if (data != null) {
                    // Coupons are rebuilt from the response only when it is non-null, which leaves
                    // the previous coupons in place after a null response.
                    couponsList.clear()
                    val list = VoDiscountCodesBean.create(data)
                    couponsList.addAll(list)


                    queryDiscountCodesBean.value = data
                }
            }
        })
    }

    //使用优惠券下单回调
    fun settleOrderByCode(voPlaceOrderInfo: VoPlaceOrderInfo,list: MutableList<BagBean.SkuBean>) {

        // An empty item list returns before any request is built.
        if (list.isEmpty()) {
            return
        }
        // The request body is assembled as a JSON object from the order info, the item list and a
        // fixed paymentVersion of "v3".
        val json = JSONObject()
        json["orderId"] = voPlaceOrderInfo.orderId
        json["discountCode"] = voPlaceOrderInfo.discountCode
        json["consigneeMobile"] = voPlaceOrderInfo.consigneeMobile
        json["paymentType"] = voPlaceOrderInfo.paymentType
        json["isWalletDeduction"] = voPlaceOrderInfo.walletDeduction
        val skus = JSONArray()
        // Each item adds only its skuId and amount. For example, two items give a skus array of
        // two objects with those two keys.
        for (skuBean in list) {
            val skuJson = JSONObject()
            skuJson["skuId"] = skuBean.skuId
            skuJson["amount"] = skuBean.amount
            skus.add(skuJson)
        }
        json["skus"] = skus
        json["paymentVersion"] = "v3"
        val bodyJson = json.toJSONString()

        BagHttpManager.settleOrder(bodyJson,object : CommonCallback<SettleOrderBean>(this@BagViewModel){
            override fun onSuccess(data: SettleOrderBean?) {
                if (data != null){
                    settleOrderBeanByCode.value = data
                }
            }
        })
    }

    //查询子商品列表--售罄
    fun queryProduct(skuBean:BagBean.SkuBean){
        // Returns at once while another product lookup is still pending.
        if (!queryProductEnd) return
        val productId = skuBean.productId
        if (productId != null){
            // Set before the request is sent so that calls arriving during the request are
            // blocked.
            queryProductEnd = false
            BagHttpManager.queryProduct(productId,object : CommonCallback<QueryProductBean>(this@BagViewModel){
                override fun onSuccess(data: QueryProductBean?) {
                    if (data != null){
                        queryProductSkuBean = skuBean
                        queryProductBean.value = data
                    }
                    // Reset even when data is null, so a null response does not block later
                    // lookups.
                    queryProductEnd = true
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    queryProductEnd = true
                }
            })
        }
    }

    //查询子商品列表--加入购物车
    fun queryProduct(productId:String){
        // This overload shares the in-flight guard with the sold-out overload, so only one lookup
        // of either kind can run at a time.
        if (!queryProductEnd) return
        queryProductEnd = false
        BagHttpManager.queryProduct(productId,object : CommonCallback<QueryProductBean>(this@BagViewModel){
            override fun onSuccess(data: QueryProductBean?) {
                if (data != null){
                    addToCardQueryProductBean.value = data
                }
                queryProductEnd = true
            }
            override fun onError(e: ApiException) {
                super.onError(e)
                queryProductEnd = true
            }
        })
    }


    fun add(skuBean:BagBean.SkuBean) {
        // The amount is raised on the passed item before the request is built, so the request
        // carries the new value. For example, 2 becomes 3.
        skuBean.amount=skuBean.amount + 1
        val list = mutableListOf<VoUpdateCartItemBean>()
        val updateCartItemBean = VoUpdateCartItemBean()
        updateCartItemBean.skuId = skuBean.skuId
        updateCartItemBean.amount = skuBean.amount
        updateCartItemBean.selected = skuBean.selected
        list.add(updateCartItemBean)
        CoreHttpManager.updateCartItems(list, object : CommonCallback<AddToCardBean>() {
            override fun onSuccess(data: AddToCardBean?) {
                // Copies the new amount to every list entry with the same skuId, which matters
                // when the passed object is not the instance held in bagGoodsNormalList.
                for (voCart in bagGoodsNormalList) {
                    if (TextUtils.equals(skuBean.skuId,voCart.skuId)){
                        voCart.amount = skuBean.amount
                    }
                }

                // Published whether or not data is null.
                updateCartItems.value = data
            }
        })
    }




    fun subtract(skuBean:BagBean.SkuBean) {
        // An amount of 1 or less is never lowered to zero; the item is deleted instead. For
        // example, 2 becomes 1 and is updated, while 1 goes to deleteAll.
        if (skuBean.amount > 1){
            skuBean.amount=skuBean.amount - 1
            val list = mutableListOf<VoUpdateCartItemBean>()
            val updateCartItemBean = VoUpdateCartItemBean()
            updateCartItemBean.skuId = skuBean.skuId
            updateCartItemBean.amount = skuBean.amount
            updateCartItemBean.selected = skuBean.selected
            list.add(updateCartItemBean)
            CoreHttpManager.updateCartItems(list, object : CommonCallback<AddToCardBean>() {
                override fun onSuccess(data: AddToCardBean?) {

                    if (data != null) {
                        for (voCart in bagGoodsNormalList) {
                            if (TextUtils.equals(skuBean.skuId,voCart.skuId)){
                                voCart.amount = skuBean.amount
                            }
                        }
                        // Decrements publish to deleteCardBean, the same LiveData deleteAll uses,
                        // so one observer handles both outcomes.
                        deleteCardBean.value = data
                    }
                }
            })
        } else {
            deleteAll(skuBean)
        }
    }

    fun deleteAll(skuBean:BagBean.SkuBean) {
        val list = mutableListOf<String>()

        // A null skuId leaves the list empty, and the next check returns without a request.
        skuBean.skuId?.also { list.add(it) }

        if (list.isEmpty()) return

        CoreHttpManager.deleteCartItems(list, object : CommonCallback<AddToCardBean>(this) {
            override fun onSuccess(data: AddToCardBean?) {
                if (data != null) {
                    // remove finds the first element equal to the passed item under SkuBean's
                    // equals.
                    bagGoodsNormalList.remove(skuBean)
                    // A bag that becomes empty is announced on the EventBus as well as through
                    // LiveData.
                    if (data.totalAmount == 0) {
                        val bagEvent = BagEvent()
                        EventBus.getDefault().post(bagEvent)
                    }
                    deleteCardBean.value = data
                }
            }
        })
    }

    fun deleteSoldOutAll(skuBean:BagBean.SkuBean)  {
        val list = mutableListOf<String>()

        skuBean.skuId?.also { list.add(it) }

        if (list.isEmpty()) return


        CoreHttpManager.deleteCartItems(list, object : CommonCallback<AddToCardBean>(this) {
            override fun onSuccess(data: AddToCardBean?) {
                if (data != null) {
                    // Removal and publishing mirror deleteAll but act on the out-of-stock list and
                    // deleteSoldOutCardBean.
                    bagGoodsRecommendList.remove(skuBean)

                    if (data.totalAmount == 0) {
                        val bagEvent = BagEvent()
                        EventBus.getDefault().post(bagEvent)
                    }
                    deleteSoldOutCardBean.value = data

                }
            }
        })
    }

    fun clearOutOf() {
        val list = mutableListOf<String>()
        // Collects the skuId of every out-of-stock item and skips null ids, so the whole group is
        // deleted in one request.
        bagGoodsRecommendList.forEach {
            it.skuId?.also {
                list.add(it)
            }
        }


        if (list.isEmpty()) return


        CoreHttpManager.deleteCartItems(list,object : CommonCallback<AddToCardBean>(this){
            override fun onSuccess(data: AddToCardBean?) {
                if (data != null) {
                    if (data.totalAmount == 0){
                        val bagEvent = BagEvent()
                        EventBus.getDefault().post(bagEvent)
                    }
                    // Reloads the whole cart with loading instead of editing the local lists,
                    // which refills both lists from the server.
                    queryCart(true)
                }
            }
        })
    }

    fun update(list: MutableList<VoUpdateCartItemBean>){
        if ( list.isEmpty() )return
        // Sends the caller's batch as given and then reloads the cart, so local lists come from
        // the server rather than from the batch.
        CoreHttpManager.updateCartItems(list,object : CommonCallback<AddToCardBean>(this){
            override fun onSuccess(data: AddToCardBean?) {
                if (data != null) {
                    queryCart(true)
                }
            }

        })
    }

    fun updateByCheck(skuBean:BagBean.SkuBean){
        // Syncs the selected flag into matching list entries first, so checkedList reflects the
        // change at once, before the server replies.
        for (voCart in bagGoodsNormalList) {
            if (TextUtils.equals(skuBean.skuId,voCart.skuId)){
                voCart.selected = skuBean.selected
            }
        }

        val list = mutableListOf<VoUpdateCartItemBean>()
        val updateCartItemBean = VoUpdateCartItemBean()
        updateCartItemBean.skuId = skuBean.skuId
        updateCartItemBean.amount = skuBean.amount
        updateCartItemBean.selected = skuBean.selected
        list.add(updateCartItemBean)
        if ( list.isEmpty() ) return
        // The response is ignored: no LiveData is set and the cart is not reloaded.
        CoreHttpManager.updateCartItems(list, object : CommonCallback<AddToCardBean>() {
            override fun onSuccess(data: AddToCardBean?) {
            }
        })

    }

    fun updateByCheckAll(isCheck: Boolean) {

        val list = mutableListOf<VoUpdateCartItemBean>()
        // Sets every in-stock item to isCheck and sends them all in one request; out-of-stock
        // items keep their flags. An empty bag returns without a request.
        for (skuBean in bagGoodsNormalList) {
            skuBean.selected = isCheck

            val updateCartItemBean = VoUpdateCartItemBean()
            updateCartItemBean.skuId = skuBean.skuId
            updateCartItemBean.amount = skuBean.amount
            updateCartItemBean.selected = skuBean.selected
            list.add(updateCartItemBean)
        }


        if ( list.isEmpty() ) return
            CoreHttpManager.updateCartItems(list, object : CommonCallback<AddToCardBean>() {
                override fun onSuccess(data: AddToCardBean?) {

                }
            })
    }

    /**
     * Recomputed on every read as a new list that holds the same SkuBean objects. For example,
     * three in-stock items with only the second selected give a list of one.
     */
    val checkedList: MutableList<BagBean.SkuBean> get() {
        //已勾选商品列表
        val checkedList = mutableListOf<BagBean.SkuBean>()
        for (skuBean in bagGoodsNormalList) {
            if (skuBean.selected) {
                checkedList.add(skuBean)
            }
        }
        return checkedList
    }


}
