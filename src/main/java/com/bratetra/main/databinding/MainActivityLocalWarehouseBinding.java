/*
 * Holds seven views of main_activity_local_warehouse as final fields, assigned once in the
 * constructor, so callers reach them directly. There are no bindable properties. The concrete
 * subclass only tracks one invalidation bit, and a binding pass changes no view. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.main_activity_local_warehouse.
 * bind wraps an inflated root using the default component.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.core.widget.TitleLayout;
import com.bratetra.main.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of main_activity_local_warehouse. The root is a field because the
 * screen recolours it. The layout has no variables.
 */
public abstract class MainActivityLocalWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * The layout root itself. The subclass passes array slot 0 here.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final View viewStatusBar;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order.
   */
  protected MainActivityLocalWarehouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, LinearLayout llRoot, LeoRecyclerView rvContent,
      SmartRefreshLayout srlRefresh, TitleLayout titleLayout, TabLayout tlTab, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.tlTab = tlTab;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static MainActivityLocalWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLocalWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. The binding is returned either
    // way.
    return ViewDataBinding.<MainActivityLocalWarehouseBinding>inflateInternal(inflater, R.layout.main_activity_local_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityLocalWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityLocalWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not applied to a container. Use the
    // ViewGroup overload when they matter.
    return ViewDataBinding.<MainActivityLocalWarehouseBinding>inflateInternal(inflater, R.layout.main_activity_local_warehouse, null, false, component);
  }

  /**
   * The view must be the root of main_activity_local_warehouse, because the cast assumes that layout.
   */
  public static MainActivityLocalWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityLocalWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup targets this binding class.
    return (MainActivityLocalWarehouseBinding)bind(component, view, R.layout.main_activity_local_warehouse);
  }
}
