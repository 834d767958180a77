/*
 * Gives the parameter configuration screen typed references to the views of its layout: switch
 * buttons, text views, plain views, layouts, a title bar and a ShapeTextView. Both inflate methods
 * end in bind, which can also take a root that was inflated elsewhere. bind looks up each required
 * child by id in a fixed order and builds the binding only if all are found. The first missing one
 * aborts with a NullPointerException naming its id. The root view is stored twice, as root and as
 * container.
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
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.suke.widget.SwitchButton;

public final class ActivityParameterConfigurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBgImager;

  @NonNull
  public final LinearLayoutCompat llAlign;

  @NonNull
  public final LinearLayoutCompat llBgColor;

  @NonNull
  public final LinearLayoutCompat llBgImage;

  @NonNull
  public final LinearLayoutCompat llTextColor;

  /**
   * Bound to ll_text_color_1, a separate view from llTextColor, which is bound to ll_text_color.
   */
  @NonNull
  public final LinearLayoutCompat llTextColor1;

  /**
   * Not a child lookup: bind casts the root view itself and passes it here, so it is the same
   * object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchButton sbEnterRoom;

  @NonNull
  public final SwitchButton sbFollow;

  @NonNull
  public final SwitchButton sbGift;

  @NonNull
  public final SwitchButton sbLike;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtAlign;

  @NonNull
  public final AppCompatTextView txtFontSize;

  @NonNull
  public final AppCompatTextView txtFontSizeBig;

  @NonNull
  public final AppCompatTextView txtFontSizeMid;

  @NonNull
  public final AppCompatTextView txtFontSizeSuperBig;

  @NonNull
  public final ShapeTextView txtSave;

  @NonNull
  public final AppCompatTextView txtSpeed;

  @NonNull
  public final AppCompatTextView txtSpeedBig;

  @NonNull
  public final AppCompatTextView txtSpeedMid;

  @NonNull
  public final AppCompatTextView txtSpeedSmall;

  @NonNull
  public final AppCompatTextView txtSpeedSuperBig;

  @NonNull
  public final AppCompatTextView txtSpeedSuperSuperBig;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final View viewTextColor;

  @NonNull
  public final View viewTextColor1;

  /**
   * Stores each reference as given, with no null checks of its own. The parameters follow the
   * field order, and bind passes the root view for both rootView and container.
   */
  public ActivityParameterConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgImager, @NonNull LinearLayoutCompat llAlign,
      @NonNull LinearLayoutCompat llBgColor, @NonNull LinearLayoutCompat llBgImage,
      @NonNull LinearLayoutCompat llTextColor, @NonNull LinearLayoutCompat llTextColor1,
      @NonNull ConstraintLayout container, @NonNull SwitchButton sbEnterRoom,
      @NonNull SwitchButton sbFollow, @NonNull SwitchButton sbGift, @NonNull SwitchButton sbLike,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView txtAlign,
      @NonNull AppCompatTextView txtFontSize, @NonNull AppCompatTextView txtFontSizeBig,
      @NonNull AppCompatTextView txtFontSizeMid, @NonNull AppCompatTextView txtFontSizeSuperBig,
      @NonNull ShapeTextView txtSave, @NonNull AppCompatTextView txtSpeed,
      @NonNull AppCompatTextView txtSpeedBig, @NonNull AppCompatTextView txtSpeedMid,
      @NonNull AppCompatTextView txtSpeedSmall, @NonNull AppCompatTextView txtSpeedSuperBig,
      @NonNull AppCompatTextView txtSpeedSuperSuperBig, @NonNull View viewBgColor,
      @NonNull View viewTextColor, @NonNull View viewTextColor1) {
    this.root = rootView;
    this.ivBgImager = ivBgImager;
    this.llAlign = llAlign;
    this.llBgColor = llBgColor;
    this.llBgImage = llBgImage;
    this.llTextColor = llTextColor;
    this.llTextColor1 = llTextColor1;
    this.container = container;
    this.sbEnterRoom = sbEnterRoom;
    this.sbFollow = sbFollow;
    this.sbGift = sbGift;
    this.sbLike = sbLike;
    this.titleBar = titleBar;
    this.txtAlign = txtAlign;
    this.txtFontSize = txtFontSize;
    this.txtFontSizeBig = txtFontSizeBig;
    this.txtFontSizeMid = txtFontSizeMid;
    this.txtFontSizeSuperBig = txtFontSizeSuperBig;
    this.txtSave = txtSave;
    this.txtSpeed = txtSpeed;
    this.txtSpeedBig = txtSpeedBig;
    this.txtSpeedMid = txtSpeedMid;
    this.txtSpeedSmall = txtSpeedSmall;
    this.txtSpeedSuperBig = txtSpeedSuperBig;
    this.txtSpeedSuperSuperBig = txtSpeedSuperSuperBig;
    this.viewBgColor = viewBgColor;
    this.viewTextColor = viewTextColor;
    this.viewTextColor1 = viewTextColor1;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent and no attach, so the root gets no layout params from a parent, and the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static ActivityParameterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParameterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; parent, if given, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_parameter_configuration, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be the root of this layout. If it is not a ViewGroup, no child can be found,
   * so the first lookup already fails and the message names iv_bg_imager.
   */
  @NonNull
  public static ActivityParameterConfigurationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in the exception below.
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view. If sb_gift
    // is missing, the lookups from iv_bg_imager through sb_follow succeed, and id is left at
    // R.id.sb_gift. The message then ends with sb_gift, and later views are never checked, so only
    // the first missing one is reported.
    missingId: {
      id = R.id.iv_bg_imager;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      AppCompatImageView ivBgImager = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImager == null) {
        break missingId;
      }

      id = R.id.ll_align;
      LinearLayoutCompat llAlign = ViewBindings.findChildViewById(rootView, id);
      if (llAlign == null) {
        break missingId;
      }

      id = R.id.ll_bg_color;
      LinearLayoutCompat llBgColor = ViewBindings.findChildViewById(rootView, id);
      if (llBgColor == null) {
        break missingId;
      }

      id = R.id.ll_bg_image;
      LinearLayoutCompat llBgImage = ViewBindings.findChildViewById(rootView, id);
      if (llBgImage == null) {
        break missingId;
      }

      id = R.id.ll_text_color;
      LinearLayoutCompat llTextColor = ViewBindings.findChildViewById(rootView, id);
      if (llTextColor == null) {
        break missingId;
      }

      id = R.id.ll_text_color_1;
      LinearLayoutCompat llTextColor1 = ViewBindings.findChildViewById(rootView, id);
      if (llTextColor1 == null) {
        break missingId;
      }

      // The root itself, so no lookup or null check is needed; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sb_enter_room;
      SwitchButton sbEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (sbEnterRoom == null) {
        break missingId;
      }

      id = R.id.sb_follow;
      SwitchButton sbFollow = ViewBindings.findChildViewById(rootView, id);
      if (sbFollow == null) {
        break missingId;
      }

      id = R.id.sb_gift;
      SwitchButton sbGift = ViewBindings.findChildViewById(rootView, id);
      if (sbGift == null) {
        break missingId;
      }

      id = R.id.sb_like;
      SwitchButton sbLike = ViewBindings.findChildViewById(rootView, id);
      if (sbLike == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_align;
      AppCompatTextView txtAlign = ViewBindings.findChildViewById(rootView, id);
      if (txtAlign == null) {
        break missingId;
      }

      id = R.id.txt_font_size;
      AppCompatTextView txtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize == null) {
        break missingId;
      }

      id = R.id.txt_font_size_big;
      AppCompatTextView txtFontSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSizeBig == null) {
        break missingId;
      }

      id = R.id.txt_font_size_mid;
      AppCompatTextView txtFontSizeMid = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSizeMid == null) {
        break missingId;
      }

      id = R.id.txt_font_size_super_big;
      AppCompatTextView txtFontSizeSuperBig = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSizeSuperBig == null) {
        break missingId;
      }

      // Declared as ShapeTextView, unlike the text views around it, so a view of another class
      // under txt_save fails the cast.
      id = R.id.txt_save;
      ShapeTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      AppCompatTextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_speed_big;
      AppCompatTextView txtSpeedBig = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedBig == null) {
        break missingId;
      }

      id = R.id.txt_speed_mid;
      AppCompatTextView txtSpeedMid = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedMid == null) {
        break missingId;
      }

      id = R.id.txt_speed_small;
      AppCompatTextView txtSpeedSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSmall == null) {
        break missingId;
      }

      id = R.id.txt_speed_super_big;
      AppCompatTextView txtSpeedSuperBig = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSuperBig == null) {
        break missingId;
      }

      id = R.id.txt_speed_super_super_big;
      AppCompatTextView txtSpeedSuperSuperBig = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedSuperSuperBig == null) {
        break missingId;
      }

      id = R.id.view_bg_color;
      // The target type here is plain View, so no narrowing cast can fail; only a missing id
      // breaks out.
      View viewBgColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBgColor == null) {
        break missingId;
      }

      id = R.id.view_text_color;
      View viewTextColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTextColor == null) {
        break missingId;
      }

      id = R.id.view_text_color_1;
      View viewTextColor1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTextColor1 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; rootView is passed both as root and as
      // container.
      return new ActivityParameterConfigurationBinding((ConstraintLayout) rootView, ivBgImager,
          llAlign, llBgColor, llBgImage, llTextColor, llTextColor1, container, sbEnterRoom,
          sbFollow, sbGift, sbLike, titleBar, txtAlign, txtFontSize, txtFontSizeBig,
          txtFontSizeMid, txtFontSizeSuperBig, txtSave, txtSpeed, txtSpeedBig, txtSpeedMid,
          txtSpeedSmall, txtSpeedSuperBig, txtSpeedSuperSuperBig, viewBgColor, viewTextColor,
          viewTextColor1);
    }
    // Only reached through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
