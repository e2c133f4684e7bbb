/*
 * Drives a home screen made of a title bar, a banner built from booth data, a row of occasion tabs
 * and a two-column paged product grid, with pull-to-refresh and load-more. Data moves one way
 * through the view model: initData starts the country and booth queries, and the booth observer
 * builds the banner and then requests occasions. The occasions observer builds or resets the tabs
 * and queries the first tab's products, and the products observer fills the grid. The fragment
 * reads the view model's shared goodsList, page, occasionCode and internalName instead of keeping
 * its own copies, and a country-change event on the bus reruns the whole chain.
 */
package com.bratetra.main.fragment

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.event.MessageEvent
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.HomeBoothBean
import com.bratetra.core.bean.QueryProductsBean
import com.bratetra.core.constant.HomeBoothsEnum
import com.bratetra.core.event.MainEvent
import com.bratetra.core.event.ReselectCountryEvent
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoCountriesBean
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.widget.TitleLayout
import com.bratetra.main.R
import com.bratetra.main.bean.QueryOccasionsBean
import com.bratetra.main.databinding.MainFragmentHomeBinding
import com.bratetra.main.viewmodel.HomeViewModel
import com.bratetra.main.vo.VoBannerBean
import com.bratetra.main.vo.VoHomeTabBean
import com.bratetra.main.widget.view.BannerView

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment1 : VMFragment<MainFragmentHomeBinding, HomeViewModel>() {

    /**
     * Built on the first product response and rebuilt whenever the view model reports page 1. It
     * is given viewModel.goodsList, and later pages only call notifyDataSetChanged on it.
     */
    private var homeGoodsAdapter: BaseQuickAdapter<VoGoodsBean, BaseViewHolder>? = null
    /**
     * Created by the first booth response that contains a banner booth and then appended to
     * llParent. Later responses only pass new data to it, so the banner view is never added twice.
     */
    private var bannerView: BannerView? = null

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_home
    }

    override fun getViewModel(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView(view: View) {
        // Registered here and unregistered in onDestroy. EventBus throws if the same subscriber is
        // registered twice without unregistering, so a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        dataBinding.titleLayout.setIconType(0)
        dataBinding.titleLayout.setLifecycle(lifecycle)
        dataBinding.titleLayout.setCallback(object : TitleLayout.Callbcak {

                override fun onClickMenu(startTpye: Int) {
                    // The fragment does not open a drawer itself. It only posts OPEN_DRAWER and
                    // leaves the handling to whatever subscribes to MainEvent.
                    EventBus.getDefault().let {
                        val mainEvent = MainEvent()
                        mainEvent.type = MainEvent.OPEN_DRAWER
                        it.post(mainEvent)
                    }
                }

                override fun onClickSearch() {
                    ARouter.getInstance().build("/main/activity/search").navigation()
                }

                override fun onClickBag() {
                    ARouter.getInstance().build("/bag/activity/index").navigation()
                }
            })
        // Shows the free-shipping tip at once from the stored country JSON, before the network
        // country list arrives. The voCountriesBean observer overwrites it later. If nothing is
        // stored, the tip keeps its layout text until that observer fires.
        SpUtils.getDataString("country_info", null)?.run {
            JSON.parseObject(this, VoCountriesBean::class.java)?.run {
                dataBinding.tvBannerTip.text = String.format(
                    getString(R.string.main_banner_tip),
                    freeShippingFee
                )
            }
        }
    }

    /**
     * Also called by onMessageEvent when the country changes, so both the country list and the
     * whole booth, occasions and products chain reload.
     */
    override fun initData() {
        viewModel.getcountryList()
        viewModel.queryHomeBooth(isLoading = true)
    }

    override fun initListener() {
        dataBinding.clickListener = mOnClickListener
        dataBinding.srlRefresh.setOnRefreshListener {
            LwzLogUtil.d(TAG, "onRefresh()")
            // A refresh reloads only the booths. Products follow through the booth observer, which
            // requests occasions, and those in turn query the first tab's products.
            viewModel.queryHomeBooth(false)
        }
        dataBinding.srlRefresh.setOnLoadMoreListener {
            LwzLogUtil.d(TAG, "onLoadMore()")
            // Load-more continues the occasion last stored in the view model, passing isRefresh
            // false so the request counts as a further page and not a reload.
            viewModel.queryProducts(viewModel.occasionCode, isRefresh = false, isLoading = false)
        }
        dataBinding.hsvParent.setOnVerticalScrollChangeListener { _: View?, _: Int, _: Int, scrollState: Int ->
            if (scrollState != 0) {
                dataBinding.ivService.alpha = 0.3f
                val distX: Float = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL)
                    -UiUtil.dip2px(30f).toFloat()
                else
                    UiUtil.dip2px(30f).toFloat()
                dataBinding.ivService.translationX = distX
            } else {
                dataBinding.ivService.alpha = 1.0f
                dataBinding.ivService.translationX = 0f
            }
        }
        viewModel.voCountriesBean.observe(viewLifecycleOwner, { bean: VoCountriesBean ->
            dataBinding.tvBannerTip.text = String.format(
                getString(R.string.main_banner_tip),
                bean.freeShippingFee
            )
        })
        viewModel.homeBoothBean.observe(viewLifecycleOwner, { homeBoothEntity: HomeBoothBean? ->
            if (homeBoothEntity == null) {
                // The load failed: only the pull-to-refresh indicator is stopped.
                dataBinding.srlRefresh.finishRefresh()
            } else {
                resetView(homeBoothEntity)
                // Occasions are requested only after a successful booth load, so tabs and products
                // always follow a fresh booth response, including after pull-to-refresh.
                viewModel.queryOccasions()
            }
        })
        viewModel.queryOccasionsBean.observe(
            viewLifecycleOwner,
            { bean: QueryOccasionsBean ->
                resetTab(bean)
            })
        viewModel.queryProductsBean.observe(viewLifecycleOwner, { bean: QueryProductsBean? ->
            //更新数据
            // A failed load posts null, which only stops the load-more indicator.
            bean?.let { initGoods(it) } ?: dataBinding.srlRefresh.finishLoadMore()
        })
    }

    /**
     * 刷新首页展位
     *
     * @param homeData 首页数据
     */
    private fun resetView(homeData: HomeBoothBean) {
        dataBinding.srlRefresh.finishRefresh()
        // Every booth logs a view event with its id, but only the booth whose id matches BANNER is
        // rendered. Other booth types produce only the event.
        homeData.booths?.forEach {
            val map = HashMap<String, Any?>()
            map["exhibition_id"] = it.id
            AppEventManager.onViewExhibition(map)
            if (it.id == HomeBoothsEnum.BANNER.id) {
                //banner
                val voBannerBean: VoBannerBean = VoBannerBean.create(it)
                if (bannerView == null) {
                    bannerView = BannerView(mActivity, this, voBannerBean)
                    dataBinding.llParent.addView(bannerView!!.build())
                } else {
                    bannerView?.setData(voBannerBean)
                }
            }
        }
    }

    /**
     * Tab切换
     *
     * @param occasionsBean 场景数据
     */
    private fun resetTab(occasionsBean: QueryOccasionsBean) {
        // voBean is captured by the tab listener added further down, which is attached only once.
        // That listener therefore keeps using the categories from the first occasions response,
        // even after later refreshes.
        val voBean = VoHomeTabBean.create(occasionsBean)
        val tabCount = dataBinding.tlTab.tabCount
        // Tabs already exist from an earlier response, so they are not rebuilt and only the first
        // occasion is reloaded. A null or empty occasions list on a refresh changes nothing.
        if (tabCount != 0) {
            if (occasionsBean.occasions != null && occasionsBean.occasions?.isNotEmpty() == true) {
                // Selecting tab 0 from another tab runs onTabSelected, which queries its products;
                // a second query here would append the same page again.
                if (dataBinding.tlTab.selectedTabPosition != 0) {
                    dataBinding.tlTab.getTabAt(0)?.select()
                    return
                }
                // Tab 0 is already selected, so select() would only reach onTabReselected, which
                // is empty. The query below is what actually reloads the products.
                val voCategoriesBean = occasionsBean.occasions!![0]
                val occasionCode = voCategoriesBean.occasionCode!!
                viewModel.internalName = voCategoriesBean.internalName
                viewModel.queryProducts(occasionCode, isRefresh = true, isLoading = false)
            }
            return
        }
        // First build: each category becomes a tab tagged with its index, and index 0 is added
        // already selected. The listener is attached after the tabs, so this initial selection
        // fires no query; the explicit query at the end does that.
        voBean.categories?.forEachIndexed { index, bean ->
            val isSelected = index == 0
            dataBinding.tlTab.addTab(
                dataBinding.tlTab.newTab()
                    .setText(bean.name)
                    .setTag(index), isSelected
            )
        }
        dataBinding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                LwzLogUtil.d(TAG, "onTabSelected")
                // Rejects positions outside the captured category list. For example, with 3
                // categories only positions 0 to 2 query products.
                if (tab.position >= 0 && tab.position < (voBean.categories?.size
                        ?: 0) && voBean.categories != null
                ) {
                    val data = voBean.categories?.get(tab.position)
                    data?.let {
                        val occasionCode = it.occasionCode
                        viewModel.internalName = it.internalName
                        // Unlike the initial load and the refresh path, a user's tab switch passes
                        // isLoading true.
                        viewModel.queryProducts(occasionCode, isRefresh = true, isLoading = true)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
        // Loads the first occasion's products for the newly built tabs. The !! throws if that
        // occasion has no occasionCode, whereas onTabSelected passes the code through unchecked.
        if (occasionsBean.occasions != null && occasionsBean.occasions?.isNotEmpty() == true) {
            val voCategoriesBean = occasionsBean.occasions!![0]
            val occasionCode = voCategoriesBean.occasionCode!!
            viewModel.internalName = voCategoriesBean.internalName
            viewModel.queryProducts(occasionCode, isRefresh = true, isLoading = false)
        }
    }

    /**
     * 初始化商品
     */
    private fun initGoods(data: QueryProductsBean) {
        dataBinding.srlRefresh.finishLoadMore()
        // With no adapter yet, or page == 1, the grid's layout manager, adapter and click listener
        // are all replaced. Any other page, such as page 3, only runs notifyDataSetChanged on the
        // existing adapter.
        if (homeGoodsAdapter == null || viewModel.page == 1) {
            dataBinding.rvContent.setLifecycle(lifecycle)
            dataBinding.rvContent.layoutManager = GridLayoutManager(context, 2)
            homeGoodsAdapter = object :
                BaseQuickAdapter<VoGoodsBean, BaseViewHolder>(
                    R.layout.main_item_home_goods_item,
                    viewModel.goodsList
                ) {
                override fun convert(helper: BaseViewHolder, item: VoGoodsBean) {
                    val ivGoodsImage =
                        helper.getView<ImageView>(R.id.iv_goods_image)
                    item.pictureUrl?.let {
                        ImageLoad.loadFilletByTop(
                            context, it,
                            ivGoodsImage
                        )
                    }
                    val tv = helper.getView<TextView>(com.bratetra.core.R.id.tv_original_price)
                    // The strike-through flag is OR-ed into the paint's existing flags on every
                    // bind, so a recycled view keeps its other paint flags.
                    tv.paint.flags = tv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Badge text for discount 25 is "-25%". With discount 0, both the badge and
                    // the original price are hidden and the current price uses color_333333
                    // instead of color_FF6D00.
                    val discount = "-" + item.discount + "%"
                    if (item.discount == 0) {
                        helper.setVisible(R.id.tv_discount, false)
                            .setVisible(R.id.tv_original_price, false)
                            .setTextColor(
                                R.id.tv_current_price,
                                UiUtil.getColor(R.color.color_333333)
                            )
                    } else {
                        helper.setVisible(R.id.tv_original_price, true)
                        helper.setVisible(R.id.tv_discount, true)
                            .setTextColor(
                                R.id.tv_current_price,
                                UiUtil.getColor(R.color.color_FF6D00)
                            )
                    }
                    helper.setText(R.id.tv_current_price, item.currentPriceString)
                        .setText(R.id.tv_discount, discount)
                        .setText(R.id.tv_original_price, item.originalPriceString)
                    // Hides the trends icon unless selfManaged is true. A self-managed item gives
                    // setGone(!true), which is false, so the icon stays visible; any other item
                    // gives setGone(true).
                    helper.setGone(R.id.iv_trends, if (item.selfManaged) !item.selfManaged else true)
                }
            }
            homeGoodsAdapter?.setOnItemClickListener(
                OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                    if (AntiShakeUtils.isInvalidClick(view)) return@OnItemClickListener
                    val goodsData = adapter.getItem(position) as VoGoodsBean
                    val map = HashMap<String, Any?>()
                    // The fixed exhibition id and name label every grid click. menu_order carries
                    // the internalName of the occasion last queried.
                    map["exhibition_id"] = 202210000
                    map["commodity_id"] = goodsData.targetId
                    map["menu_order"] = viewModel.internalName
                    map["exhibition_name"] = "home_bottom_hotsale"
                    AppEventManager.onViewExhibitionExpand(map)
                    ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", goodsData.targetId)
                        .withString("source_name", data.name)
                        .navigation()
                })
            dataBinding.rvContent.adapter = homeGoodsAdapter
        } else {
            homeGoodsAdapter?.notifyDataSetChanged()
        }

        // Rebuilt from the whole goodsList on every response, not only the new page's items. Goods
        // without a targetId are left out.
        val exposureBeanList: MutableList<VoExposureBean> = ArrayList()
        viewModel.goodsList.forEach {
            it.targetId?.let { id ->
                exposureBeanList.add(VoExposureBean().also {
                    bean -> bean.productId = id
                    bean.page = "HOME"
                })
            }
        }
        dataBinding.rvContent.setData(exposureBeanList)
    }

    override fun onResume() {
        super.onResume()
        LwzLogUtil.d(TAG, "onResume()")
        // Refreshes the bag badge on resume. Showing the fragment again after hide does not resume
        // it, so onHiddenChanged repeats this call.
        dataBinding.titleLayout.resetBagCount(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LwzLogUtil.d(TAG, "onHiddenChanged(),hidden:$hidden")
        // mRootView is checked so that a show arriving before the view exists does not touch the
        // binding.
        if (!hidden && mRootView != null) {
            dataBinding.titleLayout.resetBagCount(null)
            dataBinding.rvContent.onHiddenChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only ReselectCountryEvent is handled; any other MessageEvent on the bus is ignored.
        if (messageEvent is ReselectCountryEvent) {
            LwzLogUtil.d(TAG, "国家改变")
            initData()
        }
    }

    /**
     * Bound to the whole binding as its click listener, but it acts only on iv_service and ignores
     * debounced repeat clicks.
     */
    private val mOnClickListener = View.OnClickListener {
        if (AntiShakeUtils.isInvalidClick(it)) return@OnClickListener
        if (it.id == R.id.iv_service) {
            AppEventManager.onClickWhatsapp(null)
            ClickFun.openWeb(mActivity, "https://wa.me/15550100000")
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
