/*
 * Covers resetting a password from the login screen, changing it from Mine, the order in which the
 * change form checks its input, and binding a mobile number. start only creates the Host; each
 * test logs in or launches the app itself, and fill types the code and both password fields.
 */
package com.android.online.account;

import static com.android.online.account.Screens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.android.online.R;
import com.android.online.config.BaseConfig;
import com.android.online.ui.MainActivity;
import com.android.online.ui.account.BindMobileNumberActivity;
import com.android.online.ui.account.ChangePasswordActivity;
import com.android.online.ui.account.LoginActivity;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S7 (reset a forgotten password, change it from Mine) with S4 (password login), and S8 (bind a mobile number). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private void fill(String code, String password, String again) {
        host.type("请输入验证码", code);
        host.type("请输入新密码", password);
        host.type("请再次输入新密码", again);
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreenThenPasswordLoginOpensMain() {
        // Logs in once so the account exists, then clears the token and relaunches to land on the
        // login screen.
        host.login("13800000041");
        BaseConfig.getInstance().setLoginToken(null);
        host.current().finish();
        host.settle();
        host.launch();
        assertTrue(host.current() instanceof LoginActivity);

        host.tap("密码登录");
        host.type("请输入手机号", "13800000041");
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("修改密码");
        assertTrue(host.current() instanceof ChangePasswordActivity);
        // The masked phone keeps the first three and last four digits: 13800000041 becomes
        // 138****0041.
        assertTrue(host.screenText().contains("验证码将发送您尾号 138****0041 的手机"));
        host.tap("获取验证码");
        fill(host.backend.smsCodeFor("13800000041"), "secret1", "secret1");
        host.tap("确认修改");

        assertEquals("修改成功", lastToast());
        assertEquals("secret1", host.backend.user("13800000041").password);
        // After the reset, the login screen is shown again and only the password is typed before
        // logging in.
        assertTrue(host.current() instanceof LoginActivity);
        host.type("请输入密码", "secret1");
        host.tap("登录");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void thePasswordIsChangedFromMineWithACodeToTheUsersPhone() {
        host.login("13800000042");
        host.tap("我的");
        host.tap("修改密码");
        assertTrue(host.current() instanceof ChangePasswordActivity);
        host.tap("获取验证码");
        fill(host.backend.smsCodeFor("13800000042"), "secret2", "secret2");
        host.tap("确认修改");

        assertEquals("修改成功", lastToast());
        assertEquals("secret2", host.backend.user("13800000042").password);
        // Changing the password from Mine returns to MainActivity instead of the login screen.
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theNewPasswordIsCheckedInOrderBeforeAnythingIsSent() {
        host.login("13800000043");
        host.tap("我的");
        host.tap("修改密码");
        // Each row holds the code, the password, the repeat and the expected toast. Only the last
        // row passes the local checks: a 5-character password fails the minimum of 6, and the
        // fixed code is then refused as wrong.
        String[][] cases = {
                {"", "secret3", "secret3", "请输入验证码"},
                {"123456", "", "", "请输入密码"},
                {"123456", "12345", "12345", "密码长度不能小于6位"},
                {"123456", "secret3", "", "请输入确认密码"},
                {"123456", "secret3", "secret4", "密码不一致"},
                {"123456", "secret3", "secret3", "验证码错误"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2]);
            host.tap("确认修改");
            assertEquals(c[3], lastToast());
        }
        assertTrue(host.current() instanceof ChangePasswordActivity);
        // No row changed the stored password, which is still empty.
        assertEquals("", host.backend.user("13800000043").password);
    }

    @Test
    public void theBindMobileScreenSendsACodeToThePhoneTypedAndLogsInWithIt() {
        host.launch();
        host.tap("同意");
        // The bind screen is opened directly after the agreement prompt is accepted.
        host.current().startActivity(new Intent(host.current(), BindMobileNumberActivity.class));
        host.settle();
        assertTrue(host.current() instanceof BindMobileNumberActivity);

        host.tap("获取验证码");
        assertEquals("请同意协议", lastToast());
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("获取验证码");
        assertEquals("请输入手机号", lastToast());
        host.type("请输入手机号", "13800000044");
        // Typing the number alone does not request a code.
        assertNull(host.backend.smsCodeFor("13800000044"));
        host.tap("获取验证码");

        String code = host.backend.smsCodeFor("13800000044");
        assertEquals(6, code.length());
        host.type("请输入验证码", code);
        // With the agreement ticked, the phone typed and the code entered, the button becomes
        // enabled.
        assertTrue(host.current().findViewById(R.id.txt_login).isEnabled());
        host.tap("绑定并登录");
        assertTrue(host.current() instanceof MainActivity);
    }
}
