/*
 * Wraps the shop's REST endpoints as one method per call. Each method logs its name under TAG,
 * builds an EasyHttp GET or POST for an /api path and hands the caller's CommonCallback to
 * customExecute, returning the resulting Disposable so the caller can cancel the request. GET
 * calls send their inputs as query params, and optional inputs are added only when non-blank. POST
 * calls send a JSON body: either a string the caller built, or one assembled here with fastjson
 * from beans or lists. Besides the arguments, the only state read is the saved country info in
 * SpUtils and the X-USER-TOKEN common header of the EasyHttp instance, and two methods return null
 * instead of sending.
 */
package com.bratetra.core.http

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratetra.commonlib.http.CommonCallback
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.bean.AddToCardBean
import com.bratetra.core.bean.BagBean
import com.bratetra.core.bean.CountOrdersBean
import com.bratetra.core.bean.CountriesBean
import com.bratetra.core.bean.GloablInfoBean
import com.bratetra.core.bean.GroupedSkusByOrderBean
import com.bratetra.core.bean.PaymentTypesBean
import com.bratetra.core.bean.QueryCancelOrderSupportedReasonsBean
import com.bratetra.core.bean.QueryCitiesBean
import com.bratetra.core.bean.QueryCollocationBean
import com.bratetra.core.bean.QueryDiscountCodesBean
import com.bratetra.core.bean.QueryOrderDetailBean
import com.bratetra.core.bean.QueryOrderGiveawayBean
import com.bratetra.core.bean.QueryOrdersBean
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.bean.QueryProductRecommendBean
import com.bratetra.core.bean.QueryProductsBean
import com.bratetra.core.bean.QueryUserWalletBean
import com.bratetra.core.bean.SettleOrderBean
import com.bratetra.core.vo.VoCountriesBean
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoSkuBean
import com.bratetra.core.vo.VoUpdateCartItemBean
import com.zhouyou.http.EasyHttp
import io.reactivex.disposables.Disposable

open class BaseHttpManager {
    /**
     * Log tag taken from the runtime class, so an instance of a subclass logs under the subclass's
     * simple name rather than BaseHttpManager.
     */
    protected var TAG = javaClass.simpleName

    /**
     * Requests the same path as queryCountries, but the callback is typed String rather than
     * CountriesBean.
     */
    fun queryLanguages(callback: CommonCallback<String>): Disposable {
        LwzLogUtil.d(TAG, "queryLanguages()")
        return EasyHttp.get("/api/queryCountries")
                .customExecute(callback)
    }

    /**
     * 国家和货币信息
     */
    fun queryCountries(callback: CommonCallback<out CountriesBean?>): Disposable {
        LwzLogUtil.d(TAG, "queryCountries()")
        return EasyHttp.get("/api/queryCountries")
            .customExecute(callback)
    }

    /**
     * 定位地区和货币信息
     */
    fun locate(callback: CommonCallback<String>): Disposable {
        LwzLogUtil.d(TAG, "locate()")
        // Both timeouts are set to 5000 ms for this call only, so a slow locate request gives up
        // within that bound instead of using the client-wide settings.
        return EasyHttp.get("/api/locate")
            .connectTimeout(5000)
            .readTimeOut(5000).
            customExecute(callback)
    }

    /**商品推荐信息查询
     * @param productId 根据商品Id，查对应相关推荐商品的列表信息
     */
    fun queryProductRecommend(productId:String?,callback: CommonCallback<QueryProductRecommendBean>): Disposable {
        LwzLogUtil.d(TAG, "queryProductRecommend()")
        val request = EasyHttp.get("/api/queryProductRecommend")
        // A null or blank productId is left out entirely, so the request goes out with no
        // productId param rather than an empty one.
        if (!productId.isNullOrBlank()) request.params("productId",productId)
        return request.customExecute(callback)
    }

    /**
     * 根据城市名查询城市信息列表
     */
    fun queryCities(cityName:String,callback: CommonCallback<QueryCitiesBean>): Disposable {
        LwzLogUtil.d(TAG, "queryCities()")
        return EasyHttp.get("/api/queryCities")
            .params("cityName",cityName)
            .customExecute(callback)
    }

