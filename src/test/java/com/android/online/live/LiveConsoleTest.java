package com.android.online.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.online.R;
import com.android.online.ui.home.LiveEndPageActivity;
import com.android.online.ui.home.ScriptActivity;
import com.android.online.ui.interaction.InteractiveManagementActivity;
import com.android.online.ui.interaction.ParameterConfigurationActivity;
import host.HomeApi;
import host.Host;
import host.LiveApi;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H5-H14: the live console, from Home -> a script, against the stand-in's live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveConsoleTest {
    static final String MOBILE = "13900000007";
    Host host;
    host.Backend.User me;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login(MOBILE);
        me = host.backend.user(MOBILE);
    }

    @After
    public void stop() throws Exception {
        LiveApi.minDuration = 5;
        LiveApi.liveDuration = 30;
        host.close();
    }

    // ---- helpers: the steps a person takes ----

    /** A script of the user's at the stand-in (newest first, as Home lists them); Home is pulled to show it. */
    HomeApi.Script addScript(String name) {
        HomeApi.Script script = new HomeApi.Script();
        script.scriptId = 7000 + HomeApi.scripts(me).size();
        script.scriptName = name;
        HomeApi.scripts(me).add(0, script);
        refreshHome();
        return script;
    }

    /**
     * Binds interaction categories (the stand-in's platform seed: 1 copywriting, 2 music, 3 video) to a script, through
     * the stand-in's bindMaterial endpoint with the user's token, as the interaction screens do.
     */
    static void bindCategories(Host host, int scriptId, int... categoryIds) throws java.io.IOException {
        String json = "{\"scriptId\":\"" + scriptId + "\",\"categoryIds\":" + java.util.Arrays.toString(categoryIds) + "}";
        okhttp3.Request request = new okhttp3.Request.Builder().url(host.backend.baseUrl() + "api/front/livehelper/script/bindMaterial")
                .header("token", com.android.online.config.BaseConfig.getInstance().getLoginToken())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"errCode\":200"));
        }
    }

    /** Pulls Home's list down to reload it. */
    void refreshHome() {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.current().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        host.settle();
    }

    ScriptActivity open(String name) {
        host.tap(name);
        assertTrue(host.current() instanceof ScriptActivity);
        return (ScriptActivity) host.current();
    }

    /** 开始直播 -> adds a Douyin account in the picker (when none yet), taps it, and waits for the room to answer. */
    void goLive(String nickname, String account) {
        host.tap("开始直播");
        if (LiveApi.douyins(me).stream().noneMatch(d -> d.douyinAccount.equals(account))) {
            host.tap("添加抖音号");
            host.type("请输入名称", nickname);
            host.type("请输入抖音号", account);
            host.tap("确定");
        }
        host.tap(nickname + "（" + account + "）");
        until(() -> LiveApi.room(host.backend).watched().contains(account));
        host.settle(); // the room's live_start answer
    }

    void until(BooleanSupplier condition) {
        for (int i = 0; i < 15 && !condition.getAsBoolean(); i++) host.settle();
        assertTrue(condition.getAsBoolean());
    }

    void room(String type, Object... fields) {
        assertEquals(1, LiveApi.send(host.backend, type, fields));
        host.settle();
    }

    String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return host.current().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A finger's tap on a view (down and up at its centre), for views that act on touch rather than on click. */
    void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    // ---- the jobs ----

    /** H5: the console shows the script's name, background colour and alignment, in the not-live layout. */
    @Test
    public void consoleOpensWithTheScriptsLook() {
        HomeApi.Script script = addScript("带货话术");
        script.bgColor = "#6119DE";
        script.alignment = "right";
        refreshHome();

        ScriptActivity console = open("带货话术");

        assertEquals("带货话术", ((TextView) console.findViewById(R.id.title_bar_title)).getText().toString());
        View liveRoom = console.findViewById(R.id.cl_live_room);
        assertEquals(0xFF6119DE, ((ColorDrawable) liveRoom.getBackground()).getColor());
        View barrage = console.findViewById(R.id.recycler_view_barrage);
        assertEquals(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID,
                ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) barrage.getLayoutParams()).endToEnd);
        assertTrue(shown(R.id.txt_start));
        assertFalse(shown(R.id.ll_live));
    }

    /** H6: a Douyin account is added and picked; it is bound to the script, a session starts and the socket sends start. */
    @Test
    public void pickingAnAccountBindsItAndStartsTheSession() {
        HomeApi.Script script = addScript("带货话术");
        open("带货话术");

        goLive("主号", "dy1001");

        LiveApi.Douyin account = LiveApi.douyins(me).get(0);
        assertEquals(String.valueOf(account.douyinId), script.douyinAccountId);
        assertEquals(1, LiveApi.histories(me).size());
        assertEquals(1, script.liveStatus);
        assertTrue(LiveApi.room(host.backend).actions.contains("start:dy1001"));
        assertFalse(shown(R.id.txt_start));
        assertTrue(shown(R.id.ll_live));
        assertTrue(shown(R.id.title_bar_right_icon_button));
    }

    /** H7: room events show in the barrage and produce the interaction lines (replies from the bound copywriting). */
    @Test
    public void roomEventsShowInTheBarrageAndMakeInteractionLines() throws Exception {
        HomeApi.Script script = addScript("带货话术");
        bindCategories(host, script.scriptId, 1);
        open("带货话术");
        goLive("主号", "dy1001");

        room("room_info", "title", "好物直播间");
        room("room_stats", "online", "128");
        room("chat", "user", "小明", "message", "这个多少钱");
        room("gift", "user", "小红", "gift", "玫瑰", "count", "3");
        room("like", "user", "小刚", "count", "20");
        room("follow", "user", "小李");
        room("enter", "user", "小美", "gender", "0");

        String screen = host.screenText();
        assertEquals("好物直播间", text(R.id.txt_live_room));
        assertEquals("人气 128", text(R.id.txt_live_num));
        assertEquals("礼物 3", text(R.id.txt_live_gift));
        assertEquals("点赞 20", text(R.id.txt_live_like));
        for (String line : new String[]{"小明: 这个多少钱", "小红 送出3个玫瑰", "小刚 点赞了直播间", "小李 关注了直播间", "小美 进入直播间"}) {
            assertTrue(line, screen.contains(line));
        }
        RecyclerView barrage = host.current().findViewById(R.id.recycler_view_barrage);
        View window = host.current().getWindow().getDecorView(), row = barrage.getChildAt(barrage.getChildCount() - 1);
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        android.graphics.Rect line = new android.graphics.Rect(at[0], at[1], at[0] + row.getWidth(), at[1] + row.getHeight());
        assertTrue("the barrage's last line shows in the window: " + line, !line.isEmpty()
                && new android.graphics.Rect(0, 0, window.getWidth(), window.getHeight()).contains(line) && barrage.getHeight() < window.getHeight());
        RecyclerView lines = host.current().findViewById(R.id.recycler_view);
        com.android.online.adapter.ScriptAdapter adapter = (com.android.online.adapter.ScriptAdapter) lines.getAdapter();
        assertEquals(5, adapter.getItemCount());
        assertEquals("多少钱", adapter.getItem(0).getKeywords());
        assertTrue(adapter.getItem(0).getContent().matches("价格在左下角小黄车里，点开就能看到哦|今天直播间下单有专属优惠，赶紧去小黄车看看"));
        assertEquals("感谢玫瑰，今天的好运都给你", adapter.getItem(1).getContent());
        assertEquals("感谢小刚的点赞", adapter.getItem(2).getContent());
        assertTrue(adapter.getItem(3).getContent().matches("欢迎新朋友关注主播，常来玩呀|感谢关注，点亮粉丝灯牌不迷路"));
        assertEquals("欢迎小美进入直播间", adapter.getItem(4).getContent());
    }

    /** H9: music plays through MediaPlayer from the picked bound track; a picked video replaces it in the player. */
    @Test
    public void musicAndVideoPlayFromTheBoundMedia() throws Exception {
        HomeApi.Script script = addScript("带货话术");
        bindCategories(host, script.scriptId, 2, 3);
        open("带货话术");

        host.tap("音乐");
        assertTrue(host.screenText().contains("背景音乐"));
        assertTrue(host.screenText().contains("轻快开场.mp3"));
        host.tap("点歌"); // the last row's
        assertTrue(shown(R.id.cv_music));
        assertEquals("温柔陪伴.mp3", text(R.id.txt_music));
        assertEquals("03:03", text(R.id.txt_duration));
        assertTrue(com.android.online.utils.MusicPlayerUtils.Companion.getInstance().isPlaying());

        host.tap("视频");
        assertTrue(host.screenText().contains("暖场视频"));
        host.tap("点播");
        assertTrue(shown(R.id.cv_video));
        assertFalse(shown(R.id.cv_music));
        assertEquals("福利预告.mp4", text(R.id.txt_video_name));
        assertFalse(com.android.online.utils.MusicPlayerUtils.Companion.getInstance().isPlaying());
        assertTrue(((com.android.iplayer.widget.VideoPlayer) host.current().findViewById(R.id.video_player)).isPlaying());
    }

    /** H8: the AI icon of an interaction line shows the stand-in's reply, composed from that line. */
    @Test
    public void aiIconShowsTheReplyUnderTheLine() {
        addScript("带货话术");
        open("带货话术");
        goLive("主号", "dy1001");
        room("enter", "user", "小美", "gender", "0");

        RecyclerView lines = host.current().findViewById(R.id.recycler_view);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_live_ai).performClick();
        host.settle();

        TextView reply = lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_live_script_text);
        assertTrue(reply.isShown());
        assertTrue(reply.getText().toString().startsWith("欢迎小美来到直播间"));
    }

    /** H10: each points countdown ends in a reward, and the live-duration timer checks the user in. */
    @Test
    public void countdownEarnsPointsAndLiveDurationChecksIn() {
        LiveApi.minDuration = 1;
        LiveApi.liveDuration = 2;
        addScript("带货话术");
        open("带货话术");
        goLive("主号", "dy1001");
        assertTrue(shown(R.id.countdown));

        host.pass(Duration.ofSeconds(61));
        assertEquals(10, me.points);
        assertEquals(10, LiveApi.histories(me).get(0).earnedPoints);

        host.pass(Duration.ofSeconds(61));
        assertTrue(HomeApi.checkIns(me).contains(LocalDate.now()));
        int rank = LocalDate.now().getDayOfWeek().getValue(); // the points the calendar shows for today
        assertEquals(20 + rank, me.points);
        assertEquals(String.valueOf(rank), Host.toast()); // the check-in toast shows the points it gave
    }

    /** H11: prev / next swap the script shown, in the user's own order. */
    @Test
    public void prevAndNextSwapTheScript() {
        addScript("第三个");
        addScript("第二个");
        addScript("第一个");
        open("第二个");

        host.tap("前进");
        assertEquals("第三个", text(R.id.title_bar_title));
        host.tap("后退");
        host.tap("后退");
        assertEquals("第一个", text(R.id.title_bar_title));
    }

    /** H12: the tools' clear and refresh empty the lists; edit saves what the user typed. */
    @Test
    public void toolsClearRefreshAndEdit() {
        HomeApi.Script script = addScript("带货话术");
        open("带货话术");
        goLive("主号", "dy1001");
        room("follow", "user", "小李");
        RecyclerView lines = host.current().findViewById(R.id.recycler_view);
        RecyclerView barrage = host.current().findViewById(R.id.recycler_view_barrage);

        host.tap("更多");
        host.tap("刷新弹幕");
        assertEquals(0, barrage.getAdapter().getItemCount());
        assertEquals(1, lines.getAdapter().getItemCount());
        host.tap("更多");
        host.tap("清空互动");
        assertEquals(0, lines.getAdapter().getItemCount());

        host.tap("更多");
        host.tap("编辑直播间");
        host.type("请输入话术名称", "新名字");
        host.type("请输入话术描述", "新描述");
        host.tap("确定");
        assertEquals("新名字", script.scriptName);
        assertEquals("新描述", script.scriptDesc);
    }

    /** H12: delete after the confirm removes the script and closes the console; Home no longer lists it. */
    @Test
    public void toolsDeleteTheScript() {
        addScript("留下的");
        addScript("带货话术");
        open("带货话术");

        host.tap("更多");
        host.tap("删除话术");
        assertTrue(host.screenText().contains("您确定要删除带货话术吗？"));
        host.tap("确定");

        assertEquals(List.of("留下的"), HomeApi.scripts(me).stream().map(s -> s.scriptName).toList());
        assertFalse(host.current() instanceof ScriptActivity);
        assertFalse(host.screenText().contains("带货话术"));
    }

    /** H12: check-in shows the week; the two management screens open for this script. */
    @Test
    public void toolsOpenCheckInAndTheManagementScreens() {
        HomeApi.Script script = addScript("带货话术");
        open("带货话术");

        host.tap("更多");
        host.tap("直播签到");
        assertTrue(host.screenText().contains("直播签到领积分"));
        host.back();

        host.tap("更多");
        host.tap("互动管理");
        assertTrue(host.current() instanceof InteractiveManagementActivity);
        assertEquals(String.valueOf(script.scriptId), host.current().getIntent().getStringExtra("scriptId"));
        host.back();

        host.tap("更多");
        host.tap("参数配置");
        assertTrue(host.current() instanceof ParameterConfigurationActivity);
    }

    /** H13: the configuration (switch, speed, background colour from ColorSelection) is saved and the console redraws. */
    @Test
    public void configurationIsSavedAndTheConsoleRedraws() {
        HomeApi.Script script = addScript("带货话术");
        open("带货话术");
        host.tap("更多");
        host.tap("参数配置");

        tap(host.current().findViewById(R.id.sb_gift));
        host.tap("2.0x");
        host.tap("背景颜色");
        RecyclerView colors = host.current().findViewById(R.id.recycler_view);
        colors.findViewHolderForAdapterPosition(11).itemView.performClick();
        host.tap("确定");
        host.tap("保存");

        assertEquals(0, script.giftEnabled);
        assertEquals(1, script.likeEnabled);
        assertEquals("#6119DE", script.bgColor);
        assertEquals(2.0, Double.parseDouble(script.scrollSpeed), 0.001);
        assertTrue(host.current() instanceof ScriptActivity);
        assertEquals(0xFF6119DE, ((ColorDrawable) host.current().findViewById(R.id.cl_live_room).getBackground()).getColor());
    }

    /** H14: ending the session closes it at the stand-in and the summary shows its points, time and totals. */
    @Test
    public void endingTheSessionShowsTheSummary() {
        addScript("带货话术");
        open("带货话术");
        goLive("主号", "dy1001");
        room("room_stats", "online", "56");
        room("like", "user", "小刚", "count", "7");
        room("follow", "user", "小李");
        room("gift", "user", "小红", "gift", "玫瑰", "count", "2");

        host.current().findViewById(R.id.title_bar_right_icon_button).performClick();
        host.settle();
        assertTrue(host.screenText().contains("确定要结束直播？"));
        host.tap("确定");

        assertTrue(host.current() instanceof LiveEndPageActivity);
        String screen = host.screenText();
        for (String shown : new String[]{"获得 0 积分", "56人", "7次", "1个", "2份"}) {
            assertTrue(shown, screen.contains(shown));
        }
        assertTrue(screen.matches("(?s).*时长 00:0\\d:\\d\\d.*"));
        host.tap("关闭");
        assertFalse(host.current() instanceof LiveEndPageActivity);
    }
}
