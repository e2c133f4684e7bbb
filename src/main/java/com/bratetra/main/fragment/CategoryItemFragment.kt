/*
 * Shows one product category: a horizontal strip of sub-categories, four sort toggles and a
 * two-column product grid with pull-to-refresh and load-more. The VoCategoryBean in the arguments
 * holds the current sub-category id and position. Every change of sub-category or sort, every
 * pull, the first load and a changed stored country code all go through getGoodsData to the view
 * model's queryProducts. Results come back through the queryProductsBean LiveData, and
 * resetGoodsView then rebuilds the grid and its exposure list from viewModel.goodsList.
 */
package com.bratetra.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.utils.LwzLogUtil
import com.bratetra.commonlib.utils.SpUtils
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.adapter.GoodsAdapter
import com.bratetra.core.bean.QueryProductsBean
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.vo.VoGoodsBean
import com.bratetra.main.R
import com.bratetra.main.databinding.MainFragmentCategoryItemBinding
import com.bratetra.main.viewmodel.CategoryItemViewModel
import com.bratetra.main.vo.VoCategoryBean

class CategoryItemFragment : VMFragment<MainFragmentCategoryItemBinding, CategoryItemViewModel>() {
    /**
     * Set only in initView and only when arguments exist; every later method reads it, so touching
     * it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var voCategoryBean: VoCategoryBean
    /**
     * Created on the first result; later results reuse it through setList.
     */
    private var goodsAdapter: GoodsAdapter? = null
    /**
     * The country code stored when the fragment was created; onResume compares it against the
     * stored value to decide whether to reload.
     */
    private var language: String? = SpUtils.getDataString("country_code", "")

    /**
     * 0 means no sort; 1 to 4 match tv_new, tv_hot, tv_high_price and tv_low_price in the click
     * listener. It starts at 1.
     */
    private var sortingDimensionCode = 1

    override fun getLayoutId() = R.layout.main_fragment_category_item

    override fun getViewModel() = CategoryItemViewModel::class.java

    override fun initView(view: View) {
        arguments?.let {
            voCategoryBean = it.getSerializable("voCategoryBean") as VoCategoryBean
        }
        // Must follow the assignment above, because the strip adapter reads
        // voCategoryBean.subCategories.
        initCategoryView()
    }

