package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;
import com.drabelix.ai.view.document.CameraActivity;

/**
 * View holder for R.layout.activity_camera, holding seven clickable images and a CameraX
 * PreviewView.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {

    @Bindable
    protected CameraActivity mActivity;

    @NonNull
    public final AppCompatImageView imGallery;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgCamera;

    @NonNull
    public final AppCompatImageView imgClock;

    @NonNull
    public final AppCompatImageView imgFlash;

    @NonNull
    public final AppCompatImageView imgMessages;

    @NonNull
    public final AppCompatImageView imgSettings;

    /**
     * No listener or binding touches the preview here, so any camera setup happens outside this
     * class.
     */
    @NonNull
    public final PreviewView preview;

    protected ActivityCameraBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView imGallery, AppCompatImageView imgBack,
        AppCompatImageView imgCamera, AppCompatImageView imgClock, AppCompatImageView imgFlash,
        AppCompatImageView imgMessages, AppCompatImageView imgSettings, PreviewView preview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imGallery = imGallery;
        this.imgBack = imgBack;
        this.imgCamera = imgCamera;
        this.imgClock = imgClock;
        this.imgFlash = imgFlash;
        this.imgMessages = imgMessages;
        this.imgSettings = imgSettings;
        this.preview = preview;
    }

    /**
     * Null is accepted. The implementation then ignores every click until a non-null activity is
     * set.
     */
    public abstract void setActivity(@Nullable CameraActivity activity);

    @Nullable
    public CameraActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout params for the inflated view even if attachToRoot
        // is false.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_camera layout, since the result is
        // cast to this type.
        return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
    }
}
