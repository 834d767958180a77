/*
 * Collects the views of the fragment_mall layout into final fields: a banner, a search row, a cart
 * icon with a count label, several tappable LinearLayouts, three separate RecyclerViews and a
 * refresh container. inflate builds the tree from that layout and passes it to bind. bind performs
 * sixteen id lookups in a fixed order and creates the instance only when all succeed. A returned
 * binding therefore never holds a null field, and a layout lacking any of these ids fails fast
 * with the first missing name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentMallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the youth banner library's Banner; bind only finds it and applies no adapter or
   * settings.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final ShapeLinearLayout llAssemble;

  @NonNull
  public final LinearLayoutCompat llCart;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Three distinct lists, each bound from its own id. Moving an id to a different list in the
   * layout changes which of these fields points at it, with no error.
   */
  @NonNull
  public final RecyclerView recyclerViewClassify;

  @NonNull
  public final RecyclerView recyclerViewGroupBuying;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A ShapeTextView found like the other views; bind sets no text, so any count shown comes from
   * code that uses the binding.
   */
  @NonNull
  public final ShapeTextView txtCartCount;

  /**
   * Assigns the seventeen fields directly and performs no checks. bind is what ensures that each
   * argument is a real, non-null view from one tree.
   */
  public FragmentMallBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivCart,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llAddress,
      @NonNull ShapeLinearLayout llAssemble, @NonNull LinearLayoutCompat llCart,
      @NonNull LinearLayoutCompat llMore, @NonNull LinearLayoutCompat llOrder,
      @NonNull ShapeLinearLayout llSearch, @NonNull LinearLayoutCompat llTop,
      @NonNull RecyclerView recyclerViewClassify, @NonNull RecyclerView recyclerViewGroupBuying,
      @NonNull RecyclerView recyclerViewProduct, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ShapeTextView txtCartCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.etSearch = etSearch;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.llAddress = llAddress;
    this.llAssemble = llAssemble;
    this.llCart = llCart;
    this.llMore = llMore;
    this.llOrder = llOrder;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.recyclerViewClassify = recyclerViewClassify;
    this.recyclerViewGroupBuying = recyclerViewGroupBuying;
    this.recyclerViewProduct = recyclerViewProduct;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txtCartCount = txtCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root receive layout params suited to parent
    // while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_mall, parent, false);
    // addView is called on parent here, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the first null result breaks out with that id
    // still in place. For example, if banner is present but iv_cart is missing, the search stops
    // after et_search and iv_cart, and the message names iv_cart. The remaining thirteen ids are
    // never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      AppCompatImageView ivCart = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayoutCompat llAddress = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_assemble;
      ShapeLinearLayout llAssemble = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAssemble == null) {
        break missingId;
      }

      id = R.id.ll_cart;
      LinearLayoutCompat llCart = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayoutCompat llOrder = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ShapeLinearLayout llSearch = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The three RecyclerView lookups use separate ids, and each must resolve on its own. One
      // missing list is enough to fail the whole bind.
      id = R.id.recycler_view_classify;
      RecyclerView recyclerViewClassify = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClassify == null) {
        break missingId;
      }

      id = R.id.recycler_view_group_buying;
      RecyclerView recyclerViewGroupBuying = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroupBuying == null) {
        break missingId;
      }

      id = R.id.recycler_view_product;
      RecyclerView recyclerViewProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_cart_count;
      ShapeTextView txtCartCount = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCartCount == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type. That error differs from the missing-view exception.
      return new FragmentMallBinding((ConstraintLayout) rootView, banner, etSearch, ivCart,
          ivSearch, llAddress, llAssemble, llCart, llMore, llOrder, llSearch, llTop,
          recyclerViewClassify, recyclerViewGroupBuying, recyclerViewProduct, smartRefreshLayout,
          txtCartCount);
    }
    // Reached only through a break. getResourceName converts id into its package:type/name text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
