/*
 * Collects typed references to the views of the activity_change_password layout. inflate creates
 * that layout and hands its root to bind. bind searches for eight ids in a set order, casts the
 * root for rootLayout, and either returns a complete binding or throws with the name of the first
 * id it could not find. The fields are final and shared by one view tree.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * Both password fields are ShapeEditText, while etCode is an AppCompatEditText, so the layout
   * must use these exact classes at each id.
   */
  @NonNull
  public final ShapeEditText etConfirmPassword;

  @NonNull
  public final ShapeEditText etPassword;

  @NonNull
  public final ShapeLinearLayout llCode;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtGetCode;

  @NonNull
  public final AppCompatTextView txtPhone;

  @NonNull
  public final ShapeTextView txtSubmit;

  /**
   * Copies each argument into its field with no null check; bind is what ensures every view
   * exists.
   */
  public ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull ShapeEditText etConfirmPassword,
      @NonNull ShapeEditText etPassword, @NonNull ShapeLinearLayout llCode,
      @NonNull ConstraintLayout rootLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView txtGetCode, @NonNull AppCompatTextView txtPhone,
      @NonNull ShapeTextView txtSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.llCode = llCode;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.txtGetCode = txtGetCode;
    this.txtPhone = txtPhone;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs unattached; a non-null parent only chooses the root's LayoutParams,
    // and the manual add below does the attaching.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a failed lookup throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block ends early at the first null lookup with id still set to that view; for example,
    // if txt_phone is missing, the first six checks pass, id becomes R.id.txt_phone and txt_submit
    // is never searched.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      ShapeEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      ShapeEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_code;
      ShapeLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      // Placed after the ll_code lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the first four views were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_get_code;
      AppCompatTextView txtGetCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetCode == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      AppCompatTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      ShapeTextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, etCode,
          etConfirmPassword, etPassword, llCode, rootLayout, titleBar, txtGetCode, txtPhone,
          txtSubmit);
    }
    // The message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
