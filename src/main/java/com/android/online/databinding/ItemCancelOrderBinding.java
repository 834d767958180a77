/*
 * Exposes a LinearLayoutCompat root through a public, non-final field; getRoot returns null until
 * a caller assigns that field.
 */
package com.android.online.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemCancelOrderBinding implements ViewBinding {
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
