/*
 * Connects the history screen's back arrow to a HistoryActivity. A single click callback with
 * source id 1 asks the activity's OnBackPressedDispatcher to handle a back press. executeBindings
 * attaches that callback only on a full refresh, because the callback reads mActivity at click
 * time. setViewModel stores the view model without changing any view.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding implements com.drabelix.ai.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root and ivBack are tagged views in slots 0 and 1, and these ids take slots 2 to 6,
        // which gives 7 slots.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.cl_message, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.rv_history, 6);
    }
    // OnClick listeners
    private final android.view.View.OnClickListener mCallback26;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: no LiveData or observable is registered, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivBack.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.drabelix.ai.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback26 exists, so the first binding pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag, the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
            setActivity((com.drabelix.ai.view.history.HistoryActivity) variable);
        }
        else if (com.drabelix.ai.BR.viewModel == variableId) {
            setViewModel((com.drabelix.ai.view.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.drabelix.ai.view.history.HistoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets 0x1, which executeBindings does not test. The rebind changes no view, and the
            // back callback finds the new activity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.activity);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.drabelix.ai.view.history.HistoryViewModel ViewModel) {
        // This only stores the reference: no dirty flag is set, no rebind is requested, and no
        // view reads it in this class.
        this.mViewModel = ViewModel;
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
            // Flags are read and cleared together under the lock, so changes made during binding
            // are not lost.
            mDirtyFlags = 0;
        }
        com.drabelix.ai.view.history.HistoryActivity activity = mActivity;

        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        com.drabelix.ai.view.history.HistoryActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Source 1 is ivBack. The click is dropped when there is no activity or the dispatcher is
        // null.
        switch(sourceId) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
