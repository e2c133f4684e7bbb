package com.bratetra.core.model.appevent

import java.util.HashMap

/**
 * 事件统计工具类
 */
object AppEventManager {

    //首页：点击menu菜单id（id）
    fun onClickMenu(eventValues: HashMap<String, Any>) {}

    //首页.点击轮播图图片（position_number）
    fun onClickHomeBanner(eventValues: HashMap<String, Any>?) {}

    //商品分类页：查看商品分类（category_list）
    fun onViewCategory(eventValues: HashMap<String, Any>?) {}

    //商品列表：点击排序（menu_order）
    fun onClickNavigation(eventValues: HashMap<String, Any>?) {}

    //商品列表：点击赠品（）
    fun onClickGift(eventValues: HashMap<String, Any>?) {}

    //商品列表：点击优惠券（）
    fun onClickCoupons(eventValues: HashMap<String, Any>?) {}

    //商店详情：点击立即购买（）
    fun onClickBuyNow() {}

    //商品详情：浏览某件商品（source_id
    //source_name
    //commodity_id
    //commodity_name
    //original_price
    //present_price
    //commodity_quantity
    //first_commodity
    //second_commodity
    //third_commodity
    //commodity_colour
    //commodity_size）
    fun onContentView(eventValues: HashMap<String, Any>) {}

    //商品详情/订单详情：成功将商品添加到购物车
    fun onAddToCart(eventValues: Map<String, Any?>?) {}

    //商品详情/订单详情：开始结账
    fun onInitiatedCheckout(eventValues: Map<String, Any?>?) {}

    //点击设置（）
    fun onClickSetting(eventValues: HashMap<String, Any>?) {}

    //点击地区（）
    fun onClickRegion(eventValues: HashMap<String, Any>?) {}

    //选择国家
    fun onChooseCountry(eventValues: HashMap<String, Any>) {}

    //订单列表：点击购物车标签（）
    fun onClickBagTab(eventValues: HashMap<String, Any>?) {}

    //订单列表：点击购物车图标（）
    fun onClickBagIcon(eventValues: HashMap<String, Any>?) {}

    //订单列表：点击结账（）
    fun onClickCheckout(eventValues: Map<String, Any?>?) {}

    //订单列表：点击我的订单（）
    fun onClickMyorders(eventValues: HashMap<String, Any>?) {}

    //订单列表：保存（）
    fun onClickSave() {}

    //陈列页：点击收藏（）
    fun onClickCollection(eventValues: HashMap<String, Any>) {}

    //陈列页：点击Whatsapp（）
    fun onClickWhatsapp(eventValues: HashMap<String, Any>?) {}

    //订单列表：点击Map（）
    fun onClickMap() {}

    /**
     * The map is nullable, so a search click can be reported with no parameters. The
     * search-related keys keyword and result_number are defined in AppEventParameterName.
     */
    fun onClickSearch(eventValues: HashMap<String, Any>?) {}

    /**
     * 可传复数值
     */
    fun onClickSearchKeywords(eventValues: HashMap<String, Any>?) {}

    /**
     * 可传复数值
     */
    fun onClickSearchResult(eventValues: HashMap<String, Any>) {}

    //AppsFlyer提供的事件--------------------

    //浏览某个特定种类的商品（content_list）
    fun onViewCollection(eventValues: HashMap<String, Any>) {}

    //浏览某个特定种类的商品（source_id）
    fun onListView(eventValues: HashMap<String, Any>) {}

    //购买
    fun onPurchase(eventValues: HashMap<String, Any>) {}

    //搜索事件
    fun onSearch(eventValues: HashMap<String, Any>) {}

    //浏览搜索页
    fun onViewSearchPage(eventValues: HashMap<String, Any>?) {}

    // 点击展览
    fun onViewExhibition(eventValues: HashMap<String, Any>) {}

    // 点击展开展览
    fun onViewExhibitionExpand(eventValues: Map<String, Any?>?) {}

    // 点击展览商品
    fun onClickExhibitionProduct(eventValues: HashMap<String, Any>) {}

    // 点击展览更多
    fun onClickExhibitionMore(eventValues: HashMap<String, Any>) {}

    //下单成功事件
    fun onViewOrderSuccess(eventValues: HashMap<String, Any>?) {}
}
