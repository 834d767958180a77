/*
 * Binds the general add-materials layout: its root plus thirteen children found by ID, covering a
 * name field, a category picker, an upload row, a music row and replace and save text views. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the children in a
 * fixed order, casts the root to ConstraintLayout and builds the instance. The first absent child
 * stops binding with a NullPointerException naming its ID. Every field of a returned binding
 * therefore holds a view. Unlike the other bindings here, this one holds no RecyclerView.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityAddMaterialsGeneralBinding implements ViewBinding {
  /**
   * getRoot returns this. bind passes the same cast root as contentLayout, so both fields refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final ShapeEditText nameEdit;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView musicText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ShapeTextView replaceText;

  @NonNull
  public final ShapeTextView saveText;

  @NonNull
  public final AppCompatTextView uploadTypeText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeConstraintLayout musicLayout;

  @NonNull
  public final ShapeLinearLayout categoryLayout;

  @NonNull
  public final ShapeLinearLayout uploadLayout;

  /**
   * Parameters follow the lookup order in bind, not the field order. Four are AppCompatTextView,
   * two are ShapeTextView, two are AppCompatImageView and two are ShapeLinearLayout, so a swapped
   * pair of the same type compiles and silently binds the wrong views.
   */
  public ActivityAddMaterialsGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout musicLayout, @NonNull ShapeEditText nameEdit,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView musicIcon,
      @NonNull ShapeLinearLayout categoryLayout, @NonNull ShapeLinearLayout uploadLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView musicText, @NonNull ShapeTextView replaceText,
      @NonNull ShapeTextView saveText, @NonNull AppCompatTextView uploadTypeText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.musicIcon = musicIcon;
    this.nameEdit = nameEdit;
    this.categoryText = categoryText;
    this.musicText = musicText;
    this.arrowIcon = arrowIcon;
    this.replaceText = replaceText;
    this.saveText = saveText;
    this.uploadTypeText = uploadTypeText;
    this.titleBar = titleBar;
    this.musicLayout = musicLayout;
    this.categoryLayout = categoryLayout;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaterialsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaterialsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the layout's root, which bind casts, rather than
    // parent. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_materials_general, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMaterialsGeneralBinding bind(@NonNull View rootView) {
    // Updated before every lookup. When binding fails, it holds the ID that came back null.
    int id;
    // Every failed lookup breaks to the throw after this block. Only the return at its end
    // produces a binding.
    missingId: {
      id = R.id.cl_music;
      ShapeConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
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

      id = R.id.iv_music;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.ll_category;
      ShapeLinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      ShapeLinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // Placed after the six lookups from cl_music to ll_upload. A missing one of those is
      // reported first. With all six found, a root of another type throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_category;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.txt_music;
      AppCompatTextView musicText = ViewBindings.findChildViewById(rootView, id);
      if (musicText == null) {
        break missingId;
      }

      id = R.id.txt_replace;
      ShapeTextView replaceText = ViewBindings.findChildViewById(rootView, id);
      if (replaceText == null) {
        break missingId;
      }

      id = R.id.txt_save;
      ShapeTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.txt_upload_type;
      AppCompatTextView uploadTypeText = ViewBindings.findChildViewById(rootView, id);
      if (uploadTypeText == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters. The remaining
      // arguments keep the lookup order.
      return new ActivityAddMaterialsGeneralBinding(contentLayout, musicLayout, nameEdit,
          arrowIcon, musicIcon, categoryLayout, uploadLayout, contentLayout, titleBar,
          categoryText, durationText, musicText, replaceText, saveText, uploadTypeText);
    }
    // For example, if every lookup through txt_music succeeds and txt_replace is absent, id equals
    // R.id.txt_replace and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without any one of these IDs fails at bind time instead of later on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
