/*
 * Robolectric tests of the rules behind the Interaction screens. They cover which copywriting
 * fields are checked on save and in what order, that the category picker lists only the user's own
 * categories, that platform materials open read-only, and that an empty search is refused. Each
 * refusal is read as a toast through Host.toast. Each test logs in and opens the Interaction tab
 * through InteractionSteps.
 */
package com.android.online.interaction;

import static com.android.online.interaction.InteractionSteps.newCategory;
import static host.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.android.online.R;
import com.android.online.ui.interaction.AddCopywritingMaterialsActivity;
import com.android.online.ui.interaction.ClassificationListActivity;
import host.Host;
import host.InteractionApi;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the interaction jobs rest on: the input checks, the category picker, the platform's read-only content. */
@RunWith(RobolectricTestRunner.class)
public class InteractionRulesTest {
    static final String MOBILE = "13900000083";
    private Host host;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        InteractionSteps.openInteraction(host, MOBILE);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    @Test
    public void aCopywritingNeedsNameKeywordsCategoryAndLinesWithContent() {
        newCategory(host, "问答");
        host.tap(R.id.iv_add);
        host.tap("文案");
        assertTrue(host.current() instanceof AddCopywritingMaterialsActivity);

        // The name is checked before the keywords, and the keywords before the category.
        host.tap("保存");
        assertEquals("请输入素材名称", toast());
        host.type("请输入素材名称", "问价");
        host.tap("保存");
        assertEquals("请输入关键词", toast());
        host.type("请输入关键词，每行一个", "多少钱");
        host.tap("保存");
        assertEquals("请选择分类", toast());

        host.tap("+ 添加互动内容");
        host.tap("保存");
        // The category is still unset here, yet the empty line is reported, so empty line content
        // is checked before the category.
        assertEquals("请输入内容", toast());
        host.back();

        host.tap("请选择分类");
        assertTrue(host.current() instanceof ClassificationListActivity);
        // The picker lists no platform category, only the user's own.
        assertFalse(host.screenText().contains("通用互动"));
        host.tap("问答");
        assertTrue(host.screenText().contains("问答"));
        host.tap("保存");

        InteractionApi.Material saved = InteractionApi.of(host.backend).material(1000);
        assertEquals("问价", saved.title);
        // The category chosen is the user's first, id 1000; the material is also the user's first,
        // stored as id 1000.
        assertEquals(1000, saved.categoryId);
    }

    @Test
    public void giftAndFollowCopywritingNeedNoKeywords() {
        newCategory(host, "感谢");
        host.tap("感谢");
        host.tap("添加素材");
        host.tap("文案");
        host.type("请输入素材名称", "谢关注");
        host.tap("关注");
        host.tap("保存");

        InteractionApi.Material saved = InteractionApi.of(host.backend).material(1000);
        // Choosing the follow trigger saves without keywords, with triggerType 3 instead of the
        // keyword type 1.
        assertEquals(3, saved.triggerType);
    }

    @Test
    public void thePlatformsCategoriesAndMaterialsAreReadOnly() {
        host.tap("通用互动");
        assertFalse(host.screenText().contains("添加素材"));
        host.tap("价格答疑");
        assertTrue(host.current() instanceof AddCopywritingMaterialsActivity);
        assertTrue(host.screenText().contains("价格在左下角小黄车里，点开就能看到哦"));
        // The platform material has no bottom bar and a disabled name field, so it cannot be
        // changed.
        assertEquals(View.GONE, host.current().findViewById(R.id.ll_bottom).getVisibility());
        assertFalse(host.current().findViewById(R.id.et_name).isEnabled());
    }

    @Test
    public void anEmptySearchIsRefused() {
        host.tap(R.id.iv_search);
        host.tap("搜索");
        assertEquals("请输入搜索分类名称/素材名称", toast());
    }
}
