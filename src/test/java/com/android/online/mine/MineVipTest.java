package com.android.online.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.mall.MallSteps;
import com.android.online.ui.mine.ActivationRecordActivity;
import com.android.online.ui.mine.MemberCenterActivity;
import host.Backend;
import host.Host;
import host.MineApi;
import java.math.BigDecimal;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** U5, U6: a VIP order paid with Alipay (the billing stand-in answering paid), the activation records, and VIP only from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineVipTest {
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

    private void toMemberCenter() {
        me = MineSteps.toMineTab(host);
        host.tap("立即开通");
        assertTrue(host.current() instanceof MemberCenterActivity);
    }

    /** U5: a card chosen, the agreement ticked, the order made; without Alipay it stays unpaid, paid with Alipay VIP is on. */
    @Test
    public void vipOrderIsMadeAndPaidWithAlipay() {
        toMemberCenter();
        host.tap("合伙人年卡");
        host.tap(R.id.iv_check);
        host.tap("立即开通");
        host.tap("确认支付");
        assertEquals("尚未安装支付宝，请安装支付宝后重试!", Host.toast());
        assertTrue(host.screenText().contains("会员权益暂未开通"));
        MallSteps.alipay(true);

        host.tap("立即开通");
        host.tap("确认支付");

        List<MineApi.VipOrder> orders = MineApi.of(host.backend).vipOrders(me);
        assertEquals(2, orders.size());
        assertEquals("10", orders.get(0).payStatus);
        assertEquals("合伙人年卡", orders.get(1).cardName);
        assertEquals("899.00", orders.get(1).payPrice);
        assertEquals("20", orders.get(1).payStatus);
        assertEquals("支付成功", Host.toast());
        assertEquals("1", me.isVip);
        assertTrue(host.screenText().contains("将于 " + me.vipExpireTime + " 到期"));
    }

    /** The agreement must be ticked before any order. */
    @Test
    public void noOrderWithoutTheAgreement() {
        toMemberCenter();
        host.tap("立即开通");

        assertEquals("请先阅读并同意会员协议", Host.toast());
        assertTrue(MineApi.of(host.backend).vipOrders(me).isEmpty());
    }

    /** U6 and the VIP rule: once the order is paid with Alipay, the member centre, Mine tab and records show VIP; the inviter earns. */
    @Test
    public void paidOrderShowsInRecordsAndMakesVip() throws Exception {
        Backend.User inviter = MineSteps.signUp(host, "13900139000", "");
        inviter.isVip = "1";
        me = MineSteps.logIn(host);
        me.refereeId = inviter.userId;
        host.tap(R.id.cl_mine);
        host.tap("立即开通");
        host.tap(R.id.ll_member);
        host.tap("会员月卡");
        host.tap(R.id.iv_check);
        MallSteps.alipay(true);
        host.tap("立即开通");
        host.tap("确认支付");
        MineApi.VipOrder order = MineApi.of(host.backend).vipOrders(me).get(0);

        assertEquals("20", order.payStatus);
        assertTrue(host.screenText().contains("立即续费"));
        host.back();
        assertTrue(host.screenText().contains("将于 " + me.vipExpireTime + " 到期"));
        host.tap("立即续费");

        host.tap("开通记录");
        assertTrue(host.current() instanceof ActivationRecordActivity);
        assertTrue(host.screenText().contains("会员月卡"));
        assertTrue(host.screenText().contains(order.payTime));
        // 推三返本: the member who invited me gets 10% of my first membership.
        assertEquals(0, new BigDecimal("2.90").compareTo(inviter.balance));
    }
}
