/*
 * Keeps the settings layout's six clickable views in step with a single listener field. The
 * constructor fills a ten-slot array, with tagged views in slots 1 to 6 and id views in slots 7 to
 * 9, passes them to the superclass in its parameter order, clears the lookup tags and calls
 * invalidateAll. Setting the listener through setClickListener or setVariable raises bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when 0x1 or
 * 0x2 is set, assigns the current listener to all six views.
 */
package com.bratetra.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetra.mine.BR;
import com.bratetra.mine.R;

/**
 * One listener is shared by the five rows and the sign-out button.
 */
public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are the views found by their binding_N tag; the ids below take the slots
        // after them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_info, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.tv_currency, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow tag order, not parameter order: sign-out is slot 6, clAboutUs slot 5 and
        // the other four rows slots 1 to 4. For example, clAboutUs comes from bindings[5] although
        // it is the second argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the six views found by tag are cleared; the three id views carried no
        // lookup tag.
        this.btnSignOut.setTag(null);
        this.clAboutUs.setTag(null);
        this.clCountryRegion.setTag(null);
        this.clHowToOrder.setTag(null);
        this.clPrivacyCookiePolicy.setTag(null);
        this.clTermsConditions.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings writes the listener, still null, to all six
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes executeBindings rebind
                // everything.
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
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids report false and leave the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so a bit set from another thread is
            // either read in the current pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Only schedules the work; the views receive the listener when executeBindings runs.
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
            dirtyFlags = mDirtyFlags;
            // Clearing before the view work means a setter called during this pass raises 0x1
            // again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Example: after setClickListener(l) with no earlier pass pending, dirtyFlags is 0x1 and
        // 0x1 & 0x3 is nonzero, so all six views get l. With dirtyFlags 0, nothing is reassigned.
        android.view.View.OnClickListener clickListener = mClickListener;

        // A listener change (0x1) or a full invalidation (0x2) sets the listener on every clickable
        // view; callers tell them apart by id.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSignOut.setOnClickListener(clickListener);
            this.clAboutUs.setOnClickListener(clickListener);
            this.clCountryRegion.setOnClickListener(clickListener);
            this.clHowToOrder.setOnClickListener(clickListener);
            this.clPrivacyCookiePolicy.setOnClickListener(clickListener);
            this.clTermsConditions.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
