/*
 * Binds a dialog layout holding two editable text fields, a close image and five text views to
 * typed references. inflate creates the layout under an optional parent and passes the root to
 * bind, which searches for the eight child views in a fixed order and builds the object only if
 * every search succeeds. Since the constructor is reached solely from bind's success path there,
 * any instance bind returns always has all eight references set, and a failed bind produces no
 * instance at all, only an exception naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class DialogAddTiktokBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etRoomName;

  @NonNull
  public final ShapeEditText etRoomNumber;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView txtCancel;

  @NonNull
  public final ShapeTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtVideoToolDescription;

  @NonNull
  public final AppCompatTextView txtVideoToolName;

  /**
   * Assigns each view once; the constructor itself neither searches nor validates, so a direct
   * caller must pass views that really exist.
   */
  public DialogAddTiktokBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etRoomName, @NonNull ShapeEditText etRoomNumber,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView txtCancel,
      @NonNull ShapeTextView txtConfirm, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtVideoToolDescription,
      @NonNull AppCompatTextView txtVideoToolName) {
    this.rootView = rootView;
    this.etRoomName = etRoomName;
    this.etRoomNumber = etRoomNumber;
    this.ivClose = ivClose;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
    this.txtVideoToolDescription = txtVideoToolDescription;
    this.txtVideoToolName = txtVideoToolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call whatever the caller asked, so the parent only supplies
    // layout params; the separate addView below attaches when requested and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddTiktokBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Each break leaves id on the view that failed, and the order of lookups decides which one is
    // reported. For example, if both iv_close and txt_title are missing, the message names
    // iv_close, because it is checked first and the block ends there.
    missingId: {
      id = R.id.et_room_name;
      ShapeEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.et_room_number;
      ShapeEditText etRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRoomNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      ShapeTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      ShapeTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_tool_description;
      AppCompatTextView txtVideoToolDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoToolDescription == null) {
        break missingId;
      }

      id = R.id.txt_video_tool_name;
      AppCompatTextView txtVideoToolName = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoToolName == null) {
        break missingId;
      }

      // The root is cast here, after all eight lookups, so a root of another type fails only once
      // every child was found.
      return new DialogAddTiktokBinding((ConstraintLayout) rootView, etRoomName, etRoomNumber,
          ivClose, txtCancel, txtConfirm, txtTitle, txtVideoToolDescription, txtVideoToolName);
    }
    // Only reachable by a break, so id always holds the identifier of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
