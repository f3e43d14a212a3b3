/*
 * Wires the setting screen to a SettingActivity by giving the premium card and six rows one shared
 * click listener. Construction maps the root into eleven slots, passes the views up in
 * ActivitySettingBinding's parameter order, clears their layout tags and schedules a first rebind.
 * setActivity sets a dirty flag and asks for a rebind. executeBindings then reads the flags and,
 * when either is set, attaches the listener or removes it. The listener object is made once and
 * reused, and only its target changes between rebinds.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the tagged clickable views; the three views read by id follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTryUnlimited, 8);
        sViewsWithIds.put(R.id.txtClaim, 9);
        sViewsWithIds.put(R.id.imgGoUnlimited, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the ScrollView root in slot 0 plus the ten views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the super constructor's parameters. For example, slot 1
        // becomes mcvFreePremium, slot 2 llShareVideoAI and slot 10 imgGoUnlimited; swapping two
        // slots would give a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.llContactUs.setTag(null);
        this.llGiftWeekOfUnlimited.setTag(null);
        this.llPrivacyPolicy.setTag(null);
        this.llRestorePurchase.setTag(null);
        this.llShareVideoAI.setTag(null);
        this.llTermsOfUse.setTag(null);
        this.mcvFreePremium.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 1, so the first executeBindings sets the listeners even before
        // setActivity is called; with no activity yet they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setActivity((com.drabelix.ai.view.setting.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            // The result is false for any id this layout does not declare; only BR.activity, which
            // is 1, is accepted.
            return variableSet;
    }

    public void setActivity(@Nullable com.drabelix.ai.view.setting.SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0 (0x1) is one of the two bits that executeBindings tests with its 0x3 mask.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, and the rest of the method works from
            // the copy. A setActivity call made after this point sets its flag again for the next
            // rebind instead of being wiped here.
            mDirtyFlags = 0;
        }
        com.drabelix.ai.view.setting.SettingActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both bits, so a change from setActivity (0x1) or from invalidateAll
        // (0x2) rewires all seven listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read (activity::onClick)
                    activityOnClickAndroidViewViewOnClickListener = (mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener;
                    activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
            // With a null activity the local listener stays null, so each of these calls removes
            // any listener set earlier.
            this.llContactUs.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.llGiftWeekOfUnlimited.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.llPrivacyPolicy.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.llRestorePurchase.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.llShareVideoAI.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.llTermsOfUse.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mcvFreePremium.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.drabelix.ai.view.setting.SettingActivity value;
        public OnClickListenerImpl setValue(com.drabelix.ai.view.setting.SettingActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which then clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the activity's single onClick can tell the seven
            // views apart by that argument.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
