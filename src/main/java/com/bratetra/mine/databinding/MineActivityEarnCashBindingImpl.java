/*
 * Binds the root of mine_activity_earn_cash and twenty-four mapped views to the typed fields of
 * MineActivityEarnCashBinding and applies one variable, the click listener. The public constructor
 * maps the views into a 25-slot array, and the private one casts each slot to its field, clears
 * the locator tags and calls invalidateAll. A listener given through setVariable or
 * setClickListener is stored, flagged with 0x1 and followed by a rebind request. executeBindings
 * later reads and clears the flags under the lock and sets the listener on the six clickable
 * views.
 */
package com.bratetra.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.commonlib.databinding.LayoutTitleSimpleBinding;
import com.bratetra.mine.BR;
import com.bratetra.mine.R;

/**
 * One listener is shared by the copy, withdraw, rule, contact and share views. The title include
 * is bound as its own LayoutTitleSimpleBinding.
 */
public class MineActivityEarnCashBindingImpl extends MineActivityEarnCashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is registered as an IncludedLayouts entry. The title include is found by its id
        // and bound by hand in the constructor.
        sIncludes = null;
        // Slots 1 to 6 are the views found by their binding_N tag; the ids below take the slots
        // after them.
        sViewsWithIds = new android.util.SparseIntArray();
        // title is an include, so its slot holds the include's root view rather than a widget of
        // this layout.
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.ll_parent1, 8);
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.iv_logo, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.vf_content, 12);
        sViewsWithIds.put(R.id.tv_invited_value, 13);
        sViewsWithIds.put(R.id.tv_invited, 14);
        sViewsWithIds.put(R.id.view1, 15);
        sViewsWithIds.put(R.id.tv_money, 16);
        sViewsWithIds.put(R.id.tv_usd, 17);
        sViewsWithIds.put(R.id.tv_email, 18);
        sViewsWithIds.put(R.id.tv_discount, 19);
        sViewsWithIds.put(R.id.tv_code, 20);
        sViewsWithIds.put(R.id.cl_reward_record, 21);
        sViewsWithIds.put(R.id.tv_list_title, 22);
        sViewsWithIds.put(R.id.rv_content, 23);
        sViewsWithIds.put(R.id.ll_bottom, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivityEarnCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root plus the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MineActivityEarnCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so a slot
        // change in the static map must be matched here. 0 means no observable fields are tracked.
        // If slot 7 is null, the title field stays null instead of throwing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (bindings[7]!= null) ? LayoutTitleSimpleBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ViewFlipper) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared like the others, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags only served to locate the views, and getTag returns null afterwards.
        this.btnCopy.setTag(null);
        this.btnReflect.setTag(null);
        this.ivRule.setTag(null);
        this.llContactNow.setTag(null);
        this.llShareNow.setTag(null);
        this.tvRule.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag, so the first executeBindings assigns the current
        // listener, null if none is set yet, to every clickable view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because executeBindings treats 0x2
                // the same as 0x1.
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
        // Any other variable id returns false, which tells the caller this layout does not declare
        // it. A value that is not a listener throws ClassCastException at the cast.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2. The listener is read only when bindings execute, so after
            // two calls before a rebind only the last listener is applied.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable clickListener property hear of the change before the rebind
        // runs.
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
            // Copying and clearing in one locked step means a setter that runs during the view
            // updates sets a fresh flag and schedules another pass, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for all six views. A null listener clears any click handlers set before.
        android.view.View.OnClickListener clickListener = mClickListener;

        // A listener change (0x1) or a full invalidation (0x2) sets the listener on every clickable
        // view; callers tell them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCopy.setOnClickListener(clickListener);
            this.btnReflect.setOnClickListener(clickListener);
            this.ivRule.setOnClickListener(clickListener);
            this.llContactNow.setOnClickListener(clickListener);
            this.llShareNow.setOnClickListener(clickListener);
            this.tvRule.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
