/*
 * Abstract binding for the activity_free_trial layout. It holds five views and the bindable
 * FreeTrialActivity, which a subclass stores through setActivity. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_free_trial. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;
import com.drabelix.ai.view.landing.FreeTrialActivity;

public abstract class ActivityFreeTrialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnTryItFree;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final AppCompatTextView tvTermsAndPrivacy;

  @NonNull
  public final AppCompatTextView txtPriceTagLine;

  /**
   * Only the subclass setter writes this field, so getActivity returns null until setActivity has
   * run.
   */
  @Bindable
  protected FreeTrialActivity mActivity;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views are stored
   * exactly as the subclass passes them.
   */
  protected ActivityFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnTryItFree, AppCompatImageView imgClose, AppCompatImageView ivContinue,
      AppCompatTextView tvTermsAndPrivacy, AppCompatTextView txtPriceTagLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryItFree = btnTryItFree;
    this.imgClose = imgClose;
    this.ivContinue = ivContinue;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
    this.txtPriceTagLine = txtPriceTagLine;
  }

  public abstract void setActivity(@Nullable FreeTrialActivity activity);

  @Nullable
  public FreeTrialActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; see the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against a container, and
    // the view is not attached anywhere.
    return ViewDataBinding.<ActivityFreeTrialBinding>inflateInternal(inflater, R.layout.activity_free_trial, null, false, component);
  }

  public static ActivityFreeTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an inflated activity_free_trial layout.
    return (ActivityFreeTrialBinding)bind(component, view, R.layout.activity_free_trial);
  }
}
