/*
 * Builds typed references to the views of the activity_main layout, whose root is a
 * CoordinatorLayout. The layout has five groups that share the suffixes course, home, interaction,
 * mall and mine, each with a ConstraintLayout, an image view and a text view, plus one FrameLayout
 * with the id container. inflate creates the tree and passes its root to bind. bind looks up 16
 * ids in order and throws naming the first one that is missing; otherwise the constructor receives
 * them all. getRoot returns the CoordinatorLayout.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree; unlike the other bindings here there is no separate rootLayout field, and
   * the cast to CoordinatorLayout happens only when the constructor is called in bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clInteraction;

  @NonNull
  public final ConstraintLayout clMall;

  @NonNull
  public final ConstraintLayout clMine;

  /**
   * Found by its id, container, like every other child, so the layout must give a FrameLayout that
   * id or bind fails.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivCourse;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivInteraction;

  @NonNull
  public final AppCompatImageView ivMall;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatTextView txtCourse;

  @NonNull
  public final AppCompatTextView txtHome;

  @NonNull
  public final AppCompatTextView txtInteraction;

  @NonNull
  public final AppCompatTextView txtMall;

  @NonNull
  public final AppCompatTextView txtMine;

  /**
   * Only stores the references; bind is the path that verifies all 16 children exist before
   * calling this.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clCourse, @NonNull ConstraintLayout clHome,
      @NonNull ConstraintLayout clInteraction, @NonNull ConstraintLayout clMall,
      @NonNull ConstraintLayout clMine, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivCourse, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivInteraction, @NonNull AppCompatImageView ivMall,
      @NonNull AppCompatImageView ivMine, @NonNull AppCompatTextView txtCourse,
      @NonNull AppCompatTextView txtHome, @NonNull AppCompatTextView txtInteraction,
      @NonNull AppCompatTextView txtMall, @NonNull AppCompatTextView txtMine) {
    this.rootView = rootView;
    this.clCourse = clCourse;
    this.clHome = clHome;
    this.clInteraction = clInteraction;
    this.clMall = clMall;
    this.clMine = clMine;
    this.container = container;
    this.ivCourse = ivCourse;
    this.ivHome = ivHome;
    this.ivInteraction = ivInteraction;
    this.ivMall = ivMall;
    this.ivMine = ivMine;
    this.txtCourse = txtCourse;
    this.txtHome = txtHome;
    this.txtInteraction = txtInteraction;
    this.txtMall = txtMall;
    this.txtMine = txtMine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout parameters
    // and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout parameters;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the constructor and goes to the exception, with id
    // left at the failing lookup.
    missingId: {
      id = R.id.cl_course;
      // The generic lookup casts its result to the declared type on assignment; a view of an
      // unrelated class at this id throws ClassCastException instead of returning null.
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.cl_home;
      ConstraintLayout clHome = ViewBindings.findChildViewById(rootView, id);
      if (clHome == null) {
        break missingId;
      }

      id = R.id.cl_interaction;
      ConstraintLayout clInteraction = ViewBindings.findChildViewById(rootView, id);
      if (clInteraction == null) {
        break missingId;
      }

      id = R.id.cl_mall;
      ConstraintLayout clMall = ViewBindings.findChildViewById(rootView, id);
      if (clMall == null) {
        break missingId;
      }

      id = R.id.cl_mine;
      ConstraintLayout clMine = ViewBindings.findChildViewById(rootView, id);
      if (clMine == null) {
        break missingId;
      }

      id = R.id.container;
      // Checked after all five ConstraintLayouts, so with several views missing only the first in
      // this order is reported.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_course;
      AppCompatImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_interaction;
      AppCompatImageView ivInteraction = ViewBindings.findChildViewById(rootView, id);
      if (ivInteraction == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      AppCompatImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      // The five image lookups follow the same suffix order as the containers above: course, home,
      // interaction, mall, mine.
      id = R.id.iv_mine;
      AppCompatImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.txt_course;
      AppCompatTextView txtCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtCourse == null) {
        break missingId;
      }

      id = R.id.txt_home;
      AppCompatTextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txt_interaction;
      AppCompatTextView txtInteraction = ViewBindings.findChildViewById(rootView, id);
      if (txtInteraction == null) {
        break missingId;
      }

      id = R.id.txt_mall;
      AppCompatTextView txtMall = ViewBindings.findChildViewById(rootView, id);
      if (txtMall == null) {
        break missingId;
      }

      id = R.id.txt_mine;
      AppCompatTextView txtMine = ViewBindings.findChildViewById(rootView, id);
      if (txtMine == null) {
        break missingId;
      }

      // The root is cast only here, after all 16 lookups pass, so a missing child is reported
      // before a wrong root type; argument order must match the constructor, where runs of
      // same-typed parameters would accept a swap silently.
      return new ActivityMainBinding((CoordinatorLayout) rootView, clCourse, clHome, clInteraction,
          clMall, clMine, container, ivCourse, ivHome, ivInteraction, ivMall, ivMine, txtCourse,
          txtHome, txtInteraction, txtMall, txtMine);
    }
    // E.g. if txt_mine is absent, the 15 lookups before it succeed, id is R.id.txt_mine, and the
    // message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
