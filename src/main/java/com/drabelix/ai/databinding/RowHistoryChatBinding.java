/*
 * Declares a history row's views and its ChatEntity model, and leaves setModel to a subclass.
 * inflate and bind both use the default component and go through DataBinderMapperImpl. There, bind
 * requires the root to be tagged "layout/row_history_chat_0" and throws for any other tag.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.R;
import com.drabelix.ai.db.entity.ChatEntity;
import com.google.android.material.card.MaterialCardView;

/**
 * View holder for R.layout.row_history_chat: one chat's question and answer, or its photo.
 */
public abstract class RowHistoryChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final MaterialCardView mcv;

  @NonNull
  public final AppCompatTextView tvAns;

  /**
   * getModel returns this field, and it stays null until setModel runs, since nothing here assigns
   * it.
   */
  @Bindable
  protected ChatEntity mModel;

  protected RowHistoryChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivImage, LinearLayoutCompat llText, MaterialCardView mcv,
      AppCompatTextView tvAns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llText = llText;
    this.mcv = mcv;
    this.tvAns = tvAns;
  }

  public abstract void setModel(@Nullable ChatEntity model);

  @Nullable
  public ChatEntity getModel() {
    return mModel;
  }

  @NonNull
  public static RowHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the concrete subclass for R.layout.row_history_chat, because this
    // class is abstract.
    return ViewDataBinding.<RowHistoryChatBinding>inflateInternal(inflater, R.layout.row_history_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowHistoryChatBinding bind(@NonNull View view) {
    // The cast holds because the mapper builds only a RowHistoryChatBindingImpl for this layout
    // id.
    return (RowHistoryChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.row_history_chat);
  }
}
