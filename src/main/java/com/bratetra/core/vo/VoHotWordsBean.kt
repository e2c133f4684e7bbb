package com.bratetra.core.vo

import com.bratetra.core.bean.QueryHotWordsBean

/**
 * 搜索热词. FlowLayout also builds these with only name set, for history words.
 */
class VoHotWordsBean {

    var name: String? = null
    var targetUrl: String? = null
    var itemId: String? = null

    companion object {
        /**
         * One VO per hot word, in server order. A null list gives an empty list.
         */
        fun create(bean: QueryHotWordsBean): MutableList<VoHotWordsBean> {
            val list = mutableListOf<VoHotWordsBean>()
            bean.hotWords?.forEach {
                list.add(VoHotWordsBean().also { vo ->
                    vo.name = it.name
                    vo.targetUrl = it.targetUrl
                    vo.itemId = it.itemId
                })
            }
            return list
        }
    }
}
