/*
 * Binds a ChatEntity to a chat history row. The constructor maps the layout's views into a
 * five-slot array, hands the image, text container, card and answer view to the base class, keeps
 * the question view itself, and schedules a first bind through invalidateAll. setModel and
 * setVariable store the model, set a dirty bit and request a rebind. executeBindings later
 * snapshots and clears the dirty bits under the object lock, then writes the question and trimmed
 * answer into the two text views, so mDirtyFlags is the state shared between the setters and the
 * bind pass.
 */
package com.drabelix.ai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabelix.ai.R;

public class RowHistoryChatBindingImpl extends RowHistoryChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to the array slot mapBindings fills for it, and the
        // constructor casts slots 3 and 4 to the image view and the text container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.ll_text, 4);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvQuestion;

    public RowHistoryChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowHistoryChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.tvQuestion = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvQuestion.setTag(null);
        this.mcv.setTag(null);
        this.tvAns.setTag(null);
        setRootTag(root);
        // Raising the null flag makes the first executeBindings run before any model is set,
        // writing null text to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending model bit, but the 0x3 test in
            // executeBindings treats both bits alike, so the next pass still rebinds both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.drabelix.ai.BR.model == variableId) {
            setModel((com.drabelix.ai.db.entity.ChatEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is allowed: both text views then receive null text on the next pass.
     */
    public void setModel(@Nullable com.drabelix.ai.db.entity.ChatEntity Model) {
        this.mModel = Model;
        synchronized (this) {
            // ORing keeps a pending null bit from invalidateAll, for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drabelix.ai.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setModel during the pass sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drabelix.ai.db.entity.ChatEntity Model = mModel;
        java.lang.String answerTrim = null;
        java.lang.String modelQuestion = null;
        java.lang.String modelAnswer = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.question
                    modelQuestion = Model.getQuestion();
                    // read model.answer
                    modelAnswer = Model.getAnswer();
                }


                // Only the answer is trimmed, so "  Hi \n" shows as "Hi" while the question is
                // shown exactly as stored.
                if (modelAnswer != null) {
                    // read Model.answer.trim()
                    answerTrim = modelAnswer.trim();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, modelQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAns, answerTrim);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
