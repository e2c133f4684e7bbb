/*
 * Shows a new-user goods block with three image banners (left, middle, right) that rotate on their
 * own, each paired with a price label, plus a tap target on the whole block. The host must call
 * initView with the inflated main_item_new_user layout before initData or setData, because both
 * touch the lateinit views. setData swaps the shared voNewUserBean and reruns initData, which
 * rebinds the block click and calls initBanner. initBanner configures each banner only once,
 * guarded by bannersConfigured, but installs new adapters and click handlers on every call. Every
 * listener reads voNewUserBean when it fires, so it uses the bean current at that moment.
 */
package com.bratetra.main.widget.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bratetra.commonlib.utils.AntiShakeUtils
import com.bratetra.core.adapter.ImageAdapter
import com.bratetra.core.model.ImageLoad
import com.bratetra.core.model.appevent.AppEventManager
import com.bratetra.main.R
import com.bratetra.main.vo.VoNewUserBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.AlphaPageTransformer

/**
 * owner is used only during the first banner configuration, as the lifecycle for all three
 * banners, so assigning a new owner later does not register the banners with it.
 */
class NewUserItemView(
    val context: Context,
    var owner: LifecycleOwner,
    var voNewUserBean: VoNewUserBean?
) : AbstractView() {
    private lateinit var tv_text_left: TextView
    /**
     * Each banner pages over GoodsBean items through a BannerImageHolder adapter, matching the
     * ImageAdapter installed in initBanner, and is paired with the TextView declared just above
     * it.
     */
    private lateinit var banner_left: Banner<VoNewUserBean.GoodsBean, BannerAdapter<VoNewUserBean.GoodsBean, BannerImageHolder>>

    private lateinit var tv_text_mid: TextView
    private lateinit var banner_mid: Banner<VoNewUserBean.GoodsBean, BannerAdapter<VoNewUserBean.GoodsBean, BannerImageHolder>>

    private lateinit var tv_text_right: TextView
    private lateinit var banner_right: Banner<VoNewUserBean.GoodsBean, BannerAdapter<VoNewUserBean.GoodsBean, BannerImageHolder>>

    private lateinit var cl_parent: ConstraintLayout

    /**
     * Becomes true at the end of the first initBanner run, after which the indicator, lifecycle
     * observer, page listener and timing calls are skipped, so repeated setData calls do not stack
     * extra page listeners or observers.
     */
    private var bannersConfigured = false

    /**
     * Replaces the bean and reruns initData, so the block click, price labels and banner adapters
     * reflect the new data; it must not run before initView.
     */
    fun setData(voNewUserBean: VoNewUserBean?) {
        this.voNewUserBean = voNewUserBean
        initData()
    }


    override fun getLayoutId(): Int {
        return R.layout.main_item_new_user
    }

    /**
     * The unchecked cast comes from assigning findViewById results to the generically typed Banner
     * fields, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initView(view: View) {
        tv_text_left = view.findViewById(R.id.tv_text_left)
        banner_left = view.findViewById(R.id.banner_left)

        tv_text_mid = view.findViewById(R.id.tv_text_mid)
        banner_mid = view.findViewById(R.id.banner_mid)

        tv_text_right = view.findViewById(R.id.tv_text_right)
        banner_right = view.findViewById(R.id.banner_right)

        cl_parent = view.findViewById(R.id.cl_parent)
    }

    /**
     * setOnClickListener replaces any earlier handler, so repeated calls leave exactly one click
     * handler on cl_parent.
     */
    override fun initData() {
        cl_parent.setOnClickListener { v ->
            run {
                // Clicks that AntiShakeUtils reports as invalid are dropped before any event is
                // logged or navigation starts.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return@setOnClickListener
                }
                // The event uses the bean's name, while the collection screen receives its title;
                // when voNewUserBean is null, every value here is null and is passed on as is.
                val params = HashMap<String, Any?>()
                params["exhibition_id"] = voNewUserBean?.id
                params["exhibition_name"] = voNewUserBean?.name
                params["collection_id"] = voNewUserBean?.collectionId
                AppEventManager.onClickExhibitionMore(params)

                // Opens the collection route with collectionId and title as string extras.
                ARouter.getInstance().build("/main/activity/collection")
                    .withString("collectionId", voNewUserBean?.collectionId)
                    .withString("title", voNewUserBean?.title)
                    .navigation()
            }
        }
        initBanner()
    }

    private fun initBanner() {
        voNewUserBean?.let {
            val goodsLeftList = it.goodsLeftList
            // The label is seeded from the first item only when the list has at least one entry;
            // with a null or empty list, the previous text stays unchanged.
            if (goodsLeftList != null && goodsLeftList.size > 0) {
                tv_text_left.text = goodsLeftList[0].currentPriceString
            }
        }
        // The whole builder chain is the body of this if, so on the first run only it attaches the
        // indicator, lifecycle observer and page listener, sets a 4000 ms loop and a 1000 ms
        // scroll, and disables user swiping, so pages change only by auto-looping.
        if (!bannersConfigured) banner_left.setIndicator(CircleIndicator(context))
            .addBannerLifecycleObserver(owner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Reads goodsLeftList when a page is selected, so after setData the label follows
                // the new list; a null bean, list or price gives an empty label.
                override fun onPageSelected(position: Int) {
                    val goodsBean = voNewUserBean?.goodsLeftList?.get(position)
                    tv_text_left.text = goodsBean?.currentPriceString ?: ""
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            .setLoopTime(4000L)
            .setScrollTime(1000)
            .addPageTransformer(AlphaPageTransformer())
            .setUserInputEnabled(false)

        voNewUserBean?.let {
            val goodsMidList = it.goodsMidList
            if (goodsMidList != null && goodsMidList.size > 0) {
                tv_text_mid.text = goodsMidList[0].currentPriceString
            }
        }
        // Same one-time setup as the left banner, except that its page change animates over 990
        // ms; the 4000 ms loop time is shared.
        if (!bannersConfigured) banner_mid.setIndicator(CircleIndicator(context))
            .addBannerLifecycleObserver(owner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val goodsBean = voNewUserBean?.goodsMidList?.get(position)
                    tv_text_mid.text = goodsBean?.currentPriceString ?: ""
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            .setLoopTime(4000L)
            .setScrollTime(990)
            .addPageTransformer(AlphaPageTransformer())
            .setUserInputEnabled(false)

        voNewUserBean?.let {
            val goodsRightList = it.goodsRightList
            if (goodsRightList != null && goodsRightList.size > 0) {
                tv_text_right.text = goodsRightList[0].currentPriceString
            }
        }
        // The right banner repeats the setup with a 980 ms scroll time.
        if (!bannersConfigured) banner_right.setIndicator(CircleIndicator(context))
            .addBannerLifecycleObserver(owner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val goodsBean = voNewUserBean?.goodsRightList?.get(position)
                    tv_text_right.text = goodsBean?.currentPriceString ?: ""
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            .setLoopTime(4000L)
            .setScrollTime(980)
            .addPageTransformer(AlphaPageTransformer())
            .setUserInputEnabled(false)
        // Set only after all three guarded chains have run, so later calls skip all three
        // together.
        bannersConfigured = true

        // Adapters and click handlers are outside the guard and are reinstalled on every run, so
        // the banners always page over the current bean's lists; a null list is handed to
        // ImageAdapter as is.
        banner_left.setAdapter(object :
            ImageAdapter<VoNewUserBean.GoodsBean>(voNewUserBean?.goodsLeftList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: VoNewUserBean.GoodsBean?,
                position: Int,
                size: Int
            ) {
                // Loads the item's pictureUrl into the holder's image view; both the data and the
                // holder may be null here.
                ImageLoad.load(context, data?.pictureUrl, holder?.imageView)
            }
        })
            .setOnBannerListener { _, position ->
                run {
                    // The repeat-click check is made against the banner view itself, not the
                    // tapped page.
                    if (AntiShakeUtils.isInvalidClick(banner_left)) {
                        return@setOnBannerListener
                    }

                    // position indexes goodsLeftList of the bean current at click time, which is
                    // the list the adapter was built from on the latest initBanner run.
                    val item = voNewUserBean?.goodsLeftList?.get(position)

                    // The product event carries the exhibition id and name, plus the tapped item's
                    // targetId as commodity_id.
                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["exhibition_id"] = voNewUserBean?.id
                    paramsMap["commodity_id"] = item?.targetId
                    paramsMap["exhibition_name"] = voNewUserBean?.name
                    AppEventManager.onClickExhibitionProduct(paramsMap)

                    // Opens the detail route for the item's targetId, passing the bean's title as
                    // source_name.
                    ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", item?.targetId)
                        .withString("source_name", voNewUserBean?.title)
                        .navigation()
                }
            }

        // The middle banner binds goodsMidList the same way, and its clicks are resolved against
        // goodsMidList.
        banner_mid.setAdapter(object :
            ImageAdapter<VoNewUserBean.GoodsBean>(voNewUserBean?.goodsMidList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: VoNewUserBean.GoodsBean?,
                position: Int,
                size: Int
            ) {
                ImageLoad.load(context, data?.pictureUrl, holder?.imageView)
            }
        })
            .setOnBannerListener { _, position ->
                run {
                    if (AntiShakeUtils.isInvalidClick(banner_mid)) {
                        return@setOnBannerListener
                    }

                    val item = voNewUserBean?.goodsMidList?.get(position)

                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["exhibition_id"] = voNewUserBean?.id
                    paramsMap["commodity_id"] = item?.targetId
                    paramsMap["exhibition_name"] = voNewUserBean?.name
                    AppEventManager.onClickExhibitionProduct(paramsMap)

                    ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", item?.targetId)
                        .withString("source_name", voNewUserBean?.title)
                        .navigation()
                }
            }

        // The right banner binds goodsRightList the same way, and its clicks are resolved against
        // goodsRightList.
        banner_right.setAdapter(object :
            ImageAdapter<VoNewUserBean.GoodsBean>(voNewUserBean?.goodsRightList) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: VoNewUserBean.GoodsBean?,
                position: Int,
                size: Int
            ) {
                ImageLoad.load(context, data?.pictureUrl, holder?.imageView)
            }
        })
            .setOnBannerListener { _, position ->
                run {
                    if (AntiShakeUtils.isInvalidClick(banner_right)) {
                        return@setOnBannerListener
                    }

                    val item = voNewUserBean?.goodsRightList?.get(position)

                    val paramsMap = HashMap<String, Any?>()
                    paramsMap["exhibition_id"] = voNewUserBean?.id
                    paramsMap["commodity_id"] = item?.targetId
                    paramsMap["exhibition_name"] = voNewUserBean?.name
                    AppEventManager.onClickExhibitionProduct(paramsMap)

                    ARouter.getInstance().build("/main/activity/detail")
                        .withString("targetId", item?.targetId)
                        .withString("source_name", voNewUserBean?.title)
                        .navigation()
                }
            }
    }
}
