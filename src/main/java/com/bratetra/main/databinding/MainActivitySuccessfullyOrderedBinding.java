/*
 * Gives typed, final references to the back icon, content list and title of
 * main_activity_successfully_ordered, plus static factories that inflate that layout or bind an
 * already inflated tree. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component. The twins pass the layout id to ViewDataBinding,
 * which builds the binding and hands the found views to the constructor below.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_successfully_ordered. viewTitle is the title bar
 * that fades in while the list scrolls. The layout has no variables.
 */
public abstract class MainActivitySuccessfullyOrderedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final TextView viewTitle;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivitySuccessfullyOrderedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LeoRecyclerView rvContent, TextView viewTitle) {
    // Superclass setup runs first. The three view fields are then assigned once here and, being
    // final, never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static MainActivitySuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call rather than cached, so one set later through
    // DataBindingUtil still reaches new bindings.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Either way the returned binding
    // wraps the layout's own root view, not the parent.
    return ViewDataBinding.<MainActivitySuccessfullyOrderedBinding>inflateInternal(inflater, R.layout.main_activity_successfully_ordered, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySuccessfullyOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivitySuccessfullyOrderedBinding>inflateInternal(inflater, R.layout.main_activity_successfully_ordered, null, false, component);
  }

  /**
   * The view must be the root of main_activity_successfully_ordered, because the cast assumes that layout.
   */
  public static MainActivitySuccessfullyOrderedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySuccessfullyOrderedBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup is typed as ViewDataBinding, hence the downcast to this type.
    return (MainActivitySuccessfullyOrderedBinding)bind(component, view, R.layout.main_activity_successfully_ordered);
  }
}
