package com.bratetra.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.main.BR;
import com.bratetra.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Dirty-flag binding: bit 0x1 marks a new clickListenr, bit 0x2 a full rebind, and
 * executeBindings consumes both.
 */
public class MainFragmentNewBindingImpl extends MainFragmentNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 3 to 8. Slot 0 is the LinearLayout root, and slots 1 and 2 are the two
    // title icons, found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title2, 3);
    sViewsWithIds.put(R.id.tv_bag_count, 4);
    sViewsWithIds.put(R.id.srl_refresh, 5);
    sViewsWithIds.put(R.id.nsv_parent, 6);
    sViewsWithIds.put(R.id.ll_parent, 7);
    sViewsWithIds.put(R.id.rv_style, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public MainFragmentNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length, one more than the highest slot, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MainFragmentNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[7]
        , (NestedScrollView) bindings[6]
        , (RecyclerView) bindings[8]
        , (SmartRefreshLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Only the two icons and the root carried lookup tags, so only they are cleared here. The
    // icons keep their ids, which ClickListener switches on.
    this.ivTitleBag.setTag(null);
    this.ivTitleSearch.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces any pending bits and forces every binding to run.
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
      // ORed in, so a pending full rebind (0x2) survives.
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
    synchronized(this) {
      // Snapshot and clear under the lock, so a concurrent setter's bits lead to a later pass
      // instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListenr = mClickListenr;

    // 0x3 covers a listener change or a full rebind. Both title icons receive the listener, which
    // may be null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivTitleBag.setOnClickListener(clickListenr);
        this.ivTitleSearch.setOnClickListener(clickListenr);
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll sets 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListenr
      flag 1 (0x2L): null
    flag mapping end*/
}
