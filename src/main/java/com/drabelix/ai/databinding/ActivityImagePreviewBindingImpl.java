/*
 * Builds the image preview screen's binding from a root view whose tag has already been checked.
 * mapBindings fills three slots, as sViewsWithIds directs: slot 0 holds the root, slot 1 the
 * included toolbar and slot 2 the image view. The toolbar slot is passed to
 * LayoutToolbarBinding.bind, so a toolbar without ivBack, tvDone or tvTitle makes construction
 * throw. The dirty flags track the activity variable, but executeBindings writes to no view, so a
 * rebind only resets them.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;

/**
 * Binds activity_image_preview: the included toolbar gets its own binding; the activity variable
 * is kept for the screen's own clicks.
 */
public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incToolbar, 1);
        sViewsWithIds.put(R.id.imageview, 2);
    }

    public ActivityImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so the toolbar is reached as a plain view by its id rather than as an
        // included binding, and the slot count is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , LayoutToolbarBinding.bind((View) bindings[1])
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, and this call then attaches the binding to
        // the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; executeBindings clears it without touching
                // any view.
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
            setActivity((com.drabelix.ai.view.document.ImagePreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.drabelix.ai.view.document.ImagePreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0 makes hasPendingBindings return true until the next executeBindings resets
            // the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
