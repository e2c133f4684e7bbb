/*
 * Runs the search screen. A header view, inflated apart from the main layout, holds the hot-word
 * and recent-search flow layouts and sits above a three-column grid of recommended goods. initData
 * asks the view model for hot words and recommendations, and the LiveData observers in
 * initListener fill the header and build or refresh the grid. A query submitted from the keyboard
 * or the search button is saved through SearchDbHelper, logged, and routed to
 * "/main/activity/more". onResume re-reads the saved searches to show or hide the recent-search
 * section, and initListener relies on the header views that initView assigns.
 */
package com.bratetra.main.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bratetra.commonlib.base.activity.VMActivity
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.adapter.GoodsAdapter
import com.bratetra.core.model.ClickFun
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.core.vo.VoHotWordsBean
import com.bratetra.core.widget.FlowLayout
import com.bratetra.main.R
import com.bratetra.main.databinding.MainActivitySearchBinding
import com.bratetra.main.model.SearchDbHelper
import com.bratetra.main.viewmodel.SearchViewModel

class SearchActivity : VMActivity<MainActivitySearchBinding, SearchViewModel>() {

    /**
     * Not part of the activity layout; it reaches the screen only when refreshGoodsView adds it to
     * the adapter as a header, which is why its children are found on it rather than on
     * dataBinding.
     */
    private lateinit var headerView: View
    private lateinit var fl_content: FlowLayout
    private lateinit var cl_recent_search: ConstraintLayout
    private lateinit var ll_clear: LinearLayout
    private lateinit var fl_recent_search: FlowLayout
    private lateinit var view_1: View
    private var adapter: GoodsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_search
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun initView() {
        // Inflated with a null parent so that it can be attached later as the adapter's header
        // view.
        headerView = UiUtil.inflate(mActivity, R.layout.main_header_search, null)
        fl_content = headerView.findViewById(R.id.fl_content)
        cl_recent_search = headerView.findViewById(R.id.cl_recent_search)
        ll_clear = headerView.findViewById(R.id.ll_clear)
        fl_recent_search = headerView.findViewById(R.id.fl_recent_search)
        view_1 = headerView.findViewById(R.id.view_1)

        //埋点
        AppEventManager.onViewSearchPage(null)
    }

    override fun initData() {
        viewModel.queryHotWords()
        viewModel.queryProductRecommend()
    }

    override fun initListener() {
        dataBinding.setClickListener(clickListener)
        ll_clear.setOnClickListener(clickListener)
        // Recent-search chips open a collection through `callback`, while hot words below go
        // through ClickFun using their targetUrl.
        fl_recent_search.setCallback(callback)
        fl_content.setCallback(object : FlowLayout.CallbaCK {
            override fun onItemClick(voHotWordsBean: VoHotWordsBean) {
                ClickFun.handleTargetUrl(voHotWordsBean.targetUrl)
            }
        })
        dataBinding.etText?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME done action starts a search, and returning false leaves the action
                // unconsumed so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    jumpActivity()
                }
                return false
            }
        })

        // The emitted value is ignored and hotWordsList is read from the view model instead, so a
        // null list leaves the flow layout unchanged.
        viewModel.queryHotWordsBean.observe(this, Observer {
            viewModel.hotWordsList?.let { fl_content.setList(it) }
        })
        viewModel.queryProductRecommend.observe(this, Observer {
            refreshGoodsView()
        })

    }

    /**
     * Handles taps on recent-search chips by opening the same route as a typed search, but passing
     * the bean's itemId as collectionId and its name as title.
     */
    private val callback = object : FlowLayout.CallbaCK {
        override fun onItemClick(voHotWordsBean: VoHotWordsBean) {
            //埋点
            AppEventManager.onClickSearchKeywords(null)

            ARouter.getInstance().build("/main/activity/more")
                .withString("collectionId", voHotWordsBean.itemId)
                .withString("title", voHotWordsBean.name).navigation()
        }
    }

    /**
     * Shared by the data-bound views and ll_clear and dispatched by view id, and clicks that
     * AntiShakeUtils rejects are dropped before any action.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (AntiShakeUtils.isInvalidClick(view)) {
                return
            }
            when (view.id) {
                R.id.tv_search -> {
                    jumpActivity()
                }
                // Clears both the shown chips and the stored history, then hides the same three
                // views that onResume hides when the history is empty.
                R.id.ll_clear -> {
                    fl_recent_search.deleteAll()
                    SearchDbHelper.clear()
                    cl_recent_search.visibility = View.GONE
                    fl_recent_search.visibility = View.GONE
                    view_1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shared by the keyboard action and tv_search. Input is trimmed, so a query such as "   "
     * returns without saving, logging or navigating.
     */
    private fun jumpActivity() {
        val s = dataBinding.etText?.text.toString().trim()
        if (s.isNullOrBlank()) {
            return
        }
        // Saved before navigating, so onResume shows it among the recent searches when the user
        // comes back.
        SearchDbHelper.add(s)

        //埋点
        val map: HashMap<String, Any> = HashMap()
        map["af_search_string"] = s
        AppEventManager.onSearch(map)

        // A null collectionId separates a free-text search from a chip tap, which passes an
        // itemId.
        ARouter.getInstance().build("/main/activity/more")
            .withString("collectionId", null)
            .withString("title", s).navigation()
    }

    /**
     * The first call creates the adapter over viewModel.goodsList, attaches the header and sets
     * the grid up, and later calls only notify the existing adapter.
     */
    private fun refreshGoodsView() {
        if (null == adapter) {
            dataBinding.rvContent?.setLifecycle(lifecycle)
            dataBinding.rvContent?.setLayoutManager(GridLayoutManager(mActivity, 3))
            adapter = GoodsAdapter(viewModel.goodsList)
            //埋点
            adapter!!.setCallback(object : GoodsAdapter.Callback {
                override fun onItemClick(item: VoGoodsBean) {
                    val map: HashMap<String, Any?> = HashMap()
                    map["exhibition_id"] = 202210007
                    map["commodity_id"] = item.targetId
                    map["exhibition_name"] = "search_recommend"
                    AppEventManager.onViewExhibitionExpand(map)
                }
            })

            adapter?.addHeaderView(headerView)
            dataBinding.rvContent?.setAdapter(adapter)
        } else {
            adapter?.notifyDataSetChanged()
        }

        // Rebuilt on each refresh. Goods with a null targetId are skipped, so the exposure list
        // can be shorter than the goods list.
        val list: MutableList<VoExposureBean> = ArrayList<VoExposureBean>()
        viewModel.goodsList?.forEach {
            it.targetId?.let { id ->
                val exposureBean = VoExposureBean()
                exposureBean.productId = id
                exposureBean.page = "SEARCH"
                list.add(exposureBean)
            }
        }
        dataBinding.rvContent?.hasHeaderLayout(true)
        dataBinding.rvContent?.setData(list)
    }

    /**
     * Runs on every resume, including a return from the results page. deleteAll comes before
     * setListByString so the chips are not added twice.
     */
    override fun onResume() {
        super.onResume()
        val searchList = SearchDbHelper.getSearchList()
        if (searchList.isNullOrEmpty()) {
            cl_recent_search.visibility = View.GONE
            fl_recent_search.visibility = View.GONE
            view_1.visibility = View.GONE
        } else {
            cl_recent_search.visibility = View.VISIBLE
            fl_recent_search.visibility = View.VISIBLE
            view_1.visibility = View.VISIBLE
            fl_recent_search.deleteAll()
            fl_recent_search.setListByString(searchList)
        }
    }
}
