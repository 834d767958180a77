/*
 * Holds direct references to the views of the dialog_select_tiktok_account layout. inflate builds
 * the tree and delegates to bind. bind looks up the close icon, list, add-account button and title
 * by id and keeps them, with the root, in final fields. Construction fails with a
 * NullPointerException naming the first id not found, so an instance made by bind never holds a
 * null child.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSelectTiktokAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView txtAddTiktok;

  @NonNull
  public final AppCompatTextView txtTitle;

  public DialogSelectTiktokAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView txtAddTiktok, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.txtAddTiktok = txtAddTiktok;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTiktokAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params, while attachment happens only
    // through the addView call below. A null parent combined with attachToParent true fails at
    // that call.
    View root = inflater.inflate(R.layout.dialog_select_tiktok_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTiktokAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result jumps past the return to the error path, carrying the id of the view just
    // searched for. Because the checks are ordered, only the first missing view is reported, even
    // when several are absent.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_add_tiktok;
      ShapeTextView txtAddTiktok = ViewBindings.findChildViewById(rootView, id);
      if (txtAddTiktok == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting fixes the root type to ConstraintLayout. A tree whose root is another class raises
      // ClassCastException instead of the missing-view error.
      return new DialogSelectTiktokAccountBinding((ConstraintLayout) rootView, ivClose,
          recyclerView, txtAddTiktok, txtTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
