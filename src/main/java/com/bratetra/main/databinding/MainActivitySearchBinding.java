/*
 * Gives final, typed references to the four views of the search layout that have ids, and holds
 * one click listener. Static factories either inflate that layout or wrap a root that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.main_activity_search, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). MainActivitySearchBindingImpl supplies the constructor
 * arguments and implements the listener setter, which stores the value and schedules the rebind
 * that puts it on tvSearch.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.main.R;

/**
 * Typed access to the views of main_activity_search. The click listener is the only variable.
 */
public abstract class MainActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final TextView tvSearch;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * tvSearch.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, ImageView ivBack, LeoRecyclerView rvContent, TextView tvSearch) {
    // The base constructor must run first. The view fields are final, so each one is set exactly
    // once here and is never swapped for another view later.
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tvSearch = tvSearch;
  }

  /**
   * This is abstract because the implementation must also raise its dirty flag and request a
   * rebind. Writing mClickListener alone would leave tvSearch with its old listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last stored value, which is null until a listener is set. This can differ from
    // what tvSearch holds until the pending rebind runs.
    return mClickListener;
  }

  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySearchBinding>inflateInternal(inflater, R.layout.main_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached hierarchy with no layout params from
    // a container, so the caller must place getRoot() somewhere itself.
    return ViewDataBinding.<MainActivitySearchBinding>inflateInternal(inflater, R.layout.main_activity_search, null, false, component);
  }

  /**
   * The view must be the root of main_activity_search, because the cast assumes that layout.
   */
  public static MainActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivitySearchBinding)bind(component, view, R.layout.main_activity_search);
  }
}
