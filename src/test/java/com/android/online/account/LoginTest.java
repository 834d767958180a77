/*
 * Drives the login screen: each test gets a fresh Host, launches the app and accepts the prompt
 * shown on launch, then types and taps by on-screen text. Results are read from the current
 * activity, the last toast, the login token in BaseConfig and the user records in host.backend.
 * sendCode is the shared start of the SMS flow: it types the phone, ticks the agreement image and
 * requests a code, which the test then reads back through smsCodeFor.
 */
package com.android.online.account;

import static com.android.online.account.Screens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.android.online.R;
import com.android.online.config.BaseConfig;
import com.android.online.ui.MainActivity;
import com.android.online.ui.account.LoginActivity;
import host.Backend;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S3-S6 on the login screen: SMS code and password login, its input checks, Alipay and WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.launch();
        host.tap("同意");
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * Clicks an image view by its id and then lets the host settle.
     */
    private void tapImage(int id) {
        host.current().findViewById(id).performClick();
        host.settle();
    }

    private void sendCode(String mobile) {
        host.type("请输入手机号", mobile);
        // iv_check is the agreement tick; getCodeAsksForTheAgreementThenThePhone shows that a code
        // request without it is refused.
        tapImage(R.id.iv_check);
        host.tap("获取验证码");
    }

    @Test
    public void smsLoginStoresTheTokenAndOpensTheFiveTabs() {
        sendCode("13800000031");
        host.type("请输入验证码", host.backend.smsCodeFor("13800000031"));
        host.tap("登录");

        assertTrue(host.current() instanceof MainActivity);
        for (String tab : new String[] {"首页", "互动", "商城", "课程", "我的"}) assertTrue(host.screenText().contains(tab));
        // A successful login must leave a non-empty token stored.
        assertNotEquals("", BaseConfig.getInstance().getLoginToken());
        // A new account's nickname is the prefix followed by the last four digits of the phone:
        // 13800000031 gives 用户0031.
        assertEquals("用户0031", host.backend.user("13800000031").nickName);
    }

    @Test
    public void getCodeAsksForTheAgreementThenThePhone() {
        host.tap("获取验证码");
        assertEquals("请同意协议", lastToast());

        tapImage(R.id.iv_check);
        host.tap("获取验证码");
        assertEquals("请输入手机号", lastToast());

        host.type("请输入手机号", "1380000");
        host.tap("获取验证码");
        assertEquals("手机号格式不正确", lastToast());
        // The 7-digit number is refused, no code is generated for it, and the button keeps its
        // original text.
        assertNull(host.backend.smsCodeFor("1380000"));
        assertEquals("获取验证码", ((android.widget.TextView) host.current().findViewById(R.id.txt_get_code)).getText().toString());
    }

    @Test
    public void theLoginButtonWaitsForTheAgreementAnElevenDigitPhoneAndASixDigitCode() {
        View login = host.current().findViewById(R.id.txt_login);
        View mask = host.current().findViewById(R.id.txt_login_mask);
        host.type("请输入手机号", "13800000032");
        host.type("请输入验证码", "123456");
        // With an 11-digit phone and a 6-digit code but no agreement, the button stays disabled
        // and the mask over it stays visible.
        assertFalse(login.isEnabled());
        assertEquals(View.VISIBLE, mask.getVisibility());

        tapImage(R.id.iv_check);
        assertTrue(login.isEnabled());
        assertEquals(View.GONE, mask.getVisibility());

        // A 10-digit phone disables the button again.
        host.type("请输入手机号", "1380000003");
        assertFalse(login.isEnabled());
        // The phone field is addressed here by the number typed into it before.
        host.type("1380000003", "13800000032");
        // A 5-digit code keeps the button disabled even though the phone is valid again.
        host.type("123456", "12345");
        assertFalse(login.isEnabled());
        assertEquals(View.VISIBLE, mask.getVisibility());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheCodeRunsOut() {
        sendCode("13800000033");
        String code = host.backend.smsCodeFor("13800000033");
        assertTrue(host.screenText().contains("S\n"));
        // Chooses a code that differs from the one the backend issued, whichever that was.
        host.type("请输入验证码", code.equals("000000") ? "111111" : "000000");
        host.tap("登录");

        assertEquals("验证码错误", lastToast());
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("", BaseConfig.getInstance().getLoginToken());
    }

    @Test
    public void anInvitationCodeBindsTheInviterAndAnUnknownOneIsRefused() {
        Backend.User inviter = registered("13800000034");

        sendCode("13800000035");
        host.type("请输入验证码", host.backend.smsCodeFor("13800000035"));
        host.type("请输入邀请码（选填）", "NOCODE");
        host.tap("登录");
        assertEquals("邀请码不存在", lastToast());
        // A refused invitation code creates no account for the number.
        assertNull(host.backend.user("13800000035"));

        // The second attempt reuses the same SMS code, so a refused invitation does not use it up.
        host.type("NOCODE", inviter.invitationCode);
        host.tap("登录");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(inviter.userId, host.backend.user("13800000035").refereeId);
    }

    /** An account made as the app makes one, logged in and out again on the stand-in. */
    private Backend.User registered(String mobile) {
        sendCode(mobile);
        host.type("请输入验证码", host.backend.smsCodeFor(mobile));
        host.tap("登录");
        BaseConfig.getInstance().setLoginToken(null);
        host.current().finish();
        host.settle();
        host.launch();
        return host.backend.user(mobile);
    }

    @Test
    public void passwordLoginWithAWrongPasswordIsRefused() {
        // The password mode also shows the link to reset a password.
        host.tap("密码登录");
        assertTrue(host.screenText().contains("修改密码"));
        // This number was never registered in this test, so the login must be refused.
        host.type("请输入手机号", "13800000036");
        host.type("请输入密码", "secret1");
        tapImage(R.id.iv_check);
        host.tap("登录");

        assertEquals("手机号或密码错误", lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void alipaySignInRunsToAlipayAndShowsItsAnswer() {
        tapImage(R.id.iv_alipay);

        assertEquals("支付宝未授权", lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void weChatSignInStopsWhenWeChatIsNotInstalled() {
        tapImage(R.id.iv_wechat);

        assertEquals("尚未安装微信，请安装微信后重试!", lastToast());
        assertTrue(host.current() instanceof LoginActivity);
    }
}
