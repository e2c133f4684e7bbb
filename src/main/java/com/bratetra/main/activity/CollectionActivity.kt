/*
 * Shows a collection page with a themed title bar, an optional banner, four sort buttons and a
 * two-column grid of goods. Every load goes through getGoodsData into viewModel.queryCollection,
 * whether it comes from initData, a pull gesture or a sort change. Results arrive through the
 * queryCollectionBean LiveData, and handleQueryCollectionBeanResult applies colors, title and
 * banner, then sends analytics events. refreshGoodsView then binds viewModel.list to an adapter
 * that is created once. The sort code is shared state: clicks toggle it, refreshBySort restyles
 * the buttons, and every later query sends it.
 */
package com.bratetra.main.activity

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.widget.TitleLayout
import com.bratetra.main.R
import com.bratetra.main.bean.QueryCollectionBean
import com.bratetra.main.databinding.MainActivityCollectionBinding
import com.bratetra.main.viewmodel.MoreViewModel

class CollectionActivity : VMActivity<MainActivityCollectionBinding, MoreViewModel>() {

    /**
     * Filled by ARouter injection in initView, so it must be set before initData runs. While it is
     * null, getGoodsData sends no query.
     */
    @JvmField
    @Autowired(name = "collectionId")
    var collectionId: String? = null

    /**
     * 排序维度 0：无排序
     */
    private var sortingDimensionCode: Int = 0; //0-无，1-最新多，2-最近热销，3-高价，4-低价

    /**
     * Created on the first result in refreshGoodsView from viewModel.list. Later results only call
     * notifyDataSetChanged on it and never pass a new list.
     */
    var adapter: BaseQuickAdapter<VoGoodsBean, BaseViewHolder>? = null

    /**
     * Tapping a sort button selects its code, and tapping the already-selected button clears it
     * back to 0. For example, with code 2, tapping tv_hot gives 0 and tapping tv_new gives 1.
     * AntiShakeUtils rejects rapid repeat clicks.
     */
    private var sortClickListener = View.OnClickListener {
        if (AntiShakeUtils.isInvalidClick(it)) {
            return@OnClickListener
        }

        when (it.id) {
            R.id.tv_new -> {
                this.sortingDimensionCode = if (this.sortingDimensionCode == 1) 0 else 1
            }
            R.id.tv_hot -> {
                this.sortingDimensionCode = if (this.sortingDimensionCode == 2) 0 else 2
            }
            R.id.tv_high_price -> {
                this.sortingDimensionCode = if (this.sortingDimensionCode == 3) 0 else 3
            }
            R.id.tv_low_price -> {
                this.sortingDimensionCode = if (this.sortingDimensionCode == 4) 0 else 4
            }
            else -> {
                // Any other view bound to this listener leaves the sort code unchanged and
                // triggers no restyle or reload.
                return@OnClickListener
            }
        }

        // Restyles the buttons and reloads from the first page with the new code.
        refreshBySort()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_collection
    }

    override fun getViewModel(): Class<MoreViewModel> {
        return MoreViewModel::class.java
    }

    /**
     * Injection must happen here, before initData reads collectionId.
     */
    override fun initView() {
        //自动注入注解
        ARouter.getInstance().inject(this)

        //设置刷新不可用
        dataBinding.srlRefresh.setEnableRefresh(false)
        // Both pull gestures stay off until a result with items turns them on in
        // handleQueryCollectionBeanResult.
        dataBinding.srlRefresh.setEnableLoadMore(false)
    }

    override fun initData() {
        // The first load passes isRefresh and isLoading as true. Pull-to-refresh passes (true,
        // false) and load-more passes (false, false).
        getGoodsData(true, true)
    }

    /**
     * A null color falls back to the fixed default. A blank but non-null string skips that section
     * and keeps the previous colors. A malformed value makes Color.parseColor throw
     * IllegalArgumentException.
     */
    private fun resetBgColor(titleBgColor: String?, bgColorArg: String?) {
        var color = titleBgColor
        if (color == null) {
            color = "#EE82D1"
        }

        if (!color.isNullOrBlank()) {
            // The title color drives both the status bar, through ImmersionBar on viewStatusBar,
            // and the title layout theme.
            ImmersionBar.with(this).statusBarView(dataBinding.viewStatusBar).statusBarColor(color)
                    .autoDarkModeEnable(true).keyboardEnable(true).init()
            dataBinding.titleLayout.setCollectionThemes(Color.parseColor(color))
        }

        var bgColor = bgColorArg
        if (bgColor == null) {
            bgColor = "#F58DD9"
        }

        // The background color goes on both the refresh layout and the app bar so they match.
        if (!bgColor.isNullOrBlank()) {
            dataBinding.srlRefresh.setBackgroundColor(Color.parseColor(bgColor))
            dataBinding.ablAppbar.setBackgroundColor(Color.parseColor(bgColor))
        }
    }

