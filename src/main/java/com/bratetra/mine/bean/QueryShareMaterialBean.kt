/*
 * Serializable holder of share texts, a share URL and a share picture URL, all nullable.
 */
package com.bratetra.mine.bean

import java.io.Serializable

/**
 * 分享素材
 */
class QueryShareMaterialBean : Serializable {

    var copyUrlText: String? = null
    var sharePicText: String? = null
    var shareUrl: String? = null
    var sharePicUrl: String? = null
}
