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

/**
 * Holds the add-materials layout's root and seven children found by ID: a check-all icon, a bottom
 * bar, a refreshable list, a title bar and two text views. Screen code uses them through typed
 * final fields. The inflate overloads inflate the layout and hand its root to bind. bind checks
 * each child in turn, casts the root to ConstraintLayout and constructs the binding. A missing
 * child ends in a NullPointerException naming its ID, so a returned instance never holds a null
 * field.
 */
public final class ActivityAddMaterialsBinding implements ViewBinding {
  /**
   * getRoot returns this. bind passes the same object as contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addText;

  /**
   * The root itself cast to ConstraintLayout, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView checkAllIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView selectText;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * Parameters are ordered by lookup in bind, not by field declaration. Callers building a binding
   * directly must keep that order.
   */
  public ActivityAddMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkAllIcon, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView addText, @NonNull AppCompatTextView selectText) {
    this.rootView = rootView;
    this.addText = addText;
    this.contentLayout = contentLayout;
    this.checkAllIcon = checkAllIcon;
    this.recyclerView = recyclerView;
    this.selectText = selectText;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of parent, which bind needs to
    // cast. parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_add_materials, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMaterialsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it naming the view that was not found.
    missingId: {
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

      // Runs after the iv_check_all and ll_bottom lookups. A root that is not a ConstraintLayout
      // only throws ClassCastException here once both views were found.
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

      id = R.id.txt_select;
      AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The cast root fills both the rootView and contentLayout slots.
      return new ActivityAddMaterialsBinding(contentLayout, checkAllIcon, bottomLayout,
          contentLayout, recyclerView, smartRefreshLayout, titleBar, addText, selectText);
    }
    // For example, if smart_refresh_layout is the first missing view, id holds
    // R.id.smart_refresh_layout and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
