/*
 * These tests exercise LoginRepository.handleResponse with hand-built Retrofit responses, and they
 * collect every MessageEvent the default EventBus posts meanwhile, to pin down which error codes
 * raise an event. They also read SharedPreferences through SPUtils to check how BaseConfig stores
 * the login token, and they count Host's dialogs to check the loading dialog. Each test gets a
 * fresh Host(false) and a fresh LoginRepository. The test object subscribes to the bus only for
 * the length of one test.
 */
package com.android.online.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.online.R;
import com.android.online.base.BaseActivity;
import com.android.online.config.BaseConfig;
import com.android.online.event.MessageEvent;
import com.android.online.network.ApiResponse;
import com.android.online.repository.LoginRepository;
import com.blankj.utilcode.util.SPUtils;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;

/** The rules the account jobs rest on: BaseRepository.handleResponse's error codes, the stored token (BaseConfig), the loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Host host;
    /**
     * Filled by onEvent. Tests assert that it is empty or holds an exact count, so it must only
     * see events posted by the test body.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private LoginRepository repository;

    @Before
    public void start() throws Exception {
        host = new Host(false);
        repository = new LoginRepository();
        // Registering after Host and the repository are built keeps anything they post during
        // construction out of the events list.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() throws Exception {
        // The default EventBus is a process-wide singleton. A registration left behind would keep
        // this finished test instance receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
        host.close();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // A @Subscribe method with the default POSTING thread mode runs synchronously on the
        // posting thread, so events are already in the list when handleResponse returns.
        events.add(event);
    }

    /**
     * Wrapping the envelope in Response.success gives an HTTP 200, so handleResponse decides by
     * the envelope's errCode alone. For example, handle(500, msg, null) is a transport success
     * that carries a business error.
     */
    private ApiResponse<Object> handle(int errCode, String msg, Object data) {
        return repository.handleResponse(Response.success(new ApiResponse<>(errCode, msg, data)));
    }

    @Test
    public void successWithoutDataCarriesTheSuccessText() {
        // With code 200 and null data, getData returns the success text instead of null. Non-null
        // data comes back unchanged.
        assertEquals("操作成功", handle(200, "ok", null).getData());
        assertEquals("token", handle(200, "ok", "token").getData());
        assertTrue(events.isEmpty());
    }

    @Test
    public void errCodeMinusOnePostsTheExpiredSessionEvent() {
        // Code -1 still returns its code and message to the caller, and it also posts exactly one
        // event, of type 1.
        ApiResponse<Object> answer = handle(-1, "登录已过期，请重新登录", null);

        assertEquals(-1, answer.getErrCode());
        assertEquals("登录已过期，请重新登录", answer.getMsg());
        assertEquals(1, events.size());
        assertEquals(1, events.get(0).getEventType());
    }

    @Test
    public void errCode5101PostsEvent25OnlyForMissingPoints() {
        // The same code 5101 posts nothing here but posts event 25 below, so the event depends on
        // the message text as well as the code.
        handle(5101, "余额不足", null);
        assertTrue(events.isEmpty());

        ApiResponse<Object> answer = handle(5101, "积分不足，请先签到", null);
        assertEquals(5101, answer.getErrCode());
        assertEquals(25, events.get(0).getEventType());
        assertNull(events.get(0).getData());
    }

    @Test
    public void otherErrorsPassTheServersCodeAndMessage() {
        // Any other code comes back with the server's own code and message, and no event is
        // posted.
        ApiResponse<Object> answer = handle(500, "验证码错误", null);
        assertEquals(500, answer.getErrCode());
        assertEquals("验证码错误", answer.getMsg());
        assertTrue(events.isEmpty());
    }

    @Test
    public void anHttp500BodyIsReadForItsCodeAndMessageAndOtherHttpErrorsKeepTheirStatus() {
        MediaType json = MediaType.get("application/json");
        // An HTTP 500 whose body is a JSON envelope is parsed, so the body's code 7 and message
        // win over the status 500.
        ApiResponse<Object> answer = repository.handleResponse(Response.error(500, ResponseBody.create("{\"errCode\":7,\"msg\":\"服务器维护\"}", json)));
        assertEquals(7, answer.getErrCode());
        assertEquals("服务器维护", answer.getMsg());

        // A body that does not parse as an envelope falls back to the HTTP status and the
        // operation_failed string resource.
        answer = repository.handleResponse(Response.error(500, ResponseBody.create("<html>", json)));
        assertEquals(500, answer.getErrCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.operation_failed), answer.getMsg());

        // A 404 with an empty body keeps 404 as its code. None of these HTTP errors posts an
        // event.
        answer = repository.handleResponse(Response.error(404, ResponseBody.create("", json)));
        assertEquals(404, answer.getErrCode());
        assertTrue(events.isEmpty());
    }

    @Test
    public void theTokenIsStoredEncodedAndAnEmptyOneClearsIt() {
        BaseConfig config = BaseConfig.getInstance();
        // A fresh Robolectric application starts with empty preferences, so no token has been
        // stored yet.
        assertEquals("", config.getLoginToken());

        config.setLoginToken("abc123");
        assertEquals("abc123", config.getLoginToken());
        // The raw LOGIN_TOKEN preference differs from the token and is lowercase hex. So the
        // setter encodes the value before storing it and the getter decodes it.
        String stored = SPUtils.getInstance().getString("LOGIN_TOKEN");
        assertNotEquals("abc123", stored);
        assertTrue(stored, stored.matches("[0-9a-f]+"));

        config.setLoginToken("");
        assertEquals("", config.getLoginToken());
        // An empty token writes an empty preference rather than an encoded one. A null token,
        // after a real one, also reads back as "".
        assertEquals("", SPUtils.getInstance().getString("LOGIN_TOKEN"));
        config.setLoginToken("abc123");
        config.setLoginToken(null);
        assertEquals("", config.getLoginToken());
    }

    /** Two loads that start in one turn (two view models of a screen) share one loading dialog, and it goes when loading ends. */
    @Test
    public void loadsStartedInOneTurnLeaveNoLoadingDialogBehind() {
        BaseActivity<?> screen = (BaseActivity<?>) host.launch();
        // Counting from the dialogs already open keeps the check independent of whatever the
        // launched screen shows by itself.
        int shown = host.dialogs().size();
        screen.showLoading();
        screen.showLoading();
        // After pending work settles, the two showLoading calls have added one dialog, not two.
        host.settle();
        assertEquals(shown + 1, host.dialogs().size());

        // A single dismiss after two shows gets back to the baseline, so the loading dialog is not
        // counted per call.
        screen.dismissLoading();
        host.settle();
        assertEquals(shown, host.dialogs().size());
    }
}
