/*
 * Holds typed references to the four children of the dialog_quantity_online layout: a close icon,
 * an activate button, a benefits text and a title. inflate creates the layout and hands the root
 * to bind. bind finds every child before constructing the binding and otherwise throws
 * NullPointerException, naming the first missing view.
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
import com.hjq.shape.view.ShapeTextView;

public final class DialogQuantityOnlineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeTextView activateNow;

  public final AppCompatImageView close;

  public final AppCompatTextView membershipBenefits;

  public final AppCompatTextView title;

  /**
   * membershipBenefits and title are both AppCompatTextView, so the compiler cannot catch them
   * being passed in swapped positions.
   */
  public DialogQuantityOnlineBinding(ConstraintLayout rootView,
      AppCompatImageView close, ShapeTextView activateNow,
      AppCompatTextView membershipBenefits, AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.activateNow = activateNow;
    this.membershipBenefits = membershipBenefits;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogQuantityOnlineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_quantity_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQuantityOnlineBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The failure is an unchecked NullPointerException, so callers of bind or inflate are not
    // forced to handle a missing view. It surfaces at runtime with the resource name of the first
    // child not found.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.txt_activate_now;
      ShapeTextView activateNow = ViewBindings.findChildViewById(rootView, id);
      if (activateNow == null) {
        break missingId;
      }

      id = R.id.txt_membership_benefits;
      AppCompatTextView membershipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (membershipBenefits == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type.
      return new DialogQuantityOnlineBinding((ConstraintLayout) rootView, close, activateNow,
          membershipBenefits, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
