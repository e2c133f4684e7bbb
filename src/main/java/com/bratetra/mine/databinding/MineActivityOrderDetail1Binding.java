/*
 * Declares typed handles for the views of the order-detail layout and a clickListener property,
 * and leaves the rebind logic to a concrete subclass. The subclass constructor hands every view to
 * the protected constructor, which stores each one in a final field, so the handles never change
 * for the life of the binding. Callers get an instance from inflate or bind. The short overloads
 * pass the default binding component to the deprecated ones, which delegate to ViewDataBinding
 * with this layout's resource id, and the library picks the concrete class from that id.
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.core.widget.CountDownLayout;
import com.bratetra.mine.R;

/**
 * Binding for mine_activity_order_detail1: status header, goods, address, amounts and the
 * bottom actions. One bindable click listener serves the service, copy, Fawry, cancel, repurchase
 * and pay-now views.
 */
public abstract class MineActivityOrderDetail1Binding extends ViewDataBinding {
  /**
   * Neither CountDownLayout is bound to data by this binding; callers drive them directly.
   */
  public final CountDownLayout cdlView;

  public final CountDownLayout cdlViewTop;

  public final ConstraintLayout clTop;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so callers can hide a whole block with one call.
   */
  public final Group groupFawry;

  public final Group groupFull;

  /**
   * ivCopy, ivService, llFawryOrder, llPayNow, tvCancelOrder and tvRepurchase receive the shared
   * clickListener from the concrete binding. A listener set on one of them directly is overwritten
   * whenever the listener changes or the binding is invalidated.
   */
  public final ImageView ivCopy;

  public final ImageView ivService;

  public final LinearLayout llBottom;

  public final LinearLayout llFawryOrder;

  public final LinearLayout llPayNow;

  /**
   * The binding sets no adapter on this list; the caller attaches one.
   */
  public final RecyclerView rvSku;

  public final TextView tvCancelOrder;

  public final TextView tvCardDiscountValue;

  public final TextView tvCodFeeValue;

  public final TextView tvDiscountValue;

  public final TextView tvFawryNote;

  public final TextView tvFull;

  public final TextView tvFullValue;

  public final TextView tvName;

  public final TextView tvOrderNoValue;

  public final TextView tvOrderPendingConfirmation;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  public final TextView tvPayTypeValue;

  public final TextView tvPhone;

  public final TextView tvRepurchase;

  public final TextView tvShippingAddressValue;

  public final TextView tvShippingChargeValue;

  public final TextView tvSkuCount;

  public final TextView tvSubtotalValue;

  public final TextView tvTotalValue;

  public final TextView tvWalletValue;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected MineActivityOrderDetail1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CountDownLayout cdlView, CountDownLayout cdlViewTop,
      ConstraintLayout clTop, Group groupFawry, Group groupFull, ImageView ivCopy,
      ImageView ivService, LinearLayout llBottom, LinearLayout llFawryOrder, LinearLayout llPayNow,
      RecyclerView rvSku, TextView tvCancelOrder, TextView tvCardDiscountValue,
      TextView tvCodFeeValue, TextView tvDiscountValue, TextView tvFawryNote, TextView tvFull,
      TextView tvFullValue, TextView tvName, TextView tvOrderNoValue,
      TextView tvOrderPendingConfirmation, TextView tvOrderStatus, TextView tvOrderTime,
      TextView tvPayTypeValue, TextView tvPhone, TextView tvRepurchase,
      TextView tvShippingAddressValue, TextView tvShippingChargeValue, TextView tvSkuCount,
      TextView tvSubtotalValue, TextView tvTotalValue, TextView tvWalletValue) {
    // The local field count is the number of observable fields the layout watches; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdlView = cdlView;
    this.cdlViewTop = cdlViewTop;
    this.clTop = clTop;
    this.groupFawry = groupFawry;
    this.groupFull = groupFull;
    this.ivCopy = ivCopy;
    this.ivService = ivService;
    this.llBottom = llBottom;
    this.llFawryOrder = llFawryOrder;
    this.llPayNow = llPayNow;
    this.rvSku = rvSku;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCardDiscountValue = tvCardDiscountValue;
    this.tvCodFeeValue = tvCodFeeValue;
    this.tvDiscountValue = tvDiscountValue;
    this.tvFawryNote = tvFawryNote;
    this.tvFull = tvFull;
    this.tvFullValue = tvFullValue;
    this.tvName = tvName;
    this.tvOrderNoValue = tvOrderNoValue;
    this.tvOrderPendingConfirmation = tvOrderPendingConfirmation;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTypeValue = tvPayTypeValue;
    this.tvPhone = tvPhone;
    this.tvRepurchase = tvRepurchase;
    this.tvShippingAddressValue = tvShippingAddressValue;
    this.tvShippingChargeValue = tvShippingChargeValue;
    this.tvSkuCount = tvSkuCount;
    this.tvSubtotalValue = tvSubtotalValue;
    this.tvTotalValue = tvTotalValue;
    this.tvWalletValue = tvWalletValue;
  }

  /**
   * Null until a listener is set, and it may stay null.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last value written to the backing field, which is null if null was set.
    return mClickListener;
  }

  /**
   * Declared abstract so the concrete binding can mark the property dirty when it changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  public static MineActivityOrderDetail1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetail1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Delegates with this layout's resource id; the library inflates the layout and builds the
    // binding class registered for that id.
    return ViewDataBinding.<MineActivityOrderDetail1Binding>inflateInternal(inflater, R.layout.mine_activity_order_detail1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static MineActivityOrderDetail1Binding inflate(LayoutInflater inflater) {
    // Uses the same default component that the three-argument overload passes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetail1Binding inflate(LayoutInflater inflater, Object component) {
    // Null parent and attachToRoot false: the view is returned unattached, and the caller adds it
    // to a hierarchy.
    return ViewDataBinding.<MineActivityOrderDetail1Binding>inflateInternal(inflater, R.layout.mine_activity_order_detail1, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_order_detail1 with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivityOrderDetail1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityOrderDetail1Binding bind(View view, Object component) {
    // The result of the shared bind is cast to this type; the layout id tells the library which
    // concrete binding to build.
    return (MineActivityOrderDetail1Binding)bind(component, view, R.layout.mine_activity_order_detail1);
  }
}
