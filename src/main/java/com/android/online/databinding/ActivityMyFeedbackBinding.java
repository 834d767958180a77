/*
 * Binds the activity_my_feedback layout, made of an edit field, a list, a title bar and four
 * ShapeTextView views, to one object with typed final fields. inflate builds the view tree,
 * attaches it when asked, and passes the root to bind. bind checks six child IDs in order and uses
 * the root as contentLayout. It throws a NullPointerException naming the first ID that cannot be
 * found.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.android.online.widget.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityMyFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText contentEditText;

  /**
   * Points to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView featureSuggestionText;

  @NonNull
  public final ShapeTextView operationFeedbackText;

  @NonNull
  public final ShapeTextView otherText;

  @NonNull
  public final ShapeTextView submitText;

  /**
   * Four parameters are ShapeTextView, given in the order feature suggestion, operation feedback,
   * other, submit. Passing them in another order compiles but swaps the views.
   */
  public ActivityMyFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText contentEditText, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView featureSuggestionText, @NonNull ShapeTextView operationFeedbackText,
      @NonNull ShapeTextView otherText, @NonNull ShapeTextView submitText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.featureSuggestionText = featureSuggestionText;
    this.operationFeedbackText = operationFeedbackText;
    this.otherText = otherText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedbackBinding bind(@NonNull View rootView) {
    // Set before each search so that after a break it names the view that could not be found.
    int id;
    missingId: {
      // et_content is checked first, so its absence is reported before the root cast or any other
      // lookup runs.
      id = R.id.et_content;
      AppCompatEditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the root is not a ConstraintLayout, but only once
      // et_content has been found.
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

      // The four txt_ lookups run last, in alphabetical order of ID, so a missing txt_submit is
      // reported only after the other five views were found.
      id = R.id.txt_feature_suggestion;
      ShapeTextView featureSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (featureSuggestionText == null) {
        break missingId;
      }

      id = R.id.txt_operation_feedback;
      ShapeTextView operationFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (operationFeedbackText == null) {
        break missingId;
      }

      id = R.id.txt_other;
      ShapeTextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      ShapeTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      return new ActivityMyFeedbackBinding((ConstraintLayout) rootView, contentEditText,
          contentLayout, recyclerView, titleBar, featureSuggestionText, operationFeedbackText,
          otherText, submitText);
    }
    // For example, if txt_other is missing, id is R.id.txt_other and the message ends with a name
    // of the form package:id/txt_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
