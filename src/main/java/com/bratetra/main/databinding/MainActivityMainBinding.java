/*
 * Typed handles to the drawer, its start panel, the fragment container and the bottom navigation
 * of main_activity_main. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, and the concrete subclass in this document fills the four final fields from its
 * bindings array once, in its constructor. The layout binds nothing, so after construction these
 * references never change.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratetra.main.R;
import com.bratetra.main.widget.DrawerLayoutStart;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Typed access to the views of main_activity_main: the drawer, its start panel, the fragment
 * host and the bottom menu. The layout has no variables.
 */
public abstract class MainActivityMainBinding extends ViewDataBinding {
  /**
   * The implementation takes this from slot 0 of the bindings array, so it is the layout's root
   * view, and clears its tag.
   */
  @NonNull
  public final DrawerLayout dlView;

  @NonNull
  public final DrawerLayoutStart dlsStart;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final BottomNavigationView rvMenu;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout dlView, DrawerLayoutStart dlsStart, FrameLayout flParent,
      BottomNavigationView rvMenu) {
    // The implementation passes 0 here, since this layout has nothing observable to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dlView = dlView;
    this.dlsStart = dlsStart;
    this.flParent = flParent;
    this.rvMenu = rvMenu;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a true attachToRoot with a non-null root adds the inflated tree to
    // that root.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters from the XML are not resolved until the
    // caller adds the view to a parent.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  /**
   * The view must be the root of main_activity_main, because the cast assumes that layout.
   */
  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id, and the result is narrowed to this
    // type.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
