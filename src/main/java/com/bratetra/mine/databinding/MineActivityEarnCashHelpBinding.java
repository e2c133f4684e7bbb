/*
 * Declares the bound views and the bindable click listener of the earn-cash help screen, plus the
 * static entry points that create a binding for it. A concrete subclass's constructor hands in the
 * three views once, taken from its slot array. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the
 * superclass bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The listener is read through getClickListener and written
 * only by the abstract setter, which the subclass implements.
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.mine.R;

/**
 * Binding for mine_activity_earn_cash_help: the invitee count, the case flipper and the button
 * that takes the click listener.
 */
public abstract class MineActivityEarnCashHelpBinding extends ViewDataBinding {
  public final Button btnEarnMoneyNow;

  public final TextView tvCount;

  public final ViewFlipper vfContent;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected MineActivityEarnCashHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEarnMoneyNow, TextView tvCount, ViewFlipper vfContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEarnMoneyNow = btnEarnMoneyNow;
    this.tvCount = tvCount;
    this.vfContent = vfContent;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Null until setClickListener or setVariable stores a listener.
    return mClickListener;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static MineActivityEarnCashHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityEarnCashHelpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<MineActivityEarnCashHelpBinding>inflateInternal(inflater, R.layout.mine_activity_earn_cash_help, root, attachToRoot, component);
  }

  public static MineActivityEarnCashHelpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityEarnCashHelpBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and no attach, so the caller must add getRoot() to the view tree itself.
    return ViewDataBinding.<MineActivityEarnCashHelpBinding>inflateInternal(inflater, R.layout.mine_activity_earn_cash_help, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_earn_cash_help with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityEarnCashHelpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityEarnCashHelpBinding bind(View view, Object component) {
    return (MineActivityEarnCashHelpBinding)bind(component, view, R.layout.mine_activity_earn_cash_help);
  }
}