    private fun getGoodsData(isRefresh: Boolean, isLoading: Boolean) {
        collectionId?.let {
            viewModel.queryCollection(it, sortingDimensionCode, isRefresh, isLoading)
        }
    }

    override fun initListener() {
        // One listener serves all four sort buttons through the data-binding variable, and it
        // dispatches on the view id.
        dataBinding.clickListenr = sortClickListener

        //刷新
        dataBinding.srlRefresh.setOnRefreshListener {
            getGoodsData(true, false)
        }
        //加载更多
        dataBinding.srlRefresh.setOnLoadMoreListener {
            getGoodsData(false, false)
        }

        dataBinding.titleLayout.setLifecycle(lifecycle)
        dataBinding.titleLayout.setCallback(object : TitleLayout.Callbcak {
            // Menu closes the page, search opens the search page and closes this one, and bag
            // opens the bag page but keeps this one.
            override fun onClickMenu(startTpye: Int) {
                finish()
            }

            override fun onClickSearch() {
                ARouter.getInstance().build("/main/activity/search").navigation()
                finish()
            }

            override fun onClickBag() {
                ARouter.getInstance().build("/bag/activity/index").navigation()
            }
        })

        // Every emitted result goes through the handler. A null result skips the UI updates but
        // still stops the refresh and load-more spinners.
        viewModel.queryCollectionBean.observe(this, Observer { queryCollectionBean ->
            handleQueryCollectionBeanResult(queryCollectionBean)
        })
    }

    private fun handleQueryCollectionBeanResult(queryCollectionBean: QueryCollectionBean?) {
        queryCollectionBean?.let {
            resetBgColor(queryCollectionBean.titleBgColor, queryCollectionBean.bgColor)
            queryCollectionBean.name?.let { it1 ->
                dataBinding.titleLayout.setTitle(it1)
            }

            // An empty banner URL collapses the image to height 0 instead of hiding it. A
            // non-empty URL makes the image visible and loads the banner into it.
            if (TextUtils.isEmpty(queryCollectionBean.bannerUrl)) {
                var params = dataBinding.ivImage.layoutParams
                if (params != null) {
                    params.height = 0
                }
                dataBinding.ivImage.layoutParams = params
            } else {
                dataBinding.ivImage.visibility = View.VISIBLE
                ImageLoad.loadNoDef(mActivity, queryCollectionBean.bannerUrl, dataBinding.ivImage)
            }

            refreshGoodsView()

            // An empty page turns off load-more, which ends paging. A non-empty page turns on both
            // gestures. Refresh is never turned off again once it has been turned on.
            if (queryCollectionBean.items.isNullOrEmpty()) {
                dataBinding.srlRefresh.setEnableLoadMore(false)
            } else {
                dataBinding.srlRefresh.setEnableRefresh(true)
                dataBinding.srlRefresh.setEnableLoadMore(true)
            }

            // The list-view event carries the collection name and the targetIds of this response's
            // items only, not the accumulated list. Items with a null targetId are skipped.
            val parameters = hashMapOf<String, Any?>("af_content_type" to queryCollectionBean.name)

            val list: MutableList<String> = ArrayList<String>()

            val items: List<QueryCollectionBean.ItemsBean>? = queryCollectionBean.items
            if (items != null) {
                for (item in items) {
                    item.targetId?.let { it1 -> list.add(it1) }
                }
            }
            parameters.put("af_content_list", list)
            AppEventManager.onListView(parameters)

            val parameters0 = hashMapOf<String, Any?>("source_id" to this.collectionId,
                    "source_name" to queryCollectionBean.name
            )
            AppEventManager.onViewCollection(parameters0)
        }

        // Both are finished whichever gesture started the request, so a spinner never stays
        // running after a response, including a null one.
        dataBinding.srlRefresh.finishRefresh()
        dataBinding.srlRefresh.finishLoadMore()
    }

