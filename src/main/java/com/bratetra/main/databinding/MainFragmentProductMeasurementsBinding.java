/*
 * Gives typed access to the size-table list in main_fragment_product_measurements and creates the
 * binding either by inflating the layout or by wrapping a root that is already inflated. Each
 * overload without a component fills in DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal, or to ViewDataBinding.bind in the bind path. The concrete
 * subclass maps the views and hands the RecyclerView to the protected constructor.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.main.R;

/**
 * Typed access to the views of main_fragment_product_measurements: the list that holds the size
 * table. The layout binds no variables.
 */
public abstract class MainFragmentProductMeasurementsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found by the rv_content id, so it is
   * final for the life of the binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected MainFragmentProductMeasurementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static MainFragmentProductMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentProductMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentProductMeasurementsBinding>inflateInternal(inflater, R.layout.main_fragment_product_measurements, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentProductMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentProductMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFragmentProductMeasurementsBinding>inflateInternal(inflater, R.layout.main_fragment_product_measurements, null, false, component);
  }

  /**
   * The view must be the root of main_fragment_product_measurements, because the cast assumes that layout.
   */
  public static MainFragmentProductMeasurementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentProductMeasurementsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view belongs to another
    // layout's class.
    return (MainFragmentProductMeasurementsBinding)bind(component, view, R.layout.main_fragment_product_measurements);
  }
}
