/*
 * Binds the invitation poster layout to typed fields: a poster ConstraintLayout, a
 * RoundedImageView logo, a QR image, four LinearLayoutCompat containers, a TitleBar and three text
 * views, with the outer ConstraintLayout held as rootView and root. inflate creates the tree and
 * passes it to bind. bind looks up the eleven children one after another and builds the binding
 * only when none is missing. Otherwise it throws an exception naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;

public final class ActivityInvitationPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found below the root, not the root itself; root and rootView are
   * the outer layout.
   */
  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final LinearLayoutCompat llLogo;

  @NonNull
  public final LinearLayoutCompat llSaveLocally;

  @NonNull
  public final LinearLayoutCompat llWechatMoments;

  @NonNull
  public final LinearLayoutCompat llWechatShare;

  /**
   * Same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtInvitation;

  @NonNull
  public final AppCompatTextView txtPromotionNumber;

  @NonNull
  public final AppCompatTextView txtPromotionOrder;

  /**
   * Takes thirteen views in the order bind finds them, with root ninth, after the last container
   * and before titleBar.
   */
  public ActivityInvitationPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoster, @NonNull RoundedImageView ivLogo,
      @NonNull AppCompatImageView ivQrcode, @NonNull LinearLayoutCompat llLogo,
      @NonNull LinearLayoutCompat llSaveLocally, @NonNull LinearLayoutCompat llWechatMoments,
      @NonNull LinearLayoutCompat llWechatShare, @NonNull ConstraintLayout root,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView txtInvitation,
      @NonNull AppCompatTextView txtPromotionNumber, @NonNull AppCompatTextView txtPromotionOrder) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.llLogo = llLogo;
    this.llSaveLocally = llSaveLocally;
    this.llWechatMoments = llWechatMoments;
    this.llWechatShare = llWechatShare;
    this.root = root;
    this.titleBar = titleBar;
    this.txtInvitation = txtInvitation;
    this.txtPromotionNumber = txtPromotionNumber;
    this.txtPromotionOrder = txtPromotionOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root and the parent
    // only lends layout params; addView attaches it on request.
    View root = inflater.inflate(R.layout.activity_invitation_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationPosterBinding bind(@NonNull View rootView) {
    // Records the id being searched; a break keeps it so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.cl_poster;
      // The result is cast to ConstraintLayout at this assignment; a view of another type with
      // cl_poster throws ClassCastException.
      ConstraintLayout clPoster = ViewBindings.findChildViewById(rootView, id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // Requires the view under iv_logo to be a RoundedImageView, or the assignment throws
      // ClassCastException.
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayoutCompat llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_save_locally;
      LinearLayoutCompat llSaveLocally = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocally == null) {
        break missingId;
      }

      id = R.id.ll_wechat_moments;
      LinearLayoutCompat llWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (llWechatMoments == null) {
        break missingId;
      }

      id = R.id.ll_wechat_share;
      LinearLayoutCompat llWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (llWechatShare == null) {
        break missingId;
      }

      // Cast placed after seven lookups, so any of those being missing is reported before the
      // root's type is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_invitation;
      AppCompatTextView txtInvitation = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitation == null) {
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

      // Reached only if all eleven lookups succeeded, so each argument is non-null.
      return new ActivityInvitationPosterBinding((ConstraintLayout) rootView, clPoster, ivLogo,
          ivQrcode, llLogo, llSaveLocally, llWechatMoments, llWechatShare, root, titleBar,
          txtInvitation, txtPromotionNumber, txtPromotionOrder);
    }
    // Example: if every view up to title_bar exists but txt_invitation does not, the two promotion
    // text lookups are skipped and the message names package:id/txt_invitation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
