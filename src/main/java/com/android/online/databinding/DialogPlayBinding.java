/*
 * Exposes the dialog_play layout's close icon, title and two RecyclerViews, recyclerView and
 * recyclerViewTitle, as final fields. inflate builds the layout and calls bind. bind resolves each
 * child under the root in a fixed order and constructs the binding only if all four exist;
 * otherwise it throws with the missing view's resource name.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class DialogPlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView close;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewTitle;

  public final AppCompatTextView title;

  /**
   * recyclerView and recyclerViewTitle share a type, so passing them in reverse order compiles and
   * swaps which list each field refers to.
   */
  public DialogPlayBinding(ConstraintLayout rootView, AppCompatImageView close,
      RecyclerView recyclerView, RecyclerView recyclerViewTitle,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so parent only lends layout params. The view is
    // added below only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPlayBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A miss breaks with id set to the view just sought, and the code after the block converts it
    // to a resource name for the exception. Success returns from within the block.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPlayBinding((ConstraintLayout) rootView, close, recyclerView,
          recyclerViewTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
