/*
 * Registers the main module's routes with ARouter. loadInto puts one RouteMeta per path into the
 * atlas map it is given, and each key is the same path string the RouteMeta records. Every entry
 * names the group "main", which must match the group key that ARouter$$Root$$main maps to this
 * class, and every path begins with /main/. Each entry passes null parameter types, priority -1
 * and Int.MIN_VALUE as extras, so no route declares injected parameters or extra flags.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bratetra.main.activity.CardPayActivity
import com.bratetra.main.activity.CollectionActivity
import com.bratetra.main.activity.DeliveryTimeActivity
import com.bratetra.main.activity.DetailActivity
import com.bratetra.main.activity.EditAddressActivity
import com.bratetra.main.activity.FlashSaleActivity
import com.bratetra.main.activity.ImageActivity
import com.bratetra.main.activity.LocalWarehouseActivity
import com.bratetra.main.activity.MainActivity
import com.bratetra.main.activity.MessageActivity
import com.bratetra.main.activity.MoreActivity
import com.bratetra.main.activity.NewActivity
import com.bratetra.main.activity.PayFailedActivity
import com.bratetra.main.activity.PaymentActivity
import com.bratetra.main.activity.PlaceOrderActivity
import com.bratetra.main.activity.ReselectCountryActivity
import com.bratetra.main.activity.ReselectLanguageActivity
import com.bratetra.main.activity.SearchActivity
import com.bratetra.main.activity.SelectCountryActivity
import com.bratetra.main.activity.SizeGuideActivity
import com.bratetra.main.activity.SuccessfullyOrderedActivity
import com.bratetra.main.fragment.CategoryFragment
import com.bratetra.main.fragment.HomeFragment1
import com.bratetra.main.fragment.NewFragment

/**
 * Routes of the group "main".
 */
class `ARouter$$Group$$main` : IRouteGroup {
    /**
     * The caller owns the map. A path that is already a key is overwritten by the later put, so a
     * duplicate path keeps only the last entry.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The route for MainActivity uses a path ending in home. Callers must ask for the path
        // string, not the class name.
        atlas["/main/activity/home"] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/activity/home", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/edit/address"] = RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity::class.java, "/main/activity/edit/address", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/select/country"] = RouteMeta.build(RouteType.ACTIVITY, SelectCountryActivity::class.java, "/main/activity/select/country", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/reselect/country"] = RouteMeta.build(RouteType.ACTIVITY, ReselectCountryActivity::class.java, "/main/activity/reselect/country", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/reselect/language"] = RouteMeta.build(RouteType.ACTIVITY, ReselectLanguageActivity::class.java, "/main/activity/reselect/language", "main", null, -1, Int.MIN_VALUE)
        // Fragment routes use RouteType.FRAGMENT, so navigating to them returns a fragment
        // instance instead of starting an activity. The class name HomeFragment1 does not appear
        // in the path.
        atlas["/main/fragment/home"] = RouteMeta.build(RouteType.FRAGMENT, HomeFragment1::class.java, "/main/fragment/home", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/fragment/new"] = RouteMeta.build(RouteType.FRAGMENT, NewFragment::class.java, "/main/fragment/new", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/fragment/category"] = RouteMeta.build(RouteType.FRAGMENT, CategoryFragment::class.java, "/main/fragment/category", "main", null, -1, Int.MIN_VALUE)
        // Paths are plain map keys, so a caller's string must match exactly, including every slash
        // segment.
        atlas["/main/activity/size/guide"] = RouteMeta.build(RouteType.ACTIVITY, SizeGuideActivity::class.java, "/main/activity/size/guide", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/detail"] = RouteMeta.build(RouteType.ACTIVITY, DetailActivity::class.java, "/main/activity/detail", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/card/pay"] = RouteMeta.build(RouteType.ACTIVITY, CardPayActivity::class.java, "/main/activity/card/pay", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/successfully/ordered"] = RouteMeta.build(RouteType.ACTIVITY, SuccessfullyOrderedActivity::class.java, "/main/activity/successfully/ordered", "main", null, -1, Int.MIN_VALUE)
        // The path ends in pay/failure while the class is PayFailedActivity. Callers must use the
        // path as written here.
        atlas["/main/activity/pay/failure"] = RouteMeta.build(RouteType.ACTIVITY, PayFailedActivity::class.java, "/main/activity/pay/failure", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/place/order"] = RouteMeta.build(RouteType.ACTIVITY, PlaceOrderActivity::class.java, "/main/activity/place/order", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/search"] = RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/main/activity/search", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/message"] = RouteMeta.build(RouteType.ACTIVITY, MessageActivity::class.java, "/main/activity/message", "main", null, -1, Int.MIN_VALUE)
        // Map keys are case-sensitive, so this route is found only with the capital D and T
        // exactly as written.
        atlas["/main/activity/Delivery/Time"] = RouteMeta.build(RouteType.ACTIVITY, DeliveryTimeActivity::class.java, "/main/activity/Delivery/Time", "main", null, -1, Int.MIN_VALUE)
        // Each remaining entry follows the same pattern: an activity route whose key repeats the
        // path argument.
        atlas["/main/activity/collection"] = RouteMeta.build(RouteType.ACTIVITY, CollectionActivity::class.java, "/main/activity/collection", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/more"] = RouteMeta.build(RouteType.ACTIVITY, MoreActivity::class.java, "/main/activity/more", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/flash/sale"] = RouteMeta.build(RouteType.ACTIVITY, FlashSaleActivity::class.java, "/main/activity/flash/sale", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/new"] = RouteMeta.build(RouteType.ACTIVITY, NewActivity::class.java, "/main/activity/new", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/local/warehouse"] = RouteMeta.build(RouteType.ACTIVITY, LocalWarehouseActivity::class.java, "/main/activity/local/warehouse", "main", null, -1, Int.MIN_VALUE)
        atlas["/main/activity/payment"] = RouteMeta.build(RouteType.ACTIVITY, PaymentActivity::class.java, "/main/activity/payment", "main", null, -1, Int.MIN_VALUE)
        // Adding a route means adding a put here with the group "main" and a path under /main/, or
        // lookups through this group will not find it.
        atlas["/main/activity/image"] = RouteMeta.build(RouteType.ACTIVITY, ImageActivity::class.java, "/main/activity/image", "main", null, -1, Int.MIN_VALUE)
    }
}
