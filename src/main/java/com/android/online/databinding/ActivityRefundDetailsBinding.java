/*
 * Gives typed access to the views of the refund details layout. inflate loads
 * R.layout.activity_refund_details and hands the root view to bind, which looks up each required
 * child by id and passes them all to the constructor. bind either returns a binding whose view
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
 * The root must be a ConstraintLayout and is held twice, as rootView and as main. The binding
 * holds only the references set once at construction and keeps no other state.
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
import com.android.online.widget.RoundedImageView;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * All fields are public and final, so callers read views directly, and nothing here changes them
 * after construction.
 */
public final class ActivityRefundDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the root it was given to
   * ConstraintLayout to obtain it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each child view field from here on is filled by bind from the view with the matching id under
   * the root, and bind refuses to build a binding if any of them is absent.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RoundedImageView ivProductCover;

  @NonNull
  public final ShapeLinearLayout llExpress;

  @NonNull
  public final ShapeLinearLayout llProduct;

  @NonNull
  public final ShapeLinearLayout llProductPrice;

  @NonNull
  public final LinearLayoutCompat llRefundPrice;

  @NonNull
  public final ShapeLinearLayout llReturn;

  @NonNull
  public final ShapeLinearLayout llReturnInformation;

  /**
   * Not a separate lookup: bind sets this to the root itself, so main and rootView are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtExpressCompany;

  @NonNull
  public final AppCompatTextView txtExpressInfo;

  @NonNull
  public final AppCompatTextView txtExpressNumber;

  @NonNull
  public final AppCompatTextView txtOrderPayPrice;

  @NonNull
  public final AppCompatTextView txtOriginalPrice;

  @NonNull
  public final ShapeTextView txtPay;

  @NonNull
  public final AppCompatTextView txtProductName;

  @NonNull
  public final AppCompatTextView txtProductNum;

  @NonNull
  public final AppCompatTextView txtProductSku;

  @NonNull
  public final AppCompatTextView txtProductTotal;

  @NonNull
  public final AppCompatTextView txtRefundPrice;

  @NonNull
  public final AppCompatTextView txtReturnAddress;

  @NonNull
  public final AppCompatTextView txtReturnName;

  @NonNull
  public final AppCompatTextView txtReturnPhone;

  @NonNull
  public final AppCompatTextView txtReturnReason;

  @NonNull
  public final AppCompatTextView txtReturnType;

  @NonNull
  public final AppCompatTextView txtSellingPrice;

  /**
   * Only stores the references, with no lookups or checks of its own, so direct callers must pass
   * the right views in the right order, as bind does.
   */
  public ActivityRefundDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RoundedImageView ivProductCover,
      @NonNull ShapeLinearLayout llExpress, @NonNull ShapeLinearLayout llProduct,
      @NonNull ShapeLinearLayout llProductPrice, @NonNull LinearLayoutCompat llRefundPrice,
      @NonNull ShapeLinearLayout llReturn, @NonNull ShapeLinearLayout llReturnInformation,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView txtExpressCompany,
      @NonNull AppCompatTextView txtExpressInfo, @NonNull AppCompatTextView txtExpressNumber,
      @NonNull AppCompatTextView txtOrderPayPrice, @NonNull AppCompatTextView txtOriginalPrice,
      @NonNull ShapeTextView txtPay, @NonNull AppCompatTextView txtProductName,
      @NonNull AppCompatTextView txtProductNum, @NonNull AppCompatTextView txtProductSku,
      @NonNull AppCompatTextView txtProductTotal, @NonNull AppCompatTextView txtRefundPrice,
      @NonNull AppCompatTextView txtReturnAddress, @NonNull AppCompatTextView txtReturnName,
      @NonNull AppCompatTextView txtReturnPhone, @NonNull AppCompatTextView txtReturnReason,
      @NonNull AppCompatTextView txtReturnType, @NonNull AppCompatTextView txtSellingPrice) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivProductCover = ivProductCover;
    this.llExpress = llExpress;
    this.llProduct = llProduct;
    this.llProductPrice = llProductPrice;
    this.llRefundPrice = llRefundPrice;
    this.llReturn = llReturn;
    this.llReturnInformation = llReturnInformation;
    this.main = main;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtExpressCompany = txtExpressCompany;
    this.txtExpressInfo = txtExpressInfo;
    this.txtExpressNumber = txtExpressNumber;
    this.txtOrderPayPrice = txtOrderPayPrice;
    this.txtOriginalPrice = txtOriginalPrice;
    this.txtPay = txtPay;
    this.txtProductName = txtProductName;
    this.txtProductNum = txtProductNum;
    this.txtProductSku = txtProductSku;
    this.txtProductTotal = txtProductTotal;
    this.txtRefundPrice = txtRefundPrice;
    this.txtReturnAddress = txtReturnAddress;
    this.txtReturnName = txtReturnName;
    this.txtReturnPhone = txtReturnPhone;
    this.txtReturnReason = txtReturnReason;
    this.txtReturnType = txtReturnType;
    this.txtSellingPrice = txtSellingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object stored by the constructor, with no lookup.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from XML are not turned into
   * layout params here.
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true it is used for
   * addView.
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout root
    // rather than parent, while a non-null parent still supplies layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_refund_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout; it only looks views up and never inflates.
   */
  @NonNull
  public static ActivityRefundDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out of it to the throw at the end, and only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.cl_bottom;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_product_cover;
      RoundedImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.ll_express;
      ShapeLinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_product;
      ShapeLinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_price;
      ShapeLinearLayout llProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (llProductPrice == null) {
        break missingId;
      }

      id = R.id.ll_refund_price;
      LinearLayoutCompat llRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRefundPrice == null) {
        break missingId;
      }

      id = R.id.ll_return;
      ShapeLinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_return_information;
      ShapeLinearLayout llReturnInformation = ViewBindings.findChildViewById(rootView, id);
      if (llReturnInformation == null) {
        break missingId;
      }

      // main needs no lookup or null check since it is rootView itself; a root that is not a
      // ConstraintLayout fails at this cast with ClassCastException instead of the missing-view
      // message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is reported.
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

      id = R.id.txt_express_company;
      AppCompatTextView txtExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressCompany == null) {
        break missingId;
      }

      id = R.id.txt_express_info;
      AppCompatTextView txtExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressInfo == null) {
        break missingId;
      }

      id = R.id.txt_express_number;
      AppCompatTextView txtExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_pay_price;
      AppCompatTextView txtOrderPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPayPrice == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      AppCompatTextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      ShapeTextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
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

      id = R.id.txt_product_total;
      AppCompatTextView txtProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTotal == null) {
        break missingId;
      }

      id = R.id.txt_refund_price;
      AppCompatTextView txtRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundPrice == null) {
        break missingId;
      }

      id = R.id.txt_return_address;
      AppCompatTextView txtReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnAddress == null) {
        break missingId;
      }

      id = R.id.txt_return_name;
      AppCompatTextView txtReturnName = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnName == null) {
        break missingId;
      }

      id = R.id.txt_return_phone;
      AppCompatTextView txtReturnPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnPhone == null) {
        break missingId;
      }

      id = R.id.txt_return_reason;
      AppCompatTextView txtReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnReason == null) {
        break missingId;
      }

      id = R.id.txt_return_type;
      AppCompatTextView txtReturnType = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnType == null) {
        break missingId;
      }

      id = R.id.txt_selling_price;
      AppCompatTextView txtSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPrice == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many arguments share the type
      // AppCompatTextView, so swapping two of them would still compile and bind the wrong views.
      return new ActivityRefundDetailsBinding((ConstraintLayout) rootView, clBottom,
          ivProductCover, llExpress, llProduct, llProductPrice, llRefundPrice, llReturn,
          llReturnInformation, main, recyclerView, titleBar, txtExpressCompany, txtExpressInfo,
          txtExpressNumber, txtOrderPayPrice, txtOriginalPrice, txtPay, txtProductName,
          txtProductNum, txtProductSku, txtProductTotal, txtRefundPrice, txtReturnAddress,
          txtReturnName, txtReturnPhone, txtReturnReason, txtReturnType, txtSellingPrice);
    }
    // Reached only by a break, with id still holding the id that was not found. Example: if every
    // lookup before txt_pay succeeds and txt_pay returns null, id is R.id.txt_pay and
    // getResourceName gives a name ending in id/txt_pay for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
