package com.android.online.mall;

import com.android.online.R;
import host.Backend;
import host.Host;
import host.MallApi;

/** Steps the mall tests share: start the app, log in through the login screen, open the Mall tab. */
final class MallSteps {
    private MallSteps() {
    }

    /** From the app's start: agree, log in with an SMS code; answers the stand-in's user. */
    static Backend.User login(Host host, String mobile) {
        host.launch();
        host.tap("同意");
        host.type("请输入手机号", mobile);
        host.current().findViewById(R.id.iv_check).performClick();
        host.tap("获取验证码");
        host.type("请输入验证码", host.backend.smsCodeFor(mobile));
        host.tap("登录");
        return host.backend.user(mobile);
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
}
