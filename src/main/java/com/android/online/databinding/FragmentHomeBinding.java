/*
 * Gives the home fragment typed access to the search bar, top icons, list and pull-to-refresh
 * views of the fragment_home layout. inflate creates the tree from that layout and delegates to
 * bind. bind resolves eleven child views by id, takes container straight from the root, and builds
 * the instance only when every lookup succeeds. A returned binding therefore has all fields set,
 * and rootView and container are the same ConstraintLayout object.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBackToTop;

  @NonNull
  public final AppCompatImageView ivCheckInPoints;

  @NonNull
  public final AppCompatImageView ivCloseSearch;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final ShapeLinearLayout llSearchInput;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Not looked up by id: bind assigns the root view itself, so this refers to the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivBackToTop, @NonNull AppCompatImageView ivCheckInPoints,
      @NonNull AppCompatImageView ivCloseSearch, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull ShapeLinearLayout llSearchInput, @NonNull LinearLayoutCompat llTop,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivBackToTop = ivBackToTop;
    this.ivCheckInPoints = ivCheckInPoints;
    this.ivCloseSearch = ivCloseSearch;
    this.ivLogo = ivLogo;
    this.ivSearch = ivSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearchInput = llSearchInput;
    this.llTop = llTop;
    this.container = container;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach set to false, so the inflater can derive
    // layout params from parent without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the id most recently searched for, so a failed lookup reports that view. The
    // searches run from et_search to smart_refresh_layout and stop at the first miss. For example,
    // if iv_logo is absent, the exception names iv_logo and the later views are never searched.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      AppCompatImageView ivBackToTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.iv_check_in_points;
      AppCompatImageView ivCheckInPoints = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckInPoints == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      AppCompatImageView ivCloseSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      AppCompatImageView ivSearchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search_input;
      ShapeLinearLayout llSearchInput = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchInput == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id is set and no null check applies here.
      // If the root is another ViewGroup type, the cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as container.
      return new FragmentHomeBinding((ConstraintLayout) rootView, etSearch, ivAdd, ivBackToTop,
          ivCheckInPoints, ivCloseSearch, ivLogo, ivSearch, ivSearchIcon, llSearchInput, llTop,
          container, recyclerView, smartRefreshLayout);
    }
    // Reached only after a break, when the view for id was null. getResourceName turns the numeric
    // id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
