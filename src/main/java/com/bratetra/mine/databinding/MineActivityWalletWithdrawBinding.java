/*
 * Holds final references to the withdraw form's views plus a click listener property, which the
 * MineActivityWalletWithdrawBindingImpl in this package attaches only to the confirm button. The
 * form is built by an inflate overload or by bind on a root that is already inflated. Every
 * overload passes the mine_activity_wallet_withdraw layout id into the data binding library. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.mine.R;

/**
 * Binding for mine_activity_wallet_withdraw: the balance, the account and amount fields and the
 * confirm button.
 */
public abstract class MineActivityWalletWithdrawBinding extends ViewDataBinding {
  /**
   * The subclass takes this from binding slot 1, the only view found by its binding tag, because
   * it is the only view the listener is bound to.
   */
  public final Button btnConfirmWithdrawal;

  /**
   * The binding neither reads nor writes this field or etMoney, so the caller must read the
   * entered account and amount and check them itself.
   */
  public final EditText etAccount;

  public final EditText etMoney;

  /**
   * Nothing in the binding sets its text, so the caller must fill in the available balance.
   */
  public final TextView tvAvailableBalance;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The references are set once here and are final. The subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected MineActivityWalletWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmWithdrawal, EditText etAccount, EditText etMoney,
      TextView tvAvailableBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmWithdrawal = btnConfirmWithdrawal;
    this.etAccount = etAccount;
    this.etMoney = etMoney;
    this.tvAvailableBalance = tvAvailableBalance;
  }

  /**
   * Stays null until the setter runs. After a change, the button keeps its old listener until the
   * pending rebind executes.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation records the value with dirty bit 0x1 and requests a rebind. A null value
   * detaches the listener from the confirm button.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static MineActivityWalletWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<MineActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.mine_activity_wallet_withdraw, root, attachToRoot, component);
  }

  public static MineActivityWalletWithdrawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletWithdrawBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated root is returned detached.
    return ViewDataBinding.<MineActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.mine_activity_wallet_withdraw, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_wallet_withdraw with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityWalletWithdrawBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityWalletWithdrawBinding bind(View view, Object component) {
    return (MineActivityWalletWithdrawBinding)bind(component, view, R.layout.mine_activity_wallet_withdraw);
  }
}
