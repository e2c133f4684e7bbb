/*
 * Holds a nullable list of booths typed as HomeBoothBean.BoothsBean.
 */
package com.bratetra.main.bean

import com.bratetra.core.bean.HomeBoothBean

class QuerySidebarBoothBean {
    var booths: List<HomeBoothBean.BoothsBean>? = null
}
