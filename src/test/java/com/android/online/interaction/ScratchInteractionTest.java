package com.android.online.interaction;

import com.android.online.R;
import host.Host;
import host.InteractionApi;
import host.HomeApi;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchInteractionTest {
    private Host host;

    @After
    public void stop() throws Exception {
        if (host != null) host.close();
    }

    void p(String tag) { System.out.println(tag + "\n" + host.screenText()); }

    void popup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void explore() throws Exception {
        host = new Host(true);
        InteractionSteps.openInteraction(host, "13900000003");
        InteractionSteps.tapId(host, R.id.iv_add);
        host.tap("新建文件夹");
        host.type("请输入分类名称", "音乐库");
        host.tap("确定");
        host.tap("音乐库");
        host.tap("添加素材");
        host.tap("音乐");
        p("GENERAL");
        host.tap("替换");
        p("PLATFORM");
        InteractionSteps.tapInRow(host, "温柔陪伴.mp3", R.id.txt_quote);
        p("QUOTED");
        host.type("请输入素材名称", "开场曲");
        host.tap("保存");
        p("SAVED");
        host.back();
        host.type("搜索互动内容", "开场");
        ((android.widget.EditText) host.find("开场")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        p("SEARCH");
    }
}
