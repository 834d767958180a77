/*
 * Gives the points consumption screen typed references to a MagicIndicator, a TitleBar and a
 * ViewPager under a LinearLayoutCompat root. Both inflate methods end in bind. bind finds each
 * child by id in a fixed order and throws a NullPointerException naming the first one that is
 * missing. The root also serves as container.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;
import com.android.online.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPointsConsumptionBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind requires the layout's root to be one; getRoot returns it
   * with that type.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * magicIndicator comes before container among the parameters but after it among the fields, so
   * callers must follow this parameter order.
   */
  public ActivityPointsConsumptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayoutCompat container,
      @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.container = container;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPointsConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; attaching, when asked, is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_points_consumption, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsConsumptionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends in the exception below.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If title_bar is
    // absent, magic_indicator is found first, and the message ends with title_bar.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root itself, not a child; a root of another class fails this cast with
      // ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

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

      return new ActivityPointsConsumptionBinding((LinearLayoutCompat) rootView, magicIndicator,
          container, titleBar, viewPager);
    }
    // Only reached through a break; getResourceName turns id into a name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
