/*
 * Shows one flash-sale activity's products in a list under a countdown, and turns taps into
 * detail-page navigation or add-to-cart requests. initView reads back the activity, id and name
 * that newInstance put in the arguments, then picks the status label. When there are products, it
 * starts the countdown and builds the list through initGoodsData. initListener observes the view
 * model: a fetched product goes to onAddToCart, which either adds the single matching SKU at once
 * or opens a chooser popup, and each add-to-cart result is posted on the EventBus with its total.
 * The owner learns of the countdown ending and of added thumbnails through Callback, if one was
 * set.
 */
package com.bratetra.main.fragment

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.core.bean.AddToCardBean
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.core.event.FlashSaleBagEvent
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.core.vo.VoExposureBean
import com.bratetra.core.widget.AddBagPopup
import com.bratetra.core.widget.CountDownLayout
import com.bratetra.main.R
import com.bratetra.main.bean.QueryLimitTimeActivitiesBean
import com.bratetra.main.databinding.MainFlashSaleListFragmentBinding
import com.bratetra.main.viewmodel.FlashSaleViewModel
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

class FlashSaleListFragment : VMFragment<MainFlashSaleListFragmentBinding, FlashSaleViewModel>() {

    companion object {
        /**
         * Stores the three values under the keys "activitiesBean", "id" and "name", which initView
         * reads back. With a null bean, initView skips all of its view setup.
         */
        fun newInstance(activitiesBean: QueryLimitTimeActivitiesBean.ActivitiesBean?, id: Int, name: String?): FlashSaleListFragment {
            val fragment = FlashSaleListFragment()
            val bundle = Bundle()
            bundle.putSerializable("activitiesBean", activitiesBean)
            bundle.putInt("id", id)
            bundle.putString("name", name)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var activitiesBean: QueryLimitTimeActivitiesBean.ActivitiesBean? = null
    /**
     * Zero means there is no exhibition id; in that case no exhibition click event is sent.
     */
    private var mId: Int = 0
    private var name: String? = null
    /**
     * Backing list handed to the adapter. It is filled in initGoodsData and is also the source of
     * the exposure list.
     */
    private var goodsList: MutableList<QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean> = mutableListOf()
    private var callback: Callback? = null

    /**
     * Without a callback, countdown end and the added-item thumbnail are dropped, because both
     * calls go through callback?.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getLayoutId(): Int {
        return R.layout.main_flash_sale_list_fragment
    }

    override fun getViewModel(): Class<FlashSaleViewModel> {
        return FlashSaleViewModel::class.java
    }

    override fun initView(v: View) {
        arguments?.let {
            activitiesBean = it.getSerializable("activitiesBean") as QueryLimitTimeActivitiesBean.ActivitiesBean?
            mId = it.getInt("id")
            name = it.getString("name")
        }
        activitiesBean?.let { bean ->
            if (TextUtils.equals(bean.activityStatus, "STARTED")) {
                dataBinding.tvStatus?.text = getString(R.string.main_ends_in)
            } else {
                dataBinding.tvStatus?.text = getString(R.string.main_start_in)
            }

            val products = bean.products
            // Null and empty product lists both count as zero. Either one shows llNoStart and
            // starts neither the countdown nor the list.
            if ((products?.size ?: 0) == 0) {
                dataBinding.llNoStart?.visibility = View.VISIBLE
            } else {
                dataBinding.llNoStart?.visibility = View.GONE
                dataBinding.cdlView?.setLifecycle(lifecycle)
                dataBinding.cdlView?.setCallback(object : CountDownLayout.Callback {
                    override fun over() {
                        callback?.over()
                    }
                })
                // When the countdown reaches its end, CountDownLayout calls over, which is
                // forwarded to the owner's callback.
                dataBinding.cdlView?.start(bean.countdownMSec)
                initGoodsData(bean)
            }
        }
    }

    override fun initListener() {
        // Both observers are bound to the view lifecycle. queryProductBean changes after
        // queryProduct is called from the add-to-cart button.
        viewModel.queryProductBean.observe(viewLifecycleOwner, object : Observer<QueryProductBean> {
            override fun onChanged(t: QueryProductBean) {
                this@FlashSaleListFragment.onAddToCart(t)
            }
        })
        viewModel.addToCardBean.observe(viewLifecycleOwner, object : Observer<AddToCardBean> {
            override fun onChanged(t: AddToCardBean) {
                // Only the cart's totalAmount is carried in the posted event.
                EventBus.getDefault().post(FlashSaleBagEvent(t.totalAmount))
            }
        })

    }

    private fun initGoodsData(bean: QueryLimitTimeActivitiesBean.ActivitiesBean) {
        val list = bean.products
        // A null list leaves goodsList as it was, which is empty on the first call.
        if (list != null) {
            goodsList.clear()
            goodsList.addAll(list)
        }
        dataBinding.rvContent?.setLifecycle(lifecycle)
        dataBinding.rvContent?.setLayoutManager(LinearLayoutManager(mActivity))
        val adapter: BaseQuickAdapter<QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean, BaseViewHolder> = object : BaseQuickAdapter<QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean, BaseViewHolder>(R.layout.main_item_flash_sale_goods2, goodsList) {
            override fun convert(holder: BaseViewHolder, item: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean) {
                // ORing the flag keeps the paint's other flags, and applying it again on a
                // recycled row changes nothing.
                holder.getView<TextView>(com.bratetra.core.R.id.tv_original_price).paint.run { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

                val ivGoodsImage = holder.getView<ImageView>(R.id.iv_goods_image)
                ImageLoad.load(context, item.pictureUrl, ivGoodsImage)
                holder.setText(R.id.tv_goods_name, item.title)
                        .setText(R.id.tv_current_price, item.currentPriceString)
                        .setText(R.id.tv_discount, "-${item.discount}%")
                        .setText(R.id.tv_original_price, item.originalPriceString)
                // Stock text goes into tv_money, which notStartView hides for activities that have
                // not started.
                val s = String.format(getString(R.string.main_only), item.stockQuantity)
                (holder.getView<View>(R.id.tv_money) as TextView).setText(s)

                // Uses the same status rule as initView, applied each time a row is bound, to
                // choose between the two row layouts.
                if (TextUtils.equals(bean.activityStatus, "STARTED")) {
                    startView(holder, item)
                } else {
                    notStartView(holder, item)
                }
            }
        }
        // These ids must be registered for their taps to reach the child click listener below
        // rather than the row listener.
        adapter.addChildClickViewIds(R.id.ll_add_to_cart, R.id.ll_view_the_item)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                // When AntiShakeUtils reports the click as invalid, the tap is ignored.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return
                }
                val fsBean: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean = adapter.getItem(i) as QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean
                // toInt truncates, so a salesProgress of 0.456 becomes 45.
                val progress = (fsBean.salesProgress * 100).toInt()
                // The event is sent only when mId is non-zero and name is non-null and not blank;
                // a null name makes the comparison false.
                if (mId != 0 && name?.isBlank() == false) {
                    val eventMap = hashMapOf(
                            "exhibition_id" to mId,
                            "commodity_id" to fsBean.productId,
                            "exhibition_name" to name,
                    )
                    AppEventManager.onClickExhibitionProduct(eventMap)
                }
                // The detail page receives the product id, its title as the source name, and the
                // whole-number sold percentage.
                ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", fsBean.productId)
                        .withString("source_name", fsBean.title)
                        .withInt("percent", progress)
                        .navigation()
            }
        })

        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return
                }
                // Add to cart only asks the view model for the product. The actual add happens in
                // onAddToCart, once queryProductBean is observed.
                when (view.id) {
                    R.id.ll_add_to_cart -> {
                        val fsBean: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean = adapter.getItem(i) as QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean
                        // A product with a null id makes this tap do nothing.
                        fsBean.productId?.let {
                            viewModel.queryProduct(it)
                        }

                    }
                    // Does the same as a tap on the row: sends the same event and goes to the same
                    // route.
                    R.id.ll_view_the_item -> {
                        val fsBean: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean = adapter.getItem(i) as QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean
                        val progress = (fsBean.salesProgress * 100).toInt()
                        if (mId != 0 && name?.isBlank() == false) {
                            val eventMap = hashMapOf(
                                    "exhibition_id" to mId,
                                    "commodity_id" to fsBean.productId,
                                    "exhibition_name" to name,
                            )
                            AppEventManager.onClickExhibitionProduct(eventMap)
                        }
                        ARouter.getInstance().build("/main/activity/detail")
                                .withString("targetId", fsBean.productId)
                                .withString("source_name", fsBean.title)
                                .withInt("percent", progress)
                                .navigation()
                    }
                }
            }
        })

        dataBinding.rvContent?.setAdapter(adapter)

        // Products with a null id are left out; every other product is reported with page
        // "ACTIVITY" to the list's exposure data.
        val exposureList = mutableListOf<VoExposureBean>()
        for (productsBean in goodsList) {
            val productId = productsBean.productId
            if (productId != null) {
                val vo = VoExposureBean()
                vo.productId = productId
                vo.page = "ACTIVITY"
                exposureList.add(vo)
            }
        }
        dataBinding.rvContent?.setData(exposureList)
    }

    /**
     * Puts the stock text in tv_progress_or_text and hides the stock line and the progress bar.
     */
    fun notStartView(holder: BaseViewHolder, item: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean) {
        val view: View = holder.getView<View>(R.id.tv_progress_or_text)
        val s = String.format(getString(R.string.main_only), item.stockQuantity)
        (view as TextView).setText(s)
        holder.setVisible(R.id.tv_money, false)
                .setVisible(R.id.pb_progress, false)

    }

    fun startView(holder: BaseViewHolder, item: QueryLimitTimeActivitiesBean.ActivitiesBean.ProductsBean) {
        val view: View = holder.getView<View>(R.id.pb_progress)
        // A salesProgress of 1.0 gives 100, which counts as sold out below.
        val percent = (item.salesProgress * 100).toInt()
        (view as ProgressBar).setProgress(percent)
        // At 100 percent or more, the row shows sold out and "view the item" and hides add to
        // cart. Below that, it shows add to cart and hides the other two.
        if (percent >= 100) {
            holder.setVisible(R.id.ll_sold_out, true)
                    .setVisible(R.id.ll_add_to_cart, false)
                    .setVisible(R.id.ll_view_the_item, true)

        } else {
            holder.setVisible(R.id.ll_sold_out, false)
                    .setVisible(R.id.ll_add_to_cart, true)
                    .setVisible(R.id.ll_view_the_item, false)
        }
        // For example, 0.456 gives "45% Sold".
        holder.setText(R.id.tv_progress_or_text, "${(percent)}% Sold")
    }

    /**
     * Finds a SKU only when there are at least two property groups and each of the first two has
     * exactly one value, so there is just one option combination. Each SKU's showSkuPropValues is
     * split on "/", so "Red / M" gives "Red" and "M", and both parts must match the two trimmed
     * values. If several SKUs match, the last one wins. Otherwise it returns null.
     */
    private fun getSkusBean(bean: QueryProductBean): QueryProductBean.SkusBean? {
        var checkedSkusBean: QueryProductBean.SkusBean? = null
        if ((bean.skuProps?.size ?: 0) >= 2) {
            val leftList = bean.skuProps?.get(0)?.propValues
            val rightList = bean.skuProps?.get(1)?.propValues
            if (leftList?.size == 1 && rightList?.size == 1) {
                val leftValue = leftList.get(0)?.value?.trim()
                val rightValue = rightList.get(0)?.value?.trim()
                bean.skus?.forEach {
                    val split = it.showSkuPropValues?.split("/")
                    val left = split?.get(0)?.trim()
                    // getOrNull gives null when there is no "/", and that null matches only a null
                    // rightValue, because TextUtils.equals treats two nulls as equal.
                    val right = split?.getOrNull(1)?.trim()
                    val leftEquals = TextUtils.equals(leftValue, left)
                    val rightEquals = TextUtils.equals(right, rightValue)
                    if (leftEquals && rightEquals) {
                        checkedSkusBean = it
                    }
                }
            }
        }
        return checkedSkusBean
    }

    private fun onAddToCart(bean: QueryProductBean) {
        // A product that does not allow purchase only shows a toast.
        if (!bean.allowPurchase) {
            showToast(getString(R.string.main_flash_sale_tip1))
            return
        }
        val checkedSkusBean = getSkusBean(bean)
        // A single resolved SKU is added with a count of 1, without any popup.
        if (checkedSkusBean != null) {
            addBag(checkedSkusBean, 1)
            return
        }

        // The popup opens only while activitiesBean is set. Buy-now is hidden and its callback
        // does nothing, so the only way out with a choice is add to bag.
        activitiesBean?.let {
            val mPopup = AddBagPopup(mActivity)
                    .setData(bean)
                    .setShowBuyNow(false)
                    .setCallback(object : AddBagPopup.Callback {
                        override fun onClickAddToBag(skusBean: QueryProductBean.SkusBean, count: Int) {
                            addBag(skusBean, count)
                        }

                        override fun onClickBuyNew(skusBean: QueryProductBean.SkusBean, count: Int) {
                        }
                    })
            XPopup.Builder(mActivity).asCustom(mPopup).show()
        }
    }

    /**
     * The event fields come from viewModel.queryProductBean.value, the product most recently
     * fetched, not from the SKU itself.
     */
    private fun addBag(checkedSkusBean: QueryProductBean.SkusBean, count: Int) {
        viewModel.addToCart(checkedSkusBean.skuId, count)

        val queryProductBean = viewModel.queryProductBean.value
        queryProductBean?.let { it ->
            val eventMap = hashMapOf(
                    "af_price" to it.currentPriceFormat,//自营价格
                    "af_content_id" to it.productId,//自营商品ID
                    "af_content" to it.title,//自营商品名称
                    "af_currency" to it.currencyCode,//货币代码
                    "af_quantity" to count,//加购数量
                    "original_price" to it.originalPriceFormat,//自营原价
                    "first_commodity" to it.categories?.firstLevelName,//一级目录
                    "second_commodity" to it.categories?.secondLevelName,//二级目录
                    "third_commodity" to it.categories?.thirdLevelName,//三级目录
                    "commodity_size" to checkedSkusBean.showSkuPropValues?.split("/")?.getOrNull(1)?.trim(),//加购尺码
                    "commodity_colour" to checkedSkusBean.showSkuPropValues?.split("/")?.get(0)?.trim(),//加购颜色
            )
            // The size entry uses the part after "/" and is null when there is none. The colour
            // entry uses the part before it, or the whole string when there is no "/".
            AppEventManager.onAddToCart(eventMap)
        }

        val thumbnailUrl = checkedSkusBean.thumbnailUrl
        // The owner receives the thumbnail only when the SKU has one.
        thumbnailUrl?.let {
            callback?.onAddBag(it)
        }
    }

    /**
     * Lets the owner react to the countdown ending and to an item being added, with that item's
     * thumbnail url.
     */
    interface Callback {
        fun over()

        fun onAddBag(url: String)
    }
}
