/*
 * Gives typed access to all views of the activity_bind_mobile_number layout through final fields.
 * inflate builds the layout and forwards its root to bind, and bind may also be used on a root
 * inflated elsewhere. bind checks fifteen ids one after another, casts the root for rootLayout,
 * and either returns a binding whose fields all belong to that one tree or throws with the name of
 * the first missing id. No state exists beyond the fields set in the constructor.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityBindMobileNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is assigned once from the bind results and is never reassigned.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Declared as the app's own RoundedImageView, so the iv_logo element must be that class for bind
   * to succeed.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  /**
   * Typed as a plain View, so callers get only View methods from it; bind still requires an
   * element with id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final ShapeLinearLayout llCode;

  @NonNull
  public final ShapeLinearLayout llInvitationCode;

  @NonNull
  public final ShapeLinearLayout llPhone;

  /**
   * Refers to the same object as rootView, produced by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtCountry;

  @NonNull
  public final AppCompatTextView txtGetCode;

  @NonNull
  public final ShapeTextView txtLogin;

  @NonNull
  public final ShapeView txtLoginMask;

  /**
   * Takes every view as given without checking for null; bind is the path that guarantees all of
   * them were found.
   */
  public ActivityBindMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etInvitationCode,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivCheck,
      @NonNull RoundedImageView ivLogo, @NonNull View line, @NonNull LinearLayoutCompat llCheck,
      @NonNull ShapeLinearLayout llCode, @NonNull ShapeLinearLayout llInvitationCode,
      @NonNull ShapeLinearLayout llPhone, @NonNull ConstraintLayout rootLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView txtCountry,
      @NonNull AppCompatTextView txtGetCode, @NonNull ShapeTextView txtLogin,
      @NonNull ShapeView txtLoginMask) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.line = line;
    this.llCheck = llCheck;
    this.llCode = llCode;
    this.llInvitationCode = llInvitationCode;
    this.llPhone = llPhone;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.txtCountry = txtCountry;
    this.txtGetCode = txtGetCode;
    this.txtLogin = txtLogin;
    this.txtLoginMask = txtLoginMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with default layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding to parent happens only in the step
    // below.
    View root = inflater.inflate(R.layout.activity_bind_mobile_number, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after the add, a missing view throws while the root is already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindMobileNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first gap: with et_code, et_invitation_code and
    // et_phone present but iv_check absent, id is R.id.iv_check when the block breaks, and the
    // later twelve ids are never searched.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      AppCompatEditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than taking the
      // missing-view path.
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ShapeLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      ShapeLinearLayout llInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      ShapeLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // The root cast follows the ll_phone lookup, so any missing earlier view is reported before
      // a root of the wrong class can throw here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_country;
      AppCompatTextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_get_code;
      AppCompatTextView txtGetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCode == null) {
        break missingId;
      }

      id = R.id.txt_login;
      ShapeTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_login_mask;
      ShapeView txtLoginMask = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginMask == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups returned a view, so every field is non-null.
      return new ActivityBindMobileNumberBinding((ConstraintLayout) rootView, etCode,
          etInvitationCode, etPhone, ivCheck, ivLogo, line, llCheck, llCode, llInvitationCode,
          llPhone, rootLayout, titleBar, txtCountry, txtGetCode, txtLogin, txtLoginMask);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
