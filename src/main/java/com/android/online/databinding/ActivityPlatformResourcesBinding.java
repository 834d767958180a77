/*
 * Gives the platform resources screen typed references to a MagicIndicator, a TitleBar and a
 * ViewPager under a ConstraintLayout root. Both inflate methods end in bind. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first one that is missing.
 * The root also serves as container.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;
import com.android.online.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPlatformResourcesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Not looked up: bind casts the root view and passes it here, so it is the same object as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityPlatformResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout container,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.magicIndicator = magicIndicator;
    this.container = container;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPlatformResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_platform_resources, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformResourcesBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in the exception below.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If view_pager is
    // absent, magic_indicator and title_bar are found first, and the message ends with view_pager.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPlatformResourcesBinding((ConstraintLayout) rootView, magicIndicator,
          container, titleBar, viewPager);
    }
    // Only reached through a break; getResourceName turns id into a name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