    /**
     * 查询订单
     * @param pageNo 查询页码
     * @param pageSize 查询分页
     * @param queryResultKey 查询结果唯一Key
     */
    fun queryOrders(pageNo: String, pageSize: String, orderStatusCode: String,queryResultKey:String?,callback: CommonCallback<QueryOrdersBean>): Disposable {
        LwzLogUtil.d(TAG, "queryOrders()")
        // pageNo, pageSize and orderStatusCode are always sent as given, even when blank; only
        // queryResultKey is optional.
        val  request = EasyHttp.get("/api/queryOrders")
            .params("pageNo", pageNo)
            .params("pageSize", pageSize)
            .params("orderStatusCode",orderStatusCode)
        if (!queryResultKey.isNullOrBlank()) request.params("queryResultKey",queryResultKey)
        return request.customExecute(callback)
    }

    /**
     * 查询订单
     * @param orderId 订单Id
     * @param matchText 匹配订单标签Id
     */
    fun queryOrder(orderId: String?,matchText:String?,callback: CommonCallback<out QueryOrderDetailBean?>): Disposable {
        LwzLogUtil.d(TAG, "queryOrder()")
        // Each id is optional on its own; with both null or blank the request carries no params at
        // all.
        val requset = EasyHttp.get("/api/queryOrder")
        if(!orderId.isNullOrBlank()) requset.params("orderId",orderId)
        if(!matchText.isNullOrBlank()) requset.params("matchText",matchText)
        return requset.customExecute(callback)
    }

    /**
     * 查询支持的取消订单原因
     */
    fun queryCancelOrderSupportedReasons(callback: CommonCallback<out QueryCancelOrderSupportedReasonsBean?>): Disposable {
        LwzLogUtil.d(TAG, "queryCancelOrderSupportedReasons()")
        return EasyHttp.get("/api/queryCancelOrderSupportedReasons")
            .customExecute(callback)
    }

    /**
     * 订单取消
     */
    fun cancelOrder(json:String,callback: CommonCallback<out String?>): Disposable {
        LwzLogUtil.d(TAG, "cancelOrder()")
        // The body is sent as given, so the caller must supply the complete JSON string for the
        // cancel request.
        return EasyHttp.post("/api/cancelOrder")
            .upJson(json)
            .customExecute(callback)
    }

    /**
     * 查询订单的商品列表
     * @param orderId 订单Id
     */
    fun groupedSkusByOrder(orderId: String,callback: CommonCallback<out GroupedSkusByOrderBean?>): Disposable {
        LwzLogUtil.d(TAG, "groupedSkusByOrder()")
        return EasyHttp.get("/api/groupedSkusByOrder")
            .params("orderId",orderId)
            .customExecute(callback)
    }

    /**查询优惠券
     */
    fun queryOrderGiveaway(callback: CommonCallback<QueryOrderGiveawayBean>): Disposable {
        LwzLogUtil.d(TAG, "queryOrderGiveaway()")
        return EasyHttp.get("/api/queryOrderGiveaway")
            .customExecute(callback)
    }

    /**查询折扣券
     */
    fun queryDiscountCodes(callback: CommonCallback<out QueryDiscountCodesBean?>): Disposable {
        LwzLogUtil.d(TAG, "queryDiscountCodes()")
        return EasyHttp.get("/api/queryDiscountCodes")
            .customExecute(callback)
    }

    /**结算待付款订单
     */
    fun settleOrder(json: String,callback: CommonCallback<SettleOrderBean>): Disposable {
        // The full JSON body is written to the debug log along with the method name.
        LwzLogUtil.d(TAG, "settleOrder(),json-->$json")
        return EasyHttp.post("/api/settleOrder")
            .upJson(json)
            .customExecute(callback)
    }

    /**商品详情
     */
    fun queryProduct(productId: String,callback: CommonCallback<QueryProductBean>): Disposable {
        LwzLogUtil.d(TAG, "queryProduct()")
        // productId is sent without any blank check, unlike queryProductRecommend.
        return EasyHttp.get("/api/queryProduct")
            .params("productId",productId)
            .customExecute(callback)
    }

    /**查询商品搭配
     */
    fun queryCollocation(categoryId: String,callback: CommonCallback<QueryCollocationBean>): Disposable {
        LwzLogUtil.d(TAG, "queryCollocation()")
        return EasyHttp.get("/api/queryCollocation")
            .params("categoryId",categoryId)
            .customExecute(callback)
    }


