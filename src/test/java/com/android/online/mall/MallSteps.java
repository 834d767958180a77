package com.android.online.mall;

import com.android.online.R;
import android.view.View;
import host.Backend;
import host.Host;
import host.MallApi;

/** Steps the mall tests share (the checkout, orders and Mine tests too): open the Mall tab, tap a view in a row, Alipay, a saved address. */
public final class MallSteps {
    private MallSteps() {
    }

    public static void openMall(Host host) {
        host.tap(R.id.cl_mall);
    }

    /** Taps the view with this id in the same row (list item) as the text, e.g. a tile's cart icon. */
    static void clickInRow(Host host, String text, int id) {
        View view = host.find(text);
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View found = Host.shown(view, id);
            if (found != null) {
                found.performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("no view with id " + id + " near \"" + text + "\"");
    }

    /** The Alipay app on the phone; its payments answer paid or not (the billing stand-in, set by the test). */
    public static void alipay(boolean paid) {
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        com.alipay.sdk.app.PayTask.setPaid(paid);
    }

    /** A delivery address of the user, as the address screens would have saved it. */
    public static MallApi.Address address(Host host, Backend.User user, String province) {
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
