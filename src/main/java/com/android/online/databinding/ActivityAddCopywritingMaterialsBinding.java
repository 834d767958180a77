/*
 * Holds the root of the copywriting-materials layout and fourteen children looked up by ID, so
 * screen code reaches its edit fields, text buttons, list and title bar through typed fields. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks up the children in a
 * fixed order, casts the root to ConstraintLayout and calls the constructor. The first absent
 * child stops binding with a NullPointerException naming its ID. A binding that is returned
 * therefore never holds a null field.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAddCopywritingMaterialsBinding implements ViewBinding {
  /**
   * getRoot returns this. bind passes the same cast root for contentLayout, so the two fields
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addInteractiveContentText;

  @NonNull
  public final ShapeEditText keywordEdit;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ShapeEditText nameEdit;

  /**
   * The only field not found by ID: it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeTextView contentText;

  @NonNull
  public final ShapeTextView followText;

  @NonNull
  public final ShapeTextView giftText;

  @NonNull
  public final LinearLayoutCompat keywordLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView saveText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final ShapeLinearLayout categoryLayout;

  /**
   * Parameters follow the lookup order in bind, not the field order. Five are ShapeTextView and
   * two are ShapeEditText, so two swapped arguments of the same type would still compile and wire
   * the wrong view to a field.
   */
  public ActivityAddCopywritingMaterialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText keywordEdit, @NonNull ShapeEditText nameEdit,
      @NonNull AppCompatImageView arrowIcon, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull ShapeLinearLayout categoryLayout, @NonNull LinearLayoutCompat keywordLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView addInteractiveContentText,
      @NonNull AppCompatTextView categoryText, @NonNull ShapeTextView contentText,
      @NonNull ShapeTextView followText, @NonNull ShapeTextView giftText,
      @NonNull ShapeTextView saveText) {
    this.rootView = rootView;
    this.addInteractiveContentText = addInteractiveContentText;
    this.keywordEdit = keywordEdit;
    this.categoryText = categoryText;
    this.arrowIcon = arrowIcon;
    this.nameEdit = nameEdit;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.followText = followText;
    this.giftText = giftText;
    this.keywordLayout = keywordLayout;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.categoryLayout = categoryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCopywritingMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCopywritingMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With true, inflate would return parent instead of the layout
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_add_copywriting_materials, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCopywritingMaterialsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the most recent lookup so the error path can name the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below. The return at
    // its end is the only way out that yields a binding.
    missingId: {
      id = R.id.et_keyword;
      ShapeEditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      ShapeEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_category;
      ShapeLinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_keyword;
      LinearLayoutCompat keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      // The cast sits after the six lookups above it. A missing et_keyword through ll_keyword is
      // reported before a root of the wrong type, which only throws ClassCastException here once
      // those six views were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.txt_add_interactive_content;
      ShapeTextView addInteractiveContentText = ViewBindings.findChildViewById(rootView, id);
      if (addInteractiveContentText == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.txt_content;
      ShapeTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      ShapeTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.txt_gift;
      ShapeTextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.txt_save;
      ShapeTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters. The rest follow the
      // lookup order.
      return new ActivityAddCopywritingMaterialsBinding(contentLayout, keywordEdit, nameEdit,
          arrowIcon, bottomLayout, categoryLayout, keywordLayout, contentLayout, recyclerView,
          titleBar, addInteractiveContentText, categoryText, contentText, followText, giftText,
          saveText);
    }
    // Turns the integer ID into its resource name for the message. For example, if every lookup
    // before txt_gift succeeds and txt_gift fails, id still equals R.id.txt_gift and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout without one of these IDs crashes the caller unless the
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
