/*
 * Serializable holder of an invitee description and a list of cases, each with a picture URL and a
 * description.
 */
package com.bratetra.mine.bean

import java.io.Serializable

/**
 * 分销最新案例
 */
class QueryDistributionLatestCaseBean : Serializable {

    var inviteesDescription: String? = null
    var cases: List<CasesBean>? = null

    class CasesBean : Serializable {
        var headPicUrl: String? = null
        var caseDescription: String? = null
    }
}
