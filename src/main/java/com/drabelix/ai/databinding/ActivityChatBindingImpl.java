/*
 * Keeps the chat screen's views in step with a ChatActivity and a ChatViewModel. The view model's
 * userInput LiveData fills the message field, and an inverse text listener writes the user's edits
 * back into it. The setters, and changes to the LiveData, set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and re-applies only the views they cover. Close
 * and add clicks go through fixed callbacks to _internalCallbackOnClick, while send and title
 * clicks reach the activity's onClick through a reused OnClickListenerImpl.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.drabelix.ai.R;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.drabelix.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to a slot in the bindings array. Tagged views take slots 0 to 5 and
        // these id-only views take slots 6 to 10, which is why mapBindings is asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cl_message, 7);
        sViewsWithIds.put(R.id.pb, 8);
        sViewsWithIds.put(R.id.rv_message, 9);
        sViewsWithIds.put(R.id.ll_input, 10);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mActivityOnClickAndroidViewViewOnClickListener;
    // OnClick listeners
    private final android.view.View.OnClickListener mCallback14;
    /**
     * The second constructor argument of each callback is the source id that
     * _internalCallbackOnClick switches on: 1 for ivClose and 2 for ivAdd.
     */
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private InverseBindingListener etMessageandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the message text changes. It copies the current text into viewModel.userInput
        // only when both the view model and its LiveData are non-null; otherwise the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.userInput.getValue()
            String etMessageandroidTextAttrChangeddroidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            // viewModel.userInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drabelix.ai.view.chat.ChatViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserInput = viewModel.get_userInput();

                if (viewModelUserInput != null) {
                    // read viewModel.userInput.setValue(((java.lang.String) (etMessageandroidTextAttrChangeddro...
                    viewModelUserInput.setValue(((java.lang.String) (etMessageandroidTextAttrChangeddroidTextString)));
                }
            }
        }
    };

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of slots: 0 to 5 for views carrying binding tags and 6 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The one observed field is the userInput LiveData,
        // registered as local id 0 in executeBindings. The array slots are cast in the order the
        // base constructor declares its views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.drabelix.ai.utilities.MessageEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The layout's binding tags have already been read by mapBindings, so they are cleared
        // here. setRootTag then links the root view to this binding.
        this.etMessage.setTag(null);
        this.ivAdd.setTag(null);
        this.ivClose.setTag(null);
        this.ivSend.setTag(null);
        this.main.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.drabelix.ai.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.drabelix.ai.generated.callback.OnClickListener(this, 1);
        // Called last, after the callbacks exist, so that the first executeBindings pass can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is part of both masks used in executeBindings
                // (0x8 & 0xa and 0x8 & 0xd are both non-zero), so this single bit still re-runs
                // every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than activity and viewModel. A variable of the wrong
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.drabelix.ai.BR.activity == variableId) {
            setActivity((com.drabelix.ai.view.chat.ChatActivity) variable);
        }
        else if (com.drabelix.ai.BR.viewModel == variableId) {
            setViewModel((com.drabelix.ai.view.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 only falls inside mask 0xa, so a new activity rewires ivSend and tvTitle but leaves
     * the message text alone (0x2 & 0xd = 0).
     */
    public void setActivity(@Nullable com.drabelix.ai.view.chat.ChatActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.activity);
        super.requestRebind();
    }
    /**
     * Flag 0x4 falls inside mask 0xd. A new view model therefore makes executeBindings read
     * get_userInput again, move the LiveData observation to the new instance, and re-apply the
     * text.
     */
    public void setViewModel(@Nullable com.drabelix.ai.view.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateLiveDataRegistration(0, ...).
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserInput, int fieldId) {
        // Only a BR._all notification sets flag 0x1; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == com.drabelix.ai.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during binding
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserInputGetValue = null;
        com.drabelix.ai.view.chat.ChatActivity activity = mActivity;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserInput = null;
        com.drabelix.ai.view.chat.ChatViewModel viewModel = mViewModel;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // 0xa combines the activity flag (0x2) with the full-refresh flag (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (activity != null) {
                    // read (activity::onClick)::setValue
                    activityOnClickAndroidViewViewOnClickListener = (mActivityOnClickAndroidViewViewOnClickListener == null) ? (mActivityOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityOnClickAndroidViewViewOnClickListener;
                    activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // 0xd combines userInput (0x1), viewModel (0x4) and the full refresh (0x8). For example, a
        // LiveData change sets 0x1, and 0x1 & 0xd is non-zero, so the text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.userInput
                    viewModelUserInput = viewModel.get_userInput();
                }
            // This runs even when the LiveData is null, so local id 0 stops observing any previous
            // view model's LiveData.
            updateLiveDataRegistration(0, viewModelUserInput);


                if (viewModelUserInput != null) {
                    // read viewModel.userInput.getValue()
                    viewModelUserInputGetValue = viewModelUserInput.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, viewModelUserInputGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only on a full refresh. This is enough because the inverse
            // listener reads mViewModel each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
            // These callbacks read mActivity at click time, so they are attached once, unlike the
            // send and title listeners, which capture the activity.
            this.ivAdd.setOnClickListener(mCallback14);
            this.ivClose.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivSend.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvTitle.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.drabelix.ai.view.chat.ChatActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Source 2 (ivAdd) opens the attachment dialog and source 1 (ivClose) forwards a back
        // press. When the activity is null, the click does nothing.
        switch(sourceId) {
            case 2: {
                // activity
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.showAttachmentDialog();
                }
                break;
            }
            case 1: {
                // activity
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.getOnBackPressedDispatcher().onBackPressed()
                    OnBackPressedDispatcher activityOnBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (activityOnBackPressedDispatcher != null) {
                        activityOnBackPressedDispatcher.onBackPressed();
                    }
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.drabelix.ai.view.chat.ChatActivity value;
        public OnClickListenerImpl setValue(com.drabelix.ai.view.chat.ChatActivity value) {
            this.value = value;
            // Returning null lets executeBindings clear the listeners when there is no activity to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this instance is only attached after setValue
            // returned it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInput
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
