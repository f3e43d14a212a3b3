/*
 * Connects the free trial screen's close image, restore text and try-it-free button to a
 * FreeTrialActivity. Three fixed click callbacks with source ids 1 to 3 all route into
 * _internalCallbackOnClick. That method reads mActivity at click time, so executeBindings attaches
 * the callbacks only on a full refresh. No observable field is tracked, so rebinds come only from
 * invalidateAll and setActivity.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;

public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding implements com.drabelix.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 belong to tagged views and these ids take slots 4 to 6, giving the 7 slots
        // that mapBindings is asked for.
        sViewsWithIds.put(R.id.txtPriceTagLine, 4);
        sViewsWithIds.put(R.id.ivContinue, 5);
        sViewsWithIds.put(R.id.tv_terms_and_privacy, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // OnClick listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;

    public ActivityFreeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFreeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnTryItFree.setTag(null);
        this.imgClose.setTag(null);
        // The root layout and the restore text are not exposed by the base class, so this class
        // keeps them itself.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.drabelix.ai.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is close (imgClose), 2 is restore (mboundView2), 3 is try it free
        // (btnTryItFree).
        mCallback17 = new com.drabelix.ai.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.drabelix.ai.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.drabelix.ai.BR.activity == variableId) {
            setActivity((com.drabelix.ai.view.landing.FreeTrialActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.drabelix.ai.view.landing.FreeTrialActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests 0x1. A new activity still takes effect, because
            // the click callbacks read mActivity only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so bits set during binding trigger a
            // later pass.
            mDirtyFlags = 0;
        }
        com.drabelix.ai.view.landing.FreeTrialActivity activity = mActivity;

        // Listeners are attached only on a full refresh, since they never depend on which activity
        // is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnTryItFree.setOnClickListener(mCallback17);
            this.imgClose.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.drabelix.ai.view.landing.FreeTrialActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Each case forwards to the matching FreeTrialActivity handler. A click is ignored while
        // mActivity is null.
        switch(sourceId) {
            case 2: {
                // activity
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onRestorePress();
                }
                break;
            }
            case 3: {
                // activity
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onTryItFreePress();
                }
                break;
            }
            case 1: {
                // activity
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onClosePress();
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
