/*
 * Builds the concrete binding for the more screen. The public constructor has mapBindings walk the
 * inflated tree into a 12-slot array. The private constructor casts each slot into the parent's
 * fields and binds both includes through their own binding classes. setVariable and
 * setClickListenr set bit 0 and invalidateAll sets bit 1, and each of them requests a rebind.
 * executeBindings then reads and clears the flags under the object's lock and applies the listener
 * when either bit was set.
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

import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.core.widget.TitleLayout;
import com.bratetra.main.BR;
import com.bratetra.main.R;
import com.bratetra.main.databinding.MainAddBagAnimBinding;
import com.bratetra.main.databinding.MainNoDataSearchBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * One listener is shared by the four sort text views. A single dirty-flag long decides when it is
 * reapplied.
 */
public class MainActivityMoreBindingImpl extends MainActivityMoreBinding {

  /**
   * Null because the two includes are found by id in sViewsWithIds and bound afterwards, not
   * through an include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, and slots 1 to 4 are left out because the four text views are found by
    // their binding tags, not by id.
    sViewsWithIds.put(R.id.title_layout, 5);
    sViewsWithIds.put(R.id.srl_refresh, 6);
    sViewsWithIds.put(R.id.abl_appbar, 7);
    sViewsWithIds.put(R.id.iv_image, 8);
    sViewsWithIds.put(R.id.rv_content, 9);
    sViewsWithIds.put(R.id.cl_no_data_search, 10);
    sViewsWithIds.put(R.id.cl_add_bag_anim, 11);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public MainActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length, one more than the highest slot, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MainActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[7]
        , (bindings[11] != null) ? MainAddBagAnimBinding.bind((View) bindings[11]) : null
        , (bindings[10] != null) ? MainNoDataSearchBinding.bind((View) bindings[10]) : null
        , (ImageView) bindings[8]
        , (LeoRecyclerView) bindings[9]
        , (SmartRefreshLayout) bindings[6]
        , (TitleLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root and the tagged views have their lookup tags cleared, so app code can use setTag.
    this.mboundView0.setTag(null);
    this.tvHighPrice.setTag(null);
    this.tvHot.setTag(null);
    this.tvLowPrice.setTag(null);
    this.tvNew.setTag(null);
    setRootTag(root);
    // Runs after the fields are set, so the first pass applies the listener to all four views,
    // even while it is still null.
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
      // Any other id returns false, and a value that is not a View.OnClickListener makes the cast
      // throw ClassCastException.
      if (BR.clickListenr == variableId) {
        setClickListenr((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListenr(@Nullable View.OnClickListener ClickListenr) {
    this.mClickListenr = ClickListenr;
    synchronized(this) {
      // ORed in, so a pending invalidateAll bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListenr);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen in one locked block, so a setter that runs later sets its bit
    // again and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListenr = mClickListenr;

    // A setter leaves 0x1 and invalidateAll leaves 0x2, and either one ANDed with 0x3 is nonzero,
    // so a flag value of 0 skips all four calls.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tvHighPrice.setOnClickListener(clickListenr);
        this.tvHot.setOnClickListener(clickListenr);
        this.tvLowPrice.setOnClickListener(clickListenr);
        this.tvNew.setOnClickListener(clickListenr);
    }
  }
  /**
   * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListenr
      flag 1 (0x2L): null
    flag mapping end*/
}
