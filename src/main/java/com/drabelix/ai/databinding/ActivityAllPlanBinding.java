/*
 * Holds typed references to the views of the all-plan layout and a bindable activity slot. Its
 * static factories either inflate R.layout.activity_all_plan or attach to a view already inflated
 * from that layout. The short factory forms pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms, which take an explicit component and call into ViewDataBinding. Storing the
 * activity is abstract, so the subclass decides how a new activity reaches the views; getActivity
 * only returns the last stored value.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelix.ai.R;
import com.drabelix.ai.view.subscription.AllPlanActivity;

public abstract class ActivityAllPlanBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setActivity writes it, and getActivity hands it back unchecked, so
     * callers must allow for null.
     */
    @Bindable
    protected AllPlanActivity mActivity;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView ivContinue;

    @NonNull
    public final LinearLayout llDetails;

    @NonNull
    public final RecyclerView rvPlan;

    @NonNull
    public final AppCompatTextView tvTermsAndPrivacy;

    @NonNull
    public final AppCompatTextView txtPriceTagLine;

    /**
     * Receives views the subclass has already located and keeps them in final fields;
     * _localFieldCount goes to ViewDataBinding as the count of watched observable fields.
     */
    protected ActivityAllPlanBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnContinue, AppCompatImageView imgClose,
        AppCompatImageView ivContinue, LinearLayout llDetails, RecyclerView rvPlan,
        AppCompatTextView tvTermsAndPrivacy, AppCompatTextView txtPriceTagLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.imgClose = imgClose;
        this.ivContinue = ivContinue;
        this.llDetails = llDetails;
        this.rvPlan = rvPlan;
        this.tvTermsAndPrivacy = tvTermsAndPrivacy;
        this.txtPriceTagLine = txtPriceTagLine;
    }

    public abstract void setActivity(@Nullable AllPlanActivity activity);

    @Nullable
    public AllPlanActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Same as the four-argument variant but always uses the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout params from a
        // parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, adding it there only when attachToRoot is
        // true, and returns the binding for the new root view.
        return ViewDataBinding.<ActivityAllPlanBinding>inflateInternal(inflater, R.layout.activity_all_plan, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAllPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAllPlanBinding>inflateInternal(inflater, R.layout.activity_all_plan, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAllPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_all_plan layout, which
        // ViewDataBinding.bind resolves by the layout id.
        return (ActivityAllPlanBinding)bind(component, view, R.layout.activity_all_plan);
    }
}
