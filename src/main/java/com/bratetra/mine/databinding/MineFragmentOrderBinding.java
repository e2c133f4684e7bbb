/*
 * Exposes the mine_fragment_order layout's refresh container and the order list inside it, with no
 * bindable variables or listeners. Callers get an instance from an inflate overload or from bind
 * on an inflated root. Each overload passes the mine_fragment_order layout id into the data
 * binding library. The ones without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so the results match.
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for mine_fragment_order: the refresh layout and the order list inside it.
 */
public abstract class MineFragmentOrderBinding extends ViewDataBinding {
  /**
   * The caller must set its adapter and layout manager, because the binding only holds the
   * reference.
   */
  public final RecyclerView rvContent;

  /**
   * Pull-to-refresh and load-more callbacks must be registered by the caller; the binding does not
   * register any.
   */
  public final SmartRefreshLayout srlRefresh;

  /**
   * Both references are final and assigned once. _localFieldCount is the number of observed fields
   * passed by the concrete subclass.
   */
  protected MineFragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
  }

  /**
   * A non-null root supplies layout params, and attachToRoot decides whether the view is also
   * added to it.
   */
  public static MineFragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MineFragmentOrderBinding>inflateInternal(inflater, R.layout.mine_fragment_order, root, attachToRoot, component);
  }

  public static MineFragmentOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentOrderBinding inflate(LayoutInflater inflater, Object component) {
    // Without a parent, the inflated root is returned detached and without parent layout params.
    return ViewDataBinding.<MineFragmentOrderBinding>inflateInternal(inflater, R.layout.mine_fragment_order, null, false, component);
  }

  /**
   * The view must be the root of mine_fragment_order with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineFragmentOrderBinding bind(View view) {
    // Uses the same default component as the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentOrderBinding bind(View view, Object component) {
    // The cast assumes the library returns a MineFragmentOrderBinding for this layout id.
    return (MineFragmentOrderBinding)bind(component, view, R.layout.mine_fragment_order);
  }
}
