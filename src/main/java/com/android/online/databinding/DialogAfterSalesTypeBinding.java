/*
 * Binds a dialog layout with a close image, three labels of the same shape view type and a title
 * text view to typed references. inflate creates the layout and passes its root to bind, which
 * looks up the five child views one after another and constructs the object only if all are found;
 * the first missing view ends binding with an exception naming it.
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
import com.hjq.shape.view.ShapeTextView;

public final class DialogAfterSalesTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ShapeTextView txtConfirm;

  @NonNull
  public final ShapeTextView txtOnlyRefund;

  @NonNull
  public final ShapeTextView txtReturnGoods;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stores the five child views and the root as given; no lookups or checks happen here.
   */
  public DialogAfterSalesTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShapeTextView txtConfirm,
      @NonNull ShapeTextView txtOnlyRefund, @NonNull ShapeTextView txtReturnGoods,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.txtConfirm = txtConfirm;
    this.txtOnlyRefund = txtOnlyRefund;
    this.txtReturnGoods = txtReturnGoods;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the parent, when one is given, sets its
    // layout params; attachToParent set to true requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_after_sales_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterSalesTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a finished binding or by a break that keeps id
    // on the missing view. For example, if txt_only_refund is missing, id is R.id.txt_only_refund
    // at the break and txt_return_goods and txt_title are never looked up.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      ShapeTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_only_refund;
      ShapeTextView txtOnlyRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlyRefund == null) {
        break missingId;
      }

      id = R.id.txt_return_goods;
      ShapeTextView txtReturnGoods = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnGoods == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a non-ConstraintLayout root
      // fails with a ClassCastException at this point.
      return new DialogAfterSalesTypeBinding((ConstraintLayout) rootView, ivClose, txtConfirm,
          txtOnlyRefund, txtReturnGoods, txtTitle);
    }
    // Resolves the identifier left by the break into its resource name, so the message points to
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
