package com.android.online.mine;

import com.android.online.R;
import com.alipay.sdk.app.PayTask;
import com.android.online.ui.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import host.Backend;
import host.Host;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Shared steps of the Mine tests: from the start to the Mine tab, and other people's accounts on the stand-in. */
final class MineSteps {
    static final String MOBILE = "13800138000";

    private MineSteps() {
    }

    /** From the first launch, logged in, to the Mine tab. */
    static Backend.User toMineTab(Host host) {
        Backend.User user = logIn(host);
        host.tap(R.id.cl_mine);
        return user;
    }

    /** Someone else signs up on the stand-in (SMS login, optionally with an inviter's code), as their own phone would. */
    static Backend.User signUp(Host host, String mobile, String invitationCode) throws Exception {
        session(host, mobile, invitationCode);
        return host.backend.user(mobile);
    }

    /** Someone else signs up (with an inviter's code) and buys this membership card on their own phone, paying with Alipay (answered paid). */
    static Backend.User buyVip(Host host, String mobile, String invitationCode, String vipGradeId) throws Exception {
        String token = session(host, mobile, invitationCode);
        JsonElement order = post(host, "api/front/user/user/createVipOrder", new FormBody.Builder().add("vipGradeId", vipGradeId).add("payMethod", "30").build(), token);
        PayTask.setPaid(true);
        new PayTask(null).payV2(order.getAsJsonObject().get("payment").getAsString(), true);
        return host.backend.user(mobile);
    }

    /** Logs in with an SMS code, signing up a new mobile; answers the session's token. */
    private static String session(Host host, String mobile, String invitationCode) throws Exception {
        post(host, "api/front/user/userOpen/sendCode", new FormBody.Builder().add("mobile", mobile).build(), "");
        return post(host, "api/front/user/userOpen/smsLogin", new FormBody.Builder().add("mobile", mobile)
                .add("code", host.backend.smsCodeFor(mobile)).add("invitationCode", invitationCode).build(), "")
                .getAsJsonObject().get("token").getAsString();
    }

    /** Posts a form as the app on their phone does; answers the envelope's data. */
    private static JsonElement post(Host host, String path, FormBody body, String token) throws Exception {
        Request request = new Request.Builder().url(host.backend.baseUrl() + path).header("token", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** From the first launch, logged in, on the main screen (the Mine tab not yet opened, so it loads the user afresh). */
    static Backend.User logIn(Host host) {
        Backend.User me = host.login(MOBILE);
        if (!(host.current() instanceof MainActivity)) throw new IllegalStateException("not logged in: " + host.screenText());
        return me;
    }
}
