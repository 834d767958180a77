/*
 * Holds direct references to the thirteen views of the dialog_single_specification layout: the
 * root, a content container, product image, title and price texts, a quantity row with add and
 * reduce icons and a count, a buy button, a close icon and a dialog title. inflate creates the
 * tree and passes it to bind. bind resolves the twelve children by id in a fixed order and feeds
 * them positionally to the constructor. A missing child aborts with an exception naming the first
 * absent id, so every field of an instance built by bind refers to a real view.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.RoundedImageView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogSingleSpecificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final ShapeTextView txtBuyNow;

  @NonNull
  public final AppCompatTextView txtDeleteMoney;

  @NonNull
  public final AppCompatTextView txtMoney;

  @NonNull
  public final AppCompatTextView txtProductTitle;

  @NonNull
  public final AppCompatTextView txtQuantity;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stores each argument as given and does no checking of its own. The non-null guarantee on the
   * fields comes from bind, which rejects any missing view before calling this.
   */
  public DialogSingleSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivImage,
      @NonNull AppCompatImageView ivReduce, @NonNull LinearLayout llQuantity,
      @NonNull ShapeTextView txtBuyNow, @NonNull AppCompatTextView txtDeleteMoney,
      @NonNull AppCompatTextView txtMoney, @NonNull AppCompatTextView txtProductTitle,
      @NonNull AppCompatTextView txtQuantity, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivReduce = ivReduce;
    this.llQuantity = llQuantity;
    this.txtBuyNow = txtBuyNow;
    this.txtDeleteMoney = txtDeleteMoney;
    this.txtMoney = txtMoney;
    this.txtProductTitle = txtProductTitle;
    this.txtQuantity = txtQuantity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, happens in the
    // next branch. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleSpecificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup writes its id first, so when one returns null and breaks out, id names that
    // view. With twelve lookups in sequence, only the earliest gap is reported. For example, if
    // both iv_reduce and txt_title were absent, the message would cite iv_reduce.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The lookup's result is assigned to the declared type. A view with this id of a class other
      // than RoundedImageView would make the assignment throw ClassCastException rather than reach
      // the null check.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_quantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.txt_buy_now;
      ShapeTextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNow == null) {
        break missingId;
      }

      id = R.id.txt_delete_money;
      AppCompatTextView txtDeleteMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteMoney == null) {
        break missingId;
      }

      id = R.id.txt_money;
      AppCompatTextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      AppCompatTextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      AppCompatTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the AppCompatTextView or AppCompatImageView type, so a swap would still compile but bind
      // the wrong views.
      return new DialogSingleSpecificationBinding((ConstraintLayout) rootView, clContent, ivAdd,
          ivClose, ivImage, ivReduce, llQuantity, txtBuyNow, txtDeleteMoney, txtMoney,
          txtProductTitle, txtQuantity, txtTitle);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
