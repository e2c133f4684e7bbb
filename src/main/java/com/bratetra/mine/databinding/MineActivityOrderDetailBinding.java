/*
 * Creates and binds the order-detail layout, whose binding carries no views or variables of its
 * own. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * mine_activity_order_detail, and bind ends in the superclass bind with the same id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). A caller can still
 * reach the view tree through getRoot().
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.mine.R;

/**
 * Binding for mine_activity_order_detail. The layout has no views with ids, so there are no
 * fields.
 */
public abstract class MineActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Passes the count through unchanged; with no fields to store, the constructor does nothing
   * else.
   */
  protected MineActivityOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MineActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<MineActivityOrderDetailBinding>inflateInternal(inflater, R.layout.mine_activity_order_detail, root, attachToRoot, component);
  }

  public static MineActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetailBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<MineActivityOrderDetailBinding>inflateInternal(inflater, R.layout.mine_activity_order_detail, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_order_detail with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityOrderDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetailBinding bind(View view, Object component) {
    // The cast holds because the superclass chooses the binding class from this layout id.
    return (MineActivityOrderDetailBinding)bind(component, view, R.layout.mine_activity_order_detail);
  }
}
