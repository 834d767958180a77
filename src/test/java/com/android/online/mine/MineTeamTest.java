/*
 * Builds a two-level team before each test and checks the team, poster, invitation-record and
 * code-binding screens against it. Setup logs in, signs up two people with my code and a third
 * with the first one's code. It credits me a 9.90 commission from the first, and only then opens
 * the Mine tab, so the tab loads these figures.
 */
package com.android.online.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.android.online.R;
import com.android.online.ui.mine.InvitationPosterActivity;
import com.android.online.ui.mine.InvitationRecordActivity;
import com.android.online.ui.mine.MyTeamActivity;
import com.android.online.ui.mine.TeamDetailsActivity;
import host.Backend;
import host.Host;
import host.MineApi;
import java.math.BigDecimal;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U9-U11 and the binding rule: my team and a member's sub-team, the poster, my code copied, invitation records. */
@RunWith(RobolectricTestRunner.class)
public class MineTeamTest {
    private Host host;
    private Backend.User me;
    private Backend.User first;
    private Backend.User second;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        me = MineSteps.logIn(host);
        // Signing up with a code makes that code's owner the new user's inviter. The third
        // account, 13700137003, sits one level down under first and has the default nickname
        // 用户7003, just as 13800138000 has 用户8000.
        first = MineSteps.signUp(host, "13700137001", me.invitationCode);
        second = MineSteps.signUp(host, "13700137002", me.invitationCode);
        MineSteps.signUp(host, "13700137003", first.invitationCode);
        // The 9.90 credited here is expected on the Mine tab, the team screen and the poster.
        MineApi.of(host.backend).commission(me, first, new BigDecimal("9.90"), "邀请好友开通会员返利");
        host.tap(R.id.cl_mine);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** U9: my team with its overview and members, the month filter, and a member's sub-team. */
    @Test
    public void myTeamAndAMembersSubTeam() {
        assertTrue(host.screenText().contains("9.90"));
        host.tap(R.id.iv_my_team);
        assertTrue(host.current() instanceof MyTeamActivity);
        String team = host.screenText();
        assertTrue(team, team.contains(first.nickName) && team.contains(second.nickName));
        assertTrue(team, team.contains("9.90"));

        // The month filter still lists first, who signed up during this run.
        host.tap("本月");
        assertTrue(host.screenText().contains(first.nickName));

        androidx.recyclerview.widget.RecyclerView list = host.current().findViewById(R.id.recycler_view);
        // The row order is not fixed, so the row whose name equals first's nickname is chosen: 0
        // or 1.
        int row = first.nickName.equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString()) ? 0 : 1;
        list.getChildAt(row).findViewById(R.id.txt_detail).performClick();
        host.settle();
        assertTrue(host.current() instanceof TeamDetailsActivity);
        String details = host.screenText();
        assertTrue(details, details.contains(first.nickName + "的团队详情"));
        // First's sub-team holds the third account and not second, who is first's sibling under
        // me.
        assertTrue(details, details.contains("用户7003"));
        assertFalse(details, details.contains(second.nickName));
    }

    /** U10: the poster shows my totals and a QR code of my invitation link and is saved to the gallery; my code copied. */
    @Test
    public void posterWithQrCodeAndCodeCopied() {
        host.tap(R.id.iv_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon puts my code on the clipboard as its first item.
        assertEquals(me.invitationCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", Host.toast());

        host.tap("邀请海报");
        assertTrue(host.current() instanceof InvitationPosterActivity);
        String poster = host.screenText();
        assertTrue(poster, poster.contains("9.90"));
        // The poster's totals are the 9.90 commission and two direct invitees.
        assertTrue(poster, poster.contains("2"));
        ImageView qr = host.current().findViewById(R.id.iv_qrcode);
        // The QR image must be a BitmapDrawable with a bitmap set.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The media and camera permissions are granted just before saving the poster to the
        // gallery.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
        host.tap(R.id.ll_save_locally);
        assertEquals("图片已保存到相册", Host.toast());
        // The saved image is found through MediaStore: the first row's DATA path must lie in an
        // Online_Pictures folder, and the file must not be empty.
        try (android.database.Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertTrue(saved.moveToFirst());
            java.io.File file = new java.io.File(saved.getString(saved.getColumnIndexOrThrow(android.provider.MediaStore.MediaColumns.DATA)));
            assertTrue(file.getPath(), file.getPath().contains("/Online_Pictures/") && file.length() > 0);
        }
    }

    /** U11: the invitation records list who bound my code. */
    @Test
    public void invitationRecordsListMyInvitees() {
        host.tap("邀请海报");
        host.tap("邀请记录");

        assertTrue(host.current() instanceof InvitationRecordActivity);
        String records = host.screenText();
        assertTrue(records, records.contains(first.nickName) && records.contains(second.nickName));
        // Only direct invitees are listed; the third account bound first's code, not mine.
        assertFalse(records, records.contains("用户7003"));
    }

    /** Binding an inviter: not my own code, not an unknown one, not one from my own team; then once only. */
    @Test
    public void invitationCodeRules() throws Exception {
        // other has no inviter and is outside my team, so its code is the only valid one here.
        Backend.User other = MineSteps.signUp(host, "13900139000", "");
        host.tap(me.nickName);

        bind(me.invitationCode);
        assertEquals("不能绑定自己的邀请码", Host.toast());
        bind("ZZZZZZ");
        assertEquals("邀请码不存在", Host.toast());
        bind(first.invitationCode);
        assertEquals("不能绑定团队成员的邀请码", Host.toast());
        // All three rejected codes leave refereeId at 0.
        assertEquals(0, me.refereeId);

        bind(other.invitationCode);
        assertEquals(other.userId, me.refereeId);
        // After a successful bind the row is gone, so the profile offers no second bind.
        assertFalse(host.screenText().contains("绑定邀请码"));
    }

    /**
     * Opens the bind dialog, types the code into the field found by its hint and confirms.
     */
    private void bind(String code) {
        host.tap("绑定邀请码");
        host.type("请输入邀请码", code);
        host.tap("确定");
    }
}
