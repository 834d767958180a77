/*
 * Binds the withdrawal screen's layout to typed references for its inputs, check images, option
 * rows, title bar and text views. Callers inflate the layout, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up fourteen child views in a fixed
 * order and calls the constructor only after all are found, so an instance always holds a complete
 * set; otherwise it throws and nothing is built. Every field is final and set once, so the object
 * carries no state beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etAlipayAccount;

  @NonNull
  public final ShapeEditText etAlipayName;

  @NonNull
  public final ShapeEditText etBankCard;

  @NonNull
  public final ShapeEditText etBankName;

  @NonNull
  public final ShapeEditText etBankOfDeposit;

  @NonNull
  public final AppCompatEditText etWithdrawMoney;

  @NonNull
  public final AppCompatImageView ivAlipayCheck;

  @NonNull
  public final AppCompatImageView ivBankCardCheck;

  @NonNull
  public final LinearLayoutCompat llAlipay;

  @NonNull
  public final LinearLayoutCompat llBankCard;

  /**
   * Holds the same object as rootView, because bind casts the root for both instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtFrozenAmount;

  @NonNull
  public final ShapeTextView txtWithdraw;

  @NonNull
  public final ShapeTextView txtWithdrawAll;

  /**
   * Stores the references exactly as passed, with no checks; the NonNull annotations only record
   * that bind supplies views it has already found, so any other caller must pass real views
   * itself.
   */
  public ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etAlipayAccount, @NonNull ShapeEditText etAlipayName,
      @NonNull ShapeEditText etBankCard, @NonNull ShapeEditText etBankName,
      @NonNull ShapeEditText etBankOfDeposit, @NonNull AppCompatEditText etWithdrawMoney,
      @NonNull AppCompatImageView ivAlipayCheck, @NonNull AppCompatImageView ivBankCardCheck,
      @NonNull LinearLayoutCompat llAlipay, @NonNull LinearLayoutCompat llBankCard,
      @NonNull ConstraintLayout rootLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtFrozenAmount, @NonNull ShapeTextView txtWithdraw,
      @NonNull ShapeTextView txtWithdrawAll) {
    this.rootView = rootView;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.etBankCard = etBankCard;
    this.etBankName = etBankName;
    this.etBankOfDeposit = etBankOfDeposit;
    this.etWithdrawMoney = etWithdrawMoney;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivBankCardCheck = ivBankCardCheck;
    this.llAlipay = llAlipay;
    this.llBankCard = llBankCard;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.txtFrozenAmount = txtFrozenAmount;
    this.txtWithdraw = txtWithdraw;
    this.txtWithdrawAll = txtWithdrawAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout attributes on the root are not turned into
   * layout params for any container.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params while this method decides on attaching; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the new root goes through the same lookups as a view a caller passes to
    // bind.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block is the only way out on failure: a missing view breaks out with id still
    // holding that view's identifier, while success returns from inside, so the lines after the
    // block run only on failure. For example, if et_alipay_account and et_alipay_name are found
    // but et_bank_card is not, id is R.id.et_bank_card at the break, that name goes into the
    // message, and the later views are never checked.
    missingId: {
      id = R.id.et_alipay_account;
      ShapeEditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_alipay_name;
      ShapeEditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      ShapeEditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      ShapeEditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bank_of_deposit;
      ShapeEditText etBankOfDeposit = ViewBindings.findChildViewById(rootView, id);
      if (etBankOfDeposit == null) {
        break missingId;
      }

      id = R.id.et_withdraw_money;
      AppCompatEditText etWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawMoney == null) {
        break missingId;
      }

      id = R.id.iv_alipay_check;
      AppCompatImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.iv_bank_card_check;
      AppCompatImageView ivBankCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardCheck == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayoutCompat llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_bank_card;
      LinearLayoutCompat llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      // This cast runs before the title_bar lookup, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException even though the earlier lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_frozen_amount;
      AppCompatTextView txtFrozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFrozenAmount == null) {
        break missingId;
      }

      id = R.id.txt_withdraw;
      ShapeTextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdraw == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_all;
      ShapeTextView txtWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawAll == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, etAlipayAccount, etAlipayName,
          etBankCard, etBankName, etBankOfDeposit, etWithdrawMoney, ivAlipayCheck, ivBankCardCheck,
          llAlipay, llBankCard, rootLayout, titleBar, txtFrozenAmount, txtWithdraw,
          txtWithdrawAll);
    }
    // getResourceName turns the stored integer into its full resource name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these views fails here, at bind time, with an unchecked exception
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
