/*
 * Holds typed references to the views of the activity_points_mall layout. Both inflate overloads
 * inflate that layout and hand the root to bind, and a caller that already has an inflated tree
 * can call bind directly. bind finds each required child by ID, one after another, and only when
 * every lookup succeeds passes them all to the constructor. The first missing view aborts with an
 * exception that names its ID. getRoot returns the top-level ConstraintLayout, which bind also
 * stores as rootLayout.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPointsMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pointsLogo;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat salesLayout;

  /**
   * This view is not found by ID: bind casts the root view itself, so when bind builds the binding
   * this and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView defaultText;

  @NonNull
  public final AppCompatTextView myPointsText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView salesText;

  /**
   * Takes the views as given, without null checks. bind calls it only after every lookup has
   * returned a view, and that is what the NonNull annotations rest on.
   */
  public ActivityPointsMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pointsLogo, @NonNull LinearLayoutCompat priceLayout,
      @NonNull LinearLayoutCompat salesLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView defaultText,
      @NonNull AppCompatTextView myPointsText, @NonNull AppCompatTextView pointsText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView salesText) {
    this.rootView = rootView;
    this.pointsLogo = pointsLogo;
    this.priceLayout = priceLayout;
    this.salesLayout = salesLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.defaultText = defaultText;
    this.myPointsText = myPointsText;
    this.pointsText = pointsText;
    this.priceText = priceText;
    this.salesText = salesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag says. The parent is used only to build
    // LayoutParams of the parent's type for the root, and any attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_points_mall, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name and stop at the first null. If both txt_price
      // and txt_sales are absent, id still holds txt_price and the error names it.
      id = R.id.iv_points_logo;
      // The found View is cast to the declared type on assignment. An ID that exists but belongs
      // to another view class therefore throws ClassCastException rather than reaching the
      // missing-view error.
      AppCompatImageView pointsLogo = ViewBindings.findChildViewById(rootView, id);
      if (pointsLogo == null) {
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

      // The root is cast rather than looked up, and only after the three lookups above have
      // succeeded; a root of any other class throws ClassCastException.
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

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_default;
      AppCompatTextView defaultText = ViewBindings.findChildViewById(rootView, id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.txt_my_points;
      AppCompatTextView myPointsText = ViewBindings.findChildViewById(rootView, id);
      if (myPointsText == null) {
        break missingId;
      }

      id = R.id.txt_points;
      AppCompatTextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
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

      return new ActivityPointsMallBinding((ConstraintLayout) rootView, pointsLogo, priceLayout,
          salesLayout, rootLayout, recyclerView, smartRefreshLayout, titleBar, defaultText,
          myPointsText, pointsText, priceText, salesText);
    }
    // This is reached only through a break. getResourceName turns the integer left in id into its
    // package:type/entry name, so the message shows the ID from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
