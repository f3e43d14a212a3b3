/*
 * Holds typed references to the chat layout's views and two bindable slots, an activity and a view
 * model. Its static factories inflate R.layout.activity_chat or attach to a view already inflated
 * from it. Every short factory fills in DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated variant taking an explicit component. Both setters are abstract, so how a new
 * activity or view model reaches the views is left to the implementing subclass; the getters only
 * return what was last stored.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.drabelix.ai.utilities.MessageEditText;
import com.drabelix.ai.view.chat.ChatActivity;
import com.drabelix.ai.view.chat.ChatViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     * Null until setActivity stores a value; getActivity returns it unchecked.
     */
    @Bindable
    protected ChatActivity mActivity;

    /**
     * Second bindable slot, independent of mActivity; either may be null at any time, so
     * expressions reading both must allow for that.
     */
    @Bindable
    protected ChatViewModel mViewModel;

    @NonNull
    public final ConstraintLayout clMessage;

    @NonNull
    public final MessageEditText etMessage;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivSend;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Takes eleven views already located by the subclass and stores them in final fields;
     * _localFieldCount is passed to ViewDataBinding as the number of watched observable fields.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clMessage, MessageEditText etMessage,
        AppCompatImageView ivAdd, AppCompatImageView ivClose, AppCompatImageView ivSend,
        LinearLayout llInput, ConstraintLayout main, ProgressBar pb, RecyclerView rvMessage,
        MaterialToolbar toolbar, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMessage = clMessage;
        this.etMessage = etMessage;
        this.ivAdd = ivAdd;
        this.ivClose = ivClose;
        this.ivSend = ivSend;
        this.llInput = llInput;
        this.main = main;
        this.pb = pb;
        this.rvMessage = rvMessage;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the subclass stores the activity and decides what rebinding follows.
     */
    public abstract void setActivity(@Nullable ChatActivity activity);

    @Nullable
    public ChatActivity getActivity() {
        return mActivity;
    }

    /**
     * Abstract like setActivity; the value read back through getViewModel is whatever the subclass
     * last wrote to mViewModel.
     */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent root, so the new view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_chat and returns the binding tied to its root view.
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_chat layout.
        return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
    }
}
