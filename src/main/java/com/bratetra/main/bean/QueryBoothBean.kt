/*
 * Wraps one nullable collection, reusing HomeBoothBean's nested CollectionBean type.
 */
package com.bratetra.main.bean

import com.bratetra.core.bean.HomeBoothBean

class QueryBoothBean {
    var collection: HomeBoothBean.BoothsBean.CollectionBean? = null
}
