/*
 * Exposes the four children of the pay dialog layout as typed final fields: a close icon, a
 * RecyclerView, a pay button and a title. inflate creates dialog_pay and passes the root to bind.
 * bind resolves all four before building the binding and throws, naming the first one it cannot
 * find.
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
import com.hjq.shape.view.ShapeTextView;

public final class DialogPayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView close;

  public final RecyclerView recyclerView;

  public final ShapeTextView pay;

  public final AppCompatTextView title;

  public DialogPayBinding(ConstraintLayout rootView, AppCompatImageView close,
      RecyclerView recyclerView, ShapeTextView pay,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.pay = pay;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attaching happens below, so a null parent works
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPayBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // For example, if recycler_view is missing, iv_close has already been found and id holds
    // recycler_view at the break, so the message names that view. txt_pay and txt_title are then
    // never searched.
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

      id = R.id.txt_pay;
      ShapeTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned views. The cast fails if the root is
      // not a ConstraintLayout.
      return new DialogPayBinding((ConstraintLayout) rootView, close, recyclerView, pay, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
