/*
 * Gives typed access to the views of the refund request layout. inflate loads
 * R.layout.activity_request_refund and passes the root to bind, which looks up each required child
 * by id in a fixed order and builds the binding from them. If any lookup fails, bind instead
 * throws a NullPointerException naming the first id not found. The root must be a ConstraintLayout
 * and is exposed both as rootView and as main.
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
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;

/**
 * Fields are public and final and set once in the constructor, and the class keeps no other state.
 */
public final class ActivityRequestRefundBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root passed to it to get this.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RoundedImageView ivProductCover;

  @NonNull
  public final AppCompatImageView ivReason;

  /**
   * Typed as plain View, so callers get only the View API for it and bind applies no subclass to
   * it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llReturnMethod;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtAmountTip;

  @NonNull
  public final AppCompatTextView txtCount;

  @NonNull
  public final AppCompatTextView txtMethod;

  @NonNull
  public final AppCompatTextView txtOriginalPrice;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtProductNum;

  @NonNull
  public final AppCompatTextView txtProductSku;

  @NonNull
  public final AppCompatTextView txtReason;

  @NonNull
  public final AppCompatTextView txtSellingPrice;

  @NonNull
  public final ShapeTextView txtSubmit;

  /**
   * Stores references only, without checks; bind is the path that ensures each argument came from
   * the layout.
   */
  public ActivityRequestRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull RoundedImageView ivProductCover,
      @NonNull AppCompatImageView ivReason, @NonNull View line,
      @NonNull LinearLayoutCompat llReturnMethod, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountTip,
      @NonNull AppCompatTextView txtCount, @NonNull AppCompatTextView txtMethod,
      @NonNull AppCompatTextView txtOriginalPrice, @NonNull AppCompatTextView txtProductName,
      @NonNull AppCompatTextView txtProductNum, @NonNull AppCompatTextView txtProductSku,
      @NonNull AppCompatTextView txtReason, @NonNull AppCompatTextView txtSellingPrice,
      @NonNull ShapeTextView txtSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivProductCover = ivProductCover;
    this.ivReason = ivReason;
    this.line = line;
    this.llReturnMethod = llReturnMethod;
    this.main = main;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtAmount = txtAmount;
    this.txtAmountTip = txtAmountTip;
    this.txtCount = txtCount;
    this.txtMethod = txtMethod;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtProductName = txtProductName;
    this.txtProductNum = txtProductNum;
    this.txtProductSku = txtProductSku;
    this.txtReason = txtReason;
    this.txtSellingPrice = txtSellingPrice;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes are not
   * turned into layout params here.
   */
  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used for addView.
   */
  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself, which bind needs;
    // attaching, when asked, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_request_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout; it only looks views up and never inflates.
   */
  @NonNull
  public static ActivityRequestRefundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block, leaving id set to the missing view's
    // id; only a run with every view present reaches the return.
    missingId: {
      id = R.id.et_content;
      // findChildViewById searches beneath rootView and yields null when no view has this id.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      RoundedImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      AppCompatImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_return_method;
      LinearLayoutCompat llReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (llReturnMethod == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, not with
      // the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_tip;
      AppCompatTextView txtAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTip == null) {
        break missingId;
      }

      id = R.id.txt_count;
      AppCompatTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_method;
      AppCompatTextView txtMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMethod == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      AppCompatTextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      AppCompatTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_product_num;
      AppCompatTextView txtProductNum = ViewBindings.findChildViewById(rootView, id);
      if (txtProductNum == null) {
        break missingId;
      }

      id = R.id.txt_product_sku;
      AppCompatTextView txtProductSku = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSku == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      AppCompatTextView txtReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_selling_price;
      AppCompatTextView txtSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPrice == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      ShapeTextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many share the type AppCompatTextView,
      // so a misordered pair would still compile.
      return new ActivityRequestRefundBinding((ConstraintLayout) rootView, etContent,
          ivProductCover, ivReason, line, llReturnMethod, main, recyclerView, titleBar, txtAmount,
          txtAmountTip, txtCount, txtMethod, txtOriginalPrice, txtProductName, txtProductNum,
          txtProductSku, txtReason, txtSellingPrice, txtSubmit);
    }
    // Example: if et_content through txt_reason are found but txt_selling_price is not, id holds
    // R.id.txt_selling_price and the message ends with id/txt_selling_price; txt_submit is then
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