    /**
     * The no-data view shows when viewModel.list is null or empty. The grid itself is still set up
     * or refreshed either way.
     */
    private fun refreshGoodsView() {
        val data: MutableList<VoGoodsBean>? = viewModel.list
        if (data == null || data.isEmpty()) {
            dataBinding.coreLayoutNoData.root.visibility = View.VISIBLE
        } else {
            dataBinding.coreLayoutNoData.root.visibility = View.GONE
        }
        // The first call sets up a two-column grid and the adapter. Later calls only notify the
        // existing adapter.
        if (this.adapter == null) {
            this.dataBinding.rvContent.setLifecycle(lifecycle)
            this.dataBinding.rvContent.layoutManager = GridLayoutManager(mActivity, 2)
            this.adapter = object : BaseQuickAdapter<VoGoodsBean, BaseViewHolder>(R.layout.main_item_collection, viewModel.list) {
                override fun convert(holder: BaseViewHolder, item: VoGoodsBean) {
                    val iv = holder.getView<ImageView>(R.id.iv_goods_image)
                    item.pictureUrl?.let { ImageLoad.loadFilletByTop(context, it, iv) }

                    val tvOldPrice = holder.getView<TextView>(R.id.tv_original_price)
                    val paint = tvOldPrice.paint
                    // Strike-through is added to the paint's other flags.
                    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

                    // For example, a discount of 30 gives "-30%". A discount of 0 hides the
                    // discount and original price and uses the neutral price color. Any other
                    // value shows both and uses the highlight color.
                    val disCountTxt = "-" + item.discount + "%"
                    if (item.discount == 0) {
                        holder.setVisible(R.id.tv_discount, false)
                                .setVisible(R.id.tv_original_price, false)
                                .setTextColor(R.id.tv_current_price, UiUtil.getColor(R.color.color_333333))
                    } else {
                        holder.setVisible(R.id.tv_original_price, true)
                        holder.setVisible(R.id.tv_discount, true)
                                .setTextColor(R.id.tv_current_price, UiUtil.getColor(R.color.color_FF6D00))
                    }

                    holder.setText(R.id.tv_current_price, item.currentPriceString)
                            .setText(R.id.tv_discount, disCountTxt)
                            .setText(R.id.tv_original_price, item.originalPriceString)


                    // The trends icon is shown only for self-managed goods.
                    holder.setGone(R.id.iv_trends, !item.selfManaged)

                    // The sold-out overlay is shown only when saleStatus equals "OFF_SALE". Every
                    // other status, including null, hides it.
                    if (TextUtils.equals("OFF_SALE", item.saleStatus)) {
                        holder.setGone(R.id.ll_sold_out, false);
                    } else {
                        holder.setGone(R.id.ll_sold_out, true);
                    }
                }
            }

            // A click first logs the collection-click event, then opens the detail page with
            // targetId and a fixed source name. The collection name is read from the latest
            // LiveData value at click time.
            adapter?.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as VoGoodsBean
                val content = HashMap<String, Any?>()
                val parameters = hashMapOf<String, Any?>("commodity_id" to bean.targetId,
                        "collection_id" to this.collectionId,
                        "collection_name" to viewModel.queryCollectionBean.value?.name,
                ).toMutableMap()
                content.putAll(parameters)
                AppEventManager.onClickCollection(content)

                ARouter.getInstance().build("/main/activity/detail").withString("targetId", bean.targetId).withString("source_name", "集合页").navigation()
            }
            this.dataBinding.rvContent.adapter = this.adapter
        } else {
            this.adapter?.notifyDataSetChanged()
        }

        // Exposure beans are rebuilt from the whole viewModel.list on each refresh, tagged with
        // the page "COLLECTION_RESULT", and handed to rvContent. Items without a targetId are
        // skipped.
        val items = arrayListOf<VoExposureBean>()
        viewModel.list.forEach {
            it.targetId?.let {
                val bean = VoExposureBean()
                bean.productId = it
                bean.page = "COLLECTION_RESULT"
                items.add(bean)
            }
        }
        dataBinding.rvContent.setData(items)
    }

    /**
     * Highlights only the button matching the sort code and resets the other three, so code 0
     * leaves all four plain. It then reloads as a fresh first page.
     */
    private fun refreshBySort() {
        if (this.sortingDimensionCode == 1) {
            this.dataBinding.tvNew.setTextColor(UiUtil.getColor(R.color.color_34CF75))
            this.dataBinding.tvNew.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            this.dataBinding.tvNew.setTextColor(UiUtil.getColor(R.color.text_color))
            this.dataBinding.tvNew.setBackgroundResource(R.drawable.bg_white)
        }

        if (this.sortingDimensionCode == 2) {
            this.dataBinding.tvHot.setTextColor(UiUtil.getColor(R.color.color_34CF75))
            this.dataBinding.tvHot.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            this.dataBinding.tvHot.setTextColor(UiUtil.getColor(R.color.text_color))
            this.dataBinding.tvHot.setBackgroundResource(R.drawable.bg_white)
        }

        if (this.sortingDimensionCode == 3) {
            this.dataBinding.tvHighPrice.setTextColor(UiUtil.getColor(R.color.color_34CF75))
            this.dataBinding.tvHighPrice.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            this.dataBinding.tvHighPrice.setTextColor(UiUtil.getColor(R.color.text_color))
            this.dataBinding.tvHighPrice.setBackgroundResource(R.drawable.bg_white)
        }

        if (this.sortingDimensionCode == 4) {
            this.dataBinding.tvLowPrice.setTextColor(UiUtil.getColor(R.color.color_34CF75))
            this.dataBinding.tvLowPrice.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            this.dataBinding.tvLowPrice.setTextColor(UiUtil.getColor(R.color.text_color))
            this.dataBinding.tvLowPrice.setBackgroundResource(R.drawable.bg_white)
        }

        getGoodsData(true, true)
    }

    /**
     * Left empty. Status bar styling happens in resetBgColor once collection data arrives.
     */
    override fun initStatusBar() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bag count is reset again after returning from the bag or
        // any other page.
        dataBinding.titleLayout.resetBagCount(null)
    }
}
