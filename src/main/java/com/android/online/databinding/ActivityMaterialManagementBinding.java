/*
 * Binds the activity_material_management layout so callers reach its views through typed final
 * fields instead of repeated ID lookups. inflate builds the view tree, attaches it to the parent
 * when asked, and passes the root to bind. bind finds each required child by ID and creates the
 * binding only when every one is present. A missing view makes bind throw a NullPointerException
 * naming the first absent ID. The root view is held twice, as rootView and as contentLayout.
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
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMaterialManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkAllIcon;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat manageLayout;

  /**
   * Points to the same object as rootView, because bind fills it by casting the root rather than
   * by searching for a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView removeText;

  @NonNull
  public final AppCompatTextView selectText;

  /**
   * Stores the views exactly as given. Only bind checks that they exist, so a direct caller must
   * pass real views itself.
   */
  public ActivityMaterialManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkAllIcon, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull LinearLayoutCompat manageLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView removeText,
      @NonNull AppCompatTextView selectText) {
    this.rootView = rootView;
    this.checkAllIcon = checkAllIcon;
    this.bottomLayout = bottomLayout;
    this.manageLayout = manageLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.removeText = removeText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when attachToParent is true. In that
   * case parent must be non-null, or addView is called on null. When a parent is given, the
   * inflater still uses it to build the root's layout params.
   */
  @NonNull
  public static ActivityMaterialManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_material_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagementBinding bind(@NonNull View rootView) {
    // Each step sets this before its search, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing the error names the
      // earliest, starting with iv_check_all.
      id = R.id.iv_check_all;
      AppCompatImageView checkAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkAllIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayoutCompat manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, and only after the three lookups
      // above have succeeded.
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

      id = R.id.txt_remove;
      ShapeTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.txt_select;
      AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new ActivityMaterialManagementBinding((ConstraintLayout) rootView, checkAllIcon,
          bottomLayout, manageLayout, contentLayout, recyclerView, smartRefreshLayout, titleBar,
          removeText, selectText);
    }
    // For example, if ll_manage is absent the block breaks with id equal to R.id.ll_manage. The
    // message then reads "Missing required view with ID: " followed by a name of the form
    // package:id/ll_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
