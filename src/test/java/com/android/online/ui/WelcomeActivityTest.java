/*
 * Checks the agreement dialog shown on a fresh launch. Before each test a new host launches the
 * app, and after each test the host is closed. Accepting must open login and leave isFirst true;
 * declining must end the app and leave isFirst false.
 */
package com.android.online.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.android.online.config.BaseConfig;
import com.android.online.dialog.UserAgreeDialog;
import com.android.online.ui.account.LoginActivity;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S1: the first launch asks for the user agreement; accepting goes on to login, declining leaves. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.launch();
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAcceptingOpensLogin() {
        FragmentActivity welcome = (FragmentActivity) host.current();
        assertTrue(welcome instanceof WelcomeActivity);
        // The agreement dialog is found by its fragment tag, userAgreeDialog.
        assertNotNull(welcome.getSupportFragmentManager().findFragmentByTag("userAgreeDialog"));
        assertTrue(host.screenText().contains("《用户协议》"));

        host.tap("同意");

        assertTrue(host.current() instanceof LoginActivity);
        assertTrue(BaseConfig.getInstance().isFirst());
    }

    @Test
    public void decliningTheAgreementLeavesTheApp() {
        host.tap("不同意");

        // Passes whether no activity is left or the last one is still finishing.
        assertTrue(host.current() == null || host.current().isFinishing());
        assertEquals(false, BaseConfig.getInstance().isFirst());
    }
}
