/*
 * Base binding type for the sample layout, whose every inflate and bind entry point ends in the
 * data binding library's inflateInternal or bind with this layout's id. The object returned is
 * whichever concrete binding the library associates with that layout, and the overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;

public abstract class SampleLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the sample
   * implementation passes 0.
   */
  protected SampleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view is created without a parent regardless of
    // attachToRoot.
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SampleLayoutBinding>inflateInternal(inflater, R.layout.sample_layout, null, false, component);
  }

  public static SampleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SampleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the sample layout; the layout id is passed so the
    // library can pick the matching binding class for it.
    return (SampleLayoutBinding)bind(component, view, R.layout.sample_layout);
  }
}
