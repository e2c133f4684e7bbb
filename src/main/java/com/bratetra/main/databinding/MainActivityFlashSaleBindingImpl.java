/*
 * mapBindings fills a 20-slot view array, and the constructor hands it to
 * MainActivityFlashSaleBinding as typed fields. Slot 0 is the root. Slots 1 to 4 are found by
 * their binding tags, which are then cleared. Slots 5 to 19 are found by id through sViewsWithIds.
 * setClickListener stores the listener and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and applies the stored listener when
 * either bit is set.
 */
package com.bratetra.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bratetra.main.BR;
import com.bratetra.main.R;

/**
 * Sets one listener on the back icon, the bag icon and the two session tabs. A single dirty-flag
 * long decides when it is reapplied.
 */
public class MainActivityFlashSaleBindingImpl extends MainActivityFlashSaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view id to array slot. Slots 1 to 4 are absent because those views are located by tag
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 5);
    sViewsWithIds.put(R.id.tv_bag_count, 6);
    sViewsWithIds.put(R.id.gl_left_line, 7);
    sViewsWithIds.put(R.id.gl_right_line, 8);
    sViewsWithIds.put(R.id.ll_tab, 9);
    sViewsWithIds.put(R.id.tv_left_time, 10);
    sViewsWithIds.put(R.id.tv_left_date, 11);
    sViewsWithIds.put(R.id.tv_left_status, 12);
    sViewsWithIds.put(R.id.view_left, 13);
    sViewsWithIds.put(R.id.tv_right_time, 14);
    sViewsWithIds.put(R.id.tv_right_date, 15);
    sViewsWithIds.put(R.id.tv_right_status, 16);
    sViewsWithIds.put(R.id.view_right, 17);
    sViewsWithIds.put(R.id.vp_content, 18);
    sViewsWithIds.put(R.id.iv_image_anim, 19);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public MainActivityFlashSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length, one more than the highest slot, 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private MainActivityFlashSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: nothing observable is watched, which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[14]
        , (View) bindings[13]
        , (View) bindings[17]
        , (ViewPager) bindings[18]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root and the tagged views have their lookup tags cleared, so app code can use setTag.
    this.clLeft.setTag(null);
    this.clRight.setTag(null);
    this.ivBack.setTag(null);
    this.ivBag.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings runs the listener step, even if setClickListener
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone passes the same 0x3
        // test, so nothing is lost.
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
        // A value of another type throws ClassCastException. null is accepted.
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
      // OR keeps any pending 0x2.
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
    // Reading and zeroing the flags in one locked step means a change made during this pass sets a
    // new bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;

    // For example, after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
    // listener is applied even when it is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.clLeft.setOnClickListener(clickListener);
        this.clRight.setOnClickListener(clickListener);
        this.ivBack.setOnClickListener(clickListener);
        this.ivBag.setOnClickListener(clickListener);
    }
  }
  /**
   * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
