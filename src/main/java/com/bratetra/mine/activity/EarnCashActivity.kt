/*
 * Screen for the referral program: it shows the invite count, a flipping strip of recent cases,
 * the user's commission, discount and code, and a list of reward records. initData starts two
 * view-model queries whose LiveData results are handled separately. The latest-case result fills
 * vfContent through resetViewByAttractive, and the distribution info fills the header and reward
 * list through resetView. One click listener, set on the data binding, routes the buttons to the
 * withdraw and rule screens, the clipboard, a web page and a share popup.
 */
package com.bratetra.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.utils.AndroidUtils
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.ImageLoad
import com.bratetra.mine.R
import com.bratetra.mine.bean.QueryDistributionInfoBean
import com.bratetra.mine.bean.QueryDistributionLatestCaseBean
import com.bratetra.mine.databinding.MineActivityEarnCashBinding
import com.bratetra.mine.viewmodel.EarnCashViewModel
import com.bratetra.mine.widget.EarnCashSharePopup
import com.lxj.xpopup.XPopup
import kotlin.math.roundToInt

class EarnCashActivity : VMActivity<MineActivityEarnCashBinding, EarnCashViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_earn_cash
    }

    override fun getViewModel(): Class<EarnCashViewModel> {
        return EarnCashViewModel::class.java
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.main_earn_money_now)
    }

    override fun initData() {
        // The two requests are independent, and either observer may fire first, since each writes
        // only its own views.
        viewModel.queryDistributionLatestCase()
        viewModel.queryDistributionInfo()
    }

    override fun initListener() {
        dataBinding.clickListener = mClickListener
        // Each case adds one view to vfContent, after the rows of an earlier load are removed. A
        // null cases list adds nothing.
        viewModel.queryDistributionLatestCaseBean.observe(this, Observer {
            dataBinding.tvCount?.text = it.inviteesDescription
            dataBinding.vfContent?.removeAllViews()
            it.cases?.forEach { caseBean ->
                resetViewByAttractive(caseBean)
            }
        })
        viewModel.queryDistributionInfoBean.observe(this, Observer {
            resetView(it)
        })
    }

    /**
     * Shared handler for the screen's buttons. AntiShakeUtils.isInvalidClick is checked first, and
     * a click it rejects is dropped before any branch runs.
     */
    private val mClickListener = View.OnClickListener {
        if (AntiShakeUtils.isInvalidClick(it)) {
            return@OnClickListener
        }
        when (it.id) {
            R.id.btn_reflect -> {
                ARouter.getInstance().build("/mine/activity/withdraw").navigation()
            }
            R.id.btn_copy -> {
                // Copies only once the info query has delivered a value with a non-null
                // discountCode; otherwise the tap does nothing and no toast is shown.
                viewModel.queryDistributionInfoBean?.value?.let { dataBean ->
                    dataBean.discountCode?.let { code ->
                        AndroidUtils.copyText(code)
                        showToast(getString(R.string.copy_tip))
                    }
                }
            }
            R.id.tv_rule, R.id.iv_rule -> {
                ARouter.getInstance().build("/mine/activity/rule")
                    .navigation()
            }
            R.id.ll_contact_now -> {
                ClickFun.openWeb(mActivity, "https://wa.me/15550100000")
            }
            R.id.ll_share_now -> {
                onClickShare()
            }
        }

    }

    private fun onClickShare() {
        // The popup opens only when queryShareMaterialBean already holds a value; while it is
        // empty the tap is ignored.
        viewModel.queryShareMaterialBean?.value?.let { bean ->

            XPopup.Builder(mActivity)
                .asCustom(EarnCashSharePopup(mActivity, bean))
                .show()
        }

    }

    /**
     * Fills the header from the info bean and decides whether the reward section appears at all.
     */
    private fun resetView(bean: QueryDistributionInfoBean) {
        dataBinding.tvInvitedValue?.text = bean.invitees.toString()
        dataBinding.tvMoney?.text = bean.totalCommissionUsdAmount
        dataBinding.tvEmail?.text = bean.distributorName
        // discount is a fraction scaled to a percentage and rounded, e.g. 0.29 gives "29% off".
        dataBinding.tvDiscount?.text = "${(bean.discount * 100).roundToInt()}% ${getString(R.string.off)}"
        dataBinding.tvCode?.text = "${getString(R.string.code)}: ${bean.discountCode}"
        // A null or empty rewardRecords list hides the whole reward section rather than showing an
        // empty list. Otherwise a new adapter is built over the list each time info arrives.
        if (bean.rewardRecords.isNullOrEmpty()) {
            dataBinding.clRewardRecord?.visibility = View.GONE
        } else {
            dataBinding.clRewardRecord?.visibility = View.VISIBLE
            dataBinding.rvContent?.layoutManager = LinearLayoutManager(mActivity)
            dataBinding.rvContent?.adapter = object :
                BaseQuickAdapter<QueryDistributionInfoBean.RewardRecordsBean, BaseViewHolder>(
                    R.layout.mine_item_reward_record,
                    bean.rewardRecords
                ) {
                override fun convert(
                    holder: BaseViewHolder,
                    item: QueryDistributionInfoBean.RewardRecordsBean
                ) {
                    // Each row joins the reward label and amount with a colon and no space, and
                    // puts the localized order text after the invitee email.
                    holder.setText(
                        R.id.tv_money,
                        "${getString(R.string.reward)}:${item.rewardAmountString}"
                    )
                        .setText(R.id.tv_date, item.recordTime)
                        .setText(
                            R.id.tv_email,
                            "${item.inviteeEmail} ${getString(R.string.mine_place_an_order)}"
                        )
                }
            }
        }


    }

    /**
     * Builds one case row from mine_item_text, with a circle-cropped avatar and white description
     * text, and appends it to the flipper.
     */
    private fun resetViewByAttractive(caseBean: QueryDistributionLatestCaseBean.CasesBean) {
        val itemView = UiUtil.inflate(mActivity, R.layout.mine_item_text, null)
        val imageView = itemView.findViewById<ImageView>(R.id.iv_header)
        val textView = itemView.findViewById<TextView>(R.id.tv_text)
        ImageLoad.loadByCircleCropTransform(mActivity, caseBean.headPicUrl, imageView)
        textView.setTextColor(UiUtil.getColor(R.color.white))
        textView.text = caseBean.caseDescription
        dataBinding.vfContent?.addView(itemView)
        // Called after every append, so flipping starts with the first case and carries on as more
        // rows are added.
        dataBinding.vfContent?.startFlipping()
    }
}
