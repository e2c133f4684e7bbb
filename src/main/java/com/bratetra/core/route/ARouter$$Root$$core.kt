package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Route root of the core module: ARouter finds it by scanning the package at init.
 */
class `ARouter$$Root$$core` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["core"] = `ARouter$$Group$$core`::class.java
    }
}
