/*
 * Binds the activity_my_team layout, a ConstraintLayout root with a tab row, a time row, a
 * refreshable list and several team summary texts, into final fields. inflate builds the tree and
 * calls bind. bind looks up fourteen required children by id, in a fixed order, and takes the root
 * itself as container. On the first lookup that returns null it stops and throws a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActivityMyTeamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView txtAll;

  @NonNull
  public final ShapeTextView txtCustomize;

  @NonNull
  public final AppCompatTextView txtEndTime;

  @NonNull
  public final AppCompatTextView txtStartTime;

  @NonNull
  public final AppCompatTextView txtTeamIncome;

  @NonNull
  public final AppCompatTextView txtTeamMembers;

  @NonNull
  public final AppCompatTextView txtTeamNum;

  @NonNull
  public final AppCompatTextView txtTeamOrder;

  @NonNull
  public final ShapeTextView txtThisMonth;

  public ActivityMyTeamBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llTab,
      @NonNull LinearLayoutCompat llTime, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView txtAll, @NonNull ShapeTextView txtCustomize,
      @NonNull AppCompatTextView txtEndTime, @NonNull AppCompatTextView txtStartTime,
      @NonNull AppCompatTextView txtTeamIncome, @NonNull AppCompatTextView txtTeamMembers,
      @NonNull AppCompatTextView txtTeamNum, @NonNull AppCompatTextView txtTeamOrder,
      @NonNull ShapeTextView txtThisMonth) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.llTime = llTime;
    this.container = container;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.txtAll = txtAll;
    this.txtCustomize = txtCustomize;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
    this.txtTeamIncome = txtTeamIncome;
    this.txtTeamMembers = txtTeamMembers;
    this.txtTeamNum = txtTeamNum;
    this.txtTeamOrder = txtTeamOrder;
    this.txtThisMonth = txtThisMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional addView below is the only attach step; passing a
    // null parent together with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.activity_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is exited by break on the first missing view, leaving id at that view's
    // resource id; for example, if ll_tab and ll_time are found but recycler_view is not, the
    // message names recycler_view and smart_refresh_layout is never searched.
    missingId: {
      id = R.id.ll_tab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // The root doubles as container with no lookup; a root that is not a ConstraintLayout fails
      // here with a ClassCastException, after ll_tab and ll_time have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup starts from the root and searches all of its descendants, so recycler_view is
      // found whether or not it sits inside smart_refresh_layout.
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

      // title_bar is searched only inside this layout's root, so the same id in other layouts
      // cannot be picked up here.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // txt_all, txt_customize and txt_this_month must be ShapeTextView instances in the layout; a
      // plain text view with one of these ids would fail with a ClassCastException on assignment.
      id = R.id.txt_all;
      ShapeTextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_customize;
      ShapeTextView txtCustomize = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomize == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      AppCompatTextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      AppCompatTextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.txt_team_income;
      AppCompatTextView txtTeamIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamIncome == null) {
        break missingId;
      }

      id = R.id.txt_team_members;
      AppCompatTextView txtTeamMembers = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamMembers == null) {
        break missingId;
      }

      id = R.id.txt_team_num;
      AppCompatTextView txtTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamNum == null) {
        break missingId;
      }

      id = R.id.txt_team_order;
      AppCompatTextView txtTeamOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamOrder == null) {
        break missingId;
      }

      id = R.id.txt_this_month;
      ShapeTextView txtThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtThisMonth == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again for the
      // first argument, so rootView and container are the same view.
      return new ActivityMyTeamBinding((ConstraintLayout) rootView, llTab, llTime, container,
          recyclerView, smartRefreshLayout, titleBar, txtAll, txtCustomize, txtEndTime,
          txtStartTime, txtTeamIncome, txtTeamMembers, txtTeamNum, txtTeamOrder, txtThisMonth);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
