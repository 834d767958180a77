/*
 * Gives the order confirmation screen typed references to the views of its layout, so code can
 * reach them without its own findViewById calls. Both inflate methods end in bind, and bind can
 * also be called on a root that was inflated elsewhere. bind looks up every required child by id
 * in a fixed order and calls the constructor only after all of them are found. The first missing
 * view aborts with a NullPointerException that names its id, so an instance built by bind never
 * holds a null field.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityOrderConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Not a child lookup: bind casts the root view itself to ConstraintLayout and passes it here, so
   * it refers to the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivReceivingAddress;

  @NonNull
  public final LinearLayoutCompat llContact;

  @NonNull
  public final ShapeLinearLayout llLogistics;

  @NonNull
  public final ShapeLinearLayout llPayType;

  @NonNull
  public final ShapeLinearLayout llProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPayType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtFreight;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final ShapeTextView txtPay;

  @NonNull
  public final AppCompatTextView txtPayFee;

  @NonNull
  public final AppCompatTextView txtPhone;

  @NonNull
  public final AppCompatTextView txtProductTotal;

  @NonNull
  public final AppCompatTextView txtTotalPrice;

  /**
   * Stores each reference as given, with no null checks of its own. The parameter order differs
   * from the field order (container comes after llProduct and before recyclerView), so callers
   * must follow this list rather than the field declarations.
   */
  public ActivityOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatImageView ivReceivingAddress,
      @NonNull LinearLayoutCompat llContact, @NonNull ShapeLinearLayout llLogistics,
      @NonNull ShapeLinearLayout llPayType, @NonNull ShapeLinearLayout llProduct,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewPayType, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtFreight,
      @NonNull AppCompatTextView txtName, @NonNull ShapeTextView txtPay,
      @NonNull AppCompatTextView txtPayFee, @NonNull AppCompatTextView txtPhone,
      @NonNull AppCompatTextView txtProductTotal, @NonNull AppCompatTextView txtTotalPrice) {
    this.root = rootView;
    this.clBottom = clBottom;
    this.ivReceivingAddress = ivReceivingAddress;
    this.llContact = llContact;
    this.llLogistics = llLogistics;
    this.llPayType = llPayType;
    this.llProduct = llProduct;
    this.container = container;
    this.recyclerView = recyclerView;
    this.recyclerViewPayType = recyclerViewPayType;
    this.titleBar = titleBar;
    this.txtAddress = txtAddress;
    this.txtFreight = txtFreight;
    this.txtName = txtName;
    this.txtPay = txtPay;
    this.txtPayFee = txtPayFee;
    this.txtPhone = txtPhone;
    this.txtProductTotal = txtProductTotal;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to ConstraintLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes no parent and does not attach, so the inflated root gets no layout params from a
   * parent; the caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; a non-null parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in the exception below.
    int id;
    // id is set before each lookup, so when a lookup breaks out of this block id still names the
    // view that was not found. For example, if the layout lacks txt_pay, the lookups for cl_bottom
    // through txt_name succeed, id is left at R.id.txt_pay, and the message ends with txt_pay.
    missingId: {
      id = R.id.cl_bottom;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_receiving_address;
      AppCompatImageView ivReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivingAddress == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayoutCompat llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      ShapeLinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      ShapeLinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_product;
      ShapeLinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      // The root itself, not a child, so no lookup or null check is needed; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_type;
      RecyclerView recyclerViewPayType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_freight;
      AppCompatTextView txtFreight = ViewBindings.findChildViewById(rootView, id);
      if (txtFreight == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      ShapeTextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txt_pay_fee;
      AppCompatTextView txtPayFee = ViewBindings.findChildViewById(rootView, id);
      if (txtPayFee == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      AppCompatTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_product_total;
      AppCompatTextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      AppCompatTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; rootView is passed twice, as root and as
      // container.
      return new ActivityOrderConfirmationBinding((ConstraintLayout) rootView, clBottom,
          ivReceivingAddress, llContact, llLogistics, llPayType, llProduct, container, recyclerView,
          recyclerViewPayType, titleBar, txtAddress, txtFreight, txtName, txtPay, txtPayFee,
          txtPhone, txtProductTotal, txtTotalPrice);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
