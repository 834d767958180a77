/*
 * Gives typed references to every view of the activity_address layout, so callers can reach them
 * without their own id lookups. inflate builds the tree from that layout and passes its root to
 * bind; bind can also be called on a root that is already inflated. bind looks up nine children by
 * id in a fixed order and casts the root itself. It either returns a binding whose fields all
 * point into that one tree, or throws with the name of the first id it could not find. Fields are
 * set once in the constructor and never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.suke.widget.SwitchButton;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind gives rootLayout this same object, so the
   * two fields are one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etDetailAddress;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final LinearLayoutCompat llLocation;

  /**
   * Filled by casting the root rather than by an id lookup, so bind never reports it as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtLocation;

  @NonNull
  public final ShapeTextView txtSave;

  /**
   * Stores each reference as given, with no null or consistency check; only bind guarantees that
   * all of them come from one tree.
   */
  public ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etDetailAddress, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivLocation,
      @NonNull LinearLayoutCompat llLocation, @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchButton switchButton, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtLocation, @NonNull ShapeTextView txtSave) {
    this.rootView = rootView;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLocation = ivLocation;
    this.llLocation = llLocation;
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.txtLocation = txtLocation;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; a non-null parent only decides
    // which LayoutParams the root receives, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so on break it names the view that failed: if et_name is
    // absent, the et_detail_address check passes, id becomes R.id.et_name, the search returns null
    // and the code after the block reports that id.
    missingId: {
      id = R.id.et_detail_address;
      AppCompatEditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayoutCompat llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // The cast sits after the ll_location lookup, so a missing earlier view is reported before a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_location;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_save;
      ShapeTextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view, so no field is null.
      return new ActivityAddressBinding((ConstraintLayout) rootView, etDetailAddress, etName,
          etPhone, ivLocation, llLocation, rootLayout, switchButton, titleBar, txtLocation, txtSave
          );
    }
    // getResourceName turns the numeric id back into its full resource name, for example one
    // ending in id/et_name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
