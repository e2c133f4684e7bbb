/*
 * Declares the views of the settings screen and one bindable click listener, plus static ways to
 * inflate or bind the layout. The constructor receives nine views from a concrete subclass, which
 * decides which of them get the listener. In the subclass shown, the five row layouts and the
 * sign-out button receive it, while llUserInfo, tvCountry and tvCurrency are only exposed for
 * other code to fill. Inflate overloads end in ViewDataBinding.inflateInternal with
 * mine_activity_setting and bind ends in the superclass bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.mine.R;

/**
 * Binding for mine_activity_setting: the setting rows and sign-out button, which share one
 * bindable click listener.
 */
public abstract class MineActivitySettingBinding extends ViewDataBinding {
  public final Button btnSignOut;

  public final ConstraintLayout clAboutUs;

  public final ConstraintLayout clCountryRegion;

  public final ConstraintLayout clHowToOrder;

  public final ConstraintLayout clPrivacyCookiePolicy;

  public final ConstraintLayout clTermsConditions;

  public final LinearLayout llUserInfo;

  public final TextView tvCountry;

  public final TextView tvCurrency;

  /**
   * Backing field for the clickListener property. The subclass setter writes it and triggers a
   * rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow the field names in alphabetical order. The subclass's slot numbers do not,
   * so a caller passing views by position must match this order, not the slot order.
   */
  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignOut, ConstraintLayout clAboutUs, ConstraintLayout clCountryRegion,
      ConstraintLayout clHowToOrder, ConstraintLayout clPrivacyCookiePolicy,
      ConstraintLayout clTermsConditions, LinearLayout llUserInfo, TextView tvCountry,
      TextView tvCurrency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignOut = btnSignOut;
    this.clAboutUs = clAboutUs;
    this.clCountryRegion = clCountryRegion;
    this.clHowToOrder = clHowToOrder;
    this.clPrivacyCookiePolicy = clPrivacyCookiePolicy;
    this.clTermsConditions = clTermsConditions;
    this.llUserInfo = llUserInfo;
    this.tvCountry = tvCountry;
    this.tvCurrency = tvCurrency;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    // Null until a listener is set through setClickListener or setVariable.
    return mClickListener;
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind; views get the
   * listener only when bindings execute.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static MineActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  public static MineActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and no attach; the caller places getRoot() in the view tree.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  /**
   * The view must be the root of mine_activity_setting with its layout tag. Any other tag throws
   * IllegalArgumentException.
   */
  public static MineActivitySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(View view, Object component) {
    // The cast holds because the superclass selects the binding class by this layout id.
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}
