/*
 * Binds the web view layout, whose title bar is built from plain views: a RelativeLayout holding a
 * back icon, a title text and image inside a LinearLayout, and right-side text and icon buttons,
 * shown above a WebView. The inflate overloads build the layout and pass its root to bind, which
 * looks up eight child ids in turn and throws on the first one absent. The root is reused as
 * contentLayout, and every field is final once the binding is built.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain RelativeLayout, not the TitleBar widget; its buttons, title text, image and
   * layout are exposed as separate fields instead.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppCompatTextView rightButton;

  @NonNull
  public final AppCompatImageView rightIconButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * Stores references only; the constructor does not check that the views belong together.
   */
  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout titleBar, @NonNull AppCompatTextView rightButton,
      @NonNull AppCompatImageView rightIconButton, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView titleImage, @NonNull LinearLayout titleLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.rightButton = rightButton;
    this.rightIconButton = rightIconButton;
    this.titleText = titleText;
    this.titleImage = titleImage;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView so the inflated root,
    // not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // back is checked before the root is cast, so if it is missing the missing-view error is
      // thrown even when the root is not a ConstraintLayout.
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reuses the root as contentLayout; a root of another type throws ClassCastException here,
      // once back has been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_right_button;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_bar_right_icon_button;
      AppCompatImageView rightIconButton = ViewBindings.findChildViewById(rootView, id);
      if (rightIconButton == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_img;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_layout_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // web_view is the last id checked, so it is reported only when all seven ids before it were
      // found.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, backButton, contentLayout,
          titleBar, rightButton, rightIconButton, titleText, titleImage, titleLayout, webView);
    }
    // id is left at the lookup that failed; its resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
