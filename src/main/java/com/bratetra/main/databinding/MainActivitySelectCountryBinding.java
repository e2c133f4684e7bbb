/*
 * Gives a typed, final reference to the single view with an id, the list, of
 * main_activity_select_country. Static factories either inflate the layout or wrap a root that is
 * already inflated, and all of them end in ViewDataBinding with that layout id.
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
 * Typed access to the views of main_activity_select_country. The layout has no variables.
 */
public abstract class MainActivitySelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivitySelectCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    // Base setup comes first. The implementation passes 0 for _localFieldCount because there are
    // no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static MainActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component was set as the default with DataBindingUtil, which may be null, on
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySelectCountryBinding>inflateInternal(inflater, R.layout.main_activity_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container, and the caller attaches
    // getRoot() wherever it is needed.
    return ViewDataBinding.<MainActivitySelectCountryBinding>inflateInternal(inflater, R.layout.main_activity_select_country, null, false, component);
  }

  /**
   * The view must be the root of main_activity_select_country, because the cast assumes that layout.
   */
  public static MainActivitySelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views. It maps the hierarchy that already exists under view
    // into the binding fields.
    return (MainActivitySelectCountryBinding)bind(component, view, R.layout.main_activity_select_country);
  }
}
