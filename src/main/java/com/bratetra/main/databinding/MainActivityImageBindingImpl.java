/*
 * Builds MainActivityImageBinding from a 4-slot view array. Slots 2 and 3 come from the ids in
 * sViewsWithIds, and slots 0 and 1, the root and the close icon, come from their binding tags. The
 * tags of those two views are cleared, and invalidateAll schedules the first pass. Bit 0x1 marks a
 * new listener and bit 0x2 a full invalidation, and executeBindings consumes both under the
 * object's lock.
 */
package com.bratetra.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.main.BR;
import com.bratetra.main.R;

/**
 * Sets the one listener on the close icon. A single dirty-flag long decides when it is reapplied.
 */
public class MainActivityImageBindingImpl extends MainActivityImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_content, 2);
    sViewsWithIds.put(R.id.tv_pager_indicator, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public MainActivityImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length, one more than the highest slot, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainActivityImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, ivClose, tvPagerIndicator, vpContent, so slot
    // 3 is passed before slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (ViewPager) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root and the tagged views have their lookup tags cleared, so app code can use setTag.
    this.ivClose.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 alone is enough to reapply the listener, so a dropped 0x1
        // loses nothing.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each
    // setClickListener or invalidateAll.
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
        // A non-null value of another type throws ClassCastException here.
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
      // OR keeps a pending 0x2.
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
    synchronized(this) {
      // Reading and zeroing in one locked step means a listener set during this pass leaves a bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // For example, setClickListener(l) right after construction leaves the flags at 0x3. 0x3 & 0x3
    // is non-zero, so ivClose gets l once.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivClose.setOnClickListener(clickListener);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
