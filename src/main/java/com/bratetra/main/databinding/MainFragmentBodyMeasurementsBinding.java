/*
 * Gives a final reference to the single image of main_fragment_body_measurements and static
 * factories that inflate the layout or bind an existing tree. Overloads without a component
 * forward to deprecated twins with DataBindingUtil's default component. The twins give the layout
 * id to ViewDataBinding, which locates the image and passes it to the constructor.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.main.R;

/**
 * Typed access to the views of main_fragment_body_measurements: the size recommendation picture. The
 * layout binds no variables.
 */
public abstract class MainFragmentBodyMeasurementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTable;

  /**
   * _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected MainFragmentBodyMeasurementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTable) {
    // ivTable is assigned only after the superclass has stored the root, and it never changes
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTable = ivTable;
  }

  @NonNull
  public static MainFragmentBodyMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBodyMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, yet the binding still wraps the layout's
    // own root.
    return ViewDataBinding.<MainFragmentBodyMeasurementsBinding>inflateInternal(inflater, R.layout.main_fragment_body_measurements, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBodyMeasurementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentBodyMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached.
    return ViewDataBinding.<MainFragmentBodyMeasurementsBinding>inflateInternal(inflater, R.layout.main_fragment_body_measurements, null, false, component);
  }

  /**
   * The view must be the root of main_fragment_body_measurements, because the cast assumes that layout.
   */
  public static MainFragmentBodyMeasurementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBodyMeasurementsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentBodyMeasurementsBinding)bind(component, view, R.layout.main_fragment_body_measurements);
  }
}
