package com.bratetra.core.model

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bratetra.commonlib.utils.UiUtil
import com.bratetra.core.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 图片加载 (Glide). A null context or ImageView, or a destroyed activity, loads nothing. A null
 * url shows the placeholder, or nothing for loadNoDef.
 */
object ImageLoad {

    /**
     * Corner radius in dp of the goods images rounded at the top only.
     */
    private const val TOP_RADIUS = 6

    fun load(context: Context?, url: String?, imageView: ImageView?) {
        load(context, url, imageView, R.drawable.image_def)
    }

    fun load(context: Context?, url: String?, imageView: ImageView?, @DrawableRes placeholder: Int) {
        val builder = request(context, url, imageView) ?: return
        builder.placeholder(placeholder).error(placeholder).into(imageView!!)
    }

    /**
     * Rounds all four corners; [radius] is in dp.
     */
    fun loadByFillet(context: Context?, url: String?, imageView: ImageView?, radius: Int = 10) {
        val builder = request(context, url, imageView) ?: return
        builder.placeholder(R.drawable.image_def).error(R.drawable.image_def)
            .transform(CenterCrop(), RoundedCorners(UiUtil.dip2px(radius.toFloat()).coerceAtLeast(1)))
            .into(imageView!!)
    }

    /**
     * Rounds the two top corners only, for images sitting on top of a card.
     */
    fun loadFilletByTop(context: Context?, url: String?, imageView: ImageView?) {
        val builder = request(context, url, imageView) ?: return
        val radius = UiUtil.dip2px(TOP_RADIUS.toFloat()).toFloat()
        builder.placeholder(R.drawable.image_def).error(R.drawable.image_def)
            .transform(CenterCrop(), GranularRoundedCorners(radius, radius, 0F, 0F))
            .into(imageView!!)
    }

    /**
     * No placeholder and no error image: the view stays empty until the picture arrives.
     */
    fun loadNoDef(context: Context?, url: String?, imageView: ImageView?) {
        val builder = request(context, url, imageView) ?: return
        builder.into(imageView!!)
    }

    fun loadByCircleCropTransform(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        @DrawableRes placeholder: Int = R.drawable.image_def
    ) {
        val builder = request(context, url, imageView) ?: return
        builder.placeholder(placeholder).error(placeholder).circleCrop().into(imageView!!)
    }

    private fun request(context: Context?, url: String?, imageView: ImageView?): RequestBuilder<Drawable>? {
        if (context == null || imageView == null) return null
        // Glide refuses to start a load for a destroyed activity.
        if (context is Activity && context.isDestroyed) return null
        return Glide.with(context).load(url)
    }
}
