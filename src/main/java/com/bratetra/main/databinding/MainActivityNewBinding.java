/*
 * Holds the views of main_activity_new and one bindable click listener. It has the same shape as
 * the more screen, except that the empty state comes from the core module's no-data layout.
 * Inflating or binding goes through ViewDataBinding with this layout id, and the implementation in
 * this document fills the final fields once, in its constructor. Afterwards only the listener
 * changes. Each setClickListenr call marks bit 0x1 dirty, and the following executeBindings
 * assigns that listener to tvNew, tvHot, tvHighPrice and tvLowPrice together.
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

import com.bratetra.core.databinding.CoreLayoutNoDataBinding;
import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.core.widget.TitleLayout;
import com.bratetra.main.R;
import com.bratetra.main.databinding.MainAddBagAnimBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of main_activity_new. clAddBagAnim and coreLayoutNoData are bindings
 * of included layouts, not plain views. The misspelled clickListenr is the variable's binding id.
 */
public abstract class MainActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * The implementation wraps the included root from slot 11 with MainAddBagAnimBinding.bind, so
   * the inner views are reached through this nested binding.
   */
  @NonNull
  public final MainAddBagAnimBinding clAddBagAnim;

  /**
   * The implementation wraps the included root from slot 10 with the core module's
   * CoreLayoutNoDataBinding.bind.
   */
  @NonNull
  public final CoreLayoutNoDataBinding coreLayoutNoData;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNew;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * tvNew, tvHot, tvHighPrice and tvLowPrice.
   */
  @Bindable
  protected View.OnClickListener mClickListenr;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAppbar, MainAddBagAnimBinding clAddBagAnim,
      CoreLayoutNoDataBinding coreLayoutNoData, ImageView ivImage, LeoRecyclerView rvContent,
      SmartRefreshLayout srlRefresh, TitleLayout titleLayout, TextView tvHighPrice, TextView tvHot,
      TextView tvLowPrice, TextView tvNew) {
    // The implementation passes 0, as no observable field is tracked, and onFieldChange always
    // returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAppbar = ablAppbar;
    this.clAddBagAnim = clAddBagAnim;
    this.coreLayoutNoData = coreLayoutNoData;
    this.ivImage = ivImage;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.tvHighPrice = tvHighPrice;
    this.tvHot = tvHot;
    this.tvLowPrice = tvLowPrice;
    this.tvNew = tvNew;
  }

  /**
   * setVariable forwards BR.clickListenr here, and any other id makes setVariable return false.
   */
  public abstract void setClickListenr(@Nullable View.OnClickListener clickListenr);

  @Nullable
  public View.OnClickListener getClickListenr() {
    // Returns the stored listener at once, which may not yet be on the views if the rebind is
    // still pending.
    return mClickListenr;
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a true attachToRoot with a non-null root adds the inflated tree to
    // that root.
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters from the XML are not resolved until the
    // caller adds the view to a parent.
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, null, false, component);
  }

  /**
   * The view must be the root of main_activity_new, because the cast assumes that layout.
   */
  public static MainActivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id, and the result is narrowed to this
    // type.
    return (MainActivityNewBinding)bind(component, view, R.layout.main_activity_new);
  }
}
