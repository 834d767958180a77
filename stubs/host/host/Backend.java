// Stand-in for the app's backend server (https://app.example/ in network/ApiClient.kt), which can't be had here:
// a small HTTP server on 127.0.0.1 (OkHttp's MockWebServer with a dispatcher) that answers the ApiService
// endpoints with in-memory state and real logic, in the envelope network/ApiResponse.kt reads
// ({errCode: 200 on success, msg, data}). Its SMS sender is its log: it prints each code it sends.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class Backend extends Dispatcher {
    /** The newest app version the update endpoint offers; setting backend.latestVersion. */
    public String latestVersion = System.getProperty("backend.latestVersion", "1.0.0");
    /** Whether that version's update is forced (isForced 1: the update dialog has no 以后再说); setting backend.forcedUpdate. */
    public boolean forcedUpdate = Boolean.getBoolean("backend.forcedUpdate");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** One server a JVM: the app reads its base URL once (network/ApiClient.kt); each run's stand-in answers on it. */
    private static MockWebServer server;
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, java.util.function.Function<Call, Object>> routes = new HashMap<>();
    private int nextUserId = 1;
    /** Time let pass on the app's clock at once (Host.pass, the start command's wait), which the stand-in's clock follows. */
    static long waited;

    /** The stand-in's clock (epoch millis): the wall clock and the time waited. */
    public static long now() {
        return System.currentTimeMillis() + waited;
    }

    public Backend() {
        waited = 0;
        // Each area's endpoints register here (one class an area in this folder).
        MallApi.register(this);
        OrderApi.register(this);
        LiveApi.register(this);
        MineApi.register(this);
        CheckoutApi.register(this);
        HomeApi.register(this);
        CourseApi.register(this);
        InteractionApi.register(this);
    }

    /** Reads a seed data file of stubs/host/data (JSON) as the given type. */
    static <T> T seed(String name, java.lang.reflect.Type type) {
        try {
            return new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/host/data", name)),
                    java.nio.charset.StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One page (pageIndex from 1, pageSize, default 10) of a list's rows: {total, records, pageIndex, pageSize, lastPage}. */
    static Map<String, Object> page(List<?> all, Call call) {
        int size = call.intParam("pageSize", 10), index = Math.max(1, call.intParam("pageIndex", 1));
        if (size <= 0) size = 10;
        int from = Math.min(all.size(), (index - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("records", new ArrayList<>(all.subList(from, to)));
        page.put("pageIndex", index);
        page.put("pageSize", size);
        page.put("lastPage", Math.max(1, (all.size() + size - 1) / size));
        return page;
    }

    /** Keeps a file that the stand-in serves under files/NAME; returns its URL. */
    public String serveFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return baseUrl() + "files/" + name;
    }

    public java.util.Collection<User> users() {
        return usersByMobile.values();
    }

    /** An endpoint: a path relative to the base URL, and what answers it (the envelope's data, or a thrown Fail). */
    public void route(String path, java.util.function.Function<Call, Object> handler) {
        routes.put(path, handler);
    }

    /** The handler of an endpoint (for an area that answers with another area's endpoint inside its own). */
    public java.util.function.Function<Call, Object> handler(String path) {
        return routes.get(path);
    }

    /** A user account as the stand-in keeps it. */
    public static final class User {
        public int userId;
        public String mobile;
        public String password = "";
        public String nickName;
        public String avatarUrl = "";
        public String invitationCode;
        public int refereeId;
        public String isVip = "0";
        public String vipExpireTime = "";
        public int points;
        public String payPassword = "";
        /** When refereeId was bound (yyyy-MM-dd HH:mm:ss), "" if never. */
        public String refereeTime = "";
        public java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        /** Withdrawn money not yet paid out. */
        public java.math.BigDecimal freezeMoney = java.math.BigDecimal.ZERO;
    }

    public Backend start() throws IOException {
        synchronized (Backend.class) {
            if (server == null) {
                server = new MockWebServer();
                server.start(InetAddress.getByName("127.0.0.1"), 0);
            }
            server.setDispatcher(this);
        }
        return this;
    }

    /** Ends this run's stand-in; the one server stays up for the JVM's next run, whose start() takes it over. */
    public void stop() throws IOException {
    }

    /** The base URL the app is pointed at (system property online.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** The last SMS code sent to a mobile number, as a person would read it from the log. */
    public String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Deletes an account (log-off): the user and its sessions. */
    public void removeUser(User user) {
        usersByMobile.remove(user.mobile, user);
        endSessions(user);
    }

    /** Forgets the user's sessions, as when its tokens expire: the app's next call is answered as logged out. */
    public void endSessions(User user) {
        usersByToken.values().removeIf(u -> u == user);
    }

    /** Adds an account of the seed data (another user). */
    void addUser(User user) {
        usersByMobile.put(user.mobile, user);
    }

    public User user(String mobile) {
        return usersByMobile.get(mobile);
    }

    /** Thrown by a handler to answer an error envelope. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, query, form or JSON fields, and the caller's token. */
    public final class Call {
        public final RecordedRequest request;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        public final Map<String, String> partNames = new HashMap<>();

        Call(RecordedRequest request) throws IOException {
            this.request = request;
            HttpUrl url = request.getRequestUrl();
            path = url.encodedPath().substring(1);
            for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
            Buffer body = request.getBody().clone();
            String type = String.valueOf(request.getHeader("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                HttpUrl form = HttpUrl.get("http://x/?" + body.readUtf8());
                for (String name : form.queryParameterNames()) params.put(name, form.queryParameter(name));
            } else if (type.startsWith("multipart/")) {
                try (MultipartReader reader = new MultipartReader(body, MediaType.get(type).parameter("boundary"))) {
                    MultipartReader.Part part;
                    while ((part = reader.nextPart()) != null) {
                        String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                        byte[] bytes = part.body().readByteArray();
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                        if (m.find()) {
                            parts.put("file", bytes);
                            partNames.put("file", m.group(1));
                        } else {
                            parts.put("text", bytes);
                        }
                    }
                }
            } else if (body.size() > 0) {
                JsonElement json = JsonParser.parseString(body.readUtf8());
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The parameter as a whole number, or otherwise when it is missing or not one. */
        public int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The logged-in user; an unknown or missing token answers errCode -1 (the app logs in again). */
        public User user() {
            User user = usersByToken.get(String.valueOf(request.getHeader("token")));
            if (user == null) throw new Fail(-1, "登录已过期，请重新登录");
            return user;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            Call call = new Call(request);
            if (call.path.startsWith("files/")) {
                byte[] bytes = files.get(call.path.substring(6));
                if (bytes == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody(new Buffer().write(bytes));
            }
            Object data = handle(call);
            if (data instanceof MockResponse) return (MockResponse) data;
            return envelope(200, "操作成功", data);
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope(500, String.valueOf(e.getMessage()), null);
        }
    }

    private MockResponse envelope(int errCode, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("errCode", errCode);
        body.addProperty("msg", msg);
        body.add("data", gson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private Object handle(Call call) {
        switch (call.path) {
            case "api/front/user/userOpen/sendCode": return sendCode(call);
            case "api/front/user/userOpen/smsLogin": return smsLogin(call);
            case "api/front/user/userOpen/phoneLogin": return phoneLogin(call);
            case "api/front/user/userOpen/changePassword": return changePassword(call);
            case "api/front/user/userOpen/logout": return logout(call);
            case "api/front/user/user/getUserInfo": return userResponse(call.user());
            case "api/front/index/update": return update(call);
            case "api/front/user/userapple/policy": return policy(call);
            case "api/front/user/userOpen/getAlipayAuthInfo": return alipayAuthInfo();
            case "api/front/user/userOpen/alipayLogin": throw new Fail(500, "支付宝授权无效");
            case "api/front/file/upload/image":
            case "api/front/file/upload/audio":
            case "api/front/file/upload/video": return upload(call);
            default:
                java.util.function.Function<Call, Object> handler = routes.get(call.path);
                if (handler == null) throw new Fail(404, "该接口暂未开放");
                return handler.apply(call);
        }
    }

    private String sendCode(Call call) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(500, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": 验证码 " + code);
        return "验证码已发送";
    }

    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail(500, "验证码错误");
        smsCodes.remove(mobile);
    }

    private Map<String, Object> smsLogin(Call call) {
        String mobile = call.param("mobile");
        User user = usersByMobile.get(mobile);
        // A new user's invitation code is checked before the SMS code is used up, so a mistyped one can be corrected.
        String invitation = call.param("invitationCode");
        User inviter = null;
        if (user == null && !invitation.isEmpty()) {
            inviter = usersByMobile.values().stream().filter(u -> u.invitationCode.equals(invitation)).findFirst()
                    .orElseThrow(() -> new Fail(500, "邀请码不存在"));
        }
        checkCode(mobile, call.param("code"));
        if (user == null) {
            synchronized (this) {
                user = new User();
                user.userId = nextUserId++;
            }
            user.mobile = mobile;
            user.nickName = "用户" + mobile.substring(7);
            user.invitationCode = String.format("%06X", 0x100000 + user.userId);
            if (inviter != null) user.refereeId = inviter.userId;
            if (inviter != null) user.refereeTime = java.time.LocalDateTime.now().format(MineApi.TIME);
            usersByMobile.put(mobile, user);
        }
        return login(user);
    }

    private Map<String, Object> phoneLogin(Call call) {
        User user = usersByMobile.get(call.param("mobile"));
        if (user == null || user.password.isEmpty() || !user.password.equals(call.param("password"))) {
            throw new Fail(500, "手机号或密码错误");
        }
        return login(user);
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("userId", user.userId);
        vo.put("mobile", user.mobile);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("loginUserVo", vo);
        return data;
    }

    private String changePassword(Call call) {
        User user = usersByToken.get(String.valueOf(call.request.getHeader("token")));
        if (user == null) user = usersByMobile.get(call.param("mobile"));
        if (user == null) throw new Fail(500, "用户不存在");
        checkCode(user.mobile, call.param("code"));
        String password = call.param("password");
        if (password.length() < 6) throw new Fail(500, "密码长度不能小于6位");
        if (!password.equals(call.param("repassword"))) throw new Fail(500, "密码不一致");
        user.password = password;
        return "修改成功";
    }

    private String logout(Call call) {
        usersByToken.remove(String.valueOf(call.request.getHeader("token")));
        return "已退出登录";
    }

    private Map<String, Object> userResponse(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.userId);
        info.put("mobile", user.mobile);
        info.put("nickName", user.nickName);
        info.put("avatarUrl", user.avatarUrl);
        info.put("isVip", user.isVip);
        info.put("vipExpireTime", user.vipExpireTime);
        info.put("points", String.valueOf(user.points));
        info.put("invitationCode", user.invitationCode);
        info.put("refereeId", user.refereeId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        data.put("hasPayPassword", !user.payPassword.isEmpty());
        data.put("isVip", user.isVip);
        data.put("vipExpireTime", user.vipExpireTime);
        MineApi.of(this).addTo(user, info, data);
        return data;
    }

    /** Offers latestVersion when it is newer than the version the app sends. */
    private Map<String, Object> update(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("update", compareVersions(latestVersion, call.param("version")) > 0);
        data.put("version", latestVersion);
        data.put("pkgUrl", baseUrl() + "files/online-" + latestVersion + ".apk");
        data.put("content", "新版本 " + latestVersion);
        data.put("isForced", forcedUpdate ? 1 : 0);
        files.putIfAbsent("online-" + latestVersion + ".apk", ("apk " + latestVersion).getBytes());
        return data;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /**
     * The app-pay request the app hands to the Alipay SDK: the order number (out_trade_no) and where Alipay posts its
     * payment notice (notify_url, this stand-in's notifyPath). Unsigned: no Alipay account stands behind it.
     */
    String alipayOrderString(String orderNo, String amount, String subject, String notifyPath) {
        String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        return "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, java.nio.charset.StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                + java.net.URLEncoder.encode(baseUrl() + notifyPath, java.nio.charset.StandardCharsets.UTF_8) + "&sign_type=RSA2&timestamp="
                + java.net.URLEncoder.encode(java.time.LocalDateTime.now().format(MineApi.TIME), java.nio.charset.StandardCharsets.UTF_8) + "&version=1.0";
    }

    /**
     * The endpoint of Alipay's payment notice (a form: out_trade_no, trade_status): a paid trade (TRADE_SUCCESS) pays
     * the named order. Answers "success", as Alipay expects. Only the billing stand-in, answering paid, posts it.
     */
    void alipayNotify(String notifyPath, java.util.function.Consumer<String> pay) {
        route(notifyPath, call -> {
            if (call.param("trade_status").equals("TRADE_SUCCESS")) pay.accept(call.param("out_trade_no"));
            return new MockResponse().setBody("success");
        });
    }

    /** The auth request the app hands to Alipay; a new target_id each time. No Alipay service stands behind it. */
    private String alipayAuthInfo() {
        return "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA2&target_id=" + UUID.randomUUID().toString().replace("-", "");
    }

    private Map<String, Object> policy(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("privacy", "<h3>隐私政策</h3><p>我们只收集提供服务所必需的信息。</p>");
        data.put("service", "<h3>用户协议</h3><p>使用本平台即表示您同意本协议。</p>");
        data.put("member", "<h3>会员服务协议</h3><p>会员权益以会员中心展示为准。</p>");
        return data;
    }

    private Map<String, Object> upload(Call call) {
        call.user();
        byte[] bytes = call.parts.get("file");
        if (bytes == null) throw new Fail(500, "请选择文件");
        String folder = call.parts.containsKey("text") ? new String(call.parts.get("text")) : "file";
        String id = UUID.randomUUID().toString().substring(0, 8);
        String name = folder + "-" + id + "-" + call.partNames.get("file");
        files.put(name, bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filePath", baseUrl() + "files/" + name);
        data.put("fileId", id);
        return data;
    }
}
