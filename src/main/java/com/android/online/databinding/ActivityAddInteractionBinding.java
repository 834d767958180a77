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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the root of the add-interaction layout and fourteen children found by ID. These cover a
 * search row, a tab row, a refreshable list and a bottom bar with a check-all icon. Screen code
 * reads them as typed final fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves the children in a fixed order, casts the root to ConstraintLayout
 * and builds the instance. If a child is absent, bind throws with that child's ID and returns
 * nothing. Every field of a returned binding is therefore non-null.
 */
public final class ActivityAddInteractionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind supplies the same object for contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addText;

  @NonNull
  public final ShapeTextView allText;

  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Not resolved by ID: bind assigns the root view cast to ConstraintLayout, so it equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView fromPlatformText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final ShapeTextView myCreateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView selectText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatImageView checkAllIcon;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  /**
   * Argument order mirrors the lookup order in bind rather than the field order. Four parameters
   * are ShapeTextView and two are AppCompatImageView, so swapping two of the same type compiles
   * silently and binds the wrong views.
   */
  public ActivityAddInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView checkAllIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull ShapeLinearLayout searchLayout, @NonNull LinearLayoutCompat tabLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView addText, @NonNull ShapeTextView allText,
      @NonNull ShapeTextView fromPlatformText, @NonNull ShapeTextView myCreateText,
      @NonNull AppCompatTextView selectText) {
    this.rootView = rootView;
    this.addText = addText;
    this.allText = allText;
    this.searchEdit = searchEdit;
    this.contentLayout = contentLayout;
    this.fromPlatformText = fromPlatformText;
    this.searchIcon = searchIcon;
    this.myCreateText = myCreateText;
    this.recyclerView = recyclerView;
    this.selectText = selectText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.checkAllIcon = checkAllIcon;
    this.bottomLayout = bottomLayout;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that this call returns the inflated root, which bind casts, rather
    // than parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_interaction, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInteractionBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup. After a break it identifies the view that was
    // missing.
    int id;
    // Each null result jumps out of this block to the throw below. Reaching the return means all
    // fourteen lookups succeeded.
    missingId: {
      id = R.id.et_search;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      AppCompatImageView checkAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkAllIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast comes after the six lookups from et_search to ll_tab. If one of those is missing,
      // the missing-ID error is raised first. If all are found and the root is another type, this
      // throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_add;
      ShapeTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.txt_all;
      ShapeTextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.txt_from_platform;
      ShapeTextView fromPlatformText = ViewBindings.findChildViewById(rootView, id);
      if (fromPlatformText == null) {
        break missingId;
      }

      id = R.id.txt_my_create;
      ShapeTextView myCreateText = ViewBindings.findChildViewById(rootView, id);
      if (myCreateText == null) {
        break missingId;
      }

      id = R.id.txt_select;
      AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // contentLayout is passed twice, as rootView and as contentLayout, which ties those two
      // fields to one view.
      return new ActivityAddInteractionBinding(contentLayout, searchEdit, checkAllIcon,
          searchIcon, bottomLayout, searchLayout, tabLayout, contentLayout, recyclerView,
          smartRefreshLayout, titleBar, addText, allText, fromPlatformText, myCreateText,
          selectText);
    }
    // Converts id to its resource name for the message. For example, if txt_from_platform is the
    // first lookup to return null, id holds R.id.txt_from_platform and the message names it, even
    // though later views went unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout variant lacking any of these IDs crashes at bind time rather than
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
