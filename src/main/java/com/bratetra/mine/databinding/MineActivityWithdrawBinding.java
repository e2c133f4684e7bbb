/*
 * Holds final references to the views of the withdraw information screen plus a click listener
 * property. The MineActivityWithdrawBindingImpl in this package sets that listener only on the
 * llWhatsApp row. Callers obtain the binding through an inflate overload or through bind, and each
 * one passes the mine_activity_withdraw layout id into the data binding library. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.mine.R;

/**
 * Binding for mine_activity_withdraw: the commission summary and the WhatsApp contact row.
 */
public abstract class MineActivityWithdrawBinding extends ViewDataBinding {
  /**
   * A LinearLayout that receives the click listener. View.setOnClickListener also makes a view
   * clickable, so the row responds to taps without a clickable attribute.
   */
  public final LinearLayout llWhatsApp;

  /**
   * tvEmail, tvMoney and tvTotal are only exposed here, and the binding writes no text to any of
   * them.
   */
  public final TextView tvEmail;

  public final TextView tvMoney;

  public final TextView tvTotal;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Each reference is stored once and is final. The shown subclass passes 0 observed fields.
   */
  protected MineActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llWhatsApp, TextView tvEmail, TextView tvMoney, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWhatsApp = llWhatsApp;
    this.tvEmail = tvEmail;
    this.tvMoney = tvMoney;
    this.tvTotal = tvTotal;
  }

  /**
   * Null until a listener is set. Its value reaches the row only after the rebind that the setter
   * requests.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The subclass stores the listener, sets dirty bit 0x1 and requests a rebind. Setting null
   * removes the row's listener at that rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static MineActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MineActivityWithdrawBinding>inflateInternal(inflater, R.layout.mine_activity_withdraw, root, attachToRoot, component);
  }

  public static MineActivityWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWithdrawBinding inflate(LayoutInflater inflater, Object component) {
    // Passes no parent, so the root is returned detached.
    return ViewDataBinding.<MineActivityWithdrawBinding>inflateInternal(inflater, R.layout.mine_activity_withdraw, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_withdraw with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityWithdrawBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWithdrawBinding bind(View view, Object component) {
    return (MineActivityWithdrawBinding)bind(component, view, R.layout.mine_activity_withdraw);
  }
}
