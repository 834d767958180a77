package com.android.online.interaction;

import android.view.View;
import com.android.online.R;
import host.Host;

/** Steps the interaction tests share: log in and open the Interaction tab; tap a view in a list row; a new category. */
final class InteractionSteps {
    private InteractionSteps() {
    }

    static void openInteraction(Host host, String mobile) {
        host.login(mobile);
        host.tap(R.id.cl_interaction);
    }

    /** Taps the view with this id in the list row that shows this text (e.g. a row's 引用). */
    static void tapInRow(Host host, String text, int id) {
        View view = host.find(text);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        view.findViewById(id).performClick();
        host.settle();
    }

    /** Creates a category of one's own from the Interaction tab: 新建 -> 新建文件夹 -> name -> 确定. */
    static void newCategory(Host host, String name) {
        host.tap(R.id.iv_add);
        host.tap("新建文件夹");
        host.type("请输入分类名称", name);
        host.tap("确定");
    }
}
