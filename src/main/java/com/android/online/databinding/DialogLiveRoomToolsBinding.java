/*
 * Gives typed access to the seven option rows of the live-room tools dialog layout. An instance
 * comes from inflate, which builds the layout and passes its root to bind, or from bind on a view
 * inflated elsewhere. bind resolves every child first and only then runs the constructor, so a
 * binding returned by bind never holds a null field. getRoot hands back the same ConstraintLayout
 * that bind received.
 */
package com.android.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.online.R;

public final class DialogLiveRoomToolsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat clearInteraction;

  public final LinearLayoutCompat delete;

  public final LinearLayoutCompat editRoom;

  public final LinearLayoutCompat interactiveManagement;

  public final LinearLayoutCompat liveCheckIn;

  public final LinearLayoutCompat parameterConfiguration;

  public final LinearLayoutCompat refreshTheBarrage;

  /**
   * Arguments follow the order in which bind looks the rows up. Every argument after the root is a
   * LinearLayoutCompat, so swapping two of them still compiles and wires the wrong row to a field.
   */
  public DialogLiveRoomToolsBinding(ConstraintLayout rootView,
      LinearLayoutCompat clearInteraction, LinearLayoutCompat delete,
      LinearLayoutCompat editRoom, LinearLayoutCompat interactiveManagement,
      LinearLayoutCompat liveCheckIn,
      LinearLayoutCompat parameterConfiguration,
      LinearLayoutCompat refreshTheBarrage) {
    this.rootView = rootView;
    this.clearInteraction = clearInteraction;
    this.delete = delete;
    this.editRoom = editRoom;
    this.interactiveManagement = interactiveManagement;
    this.liveCheckIn = liveCheckIn;
    this.parameterConfiguration = parameterConfiguration;
    this.refreshTheBarrage = refreshTheBarrage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLiveRoomToolsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view yet; the explicit addView then attaches it. A null parent works only with
    // attachToParent false, because otherwise addView would be called on null.
    View root = inflater.inflate(R.layout.dialog_live_room_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLiveRoomToolsBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the view just sought, so the message after
    // the block names that view. When all seven are found, the method returns inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.ll_clear_interaction;
      LinearLayoutCompat clearInteraction = ViewBindings.findChildViewById(rootView, id);
      if (clearInteraction == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayoutCompat delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_edit_room;
      LinearLayoutCompat editRoom = ViewBindings.findChildViewById(rootView, id);
      if (editRoom == null) {
        break missingId;
      }

      id = R.id.ll_interactive_management;
      LinearLayoutCompat interactiveManagement = ViewBindings.findChildViewById(rootView, id);
      if (interactiveManagement == null) {
        break missingId;
      }

      id = R.id.ll_live_check_in;
      LinearLayoutCompat liveCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (liveCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_parameter_configuration;
      LinearLayoutCompat parameterConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (parameterConfiguration == null) {
        break missingId;
      }

      id = R.id.ll_refresh_the_barrage;
      LinearLayoutCompat refreshTheBarrage = ViewBindings.findChildViewById(rootView, id);
      if (refreshTheBarrage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // every child was found.
      return new DialogLiveRoomToolsBinding((ConstraintLayout) rootView, clearInteraction, delete,
          editRoom, interactiveManagement, liveCheckIn, parameterConfiguration, refreshTheBarrage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
