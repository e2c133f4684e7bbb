/*
 * Holds the hot search words, each a name with a target link and an item id.
 */
package com.bratetra.core.bean

import java.io.Serializable

/**
 * 搜索热词
 */
class QueryHotWordsBean : Serializable {

    var hotWords: List<HotWordsBean>? = null

    class HotWordsBean : Serializable {
        var name: String? = null
        /**
         * A link handled by ClickFun.handleTargetUrl, e.g. "fridayIn://collection?id=3&name=Dresses".
         */
        var targetUrl: String? = null
        var itemId: String? = null
    }
}
