/*
 * Runs the Mine tab's pay-password, wallet and withdrawal screens in Robolectric through a fresh
 * Host that start() opens and stop() closes for each test. Each test logs in through MineSteps and
 * sets fields on the returned Backend.User directly, such as payPassword, balance and isVip, to
 * arrange server state without going through the UI. It then taps and types in the app and checks
 * three things: the last toast, the text on screen, and the same User object the server changed.
 * earn() gives the user a balance of 89.90 before any wallet or withdrawal step, and the amounts
 * checked are derived from that.
 */
package com.android.online.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.android.online.R;
import com.android.online.ui.mine.MyWalletActivity;
import com.android.online.ui.mine.SettingPaymentPasswordActivity;
import com.android.online.ui.mine.WithdrawActivity;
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

/** U4, U7, U8: the pay password, the wallet and withdrawals, with the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MineWalletTest {
    /**
     * Holds a new Host per test, so nothing carries over between tests.
     */
    private Host host;
    /**
     * Set by the test or toProfile, and read afterwards to see what the server stored for this
     * user.
     */
    private Backend.User me;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** Someone the user, a member, invited buys 合伙人年卡 (899.00) with Alipay: the user earns its 10%, 89.90. */
    private void earn() throws Exception {
        // The user is made a member first, which the wallet comments tie to earning the 10%;
        // 899.00 × 10% gives the 89.90 balance that later amounts start from.
        me.isVip = "1";
        MineSteps.buyVip(host, "13700137000", me.invitationCode, "12");
    }

    /** Types the 6 digits into the pay-password dialog's boxes. */
    private void typePayPassword(String digits) {
        List<Dialog> dialogs = host.dialogs();
        // The last dialog in host.dialogs() is taken to be the password dialog just opened.
        ViewGroup boxes = dialogs.get(dialogs.size() - 1).findViewById(R.id.et_password);
        int i = 0;
        // substring(i, ++i) reads i and then increments it, so box 0 gets digits[0..1], box 1 gets
        // digits[1..2], and so on. The code needs at least as many digits as boxes, or substring
        // throws.
        for (EditText box : editTexts(boxes, new java.util.ArrayList<>())) box.setText(digits.substring(i, ++i));
        // Lets the work started by the last digit finish before the test checks results.
        host.settle();
    }

    /**
     * Depth-first walk that appends EditTexts in child order, so boxes come back left to right as
     * laid out. The same list is passed down and returned.
     */
    private static List<EditText> editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) editTexts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Logs in with the given pay password already stored on the server, then opens the profile by
     * tapping the user's nickname on the Mine tab.
     */
    private void toProfile(String payPassword) {
        me = MineSteps.logIn(host);
        me.payPassword = payPassword;
        host.tap(R.id.cl_mine);
        host.tap(me.nickName);
    }

    /** U4: the pay password is set with the SMS code. */
    @Test
    public void payPasswordIsSetWithTheSmsCode() {
        // With payPassword empty, the profile offers 设置支付密码 rather than 修改支付密码, as the last
        // assertion of this test shows after it is set.
        toProfile("");
        host.tap("设置支付密码");
        assertTrue(host.current() instanceof SettingPaymentPasswordActivity);

        host.type("请输入6位数的支付密码", "135790");
        host.type("请输入确认支付密码", "135790");
        host.tap("获取验证码");
        // The code is read back from the backend for the logged-in mobile, so the test never needs
        // the SMS itself.
        host.type("请输入验证码", host.backend.smsCodeFor(MineSteps.MOBILE));
        host.tap("确认");

        assertEquals("135790", me.payPassword);
        host.back();
        host.tap(me.nickName);
        assertTrue(host.screenText().contains("修改支付密码"));
    }

    /** U4: the pay password is changed with the old one; a wrong old one is refused by the server. */
    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        toProfile("135790");
        host.tap("修改支付密码");

        host.type("请输入原始支付密码", "000000");
        host.type("请输入新的6位数的支付密码", "246802");
        host.type("请输入新的确认支付密码", "246802");
        host.tap("确认");
        // A wrong old password still reaches the server, and the server refuses it, so the stored
        // password stays 135790.
        assertEquals("原支付密码错误", Host.toast());
        assertEquals("135790", me.payPassword);

        // The old-password field is found here by the text it now holds, 000000, and is retyped
        // with the right value.
        host.type("000000", "135790");
        host.tap("确认");
        assertEquals("246802", me.payPassword);
    }

    /** U4: a forgotten pay password is reset with the SMS code, from the withdrawal's password dialog. */
    @Test
    public void forgottenPayPasswordIsResetWithTheCode() throws Exception {
        me = MineSteps.logIn(host);
        me.payPassword = "135790";
        // The pay password is set before earn() so the withdrawal dialog asks for it; here the
        // test goes through 忘记密码 instead.
        earn();
        host.tap(R.id.cl_mine);
        host.tap("我的钱包");
        host.tap(R.id.txt_withdraw);
        host.type("请输入提现金额", "5");
        host.type("请输入收款人姓名", "张三");
        host.type("请输入收款人账号", "zhangsan@example.com");
        host.tap("立即提现");
        host.tap("忘记密码");
        assertTrue(host.current() instanceof SettingPaymentPasswordActivity);

        host.type("请输入6位数的支付密码", "112233");
        host.type("请输入确认支付密码", "112233");
        host.tap("获取验证码");
        // Types a code that is sure to differ from the real one: 111111 if the real code is
        // 000000, else 000000.
        host.type("请输入验证码", "000000".equals(host.backend.smsCodeFor(MineSteps.MOBILE)) ? "111111" : "000000");
        host.tap("确认");
        assertEquals("验证码错误", Host.toast());
        host.type("请输入验证码", host.backend.smsCodeFor(MineSteps.MOBILE));
        host.tap("确认");

        assertEquals("112233", me.payPassword);
        // After the reset the app returns to the withdrawal screen that opened it.
        assertTrue(host.current() instanceof WithdrawActivity);
    }

    /** The pay-password form's own checks come before any request. */
    @Test
    public void payPasswordFormChecksItsFields() {
        toProfile("");
        host.tap("设置支付密码");

        // Each tap checks one more field, in the order the form validates them. The first empty or
        // wrong field wins the toast.
        host.tap("确认");
        assertEquals("请输入支付密码", Host.toast());
        host.type("请输入6位数的支付密码", "1357");
        host.tap("确认");
        assertEquals("请输入6位数的支付密码", Host.toast());
        // Fields are found by the text they now hold: 1357 is replaced by a full six digits, and
        // 135791 below by the matching one.
        host.type("1357", "135790");
        host.type("请输入确认支付密码", "135791");
        host.tap("确认");
        assertEquals("两次输入的支付密码不一致", Host.toast());
        host.type("135791", "135790");
        host.tap("确认");
        assertEquals("请输入验证码", Host.toast());
        // Every refusal came from the form itself, so no request changed the stored password.
        assertEquals("", me.payPassword);
    }

    /** U7: the wallet shows the balance, all rows, the income rows and the commissions. */
    @Test
    public void walletShowsBalanceAndHistories() throws Exception {
        me = MineSteps.logIn(host);
        earn();
        // Logs a 12.50 expense on the server and lowers the balance by hand to match: 89.90 −
        // 12.50 = 77.40, the balance the wallet must show.
        MineApi.of(host.backend).balanceLog(me, "expense", new BigDecimal("12.50"), "余额支付", "商品订单");
        me.balance = me.balance.subtract(new BigDecimal("12.50"));
        host.tap(R.id.cl_mine);

        host.tap("我的钱包");
        assertTrue(host.current() instanceof MyWalletActivity);
        String all = host.screenText();
        assertTrue(all, all.contains("77.40"));
        assertTrue(all, all.contains("推广佣金") && all.contains("余额支付"));

        // The 收入 tab must keep the commission row and drop the 余额支付 expense row.
        host.tap("收入");
        String income = host.screenText();
        assertTrue(income, income.contains("推广佣金") && !income.contains("余额支付"));

        host.tap("佣金");
        assertTrue(host.screenText(), host.screenText().contains("开通合伙人年卡返利10%"));
    }

    /** U8: a withdrawal to Alipay after the pay password: the balance lowered, frozen, logged. */
    @Test
    public void withdrawalToAlipayAfterThePayPassword() throws Exception {
        me = MineSteps.logIn(host);
        me.payPassword = "135790";
        earn();
        host.tap(R.id.cl_mine);
        host.tap("我的钱包");
        host.tap(R.id.txt_withdraw);
        assertTrue(host.current() instanceof WithdrawActivity);

        host.type("请输入提现金额", "20");
        host.type("请输入收款人姓名", "张三");
        host.type("请输入收款人账号", "zhangsan@example.com");
        host.tap("立即提现");
        // A withdrawal of 20 from 89.90 leaves 69.90 in the balance and moves 20.00 into
        // freezeMoney.
        typePayPassword("135790");

        assertEquals(0, new BigDecimal("69.90").compareTo(me.balance));
        assertEquals(0, new BigDecimal("20.00").compareTo(me.freezeMoney));
        assertTrue(host.screenText().contains("临时冻结：¥20.00"));
        // Back on the wallet, the history gains a 提现 row and the balance reads 69.90.
        host.back();
        assertTrue(host.screenText().contains("提现"));
        assertTrue(host.screenText().contains("69.90"));
    }

    /** U8: to a bank card; a wrong pay password stops the withdrawal. */
    @Test
    public void withdrawalToBankCardNeedsTheRightPayPassword() throws Exception {
        me = MineSteps.logIn(host);
        me.payPassword = "135790";
        earn();
        host.tap(R.id.cl_mine);
        host.tap("我的钱包");
        host.tap(R.id.txt_withdraw);
        // Withdraws the whole 89.90, so a success is seen as the balance dropping to zero.
        host.type("请输入提现金额", "89.90");
        host.tap("银行卡");
        host.type("请输入开户人姓名", "张三");
        host.type("请输入银行卡号", "6222020000000000");
        host.type("请输入开户行名称", "工商银行");

        host.tap("立即提现");
        // With the wrong password the balance stays 89.90; the test then goes back and submits
        // again with the right one.
        typePayPassword("000000");
        assertEquals(0, new BigDecimal("89.90").compareTo(me.balance));

        host.back();
        host.tap("立即提现");
        typePayPassword("135790");
        assertEquals(0, BigDecimal.ZERO.compareTo(me.balance));
        host.back();
        host.tap(R.id.txt_withdraw_item);
        // The row names the bank and the card's last four digits, 0000 from 6222020000000000.
        assertTrue(host.screenText(), host.screenText().contains("提现到工商银行 尾号0000"));
    }

    /** The withdrawal's checks: amount, balance, payee; without a pay password it asks to set one. */
    @Test
    public void withdrawalChecksAmountBalanceAndPayee() throws Exception {
        me = MineSteps.logIn(host);
        earn();
        host.tap(R.id.cl_mine);
        host.tap("我的钱包");
        host.tap(R.id.txt_withdraw);

        host.tap("立即提现");
        assertEquals("请输入提现金额", Host.toast());
        // A zero amount gets its own toast, while a lone "." is treated like no amount at all.
        host.type("请输入提现金额", "0");
        host.tap("立即提现");
        assertEquals("提现金额不能小于等于0", Host.toast());
        host.type("0", ".");
        host.tap("立即提现");
        assertEquals("请输入提现金额", Host.toast());
        // 89.91 is one cent over the 89.90 balance; 全部提现 then fills in the exact balance.
        host.type(".", "89.91");
        host.tap("立即提现");
        assertEquals("提现金额不能大于余额", Host.toast());
        host.tap("全部提现");
        host.tap("立即提现");
        assertEquals("请输入收款人姓名", Host.toast());
        host.type("请输入收款人姓名", "张三");
        host.tap("立即提现");
        assertEquals("请输入收款人账号", Host.toast());
        host.type("请输入收款人账号", "zhangsan@example.com");

        host.tap("立即提现");
        // No pay password was set, so submitting opens the set-password form (no old-password
        // field) instead of the password dialog, and the balance is untouched.
        assertTrue(host.current() instanceof SettingPaymentPasswordActivity);
        assertFalse(host.screenText().contains("请输入原始支付密码"));
        assertEquals(0, new BigDecimal("89.90").compareTo(me.balance));
    }
}
