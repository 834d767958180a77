/*
 * Binds the fragment_interaction layout to typed fields: a search row, an add icon, three
 * ShapeTextView labels, a list and its refresh container. inflate builds the view tree and passes
 * it to bind. bind looks up ten children by id in a fixed order and constructs the object only if
 * all are present. Otherwise it throws, naming the first absent id, so callers can rely on every
 * field being non-null once they hold an instance.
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
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInteractionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeTextView txtAll;

  @NonNull
  public final ShapeTextView txtFromPlatform;

  @NonNull
  public final ShapeTextView txtMyCreate;

  /**
   * Stores the given views as they are, with no lookup or check. Callers that skip bind must
   * supply views from the same tree themselves.
   */
  public FragmentInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivSearch, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayoutCompat llTop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeTextView txtAll,
      @NonNull ShapeTextView txtFromPlatform, @NonNull ShapeTextView txtMyCreate) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txtAll = txtAll;
    this.txtFromPlatform = txtFromPlatform;
    this.txtMyCreate = txtMyCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can size the root from parent's
    // layout params. The view is added to parent only in the branch below.
    View root = inflater.inflate(R.layout.fragment_interaction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id pointing at the view
    // that was missing. For example, if both txt_all and txt_my_create are absent, the exception
    // names txt_all, because the search stops at the first miss.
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

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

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

      id = R.id.txt_all;
      ShapeTextView txtAll = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_from_platform;
      ShapeTextView txtFromPlatform = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFromPlatform == null) {
        break missingId;
      }

      id = R.id.txt_my_create;
      ShapeTextView txtMyCreate = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMyCreate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. That
      // failure is separate from the missing-view error below.
      return new FragmentInteractionBinding((ConstraintLayout) rootView, etSearch, ivAdd, ivSearch,
          llSearch, llTop, recyclerView, smartRefreshLayout, txtAll, txtFromPlatform, txtMyCreate);
    }
    // Runs only after a break. The resource name gives the package, type and entry for the missing
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
