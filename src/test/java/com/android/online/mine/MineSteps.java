package com.android.online.mine;

import com.android.online.R;
import com.android.online.ui.MainActivity;
import host.Backend;
import host.Host;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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
        OkHttpClient client = new OkHttpClient();
        post(client, host.backend.baseUrl() + "api/front/user/userOpen/sendCode", new FormBody.Builder().add("mobile", mobile).build());
        post(client, host.backend.baseUrl() + "api/front/user/userOpen/smsLogin", new FormBody.Builder().add("mobile", mobile)
                .add("code", host.backend.smsCodeFor(mobile)).add("invitationCode", invitationCode).build());
        return host.backend.user(mobile);
    }

    private static void post(OkHttpClient client, String url, FormBody body) throws Exception {
        client.newCall(new Request.Builder().url(url).post(body).build()).execute().close();
    }

    /** From the first launch, logged in, on the main screen (the Mine tab not yet opened, so it loads the user afresh). */
    static Backend.User logIn(Host host) {
        Backend.User me = host.login(MOBILE);
        if (!(host.current() instanceof MainActivity)) throw new IllegalStateException("not logged in: " + host.screenText());
        return me;
    }
}
