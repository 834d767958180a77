/*
 * Builds typed references to the views of the activity_login layout, with the
 * ShapeConstraintLayout as its root. inflate creates the tree and hands the root to bind, which
 * checks 26 ids in a fixed order. The first id that has no matching view ends the checks with an
 * exception naming it; if all are found, every view goes to the constructor. rootView and
 * rootLayout are the same root object. The instance is a plain holder of final references, and
 * getRoot returns the root so it can be set as content or added to a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ShapeConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivCheck;

  /**
   * Declared as the app's RoundedImageView, so the view at iv_logo must be that class or a
   * subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * Bound to the id named line and typed as plain View, so any kind of view at that id satisfies
   * the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final ShapeLinearLayout llCode;

  @NonNull
  public final ShapeLinearLayout llInvitationCode;

  @NonNull
  public final LinearLayoutCompat llLoginType;

  @NonNull
  public final LinearLayoutCompat llLoginWay;

  @NonNull
  public final LinearLayoutCompat llPasswordLogin;

  @NonNull
  public final ShapeLinearLayout llPhone;

  @NonNull
  public final LinearLayoutCompat llPhoneLogin;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txtChangePassword;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtCountry;

  @NonNull
  public final AppCompatTextView txtGetCode;

  @NonNull
  public final ShapeTextView txtLogin;

  /**
   * Typed as ShapeView, so whatever sits at txt_login_mask must be a ShapeView; the same holds for
   * the two line fields below.
   */
  @NonNull
  public final ShapeView txtLoginMask;

  @NonNull
  public final AppCompatTextView txtPasswordLogin;

  @NonNull
  public final ShapeView txtPasswordLoginLine;

  @NonNull
  public final AppCompatTextView txtPhoneLogin;

  @NonNull
  public final ShapeView txtPhoneLoginLine;

  /**
   * Only stores the references; bind is the path that guarantees each one is non-null before this
   * runs.
   */
  public ActivityLoginBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etInvitationCode,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivAlipay,
      @NonNull AppCompatImageView ivCheck, @NonNull RoundedImageView ivLogo,
      @NonNull AppCompatImageView ivWechat, @NonNull View lineView,
      @NonNull LinearLayoutCompat llCheck, @NonNull ShapeLinearLayout llCode,
      @NonNull ShapeLinearLayout llInvitationCode, @NonNull LinearLayoutCompat llLoginType,
      @NonNull LinearLayoutCompat llLoginWay, @NonNull LinearLayoutCompat llPasswordLogin,
      @NonNull ShapeLinearLayout llPhone, @NonNull LinearLayoutCompat llPhoneLogin,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull AppCompatTextView txtChangePassword,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtCountry,
      @NonNull AppCompatTextView txtGetCode, @NonNull ShapeTextView txtLogin,
      @NonNull ShapeView txtLoginMask, @NonNull AppCompatTextView txtPasswordLogin,
      @NonNull ShapeView txtPasswordLoginLine, @NonNull AppCompatTextView txtPhoneLogin,
      @NonNull ShapeView txtPhoneLoginLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPhone = etPhone;
    this.ivAlipay = ivAlipay;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.ivWechat = ivWechat;
    this.lineView = lineView;
    this.llCheck = llCheck;
    this.llCode = llCode;
    this.llInvitationCode = llInvitationCode;
    this.llLoginType = llLoginType;
    this.llLoginWay = llLoginWay;
    this.llPasswordLogin = llPasswordLogin;
    this.llPhone = llPhone;
    this.llPhoneLogin = llPhoneLogin;
    this.rootLayout = rootLayout;
    this.txtChangePassword = txtChangePassword;
    this.txtContent = txtContent;
    this.txtCountry = txtCountry;
    this.txtGetCode = txtGetCode;
    this.txtLogin = txtLogin;
    this.txtLoginMask = txtLoginMask;
    this.txtPasswordLogin = txtPasswordLogin;
    this.txtPasswordLoginLine = txtPasswordLoginLine;
    this.txtPhoneLogin = txtPhoneLogin;
    this.txtPhoneLoginLine = txtPhoneLoginLine;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent; the one-argument
      // inflate passes false and null, so it never reaches this.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception below, with id still holding the value that failed.
    missingId: {
      id = R.id.et_code;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of an unrelated class at this id throws ClassCastException instead of returning null.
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

      id = R.id.iv_alipay;
      AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      // The resource id is line while the field is lineView, so a missing view here is reported
      // under the name line.
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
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

      id = R.id.ll_login_type;
      LinearLayoutCompat llLoginType = ViewBindings.findChildViewById(rootView, id);
      if (llLoginType == null) {
        break missingId;
      }

      id = R.id.ll_login_way;
      LinearLayoutCompat llLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWay == null) {
        break missingId;
      }

      id = R.id.ll_password_login;
      LinearLayoutCompat llPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      ShapeLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_login;
      LinearLayoutCompat llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a wrong root type surfaces only if all 15
      // lookups before it succeed; a missing view among those is reported first.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.txt_change_password;
      AppCompatTextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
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

      // Like the other lookups, this step sets id before searching so that a break leaves
      // txt_login_mask in id for the message.
      id = R.id.txt_login_mask;
      ShapeView txtLoginMask = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginMask == null) {
        break missingId;
      }

      id = R.id.txt_password_login;
      AppCompatTextView txtPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLogin == null) {
        break missingId;
      }

      id = R.id.txt_password_login_line;
      ShapeView txtPasswordLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordLoginLine == null) {
        break missingId;
      }

      id = R.id.txt_phone_login;
      AppCompatTextView txtPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneLogin == null) {
        break missingId;
      }

      id = R.id.txt_phone_login_line;
      ShapeView txtPhoneLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneLoginLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type, such as the three ShapeView values, so a swap would still compile but bind the
      // wrong views.
      return new ActivityLoginBinding((ShapeConstraintLayout) rootView, etCode, etInvitationCode,
          etPhone, ivAlipay, ivCheck, ivLogo, ivWechat, lineView, llCheck, llCode, llInvitationCode,
          llLoginType, llLoginWay, llPasswordLogin, llPhone, llPhoneLogin, rootLayout,
          txtChangePassword, txtContent, txtCountry, txtGetCode, txtLogin, txtLoginMask,
          txtPasswordLogin, txtPasswordLoginLine, txtPhoneLogin, txtPhoneLoginLine);
    }
    // Reached only through a break; id names the first view not found, given in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
