/*
 * Registers the one route of the core group, which maps /core/activity/web to WebActivity as an
 * activity route.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bratetra.core.activity.WebActivity

/**
 * Routes of the group "core".
 */
class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The same path string serves as the map key and as the RouteMeta path.
        atlas["/core/activity/web"] = RouteMeta.build(RouteType.ACTIVITY, WebActivity::class.java, "/core/activity/web", "core", null, -1, Int.MIN_VALUE)
    }
}
