/*
 * Tests the logged-in main screen. start logs a fresh Host in with one number, so every test
 * begins on MainActivity. shown finds the visible tab fragment by its tag prefix, and tabIds maps
 * a tab label to the bottom-bar view that must become selected. The remaining tests cover
 * back-to-exit, an unknown token sending the user back to login, the customer-service page URL,
 * the member agreement loaded as page data, and the chat page's image upload through the
 * JavaScript bridge, the picker result and the backend's file URL.
 */
package com.android.online.account;

import static com.android.online.account.Screens.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.android.online.App;
import com.android.online.R;
import com.android.online.config.BaseConfig;
import com.android.online.ui.MainActivity;
import com.android.online.ui.WebViewActivity;
import com.android.online.ui.account.LoginActivity;
import com.android.online.ui.course.CourseFragment;
import com.android.online.ui.home.HomeFragment;
import com.android.online.ui.interaction.InteractionFragment;
import com.android.online.ui.mall.MallFragment;
import com.android.online.ui.mine.MineFragment;
import host.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S10 (the main shell: tabs, back twice, forced re-login), S9 (web pages from Mine). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login("13800000051");
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    /**
     * Returns null when no tagged fragment is visible; the tab test then fails on getClass.
     */
    private Fragment shown() {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().startsWith("main_frag_") && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void theFiveTabsSwitchTheirFragments() {
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(shown() instanceof HomeFragment);
        // Ends on the home tab, so switching back to the first tab after leaving it is checked
        // too.
        Object[][] tabs = {{"互动", InteractionFragment.class}, {"商城", MallFragment.class}, {"课程", CourseFragment.class},
                {"我的", MineFragment.class}, {"首页", HomeFragment.class}};
        for (Object[] tab : tabs) {
            host.tap((String) tab[0]);
            assertEquals(tab[1], shown().getClass());
            assertTrue(host.current().findViewById(tabIds((String) tab[0])).isSelected());
        }
    }

    /**
     * Any label not listed maps to the home tab's id.
     */
    private static int tabIds(String title) {
        switch (title) {
            case "互动": return R.id.cl_interaction;
            case "商城": return R.id.cl_mall;
            case "课程": return R.id.cl_course;
            case "我的": return R.id.cl_mine;
            default: return R.id.cl_home;
        }
    }

    @Test
    public void backOnceWarnsAndBackTwiceWithinTwoSecondsExits() {
        // The first back press only shows the toast and leaves the activity running.
        host.current().onBackPressed();
        assertEquals(host.current().getString(R.string.press_again_to_exit), lastToast());
        assertFalse(host.current().isFinishing());

        // The second press comes immediately, well inside the window, so after settling no
        // activity is left.
        host.current().onBackPressed();
        host.settle();
        assertNull(host.current());
    }

    @Test
    public void anExpiredTokenClearsTheSessionAndReturnsToLogin() {
        // A token that host.backend does not know; opening Mine is expected to end the session.
        BaseConfig.getInstance().setLoginToken("token-the-server-forgot");
        host.tap("我的");

        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("", BaseConfig.getInstance().getLoginToken());
        // The cached user info is reset as well, leaving its mobile empty.
        assertEquals("", App.Companion.getUserResponse().getUserInfo().getMobile());
    }

    @Test
    public void customerServiceFromMineOpensTheChatPageWithTheToken() {
        String token = BaseConfig.getInstance().getLoginToken();
        host.tap("我的");
        host.tap("联系客服");

        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(host.screenText().contains("客服帮助"));
        String url = shadowOf((WebView) host.current().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL goes first as the assertion message, so a failure shows the URL that was
        // actually loaded.
        assertTrue(url, url.startsWith("https://live.example/h5/pagesPlus/chat/chat?") && url.endsWith("&token=" + token));
    }

    @Test
    public void theMemberAgreementIsTheTextTheServerGives() {
        host.tap("我的");
        host.tap("立即开通");
        host.tap("《会员服务协议》");

        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(host.screenText().contains("会员服务协议"));
        // The agreement is loaded as HTML data with a base URL, not from a URL, so its text is
        // read from that data.
        String page = shadowOf((WebView) host.current().findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("会员权益以会员中心展示为准"));
    }

    @Test
    public void theChatPagesImageUploadAsksForPermissionPicksAnImageAndAnswersTheScript() throws Exception {
        host.tap("我的");
        host.tap("联系客服");
        Activity web = host.current();
        WebView view = web.findViewById(R.id.web_view);
        // The permissions are granted up front, so the upload goes straight to the picker.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA);

        Object bridge = shadowOf(view).getJavascriptInterface("AndroidNative");
        // Called by reflection under the bridge name AndroidNative, as the page's script would
        // call it, with the name of the callback that should receive the answer.
        bridge.getClass().getMethod("uploadImage", String.class).invoke(bridge, "onUploaded");
        host.settle();
        // The picker launch is the last intent sent to another app.
        Intent pick = host.otherApps.get(host.otherApps.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Serves fixed bytes for the picked URI, so the upload has content the test can compare.
        shadowOf(web.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("a picture".getBytes()));
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        host.settle();

        String answer = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onUploaded(") && answer.endsWith(")"));
        // Strips the callback name and parentheses to leave the JSON argument.
        JSONObject result = new JSONObject(answer.substring("onUploaded(".length(), answer.length() - 1));
        assertTrue(result.getBoolean("success"));
        String url = result.getString("imageUrl");
        assertTrue(url, url.startsWith(host.backend.baseUrl() + "files/image-"));
        // Downloads the uploaded file from the backend and checks that the bytes arrived
        // unchanged.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("a picture", new String(in.readAllBytes()));
        }
    }
}
