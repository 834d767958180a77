/*
 * Holds typed references to the views of the activity_product_detail layout, which mixes AppCompat
 * widgets with Shape, Banner, RecyclerView and WebView views. Both inflate overloads inflate that
 * layout and pass the root to bind, and a caller with an existing tree can call bind directly.
 * bind looks up 41 children by ID in one pass. It stops at the first missing one and throws an
 * exception naming it; otherwise it passes all of them, together with the cast root, to the
 * constructor. getRoot returns that root, which is also exposed as rootLayout.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.youth.banner.Banner;

/**
 * Field names do not always match the IDs they are read from: backImage comes from R.id.back and
 * groupMembersLayout from R.id.ll_number_of_group_members. To find a view in the layout, use the
 * ID shown in bind, not the field name.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayoutCompat addCartLayout;

  /**
   * This one is found by the ID ll_bottom, unlike rootLayout. It is a nested ConstraintLayout
   * inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat buyLayout;

  /**
   * Typed as ShapeLinearLayout while most ll_ views here are LinearLayoutCompat. This type must
   * match the class used in the layout, or bind throws ClassCastException when it assigns the
   * lookup.
   */
  @NonNull
  public final ShapeLinearLayout buyVipLayout;

  @NonNull
  public final LinearLayoutCompat contactLayout;

  @NonNull
  public final LinearLayoutCompat deliveryAddressLayout;

  @NonNull
  public final LinearLayoutCompat goToGroupBuyLayout;

  @NonNull
  public final LinearLayoutCompat groupBuyLayout;

  @NonNull
  public final LinearLayoutCompat groupListLayout;

  @NonNull
  public final ShapeLinearLayout groupPriceLayout;

  @NonNull
  public final LinearLayoutCompat groupMembersLayout;

  /**
   * Typed as ShapeLinearLayout here, while the points-mall and search bindings type their ll_price
   * as LinearLayoutCompat. Each binding follows the class used in its own layout, even for the
   * same ID name.
   */
  @NonNull
  public final ShapeLinearLayout priceLayout;

  @NonNull
  public final LinearLayoutCompat productInfoLayout;

  @NonNull
  public final LinearLayoutCompat productInstructionsLayout;

  @NonNull
  public final LinearLayoutCompat selectSkuLayout;

  @NonNull
  public final LinearLayoutCompat serviceLayout;

  @NonNull
  public final LinearLayoutCompat topLayout;

  /**
   * bind sets this from the root view itself, so it is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView addCartText;

  @NonNull
  public final ShapeTextView backText;

  @NonNull
  public final ShapeTextView bannerIndexText;

  @NonNull
  public final ShapeTextView buyText;

  @NonNull
  public final AppCompatTextView deliveryAddressText;

  @NonNull
  public final ShapeTextView exchangeText;

  @NonNull
  public final AppCompatTextView freightText;

  @NonNull
  public final AppCompatTextView groupBuyText;

  @NonNull
  public final AppCompatTextView groupPriceText;

  @NonNull
  public final AppCompatTextView groupMembersText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView priceSymbolText;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView productPriceText;

  @NonNull
  public final AppCompatTextView productTypeText;

  @NonNull
  public final AppCompatTextView saleCountText;

  @NonNull
  public final AppCompatTextView selectSkuText;

  @NonNull
  public final AppCompatTextView serviceText;

  @NonNull
  public final ShapeTextView vipExclusiveText;

  @NonNull
  public final WebView webView;

  /**
   * Arguments are positional and many share a type. Swapping two of them in a call still compiles
   * but wires each field to the other's view; bind passes them in field order. No null checks
   * happen here, because bind calls this only after every lookup has found its view.
   */
  public ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull Banner banner,
      @NonNull LinearLayoutCompat addCartLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayoutCompat buyLayout, @NonNull ShapeLinearLayout buyVipLayout,
      @NonNull LinearLayoutCompat contactLayout, @NonNull LinearLayoutCompat deliveryAddressLayout,
      @NonNull LinearLayoutCompat goToGroupBuyLayout,
      @NonNull LinearLayoutCompat groupBuyLayout, @NonNull LinearLayoutCompat groupListLayout,
      @NonNull ShapeLinearLayout groupPriceLayout, @NonNull LinearLayoutCompat groupMembersLayout,
      @NonNull ShapeLinearLayout priceLayout, @NonNull LinearLayoutCompat productInfoLayout,
      @NonNull LinearLayoutCompat productInstructionsLayout,
      @NonNull LinearLayoutCompat selectSkuLayout, @NonNull LinearLayoutCompat serviceLayout,
      @NonNull LinearLayoutCompat topLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView addCartText,
      @NonNull ShapeTextView backText, @NonNull ShapeTextView bannerIndexText,
      @NonNull ShapeTextView buyText, @NonNull AppCompatTextView deliveryAddressText,
      @NonNull ShapeTextView exchangeText, @NonNull AppCompatTextView freightText,
      @NonNull AppCompatTextView groupBuyText, @NonNull AppCompatTextView groupPriceText,
      @NonNull AppCompatTextView groupMembersText, @NonNull AppCompatTextView originalPriceText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceSymbolText,
      @NonNull AppCompatTextView productNameText, @NonNull AppCompatTextView productPriceText,
      @NonNull AppCompatTextView productTypeText, @NonNull AppCompatTextView saleCountText,
      @NonNull AppCompatTextView selectSkuText, @NonNull AppCompatTextView serviceText,
      @NonNull ShapeTextView vipExclusiveText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.banner = banner;
    this.addCartLayout = addCartLayout;
    this.bottomLayout = bottomLayout;
    this.buyLayout = buyLayout;
    this.buyVipLayout = buyVipLayout;
    this.contactLayout = contactLayout;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.goToGroupBuyLayout = goToGroupBuyLayout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupListLayout = groupListLayout;
    this.groupPriceLayout = groupPriceLayout;
    this.groupMembersLayout = groupMembersLayout;
    this.priceLayout = priceLayout;
    this.productInfoLayout = productInfoLayout;
    this.productInstructionsLayout = productInstructionsLayout;
    this.selectSkuLayout = selectSkuLayout;
    this.serviceLayout = serviceLayout;
    this.topLayout = topLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.addCartText = addCartText;
    this.backText = backText;
    this.bannerIndexText = bannerIndexText;
    this.buyText = buyText;
    this.deliveryAddressText = deliveryAddressText;
    this.exchangeText = exchangeText;
    this.freightText = freightText;
    this.groupBuyText = groupBuyText;
    this.groupPriceText = groupPriceText;
    this.groupMembersText = groupMembersText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productTypeText = productTypeText;
    this.saleCountText = saleCountText;
    this.selectSkuText = selectSkuText;
    this.serviceText = serviceText;
    this.vipExclusiveText = vipExclusiveText;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which matches the cast bind
   * applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive LayoutParams from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent only lets the inflater give the root LayoutParams
    // of the parent's type, and attaching, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so it finds the same children whether or not root was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error below.
    int id;
    missingId: {
      // Lookups follow alphabetical order of ID name, from back through webView, and the block is
      // left at the first null. If both txt_price and txt_service are absent, id last holds
      // txt_price and the error names it. Fixing that one can then reveal the next missing ID on
      // the following run.
      id = R.id.back;
      // The returned View is cast to the variable's type on assignment. An ID that is present but
      // attached to a different view class throws ClassCastException instead of the missing-view
      // error.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_add_cart;
      LinearLayoutCompat addCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCartLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // The lookup's result type is taken from this variable, so ll_bottom must be a
      // ConstraintLayout in the layout. Changing its tag there means changing this type and the
      // field together.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayoutCompat buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.ll_buy_vip;
      ShapeLinearLayout buyVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyVipLayout == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayoutCompat contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.ll_delivery_address;
      LinearLayoutCompat deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_go_to_group_buy;
      LinearLayoutCompat goToGroupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToGroupBuyLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_buy;
      LinearLayoutCompat groupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_list;
      LinearLayoutCompat groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_price;
      ShapeLinearLayout groupPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceLayout == null) {
        break missingId;
      }

      // The variable name and the ID differ here; in the layout this view is
      // ll_number_of_group_members.
      id = R.id.ll_number_of_group_members;
      LinearLayoutCompat groupMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersLayout == null) {
        break missingId;
      }

      id = R.id.ll_price;
      ShapeLinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayoutCompat productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_product_instructions;
      LinearLayoutCompat productInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_sku;
      LinearLayoutCompat selectSkuLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectSkuLayout == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayoutCompat serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and only once every lookup above has passed; a
      // root of another class throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_add_cart;
      ShapeTextView addCartText = ViewBindings.findChildViewById(rootView, id);
      if (addCartText == null) {
        break missingId;
      }

      id = R.id.txt_back;
      ShapeTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.txt_banner_index;
      ShapeTextView bannerIndexText = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndexText == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      ShapeTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.txt_delivery_address;
      AppCompatTextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.txt_exchange;
      ShapeTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.txt_freight;
      AppCompatTextView freightText = ViewBindings.findChildViewById(rootView, id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.txt_group_buy;
      AppCompatTextView groupBuyText = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyText == null) {
        break missingId;
      }

      id = R.id.txt_group_price;
      AppCompatTextView groupPriceText = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceText == null) {
        break missingId;
      }

      id = R.id.txt_number_of_group_members;
      AppCompatTextView groupMembersText = ViewBindings.findChildViewById(rootView, id);
      if (groupMembersText == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.txt_price_symbol;
      AppCompatTextView priceSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (priceSymbolText == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      AppCompatTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      AppCompatTextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.txt_product_type;
      AppCompatTextView productTypeText = ViewBindings.findChildViewById(rootView, id);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.txt_sale_count;
      AppCompatTextView saleCountText = ViewBindings.findChildViewById(rootView, id);
      if (saleCountText == null) {
        break missingId;
      }

      id = R.id.txt_select_sku;
      AppCompatTextView selectSkuText = ViewBindings.findChildViewById(rootView, id);
      if (selectSkuText == null) {
        break missingId;
      }

      id = R.id.txt_service;
      AppCompatTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.txt_vip_exclusive;
      ShapeTextView vipExclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (vipExclusiveText == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup. Reaching the return below means all 41 children were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, both cast from the same View.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, backImage, banner,
          addCartLayout, bottomLayout, buyLayout, buyVipLayout, contactLayout,
          deliveryAddressLayout, goToGroupBuyLayout, groupBuyLayout, groupListLayout,
          groupPriceLayout, groupMembersLayout, priceLayout, productInfoLayout,
          productInstructionsLayout, selectSkuLayout, serviceLayout, topLayout, rootLayout,
          recyclerView, addCartText, backText, bannerIndexText, buyText, deliveryAddressText,
          exchangeText, freightText, groupBuyText, groupPriceText, groupMembersText,
          originalPriceText, priceText, priceSymbolText, productNameText, productPriceText,
          productTypeText, saleCountText, selectSkuText, serviceText, vipExclusiveText, webView);
    }
    // This is reached only through a break. getResourceName turns the integer left in id into its
    // package:type/entry name, so the message names the ID from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
