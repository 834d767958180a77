/*
 * Holds direct references to the views of the dialog_user_agree layout: agree and disagree
 * buttons, a content text and a title, with no close icon. inflate builds the tree and passes it
 * to bind. bind looks up the four children in order and keeps them with the root in final fields.
 * If any child is absent, binding stops and throws a NullPointerException naming the first missing
 * id.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUserAgreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView txtAgree;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final ShapeTextView txtDisagree;

  @NonNull
  public final AppCompatTextView txtTitle;

  public DialogUserAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView txtAgree, @NonNull AppCompatTextView txtContent,
      @NonNull ShapeTextView txtDisagree, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtAgree = txtAgree;
    this.txtContent = txtContent;
    this.txtDisagree = txtDisagree;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attachment is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAgreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup exits the block with id pointing at the absent view, so the code after the
    // block can name it. Reaching the return means all four views were found.
    missingId: {
      id = R.id.txt_agree;
      ShapeTextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_disagree;
      // The agree and disagree buttons share a type, so only their ids keep them apart.
      ShapeTextView txtDisagree = ViewBindings.findChildViewById(rootView, id);
      if (txtDisagree == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting demands a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogUserAgreeBinding((ConstraintLayout) rootView, txtAgree, txtContent,
          txtDisagree, txtTitle);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
