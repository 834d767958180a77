/*
 * Binds the interactive management layout to typed fields: a check-all image, two
 * LinearLayoutCompat containers, a RecyclerView, a SmartRefreshLayout, a TitleBar, two
 * ShapeTextView buttons and a select text view, with the ConstraintLayout root stored as rootView
 * and root. inflate builds the tree and passes it to bind. bind resolves the nine children in a
 * fixed order and constructs the binding only after all are found. If any is missing, the first
 * missing one in that order is named in the exception.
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

public final class ActivityInteractiveManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckAll;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llManage;

  /**
   * Same instance as rootView; bind assigns it by cast partway through the lookups.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView txtAdd;

  @NonNull
  public final ShapeTextView txtRemove;

  @NonNull
  public final AppCompatTextView txtSelect;

  /**
   * Parameters follow the order in which bind finds the views, with root in fifth place between
   * llManage and recyclerView.
   */
  public ActivityInteractiveManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckAll, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llManage, @NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView txtAdd, @NonNull ShapeTextView txtRemove,
      @NonNull AppCompatTextView txtSelect) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.llBottom = llBottom;
    this.llManage = llManage;
    this.root = root;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.txtAdd = txtAdd;
    this.txtRemove = txtRemove;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; because attachToRoot is false the inflated
    // root is returned, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interactive_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveManagementBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; on a break it identifies the missing view for the message.
    int id;
    missingId: {
      id = R.id.iv_check_all;
      AppCompatImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayoutCompat llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      // Placed after three lookups, so a missing iv_check_all, ll_bottom or ll_manage is reported
      // before the root's type is checked by this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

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
      // The lookup result is cast to ShapeTextView on assignment; a view of another type under
      // txt_add throws ClassCastException instead of the missing-view exception.
      ShapeTextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      ShapeTextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txt_select;
      AppCompatTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out, so every field passed here is
      // non-null.
      return new ActivityInteractiveManagementBinding((ConstraintLayout) rootView, ivCheckAll,
          llBottom, llManage, root, recyclerView, smartRefreshLayout, titleBar, txtAdd, txtRemove,
          txtSelect);
    }
    // Example: if ll_manage is missing, ivCheckAll and llBottom were found and dropped, the six
    // later lookups never run, and the message names package:id/ll_manage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
