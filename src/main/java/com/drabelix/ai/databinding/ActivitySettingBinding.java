/*
 * Declares the setting screen's view references and its SettingActivity variable, and leaves
 * setActivity to ActivitySettingBindingImpl. The constructor receives each view already found by
 * the subclass, in a fixed parameter order that the subclass must follow slot by slot. inflate and
 * bind are the entry points. Both use the default binding component and return the concrete
 * subclass that DataBinderMapperImpl picks for R.layout.activity_setting.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;
import com.drabelix.ai.view.setting.SettingActivity;
import com.google.android.material.card.MaterialCardView;

/**
 * View holder for R.layout.activity_setting; every row's click goes to activity.onClick(view).
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * getActivity reads this field back and only the subclass's setActivity writes it; while it is
     * null the rows are left with no click listener.
     */
    @Bindable
    protected SettingActivity mActivity;

    /**
     * imgGoUnlimited, txtClaim and txtTryUnlimited are exposed for reading only, because the
     * binding attaches no listener to them.
     */
    @NonNull
    public final AppCompatImageView imgGoUnlimited;

    @NonNull
    public final LinearLayout llContactUs;

    @NonNull
    public final LinearLayout llGiftWeekOfUnlimited;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llRestorePurchase;

    @NonNull
    public final LinearLayout llShareVideoAI;

    @NonNull
    public final LinearLayout llTermsOfUse;

    @NonNull
    public final MaterialCardView mcvFreePremium;

    @NonNull
    public final AppCompatTextView txtClaim;

    @NonNull
    public final AppCompatTextView txtTryUnlimited;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView imgGoUnlimited, LinearLayout llContactUs, LinearLayout llGiftWeekOfUnlimited,
        LinearLayout llPrivacyPolicy, LinearLayout llRestorePurchase, LinearLayout llShareVideoAI,
        LinearLayout llTermsOfUse, MaterialCardView mcvFreePremium, AppCompatTextView txtClaim,
        AppCompatTextView txtTryUnlimited) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGoUnlimited = imgGoUnlimited;
        this.llContactUs = llContactUs;
        this.llGiftWeekOfUnlimited = llGiftWeekOfUnlimited;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRestorePurchase = llRestorePurchase;
        this.llShareVideoAI = llShareVideoAI;
        this.llTermsOfUse = llTermsOfUse;
        this.mcvFreePremium = mcvFreePremium;
        this.txtClaim = txtClaim;
        this.txtTryUnlimited = txtTryUnlimited;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflating and binding happen in one step, and the object returned is the Impl subclass,
        // since this class is abstract.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // A view bound here must have a root tagged "layout/activity_setting_0"; otherwise
        // DataBinderMapperImpl throws, so a view inflated without data binding fails.
        return (ActivitySettingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