    /**创建一笔待付款订单
     * 已保存国家信息时一并上传国家代码
     */
    fun createPendingOrder(buyNow:Boolean,
                           bagGoodsList: List<BagBean.SkuBean>,
                           callback: CommonCallback<out String?>): Disposable {
        LwzLogUtil.d(TAG, "createPendingOrder()")
        val voLocateBean = SpUtils.getDataString("country_info","")

        val json = JSONObject()
        // Reads the saved country info; when it is non-blank it is parsed as VoCountriesBean and
        // its countryCode is sent as country, so before any country is saved the body has no
        // country entry.
        val s = SpUtils.getDataString("country_info","")

        if (!s.isNullOrBlank()) {
            val voCountriesBean = JSONObject.parseObject(s, VoCountriesBean::class.java)
            json["country"] = voCountriesBean?.countryCode
        }
        val jArray = JSONArray()
        // Each bag sku becomes an object with skuId and amount; an empty bagGoodsList still sends
        // skus as an empty array.
        bagGoodsList.forEach {
            val item = JSONObject()
            item["skuId"] = it.skuId
            item["amount"] = it.amount

            jArray.add(item)
        }
        json["skus"] = jArray
        // buyNow is turned into a string and back into a Boolean, so the JSON holds a true or
        // false value.
        json["buyNow"] = buyNow.toString().toBoolean()
        // shadowClient is set to 1 on every order created through this method.
        json["shadowClient"] = 1
        val jsonString = json.toJSONString()
        return EasyHttp.post("/api/createPendingOrder")
            .upJson(jsonString)
            .customExecute(callback)
    }

    /**钱包查询
     */
    fun queryUserWallet(callback: CommonCallback<QueryUserWalletBean>): Disposable {
        LwzLogUtil.d(TAG, "queryUserWallet()")
        return EasyHttp.get("/api/queryUserWallet")
            .customExecute(callback)
    }

    /**钱包提现申请
     */
    fun withdraw(json: String,callback: CommonCallback<String>): Disposable {
        LwzLogUtil.d(TAG, "withdraw()")
        // This endpoint sits under /api/wallet/, unlike the flat /api/ paths used elsewhere in
        // this class.
        return EasyHttp.post("/api/wallet/withdraw")
            .upJson(json)
            .customExecute(callback)
    }

    /**订单数量统计
     */
    fun countOrders(callback: CommonCallback<out CountOrdersBean?>): Disposable {
        LwzLogUtil.d(TAG, "countOrders()")
        return EasyHttp.get("/api/countOrders")
            .customExecute(callback)
    }

    /**商品列表
     * productIds非空时只按productIds查询，否则按其他条件分页查询
     */
    fun queryProducts(title:String? = null,categoryId: String? = null,sortingDimensionCode:Int = 0,pageNo:Int = 1,pageSize:Int = 20,occasionCode:Int = -1,
                       productIds: String? = null,
                      callback: CommonCallback<QueryProductsBean>): Disposable {
        LwzLogUtil.d(TAG, "queryProducts()")
        val request = EasyHttp.get("/api/queryProducts")
        // A non-blank productIds takes over the query: for productIds="p1", only that param is
        // sent, and title, categoryId, sorting, paging and occasion are all ignored.
        if(!productIds.isNullOrBlank()){
            request.params("productIds",productIds)
        }else{
            // In this branch sortingDimensionCode, pageNo and pageSize are always sent, defaulting
            // to 0, 1 and 20.
            request.params("sortingDimensionCode",sortingDimensionCode.toString())
                .params("pageNo",pageNo.toString())
                .params("pageSize",pageSize.toString())
            if(!title.isNullOrBlank()) request.params("title",title)
            if(!categoryId.isNullOrBlank()) request.params("categoryId",categoryId)
            // occasionCode defaults to -1, which keeps it out of the request; any value of 0 or
            // above is sent.
            if(occasionCode >= 0) request.params("occasionCode",occasionCode.toString())
        }
        return request.customExecute(callback)
    }

    /**添加商品到购物车
     */
    fun addToCart(skuId:String?,amount:String,callback: CommonCallback<AddToCardBean>): Disposable {
        LwzLogUtil.d(TAG, "addToCart()")
        val json = JSONObject()
        // amount goes into the body as the string passed in, not as a number.
        json["skuId"] = skuId
        json["amount"] = amount
        val jsonString = json.toJSONString()
        return EasyHttp.post("/api/addToCart")
            .upJson(jsonString)
            .customExecute(callback)
    }

    /**多个商品加入到购物车
     */
    fun addToCarts(skus:List<VoSkuBean>,callback: CommonCallback<out AddToCardBean?>): Disposable {
        LwzLogUtil.d(TAG, "addToCarts()")
        val json = JSONObject()
        // The beans are wrapped directly in the array, so the JSON keys are whatever fastjson
        // derives from VoSkuBean's properties.
        val jArray = JSONArray(skus)
        json["skus"] = jArray
        val jsonString = json.toJSONString()
        return EasyHttp.post("/api/addToCarts")
            .upJson(jsonString)
            .customExecute(callback)
    }

