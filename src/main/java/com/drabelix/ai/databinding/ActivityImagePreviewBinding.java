/*
 * Abstract binding for the activity_image_preview layout. It holds the preview image view, the
 * binding of the included toolbar layout, and the bindable ImagePreviewActivity, which a subclass
 * stores through setActivity. The inflate and bind overloads resolve to
 * R.layout.activity_image_preview through ViewDataBinding, substituting DataBindingUtil's default
 * component when none is given.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;
import com.drabelix.ai.view.document.ImagePreviewActivity;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageview;

  /**
   * The included toolbar has its own binding object, so its views are reached through this field
   * rather than directly from this class.
   */
  @NonNull
  public final LayoutToolbarBinding incToolbar;

  /**
   * Set only through setActivity; getActivity returns null until then.
   */
  @Bindable
  protected ImagePreviewActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Both views are stored
   * as passed.
   */
  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageview, LayoutToolbarBinding incToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.incToolbar = incToolbar;
  }

  public abstract void setActivity(@Nullable ImagePreviewActivity activity);

  @Nullable
  public ImagePreviewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; attachToRoot decides whether the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_image_preview layout.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
