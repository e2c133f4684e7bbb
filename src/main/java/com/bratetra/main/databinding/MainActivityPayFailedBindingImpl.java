/*
 * Builds the concrete binding for the pay-failed screen. mapBindings fills six slots: slot 0 is
 * the root, slot 1 is the pay button found by its binding tag, and slots 2 to 5 are found by id.
 * setVariable or setClickListener sets bit 0, and invalidateAll sets bit 1. executeBindings takes
 * and clears the flags under the lock and sets the listener on btnPayNow when either bit is
 * present.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.core.widget.CountDownLayout;
import com.bratetra.main.BR;
import com.bratetra.main.R;

/**
 * Sets the one listener on the pay button. A single dirty-flag long decides when it is reapplied.
 */
public class MainActivityPayFailedBindingImpl extends MainActivityPayFailedBinding {

  /**
   * Null because this layout includes nothing.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is not listed because btnPayNow is found by its binding tag.
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_error_message, 3);
    sViewsWithIds.put(R.id.cdl_view, 4);
    sViewsWithIds.put(R.id.rv_skus, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MainActivityPayFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length, one more than the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MainActivityPayFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (CountDownLayout) bindings[4]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root and the tagged views have their lookup tags cleared, so app code can use setTag.
    this.btnPayNow.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This leaves bit 1 set, so the first executeBindings puts the current listener on btnPayNow,
    // null included.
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
      // Any other id returns false, and a value that is not a View.OnClickListener throws
      // ClassCastException at the cast.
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
      // ORed in, so a pending invalidateAll bit remains.
      mDirtyFlags |= 0x1L;
    }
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
    // Snapshotting and clearing together means a listener set afterwards sets its bit again and
    // gets another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // 0x1 from the setter or 0x2 from invalidateAll makes this nonzero, and 0 skips the call.
    if ((dirtyFlags & 0x3L) != 0) {
        this.btnPayNow.setOnClickListener(clickListener);
    }
  }
  /**
   * Overwritten with 0x2 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
