/*
 * Holds final references to the title bar, tab strip and pager of main_fragment_category, and
 * static factories to inflate the layout or bind an existing tree. Overloads without a component
 * forward to deprecated twins using DataBindingUtil's default component. The twins give the layout
 * id to ViewDataBinding, which finds the three views and hands them to the constructor. Linking
 * the tabs to the pager is not done here, because the binding sets no view state.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bratetra.main.R;

/**
 * Typed access to the views of main_fragment_category: the search bar, the category tabs and the
 * pager of category pages. The layout binds no variables.
 */
public abstract class MainFragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ViewPager vpContent;

  /**
   * _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected MainFragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, TabLayout tlTab, ViewPager vpContent) {
    // Superclass setup runs first. llTitle, tlTab and vpContent are then set once and stay fixed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.tlTab = tlTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static MainFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The binding wraps the layout's
    // own root either way.
    return ViewDataBinding.<MainFragmentCategoryBinding>inflateInternal(inflater, R.layout.main_fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<MainFragmentCategoryBinding>inflateInternal(inflater, R.layout.main_fragment_category, null, false, component);
  }

  /**
   * The view must be the root of main_fragment_category, because the cast assumes that layout.
   */
  public static MainFragmentCategoryBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds at the moment of the call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragmentCategoryBinding)bind(component, view, R.layout.main_fragment_category);
  }
}
