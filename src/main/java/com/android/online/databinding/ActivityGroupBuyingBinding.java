/*
 * Binds the group buying layout to typed fields: a MagicIndicator, a TitleBar, a count text view
 * and a ViewPager, plus the ConstraintLayout root held as both rootView and root. inflate creates
 * the tree and passes it to bind. bind resolves the four children in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws an exception naming the first missing
 * id.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.online.R;
import com.android.online.widget.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGroupBuyingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvGroupBuyingCount;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGroupBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout root,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvGroupBuyingCount,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.root = root;
    this.titleBar = titleBar;
    this.tvGroupBuyingCount = tvGroupBuyingCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params but returns the
    // inflated root itself; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.activity_group_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw can name whichever one failed.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      // The generic lookup result is cast to MagicIndicator at this assignment, so a view of
      // another type under this id throws ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so when magic_indicator is missing the
      // NullPointerException is thrown before a wrong root type could be detected.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_buying_count;
      AppCompatTextView tvGroupBuyingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuyingCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGroupBuyingBinding((ConstraintLayout) rootView, magicIndicator, root,
          titleBar, tvGroupBuyingCount, viewPager);
    }
    // Example: if title_bar is absent, magicIndicator was found and then dropped, the count and
    // pager lookups are skipped, and the message names package:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
