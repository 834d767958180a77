/*
 * Holds typed references to the views of the activity_product_search layout: an AppCompatEditText
 * input, a RecyclerView inside a SmartRefreshLayout, and several text and layout views. Both
 * inflate overloads inflate that layout and pass the root to bind, which a caller can also use on
 * an existing tree. bind looks up each child by ID in a fixed order and throws, naming the first
 * one that is missing. Otherwise it builds the binding with the root cast to ConstraintLayout, and
 * getRoot returns that root.
 */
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * This field comes from R.id.et_word, and searchIcon comes from R.id.iv_search. Search the
   * layout by these IDs, not by the field names.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat salesLayout;

  @NonNull
  public final LinearLayoutCompat topLayout;

  /**
   * When bind builds the binding, this is the same object as rootView, because bind casts the root
   * rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView defaultText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView salesText;

  @NonNull
  public final AppCompatTextView searchText;

  /**
   * Does no checks. bind calls it only after every lookup has returned a view and passes them
   * positionally in field order, so reordering two arguments of the same type compiles but crosses
   * the views.
   */
  public ActivityProductSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatImageView searchIcon, @NonNull LinearLayoutCompat priceLayout,
      @NonNull LinearLayoutCompat salesLayout, @NonNull LinearLayoutCompat topLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView defaultText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView salesText,
      @NonNull AppCompatTextView searchText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.priceLayout = priceLayout;
    this.salesLayout = salesLayout;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.defaultText = defaultText;
    this.priceText = priceText;
    this.salesText = salesText;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container LayoutParams apply, and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says. The parent only supplies LayoutParams for the
    // root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order and stop at the first null. If both et_word and
      // txt_search are absent, the error names et_word.
      id = R.id.back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.et_word;
      // The found view is cast to AppCompatEditText on assignment. If et_word is some other class,
      // ClassCastException is thrown instead of the missing-view error.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayoutCompat salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only after the six lookups above succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.txt_default;
      AppCompatTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txt_sales;
      AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      id = R.id.txt_search;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ActivityProductSearchBinding((ConstraintLayout) rootView, backImage, searchInput,
          searchIcon, priceLayout, salesLayout, topLayout, rootLayout, recyclerView,
          smartRefreshLayout, defaultText, priceText, salesText, searchText);
    }
    // This is reached only through a break. getResourceName turns the integer left in id into its
    // package:type/entry name, so the message shows the ID from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
