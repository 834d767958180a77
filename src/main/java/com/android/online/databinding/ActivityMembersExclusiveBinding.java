/*
 * Binds the activity_members_exclusive layout to an object that holds its views, including a
 * MagicIndicator and a ViewPager, as typed final fields. inflate creates the views, attaches them
 * when asked, and then calls bind. bind resolves 10 child IDs in a fixed order and takes the root
 * itself as contentLayout. The first ID that cannot be found ends bind with a NullPointerException
 * naming it, so no binding is built from a partial set of views.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMembersExclusiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView openVipButton;

  /**
   * Found by the ID cl_user_info, so it is a separate child and not the root, unlike contentLayout
   * below.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Declared as ShapeConstraintLayout, so the view with ID cl_vip_benefits must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeConstraintLayout vipBenefitsLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Holds the same object as rootView, because bind takes it from the root with a cast instead of
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView membershipBenefitsText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView openVipText;

  @NonNull
  public final AppCompatTextView vipLevelText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored without checks, in this order. Four of them are AppCompatTextView, so
   * callers must keep the order to avoid mixing up text views.
   */
  public ActivityMembersExclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView openVipButton, @NonNull ConstraintLayout userInfoLayout,
      @NonNull ShapeConstraintLayout vipBenefitsLayout, @NonNull RoundedImageView avatarImage,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout contentLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView membershipBenefitsText,
      @NonNull AppCompatTextView nicknameText, @NonNull AppCompatTextView openVipText,
      @NonNull AppCompatTextView vipLevelText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.openVipButton = openVipButton;
    this.userInfoLayout = userInfoLayout;
    this.vipBenefitsLayout = vipBenefitsLayout;
    this.avatarImage = avatarImage;
    this.magicIndicator = magicIndicator;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.membershipBenefitsText = membershipBenefitsText;
    this.nicknameText = nicknameText;
    this.openVipText = openVipText;
    this.vipLevelText = vipLevelText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false even when attachToParent is true, and the root is added by hand
   * afterwards. A true flag therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityMembersExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_members_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersExclusiveBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup breaks out it still names the view that
    // failed.
    int id;
    missingId: {
      // The order runs btn_, cl_, iv_, magic_indicator, title_bar, txt_, view_pager. When several
      // views are missing, the earliest in this order is the one reported.
      id = R.id.btn_open_vip;
      ShapeTextView openVipButton = ViewBindings.findChildViewById(rootView, id);
      if (openVipButton == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_vip_benefits;
      ShapeConstraintLayout vipBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, a ClassCastException is thrown here, after the
      // first five lookups have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_membership_benefits;
      AppCompatTextView membershipBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (membershipBenefitsText == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.txt_open_vip;
      AppCompatTextView openVipText = ViewBindings.findChildViewById(rootView, id);
      if (openVipText == null) {
        break missingId;
      }

      id = R.id.txt_vip_level;
      AppCompatTextView vipLevelText = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelText == null) {
        break missingId;
      }

      // The ViewPager is checked last, so its absence is reported only when every other required
      // view was found.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through contentLayout, a second time.
      return new ActivityMembersExclusiveBinding((ConstraintLayout) rootView, openVipButton,
          userInfoLayout, vipBenefitsLayout, avatarImage, magicIndicator, contentLayout, titleBar,
          membershipBenefitsText, nicknameText, openVipText, vipLevelText, viewPager);
    }
    // For example, if magic_indicator is missing, id is R.id.magic_indicator and the message ends
    // with a name of the form package:id/magic_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
