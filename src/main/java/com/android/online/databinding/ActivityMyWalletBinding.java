/*
 * Binds the activity_my_wallet layout, a ConstraintLayout root with a balance area, filter tabs, a
 * refreshable list and withdraw buttons, into final fields. inflate builds the tree and hands the
 * root to bind. bind looks up eleven required children by id and takes the root itself as
 * container. The first lookup that returns null ends the search and makes bind throw a
 * NullPointerException naming that id, so every field of a returned binding is set.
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

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llWallet;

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
  public final AppCompatTextView txtBalance;

  @NonNull
  public final AppCompatTextView txtBalanceTitle;

  @NonNull
  public final ShapeTextView txtCommission;

  @NonNull
  public final ShapeTextView txtIncome;

  @NonNull
  public final ShapeTextView txtWithdraw;

  /**
   * Bound from txt_withdraw_item, an id separate from txt_withdraw, so the two buttons are
   * distinct views.
   */
  @NonNull
  public final ShapeTextView txtWithdrawItem;

  /**
   * Stores arguments unchecked; bind supplies only non-null views and passes the root as both
   * rootView and container.
   */
  public ActivityMyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llWallet, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView txtAll,
      @NonNull AppCompatTextView txtBalance, @NonNull AppCompatTextView txtBalanceTitle,
      @NonNull ShapeTextView txtCommission, @NonNull ShapeTextView txtIncome,
      @NonNull ShapeTextView txtWithdraw, @NonNull ShapeTextView txtWithdrawItem) {
    this.rootView = rootView;
    this.llWallet = llWallet;
    this.container = container;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.txtAll = txtAll;
    this.txtBalance = txtBalance;
    this.txtBalanceTitle = txtBalanceTitle;
    this.txtCommission = txtCommission;
    this.txtIncome = txtIncome;
    this.txtWithdraw = txtWithdraw;
    this.txtWithdrawItem = txtWithdrawItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so attaching happens only through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so the break path reports the first absent
    // view; for example, a layout lacking ll_wallet fails at once with ll_wallet's name, before
    // any other id is tried.
    missingId: {
      id = R.id.ll_wallet;
      LinearLayoutCompat llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      // The root is used as container with no lookup; a root of another type throws a
      // ClassCastException here, after ll_wallet has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups search all descendants of the root, so recycler_view is found at any depth,
      // including inside smart_refresh_layout.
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

      // The views from txt_all onward are assigned to ShapeTextView or AppCompatTextView as
      // declared; a view of an incompatible class under one of these ids fails with a
      // ClassCastException.
      id = R.id.txt_all;
      ShapeTextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      AppCompatTextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_balance_title;
      AppCompatTextView txtBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceTitle == null) {
        break missingId;
      }

      id = R.id.txt_commission;
      ShapeTextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txt_income;
      ShapeTextView txtIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txt_withdraw;
      ShapeTextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdraw == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_item;
      ShapeTextView txtWithdrawItem = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawItem == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; casting the root again makes rootView and
      // container the same view.
      return new ActivityMyWalletBinding((ConstraintLayout) rootView, llWallet, container,
          recyclerView, smartRefreshLayout, titleBar, txtAll, txtBalance, txtBalanceTitle,
          txtCommission, txtIncome, txtWithdraw, txtWithdrawItem);
    }
    // Runs only after a break, so id holds the failed lookup's id, which is converted to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
