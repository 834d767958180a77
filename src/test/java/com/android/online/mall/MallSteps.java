package com.android.online.mall;

import com.android.online.R;
import android.view.View;
import android.view.ViewGroup;
import host.Backend;
import host.Host;
import host.MallApi;
import java.util.ArrayList;
import java.util.List;

/** Steps the mall tests share: start the app, log in through the login screen, open the Mall tab. */
final class MallSteps {
    private MallSteps() {
    }

    /** From the app's start: agree, log in with an SMS code; answers the stand-in's user. */
    static Backend.User login(Host host, String mobile) {
        host.launch();
        host.tap("同意");
        host.type("请输入手机号", mobile);
        click(host, R.id.iv_check);
        host.tap("获取验证码");
        host.type("请输入验证码", host.backend.smsCodeFor(mobile));
        host.tap("登录");
        return host.backend.user(mobile);
    }

    static void openMall(Host host) {
        click(host, R.id.cl_mall);
    }

    /** Taps the shown view with this id (the top dialog's first, else the activity's), as a finger does. */
    static void click(Host host, int id) {
        shown(host, id).performClick();
        host.settle();
    }

    /** The shown view with this id: in the top dialog, else in the activity (hidden tabs' views left out). */
    static View shown(Host host, int id) {
        List<View> roots = new ArrayList<>();
        for (android.app.Dialog d : host.dialogs()) roots.add(0, d.getWindow().getDecorView());
        roots.add(host.current().getWindow().getDecorView());
        for (View root : roots) {
            View found = shown(root, id);
            if (found != null) return found;
        }
        throw new IllegalStateException("no shown view with id " + id + " on\n" + host.screenText());
    }

    /** Taps the view with this id in the same row (list item) as the text, e.g. a tile's cart icon. */
    static void clickInRow(Host host, String text, int id) {
        View view = host.find(text);
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View found = shown(view, id);
            if (found != null) {
                found.performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no view with id " + id + " near \"" + text + "\"");
    }

    /** The text of the last toast shown ("" if none). */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return "";
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        View view = toast.getView();
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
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
}
