/*
 * Help screen for the referral program. It requests the latest cases, shows the invite count and a
 * flipping strip of case rows, and routes its single button to /mine/activity/earn/cash. It uses
 * EarnCashViewModel, as EarnCashActivity does, and builds each row inline in the observer the same
 * way that activity's resetViewByAttractive does.
 */
package com.bratetra.mine.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.model.ImageLoad
import com.bratetra.mine.R
import com.bratetra.mine.databinding.MineActivityEarnCashHelpBinding
import com.bratetra.mine.viewmodel.EarnCashViewModel

class EarnCashHelpActivity : VMActivity<MineActivityEarnCashHelpBinding, EarnCashViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.mine_activity_earn_cash_help
    }

    override fun getViewModel(): Class<EarnCashViewModel> {
        return EarnCashViewModel::class.java
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.main_earn_money_now)
    }

    override fun initData() {
        // Only the case query is made; this screen shows no distribution info.
        viewModel.queryDistributionLatestCase()
    }

    override fun initListener() {
        dataBinding.clickListener = mClickListener
        // Each case is inflated into its own row and appended to vfContent. A null cases list adds
        // nothing. Earlier rows are removed when the data is emitted again.
        viewModel.queryDistributionLatestCaseBean.observe(this, Observer {
            dataBinding.tvCount?.text = it.inviteesDescription
            dataBinding.vfContent?.removeAllViews()
            it.cases?.forEach { caseBean ->
                val itemView = UiUtil.inflate(mActivity, R.layout.mine_item_text, null)
                val imageView = itemView.findViewById<ImageView>(R.id.iv_header)
                val textView = itemView.findViewById<TextView>(R.id.tv_text)
                ImageLoad.loadByCircleCropTransform(mActivity, caseBean.headPicUrl, imageView)
                textView.setTextColor(UiUtil.getColor(R.color.white))
                textView.text = caseBean.caseDescription
                dataBinding.vfContent?.addView(itemView)
                // Flipping is started after each append, so it begins once the first row is added.
                dataBinding.vfContent?.startFlipping()
            }
        })
    }

    /**
     * Clicks that AntiShakeUtils rejects are dropped. btn_earn_money_now is the only id handled,
     * and any other click falls through the when and does nothing.
     */
    private val mClickListener = View.OnClickListener {
        if (AntiShakeUtils.isInvalidClick(it)) {
            return@OnClickListener
        }
        when (it.id) {
            R.id.btn_earn_money_now -> {
                ARouter.getInstance().build("/mine/activity/earn/cash").navigation()
            }

        }

    }
}
