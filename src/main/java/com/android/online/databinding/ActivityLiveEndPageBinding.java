/*
 * Builds typed references to the views of the activity_live_end_page layout so callers can reach
 * them without repeated lookups. Either inflate method creates the view tree and passes its root
 * to bind. bind finds each required child by id and, if one is absent, throws an exception naming
 * the first one it could not find. Otherwise it hands every view it found to the constructor.
 * rootView and rootLayout are the same LinearLayoutCompat, the root of the layout. After
 * construction the instance only holds these references, and getRoot returns the root so it can be
 * shown or attached.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityLiveEndPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to LinearLayoutCompat, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this view up by id.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ShapeTextView txtClose;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtFollow;

  @NonNull
  public final AppCompatTextView txtGift;

  @NonNull
  public final AppCompatTextView txtLike;

  @NonNull
  public final AppCompatTextView txtPoints;

  @NonNull
  public final AppCompatTextView txtPopularity;

  /**
   * Only stores the references and checks nothing; bind is the path that verifies each view exists
   * before calling this.
   */
  public ActivityLiveEndPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootLayout, @NonNull ShapeTextView txtClose,
      @NonNull AppCompatTextView txtDuration, @NonNull AppCompatTextView txtFollow,
      @NonNull AppCompatTextView txtGift, @NonNull AppCompatTextView txtLike,
      @NonNull AppCompatTextView txtPoints, @NonNull AppCompatTextView txtPopularity) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txtClose = txtClose;
    this.txtDuration = txtDuration;
    this.txtFollow = txtFollow;
    this.txtGift = txtGift;
    this.txtLike = txtLike;
    this.txtPoints = txtPoints;
    this.txtPopularity = txtPopularity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveEndPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveEndPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // actual attachment is left to attachToParent; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_live_end_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveEndPageBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type is reported before any missing
      // child.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      // id is assigned before each lookup, so after a break it still holds the id that failed;
      // e.g. if txt_gift is absent, the close, duration and follow lookups succeed, id is
      // R.id.txt_gift at the break, and the message names txt_gift.
      id = R.id.txt_close;
      ShapeTextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_follow;
      AppCompatTextView txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txt_gift;
      AppCompatTextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txt_like;
      AppCompatTextView txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_points;
      AppCompatTextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txt_popularity;
      AppCompatTextView txtPopularity = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularity == null) {
        break missingId;
      }

      return new ActivityLiveEndPageBinding((LinearLayoutCompat) rootView, rootLayout, txtClose,
          txtDuration, txtFollow, txtGift, txtLike, txtPoints, txtPopularity);
    }
    // getResourceName gives the full package:type/entry form, so the message points at the exact
    // id in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
