// The backend stand-in's Home endpoints: each user's live scripts (list with search and paging, add, edit,
// delete; the quota per member level), the Home banners, and the daily check-in that live duration earns.
// Settings: backend.scriptQuota (scripts a plain user may keep, default 3), backend.scriptQuotaVip (default 20).
package host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public final class HomeApi {
    /** Scripts a plain user may keep; setting backend.scriptQuota. */
    public static int quota = Integer.getInteger("backend.scriptQuota", 3);
    /** Scripts a member (isVip 1) may keep; setting backend.scriptQuotaVip. */
    public static int quotaVip = Integer.getInteger("backend.scriptQuotaVip", 20);
    static final Path DATA = Paths.get("stubs/host/data");
    private static final AtomicInteger nextScriptId = new AtomicInteger(1);
    private static final Map<Backend.User, List<Script>> scripts = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Backend.User, TreeSet<LocalDate>> checkIns = Collections.synchronizedMap(new WeakHashMap<>());

    private HomeApi() {
    }

    /** A live script as the stand-in keeps it (the fields of the app's ScriptRecord). */
    public static final class Script {
        public int scriptId;
        public String scriptName;
        public String scriptDesc = "";
        public String douyinAccountId = "";
        public int status = 1;
        public int liveStatus = 0;
        public int sort;
        public String createTime = LocalDate.now().toString();
        public String updateTime = createTime;
        public int likeEnabled = 1;
        public int followEnabled = 1;
        public int giftEnabled = 1;
        public int enterRoomEnabled = 1;
        public String fontSize = "中";
        public String scrollSpeed = "1.00";
        public String bgColor = "#000000";
        public String textColor1 = "#FFFFFF";
        public String textColor2 = "#FFD700";
        public String bgImage = "";
        public String alignment = "left";
    }

    /** The user's scripts, newest first (the live list; other areas read and change it). */
    public static List<Script> scripts(Backend.User user) {
        return scripts.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The user's script with this id, or a Fail. */
    public static Script script(Backend.User user, String scriptId) {
        synchronized (scripts(user)) {
            return scripts(user).stream().filter(s -> String.valueOf(s.scriptId).equals(scriptId)).findFirst()
                    .orElseThrow(() -> new Backend.Fail(500, "话术不存在"));
        }
    }

    /** The days the user has checked in (earned by live duration through signAdd). */
    public static TreeSet<LocalDate> checkIns(Backend.User user) {
        return checkIns.computeIfAbsent(user, u -> new TreeSet<>());
    }

    static void register(Backend backend) {
        backend.route("api/front/livehelper/script/list", call -> scriptList(backend, call));
        backend.route("api/front/livehelper/script/add", HomeApi::addScript);
        backend.route("api/front/livehelper/script/edit", HomeApi::editScript);
        backend.route("api/front/livehelper/script/delete", HomeApi::deleteScript);
        backend.route("api/front/livehelper/banner/list", call -> bannerList(backend));
        backend.route("api/front/plus/sign/sign/index", call -> signIndex(call.user()));
        backend.route("api/front/plus/sign/sign/add", call -> signAdd(backend, call));
    }

    private static int quotaOf(Backend.User user) {
        return "1".equals(user.isVip) ? quotaVip : quota;
    }

    private static Map<String, Object> scriptList(Backend backend, Backend.Call call) {
        Backend.User user = call.user();
        String name = call.param("scriptName");
        List<Script> all = scripts(user);
        List<Script> found;
        synchronized (all) {
            found = all.stream().filter(s -> s.scriptName.contains(name)).collect(Collectors.toList());
        }
        Map<String, Object> list = Backend.page(found, call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("canAddCategory", all.size() < quotaOf(user));
        data.put("list", list);
        data.put("bulletScreenAddress", LiveApi.roomUrl(backend));
        return data;
    }

    private static String checkName(Backend.Call call) {
        String name = call.param("scriptName");
        if (name.isEmpty()) throw new Backend.Fail(500, "请输入直播工具名称");
        return name;
    }

    private static String addScript(Backend.Call call) {
        Backend.User user = call.user();
        String name = checkName(call);
        List<Script> all = scripts(user);
        synchronized (all) {
            if (all.size() >= quotaOf(user)) throw new Backend.Fail(500, "直播工具数量已达上限");
            Script script = new Script();
            script.scriptId = nextScriptId.getAndIncrement();
            script.scriptName = name;
            script.scriptDesc = call.param("scriptDesc");
            script.sort = script.scriptId;
            all.add(0, script);
        }
        return "添加成功";
    }

    private static String editScript(Backend.Call call) {
        Backend.User user = call.user();
        Script script = script(user, call.param("scriptId"));
        script.scriptName = checkName(call);
        script.scriptDesc = call.param("scriptDesc");
        script.updateTime = LocalDate.now().toString();
        return "修改成功";
    }

    private static String deleteScript(Backend.Call call) {
        Backend.User user = call.user();
        scripts(user).remove(script(user, call.param("scriptId")));
        return "删除成功";
    }

    /** The banners: one a position, its image the file stubs/host/data/home/POSITION.png, served under files/home/. */
    private static List<Map<String, Object>> bannerList(Backend backend) {
        List<Map<String, Object>> banners = new ArrayList<>();
        String[] positions = {"live_helper", "live_helper_bottom", "live_invite"};
        for (int i = 0; i < positions.length; i++) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("bannerId", i + 1);
            try {
                banner.put("imageUrl", backend.serveFile("home/" + positions[i] + ".png",
                        Files.readAllBytes(DATA.resolve("home/" + positions[i] + ".png"))));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            banner.put("linkUrl", "");
            banner.put("position", positions[i]);
            banner.put("sort", i + 1);
            banners.add(banner);
        }
        return banners;
    }

    /** Days in a row up to today (or up to yesterday when today is not yet checked in). */
    static int daysInRow(Backend.User user) {
        TreeSet<LocalDate> days = checkIns(user);
        synchronized (days) {
            LocalDate day = LocalDate.now();
            if (!days.contains(day)) day = day.minusDays(1);
            int n = 0;
            while (days.contains(day)) {
                n++;
                day = day.minusDays(1);
            }
            return n;
        }
    }

    private static Map<String, Object> signIndex(Backend.User user) {
        LocalDate today = LocalDate.now();
        TreeSet<LocalDate> days = checkIns(user);
        boolean signedToday;
        List<Map<String, Object>> week = new ArrayList<>();
        synchronized (days) {
            signedToday = days.contains(today);
            LocalDate monday = today.with(DayOfWeek.MONDAY);
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("date", day.toString());
                entry.put("coupon", new ArrayList<>());
                entry.put("nextMont", 0);
                entry.put("rank", i + 1);
                entry.put("isSign", days.contains(day) ? 1 : 0);
                week.add(entry);
            }
        }
        int inRow = daysInRow(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponNum", "0");
        data.put("arr", new ArrayList<>());
        data.put("userPoint", user.points);
        data.put("period", today.with(DayOfWeek.MONDAY) + "~" + today.with(DayOfWeek.SUNDAY));
        data.put("week", week);
        data.put("indexToday", today.getDayOfWeek().getValue() - 1);
        data.put("canSign", !signedToday);
        data.put("list", new ArrayList<>());
        data.put("continuousDays", inRow);
        data.put("point", new LinkedHashMap<>());
        data.put("liveStatusText", signedToday ? "今日直播时长已达标" : "今日直播时长未达标");
        data.put("points", String.valueOf(today.getDayOfWeek().getValue()));
        data.put("isSign", signedToday ? 1 : 0);
        data.put("signList", new ArrayList<>());
        data.put("maxDays", 7);
        data.put("today", today.toString());
        data.put("days", inRow);
        data.put("coupon", new ArrayList<>());
        return data;
    }

    /** Checks the user in for today (the live console calls it once the day's live duration is reached). */
    private static Map<String, Object> signAdd(Backend backend, Backend.Call call) {
        Backend.User user = call.user();
        TreeSet<LocalDate> days = checkIns(user);
        synchronized (days) {
            if (days.contains(LocalDate.now())) throw new Backend.Fail(500, "今日已签到");
            days.add(LocalDate.now());
        }
        int points = LocalDate.now().getDayOfWeek().getValue(); // today's rank: the points the calendar shows for it
        CheckoutApi.of(backend).addPoints(user, points, "直播签到");
        Map<String, Object> data = signIndex(user);
        data.put("points", String.valueOf(points));
        return data;
    }
}
