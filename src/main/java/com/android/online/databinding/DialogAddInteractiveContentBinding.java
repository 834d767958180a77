/*
 * Binds a dialog layout to typed references for one text input, one image, one list and four text
 * views. Only the inflate form that takes a parent and an attach flag is offered, so every caller
 * chooses both; it inflates the layout and passes the root on to bind. bind looks up the seven
 * child views in turn and builds the object only when all are present, throwing on the first one
 * it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class DialogAddInteractiveContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivAiGenerated;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtGift;

  @NonNull
  public final AppCompatTextView txtSave;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Keeps each reference as passed, without checking for null; bind is the path that guarantees
   * every view was found first.
   */
  public DialogAddInteractiveContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivAiGenerated,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtGift, @NonNull AppCompatTextView txtSave,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAiGenerated = ivAiGenerated;
    this.recyclerView = recyclerView;
    this.txtCancel = txtCancel;
    this.txtGift = txtGift;
    this.txtSave = txtSave;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddInteractiveContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_add_interactive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddInteractiveContentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id left on that view, so only the first gap is
    // reported. For example, if txt_gift is not found, id is R.id.txt_gift when the block ends,
    // and txt_save and txt_title are not looked up.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_ai_generated;
      AppCompatImageView ivAiGenerated = ViewBindings.findChildViewById(rootView, id);
      if (ivAiGenerated == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_gift;
      AppCompatTextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txt_save;
      AppCompatTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // still passes every search and then fails with a ClassCastException.
      return new DialogAddInteractiveContentBinding((ConstraintLayout) rootView, etContent,
          ivAiGenerated, recyclerView, txtCancel, txtGift, txtSave, txtTitle);
    }
    // Runs only after a break, when id holds the identifier of the view that was not found; its
    // resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
