/*
 * Lists countries from the view model and, when one is tapped, stores it, resets the HTTP headers,
 * opens the home route and closes itself. initView creates the adapter over whatever the country
 * LiveData holds at that moment, which may be null. initData registers an observer that replaces
 * the adapter's data on every emission and then starts the fetch.
 */
package com.bratetra.main.activity

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.http.HttpParamsManager
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoCountriesBean
import com.bratetra.main.R
import com.bratetra.main.databinding.MainActivitySelectCountryBinding
import com.bratetra.main.viewmodel.SelectCountryViewModel

class SelectCountryActivity : VMActivity<MainActivitySelectCountryBinding, SelectCountryViewModel>() {

    private var adapter: BaseQuickAdapter<VoCountriesBean, BaseViewHolder>? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_select_country
    }

    override fun getViewModelClass(): Class<SelectCountryViewModel> {
        return SelectCountryViewModel::class.java
    }

    override fun initView() {
        dataBinding.rvContent.layoutManager = LinearLayoutManager(mActivity)
        // The LiveData value may still be null here, and rows then appear only once the observer
        // in initData calls setNewInstance.
        adapter = object : BaseQuickAdapter<VoCountriesBean, BaseViewHolder>(R.layout.main_item_country, viewModel.countryList.value?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: VoCountriesBean) {
                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                ImageLoad.load(context, item.iconUrl, ivIcon)
                holder.setText(R.id.tv_name, item.countryName)
            }
        }
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return
                }
                // The cast relies on this adapter holding only VoCountriesBean items.
                val voCountriesBean = adapter.getItem(position) as VoCountriesBean
                //埋点
                val map: HashMap<String, Any?> = HashMap()
                map["choose_country"] = voCountriesBean.countryName
                AppEventManager.onChooseCountry(map)

                // The code and the whole bean as JSON are stored under separate keys.
                // resetHttpHeaders runs only after both writes, and finish removes this screen
                // from the back stack after navigating home.
                SpUtils.saveDataString("country_code", voCountriesBean.countryCode)
                SpUtils.saveDataString("country_info", JSONObject.toJSONString(voCountriesBean))
                HttpParamsManager.resetHttpHeaders()
                ARouter.getInstance().build("/main/activity/home").navigation()
                finish()
            }
        })
        dataBinding.rvContent.setAdapter(adapter)
    }

    override fun initData() {
        viewModel.countryList.observe(this, Observer {
            // Each emission replaces the adapter's list outright with a fresh mutable copy rather
            // than appending.
            adapter?.setNewInstance(it.toMutableList())
        })
        viewModel.getcountryList()
    }
}
