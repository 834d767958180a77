/*
 * Binds the new-script dialog layout: two ShapeEditText inputs, their two labels, a title, a close
 * icon, and cancel and confirm buttons. inflate builds dialog_new_script and calls bind. bind
 * finds each of the eight children under the given root and constructs the binding only when all
 * are present; otherwise it throws, naming the first absent one. The binding holds no logic of its
 * own, and callers read and wire its public final fields.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogNewScriptBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView close;

  public final AppCompatTextView description;

  public final ShapeEditText descriptionInput;

  public final ShapeTextView cancel;

  public final ShapeTextView confirm;

  public final AppCompatTextView name;

  public final ShapeEditText nameInput;

  public final AppCompatTextView title;

  /**
   * Arguments come in bind's lookup order, not field order. title, description and name are all
   * AppCompatTextView, and the two inputs share a type, so swapping within either group compiles
   * and misbinds.
   */
  public DialogNewScriptBinding(ConstraintLayout rootView,
      ShapeEditText descriptionInput, ShapeEditText nameInput,
      AppCompatImageView close, ShapeTextView cancel,
      ShapeTextView confirm, AppCompatTextView title,
      AppCompatTextView description, AppCompatTextView name) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
    this.nameInput = nameInput;
    this.close = close;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.description = description;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewScriptBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it, so the root gets its layout
    // params from parent. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_new_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewScriptBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if iv_close were
    // absent, the two input lookups before it would already have succeeded, and id would still
    // hold iv_close when the block is left.
    missingId: {
      id = R.id.et_video_tool_description;
      ShapeEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.et_video_tool_name;
      ShapeEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      ShapeTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      ShapeTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_video_tool_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.txt_video_tool_name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked here and throws ClassCastException for any other
      // root type.
      return new DialogNewScriptBinding((ConstraintLayout) rootView, descriptionInput, nameInput,
          close, cancel, confirm, title, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
