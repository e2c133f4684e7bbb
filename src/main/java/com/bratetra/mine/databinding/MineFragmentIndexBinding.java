/*
 * Exposes the single RecyclerView of the mine_fragment_index layout, and has no bindable variables
 * or listeners. An instance comes from an inflate overload or from bind, and each one passes the
 * mine_fragment_index layout id into the data binding library. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). The caller must set the list's adapter
 * and layout manager.
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.mine.R;

/**
 * Binding for mine_fragment_index: the list that holds the header and the recommended goods.
 */
public abstract class MineFragmentIndexBinding extends ViewDataBinding {
  /**
   * The only view reference, final and set once by the constructor.
   */
  public final RecyclerView rvContent;

  /**
   * MineFragmentIndexBindingImpl passes 0 for _localFieldCount because nothing is observed.
   */
  protected MineFragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  /**
   * If root is non-null it provides the layout params, and attachToRoot decides whether the view
   * is also added to it.
   */
  public static MineFragmentIndexBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentIndexBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MineFragmentIndexBinding>inflateInternal(inflater, R.layout.mine_fragment_index, root, attachToRoot, component);
  }

  public static MineFragmentIndexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentIndexBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<MineFragmentIndexBinding>inflateInternal(inflater, R.layout.mine_fragment_index, null, false, component);
  }

  /**
   * The view must be the root of mine_fragment_index with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineFragmentIndexBinding bind(View view) {
    // Shares the default component with the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentIndexBinding bind(View view, Object component) {
    return (MineFragmentIndexBinding)bind(component, view, R.layout.mine_fragment_index);
  }
}
