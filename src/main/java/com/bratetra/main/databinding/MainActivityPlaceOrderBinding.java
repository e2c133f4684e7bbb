/*
 * Gives typed handles to the 29 views of main_activity_place_order plus one bindable click
 * listener. Instances come from inflate, which builds the view tree from the layout resource, or
 * from bind on an already inflated root, and the overloads without a component use the default
 * binding component. The implementation feeds the one listener to five views, so taps on
 * btnPlaceOrder, clAddress, clBalance, clPromotionCode and ivGift all reach the same handler. The
 * text, image, list and group views get no bound values and are filled by the caller.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_place_order. The title comes from an include without
 * an id, so it has no field here. The click listener is the only variable.
 */
public abstract class MainActivityPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final LinearLayout clAddress;

  @NonNull
  public final LinearLayout clBalance;

  @NonNull
  public final LinearLayout clPromotionCode;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references together.
   */
  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupFull;

  /**
   * Gets no listener from the binding, since only the five views named for mClickListener do.
   */
  @NonNull
  public final ImageView ivBalanceCheck;

  @NonNull
  public final ImageView ivGift;

  /**
   * The binding sets no adapter or layout manager on either list.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCardDiscount;

  @NonNull
  public final TextView tvCardDiscountValue;

  @NonNull
  public final TextView tvCodFee;

  @NonNull
  public final TextView tvCodFeeValue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvFullValue;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberArea;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShippingCharge;

  @NonNull
  public final TextView tvShippingChargeValue;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalValue;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * clAddress, ivGift, clPromotionCode, clBalance and btnPlaceOrder.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivityPlaceOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPlaceOrder, LinearLayout clAddress, LinearLayout clBalance,
      LinearLayout clPromotionCode, Group groupDiscount, Group groupFull, ImageView ivBalanceCheck,
      ImageView ivGift, RecyclerView rvImages, RecyclerView rvPaymentType, TextView tvAddress,
      TextView tvBalance, TextView tvBalanceValue, TextView tvCardDiscount,
      TextView tvCardDiscountValue, TextView tvCodFee, TextView tvCodFeeValue, TextView tvCount,
      TextView tvDiscount, TextView tvFull, TextView tvFullValue, TextView tvMoney, TextView tvName,
      TextView tvNumberArea, TextView tvPhone, TextView tvShippingCharge,
      TextView tvShippingChargeValue, TextView tvSubtotal, TextView tvSubtotalValue) {
    // The implementation passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter lands in the field of the same name, and the implementation must pull the
    // right slot for each, for example groupDiscount from slot 28 and groupFull from slot 27.
    this.btnPlaceOrder = btnPlaceOrder;
    this.clAddress = clAddress;
    this.clBalance = clBalance;
    this.clPromotionCode = clPromotionCode;
    this.groupDiscount = groupDiscount;
    this.groupFull = groupFull;
    this.ivBalanceCheck = ivBalanceCheck;
    this.ivGift = ivGift;
    this.rvImages = rvImages;
    this.rvPaymentType = rvPaymentType;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCardDiscount = tvCardDiscount;
    this.tvCardDiscountValue = tvCardDiscountValue;
    this.tvCodFee = tvCodFee;
    this.tvCodFeeValue = tvCodFeeValue;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvFull = tvFull;
    this.tvFullValue = tvFullValue;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumberArea = tvNumberArea;
    this.tvPhone = tvPhone;
    this.tvShippingCharge = tvShippingCharge;
    this.tvShippingChargeValue = tvShippingChargeValue;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalValue = tvSubtotalValue;
  }

  /**
   * The implementation marks the listener dirty, notifies observers of BR.clickListener and
   * requests a rebind, and the five views receive the listener only when that rebind runs.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the latest value set, which may be null and may not yet be on the views.
    return mClickListener;
  }

  @NonNull
  public static MainActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is left
    // for the caller to add.
    return ViewDataBinding.<MainActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.main_activity_place_order, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout attributes are not resolved against one, which
    // suits callers that attach the root themselves.
    return ViewDataBinding.<MainActivityPlaceOrderBinding>inflateInternal(inflater, R.layout.main_activity_place_order, null, false, component);
  }

  /**
   * The view must be the root of main_activity_place_order, because the cast assumes that layout.
   */
  public static MainActivityPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Dispatches on the layout id to the generated mapper, which creates the implementation class,
    // and the cast then narrows the result to this type.
    return (MainActivityPlaceOrderBinding)bind(component, view, R.layout.main_activity_place_order);
  }
}
