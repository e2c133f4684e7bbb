/*
 * Gives final, typed references to the views of main_activity_size_guide that have ids: two tab
 * TextViews, each paired with a plain View, the TextViews btnCm and btnIn, a ConstraintLayout and
 * a FrameLayout. With no variables, the binding only locates views. Static factories inflate the
 * layout or wrap a root that is already inflated through ViewDataBinding with
 * R.layout.main_activity_size_guide, and MainActivitySizeGuideBindingImpl fills the fields from
 * its bindings array.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_size_guide. The title comes from an include without
 * an id, so it has no field here. The layout has no variables.
 */
public abstract class MainActivitySizeGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCm;

  @NonNull
  public final TextView btnIn;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTabLeft;

  @NonNull
  public final TextView tvTabRight;

  /**
   * These are plain Views with no widget type, so any change to them, such as visibility, is left
   * to the caller.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivitySizeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCm, TextView btnIn, ConstraintLayout clTab, FrameLayout flContent,
      TextView tvTabLeft, TextView tvTabRight, View viewLeft, View viewRight) {
    // Base setup comes first, and then each of the eight final fields is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCm = btnCm;
    this.btnIn = btnIn;
    this.clTab = clTab;
    this.flContent = flContent;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @NonNull
  public static MainActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySizeGuideBinding>inflateInternal(inflater, R.layout.main_activity_size_guide, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<MainActivitySizeGuideBinding>inflateInternal(inflater, R.layout.main_activity_size_guide, null, false, component);
  }

  /**
   * The view must be the root of main_activity_size_guide, because the cast assumes that layout.
   */
  public static MainActivitySizeGuideBinding bind(@NonNull View view) {
    // Creates no views. It reads the views already under view into the eight fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySizeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivitySizeGuideBinding)bind(component, view, R.layout.main_activity_size_guide);
  }
}
