/*
 * Wires the layout's views into the base class and keeps one listener on five of them current. The
 * constructor fills a 30-slot array from the view tree, passes the slots on in field order, clears
 * lookup tags and calls invalidateAll to queue a first rebind. setClickListener and invalidateAll
 * set bits in mDirtyFlags under the object lock, and executeBindings swaps them out and applies
 * the listener if either is set. For example, construction leaves 0x2, setting a listener makes it
 * 0x3, and the next rebind clears it to 0 and applies the listener.
 */
package com.bratetra.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.main.BR;
import com.bratetra.main.R;

/**
 * Sets one listener on the address block, the gift icon, the promotion-code row, the wallet row
 * and the place-order button. A single dirty-flag long decides when it is reapplied.
 */
public class MainActivityPlaceOrderBindingImpl extends MainActivityPlaceOrderBinding {

  /**
   * No included layout carries a binding, so none are mapped.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 6 to 29, while slot 0, the root, and slots 1 to 5, the views with a
   * binding expression, are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_number_area, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.tv_address, 9);
    sViewsWithIds.put(R.id.tv_count, 10);
    sViewsWithIds.put(R.id.rv_images, 11);
    sViewsWithIds.put(R.id.rv_payment_type, 12);
    sViewsWithIds.put(R.id.tv_discount, 13);
    sViewsWithIds.put(R.id.tv_balance, 14);
    sViewsWithIds.put(R.id.tv_balance_value, 15);
    sViewsWithIds.put(R.id.iv_balance_check, 16);
    sViewsWithIds.put(R.id.tv_subtotal, 17);
    sViewsWithIds.put(R.id.tv_subtotal_value, 18);
    sViewsWithIds.put(R.id.tv_shipping_charge, 19);
    sViewsWithIds.put(R.id.tv_shipping_charge_value, 20);
    sViewsWithIds.put(R.id.tv_cod_fee, 21);
    sViewsWithIds.put(R.id.tv_cod_fee_value, 22);
    sViewsWithIds.put(R.id.tv_full, 23);
    sViewsWithIds.put(R.id.tv_full_value, 24);
    sViewsWithIds.put(R.id.tv_card_discount, 25);
    sViewsWithIds.put(R.id.tv_card_discount_value, 26);
    // Slot 27 is later passed as groupFull and slot 28 as groupDiscount, and since both are
    // Groups, swapping them would compile and cast without error.
    sViewsWithIds.put(R.id.group_full, 27);
    sViewsWithIds.put(R.id.group_discount, 28);
    sViewsWithIds.put(R.id.tv_money, 29);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MainActivityPlaceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the array length, one more than the highest slot, 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private MainActivityPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's field order, so slot numbers jump: btnPlaceOrder is
    // slot 5, clAddress 1, clBalance 4, clPromotionCode 3 and ivGift 2.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (Group) bindings[28]
        , (Group) bindings[27]
        , (ImageView) bindings[16]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[29]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root and the tagged views have their lookup tags cleared, so app code can use setTag.
    this.btnPlaceOrder.setTag(null);
    this.clAddress.setTag(null);
    this.clBalance.setTag(null);
    this.clPromotionCode.setTag(null);
    this.ivGift.setTag(null);
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later lookup on that view finds it.
    setRootTag(root);
    // Queues the first rebind, and a listener set before it runs is applied in the same pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false so the caller can tell the variable was not applied, and a
      // value that is not an OnClickListener fails the cast with ClassCastException.
      if (BR.clickListener == variableId) {
        setClickListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // ORed, so a pending full rebind (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered through addOnPropertyChangedCallback hear of the change now, before the
    // views get it.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock means a setClickListener during the bind sets the bit
    // again and is applied on the next pass, not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // Runs when the listener changed (0x1) or on a full rebind (0x2). A null listener is applied
    // as is.
    if ((dirtyFlags & 0x3L) != 0) {
        // All five views share one handler, which has to tell them apart by the View passed to
        // onClick.
        this.btnPlaceOrder.setOnClickListener(clickListener);
        this.clAddress.setOnClickListener(clickListener);
        this.clBalance.setOnClickListener(clickListener);
        this.clPromotionCode.setOnClickListener(clickListener);
        this.ivGift.setOnClickListener(clickListener);
    }
  }
  /**
   * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
