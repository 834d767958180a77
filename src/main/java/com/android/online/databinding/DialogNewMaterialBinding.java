/*
 * Gives typed access to the entries of the new-material dialog: six LinearLayoutCompat rows and
 * one AppCompatTextView. inflate builds the dialog_new_material layout and delegates to bind. bind
 * locates every child under the root before constructing the binding, so a returned binding holds
 * no null field. All fields are final and are set once in the constructor.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class DialogNewMaterialBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat addFolder;

  public final LinearLayoutCompat addMaterial;

  public final LinearLayoutCompat copywriting;

  public final LinearLayoutCompat music;

  public final LinearLayoutCompat platformResources;

  public final AppCompatTextView newCategory;

  public final LinearLayoutCompat video;

  /**
   * Parameter order matches bind's lookups, which puts video before newCategory, unlike the field
   * declarations. The six rows share one type, so transposed row arguments still compile.
   */
  public DialogNewMaterialBinding(ConstraintLayout rootView,
      LinearLayoutCompat addFolder, LinearLayoutCompat addMaterial,
      LinearLayoutCompat copywriting, LinearLayoutCompat music,
      LinearLayoutCompat platformResources,
      LinearLayoutCompat video, AppCompatTextView newCategory) {
    this.rootView = rootView;
    this.addFolder = addFolder;
    this.addMaterial = addMaterial;
    this.copywriting = copywriting;
    this.music = music;
    this.platformResources = platformResources;
    this.newCategory = newCategory;
    this.video = video;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewMaterialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be created for the root. Attaching is
    // done below by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewMaterialBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // On a miss, break leaves id naming the view just sought. The statement after the block turns
    // it into a full resource name of the form package:id/ll_music for the exception text.
    missingId: {
      id = R.id.ll_add_folder;
      LinearLayoutCompat addFolder = ViewBindings.findChildViewById(rootView, id);
      if (addFolder == null) {
        break missingId;
      }

      id = R.id.ll_add_material;
      LinearLayoutCompat addMaterial = ViewBindings.findChildViewById(rootView, id);
      if (addMaterial == null) {
        break missingId;
      }

      id = R.id.ll_copywriting;
      LinearLayoutCompat copywriting = ViewBindings.findChildViewById(rootView, id);
      if (copywriting == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayoutCompat music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.ll_platform_resources;
      LinearLayoutCompat platformResources = ViewBindings.findChildViewById(rootView, id);
      if (platformResources == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayoutCompat video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.tx_new_category;
      AppCompatTextView newCategory = ViewBindings.findChildViewById(rootView, id);
      if (newCategory == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogNewMaterialBinding((ConstraintLayout) rootView, addFolder, addMaterial,
          copywriting, music, platformResources, video, newCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
