/*
 * Binds the fragment_platform_resources layout, whose root is a LinearLayoutCompat, to an edit
 * field, an image, a ShapeLinearLayout, a RecyclerView and a SmartRefreshLayout. inflate creates
 * the tree and delegates to bind, which resolves five ids in order and throws a
 * NullPointerException naming the first absent one. The three search fields are named differently
 * from their ids, so a layout search for a field name will not find its view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlatformResourcesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Filled from R.id.et_search, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Filled from R.id.iv_search.
   */
  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * Filled from R.id.ll_search; the view under that id must be a ShapeLinearLayout or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Stores the five resolved views without checking them; going through bind is what ensures none
   * is null.
   */
  public FragmentPlatformResourcesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText searchInput, @NonNull AppCompatImageView searchIcon,
      @NonNull ShapeLinearLayout searchLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_platform_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformResourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // First lookup, so a layout without et_search fails here whatever the state of the other
      // four ids.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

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

      // rootView must be a LinearLayoutCompat, and this cast runs only after all five lookups have
      // succeeded.
      return new FragmentPlatformResourcesBinding((LinearLayoutCompat) rootView, searchInput,
          searchIcon, searchLayout, recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
