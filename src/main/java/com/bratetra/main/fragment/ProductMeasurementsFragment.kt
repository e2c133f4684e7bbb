/*
 * Shows a product's size chart as a vertical list in which each row is a horizontal strip of
 * equal-width text cells. initView reads the serialized chart from the fragment arguments, wires
 * the RecyclerView to the adapter and fills it with the cm rows. setContentList puts a header of
 * measurement points first, then the given value rows, and replaces the adapter's whole list. It
 * is public and can be called again with other rows, but the header comes from sizeChartBean, so
 * initView must have run first.
 */
package com.bratetra.main.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bratetra.commonlib.base.fragment.VMFragment
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.bean.QueryProductBean
import com.bratetra.main.R
import com.bratetra.main.databinding.MainFragmentProductMeasurementsBinding
import com.bratetra.main.viewmodel.SizeViewModel

/**
 * The product's size table: a header row of measurement points, then one row per size, in cm
 * until the activity switches it to inches.
 */
class ProductMeasurementsFragment : VMFragment<MainFragmentProductMeasurementsBinding, SizeViewModel>() {

    /**
     * Stays null when the argument is missing. Then no header row is added and initView passes
     * null rows, which leaves the list empty.
     */
    private var sizeChartBean: QueryProductBean.SizeChartBean? = null

    private val adapter = object : BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.main_size_guide_item_content_1) {
        override fun convert(holder: BaseViewHolder, item: List<String>) {
            val row = holder.getView<LinearLayout>(R.id.rv_list)
            // Holders are recycled, so the cells of an earlier row are removed before this row's
            // cells are added.
            row.removeAllViews()
            item.forEach { cell ->
                val text = UiUtil.inflate(R.layout.main_size_guide_item_content_text, row) as TextView
                text.text = cell
                // Width 0 with weight 1 splits the row evenly, so a row of 5 cells gives each cell
                // a fifth of the width.
                row.addView(text, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_fragment_product_measurements

    override fun getViewModel(): Class<SizeViewModel> = SizeViewModel::class.java

    override fun initView(view: View) {
        sizeChartBean = arguments?.getSerializable("sizeChartBean") as QueryProductBean.SizeChartBean?
        dataBinding.rvContent.layoutManager = LinearLayoutManager(mActivity)
        dataBinding.rvContent.adapter = adapter
        setContentList(sizeChartBean?.items?.cmV2)
    }

    fun setContentList(list: List<List<String>>?) {
        val rows = mutableListOf<List<String>>()
        // The header leaves the size column blank, so each point stands over its values.
        sizeChartBean?.measurementPoints?.let { rows.add(listOf("") + it) }
        list?.let { rows.addAll(it) }
        // setList replaces all earlier rows rather than appending, so a second call shows only the
        // new table.
        adapter.setList(rows)
    }

    companion object {
        fun getInstance(
            helpPicturesBean: QueryProductBean.HelpPicturesBean?,
            sizeChartBean: QueryProductBean.SizeChartBean?
        ): ProductMeasurementsFragment = ProductMeasurementsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("helpPicturesBean", helpPicturesBean)
                putSerializable("sizeChartBean", sizeChartBean)
            }
        }
    }
}
