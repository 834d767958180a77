/*
 * Wraps the view tree of the fragment_mine layout, whose root is a NestedScrollView, and keeps a
 * final reference to each of its 33 id-bearing child views so callers reach them without repeated
 * lookups. Callers either let inflate build the tree from R.layout.fragment_mine, or pass an
 * existing tree to bind; inflate always ends by calling bind. bind looks up every required id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. Once constructed, the binding's references never change, because every field is
 * final and is set once in the constructor.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; with only final
 * fields and no setters, a new instance is needed for each view tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to fill this field, so it is the same
   * object the caller or inflate supplied, not a looked-up child.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under R.id.btn_open_vip, the first id bind checks, so a layout lacking it fails before
   * any other lookup runs.
   */
  @NonNull
  public final ShapeTextView btnOpenVip;

  @NonNull
  public final ConstraintLayout clMyPoints;

  @NonNull
  public final ConstraintLayout clMyWallet;

  /**
   * Typed as the project's RoundedImageView rather than an AppCompat class, so the view declared
   * under R.id.iv_avatar must be that class or a subclass, or bind throws a ClassCastException at
   * the assignment.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCheckInPoints;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivMyPoints;

  @NonNull
  public final AppCompatImageView ivMyTeam;

  @NonNull
  public final AppCompatImageView ivMyWallet;

  /**
   * The ll fields from here through llTeam are LinearLayoutCompat except llMyWallet and llTeam;
   * each layout view must be the declared class or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llChangePassword;

  @NonNull
  public final LinearLayoutCompat llCurrentVersion;

  @NonNull
  public final LinearLayoutCompat llCustomerService;

  @NonNull
  public final LinearLayoutCompat llIWantToGiveFeedback;

  @NonNull
  public final LinearLayoutCompat llInstructionsForUse;

  @NonNull
  public final LinearLayoutCompat llInvitationPoster;

  @NonNull
  public final LinearLayoutCompat llLogOut;

  @NonNull
  public final LinearLayoutCompat llMyTiktok;

  /**
   * Declared as ShapeLinearLayout, unlike most rows around it; it is a separate view from
   * clMyWallet, ivMyWallet and txtMyWallet, each found under its own id.
   */
  @NonNull
  public final ShapeLinearLayout llMyWallet;

  @NonNull
  public final LinearLayoutCompat llSystemNotification;

  /**
   * Also a ShapeLinearLayout, found under R.id.ll_team; ivMyTeam is looked up under a different id
   * and anywhere in the tree, so it does not have to sit inside this view.
   */
  @NonNull
  public final ShapeLinearLayout llTeam;

  @NonNull
  public final AppCompatTextView txtBalance;

  @NonNull
  public final AppCompatTextView txtInvitationCode;

  @NonNull
  public final AppCompatTextView txtMembershipBenefits;

  @NonNull
  public final AppCompatTextView txtMyPoints;

  @NonNull
  public final AppCompatTextView txtMyWallet;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtOpenVip;

  /**
   * txtPoints and txtMyPoints are distinct views under R.id.txt_points and R.id.txt_my_points;
   * removing either id from the layout breaks only its own lookup.
   */
  @NonNull
  public final AppCompatTextView txtPoints;

  @NonNull
  public final AppCompatTextView txtPromotionIncome;

  @NonNull
  public final AppCompatTextView txtPromotionNumber;

  @NonNull
  public final AppCompatTextView txtPromotionOrder;

  /**
   * The only text field typed as ShapeTextView, while every other txt field is an
   * AppCompatTextView.
   */
  @NonNull
  public final ShapeTextView txtTips;

  @NonNull
  public final AppCompatTextView txtVersionName;

  /**
   * Stores each resolved view as given and does no lookup or null check of its own, so the
   * non-null state of the fields comes from bind, which calls this only after all 33 lookups
   * succeed. Parameters follow field declaration order, the same order bind passes them in.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ShapeTextView btnOpenVip,
      @NonNull ConstraintLayout clMyPoints, @NonNull ConstraintLayout clMyWallet,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivCheckInPoints,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivMyPoints,
      @NonNull AppCompatImageView ivMyTeam, @NonNull AppCompatImageView ivMyWallet,
      @NonNull LinearLayoutCompat llChangePassword, @NonNull LinearLayoutCompat llCurrentVersion,
      @NonNull LinearLayoutCompat llCustomerService,
      @NonNull LinearLayoutCompat llIWantToGiveFeedback,
      @NonNull LinearLayoutCompat llInstructionsForUse,
      @NonNull LinearLayoutCompat llInvitationPoster, @NonNull LinearLayoutCompat llLogOut,
      @NonNull LinearLayoutCompat llMyTiktok, @NonNull ShapeLinearLayout llMyWallet,
      @NonNull LinearLayoutCompat llSystemNotification, @NonNull ShapeLinearLayout llTeam,
      @NonNull AppCompatTextView txtBalance, @NonNull AppCompatTextView txtInvitationCode,
      @NonNull AppCompatTextView txtMembershipBenefits, @NonNull AppCompatTextView txtMyPoints,
      @NonNull AppCompatTextView txtMyWallet, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtOpenVip, @NonNull AppCompatTextView txtPoints,
      @NonNull AppCompatTextView txtPromotionIncome, @NonNull AppCompatTextView txtPromotionNumber,
      @NonNull AppCompatTextView txtPromotionOrder, @NonNull ShapeTextView txtTips,
      @NonNull AppCompatTextView txtVersionName) {
    this.rootView = rootView;
    this.btnOpenVip = btnOpenVip;
    this.clMyPoints = clMyPoints;
    this.clMyWallet = clMyWallet;
    this.ivAvatar = ivAvatar;
    this.ivCheckInPoints = ivCheckInPoints;
    this.ivCopy = ivCopy;
    this.ivMyPoints = ivMyPoints;
    this.ivMyTeam = ivMyTeam;
    this.ivMyWallet = ivMyWallet;
    this.llChangePassword = llChangePassword;
    this.llCurrentVersion = llCurrentVersion;
    this.llCustomerService = llCustomerService;
    this.llIWantToGiveFeedback = llIWantToGiveFeedback;
    this.llInstructionsForUse = llInstructionsForUse;
    this.llInvitationPoster = llInvitationPoster;
    this.llLogOut = llLogOut;
    this.llMyTiktok = llMyTiktok;
    this.llMyWallet = llMyWallet;
    this.llSystemNotification = llSystemNotification;
    this.llTeam = llTeam;
    this.txtBalance = txtBalance;
    this.txtInvitationCode = txtInvitationCode;
    this.txtMembershipBenefits = txtMembershipBenefits;
    this.txtMyPoints = txtMyPoints;
    this.txtMyWallet = txtMyWallet;
    this.txtNickname = txtNickname;
    this.txtOpenVip = txtOpenVip;
    this.txtPoints = txtPoints;
    this.txtPromotionIncome = txtPromotionIncome;
    this.txtPromotionNumber = txtPromotionNumber;
    this.txtPromotionOrder = txtPromotionOrder;
    this.txtTips = txtTips;
    this.txtVersionName = txtVersionName;
  }

  /**
   * Returns the NestedScrollView itself, a narrower type than the View that ViewBinding declares,
   * so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_mine and binds it in one step. When attachToParent is true, parent
   * must not be null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag stays false lets LayoutInflater build layout
    // params from the parent's type but leaves the view detached, so the root's layout attributes
    // are resolved either way.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attachment happens here instead of inside the inflater; addView keeps the layout params
      // the inflater set on root.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a NestedScrollView, inflated here or elsewhere; any other root
   * type throws ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives a break and
    // identifies the view that was not found.
    int id;
    // Each break jumps to the code after this block, and reaching the return inside it means every
    // required view exists. Example: if R.id.cl_my_points is absent, the second lookup returns
    // null, control leaves with id still equal to R.id.cl_my_points, and no later id is examined.
    missingId: {
      id = R.id.btn_open_vip;
      // findChildViewById returns null when no descendant of rootView has this id; its generic
      // result is cast to the variable's type, so a view of another class under the id throws
      // ClassCastException instead of breaking.
      ShapeTextView btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.cl_my_points;
      ConstraintLayout clMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (clMyPoints == null) {
        break missingId;
      }

      id = R.id.cl_my_wallet;
      ConstraintLayout clMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (clMyWallet == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_in_points;
      AppCompatImageView ivCheckInPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInPoints == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_my_points;
      AppCompatImageView ivMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPoints == null) {
        break missingId;
      }

      id = R.id.iv_my_team;
      AppCompatImageView ivMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivMyTeam == null) {
        break missingId;
      }

      id = R.id.iv_my_wallet;
      AppCompatImageView ivMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayoutCompat llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      LinearLayoutCompat llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayoutCompat llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_i_want_to_give_feedback;
      LinearLayoutCompat llIWantToGiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llIWantToGiveFeedback == null) {
        break missingId;
      }

      id = R.id.ll_instructions_for_use;
      LinearLayoutCompat llInstructionsForUse = ViewBindings.findChildViewById(rootView, id);
      if (llInstructionsForUse == null) {
        break missingId;
      }

      id = R.id.ll_invitation_poster;
      LinearLayoutCompat llInvitationPoster = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationPoster == null) {
        break missingId;
      }

      id = R.id.ll_log_out;
      LinearLayoutCompat llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.ll_my_tiktok;
      LinearLayoutCompat llMyTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llMyTiktok == null) {
        break missingId;
      }

      id = R.id.ll_my_wallet;
      ShapeLinearLayout llMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (llMyWallet == null) {
        break missingId;
      }

      id = R.id.ll_system_notification;
      LinearLayoutCompat llSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (llSystemNotification == null) {
        break missingId;
      }

      id = R.id.ll_team;
      ShapeLinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      AppCompatTextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_invitation_code;
      AppCompatTextView txtInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitationCode == null) {
        break missingId;
      }

      id = R.id.txt_membership_benefits;
      AppCompatTextView txtMembershipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipBenefits == null) {
        break missingId;
      }

      id = R.id.txt_my_points;
      AppCompatTextView txtMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPoints == null) {
        break missingId;
      }

      id = R.id.txt_my_wallet;
      AppCompatTextView txtMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtMyWallet == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txt_open_vip;
      AppCompatTextView txtOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenVip == null) {
        break missingId;
      }

      id = R.id.txt_points;
      AppCompatTextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_promotion_income;
      AppCompatTextView txtPromotionIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionIncome == null) {
        break missingId;
      }

      id = R.id.txt_promotion_number;
      AppCompatTextView txtPromotionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionNumber == null) {
        break missingId;
      }

      id = R.id.txt_promotion_order;
      AppCompatTextView txtPromotionOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtPromotionOrder == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      ShapeTextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      AppCompatTextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the cast of rootView to
      // NestedScrollView happens here, after the lookups.
      return new FragmentMineBinding((NestedScrollView) rootView, btnOpenVip, clMyPoints,
          clMyWallet, ivAvatar, ivCheckInPoints, ivCopy, ivMyPoints, ivMyTeam, ivMyWallet,
          llChangePassword, llCurrentVersion, llCustomerService, llIWantToGiveFeedback,
          llInstructionsForUse, llInvitationPoster, llLogOut, llMyTiktok, llMyWallet,
          llSystemNotification, llTeam, txtBalance, txtInvitationCode, txtMembershipBenefits,
          txtMyPoints, txtMyWallet, txtNickname, txtOpenVip, txtPoints, txtPromotionIncome,
          txtPromotionNumber, txtPromotionOrder, txtTips, txtVersionName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view; it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers need no try block,
    // but an incomplete layout crashes on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
