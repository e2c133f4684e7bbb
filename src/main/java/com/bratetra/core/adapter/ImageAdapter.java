package com.bratetra.core.adapter;

import com.youth.banner.adapter.BannerImageAdapter;

import java.util.List;

/**
 * Banner adapter showing one image per item. Subclasses implement the library's onBindView and load
 * the picture of each item into holder.imageView.
 */
public abstract class ImageAdapter<T> extends BannerImageAdapter<T> {

    public ImageAdapter(List<T> datas) {
        super(datas);
    }
}
