/*
 * Gives the picture preview screen typed references to the views of its layout: a back image, a
 * top layout, a position text and a ViewPager. Both inflate methods end in bind, which finds each
 * child by id and builds the binding only when all four are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to the id back, not to an id named after the field, so a missing view is reported as
   * back in the message.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * The root view itself, cast in bind; the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final AppCompatTextView txtPosition;

  @NonNull
  public final ViewPager viewPager;

  public ActivityPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView txtPosition,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.backButton = backButton;
    this.llTop = llTop;
    this.container = container;
    this.txtPosition = txtPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; attaching, when asked, is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in the exception below.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. If
    // txt_position is absent, back and ll_top are found first, and the message ends with
    // txt_position.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.txt_position;
      AppCompatTextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      // This id is written viewPager, unlike the snake case ids above, so a layout that names the
      // pager view_pager does not match it.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all lookups returned views; rootView serves as both root and container.
      return new ActivityPicturePreviewBinding((ConstraintLayout) rootView, backButton, llTop,
          container, txtPosition, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
