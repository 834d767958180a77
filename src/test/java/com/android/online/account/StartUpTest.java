/*
 * These tests drive app start-up through Host. On the first launch, the agreement dialog's links
 * open WebViewActivity with the page's URL and title, and going back returns to WelcomeActivity.
 * On later launches, the token stored in BaseConfig decides between MainActivity and
 * LoginActivity. Each test builds its own Host and closes it afterwards.
 */
package com.android.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.android.online.App;
import com.android.online.R;
import com.android.online.config.BaseConfig;
import com.android.online.ui.MainActivity;
import com.android.online.ui.WebViewActivity;
import com.android.online.ui.WelcomeActivity;
import com.android.online.ui.account.LoginActivity;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S1 (the agreement's pages) and S2 (later launches with the stored token). */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private String loadedUrl() {
        // Reads the last URL given to the current screen's web_view through its Robolectric
        // shadow. It only works while the current activity has that view.
        return shadowOf((WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void theAgreementDialogsLinksOpenThePagesInTheAppsWebView() {
        host.launch();
        // Links are tapped by their visible text, so the test follows the link labels rather than
        // view ids.
        host.tap("《用户协议》");
        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(host.screenText().contains("用户协议"));
        assertEquals("https://docs.example/protocol/", loadedUrl());

        host.back();
        host.tap("《隐私政策》");
        assertEquals("https://docs.example/privacy/", loadedUrl());
        assertTrue(host.screenText().contains("隐私政策"));
        host.back();
        // After both pages and both backs, the welcome screen is still showing its agreement
        // dialog with the decline button.
        assertTrue(host.current() instanceof WelcomeActivity);
        assertTrue(host.screenText().contains("不同意"));
    }

    @Test
    public void aLaterLaunchWithTheStoredTokenOpensTheMainScreen() {
        host.login("13800000021");
        assertTrue(host.current() instanceof MainActivity);
        // Finishing and settling ends this run of the app while the stored token stays, so the
        // next launch counts as a later launch.
        host.current().finish();
        host.settle();

        host.launch();

        assertTrue(host.current() instanceof MainActivity);
        // The user fetched with the stored token is the one who logged in.
        assertEquals("13800000021", App.Companion.getUserResponse().getUserInfo().getMobile());
    }

    @Test
    public void aLaterLaunchWithAnUnknownTokenGoesToLogin() {
        host.launch();
        host.tap("同意");
        // A stored token that the backend does not recognise still leads to the login screen.
        BaseConfig.getInstance().setLoginToken("token-of-an-old-session");
        host.current().finish();
        host.settle();

        host.launch();

        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void aLaterLaunchWithoutATokenGoesToLoginAfterTheSplash() {
        host.launch();
        host.tap("同意");
        host.current().finish();
        host.settle();

        host.launch();

        assertTrue(host.current() instanceof LoginActivity);
        // Agreeing alone stores no token, so the token is still "" after the splash.
        assertEquals("", BaseConfig.getInstance().getLoginToken());
    }
}
