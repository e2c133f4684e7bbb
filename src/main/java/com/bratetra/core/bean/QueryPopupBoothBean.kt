/*
 * Holds the home popup booths; each booth carries only a picture URL.
 */
package com.bratetra.core.bean

import java.io.Serializable

/**
 * 首页弹窗展位
 */
class QueryPopupBoothBean : Serializable {

    var booths: List<BoothsBean>? = null

    class BoothsBean : Serializable {
        var pictureUrl: String? = null
    }
}
