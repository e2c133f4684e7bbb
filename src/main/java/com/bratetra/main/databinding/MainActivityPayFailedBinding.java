/*
 * Gives typed handles to the five views of main_activity_pay_failed plus one bindable click
 * listener. Callers get an instance from inflate, which builds the view tree, or from bind on an
 * existing root, and the overloads without a component pass the default binding component. After
 * setClickListener the implementation stores the listener and schedules a rebind that puts it on
 * btnPayNow, while getClickListener reads the stored field back.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.core.widget.CountDownLayout;
import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_pay_failed. The click listener is the only variable.
 */
public abstract class MainActivityPayFailedBinding extends ViewDataBinding {
  /**
   * Receives mClickListener whenever a rebind finds the listener bit or the full-rebind bit set,
   * and no other view in this layout gets it.
   */
  @NonNull
  public final Button btnPayNow;

  /**
   * Neither this class nor its implementation sets anything on this view, so callers drive it
   * directly.
   */
  @NonNull
  public final CountDownLayout cdlView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * btnPayNow.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivityPayFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayNow, CountDownLayout cdlView, ImageView ivBack, RecyclerView rvSkus,
      TextView tvErrorMessage) {
    // The implementation passes 0 as the local field count, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.cdlView = cdlView;
    this.ivBack = ivBack;
    this.rvSkus = rvSkus;
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * The listener reaches the button on the next scheduled rebind, not at once, and
   * executePendingBindings applies it immediately.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // This is null until a listener is set, and it already holds a new value before the rebind has
    // put that value on the button.
    return mClickListener;
  }

  @NonNull
  public static MainActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityPayFailedBinding>inflateInternal(inflater, R.layout.main_activity_pay_failed, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityPayFailedBinding>inflateInternal(inflater, R.layout.main_activity_pay_failed, null, false, component);
  }

  /**
   * The view must be the root of main_activity_pay_failed, because the cast assumes that layout.
   */
  public static MainActivityPayFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPayFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityPayFailedBinding)bind(component, view, R.layout.main_activity_pay_failed);
  }
}
