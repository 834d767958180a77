/*
 * Tests the Mine tab's content screens against the backend. Each test starts logged in on the Mine
 * tab with photo and camera permissions granted. It taps into a screen and checks both what the
 * screen shows and what the backend recorded. A gallery pick is simulated by handing the current
 * activity a result for the pick intent, with a real image file written to the cache directory.
 */
package com.android.online.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import com.android.online.R;
import com.android.online.ui.mine.FeedbackRecordActivity;
import com.android.online.ui.mine.InstructionsForUseActivity;
import com.android.online.ui.mine.MyInformationActivity;
import com.android.online.ui.mine.MyTikTokActivity;
import com.android.online.ui.mine.SystemNotificationActivity;
import com.yalantis.ucrop.UCropActivity;
import host.Backend;
import host.Host;
import host.LiveApi;
import host.MineApi;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** U2 (avatar), U12-U15: Douyin accounts, notifications, help, feedback with photos and its history. */
@RunWith(RobolectricTestRunner.class)
public class MineContentTest {
    private Host host;
    private Backend.User me;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        me = MineSteps.toMineTab(host);
        // The person allows the photos and camera access the app asks for.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** The gallery request the app makes (matched by action, data and type). */
    private static Intent pick() {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
    }

    /** A photo file as the gallery hands it back. */
    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a blank 400 × 300 RGB image encoded as PNG, so the gallery result points at a
        // real, decodable file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** U2: a photo picked from the gallery is cropped, uploaded and saved as the user's avatar. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        // The profile's avatar row starts the gallery pick. The photo handed back with RESULT_OK
        // moves the app on to the crop screen.
        host.tap(me.nickName);
        host.tap("头像");
        Shadows.shadowOf(host.current()).receiveResult(pick(), Activity.RESULT_OK, new Intent().setData(photo("picked.png")));
        host.settle();
        assertTrue(host.current() instanceof UCropActivity);

        // Pressing the crop menu item finishes cropping; the app uploads the result and returns to
        // the profile.
        Shadows.shadowOf(host.current()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        host.settle();

        assertTrue(host.current() instanceof MyInformationActivity);
        // The saved URL must be the backend's upload path ending in avatar.jpg, and the app's
        // cached user info must hold the same URL.
        assertTrue(me.avatarUrl, me.avatarUrl.startsWith(host.backend.baseUrl() + "files/image-") && me.avatarUrl.endsWith("avatar.jpg"));
        assertEquals(me.avatarUrl, com.android.online.App.Companion.getUserResponse().getUserInfo().getAvatarUrl());
    }

    /** U12: a Douyin account is added, edited and deleted. */
    @Test
    public void douyinAccountsAddedEditedDeleted() {
        host.tap("我的抖音号");
        assertTrue(host.current() instanceof MyTikTokActivity);

        host.tap("添加抖音号");
        host.type("请输入名称", "小明的店");
        host.type("请输入抖音号", "xm001");
        host.tap("确定");
        // A new account is listed as its name followed by its id in full-width parentheses.
        assertTrue(host.screenText(), host.screenText().contains("小明的店（xm001）"));

        RecyclerView list = host.current().findViewById(R.id.recycler_view);
        // Row 0 is the only account. Its edit icon opens a dialog whose field shows the current
        // name, which type then replaces.
        list.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        host.settle();
        host.type("小明的店", "小明好物");
        host.tap("确定");
        assertTrue(host.screenText(), host.screenText().contains("小明好物（xm001）"));

        // Deleting needs the confirm, after which the backend list is empty and the name is gone
        // from the screen.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        host.settle();
        host.tap("确定");
        assertTrue(LiveApi.douyins(me).isEmpty());
        assertFalse(host.screenText().contains("小明好物"));
    }

    /** U13: the system notifications are listed. */
    @Test
    public void systemNotificationsAreListed() {
        host.tap("系统通知");
        assertTrue(host.current() instanceof SystemNotificationActivity);
        String screen = host.screenText();
        // Every seeded notice's title must appear on the list screen.
        for (MineApi.Notice n : MineApi.of(host.backend).seed.messages) assertTrue(screen, screen.contains(n.title));
    }

    /** U14: the help articles are listed with their answers, an answer folds on a tap. */
    @Test
    public void helpArticlesAreListed() {
        host.tap("使用说明");
        assertTrue(host.current() instanceof InstructionsForUseActivity);
        MineApi.Help first = MineApi.of(host.backend).seed.helps.get(0);
        assertTrue(host.screenText().contains(first.title));
        assertTrue(host.screenText().contains(first.content));

        // Tapping a title folds its answer, so the answer text is no longer shown.
        host.tap(first.title);
        assertFalse(host.screenText().contains(first.content));
    }

    /** U15: feedback with text and a photo, then its history with the staff's reply. */
    @Test
    public void feedbackWithPhotoAndItsReply() throws Exception {
        host.tap("我要反馈");
        host.tap("操作反馈");
        host.type("请填写反馈内容", "直播时话术不自动播放");
        RecyclerView images = host.current().findViewById(R.id.recycler_view);
        // Tapping child 0 of the image grid starts the gallery pick, and the picked photo is sent
        // with the form.
        images.getChildAt(0).performClick();
        host.settle();
        Shadows.shadowOf(host.current()).receiveResult(pick(), Activity.RESULT_OK, new Intent().setData(photo("screen.png")));
        host.settle();
        host.tap("提交");

        List<MineApi.Feedback> sent = MineApi.of(host.backend).feedbacks(me);
        assertEquals(1, sent.size());
        assertEquals("操作反馈", sent.get(0).feedbackType);
        assertEquals("直播时话术不自动播放", sent.get(0).content);
        // The stored images value must end with the picked file's name.
        assertTrue(sent.get(0).images, sent.get(0).images.endsWith("screen.png"));
        assertEquals("反馈成功！", Host.toast());

        // The reply is added on the backend; the history screen must then show both the feedback
        // text and the reply.
        MineApi.of(host.backend).reply(me, sent.get(0).feedbackId, "已修复，请更新版本");
        host.tap("我要反馈");
        host.tap("反馈记录");
        assertTrue(host.current() instanceof FeedbackRecordActivity);
        assertTrue(host.screenText().contains("直播时话术不自动播放"));
        assertTrue(host.screenText().contains("已修复，请更新版本"));
    }

    /** Feedback needs text or a photo. */
    @Test
    public void emptyFeedbackIsNotSent() {
        host.tap("我要反馈");
        // Submitting with neither text nor photo only shows the toast, and the backend keeps no
        // feedback.
        host.tap("提交");

        assertEquals("请填写反馈内容", Host.toast());
        assertTrue(MineApi.of(host.backend).feedbacks(me).isEmpty());
    }
}
