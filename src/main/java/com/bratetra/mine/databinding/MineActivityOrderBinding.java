/*
 * Holds the tab strip and view pager of the order screen, plus the static ways to inflate or bind
 * its layout. The layout declares no variables, so there is no setter and nothing here triggers a
 * rebind. All inflate overloads reach ViewDataBinding.inflateInternal with mine_activity_order,
 * and bind casts the superclass result. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.mine.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for mine_activity_order: the status tabs and the pager of order lists.
 */
public abstract class MineActivityOrderBinding extends ViewDataBinding {
  public final TabLayout tlTab;

  public final ViewPager vpContent;

  /**
   * Both views arrive from a concrete subclass's slot array and, being final, stay fixed for the
   * binding's life.
   */
  protected MineActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  public static MineActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<MineActivityOrderBinding>inflateInternal(inflater, R.layout.mine_activity_order, root, attachToRoot, component);
  }

  public static MineActivityOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached with no parent; the caller adds getRoot() to a parent.
    return ViewDataBinding.<MineActivityOrderBinding>inflateInternal(inflater, R.layout.mine_activity_order, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_order with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderBinding bind(View view, Object component) {
    // The cast holds because the superclass picks the binding class from the layout id passed
    // here.
    return (MineActivityOrderBinding)bind(component, view, R.layout.mine_activity_order);
  }
}
