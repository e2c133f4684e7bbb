/*
 * Holds final references to the wallet screen's views plus a click listener property, which the
 * MineActivityWalletBindingImpl in this package wires to the shopping and withdraw buttons. An
 * instance comes from an inflate overload, or from bind on a root that is already inflated. Each
 * overload ends in the data binding library with the mine_activity_wallet layout id. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent(), so both routes give
 * the same result.
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for mine_activity_wallet: the balance, the two buttons and the balance details list.
 */
public abstract class MineActivityWalletBinding extends ViewDataBinding {
  /**
   * The shown subclass fills this from binding slot 2 and btnWithdraw from slot 1, the two views
   * tagged for binding rather than found by id.
   */
  public final Button btnShopping;

  public final Button btnWithdraw;

  public final LinearLayout llBalanceDetails;

  /**
   * Like srlRefresh, this only exposes the view; the adapter and the refresh callbacks are the
   * caller's job.
   */
  public final RecyclerView rvContent;

  public final SmartRefreshLayout srlRefresh;

  /**
   * No binding code writes to this view, so the caller must set the balance text itself.
   */
  public final TextView tvMoney;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each view is assigned once and never changes. _localFieldCount counts observed fields, and
   * MineActivityWalletBindingImpl passes 0.
   */
  protected MineActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShopping, Button btnWithdraw, LinearLayout llBalanceDetails, RecyclerView rvContent,
      SmartRefreshLayout srlRefresh, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShopping = btnShopping;
    this.btnWithdraw = btnWithdraw;
    this.llBalanceDetails = llBalanceDetails;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tvMoney = tvMoney;
  }

  /**
   * Returns null until setClickListener is called. A new value reaches the buttons only when the
   * requested rebind runs executeBindings, not at once.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind. Passing null removes
   * the listener from both buttons at the next rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * If root is non-null it supplies layout params for the inflated root even when attachToRoot is
   * false.
   */
  public static MineActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MineActivityWalletBinding>inflateInternal(inflater, R.layout.mine_activity_wallet, root, attachToRoot, component);
  }

  public static MineActivityWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the returned root is detached and the caller must add it to a
    // container, for example with setContentView.
    return ViewDataBinding.<MineActivityWalletBinding>inflateInternal(inflater, R.layout.mine_activity_wallet, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_wallet with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityWalletBinding bind(View view) {
    // Uses the default component, which keeps the result consistent with the inflate overloads
    // that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletBinding bind(View view, Object component) {
    return (MineActivityWalletBinding)bind(component, view, R.layout.mine_activity_wallet);
  }
}
