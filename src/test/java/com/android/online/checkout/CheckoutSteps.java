package com.android.online.checkout;

import com.android.online.R;
import com.android.online.mall.MallSteps;
import host.Host;

/** Steps the checkout tests share: the Mall tab with the user fetched again, the pay password. */
final class CheckoutSteps {
    private CheckoutSteps() {
    }

    /** The Mine tab (which fetches the user again, e.g. after the user became a VIP), then the Mall tab. */
    static void refreshUserAndOpenMall(Host host) {
        host.tap(R.id.cl_mine);
        MallSteps.openMall(host);
    }

    /** Types the pay password into the password dialog's boxes, one digit a box, as the keyboard does. */
    static void typePayPassword(Host host, String password) {
        android.app.Dialog dialog = host.dialogs().get(host.dialogs().size() - 1);
        android.view.ViewGroup input = dialog.findViewById(R.id.et_password);
        java.util.List<android.widget.EditText> boxes = new java.util.ArrayList<>();
        collect(input, boxes);
        for (int i = 0; i < password.length(); i++) boxes.get(i).setText(String.valueOf(password.charAt(i)));
        host.settle();
    }

    private static void collect(android.view.View view, java.util.List<android.widget.EditText> boxes) {
        if (view instanceof android.widget.EditText) boxes.add((android.widget.EditText) view);
        else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), boxes);
        }
    }
}
