/*
 * Holds typed references to the views of the dialog_check_in layout, obtained either by inflating
 * that layout or by binding a root that is already inflated. inflate hands its result to bind.
 * bind looks up each child by resource ID in a fixed order and constructs the instance only when
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent ID.
 * Every field is final and set once in the constructor, so a binding refers to one view tree for
 * its whole life. Most numbered views come in sets of seven (check image, item container, day
 * text, integral text) indexed 1 to 7.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * Implementing ViewBinding lets callers reach the root through getRoot in the same way as with
 * other bindings. Apart from direct constructor calls, no instance exists unless bind found every
 * view below.
 */
public final class DialogCheckInBinding implements ViewBinding {
  /**
   * This is the top of the tree and the value getRoot returns. bind fills it by casting the view
   * it receives to ConstraintLayout, so a root of any other type fails with ClassCastException
   * before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This ConstraintLayout lies inside the root and is distinct from rootView.
   * ViewBindings.findChildViewById searches the root's children and their descendants, never the
   * root view itself.
   */
  @NonNull
  public final ConstraintLayout clCheckIn;

  /**
   * This is the first of seven check images. Indexes 1 to 7 line up with the llCheckInItem,
   * txtCheckInDay and txtCheckInIntegral sets, so code that updates slot n should use the same n
   * in each set.
   */
  @NonNull
  public final AppCompatImageView ivCheckInCheck1;

  @NonNull
  public final AppCompatImageView ivCheckInCheck2;

  @NonNull
  public final AppCompatImageView ivCheckInCheck3;

  @NonNull
  public final AppCompatImageView ivCheckInCheck4;

  @NonNull
  public final AppCompatImageView ivCheckInCheck5;

  @NonNull
  public final AppCompatImageView ivCheckInCheck6;

  @NonNull
  public final AppCompatImageView ivCheckInCheck7;

  /**
   * The binding only stores this view and attaches no listeners, so any click handling for it has
   * to be wired by the caller.
   */
  @NonNull
  public final AppCompatImageView ivCheckInClose;

  @NonNull
  public final AppCompatImageView ivCheckInStarSmall;

  /**
   * Item containers 1 to 6 share the type ShapeLinearLayout; item 7 below does not.
   */
  @NonNull
  public final ShapeLinearLayout llCheckInItem1;

  @NonNull
  public final ShapeLinearLayout llCheckInItem2;

  @NonNull
  public final ShapeLinearLayout llCheckInItem3;

  @NonNull
  public final ShapeLinearLayout llCheckInItem4;

  @NonNull
  public final ShapeLinearLayout llCheckInItem5;

  @NonNull
  public final ShapeLinearLayout llCheckInItem6;

  /**
   * Unlike items 1 to 6, this field is a ShapeConstraintLayout. Code that loops over all seven
   * item containers has to treat them as a common supertype such as ViewGroup, not as
   * ShapeLinearLayout.
   */
  @NonNull
  public final ShapeConstraintLayout llCheckInItem7;

  @NonNull
  public final ShapeLinearLayout llCheckInList;

  @NonNull
  public final AppCompatTextView txtCheckIn;

  /**
   * Day texts 1 to 7 all share one type, so a mix-up between them compiles silently. Keep the
   * index in the field name matching the index in the resource ID.
   */
  @NonNull
  public final AppCompatTextView txtCheckInDay1;

  @NonNull
  public final AppCompatTextView txtCheckInDay2;

  @NonNull
  public final AppCompatTextView txtCheckInDay3;

  @NonNull
  public final AppCompatTextView txtCheckInDay4;

  @NonNull
  public final AppCompatTextView txtCheckInDay5;

  @NonNull
  public final AppCompatTextView txtCheckInDay6;

  @NonNull
  public final AppCompatTextView txtCheckInDay7;

  /**
   * Integral texts 1 to 7 follow the same numbering as the day texts and check images.
   */
  @NonNull
  public final AppCompatTextView txtCheckInIntegral1;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral2;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral3;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral4;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral5;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral6;

  @NonNull
  public final AppCompatTextView txtCheckInIntegral7;

  /**
   * txtGoLive is a ShapeTextView and txtGoLiveMask is a ShapeView, both from the shape library,
   * unlike the AppCompat text views around them.
   */
  @NonNull
  public final ShapeTextView txtGoLive;

  @NonNull
  public final ShapeView txtGoLiveMask;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTodayLive;

