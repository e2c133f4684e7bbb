/*
 * Binds the flash sale list fragment layout, which has no variables or expressions. The
 * constructor maps five slots, passes the four child views to the superclass and marks the binding
 * dirty. A binding pass only resets the dirty flags under the object's lock, so it changes no
 * view.
 */
package com.bratetra.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.CountDownLayout;
import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.main.R;

public class MainFlashSaleListFragmentBindingImpl extends MainFlashSaleListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the LinearLayout root, found by tag. Slots 1 to 4 are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_status, 1);
    sViewsWithIds.put(R.id.cdl_view, 2);
    sViewsWithIds.put(R.id.ll_no_start, 3);
    sViewsWithIds.put(R.id.rv_content, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MainFlashSaleListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array length, slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MainFlashSaleListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CountDownLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LeoRecyclerView) bindings[4]
        , (TextView) bindings[1]
        );
    // The root is cast from slot 0, the only slot not listed in the id map. The cast fails if the
    // layout root is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and requests a pass, so hasPendingBindings reports true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // Every variableId, known or not, yields true, and no state changes.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flags to 0, since there is nothing to apply for any flag value.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll resets them to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
