/*
 * Robolectric tests of the Home tab's script list, its search, the add, edit and delete dialogs,
 * the script quota and the check-in dialog. loginWith() logs in, writes scripts straight into
 * HomeApi's per-user store, then refreshes so the app loads them. rows() reads the list adapter's
 * data. tapMore() climbs from a script's name to the row that holds its more button. tapInPopup()
 * clicks inside the latest PopupWindow, which Robolectric tracks. Each test then checks the
 * backend store and the shown rows.
 */
package com.android.online.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.online.R;
import com.android.online.adapter.HomeAdapter;
import com.android.online.bean.ScriptRecord;
import com.android.online.ui.mine.MemberCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import host.Backend;
import host.HomeApi;
import host.Host;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H1-H4: the Home tab lists, searches, adds, edits and deletes the user's live scripts and shows the check-in week. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Used both to log in and to look up the same user in the backend.
     */
    private static final String MOBILE = "13800138000";
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /** Logs in from the start, then gives the user these scripts (as earlier sessions made them) and refreshes the list. */
    private Backend.User loginWith(String... scriptNames) {
        host.login(MOBILE);
        Backend.User user = host.backend.user(MOBILE);
        // With no names the refresh is skipped, so the list is whatever the login shows; h2
        // asserts that this is empty.
        if (scriptNames.length > 0) {
            for (String name : scriptNames) {
                HomeApi.Script script = new HomeApi.Script();
                // Ids grow with the store's size, so three names on an empty store get 1000, 1001
                // and 1002.
                script.scriptId = 1000 + HomeApi.scripts(user).size();
                script.scriptName = name;
                script.scriptDesc = name + "的描述";
                HomeApi.scripts(user).add(script);
            }
            // One refresh after all the adds, so the app fetches every seeded script in a single
            // load.
            refresh();
        }
        return user;
    }

    /** Pulls the list down, as a person refreshes it. */
    private void refresh() {
        // autoRefresh triggers SmartRefreshLayout's pull-to-refresh in code, without a touch
        // gesture.
        refreshLayout().autoRefresh();
        host.settle();
    }

    private SmartRefreshLayout refreshLayout() {
        return host.current().findViewById(R.id.smart_refresh_layout);
    }

    private List<String> rows() {
        RecyclerView list = host.current().findViewById(R.id.recycler_view);
        return ((HomeAdapter) list.getAdapter()).getData().stream().map(ScriptRecord::getScriptName).collect(Collectors.toList());
    }

    private void tapId(int id) {
        host.current().findViewById(id).performClick();
        host.settle();
    }

    /** Taps the row's more button (iv_more) of the script with this name. */
    private void tapMore(String name) {
        // findViewById also searches descendants, so the climb stops at the first ancestor that
        // contains a more button, which is this row's own.
        View row = (View) host.find(name).getParent();
        while (row.findViewById(R.id.iv_more) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_more).performClick();
        host.settle();
    }

    /** Taps the text of the popup menu showing now (the host's screens do not list popup windows). */
    private void tapInPopup(String text) {
        // ShadowApplication.getLatestPopupWindow returns the most recently shown PopupWindow,
        // which here is the menu opened by tapMore.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.view.ViewGroup content = (android.view.ViewGroup) popup.getContentView();
        // Only direct children are checked, and the loop does not stop at a match, so every
        // TextView with exactly this text is clicked.
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) child.performClick();
        }
        host.settle();
    }

    @Test
    public void h1ListShowsMyScriptsWithBannersLoadsMoreToTheEndAndSearches() {
        String[] names = new String[12];
        // Gives twelve names, "话术1" to "话术12", two more than one page holds.
        for (int i = 0; i < names.length; i++) names[i] = "话术" + (i + 1);
        loginWith(names);

        assertEquals(10, rows().size());
        RecyclerView list = host.current().findViewById(R.id.recycler_view);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Child 0 of the header and of the footer must be visible once the list has data.
        assertEquals(View.VISIBLE, adapter.getHeaderLayout().getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, adapter.getFooterLayout().getChildAt(0).getVisibility());

        refreshLayout().autoLoadMore();
        host.settle();
        assertEquals(12, rows().size());
        // The second page is appended after the first, keeping the seeding order, so the last row
        // is the twelfth script.
        assertEquals("话术12", rows().get(11));
        assertTrue(host.screenText().contains("没有更多数据了"));

        tapId(R.id.iv_search);
        host.type("请输入话术名称", "话术1");
        tapId(R.id.iv_search_icon);
        // The search matches by substring: "话术1" matches 1, 10, 11 and 12, but none of 2 to 9.
        assertEquals(List.of("话术1", "话术10", "话术11", "话术12"), rows());

        tapId(R.id.iv_close_search);
        // Closing the search reloads only the first page of 10, not the 12 that were loaded before
        // it.
        assertEquals(10, rows().size());
    }

    @Test
    public void h2NewScriptShowsInTheListAndOverTheQuotaOpensMembership() {
        Backend.User user = loginWith();
        assertTrue(rows().isEmpty());

        tapId(R.id.iv_add);
        host.type("请输入话术名称", "带货话术");
        host.type("请输入话术描述", "介绍商品");
        host.tap("确定");

        assertEquals(List.of("带货话术"), rows());
        // The description typed into the dialog reaches the backend store, not only the list.
        assertEquals("介绍商品", HomeApi.scripts(user).get(0).scriptDesc);

        for (String name : new String[] {"第二个", "第三个"}) {
            tapId(R.id.iv_add);
            host.type("请输入话术名称", name);
            host.tap("确定");
        }
        assertEquals(HomeApi.quota, HomeApi.scripts(user).size());

        tapId(R.id.iv_add);
        // At the quota, tapping add shows the limit message; the linked text opens the member
        // center and the store keeps its three scripts.
        assertTrue(host.screenText().contains("直播间上线数量已达上限"));
        host.tap("开通会员可提升上线数量，查看会员权益");
        assertTrue(host.current() instanceof MemberCenterActivity);
        assertEquals(3, HomeApi.scripts(user).size());
    }

    @Test
    public void aMemberMayKeepMoreScriptsThanThePlainQuota() {
        Backend.User user = loginWith("一", "二", "三");
        // The member flag is changed on the backend user after login, and a refresh follows before
        // the add. The fourth add then succeeds where h2's was refused.
        user.isVip = "1";
        refresh();

        tapId(R.id.iv_add);
        host.type("请输入话术名称", "第四个");
        host.tap("确定");

        assertEquals(4, HomeApi.scripts(user).size());
        assertTrue(rows().contains("第四个"));
    }

    @Test
    public void anEmptyNameIsRefusedInTheDialog() {
        Backend.User user = loginWith();
        tapId(R.id.iv_add);
        host.type("请输入话术描述", "只有描述");
        host.tap("确定");

        // The dialog stays open with an error on the name field, and nothing is stored.
        assertEquals(1, host.dialogs().size());
        EditText name = host.dialogs().get(0).findViewById(R.id.et_video_tool_name);
        assertEquals("请输入直播工具名称", String.valueOf(name.getError()));
        assertTrue(HomeApi.scripts(user).isEmpty());
    }

    @Test
    public void h3EditAndDeleteChangeTheStoreAndTheList() {
        Backend.User user = loginWith("旧名字", "留下的");

        tapMore("旧名字");
        tapInPopup("编辑");
        // The decor view gives findViewById access to the dialog's fields.
        View dialog = host.dialogs().get(0).getWindow().getDecorView();
        EditText name = dialog.findViewById(R.id.et_video_tool_name);
        assertEquals("旧名字", name.getText().toString());
        assertEquals("旧名字的描述", ((EditText) dialog.findViewById(R.id.et_video_tool_description)).getText().toString());
        name.setText("新名字");
        host.tap("确定");

        // The edit renames the script in place: it stays at index 0 and the list order is kept.
        assertEquals("新名字", HomeApi.scripts(user).get(0).scriptName);
        assertEquals(List.of("新名字", "留下的"), rows());

        tapMore("新名字");
        tapInPopup("删除");
        // The confirmation names the script that is about to be deleted.
        assertTrue(host.screenText().contains("您确定要删除新名字吗？"));
        host.tap("确定");

        assertEquals(1, HomeApi.scripts(user).size());
        assertEquals(List.of("留下的"), rows());
    }

    @Test
    public void h4CheckInShowsTheWeekAndDaysInARowAndTodayDone() {
        Backend.User user = loginWith();
        LocalDate today = LocalDate.now();
        HomeApi.checkIns(user).add(today);
        // Check-ins today and yesterday make a run of 2 days.
        HomeApi.checkIns(user).add(today.minusDays(1));

        tapId(R.id.iv_check_in_points);

        String text = host.screenText();
        assertTrue(text, text.contains("已连续签到 2 天"));
        View dialog = host.dialogs().get(0).getWindow().getDecorView();
        // getDayOfWeek().getValue() runs from 1 (Monday) to 7 (Sunday). On a Wednesday this gives
        // 3, so checks[2], iv_check_in_check_3, must be visible.
        int slot = today.getDayOfWeek().getValue();
        int[] checks = {R.id.iv_check_in_check_1, R.id.iv_check_in_check_2, R.id.iv_check_in_check_3, R.id.iv_check_in_check_4,
                R.id.iv_check_in_check_5, R.id.iv_check_in_check_6, R.id.iv_check_in_check_7};
        assertEquals(View.VISIBLE, dialog.findViewById(checks[slot - 1]).getVisibility());
        TextView button = dialog.findViewById(R.id.txt_go_live);
        assertEquals("今日已签到", button.getText().toString());
        // With today already checked in, the button shows the done text and is disabled.
        assertFalse(button.isEnabled());
    }

    @Test
    public void h4FromMineGoLiveSwitchesToTheHomeTab() {
        loginWith();
        tapId(R.id.cl_mine);
        tapId(R.id.iv_check_in_points);

        // This user has no check-ins, so the run shows 0 days.
        assertTrue(host.screenText().contains("已连续签到 0 天"));
        host.tap("去直播");

        assertTrue(host.dialogs().isEmpty());
        FragmentActivity main = (FragmentActivity) host.current();
        assertTrue(main.findViewById(R.id.cl_home).isSelected());
        // 去直播 closes the dialog, marks the Home tab as selected, and shows the Home fragment
        // tagged "main_frag_0".
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_frag_0").isHidden());
    }
}
