/*
 * Checks, under Robolectric, the rules behind the live console: gift and like totals and their
 * display in ten-thousands, the per-event enable switches, the room's on-air and live_end states,
 * reconnect attempts and the bounds of script switching. Each test starts from a logged-in user
 * whose one script 规则话术 is put in the backend's list by start, and most then call openAndGoLive to
 * reload Home, open that script and go live with a newly added Douyin account. The room helper
 * pushes one event into the live room and settles the host, so the console has handled it before
 * text and count read its views.
 */
package com.android.online.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.online.R;
import host.HomeApi;
import host.Host;
import host.LiveApi;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the live console rests on: totals and their display, the enable switches, the room's states, reconnects. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {
    static final String MOBILE = "13900000017";
    Host host;
    host.Backend.User me;
    /**
     * The script every test opens; tests set its switches before openAndGoLive so the console
     * reads them when it loads.
     */
    HomeApi.Script script;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login(MOBILE);
        me = host.backend.user(MOBILE);
        script = new HomeApi.Script();
        script.scriptId = 7100;
        script.scriptName = "规则话术";
        // Appended after login, so Home only lists it once openAndGoLive pulls the list; a script
        // a test adds later goes after it.
        HomeApi.scripts(me).add(script);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * Unlike LiveConsoleTest.goLive, this adds the account dy2002 without first looking for it in
     * the user's Douyin list.
     */
    void openAndGoLive() {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.current().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        host.settle();
        host.tap("规则话术");
        host.tap("开始直播");
        host.tap("添加抖音号");
        host.type("请输入名称", "主号");
        host.type("请输入抖音号", "dy2002");
        host.tap("确定");
        host.tap("主号（dy2002）");
        // Waits until the room watches dy2002, then settles once more so the room's answer reaches
        // the console.
        until(() -> LiveApi.room(host.backend).watched().contains("dy2002"));
        host.settle(); // the room's live_start answer
    }

    /**
     * Settles up to 15 times, stopping as soon as the condition holds, then asserts it, so a
     * condition still false after 15 settles fails the test.
     */
    void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 15 && !condition.getAsBoolean(); i++) host.settle();
        assertTrue(condition.getAsBoolean());
    }

    void room(String type, Object... fields) {
        // The count LiveApi.send returns is not checked here, unlike LiveConsoleTest.room.
        LiveApi.send(host.backend, type, fields);
        host.settle();
    }

    String text(int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }

    int count(int recyclerId) {
        return ((RecyclerView) host.current().findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /**
     * Totals add up across events: 9999 shows as is, then 9999 + 10002 = 20001 gifts shows as 2w
     * and 9999 + 1 = 10000 likes shows as 1w.
     */
    @Test
    public void giftAndLikeTotalsAddUpAndShowIn10000sFromThere() {
        openAndGoLive();
        room("gift", "user", "小红", "gift", "玫瑰", "count", "9999");
        room("like", "user", "小刚", "count", "9999");
        assertEquals("礼物 9999", text(R.id.txt_live_gift));
        assertEquals("点赞 9999", text(R.id.txt_live_like));

        room("gift", "user", "小红", "gift", "玫瑰", "count", "10002");
        room("like", "user", "小刚", "count", "1");
        assertEquals("礼物 2w", text(R.id.txt_live_gift));
        assertEquals("点赞 1w", text(R.id.txt_live_like));
    }

    /**
     * With these four switches at 0 the gift and like totals still count, the barrage ends with a
     * single row and the interaction list stays empty.
     */
    @Test
    public void switchedOffEventsCountButAddNoLines() {
        script.giftEnabled = 0;
        script.likeEnabled = 0;
        script.followEnabled = 0;
        script.enterRoomEnabled = 0;
        openAndGoLive();

        room("gift", "user", "小红", "gift", "玫瑰", "count", "2");
        room("like", "user", "小刚", "count", "5");
        room("follow", "user", "小李");
        room("enter", "user", "小美", "gender", "1");
        room("chat", "user", "小明", "message", "在吗");

        assertEquals("礼物 2", text(R.id.txt_live_gift));
        assertEquals("点赞 5", text(R.id.txt_live_like));
        assertEquals(1, count(R.id.recycler_view_barrage));
        assertEquals(0, count(R.id.recycler_view));
    }

    /**
     * The room's living flag is cleared before going live, so the points countdown and the points
     * text both end up GONE.
     */
    @Test
    public void aRoomNotOnAirHidesThePointsCountdown() {
        LiveApi.room(host.backend).living = false;
        openAndGoLive();
        until(() -> host.current().findViewById(R.id.countdown).getVisibility() == View.GONE);
        assertEquals(View.GONE, host.current().findViewById(R.id.txt_points).getVisibility());
    }

    /**
     * live_end brings back the not-live layout, empties both lists and toasts the event's message;
     * six minutes later the user still has 0 points.
     */
    @Test
    public void liveEndFromTheRoomResetsTheConsole() {
        openAndGoLive();
        room("follow", "user", "小李");

        room("live_end", "message", "主播已下播");

        assertEquals(View.VISIBLE, host.current().findViewById(R.id.txt_start).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.ll_live).getVisibility());
        assertEquals(0, count(R.id.recycler_view));
        assertEquals(0, count(R.id.recycler_view_barrage));
        assertEquals("主播已下播", Host.toast());

        host.pass(Duration.ofMinutes(6)); // past the points countdown
        assertEquals(0, me.points);
    }

    /**
     * After the room drops every connection and a second passes, the console sends start:dy2002 a
     * second time.
     */
    @Test
    public void aDroppedRoomIsRejoinedWithStart() {
        openAndGoLive();
        LiveApi.room(host.backend).dropAll();
        host.pass(Duration.ofSeconds(1));
        until(() -> LiveApi.room(host.backend).actions.stream().filter(a -> a.equals("start:dy2002")).count() == 2);
    }

    /**
     * With the room refusing, eight five-second passes make 40 s, yet the refused count stops at
     * exactly 5.
     */
    @Test
    public void reconnectingStopsAfterFiveFailedTries() {
        openAndGoLive();
        LiveApi.room(host.backend).refusing = true;
        LiveApi.room(host.backend).dropAll();
        for (int i = 0; i < 8; i++) host.pass(Duration.ofSeconds(5));
        assertEquals(5, LiveApi.room(host.backend).refused.get());
    }

    /**
     * other is appended after 规则话术, so 后退 on the first script keeps its title and toasts; of the
     * two 前进 taps the first moves to 另一个 and the second stays there and toasts.
     */
    @Test
    public void switchingPastTheEndsKeepsTheScript() {
        HomeApi.Script other = new HomeApi.Script();
        other.scriptId = 7101;
        other.scriptName = "另一个";
        HomeApi.scripts(me).add(other);
        openAndGoLive();

        host.tap("后退");
        assertEquals("规则话术", text(R.id.title_bar_title));
        assertEquals("已经是第一个话术了", Host.toast());
        host.tap("前进");
        host.tap("前进");
        assertEquals("另一个", text(R.id.title_bar_title));
        assertEquals("已经是最后一个话术了", Host.toast());
    }

    @Test
    public void aChatGetsTheReplyOfTheFirstBoundKeywordItContains() throws Exception {
        LiveConsoleTest.bindCategories(host, script.scriptId, 1);
        openAndGoLive();

        room("chat", "user", "小明", "message", "主播好");
        room("chat", "user", "小明", "message", "怎么卖，价格多少钱");
        room("gift", "user", "小红", "gift", "火箭", "count", "1");

        com.android.online.adapter.ScriptAdapter lines =
                (com.android.online.adapter.ScriptAdapter) ((RecyclerView) host.current().findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(2, lines.getItemCount());
        assertEquals("多少钱", lines.getItem(0).getKeywords());
        assertEquals("感谢小红的火箭", lines.getItem(1).getContent());
    }
}
