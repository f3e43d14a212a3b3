/*
 * Abstract binding for the activity_history layout. It holds seven views, plus the bindable
 * HistoryActivity and HistoryViewModel that a subclass stores through the abstract setters. Every
 * inflate and bind overload resolves to R.layout.activity_history through ViewDataBinding, passing
 * DataBindingUtil's default component when the caller gives none.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.ai.R;
import com.drabelix.ai.view.history.HistoryActivity;
import com.drabelix.ai.view.history.HistoryViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView txtHeader;

  /**
   * Set only through setActivity. getActivity returns null until that call.
   */
  @Bindable
  protected HistoryActivity mActivity;

  /**
   * Set only through setViewModel. getViewModel returns null until that call.
   */
  @Bindable
  protected HistoryViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views are stored
   * exactly as passed, in this order.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMessage, AppCompatImageView ivBack, ConstraintLayout main, ProgressBar pb,
      RecyclerView rvHistory, MaterialToolbar toolbar, AppCompatTextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessage = clMessage;
    this.ivBack = ivBack;
    this.main = main;
    this.pb = pb;
    this.rvHistory = rvHistory;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  public abstract void setActivity(@Nullable HistoryActivity activity);

  public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

  @Nullable
  public HistoryActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public HistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the inflated root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout params are not resolved against a container.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_history layout.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
