/*
 * Holds typed references to the views of the activity_color_selection layout. inflate builds that
 * layout and hands the root to bind, which casts the root, checks three ids in order and either
 * creates the binding or throws with the name of the first missing one. Fields never change after
 * construction.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityColorSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, produced by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView txtConfirm;

  /**
   * Stores the given views without null checks; only bind ensures they all belong to one tree.
   */
  public ActivityColorSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView txtConfirm) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used only for the root's LayoutParams; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_color_selection, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another class throws ClassCastException
      // first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // If this is the only absent view, the two earlier checks pass and the block breaks with id
      // equal to R.id.txt_confirm.
      id = R.id.txt_confirm;
      ShapeTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new ActivityColorSelectionBinding((ConstraintLayout) rootView, rootLayout, recyclerView,
          titleBar, txtConfirm);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
