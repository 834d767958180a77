/*
 * Binds the dialog_s_k_u layout, whose thirteen fields cover a product image, title and prices, a
 * quantity row with add and reduce icons, a SkuSelectScrollView list and a buy button. inflate
 * builds the layout and passes its root to bind. bind finds all thirteen children beneath the root
 * in a fixed order and only then constructs the binding; otherwise it throws with the first
 * missing view's resource name. The binding keeps no state beyond these final references.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.sku.widget.SkuSelectScrollView;
import com.android.online.widget.RoundedImageView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSKUBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found under the root, distinct from rootView even though it
   * has the same type.
   */
  public final ConstraintLayout content;

  public final AppCompatImageView add;

  public final AppCompatImageView close;

  public final RoundedImageView image;

  public final AppCompatImageView reduce;

  public final LinearLayout quantityLayout;

  public final SkuSelectScrollView skuList;

  public final ShapeTextView buyNow;

  public final AppCompatTextView deleteMoney;

  public final AppCompatTextView money;

  public final AppCompatTextView productTitle;

  public final AppCompatTextView quantity;

  public final AppCompatTextView title;

  /**
   * Parameters follow bind's lookup order. Several arguments share a type: the two
   * ConstraintLayouts, the three AppCompatImageView icons and the five AppCompatTextView fields.
   * Transposing two of the same type compiles silently, for instance swapping money and
   * deleteMoney.
   */
  public DialogSKUBinding(ConstraintLayout rootView,
      ConstraintLayout content, AppCompatImageView add,
      AppCompatImageView close, RoundedImageView image,
      AppCompatImageView reduce, LinearLayout quantityLayout,
      SkuSelectScrollView skuList, ShapeTextView buyNow,
      AppCompatTextView deleteMoney, AppCompatTextView money,
      AppCompatTextView productTitle, AppCompatTextView quantity,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.add = add;
    this.close = close;
    this.image = image;
    this.reduce = reduce;
    this.quantityLayout = quantityLayout;
    this.skuList = skuList;
    this.buyNow = buyNow;
    this.deleteMoney = deleteMoney;
    this.money = money;
    this.productTitle = productTitle;
    this.quantity = quantity;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSKUBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached below when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_s_k_u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSKUBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The thirteen lookups run in order and stop at the first miss. If txt_money were absent, the
    // nine lookups before it would have succeeded, and id would still hold txt_money when the
    // block is left.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AppCompatImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A child with the right id but a different class throws ClassCastException rather
      // than being reported as missing.
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.scroll_sku_list;
      SkuSelectScrollView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.txt_buy_now;
      ShapeTextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.txt_delete_money;
      AppCompatTextView deleteMoney = ViewBindings.findChildViewById(rootView, id);
      if (deleteMoney == null) {
        break missingId;
      }

      id = R.id.txt_money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded. The root cast throws ClassCastException
      // for a root of any other type.
      return new DialogSKUBinding((ConstraintLayout) rootView, content, add, close, image, reduce,
          quantityLayout, skuList, buyNow, deleteMoney, money, productTitle, quantity, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
