/*
 * Robolectric tests that drive the Course tab through the Host harness and its fake backend. Each
 * test logs in, selects the Course tab in start(), and closes the host in stop(). page() and
 * titles() reach the course list of the category page now shown, through the pager's and the
 * list's adapters. tapTab() finds an indicator title by its text with a depth-first walk of the
 * view tree. The tests check paging of the list, video playback, the position kept in SPUtils
 * under a "video_" key, and that a late detail answer keeps its position under its own course.
 */
package com.android.online.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.iplayer.widget.VideoPlayer;
import com.android.online.R;
import com.android.online.adapter.CourseItemAdapter;
import com.android.online.adapter.ViewPagerAdapter;
import com.android.online.bean.CourseRecord;
import com.android.online.ui.course.CourseDetailActivity;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import host.Backend;
import host.Host;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** C1-C2: the Course tab lists each category's courses; a course plays its video, resumes, and opens a related course. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login("13800138000");
        // Every helper below reads views of the Course tab, so this click must come before any of
        // them.
        host.current().findViewById(R.id.cl_course).performClick();
        host.settle();
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private Fragment page() {
        // requireView throws if the tagged fragment has no view yet, so page() only works once the
        // Course tab has been shown.
        Fragment course = ((FragmentActivity) host.current()).getSupportFragmentManager().findFragmentByTag("main_frag_3");
        ViewPager pager = course.requireView().findViewById(R.id.view_pager);
        // The page is looked up by the pager's current index, so after tapTab switches category,
        // page() returns the new category's fragment.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private List<String> titles() {
        RecyclerView list = page().requireView().findViewById(R.id.recycler_view);
        // Reads the adapter's data rather than the drawn rows, so it counts every loaded course,
        // including rows scrolled off screen.
        return ((CourseItemAdapter) list.getAdapter()).getData().stream().map(CourseRecord::getTitle).collect(Collectors.toList());
    }

    /** Taps a category title of the tab row (the indicator draws its titles, so they are found by their text). */
    private void tapTab(String name) {
        View row = host.current().findViewById(R.id.magic_indicator);
        assertTrue(tap(row, name));
        host.settle();
    }

    private static boolean tap(View view, String name) {
        // A matching title is clicked and the walk returns performClick's result.
        if (view instanceof ClipPagerTitleView && name.equals(((ClipPagerTitleView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            // The loop stops at the first child whose subtree took the tap, so only the first
            // matching title in depth-first order is clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), name)) return true;
        }
        // A view that matches nothing yields false, which makes tapTab's assertTrue fail when no
        // title has this text.
        return false;
    }

    @Test
    public void c1TabsListTheirCoursesAndLoadMoreToTheEnd() {
        // The first page holds 10 courses; one load-more brings the total to 12, and the
        // end-of-data footer text shows that no further page exists.
        assertEquals(10, titles().size());
        SmartRefreshLayout refresh = page().requireView().findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        host.settle();
        assertEquals(12, titles().size());
        assertTrue(host.screenText().contains("没有更多数据了"));

        tapTab("话术技巧");
        // assertEquals on the whole list checks both the order and that no course of the first
        // category remains.
        assertEquals(List.of("欢迎语怎么说", "回答价格问题", "感谢礼物", "引导关注", "冷场救急", "节奏控制", "逼单话术"), titles());
    }

    @Test
    public void c2ACoursePlaysItsVideoResumesAndOpensARelatedCourse() {
        String video = host.backend.baseUrl() + "files/course/lesson.wav";
        // MediaInfo takes a duration and a preparation delay, so the shadow player treats this URL
        // as a 600 000 ms media that prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(600_000, 0));

        host.tap("开播前的准备");
        assertTrue(host.current() instanceof CourseDetailActivity);
        assertEquals("开播前的准备", ((TextView) host.current().findViewById(R.id.txt_title)).getText().toString());
        VideoPlayer player = host.current().findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        host.pass(Duration.ofSeconds(20));
        long watched = player.getCurrentPosition();
        // The observed position is passed as the failure message, so a failing run shows how far
        // playback got after 20 s.
        assertTrue(String.valueOf(watched), watched >= 20_000);

        host.back();
        // Leaving the detail screen must store at least the position read before leaving under
        // "video_1".
        assertTrue(SPUtils.getInstance().getLong("video_1") >= watched);

        host.tap("开播前的准备");
        player = host.current().findViewById(R.id.video_player);
        assertTrue(player.isPlaying());
        // On reopening, playback starts at or beyond the saved position instead of from zero.
        assertTrue(player.getCurrentPosition() >= watched);

        assertTrue(host.screenText().contains("从开播到下播的流程"));
        host.tap("第一次开播");
        assertEquals("第一次开播", ((TextView) host.current().findViewById(R.id.txt_title)).getText().toString());
        assertTrue(host.screenText().contains("设备、灯光与网络"));
        assertTrue(host.current().findViewById(R.id.video_player) == player && player.isPlaying());
        assertTrue(player.getCurrentPosition() < watched);
    }

    /** A course whose answer comes after the next course was tapped keeps its position under its own key. */
    @Test
    public void aLateAnswerKeepsItsPositionUnderItsOwnCourse() {
        String video = host.backend.baseUrl() + "files/course/lesson.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        host.tap("开播前的准备");
        // The current handler is kept so that the wrapper below can still answer with the normal
        // detail after its wait.
        Function<Backend.Call, Object> detail = host.backend.handler("api/front/livehelper/course/detail");
        CountDownLatch second = new CountDownLatch(1), third = new CountDownLatch(1);
        host.backend.route("api/front/livehelper/course/detail", call -> {
            try {
                (call.param("courseId").equals("2") ? second : third).await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the call still falls through and answers.
                Thread.currentThread().interrupt();
            }
            return detail.apply(call);
        });

        host.tap("第一次开播");
        host.tap("直播间布置");
        // Both courses were tapped before either answer arrived; only course 2's answer is
        // released here, and the title check confirms that its detail is shown.
        second.countDown();
        host.settle();
        assertEquals("第一次开播", ((TextView) host.current().findViewById(R.id.txt_title)).getText().toString());
        host.pass(Duration.ofSeconds(20));
        host.back();
        // Course 3's answer is released only after the screen has been left. The two asserts below
        // then check that the 20 s went to "video_2", and that "video_3" holds no positive
        // position.
        third.countDown();
        host.settle();

        assertTrue(SPUtils.getInstance().getLong("video_2") >= 20_000);
        assertTrue(SPUtils.getInstance().getLong("video_3") <= 0);
    }
}
