/*
 * Robolectric tests of binding Interaction categories and materials to a script. start() seeds
 * script 8200 at the front of the user's store, refreshes the Home list, then opens the script's
 * console, 更多 and 互动管理. bound() reads the material ids bound to the script from InteractionApi.
 * The tests bind or remove whole categories or single materials, and check both the backend
 * bindings and the "(bound/total)" counts shown.
 */
package com.android.online.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.adapter.InteractiveManagementAdapter;
import com.android.online.bean.InteractionCategoryRecord;
import com.android.online.ui.interaction.AddMaterialsActivity;
import com.android.online.ui.interaction.InteractiveManagementActivity;
import com.android.online.ui.interaction.MaterialManagementActivity;
import host.Backend;
import host.HomeApi;
import host.Host;
import host.InteractionApi;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** H15-H17: binding interaction content to a script, from Home -> the script's console -> 更多 -> 互动管理. */
@RunWith(RobolectricTestRunner.class)
public class ScriptBindingTest {
    static final String MOBILE = "13900000082";
    private Host host;
    private InteractionApi api;
    private HomeApi.Script script;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        host.login(MOBILE);
        Backend.User me = host.backend.user(MOBILE);
        script = new HomeApi.Script();
        script.scriptId = 8200;
        script.scriptName = "带货话术";
        // Added at index 0 and followed by a refresh, so the Home list shows this script before it
        // is tapped by name.
        HomeApi.scripts(me).add(0, script);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) host.current().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        host.settle();
        api = InteractionApi.of(host.backend);
        host.tap("带货话术");
        host.tap(R.id.ll_more);
        host.tap("互动管理");
        assertTrue(host.current() instanceof InteractiveManagementActivity);
    }

    @After
    public void stop() throws Exception {
        host.close();
    }

    private List<Integer> bound() {
        // Keeps the ids in the order the backend returns them, so the tests compare ordered lists.
        return api.boundMaterials(script.scriptId).stream().map(m -> m.materialId).collect(Collectors.toList());
    }

    @Test
    public void h15CategoriesAreBoundAndRemovedAndTheConsoleGetsTheirLines() {
        host.tap("新建互动分类");
        // findViewById returns the first iv_check in depth-first order, so only the first listed
        // category is ticked.
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("添加");
        assertTrue(host.screenText().contains("(3/3)"));
        // Binding the category binds all three of its materials, ids 1 to 3, shown as "(3/3)".
        assertEquals(List.of(1, 2, 3), bound());
        Map<String, Object> materials = api.scriptMaterials(script.scriptId);
        // The materials sent to the console include the category's copywriting and its keywords.
        assertTrue(materials.get("copywritings").toString().contains("keywords=多少钱"));

        host.back();
        assertTrue(host.screenText().contains("通用互动") && host.screenText().contains("(3/3)"));
        host.tap("管理");
        host.tap("通用互动");
        host.tap("移除");
        host.tap("确定");
        assertEquals(List.of(), bound());
        assertTrue(!host.screenText().contains("通用互动"));
    }

    private List<String> categoryRows() {
        androidx.recyclerview.widget.RecyclerView list = host.current().findViewById(R.id.recycler_view);
        return ((InteractiveManagementAdapter) list.getAdapter()).getData().stream()
                .map(InteractionCategoryRecord::getCategoryName).collect(Collectors.toList());
    }

    /** Removing categories or materials reloads the script's categories from page 1: no row twice, counts follow. */
    @Test
    public void removalsReloadTheCategoriesFromPageOne() {
        host.tap("新建互动分类");
        host.tap(R.id.iv_check_all);
        host.tap("添加");
        host.back();
        // Sets the activity's pageSize field by reflection, so each page holds one category and a
        // duplicate row on reload would show.
        ReflectionHelpers.setField(host.current(), "pageSize", 1);
        host.pull(false);
        assertEquals(List.of("通用互动"), categoryRows());

        host.tap("管理");
        host.tap("通用互动");
        host.tap("移除");
        host.tap("确定");
        // After the removal the list holds only the next category, so it was reloaded from page 1
        // and not appended to.
        assertEquals(List.of("背景音乐"), categoryRows());

        host.tap("背景音乐");
        host.tap("管理");
        host.tap("轻快开场");
        host.tap("移除");
        host.tap("确定");
        host.back();
        assertEquals(List.of("背景音乐"), categoryRows());
        // One of 背景音乐's two materials is still bound, shown as "(1/2)", and the category keeps a
        // single row.
        assertTrue(host.screenText(), host.screenText().contains("(1/2)"));
    }

    @Test
    public void h16SingleMaterialsOfACategoryAreBound() {
        host.tap("新建互动分类");
        host.tap("背景音乐");
        assertTrue(host.current() instanceof AddMaterialsActivity);
        host.tap("温柔陪伴");
        host.tap("添加");

        // Only the ticked material, id 5, is bound; the category's count becomes "(1/2)".
        assertEquals(List.of(5), bound());
        host.back();
        assertTrue(host.screenText().contains("(1/2)"));
    }

    @Test
    public void h17SingleMaterialsAreRemovedAfterTheConfirm() {
        host.tap("新建互动分类");
        host.current().findViewById(R.id.iv_check).performClick();
        host.settle();
        host.tap("添加");
        host.back();
        host.tap("通用互动");
        assertTrue(host.current() instanceof MaterialManagementActivity);
        host.tap("管理");
        host.tap("感谢关注");
        host.tap("移除");
        assertTrue(host.screenText().contains("您确定移除所选素材吗？"));
        host.tap("确定");

        // Removing 感谢关注 leaves materials 1 and 2 bound.
        assertEquals(List.of(1, 2), bound());
    }

    @Test
    public void manageModeStartsWithNothingTickedAndRemovesNothingWithNoneTicked() {
        host.tap("新建互动分类");
        host.tap("背景音乐");
        host.tap("轻快开场");
        host.tap("温柔陪伴");
        host.tap("添加");
        host.back();
        host.back();
        host.tap("背景音乐");
        host.tap("管理");
        // Entering manage mode starts with nothing ticked, so 移除 at once asks for nothing and
        // removes nothing.
        assertTrue(!host.current().findViewById(R.id.iv_check_all).isSelected());
        host.tap("移除");

        assertTrue(host.dialogs().isEmpty());
        assertEquals(List.of(4, 5), bound());
        host.tap("取消");
        // 取消 leaves manage mode, so the 管理 button shows again.
        assertTrue(host.screenText().contains("管理"));
    }
}
