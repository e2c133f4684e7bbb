/*
 * Serializable holder of a distributor's invite count, commission, discount and code, plus reward
 * records. Each nested record is also Serializable, which the whole object needs in order to
 * serialize.
 */
package com.bratetra.mine.bean

import java.io.Serializable

/**
 * 分销信息
 */
class QueryDistributionInfoBean : Serializable {

    var invitees: Int = 0
    var totalCommissionUsdAmount: String? = null
    var distributorName: String? = null
    // A fraction: 0.29 is 29% off
    var discount: Double = 0.0
    var discountCode: String? = null
    var rewardRecords: MutableList<RewardRecordsBean>? = null

    class RewardRecordsBean : Serializable {
        var rewardAmountString: String? = null
        var recordTime: String? = null
        var inviteeEmail: String? = null
    }
}
