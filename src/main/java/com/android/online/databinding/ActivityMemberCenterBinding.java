/*
 * Binds the activity_member_center layout to an object whose final fields hold its 27 views,
 * including the root. This lets screen code reach avatar, text, layout, shape and list views
 * without calling findViewById. inflate creates the view tree, attaches it to a parent when asked,
 * and always finishes by calling bind on the root. bind looks up 25 child IDs one after another,
 * uses the root itself as contentLayout, and builds the binding only when every lookup returns a
 * view. The first missing ID stops bind with a NullPointerException that carries its resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeView;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat checkLayout;

  @NonNull
  public final LinearLayoutCompat lifetimeLayout;

  @NonNull
  public final LinearLayoutCompat memberLayout;

  @NonNull
  public final LinearLayoutCompat partnerLayout;

  /**
   * The same object as rootView: bind sets it from the root through a cast, not through an ID
   * search.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeView shapeView1;

  @NonNull
  public final ShapeView shapeView2;

  @NonNull
  public final ShapeView shapeView3;

  @NonNull
  public final ShapeView lifetimeShapeView;

  @NonNull
  public final ShapeView memberShapeView;

  @NonNull
  public final ShapeView partnerShapeView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView lifetimeText;

  @NonNull
  public final AppCompatTextView memberText;

  @NonNull
  public final AppCompatTextView memberNoticeText;

  @NonNull
  public final AppCompatTextView memberStatusText;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView partnerText;

  @NonNull
  public final AppCompatTextView partnerTitleText;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Parameters follow the field order. Many share a type: nine are AppCompatTextView, six are
   * ShapeView and five are LinearLayoutCompat. Swapping two of the same type still compiles but
   * wires the wrong views, so any call must keep this exact order.
   */
  public ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull AppCompatImageView checkImage,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull LinearLayoutCompat checkLayout,
      @NonNull LinearLayoutCompat lifetimeLayout, @NonNull LinearLayoutCompat memberLayout,
      @NonNull LinearLayoutCompat partnerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShapeView shapeView1,
      @NonNull ShapeView shapeView2, @NonNull ShapeView shapeView3,
      @NonNull ShapeView lifetimeShapeView, @NonNull ShapeView memberShapeView,
      @NonNull ShapeView partnerShapeView, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView agreeText, @NonNull AppCompatTextView lifetimeText,
      @NonNull AppCompatTextView memberText, @NonNull AppCompatTextView memberNoticeText,
      @NonNull AppCompatTextView memberStatusText, @NonNull AppCompatTextView nicknameText,
      @NonNull AppCompatTextView partnerText, @NonNull AppCompatTextView partnerTitleText,
      @NonNull AppCompatTextView payText, @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.checkImage = checkImage;
    this.bottomLayout = bottomLayout;
    this.checkLayout = checkLayout;
    this.lifetimeLayout = lifetimeLayout;
    this.memberLayout = memberLayout;
    this.partnerLayout = partnerLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.shapeView1 = shapeView1;
    this.shapeView2 = shapeView2;
    this.shapeView3 = shapeView3;
    this.lifetimeShapeView = lifetimeShapeView;
    this.memberShapeView = memberShapeView;
    this.partnerShapeView = partnerShapeView;
    this.titleBar = titleBar;
    this.agreeText = agreeText;
    this.lifetimeText = lifetimeText;
    this.memberText = memberText;
    this.memberNoticeText = memberNoticeText;
    this.memberStatusText = memberStatusText;
    this.nicknameText = nicknameText;
    this.partnerText = partnerText;
    this.partnerTitleText = partnerTitleText;
    this.payText = payText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree. The caller must add getRoot() to a window or parent, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, then adds the root itself. This
   * way bind runs on a tree built the same way in both cases. A true flag needs a non-null parent,
   * or addView is called on null.
   */
  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Left unassigned here. Every break happens after an assignment, so the code after the block
    // always sees the ID that failed.
    int id;
    // Every lookup is required: any null result breaks straight to the throw below, and no binding
    // is built from a partial set of views.
    missingId: {
      // Lookups go in alphabetical order of ID name: iv_, then ll_, recycler_view, shape_view_,
      // title_bar and txt_. This order decides which ID is reported when several are missing.
      id = R.id.iv_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutCompat checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.ll_lifetime;
      LinearLayoutCompat lifetimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayoutCompat memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.ll_partner;
      LinearLayoutCompat partnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerLayout == null) {
        break missingId;
      }

      // The root is taken as contentLayout without a search. If it is not a ConstraintLayout, a
      // ClassCastException is thrown here, but only once the seven lookups above have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The six shape_view_ lookups each require a ShapeView. An ID that exists on a view of
      // another class causes a ClassCastException at this assignment, not a missing-ID error.
      id = R.id.shape_view_1;
      ShapeView shapeView1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView1 == null) {
        break missingId;
      }

      id = R.id.shape_view_2;
      ShapeView shapeView2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView2 == null) {
        break missingId;
      }

      id = R.id.shape_view_3;
      ShapeView shapeView3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeView3 == null) {
        break missingId;
      }

      id = R.id.shape_view_lifetime;
      ShapeView lifetimeShapeView = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeShapeView == null) {
        break missingId;
      }

      id = R.id.shape_view_member;
      ShapeView memberShapeView = ViewBindings.findChildViewById(rootView, id);
      if (memberShapeView == null) {
        break missingId;
      }

      id = R.id.shape_view_partner;
      ShapeView partnerShapeView = ViewBindings.findChildViewById(rootView, id);
      if (partnerShapeView == null) {
        break missingId;
      }

      // A TitleBar from this app's widget package is required. It is checked like any other view,
      // and a null result breaks out.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ten txt_ lookups run last. If only txt_price is missing, all 24 earlier lookups still
      // run before the throw.
      id = R.id.txt_agree;
      AppCompatTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.txt_lifetime;
      AppCompatTextView lifetimeText = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeText == null) {
        break missingId;
      }

      id = R.id.txt_member;
      AppCompatTextView memberText = ViewBindings.findChildViewById(rootView, id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.txt_member_notice;
      AppCompatTextView memberNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (memberNoticeText == null) {
        break missingId;
      }

      id = R.id.txt_member_status;
      AppCompatTextView memberStatusText = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusText == null) {
        break missingId;
      }

      id = R.id.txt_nickname;
      AppCompatTextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.txt_partner;
      AppCompatTextView partnerText = ViewBindings.findChildViewById(rootView, id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.txt_partner_title;
      AppCompatTextView partnerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (partnerTitleText == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      AppCompatTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root is cast
      // again here for the rootView slot, and this cast cannot fail once the contentLayout cast
      // above has passed.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, avatarImage, checkImage,
          bottomLayout, checkLayout, lifetimeLayout, memberLayout, partnerLayout, contentLayout,
          recyclerView, shapeView1, shapeView2, shapeView3, lifetimeShapeView, memberShapeView,
          partnerShapeView, titleBar, agreeText, lifetimeText, memberText, memberNoticeText,
          memberStatusText, nicknameText, partnerText, partnerTitleText, payText, priceText);
    }
    // Reached only through a break. For example, if txt_pay is missing, id equals R.id.txt_pay and
    // the message ends with a name of the form package:id/txt_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
