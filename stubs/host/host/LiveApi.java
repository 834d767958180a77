// The backend stand-in's live console endpoints: the points config and reward, the user's Douyin accounts (one
// store, which the Mine screens share), binding one to a script, a live session's history row (start, end with
// its duration and points), switching to the previous / next script, a script's display config, the AI reply
// (a stand-in: no AI service can be had; it composes a reply from the interaction line it is given), the script's
// bound materials, music and video as the console reads them (from InteractionApi's store), and the
// live room: a WebSocket at live/room that speaks the app's protocol and relays the room events that whoever
// drives the stand-in sends (a test through LiveApi.send, a person through StartApp's `room ...` command).
// Settings: backend.pointsMinDuration (minutes of live time a reward takes, default 5), backend.pointsPerReward
// (default 10), backend.liveDuration (minutes of live time that earn the day's check-in, default 30).
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class LiveApi {
    /** Minutes of live time one points reward takes; setting backend.pointsMinDuration. */
    public static int minDuration = Integer.getInteger("backend.pointsMinDuration", 5);
    /** Points one reward gives; setting backend.pointsPerReward. */
    public static int pointsPerReward = Integer.getInteger("backend.pointsPerReward", 10);
    /** Minutes of live time that earn the day's check-in; setting backend.liveDuration. */
    public static int liveDuration = Integer.getInteger("backend.liveDuration", 30);

    private static final Gson gson = new Gson();
    private static final AtomicInteger nextDouyinId = new AtomicInteger(1);
    private static final AtomicInteger nextHistoryId = new AtomicInteger(1);
    private static final Map<Backend.User, List<Douyin>> douyins = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Backend.User, List<History>> histories = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<Backend, Room> rooms = Collections.synchronizedMap(new WeakHashMap<>());

    private LiveApi() {
    }

    /** A Douyin account of a user (the fields of the app's DouyinResponse). */
    public static final class Douyin {
        public int douyinId;
        public String douyinAccount;
        public String douyinNickname;
        public String remark = "";
        public String createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** One live session: its script, when it started and ended, the points it earned and the room's totals. */
    public static final class History {
        public int historyId;
        public int scriptId;
        public long startTime = Backend.now();
        public long endTime;
        public int earnedPoints;
        public String popularityValue = "0", likeCount = "0", followCount = "0", giftCount = "0";
    }

    /** The user's Douyin accounts, oldest first (the one store: the live console and the Mine screens use it). */
    public static List<Douyin> douyins(Backend.User user) {
        return douyins.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The user's live sessions, oldest first. */
    public static List<History> histories(Backend.User user) {
        return histories.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The live room's WebSocket URL (getScriptList's bulletScreenAddress). */
    public static String roomUrl(Backend backend) {
        return backend.baseUrl().replaceFirst("^http", "ws") + "live/room";
    }

    /** The stand-in's live room (the Douyin room the console watches). */
    public static Room room(Backend backend) {
        return rooms.computeIfAbsent(backend, b -> new Room());
    }

    /** Sends a room event ({"type": ..., fields}) to every console watching a room; returns how many got it. */
    public static int send(Backend backend, String type, Object... fields) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", type);
        for (int i = 0; i + 1 < fields.length; i += 2) event.put(String.valueOf(fields[i]), fields[i + 1]);
        return room(backend).broadcast(gson.toJson(event));
    }

    /**
     * The host command `room <type> ...` (StartApp): chat <nick> <text> | gift <nick> <gift> [count] | like <nick> [count] |
     * follow <nick> | enter <nick> [gender 1|0] | room_info <title> | room_stats <online> | live_end [message] |
     * <other type> <message>. Returns what was sent.
     */
    public static String command(Backend backend, String line) {
        String[] w = line.trim().split("\\s+", 3);
        String type = w[0], a = w.length > 1 ? w[1] : "", b = w.length > 2 ? w[2] : "";
        int sent;
        switch (type) {
            case "chat": sent = send(backend, type, "user", a, "message", b); break;
            case "gift": {
                String[] g = b.split("\\s+");
                sent = send(backend, type, "user", a, "gift", g[0], "count", g.length > 1 ? g[1] : "1");
                break;
            }
            case "like": sent = send(backend, type, "user", a, "count", b.isEmpty() ? "1" : b); break;
            case "follow": sent = send(backend, type, "user", a); break;
            case "enter": sent = send(backend, type, "user", a, "gender", b.isEmpty() ? "1" : b); break;
            case "room_info": sent = send(backend, type, "title", line.trim().substring(type.length()).trim()); break;
            case "room_stats": sent = send(backend, type, "online", a); break;
            case "live_start": sent = send(backend, type, "status", a.isEmpty() ? "living" : a); break;
            default: sent = send(backend, type, "message", line.trim().substring(type.length()).trim());
        }
        return type + " sent to " + sent + " console(s)";
    }

    static void register(Backend backend) {
        backend.route("live/room", call -> room(backend).upgrade());
        backend.route("api/front/livehelper/points/config", call -> pointsConfig(call.user()));
        backend.route("api/front/livehelper/points/reward", call -> pointsReward(backend, call));
        backend.route("api/front/user/user/douyinList", call -> douyins(call.user()));
        backend.route("api/front/user/user/addDouyin", LiveApi::addDouyin);
        backend.route("api/front/livehelper/script/bindDouyin", LiveApi::bindDouyin);
        backend.route("api/front/livehelper/script/startLive", LiveApi::startLive);
        backend.route("api/front/livehelper/script/endLive", LiveApi::endLive);
        backend.route("api/front/livehelper/script/switch", LiveApi::switchScript);
        backend.route("api/front/livehelper/script/config", LiveApi::setScriptConfig);
        backend.route("api/front/livehelper/deepseek/chat", call -> deepSeek(call));
        backend.route("api/front/livehelper/script/materials", call -> InteractionApi.of(backend).scriptMaterials(ownScript(call).scriptId));
        backend.route("api/front/livehelper/script/categoriesWithMedia", call -> categoriesWithMedia(backend, call));
        backend.route("api/front/livehelper/script/categoryMediaList", call -> categoryMediaList(backend, call));
    }

    private static HomeApi.Script ownScript(Backend.Call call) {
        return HomeApi.script(call.user(), call.param("scriptId"));
    }

    /** The categories of the music (materialType 3) or video (2) bound to the script, in binding order. */
    private static List<Map<String, Object>> categoriesWithMedia(Backend backend, Backend.Call call) {
        InteractionApi interaction = InteractionApi.of(backend);
        String type = call.param("materialType");
        List<Integer> ids = new ArrayList<>();
        for (InteractionApi.Material m : interaction.boundMaterials(ownScript(call).scriptId)) {
            if (String.valueOf(m.materialType).equals(type) && !ids.contains(m.categoryId)) ids.add(m.categoryId);
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (int id : ids) {
            InteractionApi.Category c = interaction.category(id);
            if (c == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("categoryId", c.categoryId);
            row.put("categoryName", c.categoryName);
            row.put("sourceType", c.sourceType);
            categories.add(row);
        }
        return categories;
    }

    /** The bound music or videos of one category, as getScriptMaterials' media rows, under musics or videos. */
    private static Map<String, Object> categoryMediaList(Backend backend, Backend.Call call) {
        InteractionApi interaction = InteractionApi.of(backend);
        String type = call.param("materialType");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (InteractionApi.Material m : interaction.boundMaterials(ownScript(call).scriptId)) {
            if (!String.valueOf(m.materialType).equals(type) || !String.valueOf(m.categoryId).equals(call.param("categoryId"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("materialId", m.materialId);
            row.put("title", m.title);
            row.put("mediaUrl", m.mediaUrl);
            row.put("mediaName", m.mediaName);
            row.put("duration", m.duration);
            row.put("durationFormat", InteractionApi.durationFormat(m.duration));
            row.put("materialType", m.materialType);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("3".equals(type) ? "musics" : "videos", rows);
        return data;
    }

    private static Map<String, Object> pointsConfig(Backend.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("configType", "live_duration");
        data.put("configName", "直播时长奖励");
        data.put("configDesc", "每直播" + minDuration + "分钟奖励" + pointsPerReward + "积分");
        data.put("minDuration", minDuration);
        data.put("points", String.valueOf(pointsPerReward));
        data.put("status", 1);
        data.put("hasConfig", true);
        data.put("isCheckIn", HomeApi.checkIns(user).contains(LocalDate.now()) ? 1 : 0);
        data.put("liveDuration", liveDuration);
        return data;
    }

    private static History history(Backend.User user, String historyId) {
        synchronized (histories(user)) {
            return histories(user).stream().filter(h -> String.valueOf(h.historyId).equals(historyId)).findFirst()
                    .orElseThrow(() -> new Backend.Fail(500, "直播记录不存在"));
        }
    }

    /** Adds the configured points to the user for an open session. */
    private static String pointsReward(Backend backend, Backend.Call call) {
        Backend.User user = call.user();
        HomeApi.script(user, call.param("scriptId"));
        History history = history(user, call.param("historyId"));
        if (history.endTime != 0) throw new Backend.Fail(500, "直播已结束");
        history.earnedPoints += pointsPerReward;
        CheckoutApi.of(backend).addPoints(user, pointsPerReward, "直播时长奖励");
        return "获得" + pointsPerReward + "积分";
    }

    private static String addDouyin(Backend.Call call) {
        Backend.User user = call.user();
        String account = call.param("douyinAccount"), nickname = call.param("douyinNickname");
        if (nickname.isEmpty()) throw new Backend.Fail(500, "请输入名称");
        if (account.isEmpty()) throw new Backend.Fail(500, "请输入抖音号");
        List<Douyin> all = douyins(user);
        synchronized (all) {
            if (all.stream().anyMatch(d -> d.douyinAccount.equals(account))) throw new Backend.Fail(500, "该抖音号已添加");
            Douyin douyin = new Douyin();
            douyin.douyinId = nextDouyinId.getAndIncrement();
            douyin.douyinAccount = account;
            douyin.douyinNickname = nickname;
            douyin.remark = call.param("remark");
            all.add(douyin);
        }
        return "添加成功";
    }

    private static String bindDouyin(Backend.Call call) {
        Backend.User user = call.user();
        HomeApi.Script script = HomeApi.script(user, call.param("scriptId"));
        String id = call.param("douyinAccountId");
        synchronized (douyins(user)) {
            if (douyins(user).stream().noneMatch(d -> String.valueOf(d.douyinId).equals(id))) throw new Backend.Fail(500, "抖音号不存在");
        }
        script.douyinAccountId = id;
        return "绑定成功";
    }

    private static Map<String, Object> startLive(Backend.Call call) {
        Backend.User user = call.user();
        HomeApi.Script script = HomeApi.script(user, call.param("scriptId"));
        History history = new History();
        history.historyId = nextHistoryId.getAndIncrement();
        history.scriptId = script.scriptId;
        histories(user).add(history);
        script.liveStatus = 1;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("historyId", String.valueOf(history.historyId));
        data.put("earnedPoints", 0);
        data.put("duration", "");
        return data;
    }

    /** Closes the session: its duration from the history row's start, the points it earned, the room's totals. */
    private static Map<String, Object> endLive(Backend.Call call) {
        Backend.User user = call.user();
        History history = history(user, call.param("historyId"));
        if (history.endTime == 0) {
            history.endTime = Backend.now();
            history.popularityValue = call.param("popularityValue");
            history.likeCount = call.param("likeCount");
            history.followCount = call.param("followCount");
            history.giftCount = call.param("giftCount");
            for (HomeApi.Script s : HomeApi.scripts(user)) {
                if (s.scriptId == history.scriptId) s.liveStatus = 0;
            }
        }
        long seconds = (history.endTime - history.startTime) / 1000;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("historyId", String.valueOf(history.historyId));
        data.put("earnedPoints", history.earnedPoints);
        data.put("duration", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return data;
    }

    /** The previous or next script in the user's own order (the Home list's order). */
    private static HomeApi.Script switchScript(Backend.Call call) {
        Backend.User user = call.user();
        HomeApi.Script script = HomeApi.script(user, call.param("scriptId"));
        List<HomeApi.Script> all = HomeApi.scripts(user);
        synchronized (all) {
            int at = all.indexOf(script) + ("prev".equals(call.param("direction")) ? -1 : 1);
            if (at < 0) throw new Backend.Fail(500, "已经是第一个话术了");
            if (at >= all.size()) throw new Backend.Fail(500, "已经是最后一个话术了");
            return all.get(at);
        }
    }

    private static String setScriptConfig(Backend.Call call) {
        Backend.User user = call.user();
        HomeApi.Script script = HomeApi.script(user, call.param("scriptId"));
        script.enterRoomEnabled = flag(call, "enterRoomEnabled", script.enterRoomEnabled);
        script.likeEnabled = flag(call, "likeEnabled", script.likeEnabled);
        script.followEnabled = flag(call, "followEnabled", script.followEnabled);
        script.giftEnabled = flag(call, "giftEnabled", script.giftEnabled);
        if (call.params.containsKey("fontSize")) script.fontSize = call.param("fontSize");
        if (call.params.containsKey("scrollSpeed")) script.scrollSpeed = call.param("scrollSpeed");
        if (call.params.containsKey("bgColor")) script.bgColor = color(call, "bgColor");
        if (call.params.containsKey("textColor1")) script.textColor1 = color(call, "textColor1");
        if (call.params.containsKey("textColor2")) script.textColor2 = color(call, "textColor2");
        if (call.params.containsKey("bgImage")) script.bgImage = call.param("bgImage");
        if (call.params.containsKey("alignment")) {
            String alignment = call.param("alignment");
            if (!alignment.matches("left|center|right")) throw new Backend.Fail(500, "对齐方式无效");
            script.alignment = alignment;
        }
        script.updateTime = LocalDate.now().toString();
        return "设置成功";
    }

    private static int flag(Backend.Call call, String name, int otherwise) {
        if (!call.params.containsKey(name)) return otherwise;
        return "1".equals(call.param(name)) ? 1 : 0;
    }

    private static String color(Backend.Call call, String name) {
        String value = call.param(name);
        if (!value.isEmpty() && !value.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) throw new Backend.Fail(500, "颜色格式无效");
        return value;
    }

    /**
     * The AI reply, a stand-in: no AI service can be had here. It reads what the interaction line is about
     * (someone entering, following, liking, a gift, or a chat keyword) and composes a host's reply to it.
     */
    private static Map<String, Object> deepSeek(Backend.Call call) {
        call.user();
        String keyword = call.param("keyword");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("keyword", keyword);
        if (keyword.isEmpty()) {
            data.put("success", false);
            data.put("errorMessage", "关键词不能为空");
            return data;
        }
        String reply;
        java.util.regex.Matcher m;
        if ((m = java.util.regex.Pattern.compile("(.+)加入了直播间").matcher(keyword)).matches()) {
            reply = "欢迎" + m.group(1) + "来到直播间！新来的朋友点个关注，有什么想了解的在公屏打出来，马上为你解答。";
        } else if ((m = java.util.regex.Pattern.compile("(.+)关注了你").matcher(keyword)).matches()) {
            reply = "谢谢" + m.group(1) + "的关注！关注了就是一家人，记得常来直播间看看。";
        } else if ((m = java.util.regex.Pattern.compile("(.+)给你点了赞").matcher(keyword)).matches()) {
            reply = "感谢" + m.group(1) + "的点赞支持！喜欢主播的话继续点点小心心。";
        } else {
            reply = "关于「" + keyword + "」，感谢大家的关注！想详细了解「" + keyword + "」的朋友扣个1，主播马上给大家细细讲解。";
        }
        data.put("reply", reply);
        data.put("success", true);
        data.put("errorMessage", null);
        return data;
    }

    /** The live room: the consoles connected over the WebSocket, and those that sent start (with their roomId). */
    public static final class Room {
        /** Whether the Douyin room is on air; start answers live_start with status living or not_living. */
        public volatile boolean living = true;
        private final Set<WebSocket> open = new CopyOnWriteArraySet<>();
        private final Map<WebSocket, String> watching = Collections.synchronizedMap(new LinkedHashMap<>());
        /** While true the room refuses new connections (as a room server that is down); `refused` counts them. */
        public volatile boolean refusing;
        public final AtomicInteger refused = new AtomicInteger();
        /** Every action a console sent, oldest first ("start:<roomId>", "ping", "stop"). */
        public final List<String> actions = Collections.synchronizedList(new ArrayList<>());

        /** The roomIds the connected consoles watch now. */
        public List<String> watched() {
            synchronized (watching) {
                return new ArrayList<>(watching.values());
            }
        }

        int broadcast(String json) {
            List<WebSocket> to;
            synchronized (watching) {
                to = new ArrayList<>(watching.keySet());
            }
            if (json.contains("\"type\":\"live_end\"")) living = false;
            if (json.contains("\"type\":\"live_start\"")) living = !json.contains("not_living");
            for (WebSocket socket : to) socket.send(json);
            return to.size();
        }

        MockResponse upgrade() {
            if (!refusing) return new MockResponse().withWebSocketUpgrade(listener());
            refused.incrementAndGet();
            return new MockResponse().setResponseCode(503);
        }

        /** Drops every connection, as a room server that goes away does. */
        public void dropAll() {
            for (WebSocket socket : open) ((okhttp3.internal.ws.RealWebSocket) socket).failWebSocket(new java.io.IOException("room server went away"), null);
        }

        WebSocketListener listener() {
            return new WebSocketListener() {
                @Override
                public void onOpen(WebSocket socket, Response response) {
                    open.add(socket);
                }

                @Override
                public void onMessage(WebSocket socket, String text) {
                    JsonObject message;
                    try {
                        message = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException e) {
                        socket.send("{\"type\":\"error\",\"message\":\"无法解析的消息\"}");
                        return;
                    }
                    String action = message.has("action") ? message.get("action").getAsString() : "";
                    switch (action) {
                        case "start": {
                            String roomId = message.has("roomId") ? message.get("roomId").getAsString() : "";
                            actions.add("start:" + roomId);
                            if (roomId.isEmpty()) {
                                socket.send("{\"type\":\"error\",\"message\":\"请输入房间号\"}");
                                return;
                            }
                            watching.put(socket, roomId);
                            socket.send("{\"type\":\"live_start\",\"status\":\"" + (living ? "living" : "not_living") + "\"}");
                            break;
                        }
                        case "ping":
                            actions.add("ping");
                            socket.send("{\"type\":\"pong\"}");
                            break;
                        case "stop":
                            actions.add("stop");
                            watching.remove(socket);
                            break;
                        default:
                            socket.send("{\"type\":\"error\",\"message\":\"未知的操作\"}");
                    }
                }

                @Override
                public void onClosing(WebSocket socket, int code, String reason) {
                    forget(socket);
                    socket.close(1000, null);
                }

                @Override
                public void onClosed(WebSocket socket, int code, String reason) {
                    forget(socket);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    forget(socket);
                }
            };
        }

        private void forget(WebSocket socket) {
            open.remove(socket);
            watching.remove(socket);
        }

        /** How many consoles are connected now. */
        public int connections() {
            return open.size();
        }
    }
}