  public DialogCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckIn, @NonNull AppCompatImageView ivCheckInCheck1,
      @NonNull AppCompatImageView ivCheckInCheck2, @NonNull AppCompatImageView ivCheckInCheck3,
      @NonNull AppCompatImageView ivCheckInCheck4, @NonNull AppCompatImageView ivCheckInCheck5,
      @NonNull AppCompatImageView ivCheckInCheck6, @NonNull AppCompatImageView ivCheckInCheck7,
      @NonNull AppCompatImageView ivCheckInClose, @NonNull AppCompatImageView ivCheckInStarSmall,
      @NonNull ShapeLinearLayout llCheckInItem1, @NonNull ShapeLinearLayout llCheckInItem2,
      @NonNull ShapeLinearLayout llCheckInItem3, @NonNull ShapeLinearLayout llCheckInItem4,
      @NonNull ShapeLinearLayout llCheckInItem5, @NonNull ShapeLinearLayout llCheckInItem6,
      @NonNull ShapeConstraintLayout llCheckInItem7, @NonNull ShapeLinearLayout llCheckInList,
      @NonNull AppCompatTextView txtCheckIn, @NonNull AppCompatTextView txtCheckInDay1,
      @NonNull AppCompatTextView txtCheckInDay2, @NonNull AppCompatTextView txtCheckInDay3,
      @NonNull AppCompatTextView txtCheckInDay4, @NonNull AppCompatTextView txtCheckInDay5,
      @NonNull AppCompatTextView txtCheckInDay6, @NonNull AppCompatTextView txtCheckInDay7,
      @NonNull AppCompatTextView txtCheckInIntegral1,
      @NonNull AppCompatTextView txtCheckInIntegral2,
      @NonNull AppCompatTextView txtCheckInIntegral3,
      @NonNull AppCompatTextView txtCheckInIntegral4,
      @NonNull AppCompatTextView txtCheckInIntegral5,
      @NonNull AppCompatTextView txtCheckInIntegral6,
      @NonNull AppCompatTextView txtCheckInIntegral7, @NonNull ShapeTextView txtGoLive,
      @NonNull ShapeView txtGoLiveMask, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTodayLive) {
    this.rootView = rootView;
    this.clCheckIn = clCheckIn;
    this.ivCheckInCheck1 = ivCheckInCheck1;
    this.ivCheckInCheck2 = ivCheckInCheck2;
    this.ivCheckInCheck3 = ivCheckInCheck3;
    this.ivCheckInCheck4 = ivCheckInCheck4;
    this.ivCheckInCheck5 = ivCheckInCheck5;
    this.ivCheckInCheck6 = ivCheckInCheck6;
    this.ivCheckInCheck7 = ivCheckInCheck7;
    this.ivCheckInClose = ivCheckInClose;
    this.ivCheckInStarSmall = ivCheckInStarSmall;
    this.llCheckInItem1 = llCheckInItem1;
    this.llCheckInItem2 = llCheckInItem2;
    this.llCheckInItem3 = llCheckInItem3;
    this.llCheckInItem4 = llCheckInItem4;
    this.llCheckInItem5 = llCheckInItem5;
    this.llCheckInItem6 = llCheckInItem6;
    this.llCheckInItem7 = llCheckInItem7;
    this.llCheckInList = llCheckInList;
    this.txtCheckIn = txtCheckIn;
    this.txtCheckInDay1 = txtCheckInDay1;
    this.txtCheckInDay2 = txtCheckInDay2;
    this.txtCheckInDay3 = txtCheckInDay3;
    this.txtCheckInDay4 = txtCheckInDay4;
    this.txtCheckInDay5 = txtCheckInDay5;
    this.txtCheckInDay6 = txtCheckInDay6;
    this.txtCheckInDay7 = txtCheckInDay7;
    this.txtCheckInIntegral1 = txtCheckInIntegral1;
    this.txtCheckInIntegral2 = txtCheckInIntegral2;
    this.txtCheckInIntegral3 = txtCheckInIntegral3;
    this.txtCheckInIntegral4 = txtCheckInIntegral4;
    this.txtCheckInIntegral5 = txtCheckInIntegral5;
    this.txtCheckInIntegral6 = txtCheckInIntegral6;
    this.txtCheckInIntegral7 = txtCheckInIntegral7;
    this.txtGoLive = txtGoLive;
    this.txtGoLiveMask = txtGoLiveMask;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.txtTodayLive = txtTodayLive;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor; the narrowed return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.dialog_check_in and binds the result. parent may be null only when
   * attachToParent is false, because the attach branch calls parent.addView with no check.
   */
  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root, and a
    // non-null parent still supplies matching LayoutParams. Attaching during inflation would
    // return the parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the layout's top view whether or not it was added to parent, so bind finds the same
    // children either way.
    return bind(root);
  }

  /**
   * Binds a tree already inflated from this layout. The lookup order is fixed, and the first
   * absent ID stops the rest. For example, if both iv_check_in_close and txt_title are absent,
   * only iv_check_in_close is reported, because it is checked first.
   */
  @NonNull
  public static DialogCheckInBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // After each lookup, id holds the ID just tried, so a break leaves the failing ID in place for
    // the message below. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.cl_check_in;
      // findChildViewById returns the match cast to the declared variable type. A view of a
      // different class under this ID raises ClassCastException at the assignment, not the
      // missing-view exception.
      ConstraintLayout clCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_1;
      AppCompatImageView ivCheckInCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_2;
      AppCompatImageView ivCheckInCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_3;
      AppCompatImageView ivCheckInCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck3 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_4;
      AppCompatImageView ivCheckInCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck4 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_5;
      AppCompatImageView ivCheckInCheck5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck5 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_6;
      AppCompatImageView ivCheckInCheck6 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck6 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_check_7;
      AppCompatImageView ivCheckInCheck7 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInCheck7 == null) {
        break missingId;
      }

      id = R.id.iv_check_in_close;
      AppCompatImageView ivCheckInClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInClose == null) {
        break missingId;
      }

      id = R.id.iv_check_in_star_small;
      AppCompatImageView ivCheckInStarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInStarSmall == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_1;
      ShapeLinearLayout llCheckInItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem1 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_2;
      ShapeLinearLayout llCheckInItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem2 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_3;
      ShapeLinearLayout llCheckInItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem3 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_4;
      ShapeLinearLayout llCheckInItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem4 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_5;
      ShapeLinearLayout llCheckInItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem5 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_6;
      ShapeLinearLayout llCheckInItem6 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem6 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_item_7;
      // This variable is declared as ShapeConstraintLayout to match the item 7 field. If the
      // layout used another class under this ID, the assignment would fail.
      ShapeConstraintLayout llCheckInItem7 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInItem7 == null) {
        break missingId;
      }

      id = R.id.ll_check_in_list;
      ShapeLinearLayout llCheckInList = ViewBindings.findChildViewById(rootView, id);
      if (llCheckInList == null) {
        break missingId;
      }

      id = R.id.txt_check_in;
      AppCompatTextView txtCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckIn == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_1;
      AppCompatTextView txtCheckInDay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay1 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_2;
      AppCompatTextView txtCheckInDay2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay2 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_3;
      AppCompatTextView txtCheckInDay3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay3 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_4;
      AppCompatTextView txtCheckInDay4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay4 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_5;
      AppCompatTextView txtCheckInDay5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay5 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_6;
      AppCompatTextView txtCheckInDay6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay6 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_day_7;
      AppCompatTextView txtCheckInDay7 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInDay7 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_1;
      AppCompatTextView txtCheckInIntegral1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral1 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_2;
      AppCompatTextView txtCheckInIntegral2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral2 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_3;
      AppCompatTextView txtCheckInIntegral3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral3 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_4;
      AppCompatTextView txtCheckInIntegral4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral4 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_5;
      AppCompatTextView txtCheckInIntegral5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral5 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_6;
      AppCompatTextView txtCheckInIntegral6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral6 == null) {
        break missingId;
      }

      id = R.id.txt_check_in_integral_7;
      AppCompatTextView txtCheckInIntegral7 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckInIntegral7 == null) {
        break missingId;
      }

      id = R.id.txt_go_live;
      ShapeTextView txtGoLive = ViewBindings.findChildViewById(rootView, id);
      if (txtGoLive == null) {
        break missingId;
      }

      id = R.id.txt_go_live_mask;
      ShapeView txtGoLiveMask = ViewBindings.findChildViewById(rootView, id);
      if (txtGoLiveMask == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_today_live;
      AppCompatTextView txtTodayLive = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayLive == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeed. The arguments must follow the constructor's
      // parameter order, and neighbours of the same type (for example the seven day texts) would
      // still compile if swapped.
      return new DialogCheckInBinding((ConstraintLayout) rootView, clCheckIn, ivCheckInCheck1,
          ivCheckInCheck2, ivCheckInCheck3, ivCheckInCheck4, ivCheckInCheck5, ivCheckInCheck6,
          ivCheckInCheck7, ivCheckInClose, ivCheckInStarSmall, llCheckInItem1, llCheckInItem2,
          llCheckInItem3, llCheckInItem4, llCheckInItem5, llCheckInItem6, llCheckInItem7,
          llCheckInList, txtCheckIn, txtCheckInDay1, txtCheckInDay2, txtCheckInDay3, txtCheckInDay4,
          txtCheckInDay5, txtCheckInDay6, txtCheckInDay7, txtCheckInIntegral1, txtCheckInIntegral2,
          txtCheckInIntegral3, txtCheckInIntegral4, txtCheckInIntegral5, txtCheckInIntegral6,
          txtCheckInIntegral7, txtGoLive, txtGoLiveMask, txtSubTitle, txtTitle, txtTodayLive);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to handle it must
    // catch NullPointerException or a supertype.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
