/*
 * Lists the user's discount codes and lets each code be copied. initData asks MineViewModel for
 * the codes. When queryDiscountCodesBean emits, the observer builds a fresh adapter and attaches
 * it to rvContent. That adapter reads viewModel.couponsList rather than the emitted value, so the
 * rows are whatever the view model holds at that moment. An empty list shows the core_no_coupons
 * layout instead of rows.
 */
package com.bratetra.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.utils.AndroidUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.vo.VoDiscountCodesBean
import com.bratetra.mine.R
import com.bratetra.mine.databinding.MineActivityCouponsBinding
import com.bratetra.mine.viewmodel.MineViewModel

class CouponsActivity : VMActivity<MineActivityCouponsBinding, MineViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_coupons
    }

    override fun getViewModel(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun initData() {
        // Starts the fetch; rows appear only once queryDiscountCodesBean emits and the observer
        // set in initListener runs.
        viewModel.queryDiscountCodes()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text= getString(R.string.mine_my_coupons)
    }

    override fun initListener() {
        // Runs on every emission and replaces both the layout manager and the adapter, so a second
        // emission redraws the whole list from viewModel.couponsList and drops the old adapter
        // with its click listener.
        viewModel.queryDiscountCodesBean.observe(this, Observer {
            dataBinding.rvContent?.layoutManager = LinearLayoutManager(mActivity)
            object :
                BaseQuickAdapter<VoDiscountCodesBean, BaseViewHolder>(
                    R.layout.mine_item_coupons,
                    viewModel.couponsList
                ) {

                override fun convert(holder: BaseViewHolder, item: VoDiscountCodesBean) {
                    // discountRate is printed as is with a percent sign, for example 15 becomes
                    // "15% OFF"; it is not scaled from a fraction.
                    holder.setText(R.id.tv_coupons_code, item.discountCode)
                        .setText(R.id.tv_discount, "${item.discountRate}% OFF")
                        .setText(R.id.tv_start_time, item.startTime)
                    // The end time is shown only when present, and cleared otherwise. The "~"
                    // prefix joins it to the start time so the two read as one range.
                    if (!TextUtils.isEmpty(item.endTime)) {
                        holder.setText(R.id.tv_end_time, "~${item.endTime}")

                    } else {
                        holder.setText(R.id.tv_end_time, "")
                    }
                }
            }.apply {
                // Only the tv_copy_code view inside a row reaches the child click listener below;
                // taps elsewhere on the row are not handled.
                addChildClickViewIds(R.id.tv_copy_code)
                setOnItemChildClickListener(object : OnItemChildClickListener {
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // The clicked position is mapped back through the adapter to that row's
                        // bean, whose discountCode is copied before the toast confirms it.
                        val item = adapter.getItem(position) as VoDiscountCodesBean
                        AndroidUtils.copyText(item.discountCode)
                        showToast(getString(R.string.copy_tip))
                    }
                })
                val view = UiUtil.inflate(
                    mActivity,
                    R.layout.core_no_coupons, null
                )
                setEmptyView(view)
            }.also {
                dataBinding.rvContent?.adapter = it
            }
        })
    }

}
