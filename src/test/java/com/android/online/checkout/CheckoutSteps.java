package com.android.online.checkout;

import com.android.online.R;
import host.Backend;
import host.Host;
import host.MallApi;

/** Steps the checkout tests share: start the app and log in through the login screen, a saved address, the tabs. */
final class CheckoutSteps {
    private CheckoutSteps() {
    }

    /** From the app's start: agree, log in with an SMS code; answers the stand-in's user. */
    static Backend.User login(Host host, String mobile) {
        host.launch();
        host.tap("同意");
        host.type("请输入手机号", mobile);
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("获取验证码");
        host.type("请输入验证码", host.backend.smsCodeFor(mobile));
        host.tap("登录");
        return host.backend.user(mobile);
    }

    /** The Mine tab (which fetches the user again, e.g. after the user became a VIP), then the Mall tab. */
    static void refreshUserAndOpenMall(Host host) {
        host.current().findViewById(R.id.cl_mine).performClick();
        host.settle();
        openMall(host);
    }

    static void openMall(Host host) {
        host.current().findViewById(R.id.cl_mall).performClick();
        host.settle();
    }

    /** A delivery address of the user, as the address screens would have saved it. */
    static MallApi.Address address(Host host, Backend.User user, String province) {
        MallApi.Address a = new MallApi.Address();
        a.name = "张三";
        a.phone = "13800138000";
        a.province = province;
        a.city = "某市";
        a.region = "某区";
        a.detail = "幸福路1号";
        return MallApi.of(host.backend).addAddress(user, a);
    }

    /** The text of the latest toast (the app's toasts show it in their own view, txt_toast_content). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) toast.getView().findViewById(R.id.txt_toast_content)).getText().toString();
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
