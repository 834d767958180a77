/*
 * Robolectric tests of the Interaction tab's library, each starting from login through
 * InteractionSteps.openInteraction. The tests create categories and materials through the screens,
 * then read them back from the backend via InteractionApi. A user's first own category gets id
 * 1000, and own materials are searched for from 1000 upward. The preloaded platform content covers
 * categories such as 通用互动 and resources such as material 5. The tests also cover music upload from
 * a picked file, quoting platform media, and search history kept in SPUtils.
 */
package com.android.online.interaction;

import static com.android.online.interaction.InteractionSteps.newCategory;
import static com.android.online.interaction.InteractionSteps.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.android.online.R;
import com.android.online.ui.interaction.AddCopywritingMaterialsActivity;
import com.android.online.ui.interaction.ClassificationActivity;
import com.android.online.ui.interaction.PlatformResourcesActivity;
import com.android.online.ui.interaction.SearchInteractionResultActivity;
import com.blankj.utilcode.util.SPUtils;
import host.Backend;
import host.Host;
import host.InteractionApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I1-I7: the Interaction tab's library of categories and materials, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class InteractionLibraryTest {
    static final String MOBILE = "13900000081";
    private Host host;
    private InteractionApi api;
    /**
     * Looked up by MOBILE so that ownership checks can compare userId with stored items.
     */
    private Backend.User me;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        InteractionSteps.openInteraction(host, MOBILE);
        api = InteractionApi.of(host.backend);
        me = host.backend.user(MOBILE);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private InteractionApi.Material myMaterial(String title) {
        // Scans ids 1000 to 1099, skipping unused ids (null), and returns the first material this
        // user owns with exactly this title. If none is found, it throws an AssertionError.
        for (int id = 1000; id < 1100; id++) {
            InteractionApi.Material m = api.material(id);
            if (m != null && m.userId == me.userId && m.title.equals(title)) return m;
        }
        throw new AssertionError("no material " + title);
    }

    private void popup(int id) {
        // Clicks the view with this id inside the most recently shown PopupWindow, here the title
        // bar's menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void i1TheThreeTabsListCategories() {
        newCategory(host, "我的开场");
        String all = host.screenText();
        // The default tab lists the user's own category and the platform categories together.
        assertTrue(all.contains("我的开场") && all.contains("通用互动") && all.contains("背景音乐") && all.contains("暖场视频"));

        host.tap("我创建的");
        assertTrue(host.screenText().contains("我的开场"));
        // "我创建的" filters out platform categories, and "来自平台" below filters out the user's own.
        assertFalse(host.screenText().contains("通用互动"));

        host.tap("来自平台");
        assertTrue(host.screenText().contains("通用互动"));
        assertFalse(host.screenText().contains("我的开场"));
    }

    @Test
    public void i2CreateACategory() {
        newCategory(host, "新品专区");

        assertTrue(host.screenText().contains("新品专区"));
        // The first category the user creates is stored as id 1000 and is owned by this user.
        assertTrue(api.category(1000).categoryName.equals("新品专区") && api.category(1000).userId == me.userId);
    }

    @Test
    public void i3ACategorysMaterialsRenameAndDelete() {
        host.tap("通用互动");
        assertTrue(host.current() instanceof ClassificationActivity);
        // A platform category opens ClassificationActivity, which lists that category's materials.
        assertTrue(host.screenText().contains("价格答疑") && host.screenText().contains("感谢关注"));
        host.back();

        newCategory(host, "旧名字");
        host.tap("旧名字");
        host.tap(R.id.title_bar_right_icon_button);
        popup(R.id.txt_edit);
        host.type("请输入分类名称", "新名字");
        host.tap("确定");
        // The rename from the title bar menu changes the stored category 1000.
        assertEquals("新名字", api.category(1000).categoryName);

        host.tap(R.id.title_bar_right_icon_button);
        popup(R.id.txt_delete);
        assertTrue(host.screenText().contains("您确定要删除新名字吗？"));
        host.tap("确定");

        // After the delete is confirmed, the store returns null for id 1000, the category screen
        // closes, and the name is no longer shown.
        assertEquals(null, api.category(1000));
        assertFalse(host.current() instanceof ClassificationActivity);
        assertFalse(host.screenText().contains("新名字"));
    }

    @Test
    public void i4ACopywritingIsAddedWithItsKeywordsAndLinesThenEdited() {
        newCategory(host, "问答");
        host.tap("问答");
        host.tap("添加素材");
        host.tap("文案");
        assertTrue(host.current() instanceof AddCopywritingMaterialsActivity);
        host.type("请输入素材名称", "问价");
        host.type("请输入关键词，每行一个", "多少钱\n价格");
        host.tap("+ 添加互动内容");
        host.type("请输入内容", "价格在小黄车里");
        host.tap("保存");
        host.tap("保存");

        InteractionApi.Material m = myMaterial("问价");
        // Keywords typed one per line are stored joined by commas: "多少钱\n价格" becomes "多少钱,价格".
        assertEquals("多少钱,价格", m.keywords);
        assertEquals(1, m.triggerType);
        // The added line is stored as content of the material, read with the material's id and 1.
        assertEquals("价格在小黄车里", api.contents(m.materialId, 1).get(0).content);
        assertTrue(host.current() instanceof ClassificationActivity);

        // Reopening the material fills the keyword box with the lines again, so it can be found by
        // that text and retyped.
        host.tap("问价");
        assertEquals("多少钱\n价格", ((EditText) host.find("多少钱\n价格")).getText().toString());
        assertTrue(host.screenText().contains("价格在小黄车里"));
        host.type("多少钱\n价格", "多少钱\n价格\n怎么买");
        host.type("问价", "问价格");
        host.tap("保存");

        // The assertions read the same object m that was fetched before the edit, so the save
        // changes that stored object.
        assertEquals("问价格", m.title);
        assertEquals("多少钱,价格,怎么买", m.keywords);
    }

    @Test
    public void i5AMusicMaterialQuotesAPlatformResource() {
        newCategory(host, "音乐库");
        host.tap("音乐库");
        host.tap("添加素材");
        host.tap("音乐");
        assertTrue(host.screenText().contains("轻快开场.mp3"));
        host.tap("替换");
        assertTrue(host.current() instanceof PlatformResourcesActivity);
        tapInRow(host, "温柔陪伴.mp3", R.id.txt_quote);
        assertTrue(host.screenText().contains("温柔陪伴.mp3") && host.screenText().contains("03:03"));
        host.type("请输入素材名称", "开场曲");
        host.tap("保存");

        InteractionApi.Material m = myMaterial("开场曲");
        assertEquals(InteractionApi.MUSIC, m.materialType);
        // Quoting copies the platform resource's media URL rather than uploading a file.
        assertEquals(api.material(5).mediaUrl, m.mediaUrl);
        assertEquals(183, m.duration);
        assertTrue(host.current() instanceof ClassificationActivity);
        assertTrue(host.screenText().contains("开场曲"));
    }

    @Test
    public void i5AMusicMaterialUploadsAFileThePersonPicks() throws Exception {
        newCategory(host, "我的音乐");
        host.tap("我的音乐");
        host.tap("添加素材");
        host.tap("音乐");
        // READ_MEDIA_AUDIO covers newer Android releases and READ_EXTERNAL_STORAGE older ones, so
        // both are granted before the picker is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        host.tap("点击上传");
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        java.nio.file.Files.write(picked.toPath(), "my own song".getBytes());
        android.net.Uri uri = android.net.Uri.fromFile(picked);
        // Registers a length of 95 000 ms for the picked file, so the screen can read the duration
        // through MediaMetadataRetriever.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(
                org.robolectric.shadows.util.DataSource.toDataSource(host.current(), uri),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        // receiveResult answers the activity's pending request whose intent matches this
        // GET_CONTENT audio intent, returning RESULT_OK and the file URI.
        shadowOf(host.current()).receiveResult(new android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
                .setType("audio/*").addCategory(android.content.Intent.CATEGORY_OPENABLE), android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(uri));
        host.settle();
        // 95 000 ms is 95 s, shown as "01:35".
        assertTrue(host.screenText(), host.screenText().contains("01:35"));
        host.type("请输入素材名称", "自己的歌");
        host.tap("保存");

        InteractionApi.Material m = myMaterial("自己的歌");
        assertEquals(95, m.duration);
        // Downloads the stored mediaUrl with OkHttp, to check that the backend holds the bytes
        // written to the picked file.
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(m.mediaUrl).build()).execute();
        assertEquals("my own song", served.body().string());
    }

    @Test
    public void i6PlatformResourcesAreBrowsedAndAVideoQuoted() {
        host.tap(R.id.iv_add);
        host.tap("平台资源");
        assertTrue(host.current() instanceof PlatformResourcesActivity);
        String shown = host.screenText();
        assertTrue(shown, shown.contains("轻快开场.mp3") && shown.contains("温柔陪伴.mp3"));
        host.back();

        newCategory(host, "视频库");
        host.tap("视频库");
        host.tap("添加素材");
        host.tap("视频");
        host.tap("替换");
        tapInRow(host, "福利预告.mp4", R.id.txt_quote);
        // A length of more than an hour is shown as h:mm:ss: "1:02:05" is 1 h 2 min 5 s.
        assertTrue(host.screenText().contains("福利预告.mp4") && host.screenText().contains("1:02:05"));
    }

    @Test
    public void i7SearchFindsCategoriesAndMaterialsAndKeepsTheHistory() {
        EditText search = (EditText) host.find("搜索互动内容");
        search.setText("开场");
        // IME_ACTION_SEARCH runs the same path as the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();

        assertTrue(host.current() instanceof SearchInteractionResultActivity);
        ((ViewPager) host.current().findViewById(R.id.view_pager)).setCurrentItem(2);
        host.settle();
        assertTrue(host.screenText(), host.screenText().contains("轻快开场"));
        host.back();
        host.back();
        // After both screens are left, the search history is stored under "tagList" as a JSON
        // array holding the one term.
        assertEquals("[\"开场\"]", SPUtils.getInstance().getString("tagList"));
    }
}
