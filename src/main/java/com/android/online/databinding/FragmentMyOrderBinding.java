/*
 * Binds the fragment_my_order layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout, each fetched by id. inflate builds the tree and passes it to bind, which
 * checks recycler_view and then smart_refresh_layout and throws a NullPointerException naming the
 * first id it cannot find; only when both exist does it cast the root and build the binding.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public FragmentMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    // Requires a non-null parent when true; the inflater itself never attaches, because it was
    // given false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup searches the whole tree below rootView, not only its direct children, so the
      // RecyclerView may sit inside the refresh layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast happens only after both lookups pass, so a root of another type that still holds
      // both views fails here with ClassCastException.
      return new FragmentMyOrderBinding((ConstraintLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