    /**批量删除购物车商品
     */
    fun deleteCartItems(list:List<String>,callback: CommonCallback<AddToCardBean>): Disposable {
        LwzLogUtil.d(TAG, "deleteCartItems()")
        val json = JSONObject()
        val jsArray = JSONArray()
        list.forEach {
            jsArray.add(it)
        }
        // Ids are sent under skuIds as plain strings; an empty list still sends an empty array.
        json["skuIds"] = jsArray
        val jsonString = json.toJSONString()
        return EasyHttp.post("/api/deleteCartItems")
            .upJson(jsonString)
            .customExecute(callback)
    }

    /**修改购物车商品
     * 修改数量“amount”，selected代表是否选中购物车商品参与结算，delSkuId为删除商品。
     * skuId为空或数量不大于0的项会被移除，全部移除时不发请求并返回null
     */
    fun updateCartItems(list:MutableList<VoUpdateCartItemBean>,callback: CommonCallback<AddToCardBean>): Disposable? {
        LwzLogUtil.d(TAG, "updateCartItems()")
        // Changes the caller's list: entries with a blank skuId or an amount of 0 or less are
        // removed from it, so [{a, 2}, {b, 0}] leaves only {a, 2}.
        list.removeAll{ it.skuId.isNullOrBlank() || it.amount <= 0}
        // When nothing is left, no request is made and null is returned, so callers must handle a
        // null Disposable.
        if(list.isEmpty()) return null
        val json = JSONObject()
        val jsArray = JSONArray()
        list.forEach {
            val item = JSONObject()
            item["skuId"] = it.skuId
            if(it.amount >= 0) item["amount"] = it.amount
            // selected and delSkuId are written only when set, so an item may carry just skuId and
            // amount.
            if(it.selected != null) item["selected"] = it.selected
            if(!it.delSkuId.isNullOrBlank()) item["delSkuId"] = it.delSkuId
            jsArray.add(item)
        }
        json["items"] = jsArray
        val jsonString = json.toJSONString()
        return EasyHttp.post("/api/updateCartItems")
            .upJson(jsonString)
            .customExecute(callback)
    }

    /**查询购物车
     */
    fun queryCart(callback: CommonCallback<BagBean>?): Disposable {
        LwzLogUtil.d(TAG, "queryCart()")
        return EasyHttp.get("/api/queryCart")
            .customExecute(callback)
    }

    /**上报曝光
     * 未设置用户token时不上报并返回null
     */
    fun reportExposure(list:List<VoExposureBean>,callback: CommonCallback<String>?): Disposable? {
        // Sending depends on a non-blank X-USER-TOKEN in EasyHttp's common headers; without one,
        // the records are not sent and null is returned.
        val instance = EasyHttp.getInstance()
        val token = instance.commonHeaders.get("X-USER-TOKEN")
        if(token.isNullOrBlank()) {
            LwzLogUtil.d(TAG, "commonHeaders token校验为空，return")
            return null
        }
        LwzLogUtil.d(TAG, "reportExposure()")
        val json = JSONObject()
        val jsArray = JSONArray()
        // Each record is copied field by field into an object with productId, page, reportType and
        // recordTime, and all of them are sent together under records.
        list.forEach {
            val item = JSONObject()
            item["productId"] = it.productId
            item["page"] = it.page
            item["reportType"] = it.reportType
            item["recordTime"] = it.recordTime
            jsArray.add(item)
        }
        json["records"] = jsArray
        return EasyHttp.post("/api/reportExposure")
            .upJson(json.toJSONString())
            .customExecute(callback)
    }

    /**查询全局配置
     */
    fun queryGloablInfo(callback: CommonCallback<out GloablInfoBean?>?): Disposable {
        LwzLogUtil.d(TAG, "queryGloablInfo()")
        return EasyHttp.get("/api/queryGlobalInfo")
            .customExecute(callback)
    }

    /**支付方式
     * @param orderId 查询指定订单（可不填）
     */
    fun queryPaymentTypes(orderId: String? = null,callback: CommonCallback<PaymentTypesBean>?): Disposable {
        LwzLogUtil.d(TAG, "queryPaymentTypes()")
        // paymentVersion is always sent as v3; orderId is added only when non-blank, so the
        // default null asks for payment types without naming an order.
        val requset = EasyHttp.get("/api/queryPaymentTypes")
            .params("paymentVersion","v3")
        if(!orderId.isNullOrBlank()) requset.params("orderId",orderId)
        return requset.customExecute(callback)
    }
}