    override fun initData() {
        // 默认选中行第一个
        if (voCategoryBean.currentCategoryId == null) {
            // When no sub-category was chosen, the first one is used. If subCategories is null or
            // empty, the id stays null and getGoodsData sends no request.
            voCategoryBean.currentCategoryId = voCategoryBean.subCategories?.firstOrNull()?.categoryId
        }
        // With zero or one sub-category there is nothing to pick, so the strip is hidden.
        if ((voCategoryBean.subCategories?.size ?: 0) < 2) {
            dataBinding.rvCategory.visibility = View.GONE
        } else {
            dataBinding.rvCategory.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        LwzLogUtil.d(TAG, "loadData(),-->${voCategoryBean.name}")
        // Same flags as a sub-category change or sort change: refresh with isLoading set.
        getGoodsData(true, true)
    }

    /**
     * Sends no request while currentCategoryId is null. Otherwise it passes the current sort code
     * along with both flags.
     */
    private fun getGoodsData(isRefresh: Boolean, isLoading: Boolean) {
        voCategoryBean.currentCategoryId?.let {
            viewModel.queryProducts(it, sortingDimensionCode, isRefresh, isLoading)
        }
    }

    override fun initListener() {
        dataBinding.setClickListenr(sortClickListener)
        // Runs on every emission. A null result leaves the grid untouched, but both finish calls
        // still run so the refresh and load-more indicators stop.
        viewModel.queryProductsBean.observe(viewLifecycleOwner, Observer { queryProductsBean: QueryProductsBean? ->
            queryProductsBean?.let {
                resetGoodsView(queryProductsBean)
            }
            dataBinding.srlRefresh.finishRefresh()
            dataBinding.srlRefresh.finishLoadMore()
        })
        dataBinding.srlRefresh.setOnRefreshListener {
            // A pull-down refreshes without isLoading; load-more, below, passes isRefresh false so
            // the view model can append.
            getGoodsData(true, false)
        }
        dataBinding.srlRefresh.setOnLoadMoreListener {
            getGoodsData(false, false)
        }
    }

    // Clicking the active sort option again clears it (code 0)
    private val sortClickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.tv_new -> {
                // Each branch toggles its own code. For example, with code 1, tapping tv_new gives
                // 0, while tapping tv_hot gives 2.
                sortingDimensionCode = if (sortingDimensionCode != 1) 1 else 0
            }
            R.id.tv_hot -> {
                sortingDimensionCode = if (sortingDimensionCode != 2) 2 else 0
            }
            R.id.tv_high_price -> {
                sortingDimensionCode = if (sortingDimensionCode != 3) 3 else 0
            }
            R.id.tv_low_price -> {
                sortingDimensionCode = if (sortingDimensionCode != 4) 4 else 0
            }
            else -> {
                // Clicks on any other view return early, so nothing is refetched.
                return@OnClickListener
            }
        }
        refreshBySort()
    }

    private fun initCategoryView() {
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        dataBinding.rvCategory.layoutManager = linearLayoutManager
        // Built over a mutable copy of subCategories, or over null when there are none. convert
        // highlights the row whose layoutPosition equals voCategoryBean.currentPosition.
        val categoryReclassifyAdapter: BaseQuickAdapter<VoCategoryBean.SubCategoriesBean, BaseViewHolder> =
            object : BaseQuickAdapter<VoCategoryBean.SubCategoriesBean, BaseViewHolder>(
                R.layout.main_item_category_reclassify, voCategoryBean.subCategories?.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: VoCategoryBean.SubCategoriesBean) {
                    val layoutPosition = holder.layoutPosition
                    val iv_goods_image = holder.getView<ImageView>(R.id.iv_goods_image)
                    ImageLoad.load(context, item.pictureUrl, iv_goods_image, R.drawable.image_inshop)
                    holder.setText(R.id.tv_name, item.name)
                    val ll_parent = holder.getView<LinearLayout>(R.id.ll_parent)
                    if (voCategoryBean.currentPosition == layoutPosition) {
                        ll_parent.setBackgroundResource(R.drawable.bg_green_line2)
                        holder.setTextColor(R.id.tv_name, UiUtil.getColor(R.color.color_FF6D00))
                    } else {
                        ll_parent.setBackgroundResource(R.drawable.bg_white)
                        holder.setTextColor(R.id.tv_name, UiUtil.getColor(R.color.text_color))
                    }
                }
            }
        // Stores both position and id in the shared bean, then redraws every row so the old
        // highlight clears, then fetches from the start.
        categoryReclassifyAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            voCategoryBean.currentPosition = position
            val item = adapter.getItem(position) as VoCategoryBean.SubCategoriesBean
            voCategoryBean.currentCategoryId = item.categoryId
            categoryReclassifyAdapter.notifyDataSetChanged()
            getGoodsData(true, true)
        }
        dataBinding.rvCategory.adapter = categoryReclassifyAdapter
    }

    private fun resetGoodsView(queryProductsBean: QueryProductsBean) {
        LwzLogUtil.d(TAG, "resetGoodsView()")
        dataBinding.rvContent.setLifecycle(lifecycle)
        // On the first result, the adapter is bound to viewModel.goodsList and the grid gets two
        // columns. After that, only the list is swapped in.
        if (goodsAdapter == null) {
            goodsAdapter = GoodsAdapter(viewModel.goodsList)
            dataBinding.rvContent.layoutManager = GridLayoutManager(mActivity, 2)
            goodsAdapter?.setCallback(object : GoodsAdapter.Callback {
                override fun onItemClick(voGoodsBean: VoGoodsBean) {
                    //商品点击事件
                    val mapOnView: HashMap<String, Any?> = HashMap()
                    // Fixed exhibition values sent with each product click, along with the tapped
                    // product's targetId.
                    mapOnView["exhibition_id"] = 202210001
                    mapOnView["commodity_id"] = voGoodsBean.targetId
                    mapOnView["exhibition_name"] = "category_list"
                    AppEventManager.onViewExhibitionExpand(mapOnView)
                }
            })
            dataBinding.rvContent.adapter = goodsAdapter
        } else {
            goodsAdapter?.setList(viewModel.goodsList)
        }
        // Only a refresh result jumps back to the top; load-more keeps the scroll position.
        if (queryProductsBean.isRefresh) {
            dataBinding.rvContent.smoothScrollToPosition(0)
        }
        // One exposure entry per product with a non-null targetId. For example, 10 goods with 2
        // ids missing give 8 entries, all tagged CATEGORY.
        val arrayList = ArrayList<VoExposureBean>()
        viewModel.goodsList.forEach {
            it.targetId?.let { productId ->
                val voExposureBean = VoExposureBean()
                voExposureBean.productId = productId
                voExposureBean.page = "CATEGORY"
                arrayList.add(voExposureBean)
            }
        }
        dataBinding.rvContent.setData(arrayList)
    }

    /**
     * 排序改变
     */
    private fun refreshBySort() {
        // Exactly the tab whose number equals sortingDimensionCode gets the highlight; with code 0
        // all four stay plain. The fetch at the end then uses the new code.
        if (sortingDimensionCode == 1) {
            dataBinding.tvNew.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            dataBinding.tvNew.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            dataBinding.tvNew.setTextColor(UiUtil.getColor(R.color.text_color))
            dataBinding.tvNew.setBackgroundResource(R.drawable.bg_white)
        }
        if (sortingDimensionCode == 2) {
            dataBinding.tvHot.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            dataBinding.tvHot.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            dataBinding.tvHot.setTextColor(UiUtil.getColor(R.color.text_color))
            dataBinding.tvHot.setBackgroundResource(R.drawable.bg_white)
        }
        if (sortingDimensionCode == 3) {
            dataBinding.tvHighPrice.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            dataBinding.tvHighPrice.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            dataBinding.tvHighPrice.setTextColor(UiUtil.getColor(R.color.text_color))
            dataBinding.tvHighPrice.setBackgroundResource(R.drawable.bg_white)
        }
        if (sortingDimensionCode == 4) {
            dataBinding.tvLowPrice.setTextColor(UiUtil.getColor(R.color.color_FF6D00))
            dataBinding.tvLowPrice.setBackgroundResource(R.drawable.bg_green_line2)
        } else {
            dataBinding.tvLowPrice.setTextColor(UiUtil.getColor(R.color.text_color))
            dataBinding.tvLowPrice.setBackgroundResource(R.drawable.bg_white)
        }
        getGoodsData(true, true)
    }

    override fun onResume() {
        super.onResume()
        val newLanguage = SpUtils.getDataString("country_code", "")
        // TextUtils.equals treats two nulls as equal. On a change the list is reloaded, and the
        // new code is stored so the next resume does not reload again.
        if (!TextUtils.equals(language, newLanguage)) {
            loadData()
            language = newLanguage
        }
    }

    companion object {
        /**
         * The bean is put into the arguments under the key that initView reads back.
         */
        fun getInstance(voCategoryBean: VoCategoryBean): CategoryItemFragment {
            return CategoryItemFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("voCategoryBean", voCategoryBean)
                }
            }
        }
    }

    /**
     * Takes no parameters and passes the call straight to rvContent.
     */
    fun onHiddenChanged() {
        dataBinding.rvContent.onHiddenChanged()
    }
}
