/*
 * Wraps a typing row's FrameLayout root and exposes no child views. inflate builds the binding
 * straight from the root, with no lookup and no bind method.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabelix.ai.R;

public final class RMsgTypingLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RMsgTypingLeftBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RMsgTypingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_msg_typing_left, parent, false);
    // This throws if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return new RMsgTypingLeftBinding((FrameLayout) root);
  }
}
