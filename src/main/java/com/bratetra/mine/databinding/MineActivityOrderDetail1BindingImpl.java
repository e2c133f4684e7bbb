/*
 * Concrete binding for the order-detail page. The constructor resolves 33 view slots, six by
 * binding_N tags and the rest by the id table, passes them to the parent in its parameter order
 * and schedules a first pass. setClickListener stores the listener, raises flag 0x1 and requests a
 * rebind, while invalidateAll raises 0x2. executeBindings takes and clears the flags under the
 * lock and, when either flag is set, installs the current listener on the six clickable views.
 */
package com.bratetra.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.mine.BR;
import com.bratetra.mine.R;

/**
 * One listener is shared by the six clickable views. A single dirty-flag long decides when it is
 * reapplied.
 */
public class MineActivityOrderDetail1BindingImpl extends MineActivityOrderDetail1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the views found by their binding_N tag; the ids below take the slots
        // after them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indexes the private constructor casts: cl_top goes to slot
        // 7, read as bindings[7] for clTop, and cdl_view goes to slot 32 for cdlView, the last of
        // 33 slots.
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.tv_order_status, 8);
        sViewsWithIds.put(R.id.tv_order_pending_confirmation, 9);
        sViewsWithIds.put(R.id.cdl_view_top, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_shipping_address_value, 13);
        sViewsWithIds.put(R.id.tv_sku_count, 14);
        sViewsWithIds.put(R.id.rv_sku, 15);
        sViewsWithIds.put(R.id.tv_order_no_value, 16);
        sViewsWithIds.put(R.id.tv_order_time, 17);
        sViewsWithIds.put(R.id.tv_pay_type_value, 18);
        sViewsWithIds.put(R.id.tv_subtotal_value, 19);
        sViewsWithIds.put(R.id.tv_shipping_charge_value, 20);
        sViewsWithIds.put(R.id.tv_cod_fee_value, 21);
        sViewsWithIds.put(R.id.tv_wallet_value, 22);
        sViewsWithIds.put(R.id.tv_full, 23);
        sViewsWithIds.put(R.id.tv_full_value, 24);
        sViewsWithIds.put(R.id.group_full, 25);
        sViewsWithIds.put(R.id.tv_discount_value, 26);
        sViewsWithIds.put(R.id.tv_card_discount_value, 27);
        sViewsWithIds.put(R.id.tv_total_value, 28);
        sViewsWithIds.put(R.id.group_fawry, 29);
        sViewsWithIds.put(R.id.tv_fawry_note, 30);
        sViewsWithIds.put(R.id.ll_bottom, 31);
        sViewsWithIds.put(R.id.cdl_view, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityOrderDetail1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the slot count: the root plus the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private MineActivityOrderDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 1
        // becomes ivService, slot 2 ivCopy, 3 llFawryOrder, 4 tvCancelOrder, 5 tvRepurchase and 6
        // llPayNow. A wrong index fails with ClassCastException only when the view types differ.
        super(bindingComponent, root, 0
            , (com.bratetra.core.widget.CountDownLayout) bindings[32]
            , (com.bratetra.core.widget.CountDownLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only served to locate the views, and getTag returns null afterwards.
        this.ivCopy.setTag(null);
        this.ivService.setTag(null);
        this.llFawryOrder.setTag(null);
        this.llPayNow.setTag(null);
        this.tvCancelOrder.setTag(null);
        this.tvRepurchase.setTag(null);
        // setRootTag records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // invalidateAll sets 0x2, so the first pass installs whatever listener is present, null if
        // none was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1, which is harmless because 0x2 makes the
                // pass update the same six views.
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
        // Any other id returns false and leaves the listener alone; a value that is not an
        // OnClickListener throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the flag, so a pass that sees 0x1 also reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the clickListener property are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setClickListener arriving during the
            // pass raises 0x1 again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a null listener is passed to every view unchanged.
        android.view.View.OnClickListener clickListener = mClickListener;

        // A listener change (0x1) or a full invalidation (0x2) sets the listener on every clickable
        // view; callers tell them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero,
            // so all six views get the listener. With flags 0 the block is skipped, and the views
            // keep their old listener.
            this.ivCopy.setOnClickListener(clickListener);
            this.ivService.setOnClickListener(clickListener);
            this.llFawryOrder.setOnClickListener(clickListener);
            this.llPayNow.setOnClickListener(clickListener);
            this.tvCancelOrder.setOnClickListener(clickListener);
            this.tvRepurchase.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
