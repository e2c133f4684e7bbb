/*
 * Serializable holder of a distributor's name with total commission and balance amounts kept as
 * strings.
 */
package com.bratetra.mine.bean

import java.io.Serializable

/**
 * 分销佣金
 */
class QueryDistributionCommissionBean : Serializable {

    var distributorName: String? = null
    var totalCommissionUsdAmount: String? = null
    var balanceUsdAmount: String? = null
}
