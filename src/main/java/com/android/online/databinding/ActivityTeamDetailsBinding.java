/*
 * Holds typed references to the team details layout: a title bar, three text views for income,
 * team number and order figures, and a RecyclerView with its SmartRefreshLayout. Callers use
 * inflate to build and bind the layout in one step, or bind on a tree they already have. bind
 * checks six child ids in a fixed order and fails on the first one absent; the root itself is
 * reused as contentLayout, so that pair never needs its own lookup. Unlike the
 * ConstraintLayout-rooted bindings, the root here must be a LinearLayoutCompat.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as contentLayout; both fields refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView incomeText;

  @NonNull
  public final AppCompatTextView teamNumText;

  @NonNull
  public final AppCompatTextView orderText;

  /**
   * Plain field assignment with no validation; bind is the path that guarantees every view exists.
   */
  public ActivityTeamDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView incomeText, @NonNull AppCompatTextView teamNumText,
      @NonNull AppCompatTextView orderText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.incomeText = incomeText;
    this.teamNumText = teamNumText;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false gives the root layout params fit for that
    // parent, while addView below attaches it so bind still gets the root itself.
    View root = inflater.inflate(R.layout.activity_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat fails here with ClassCastException, before any
      // child id is checked.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The three text views are looked up last, so a missing txt_team_income is reported only
      // when recycler_view, smart_refresh_layout and title_bar were all found.
      id = R.id.txt_team_income;
      AppCompatTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.txt_team_num;
      AppCompatTextView teamNumText = ViewBindings.findChildViewById(rootView, id);
      if (teamNumText == null) {
        break missingId;
      }

      id = R.id.txt_team_order;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      return new ActivityTeamDetailsBinding((LinearLayoutCompat) rootView, contentLayout,
          recyclerView, refreshLayout, titleBar, incomeText, teamNumText, orderText);
    }
    // id holds the failed id; getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
