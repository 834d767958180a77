/*
 * Binds the dialog_input_pay_password layout, whose root is a LinearLayoutCompat holding a code
 * input view and two text actions. inflate passes the inflated root to bind, which finds the three
 * children by ID in order. If all three are found it builds the binding; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.vciv.VerificationCodeInputView;

public final class DialogInputPayPasswordBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots in the other dialog bindings here, this root is a
   * LinearLayoutCompat, and both the field and getRoot use that type.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * etPassword has the type VerificationCodeInputView from the app's widget package. The binding
   * only fixes its type and exposes it.
   */
  @NonNull
  public final VerificationCodeInputView etPassword;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  public DialogInputPayPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VerificationCodeInputView etPassword, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtForgotPassword) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.txtCancel = txtCancel;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPayPasswordBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    missingId: {
      // This is the first lookup, so if several IDs are absent the error names et_password ahead
      // of txt_cancel and txt_forgot_password.
      id = R.id.et_password;
      VerificationCodeInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      AppCompatTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; a root of another
      // type throws ClassCastException here.
      return new DialogInputPayPasswordBinding((LinearLayoutCompat) rootView, etPassword, txtCancel,
          txtForgotPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
