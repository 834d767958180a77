/*
 * Collects the views of the payment-password setting layout into one object with a typed, final
 * field for each view, so callers can reach them without repeated lookups. Callers get an instance
 * from an inflate overload, which builds the view tree and hands its root to bind, or they call
 * bind directly on a tree they already inflated. bind resolves each required child by id and then
 * either constructs the binding or throws, naming the first id it could not find. rootView and
 * contentLayout end up as the same ConstraintLayout object.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySettingPaymentPasswordBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind stores the same object in
   * contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText confirmPayPasswordInput;

  @NonNull
  public final AppCompatEditText payPasswordInput;

  @NonNull
  public final ShapeLinearLayout codeLayout;

  @NonNull
  public final ShapeLinearLayout confirmPayPasswordLayout;

  @NonNull
  public final ShapeLinearLayout payPasswordLayout;

  /**
   * Not a separate child view: bind fills it with the root itself, so a change made through this
   * field or through rootView affects the same layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final AppCompatTextView getCodeText;

  /**
   * Only stores the references it is given and checks nothing, so any caller other than bind must
   * pass views that belong to the same inflated tree.
   */
  public ActivitySettingPaymentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeInput, @NonNull AppCompatEditText confirmPayPasswordInput,
      @NonNull AppCompatEditText payPasswordInput, @NonNull ShapeLinearLayout codeLayout,
      @NonNull ShapeLinearLayout confirmPayPasswordLayout,
      @NonNull ShapeLinearLayout payPasswordLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView confirmText,
      @NonNull AppCompatTextView getCodeText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.confirmPayPasswordInput = confirmPayPasswordInput;
    this.payPasswordInput = payPasswordInput;
    this.codeLayout = codeLayout;
    this.confirmPayPasswordLayout = confirmPayPasswordLayout;
    this.payPasswordLayout = payPasswordLayout;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.confirmText = confirmText;
    this.getCodeText = getCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given container layout params nor attached, so the caller
    // must add the returned root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPaymentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to addView below because an inflate that attaches returns the parent, and bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.activity_setting_payment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPaymentPasswordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the first absent one ends the search, so if both
      // et_pay_password and txt_confirm are missing, the error names et_pay_password.
      id = R.id.et_code;
      AppCompatEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_confirm_pay_password;
      AppCompatEditText confirmPayPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_pay_password;
      AppCompatEditText payPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordInput == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ShapeLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ll_confirm_pay_password;
      ShapeLinearLayout confirmPayPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ll_pay_password;
      ShapeLinearLayout payPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordLayout == null) {
        break missingId;
      }

      // The root is used directly as contentLayout; a root that is not a ConstraintLayout fails
      // here with a ClassCastException, not with the missing-view error below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      ShapeTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.txt_get_code;
      AppCompatTextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      return new ActivitySettingPaymentPasswordBinding((ConstraintLayout) rootView, codeInput,
          confirmPayPasswordInput, payPasswordInput, codeLayout, confirmPayPasswordLayout,
          payPasswordLayout, contentLayout, titleBar, confirmText, getCodeText);
    }
    // id still holds the last id tried, which is the lookup that returned null; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
