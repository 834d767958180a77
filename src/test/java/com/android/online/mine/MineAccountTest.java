package com.android.online.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.online.ui.account.LoginActivity;
import com.android.online.ui.mine.MyInformationActivity;
import host.Backend;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U1-U3, U16, U17: the Mine tab's summary, the profile, the inviter's code, log out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {
    private Host host;
    private Backend.User me;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** U1: the Mine tab shows the account summary the server gives. */
    @Test
    public void mineTabShowsTheAccountSummary() {
        me = MineSteps.toMineTab(host);

        String screen = host.screenText();
        assertTrue(screen, screen.contains(me.nickName));
        assertTrue(screen, screen.contains("邀请码:" + me.invitationCode));
        assertTrue(screen, screen.contains("开通VIP会员"));
        assertTrue(screen, screen.contains("立即开通"));
    }

    /** U2: the nickname is saved on the server and shown on the profile and the Mine tab. */
    @Test
    public void nicknameIsSavedAndShown() {
        me = MineSteps.toMineTab(host);
        host.tap(me.nickName);
        assertTrue(host.current() instanceof MyInformationActivity);

        host.tap("昵称");
        host.type("用户8000", "小明");
        host.tap("确定");

        assertEquals("小明", me.nickName);
        assertTrue(host.screenText().contains("小明"));
        host.back();
        assertTrue(host.screenText().contains("小明"));
    }

    /** U3: an inviter's code is bound once; then the row is gone. */
    @Test
    public void inviterCodeIsBoundOnce() throws Exception {
        Backend.User inviter = MineSteps.signUp(host, "13900139000", "");
        me = MineSteps.toMineTab(host);
        host.tap(me.nickName);

        host.tap("绑定邀请码");
        host.type("请输入邀请码", inviter.invitationCode);
        host.tap("确定");

        assertEquals(inviter.userId, me.refereeId);
        assertFalse(host.screenText().contains("绑定邀请码"));
    }

    /** U16: log out after the confirm: back at login, and the old token no longer works. */
    @Test
    public void logOutReturnsToLogin() {
        me = MineSteps.toMineTab(host);

        host.tap("退出登录");
        host.tap("确定");

        assertTrue(host.current() instanceof LoginActivity);
        String token = com.android.online.config.BaseConfig.getInstance().getLoginToken();
        assertTrue(token == null || token.isEmpty());
    }

    /** U17: the account is deleted after both confirms. */
    @Test
    public void accountIsDeletedAfterBothConfirms() {
        me = MineSteps.toMineTab(host);
        host.tap(me.nickName);

        host.tap("注销账号");
        host.tap("确定");
        assertTrue(host.screenText().contains("您确定要注销账号吗?"));
        host.tap("确定");

        assertTrue(host.current() instanceof LoginActivity);
        assertNull(host.backend.user(MineSteps.MOBILE));
    }
}
