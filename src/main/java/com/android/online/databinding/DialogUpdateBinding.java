/*
 * Holds direct references to the views of the dialog_update layout, whose root is a LinearLayout.
 * The views are a number progress bar, cancel and update buttons, and content, title and
 * version-name texts. inflate creates the tree and delegates to bind. bind looks up each child by
 * id, stops at the first one it cannot find, and otherwise builds the holder with all six
 * children. getRoot returns the stored root typed as LinearLayout, matching the layout's root
 * element.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.NumberProgressBar;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberProgressBar progressbar;

  @NonNull
  public final ShapeTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ShapeTextView txtUpdate;

  @NonNull
  public final AppCompatTextView txtVersionName;

  public DialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar progressbar, @NonNull ShapeTextView txtCancel,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtTitle,
      @NonNull ShapeTextView txtUpdate, @NonNull AppCompatTextView txtVersionName) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.txtCancel = txtCancel;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the inflated root; whether the root joins the parent
    // depends only on attachToParent below. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a null result can break straight to the error path
    // with the right id. The progress bar is checked first, so it is the one reported when it and
    // any later view are both absent.
    missingId: {
      id = R.id.progressbar;
      // If a view with this id exists but is not a NumberProgressBar, the assignment throws
      // ClassCastException before the null check runs.
      NumberProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      ShapeTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update;
      ShapeTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      AppCompatTextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; unlike the ConstraintLayout roots of the
      // other dialogs, passing a ConstraintLayout-rooted tree here throws ClassCastException.
      return new DialogUpdateBinding((LinearLayout) rootView, progressbar, txtCancel, txtContent,
          txtTitle, txtUpdate, txtVersionName);
    }
    // Resolves the id to its resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
