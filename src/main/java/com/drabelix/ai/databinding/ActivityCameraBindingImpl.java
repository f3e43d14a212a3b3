/*
 * Binds the camera screen's root layout, seven icon views and a preview view, then routes each
 * icon tap to a matching method on the current activity. Construction maps the views into a
 * nine-slot array, clears their tags and calls invalidateAll, which schedules a pass that attaches
 * all seven listeners. A dirty-flag word, read and written under a lock on this, drives that pass:
 * bit 0x2 means attach listeners, bit 0x1 marks an activity change. Since listeners read mActivity
 * only at tap time, swapping the activity takes effect without reattaching anything, and taps
 * before any activity is set are ignored.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;
import com.drabelix.ai.generated.callback.OnClickListener;

public class ActivityCameraBindingImpl extends ActivityCameraBinding implements com.drabelix.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the preview (slot 8) is looked up by id; the seven icons in slots 1 to 7 are not
        // listed and are the views given listeners.
        sViewsWithIds.put(R.id.preview, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 the root RelativeLayout, 1 to 7 the icons, 8 the preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: imGallery is slot 7, imgBack 1, imgSettings 2, so a
        // renumbered layout means updating each cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[8]
            );
        // Clears the tags on every mapped view except preview, then setRootTag records this
        // binding on the root.
        this.imGallery.setTag(null);
        this.imgBack.setTag(null);
        this.imgCamera.setTag(null);
        this.imgClock.setTag(null);
        this.imgFlash.setTag(null);
        this.imgMessages.setTag(null);
        this.imgSettings.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x2 and schedules the pass that attaches
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; safe for this class since executeBindings only tests
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 from setActivity.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.activity is refused with false, leaving the activity unchanged.
        if (com.drabelix.ai.BR.activity == variableId) {
            setActivity((com.drabelix.ai.view.document.CameraActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.drabelix.ai.view.document.CameraActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a flag set mid-pass survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drabelix.ai.view.document.CameraActivity activity = mActivity;
        // Attaches listeners only on a full invalidation: back 1, settings 2, clock 3, messages 4,
        // flash 5, capture 6, gallery 7; preview gets none.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imGallery.setOnClickListener(mCallback7);
            this.imgBack.setOnClickListener(mCallback1);
            this.imgCamera.setOnClickListener(mCallback6);
            this.imgClock.setOnClickListener(mCallback3);
            this.imgFlash.setOnClickListener(mCallback5);
            this.imgMessages.setOnClickListener(mCallback4);
            this.imgSettings.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping imgFlash fires mCallback5, sourceId 5, so case 5 calls onFlashPress on
        // the current activity, or does nothing when it is null.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onGalleryPress();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onFlashPress();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // A capture tap made before setActivity is dropped by the null guard rather
                    // than queued.
                    activity.onCameraCapturePress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClockPress();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onMessagePress();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // imgBack's tap calls the activity's onBackPress method through slot 1; it
                    // does not go through the system back key path.
                    activity.onBackPress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.drabelix.ai.view.document.CameraActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onSettingsPress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
