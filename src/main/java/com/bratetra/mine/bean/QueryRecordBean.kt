/*
 * Serializable page of records plus a queryResultKey. income is a nullable Boolean, so null stays
 * distinct from false.
 */
package com.bratetra.mine.bean

import java.io.Serializable

/**
 * 钱包余额明细 (one page of wallet records)
 */
class QueryRecordBean : Serializable {

    var queryResultKey: String? = null
    var records: List<RecordBean>? = null

    class RecordBean : Serializable {
        var recordType: String? = null
        var usdAmountString: String? = null
        var recordTime: String? = null
        var income: Boolean? = null
    }
}
