/*
 * Binds the order detail screen's layout to typed view references, so callers reach each widget
 * through a field instead of calling findViewById. Either inflate method builds the view tree from
 * R.layout.activity_order_detail, attaches it to a parent if asked, and passes it to bind. bind
 * looks up every required child by ID in a fixed order and throws at the first one it cannot find.
 * If all are found, it hands them to the constructor, which stores them in public final fields.
 * The root ConstraintLayout is stored twice, as root and as rootLayout, and both point to the same
 * object. The fields are set once and never change, so a new layout tree needs a new binding from
 * inflate or bind.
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

/**
 * Implements ViewBinding so generic screen code can call getRoot without knowing the concrete
 * type. Every field is assigned once in the constructor and is non-null whenever the instance
 * comes from bind, because bind throws before construction if any lookup fails.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The ConstraintLayout group (clBottom, clLogistics, clLogisticsInfo) holds sub-containers found
   * by ID under the root; hiding one with View.GONE also hides every view nested inside it.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLogistics;

  @NonNull
  public final ConstraintLayout clLogisticsInfo;

  /**
   * The image views are typed as AppCompatImageView, so the XML element for each ID must be that
   * class or a subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivLogistics;

  @NonNull
  public final AppCompatImageView ivLogisticsMore;

  @NonNull
  public final AppCompatImageView ivReceivingAddress;

  /**
   * The line* fields are typed as plain View, so only the base View API is available on them, such
   * as visibility, background and layout params; the XML may use any View subclass for these IDs.
   */
  @NonNull
  public final View lineApplicationTime;

  @NonNull
  public final View lineDeliveryType;

  @NonNull
  public final View lineGroupBuyingTime;

  @NonNull
  public final View lineLogistics;

  @NonNull
  public final View lineOrderTime;

  @NonNull
  public final View linePayTime;

  @NonNull
  public final View linePayType;

  @NonNull
  public final View lineRefundAmount;

  @NonNull
  public final View lineRefundFreight;

  @NonNull
  public final View lineRefundNumber;

  @NonNull
  public final View lineRefundReason;

  @NonNull
  public final View lineRefundTime;

  @NonNull
  public final View lineRefundType;

  /**
   * The ll* rows mix LinearLayoutCompat and ShapeLinearLayout; the declared type of each field
   * must match its XML element, so changing one side alone breaks bind at runtime rather than at
   * compile time.
   */
  @NonNull
  public final LinearLayoutCompat llApplicationTime;

  @NonNull
  public final LinearLayoutCompat llContact;

  @NonNull
  public final LinearLayoutCompat llDeliveryType;

  /**
   * ShapeLinearLayout comes from the com.hjq.shape library, and its shape attributes are read from
   * XML during inflation; this binding only stores the reference.
   */
  @NonNull
  public final ShapeLinearLayout llExpress;

  @NonNull
  public final LinearLayoutCompat llGroupBuyingTime;

  @NonNull
  public final ShapeLinearLayout llLogistics;

  @NonNull
  public final ShapeLinearLayout llOrderInfo;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  @NonNull
  public final LinearLayoutCompat llOrderTime;

  @NonNull
  public final LinearLayoutCompat llPayTime;

  @NonNull
  public final LinearLayoutCompat llPayType;

  @NonNull
  public final ShapeLinearLayout llProduct;

  @NonNull
  public final ShapeLinearLayout llProductTotal;

  @NonNull
  public final LinearLayoutCompat llRefundAmount;

  @NonNull
  public final LinearLayoutCompat llRefundFreight;

  @NonNull
  public final LinearLayoutCompat llRefundNumber;

  @NonNull
  public final ShapeLinearLayout llRefundOrderInfo;

  @NonNull
  public final LinearLayoutCompat llRefundOrderNumber;

  @NonNull
  public final LinearLayoutCompat llRefundReason;

  @NonNull
  public final LinearLayoutCompat llRefundTime;

  @NonNull
  public final ShapeLinearLayout llReturn;

  @NonNull
  public final ShapeLinearLayout llTotalRefundAmount;

  /**
   * Refers to the same ConstraintLayout object as root, because bind casts rootView for both.
   * rootLayout is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind only finds this RecyclerView and does not set an adapter on it; nothing in this class
   * fills it with items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TitleBar is the app's own widget from com.android.online.widget; the XML element for
   * R.id.title_bar must be that class or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtApplicationTime;

  /**
   * txtCancel and txtPay are ShapeTextView rather than AppCompatTextView, so code that treats
   * every txt* field as the same type has to allow for these two.
   */
  @NonNull
  public final ShapeTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtDeliveryType;

  @NonNull
  public final AppCompatTextView txtExpressCompany;

  @NonNull
  public final AppCompatTextView txtExpressInfo;

  @NonNull
  public final AppCompatTextView txtExpressNumber;

  @NonNull
  public final AppCompatTextView txtFreight;

  @NonNull
  public final AppCompatTextView txtGroupBuyingTime;

  @NonNull
  public final AppCompatTextView txtLogistics;

  @NonNull
  public final AppCompatTextView txtLogisticsInfo;

  @NonNull
  public final AppCompatTextView txtLogisticsNumber;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtOrderNumber;

  @NonNull
  public final AppCompatTextView txtOrderTime;

  @NonNull
  public final ShapeTextView txtPay;

  @NonNull
  public final AppCompatTextView txtPayFee;

  @NonNull
  public final AppCompatTextView txtPayTime;

  @NonNull
  public final AppCompatTextView txtPayType;

  @NonNull
  public final AppCompatTextView txtPhone;

  @NonNull
  public final AppCompatTextView txtProductTotal;

  @NonNull
  public final AppCompatTextView txtRefundAmount;

  @NonNull
  public final AppCompatTextView txtRefundFreight;

  @NonNull
  public final AppCompatTextView txtRefundNumber;

  @NonNull
  public final AppCompatTextView txtRefundOrderNumber;

  @NonNull
  public final AppCompatTextView txtRefundReason;

  @NonNull
  public final AppCompatTextView txtRefundTime;

  @NonNull
  public final AppCompatTextView txtRefundType;

  @NonNull
  public final AppCompatTextView txtReturnAddress;

  @NonNull
  public final AppCompatTextView txtReturnName;

  @NonNull
  public final AppCompatTextView txtReturnPhone;

  /**
   * The text views are only references; this class sets no text, visibility or listeners on any of
   * them.
   */
  @NonNull
  public final AppCompatTextView txtStatus;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTotalRefundAmount;

  public ActivityOrderDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clLogistics,
      @NonNull ConstraintLayout clLogisticsInfo, @NonNull AppCompatImageView ivLogistics,
      @NonNull AppCompatImageView ivLogisticsMore, @NonNull AppCompatImageView ivReceivingAddress,
      @NonNull View lineApplicationTime, @NonNull View lineDeliveryType,
      @NonNull View lineGroupBuyingTime, @NonNull View lineLogistics, @NonNull View lineOrderTime,
      @NonNull View linePayTime, @NonNull View linePayType, @NonNull View lineRefundAmount,
      @NonNull View lineRefundFreight, @NonNull View lineRefundNumber,
      @NonNull View lineRefundReason, @NonNull View lineRefundTime, @NonNull View lineRefundType,
      @NonNull LinearLayoutCompat llApplicationTime, @NonNull LinearLayoutCompat llContact,
      @NonNull LinearLayoutCompat llDeliveryType, @NonNull ShapeLinearLayout llExpress,
      @NonNull LinearLayoutCompat llGroupBuyingTime, @NonNull ShapeLinearLayout llLogistics,
      @NonNull ShapeLinearLayout llOrderInfo, @NonNull LinearLayoutCompat llOrderNumber,
      @NonNull LinearLayoutCompat llOrderTime, @NonNull LinearLayoutCompat llPayTime,
      @NonNull LinearLayoutCompat llPayType, @NonNull ShapeLinearLayout llProduct,
      @NonNull ShapeLinearLayout llProductTotal, @NonNull LinearLayoutCompat llRefundAmount,
      @NonNull LinearLayoutCompat llRefundFreight, @NonNull LinearLayoutCompat llRefundNumber,
      @NonNull ShapeLinearLayout llRefundOrderInfo,
      @NonNull LinearLayoutCompat llRefundOrderNumber, @NonNull LinearLayoutCompat llRefundReason,
      @NonNull LinearLayoutCompat llRefundTime, @NonNull ShapeLinearLayout llReturn,
      @NonNull ShapeLinearLayout llTotalRefundAmount, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtApplicationTime,
      @NonNull ShapeTextView txtCancel, @NonNull AppCompatTextView txtDeliveryType,
      @NonNull AppCompatTextView txtExpressCompany, @NonNull AppCompatTextView txtExpressInfo,
      @NonNull AppCompatTextView txtExpressNumber, @NonNull AppCompatTextView txtFreight,
      @NonNull AppCompatTextView txtGroupBuyingTime, @NonNull AppCompatTextView txtLogistics,
      @NonNull AppCompatTextView txtLogisticsInfo, @NonNull AppCompatTextView txtLogisticsNumber,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtOrderNumber,
      @NonNull AppCompatTextView txtOrderTime, @NonNull ShapeTextView txtPay,
      @NonNull AppCompatTextView txtPayFee, @NonNull AppCompatTextView txtPayTime,
      @NonNull AppCompatTextView txtPayType, @NonNull AppCompatTextView txtPhone,
      @NonNull AppCompatTextView txtProductTotal, @NonNull AppCompatTextView txtRefundAmount,
      @NonNull AppCompatTextView txtRefundFreight, @NonNull AppCompatTextView txtRefundNumber,
      @NonNull AppCompatTextView txtRefundOrderNumber, @NonNull AppCompatTextView txtRefundReason,
      @NonNull AppCompatTextView txtRefundTime, @NonNull AppCompatTextView txtRefundType,
      @NonNull AppCompatTextView txtReturnAddress, @NonNull AppCompatTextView txtReturnName,
      @NonNull AppCompatTextView txtReturnPhone, @NonNull AppCompatTextView txtStatus,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTotalRefundAmount) {
    // root is assigned here even though its field is declared after the constructor; Java permits
    // that order, and getRoot reads this value.
    this.root = root;
    this.clBottom = clBottom;
    this.clLogistics = clLogistics;
    this.clLogisticsInfo = clLogisticsInfo;
    this.ivLogistics = ivLogistics;
    this.ivLogisticsMore = ivLogisticsMore;
    this.ivReceivingAddress = ivReceivingAddress;
    this.lineApplicationTime = lineApplicationTime;
    this.lineDeliveryType = lineDeliveryType;
    this.lineGroupBuyingTime = lineGroupBuyingTime;
    this.lineLogistics = lineLogistics;
    this.lineOrderTime = lineOrderTime;
    this.linePayTime = linePayTime;
    this.linePayType = linePayType;
    this.lineRefundAmount = lineRefundAmount;
    this.lineRefundFreight = lineRefundFreight;
    this.lineRefundNumber = lineRefundNumber;
    this.lineRefundReason = lineRefundReason;
    this.lineRefundTime = lineRefundTime;
    this.lineRefundType = lineRefundType;
    this.llApplicationTime = llApplicationTime;
    this.llContact = llContact;
    this.llDeliveryType = llDeliveryType;
    this.llExpress = llExpress;
    this.llGroupBuyingTime = llGroupBuyingTime;
    this.llLogistics = llLogistics;
    this.llOrderInfo = llOrderInfo;
    this.llOrderNumber = llOrderNumber;
    this.llOrderTime = llOrderTime;
    this.llPayTime = llPayTime;
    this.llPayType = llPayType;
    this.llProduct = llProduct;
    this.llProductTotal = llProductTotal;
    this.llRefundAmount = llRefundAmount;
    this.llRefundFreight = llRefundFreight;
    this.llRefundNumber = llRefundNumber;
    this.llRefundOrderInfo = llRefundOrderInfo;
    this.llRefundOrderNumber = llRefundOrderNumber;
    this.llRefundReason = llRefundReason;
    this.llRefundTime = llRefundTime;
    this.llReturn = llReturn;
    this.llTotalRefundAmount = llTotalRefundAmount;
    // rootLayout receives the same object as root when called from bind, so layout changes made
    // through either field affect the same view.
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtAddress = txtAddress;
    this.txtApplicationTime = txtApplicationTime;
    this.txtCancel = txtCancel;
    this.txtDeliveryType = txtDeliveryType;
    this.txtExpressCompany = txtExpressCompany;
    this.txtExpressInfo = txtExpressInfo;
    this.txtExpressNumber = txtExpressNumber;
    this.txtFreight = txtFreight;
    this.txtGroupBuyingTime = txtGroupBuyingTime;
    this.txtLogistics = txtLogistics;
    this.txtLogisticsInfo = txtLogisticsInfo;
    this.txtLogisticsNumber = txtLogisticsNumber;
    this.txtName = txtName;
    this.txtOrderNumber = txtOrderNumber;
    this.txtOrderTime = txtOrderTime;
    this.txtPay = txtPay;
    this.txtPayFee = txtPayFee;
    this.txtPayTime = txtPayTime;
    this.txtPayType = txtPayType;
    this.txtPhone = txtPhone;
    this.txtProductTotal = txtProductTotal;
    this.txtRefundAmount = txtRefundAmount;
    this.txtRefundFreight = txtRefundFreight;
    this.txtRefundNumber = txtRefundNumber;
    this.txtRefundOrderNumber = txtRefundOrderNumber;
    this.txtRefundReason = txtRefundReason;
    this.txtRefundTime = txtRefundTime;
    this.txtRefundType = txtRefundType;
    this.txtReturnAddress = txtReturnAddress;
    this.txtReturnName = txtReturnName;
    this.txtReturnPhone = txtReturnPhone;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
    this.txtTotalRefundAmount = txtTotalRefundAmount;
  }

  /**
   * Returns the ConstraintLayout passed as the constructor's first argument, which bind sets to
   * the inflated or supplied rootView. This is the view an Activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final ConstraintLayout root;

  /**
   * Inflates with no parent and no attachment, so LayoutInflater ignores layout params on the XML
   * root element; the caller must attach the returned root itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the inflated root itself is returned and can be
    // handed to bind; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching after inflation, instead of letting LayoutInflater do it, keeps root pointing at
    // the layout's own top view whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing ID throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById searches rootView's descendants for the ID and returns null if none
      // matches. The result is assigned to the local's declared type, so a view with the right ID
      // but an unrelated class fails with ClassCastException instead of reaching the null check.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Every lookup follows the same three steps (record the ID, find the view, break on null),
      // so checking stops at the first missing view and later IDs are never examined; only that
      // one ID is reported.
      id = R.id.cl_logistics;
      ConstraintLayout clLogistics = ViewBindings.findChildViewById(rootView, id);
      if (clLogistics == null) {
        break missingId;
      }

      id = R.id.cl_logistics_info;
      ConstraintLayout clLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.iv_logistics;
      AppCompatImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.iv_logistics_more;
      AppCompatImageView ivLogisticsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsMore == null) {
        break missingId;
      }

      id = R.id.iv_receiving_address;
      AppCompatImageView ivReceivingAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivingAddress == null) {
        break missingId;
      }

      // These separator lookups are typed as View, so any element class with the matching ID
      // passes. Only a missing ID can fail here.
      id = R.id.line_application_time;
      View lineApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (lineApplicationTime == null) {
        break missingId;
      }

      id = R.id.line_delivery_type;
      View lineDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryType == null) {
        break missingId;
      }

      id = R.id.line_group_buying_time;
      View lineGroupBuyingTime = ViewBindings.findChildViewById(rootView, id);
      if (lineGroupBuyingTime == null) {
        break missingId;
      }

      id = R.id.line_logistics;
      View lineLogistics = ViewBindings.findChildViewById(rootView, id);
      if (lineLogistics == null) {
        break missingId;
      }

      id = R.id.line_order_time;
      View lineOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (lineOrderTime == null) {
        break missingId;
      }

      id = R.id.line_pay_time;
      View linePayTime = ViewBindings.findChildViewById(rootView, id);
      if (linePayTime == null) {
        break missingId;
      }

      id = R.id.line_pay_type;
      View linePayType = ViewBindings.findChildViewById(rootView, id);
      if (linePayType == null) {
        break missingId;
      }

      id = R.id.line_refund_amount;
      View lineRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundAmount == null) {
        break missingId;
      }

      id = R.id.line_refund_freight;
      View lineRefundFreight = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundFreight == null) {
        break missingId;
      }

      id = R.id.line_refund_number;
      View lineRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundNumber == null) {
        break missingId;
      }

      id = R.id.line_refund_reason;
      View lineRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundReason == null) {
        break missingId;
      }

      id = R.id.line_refund_time;
      View lineRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundTime == null) {
        break missingId;
      }

      id = R.id.line_refund_type;
      View lineRefundType = ViewBindings.findChildViewById(rootView, id);
      if (lineRefundType == null) {
        break missingId;
      }

      // Row containers are checked the same way. Making a row optional in XML would need a
      // nullable field, because this method treats every ID in the list as required.
      id = R.id.ll_application_time;
      LinearLayoutCompat llApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (llApplicationTime == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayoutCompat llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayoutCompat llDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      // This lookup and the other ShapeLinearLayout lookups need an element of that class with
      // this ID; a plain LinearLayout with the same ID would throw ClassCastException.
      id = R.id.ll_express;
      ShapeLinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.ll_group_buying_time;
      LinearLayoutCompat llGroupBuyingTime = ViewBindings.findChildViewById(rootView, id);
      if (llGroupBuyingTime == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      ShapeLinearLayout llLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llLogistics == null) {
        break missingId;
      }

      id = R.id.ll_order_info;
      ShapeLinearLayout llOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayoutCompat llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_time;
      LinearLayoutCompat llOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayoutCompat llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayoutCompat llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_product;
      ShapeLinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_total;
      ShapeLinearLayout llProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (llProductTotal == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayoutCompat llRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.ll_refund_freight;
      LinearLayoutCompat llRefundFreight = ViewBindings.findChildViewById(rootView, id);
      if (llRefundFreight == null) {
        break missingId;
      }

      id = R.id.ll_refund_number;
      LinearLayoutCompat llRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRefundNumber == null) {
        break missingId;
      }

      id = R.id.ll_refund_order_info;
      ShapeLinearLayout llRefundOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRefundOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_refund_order_number;
      LinearLayoutCompat llRefundOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRefundOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_refund_reason;
      LinearLayoutCompat llRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.ll_refund_time;
      LinearLayoutCompat llRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (llRefundTime == null) {
        break missingId;
      }

      id = R.id.ll_return;
      ShapeLinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_total_refund_amount;
      ShapeLinearLayout llTotalRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRefundAmount == null) {
        break missingId;
      }

      // The root is not found by ID but cast from rootView, so it needs no null check; this cast
      // is where a root of another class fails.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // TitleBar must be found below the root like the other widgets; a title bar placed outside
      // this layout, such as in the window decor, would be reported as missing.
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

      id = R.id.txt_application_time;
      AppCompatTextView txtApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationTime == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      ShapeTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delivery_type;
      AppCompatTextView txtDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryType == null) {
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

      id = R.id.txt_freight;
      AppCompatTextView txtFreight = ViewBindings.findChildViewById(rootView, id);
      if (txtFreight == null) {
        break missingId;
      }

      id = R.id.txt_group_buying_time;
      AppCompatTextView txtGroupBuyingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupBuyingTime == null) {
        break missingId;
      }

      id = R.id.txt_logistics;
      AppCompatTextView txtLogistics = ViewBindings.findChildViewById(rootView, id);
      if (txtLogistics == null) {
        break missingId;
      }

      id = R.id.txt_logistics_info;
      AppCompatTextView txtLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.txt_logistics_number;
      AppCompatTextView txtLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.txt_name;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_order_number;
      AppCompatTextView txtOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      AppCompatTextView txtOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTime == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.txt_pay at the break, so the thrown message names txt_pay
      // and not any later ID.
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

      id = R.id.txt_pay_time;
      AppCompatTextView txtPayTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTime == null) {
        break missingId;
      }

      id = R.id.txt_pay_type;
      AppCompatTextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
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

      id = R.id.txt_refund_amount;
      AppCompatTextView txtRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundAmount == null) {
        break missingId;
      }

      id = R.id.txt_refund_freight;
      AppCompatTextView txtRefundFreight = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundFreight == null) {
        break missingId;
      }

      id = R.id.txt_refund_number;
      AppCompatTextView txtRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundNumber == null) {
        break missingId;
      }

      id = R.id.txt_refund_order_number;
      AppCompatTextView txtRefundOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundOrderNumber == null) {
        break missingId;
      }

      id = R.id.txt_refund_reason;
      AppCompatTextView txtRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundReason == null) {
        break missingId;
      }

      id = R.id.txt_refund_time;
      AppCompatTextView txtRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundTime == null) {
        break missingId;
      }

      id = R.id.txt_refund_type;
      AppCompatTextView txtRefundType = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundType == null) {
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

      id = R.id.txt_status;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 78 IDs were found,
      // and each local is non-null.
      id = R.id.txt_total_refund_amount;
      AppCompatTextView txtTotalRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalRefundAmount == null) {
        break missingId;
      }

      // The root is cast again for the root field, so root and rootLayout are the same object. The
      // arguments must follow the constructor's parameter order exactly, because same-typed
      // neighbours such as txtPayTime and txtPayType would compile if swapped.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, clBottom, clLogistics,
          clLogisticsInfo, ivLogistics, ivLogisticsMore, ivReceivingAddress, lineApplicationTime,
          lineDeliveryType, lineGroupBuyingTime, lineLogistics, lineOrderTime, linePayTime,
          linePayType, lineRefundAmount, lineRefundFreight, lineRefundNumber, lineRefundReason,
          lineRefundTime, lineRefundType, llApplicationTime, llContact, llDeliveryType, llExpress,
          llGroupBuyingTime, llLogistics, llOrderInfo, llOrderNumber, llOrderTime, llPayTime,
          llPayType, llProduct, llProductTotal, llRefundAmount, llRefundFreight, llRefundNumber,
          llRefundOrderInfo, llRefundOrderNumber, llRefundReason, llRefundTime, llReturn,
          llTotalRefundAmount, rootLayout, recyclerView, titleBar, txtAddress, txtApplicationTime,
          txtCancel, txtDeliveryType, txtExpressCompany, txtExpressInfo, txtExpressNumber,
          txtFreight, txtGroupBuyingTime, txtLogistics, txtLogisticsInfo, txtLogisticsNumber,
          txtName, txtOrderNumber, txtOrderTime, txtPay, txtPayFee, txtPayTime, txtPayType,
          txtPhone, txtProductTotal, txtRefundAmount, txtRefundFreight, txtRefundNumber,
          txtRefundOrderNumber, txtRefundReason, txtRefundTime, txtRefundType, txtReturnAddress,
          txtReturnName, txtReturnPhone, txtStatus, txtTitle, txtTotalRefundAmount);
    }
    // Turns the failing numeric ID back into its resource name, in the package:type/entry form.
    // For example, if txt_status is absent, the name ends in id/txt_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that lacks a
    // required view fails on the first bind instead of leaving a null field for later code to trip
    // over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
