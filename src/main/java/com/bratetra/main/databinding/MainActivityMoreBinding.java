/*
 * Exposes the views of main_activity_more and one bindable click listener. The inflate and bind
 * overloads route the layout id through ViewDataBinding, and the implementation in this document
 * builds each final field from its bindings array. It wraps the two included layouts' root views
 * with their own bind calls. The listener is the only state that changes: the implementation's
 * setClickListenr stores it, sets dirty bit 0x1 and requests a rebind. The next executeBindings
 * then puts that same listener on the four sort text views.
 */
package com.bratetra.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.core.widget.LeoRecyclerView;
import com.bratetra.core.widget.TitleLayout;
import com.bratetra.main.R;
import com.bratetra.main.databinding.MainAddBagAnimBinding;
import com.bratetra.main.databinding.MainNoDataSearchBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of main_activity_more. clAddBagAnim and clNoDataSearch are bindings of
 * included layouts, not plain views. The misspelled clickListenr is the variable's binding id.
 */
public abstract class MainActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablAppbar;

  /**
   * The implementation builds this by calling MainAddBagAnimBinding.bind on the included root, so
   * the views inside it are reached through this nested binding.
   */
  @NonNull
  public final MainAddBagAnimBinding clAddBagAnim;

  /**
   * Built the same way, with MainNoDataSearchBinding.bind on the included root taken from slot 10.
   */
  @NonNull
  public final MainNoDataSearchBinding clNoDataSearch;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LeoRecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvHighPrice;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLowPrice;

  @NonNull
  public final TextView tvNew;

  /**
   * Bindable, so a change notifies observers. The implementation gives this listener to
   * tvNew, tvHot, tvHighPrice and tvLowPrice.
   */
  @Bindable
  protected View.OnClickListener mClickListenr;

  /**
   * Views are passed in the field order declared above, not in bindings-array order.
   */
  protected MainActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAppbar, MainAddBagAnimBinding clAddBagAnim,
      MainNoDataSearchBinding clNoDataSearch, ImageView ivImage, LeoRecyclerView rvContent,
      SmartRefreshLayout srlRefresh, TitleLayout titleLayout, TextView tvHighPrice, TextView tvHot,
      TextView tvLowPrice, TextView tvNew) {
    // The implementation passes 0, since the listener is a plain variable and not an observed
    // field, so onFieldChange always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAppbar = ablAppbar;
    this.clAddBagAnim = clAddBagAnim;
    this.clNoDataSearch = clNoDataSearch;
    this.ivImage = ivImage;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.titleLayout = titleLayout;
    this.tvHighPrice = tvHighPrice;
    this.tvHot = tvHot;
    this.tvLowPrice = tvLowPrice;
    this.tvNew = tvNew;
  }

  /**
   * setVariable with BR.clickListenr also lands here, and any other variable id makes setVariable
   * return false.
   */
  public abstract void setClickListenr(@Nullable View.OnClickListener clickListenr);

  @Nullable
  public View.OnClickListener getClickListenr() {
    // Returns the stored value at once, even before the rebind that applies it to the text views
    // has run.
    return mClickListenr;
  }

  @NonNull
  public static MainActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a true attachToRoot with a non-null root adds the inflated tree to
    // that root.
    return ViewDataBinding.<MainActivityMoreBinding>inflateInternal(inflater, R.layout.main_activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters from the XML are not resolved until the
    // caller adds the view to a parent.
    return ViewDataBinding.<MainActivityMoreBinding>inflateInternal(inflater, R.layout.main_activity_more, null, false, component);
  }

  /**
   * The view must be the root of main_activity_more, because the cast assumes that layout.
   */
  public static MainActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id, and the result is narrowed to this
    // type.
    return (MainActivityMoreBinding)bind(component, view, R.layout.main_activity_more);
  }
}
