/*
 * Declares the abstract binding for the country reselection screen, which exposes one
 * RecyclerView. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * main_activity_reselect_country. Each bind overload casts the result of ViewDataBinding.bind. The
 * overloads that take no component use DataBindingUtil's default component.
 * MainActivityReselectCountryBindingImpl finds the list view and passes it to the protected
 * constructor.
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
 * Typed access to the views of main_activity_reselect_country. The title comes from an include
 * without an id, so it has no field here. The layout has no variables.
 */
public abstract class MainActivityReselectCountryBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the view with id rv_content.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected MainActivityReselectCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static MainActivityReselectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, giving the same result as the four-argument form called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityReselectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityReselectCountryBinding>inflateInternal(inflater, R.layout.main_activity_reselect_country, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityReselectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityReselectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<MainActivityReselectCountryBinding>inflateInternal(inflater, R.layout.main_activity_reselect_country, null, false, component);
  }

  /**
   * The view must be the root of main_activity_reselect_country, because the cast assumes that layout.
   */
  public static MainActivityReselectCountryBinding bind(@NonNull View view) {
    // Passes the same default component that the non-deprecated inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityReselectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityReselectCountryBinding)bind(component, view, R.layout.main_activity_reselect_country);
  }
}
