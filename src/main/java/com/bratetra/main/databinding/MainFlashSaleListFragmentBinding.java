/*
 * Holds final references to the countdown view, the not-started placeholder, the goods list and
 * the status text of main_flash_sale_list_fragment, and offers static factories to inflate the
 * layout or bind an existing tree. Overloads without a component forward to deprecated twins using
 * DataBindingUtil's default component. Those twins give the layout id to ViewDataBinding, which
 * finds the views and passes them to the constructor. Showing or hiding the placeholder, list and
 * countdown is left to callers, since the binding itself sets no view state.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.CountDownLayout;
import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.main.R;

/**
 * Typed access to the views of main_flash_sale_list_fragment: the status and countdown row, the
 * empty placeholder and the goods list. The layout binds no variables.
 */
public abstract class MainFlashSaleListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CountDownLayout cdlView;

  @NonNull
  public final LinearLayout llNoStart;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected MainFlashSaleListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownLayout cdlView, LinearLayout llNoStart, LeoRecyclerView rvContent, TextView tvStatus) {
    // Runs before the field assignments, as Java requires. The four fields are then fixed for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.cdlView = cdlView;
    this.llNoStart = llNoStart;
    this.rvContent = rvContent;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static MainFlashSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component on every call rather than caching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFlashSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects main_flash_sale_list_fragment. The returned binding wraps the layout
    // root, not the parent passed as root.
    return ViewDataBinding.<MainFlashSaleListFragmentBinding>inflateInternal(inflater, R.layout.main_flash_sale_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFlashSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFlashSaleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is left unattached for the caller to add.
    return ViewDataBinding.<MainFlashSaleListFragmentBinding>inflateInternal(inflater, R.layout.main_flash_sale_list_fragment, null, false, component);
  }

  /**
   * The view must be the root of main_flash_sale_list_fragment, because the cast assumes that layout.
   */
  public static MainFlashSaleListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFlashSaleListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is typed as ViewDataBinding, so it is downcast here.
    return (MainFlashSaleListFragmentBinding)bind(component, view, R.layout.main_flash_sale_list_fragment);
  }
}
