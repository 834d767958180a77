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

    /** Taps the view with this id in the list row that shows this text (e.g. a row's 引用). */
    static void tapInRow(Host host, String text, int id) {
        View view = host.find(text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        view.findViewById(id).performClick();
        host.settle();
    }

    /** The text of the newest toast (a plain one, or the texts of the toast's own view), "" if none. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        StringBuilder out = new StringBuilder();
        texts(toast.getView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Creates a category of one's own from the Interaction tab: 新建 -> 新建文件夹 -> name -> 确定. */
    static void newCategory(Host host, String name) {
        tapId(host, R.id.iv_add);
        host.tap("新建文件夹");
        host.type("请输入分类名称", name);
        host.tap("确定");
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
