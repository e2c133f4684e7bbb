/*
 * Holds the three views of main_activity_image as final fields, set once by the constructor, and
 * the bound click listener, whose setter a subclass implements. The inflate overloads inflate
 * R.layout.main_activity_image through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * root that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_image. The click listener is the only variable.
 */
public abstract class MainActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * ivClose.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields a subclass watches.
   * MainActivityImageBindingImpl passes 0, and its views arrive in the order ivClose,
   * tvPagerIndicator, vpContent.
   */
  protected MainActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvPagerIndicator, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvPagerIndicator = tvPagerIndicator;
    this.vpContent = vpContent;
  }

  /**
   * MainActivityImageBindingImpl stores the listener in mClickListener, sets a dirty bit and
   * requests a rebind. The view therefore changes on the next binding pass, not immediately.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MainActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root. root then only supplies
    // layout parameters.
    return ViewDataBinding.<MainActivityImageBinding>inflateInternal(inflater, R.layout.main_activity_image, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes of the inflated root are not applied to any container.
    return ViewDataBinding.<MainActivityImageBinding>inflateInternal(inflater, R.layout.main_activity_image, null, false, component);
  }

  /**
   * The view must be the root of main_activity_image, because the cast assumes that layout.
   */
  public static MainActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityImageBinding)bind(component, view, R.layout.main_activity_image);
  }
}
