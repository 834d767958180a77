/*
 * Binds the dialog_input_logistics_number layout, exposing an editable number field, a name text,
 * a content container, cancel and save actions, a close image and a title. inflate produces the
 * tree and defers to bind. bind looks up seven children in a fixed order and constructs the
 * binding only when every one is found. An absent ID ends the lookups early and leads to a
 * NullPointerException naming that ID.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogInputLogisticsNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * etExpressNumber is an AppCompatEditText, while txtExpressName is a plain AppCompatTextView.
   * Only the number field here is an edit text.
   */
  @NonNull
  public final AppCompatEditText etExpressNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * llContent is a ShapeLinearLayout, while the save and cancel views are ShapeTextView.
   */
  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final ShapeTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtExpressName;

  @NonNull
  public final ShapeTextView txtSave;

  @NonNull
  public final AppCompatTextView txtTitle;

  public DialogInputLogisticsNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etExpressNumber, @NonNull AppCompatImageView ivClose,
      @NonNull ShapeLinearLayout llContent, @NonNull ShapeTextView txtCancel,
      @NonNull AppCompatTextView txtExpressName, @NonNull ShapeTextView txtSave,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.etExpressNumber = etExpressNumber;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.txtCancel = txtCancel;
    this.txtExpressName = txtExpressName;
    this.txtSave = txtSave;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputLogisticsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's top view. If attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_input_logistics_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputLogisticsNumberBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The lookup order et_express_number, iv_close, ll_content, txt_cancel, txt_express_name,
    // txt_save, txt_title fixes which ID is reported when more than one is absent. If ll_content
    // and txt_save are both absent, the message names ll_content.
    missingId: {
      id = R.id.et_express_number;
      // A view under et_express_number that is not an AppCompatEditText fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      AppCompatEditText etExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (etExpressNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ShapeLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      ShapeTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_express_name;
      AppCompatTextView txtExpressName = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressName == null) {
        break missingId;
      }

      id = R.id.txt_save;
      ShapeTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. txtCancel and txtSave are both
      // ShapeTextView, so swapping them would still compile.
      return new DialogInputLogisticsNumberBinding((ConstraintLayout) rootView, etExpressNumber,
          ivClose, llContent, txtCancel, txtExpressName, txtSave, txtTitle);
    }
    // id is the last ID tried, which after a break is the one that was not found. getResourceName
    // renders it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
