/*
 * Builds typed references to the views of the activity_logistics_tracking layout, whose root is a
 * ConstraintLayout. inflate produces the tree and passes it to bind, which looks up 11 ids in
 * order and throws with the first missing one's resource name. When every view is found, bind
 * passes them to the constructor. rootView and rootLayout are the same root object. getRoot
 * returns that root for display or attachment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityLogisticsTrackingBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final AppCompatImageView ivLogistics;

  @NonNull
  public final ShapeLinearLayout llLogistics;

  @NonNull
  public final ShapeLinearLayout llLogisticsList;

  @NonNull
  public final ShapeLinearLayout llTab;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The two RecyclerView fields share a type and are told apart only by their ids, recycler_view
   * and recycler_view_tab.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTab;

  /**
   * Declared as the app's TitleBar class, so the view at title_bar must be that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtLogisticsCompany;

  @NonNull
  public final AppCompatTextView txtLogisticsNumber;

  @NonNull
  public final AppCompatTextView txtMessage;

  /**
   * Only stores the references with no checks; bind ensures each one was found first.
   */
  public ActivityLogisticsTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogistics, @NonNull AppCompatImageView ivLogistics,
      @NonNull ShapeLinearLayout llLogistics, @NonNull ShapeLinearLayout llLogisticsList,
      @NonNull ShapeLinearLayout llTab, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewTab,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView txtLogisticsCompany,
      @NonNull AppCompatTextView txtLogisticsNumber, @NonNull AppCompatTextView txtMessage) {
    this.rootView = rootView;
    this.clLogistics = clLogistics;
    this.ivLogistics = ivLogistics;
    this.llLogistics = llLogistics;
    this.llLogisticsList = llLogisticsList;
    this.llTab = llTab;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewTab = recyclerViewTab;
    this.titleBar = titleBar;
    this.txtLogisticsCompany = txtLogisticsCompany;
    this.txtLogisticsNumber = txtLogisticsNumber;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters; attachment
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logistics_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsTrackingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this block skips construction; id then holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.cl_logistics;
      // The generic lookup casts its result to ConstraintLayout on assignment, so a view of
      // another class at cl_logistics throws ClassCastException rather than returning null.
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.iv_logistics;
      AppCompatImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      ShapeLinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.ll_logistics_list;
      ShapeLinearLayout llLogisticsList = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsList == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ShapeLinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The root cast comes after the first five lookups, so a missing view among those is
      // reported before a wrong root type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_tab;
      RecyclerView recyclerViewTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_logistics_company;
      AppCompatTextView txtLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.txt_logistics_number;
      AppCompatTextView txtLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.txt_message;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor; recyclerView and recyclerViewTab share a type,
      // so swapping them would compile but bind each to the other's view.
      return new ActivityLogisticsTrackingBinding((ConstraintLayout) rootView, clLogistics,
          ivLogistics, llLogistics, llLogisticsList, llTab, rootLayout, recyclerView,
          recyclerViewTab, titleBar, txtLogisticsCompany, txtLogisticsNumber, txtMessage);
    }
    // E.g. if txt_message is absent, all ten earlier lookups succeed, id is R.id.txt_message at
    // the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
