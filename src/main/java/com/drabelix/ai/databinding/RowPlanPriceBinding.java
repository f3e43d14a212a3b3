/*
 * Holds direct references to the views of a plan price row whose root is a RelativeLayout. The
 * inflate methods build the view tree and pass it to bind, which looks up each required child by
 * id and throws with the resource name of the first one that is absent. The root serves as both
 * rootView and llMainClick, so those two fields always refer to the same object.
 */
package com.drabelix.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelix.ai.R;
import com.google.android.material.textview.MaterialTextView;

public final class RowPlanPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout llMainClick;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialTextView txtDiscount;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final MaterialTextView txtPlanName;

  @NonNull
  public final MaterialTextView txtPrice;

  private RowPlanPriceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout llMainClick, @NonNull AppCompatRadioButton radioButton,
      @NonNull MaterialTextView txtDiscount, @NonNull AppCompatTextView txtDuration,
      @NonNull MaterialTextView txtPlanName, @NonNull MaterialTextView txtPrice) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llMainClick = llMainClick;
    this.radioButton = radioButton;
    this.txtDiscount = txtDiscount;
    this.txtDuration = txtDuration;
    this.txtPlanName = txtPlanName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlanPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the row is built standalone and is never attached anywhere by this
    // call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlanPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the row root
    // itself rather than the parent; if attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.row_plan_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlanPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found, which the exception message then names.
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // llMainClick is not looked up: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view exception.
      RelativeLayout llMainClick = (RelativeLayout) rootView;

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      MaterialTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      MaterialTextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      MaterialTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new RowPlanPriceBinding((RelativeLayout) rootView, llMain, llMainClick, radioButton,
          txtDiscount, txtDuration, txtPlanName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message carries the full resource name in the form
    // package:id/name, for example the txtPrice id when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
