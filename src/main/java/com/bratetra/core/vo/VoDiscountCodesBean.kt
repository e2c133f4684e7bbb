package com.bratetra.core.vo

import com.bratetra.core.bean.QueryDiscountCodesBean

/**
 * 折扣码
 */
class VoDiscountCodesBean {

    var discountCode: String? = null
    /**
     * A whole percentage, shown as "15% OFF".
     */
    var discountRate: Int = 0
    var startTime: String? = null
    var endTime: String? = null

    companion object {
        /**
         * One VO per code, in server order. A null list gives an empty list.
         */
        fun create(bean: QueryDiscountCodesBean): MutableList<VoDiscountCodesBean> {
            val list = mutableListOf<VoDiscountCodesBean>()
            bean.discountCodes?.forEach {
                list.add(VoDiscountCodesBean().also { vo ->
                    vo.discountCode = it.discountCode
                    vo.discountRate = it.discountRate
                    vo.startTime = it.startTime
                    vo.endTime = it.endTime
                })
            }
            return list
        }
    }
}
