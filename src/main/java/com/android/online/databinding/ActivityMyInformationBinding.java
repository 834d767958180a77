/*
 * Binds the views of the activity_my_information layout into one object of final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up eleven required child views by id, reuses the root itself
 * as container, and passes them all to the constructor. If any required child is absent, bind
 * throws a NullPointerException naming the first missing id, so a binding from bind always has
 * every field filled.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;

public final class ActivityMyInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llBindInvitationCode;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPayPassword;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUserAgreement;

  /**
   * Holds the same object as rootView, because bind casts the root view itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtPayPassword;

  /**
   * Stores each argument without checking it; bind passes only views it has already checked for
   * null, and passes the root view as both rootView and container.
   */
  public ActivityMyInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llBindInvitationCode,
      @NonNull LinearLayout llLogOut, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llPayPassword, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUserAgreement, @NonNull ConstraintLayout container,
      @NonNull RelativeLayout rlAvatar, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtNickname, @NonNull AppCompatTextView txtPayPassword) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llBindInvitationCode = llBindInvitationCode;
    this.llLogOut = llLogOut;
    this.llNickname = llNickname;
    this.llPayPassword = llPayPassword;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUserAgreement = llUserAgreement;
    this.container = container;
    this.rlAvatar = rlAvatar;
    this.titleBar = titleBar;
    this.txtNickname = txtNickname;
    this.txtPayPassword = txtPayPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must place
    // getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only
    // supplies layout params for the root, and adding it is a separate step before binding.
    View root = inflater.inflate(R.layout.activity_my_information, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id at the first
    // view not found; for example, if iv_avatar is found but ll_bind_invitation_Code is not, the
    // error names ll_bind_invitation_Code and no later ids are searched.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches below rootView and yields null when no view has this id; the
      // result is assigned to the declared type unchecked, so a view of another class with this id
      // fails with a ClassCastException.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bind_invitation_Code;
      LinearLayout llBindInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (llBindInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_pay_password;
      LinearLayout llPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPayPassword == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      // The root is taken as container without any lookup; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, after the seven lookups above have already
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_pay_password;
      AppCompatTextView txtPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPayPassword == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; rootView is cast again for
      // the first argument, so rootView and container are one view.
      return new ActivityMyInformationBinding((ConstraintLayout) rootView, ivAvatar,
          llBindInvitationCode, llLogOut, llNickname, llPayPassword, llPrivacyPolicy,
          llUserAgreement, container, rlAvatar, titleBar, txtNickname, txtPayPassword);
    }
    // Converts the numeric id into its full resource name so the exception message is readable;
    // this runs only after a break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
