/*
 * Wraps a FrameLayout root holding one StreamTypewriterTextView with id message. inflate always
 * inflates detached and adds the view to the parent itself when asked. It then hands the root to
 * bind, which throws a NullPointerException naming the id if the child is missing.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.ai.R;
import com.drabelix.ai.utilities.StreamTypewriterTextView;

public final class RMsgTextLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StreamTypewriterTextView message;

  private RMsgTextLeftBinding(@NonNull FrameLayout rootView, @NonNull StreamTypewriterTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RMsgTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_msg_text_left, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RMsgTextLeftBinding bind(@NonNull View rootView) {
    int id = R.id.message;
    StreamTypewriterTextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast.
    return new RMsgTextLeftBinding((FrameLayout) rootView, message);
  }
}
