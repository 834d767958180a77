package com.android.online.interaction;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import com.android.online.R;
import host.Host;

/** Steps the interaction tests share: log in and open the Interaction tab; tap a view with no text by its id. */
final class InteractionSteps {
    private InteractionSteps() {
    }

    static void openInteraction(Host host, String mobile) {
        host.login(mobile);
        host.current().findViewById(R.id.cl_interaction).performClick();
        host.settle();
    }

    /** Taps the shown view with this id (the top dialog first), as a person taps an icon. */
    static void tapId(Host host, int id) {
        View found = null;
        for (Dialog dialog : host.dialogs()) {
            View v = shown(dialog.getWindow().getDecorView(), id);
            if (v != null) found = v;
        }
        if (found == null) found = shown(host.current().getWindow().getDecorView(), id);
        if (found == null) throw new IllegalStateException("no shown view with id " + id + " on\n" + host.screenText());
        found.performClick();
        host.settle();
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
