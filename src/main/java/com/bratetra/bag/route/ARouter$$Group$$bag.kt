/*
 * Registers the bag group's activity route and fragment route in the map the router passes in.
 * Each route is keyed by the same path it carries.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bratetra.bag.activity.BagActivity
import com.bratetra.bag.fragment.BagFragment

/**
 * Routes of the group "bag".
 */
class `ARouter$$Group$$bag` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The group argument, bag, is the key under which the bag root registers this class.
        atlas["/bag/activity/index"] = RouteMeta.build(RouteType.ACTIVITY, BagActivity::class.java, "/bag/activity/index", "bag", null, -1, Int.MIN_VALUE)
        atlas["/bag/fragment/index"] = RouteMeta.build(RouteType.FRAGMENT, BagFragment::class.java, "/bag/fragment/index", "bag", null, -1, Int.MIN_VALUE)
    }
}
