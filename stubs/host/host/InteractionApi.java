// The backend stand-in's interaction library: categories (the platform's own from the seed file
// stubs/host/data/interaction.json, read-only to users, and each user's own), their materials (copywriting with its
// content lines per trigger, music, video), the gift list, and which materials each live script has bound.
// The live console's reads (script/materials ...) are LiveApi's; it reaches this store through InteractionApi.of(backend)
// (see /work/loop/backend-notes.md).
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class InteractionApi {
    private static final Map<Backend, InteractionApi> BY_BACKEND = new ConcurrentHashMap<>();
    /** sourceType / source of a user's own category or material, and of the platform's. */
    public static final int MINE = 1, PLATFORM = 2;
    /** materialType: copywriting, video, music. */
    public static final int COPYWRITING = 1, VIDEO = 2, MUSIC = 3;

    /** The seed file's shape. */
    public static final class Seed {
        public List<Gift> gifts = new ArrayList<>();
        public List<SeedCategory> categories = new ArrayList<>();
    }

    public static final class SeedCategory {
        public int categoryId;
        public String categoryName;
        public String categoryDesc = "";
        public List<Material> materials = new ArrayList<>();
    }

    public static final class Gift {
        public int giftId;
        public String giftName;
        public String giftIcon;
    }

    /** A category (folder): sourceType MINE with its owner's userId, or PLATFORM with userId 0. */
    public static final class Category {
        public int categoryId;
        public String categoryName;
        public String categoryDesc = "";
        public String icon = "";
        public int sourceType;
        public int userId;
        public String createTime = now();
        public String updateTime = createTime;
    }

    /** A material: type 1 copywriting (triggerType, keywords comma-separated, content lines), 2 video, 3 music. */
    public static final class Material {
        public int materialId;
        public int materialType;
        public int categoryId;
        public int source;
        public int userId;
        public String title = "";
        public String mediaUrl = "";
        public String mediaName = "";
        public int duration;
        public int triggerType = 1;
        public String keywords = "";
        public String createTime = now();
        /** Seed only: the content lines (the store keeps them as Content rows; null after loading). */
        public List<Content> contents;
    }

    /** A content line of a copywriting: the reply for triggerType 1 comment (keywords), 2 gift (giftId), 3 follow. */
    public static final class Content {
        public int contentId;
        public int materialId;
        public String content = "";
        public int triggerType;
        public String giftId = "";
        public String giftName = "";
        public int sort;
    }

    public final Backend backend;
    public final Seed seed;
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Material> materials = new LinkedHashMap<>();
    private final Map<Integer, Content> contents = new LinkedHashMap<>();
    /** scriptId -> bound materialIds, in binding order. */
    private final Map<Integer, LinkedHashSet<Integer>> bindings = new ConcurrentHashMap<>();
    private int nextCategoryId = 1000, nextMaterialId = 1000, nextContentId = 1;
    private boolean served;

    private InteractionApi(Backend backend) {
        this.backend = backend;
        seed = Backend.seed("interaction.json", Seed.class);
        for (SeedCategory s : seed.categories) {
            Category c = new Category();
            c.categoryId = s.categoryId;
            c.categoryName = s.categoryName;
            c.categoryDesc = s.categoryDesc;
            c.sourceType = PLATFORM;
            categories.put(c.categoryId, c);
            for (Material m : s.materials) {
                m.categoryId = c.categoryId;
                m.source = PLATFORM;
                if (m.keywords == null) m.keywords = "";
                materials.put(m.materialId, m);
                if (m.contents != null) {
                    for (Content line : m.contents) addContent(m, line.triggerType, line.content, line.giftId);
                }
                m.contents = null;
            }
        }
    }

    /** Serves the seed's media and gift icons (once the stand-in is listening, as their URLs carry its port). */
    private synchronized void serve() {
        if (served) return;
        served = true;
        for (Material m : materials.values()) {
            if (m.source == PLATFORM && m.materialType != COPYWRITING) {
                m.mediaUrl = backend.serveFile("interaction/" + m.materialId + (m.materialType == MUSIC ? ".mp3" : ".mp4"),
                        ("stand-in media: " + m.mediaName).getBytes(StandardCharsets.UTF_8));
            }
        }
        byte[] icon = png();
        for (Gift g : seed.gifts) g.giftIcon = backend.serveFile("interaction/" + g.giftIcon, icon);
    }

    /** The interaction store of this backend. */
    public static InteractionApi of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        InteractionApi api = new InteractionApi(backend);
        BY_BACKEND.put(backend, api);
        String base = "api/front/livehelper/interaction/";
        route(backend, api, base + "category/list", api::categoryList);
        route(backend, api, base + "category/add", api::addCategory);
        route(backend, api, base + "category/edit", api::editCategory);
        route(backend, api, base + "category/delete", api::deleteCategories);
        route(backend, api, base + "material/list", api::materialList);
        route(backend, api, base + "material/addText", call -> api.saveText(call, false));
        route(backend, api, base + "material/updateText", call -> api.saveText(call, true));
        route(backend, api, base + "material/addMedia", call -> api.saveMedia(call, false));
        route(backend, api, base + "material/updateMedia", call -> api.saveMedia(call, true));
        route(backend, api, base + "material/content/list", api::contentList);
        route(backend, api, base + "material/content/add", api::addContentLine);
        route(backend, api, base + "material/content/update", api::updateContentLine);
        route(backend, api, base + "material/content/delete", api::deleteContentLine);
        route(backend, api, base + "gift/list", call -> api.seed.gifts);
        route(backend, api, "api/front/livehelper/script/categories", api::scriptCategories);
        route(backend, api, "api/front/livehelper/script/bindMaterial", call -> api.bind(call, true));
        route(backend, api, "api/front/livehelper/script/unbindMaterial", call -> api.bind(call, false));
    }

    private static void route(Backend backend, InteractionApi api, String path, java.util.function.Function<Backend.Call, Object> handler) {
        backend.route(path, call -> {
            api.serve();
            return handler.apply(call);
        });
    }

    // ---- the store's accessors (LiveApi reads a script's bound materials through these) ----

    /** The materials bound to a script, in binding order (materials deleted since are gone). */
    public synchronized List<Material> boundMaterials(int scriptId) {
        serve();
        return bindings.getOrDefault(scriptId, new LinkedHashSet<>()).stream().map(materials::get)
                .filter(m -> m != null).collect(Collectors.toList());
    }

    public synchronized Material material(int materialId) {
        return materials.get(materialId);
    }

    public synchronized Category category(int categoryId) {
        return categories.get(categoryId);
    }

    /** A copywriting's content lines of one trigger (0 = all), in their order. */
    public synchronized List<Content> contents(int materialId, int triggerType) {
        return contents.values().stream().filter(c -> c.materialId == materialId && (triggerType == 0 || c.triggerType == triggerType))
                .collect(Collectors.toList());
    }

    /**
     * A script's bound materials in the shape of getScriptMaterials (bean ScriptMaterialsResponse): copywritings
     * [{materialId, title, commentContents [{keywords, contents}] - one entry a keyword, since the console matches a
     * comment against each entry's keywords as one string -, giftContents [{giftName, contents}], followContents}],
     * videos and musics [{materialId, title, mediaUrl, mediaName, duration, durationFormat, materialType}].
     */
    public synchronized Map<String, Object> scriptMaterials(int scriptId) {
        serve();
        List<Map<String, Object>> copywritings = new ArrayList<>(), videos = new ArrayList<>(), musics = new ArrayList<>();
        for (Material m : boundMaterials(scriptId)) {
            if (m.materialType == COPYWRITING) {
                List<String> comments = lines(contents(m.materialId, 1));
                List<Map<String, Object>> commentContents = new ArrayList<>();
                for (String keyword : m.keywords.split(",")) {
                    if (keyword.trim().isEmpty() || comments.isEmpty()) continue;
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("keywords", keyword.trim());
                    entry.put("contents", comments);
                    commentContents.add(entry);
                }
                Map<String, List<String>> byGift = new LinkedHashMap<>();
                for (Content c : contents(m.materialId, 2)) byGift.computeIfAbsent(c.giftName, k -> new ArrayList<>()).add(c.content);
                List<Map<String, Object>> giftContents = new ArrayList<>();
                byGift.forEach((gift, lines) -> {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("giftName", gift);
                    entry.put("contents", lines);
                    giftContents.add(entry);
                });
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("materialId", m.materialId);
                row.put("title", m.title);
                row.put("commentContents", commentContents);
                row.put("giftContents", giftContents);
                row.put("followContents", lines(contents(m.materialId, 3)));
                copywritings.add(row);
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("materialId", m.materialId);
                row.put("title", m.title);
                row.put("mediaUrl", m.mediaUrl);
                row.put("mediaName", m.mediaName);
                row.put("duration", m.duration);
                row.put("durationFormat", durationFormat(m.duration));
                row.put("materialType", m.materialType);
                (m.materialType == VIDEO ? videos : musics).add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("copywritings", copywritings);
        data.put("videos", videos);
        data.put("musics", musics);
        return data;
    }

    /** "mm:ss", or "h:mm:ss" from an hour on (as the app formats a picked file's duration). */
    public static String durationFormat(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    // ---- the endpoints ----

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static List<String> lines(List<Content> list) {
        return list.stream().map(c -> c.content).collect(Collectors.toList());
    }

    private static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean visible(Backend.User user, int sourceType, int userId) {
        return sourceType == PLATFORM || userId == user.userId;
    }

    private Category visibleCategory(Backend.User user, int categoryId) {
        Category c = categories.get(categoryId);
        if (c == null || !visible(user, c.sourceType, c.userId)) throw new Backend.Fail(500, "分类不存在");
        return c;
    }

    private Category ownCategory(Backend.User user, int categoryId) {
        if (categoryId == 0) throw new Backend.Fail(500, "请选择分类");
        Category c = visibleCategory(user, categoryId);
        if (c.sourceType == PLATFORM) throw new Backend.Fail(500, "平台分类不可修改");
        return c;
    }

    private Material visibleMaterial(Backend.User user, int materialId) {
        Material m = materials.get(materialId);
        if (m == null || !visible(user, m.source, m.userId)) throw new Backend.Fail(500, "素材不存在");
        return m;
    }

    private Material ownMaterial(Backend.User user, int materialId) {
        Material m = visibleMaterial(user, materialId);
        if (m.source == PLATFORM) throw new Backend.Fail(500, "平台素材不可修改");
        return m;
    }

    /** The script of the call's scriptId when one is sent (the user's own, else a Fail), or 0. */
    private static int scriptOf(Backend.User user, Backend.Call call) {
        String scriptId = call.param("scriptId");
        if (scriptId.isEmpty() || scriptId.equals("null")) return 0;
        return HomeApi.script(user, scriptId).scriptId;
    }

    private Map<String, Object> categoryJson(Category c, int scriptId) {
        List<Material> in = materials.values().stream().filter(m -> m.categoryId == c.categoryId).collect(Collectors.toList());
        Set<Integer> bound = bindings.getOrDefault(scriptId, new LinkedHashSet<>());
        long boundCount = in.stream().filter(m -> bound.contains(m.materialId)).count();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("categoryId", c.categoryId);
        json.put("categoryName", c.categoryName);
        json.put("categoryDesc", c.categoryDesc);
        json.put("icon", c.icon);
        json.put("sourceType", c.sourceType);
        json.put("userId", c.userId);
        json.put("sort", c.categoryId);
        json.put("status", 1);
        json.put("createTime", c.createTime);
        json.put("updateTime", c.updateTime);
        json.put("totalMaterialCount", in.size());
        json.put("boundMaterialCount", boundCount);
        json.put("hasBoundMaterials", boundCount > 0);
        return json;
    }

    /** The user's own categories (newest first), then the platform's; sourceType "1" / "2" picks one; keyword or categoryName filters. */
    private synchronized Map<String, Object> categoryList(Backend.Call call) {
        Backend.User user = call.user();
        int scriptId = scriptOf(user, call);
        String sourceType = call.param("sourceType");
        String name = call.param("keyword").isEmpty() ? call.param("categoryName") : call.param("keyword");
        List<Category> mine = new ArrayList<>(), platform = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.sourceType == PLATFORM) platform.add(c);
            else if (c.userId == user.userId) mine.add(0, c);
        }
        List<Category> shown = new ArrayList<>();
        if (!sourceType.equals("2")) shown.addAll(mine);
        if (!sourceType.equals("1")) shown.addAll(platform);
        return Backend.page(shown.stream().filter(c -> c.categoryName.contains(name)).map(c -> categoryJson(c, scriptId))
                .collect(Collectors.toList()), call);
    }

    private static String categoryName(Backend.Call call) {
        String name = call.param("categoryName");
        if (name.isEmpty()) throw new Backend.Fail(500, "请输入分类名称");
        return name;
    }

    private synchronized String addCategory(Backend.Call call) {
        Backend.User user = call.user();
        String name = categoryName(call);
        boolean taken = categories.values().stream().anyMatch(c -> c.userId == user.userId && c.sourceType == MINE && c.categoryName.equals(name));
        if (taken) throw new Backend.Fail(500, "分类名称已存在");
        Category c = new Category();
        c.categoryId = nextCategoryId++;
        c.categoryName = name;
        c.sourceType = MINE;
        c.userId = user.userId;
        categories.put(c.categoryId, c);
        return "添加成功";
    }

    private synchronized String editCategory(Backend.Call call) {
        Backend.User user = call.user();
        Category c = ownCategory(user, num(call.param("categoryId"), 0));
        c.categoryName = categoryName(call);
        c.updateTime = now();
        return "修改成功";
    }

    /** Deletes the user's categories named by the repeated query parameter categoryIds, with their materials. */
    private synchronized String deleteCategories(Backend.Call call) {
        Backend.User user = call.user();
        List<Integer> ids = new ArrayList<>();
        for (String id : call.request.getRequestUrl().queryParameterValues("categoryIds")) ids.add(ownCategory(user, num(String.valueOf(id), 0)).categoryId);
        if (ids.isEmpty()) throw new Backend.Fail(500, "请选择分类");
        for (int id : ids) {
            categories.remove(id);
            List<Integer> gone = materials.values().stream().filter(m -> m.categoryId == id).map(m -> m.materialId).collect(Collectors.toList());
            gone.forEach(this::removeMaterial);
        }
        return "删除成功";
    }

    private void removeMaterial(int materialId) {
        materials.remove(materialId);
        contents.values().removeIf(c -> c.materialId == materialId);
        bindings.values().forEach(set -> set.remove(materialId));
    }

    private Map<String, Object> materialJson(Material m, Set<Integer> bound) {
        Category c = categories.get(m.categoryId);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("materialId", m.materialId);
        json.put("materialType", m.materialType);
        json.put("materialTypeName", m.materialType == COPYWRITING ? "文案" : m.materialType == VIDEO ? "视频" : "音乐");
        json.put("categoryId", m.categoryId);
        json.put("categoryName", c == null ? "" : c.categoryName);
        json.put("source", m.source);
        json.put("sourceName", m.source == PLATFORM ? "平台" : "我的");
        json.put("title", m.title);
        json.put("mediaUrl", m.mediaUrl);
        json.put("mediaName", m.mediaName);
        json.put("duration", m.duration);
        json.put("durationFormat", durationFormat(m.duration));
        json.put("triggerType", m.triggerType);
        json.put("triggerTypeName", m.triggerType == 1 ? "评论" : m.triggerType == 2 ? "礼物" : "关注");
        json.put("keywords", m.keywords);
        json.put("contentCount", contents(m.materialId, 0).size());
        json.put("sort", m.materialId);
        json.put("status", 1);
        json.put("createTime", m.createTime);
        json.put("isBound", bound.contains(m.materialId));
        return json;
    }

    /** The materials the user sees (own and platform), filtered by categoryId, materialType, sourceType and keyword; isBound for scriptId. */
    private synchronized Map<String, Object> materialList(Backend.Call call) {
        Backend.User user = call.user();
        int scriptId = scriptOf(user, call);
        int categoryId = num(call.param("categoryId"), 0);
        if (categoryId != 0) visibleCategory(user, categoryId);
        int type = num(call.param("materialType"), 0);
        int source = num(call.param("sourceType"), 0);
        String keyword = call.param("keyword");
        Set<Integer> bound = bindings.getOrDefault(scriptId, new LinkedHashSet<>());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Material m : materials.values()) {
            if (!visible(user, m.source, m.userId)) continue;
            if (categoryId != 0 && m.categoryId != categoryId) continue;
            if (type > 0 && m.materialType != type) continue;
            if (source > 0 && m.source != source) continue;
            if (!m.title.contains(keyword) && !m.mediaName.contains(keyword)) continue;
            found.add(materialJson(m, bound));
        }
        return Backend.page(found, call);
    }

    private Material newMaterial(Backend.User user, int type) {
        Material m = new Material();
        m.materialId = nextMaterialId++;
        m.materialType = type;
        m.source = MINE;
        m.userId = user.userId;
        return m;
    }

    private static String title(Backend.Call call) {
        String title = call.param("title");
        if (title.isEmpty()) throw new Backend.Fail(500, "请输入素材名称");
        return title;
    }

    /** addText / updateText: name, trigger, keywords (comma-separated; required for trigger 1), category; addText also takes its lines. */
    private synchronized String saveText(Backend.Call call, boolean update) {
        Backend.User user = call.user();
        String title = title(call);
        int triggerType = num(call.param("triggerType"), 0);
        if (triggerType < 1 || triggerType > 3) throw new Backend.Fail(500, "请选择触发方式");
        String keywords = call.param("keywords");
        if (triggerType == 1 && keywords.isEmpty()) throw new Backend.Fail(500, "请输入关键词");
        Category c = ownCategory(user, num(call.param("categoryId"), 0));
        Material m = update ? ownMaterial(user, num(call.param("materialId"), 0)) : newMaterial(user, COPYWRITING);
        if (m.materialType != COPYWRITING) throw new Backend.Fail(500, "素材类型不一致");
        m.title = title;
        m.triggerType = triggerType;
        m.keywords = keywords;
        m.categoryId = c.categoryId;
        if (!update) {
            materials.put(m.materialId, m);
            JsonElement lines = call.param("contents").isEmpty() ? new JsonArray() : JsonParser.parseString(call.param("contents"));
            for (JsonElement e : lines.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                int lineTrigger = line.has("triggerType") ? num(line.get("triggerType").getAsString(), triggerType) : triggerType;
                addContent(m, lineTrigger, line.has("content") ? line.get("content").getAsString() : "",
                        line.has("giftId") ? line.get("giftId").getAsString() : "");
            }
            return "添加成功";
        }
        return "修改成功";
    }

    /** addMedia / updateMedia: a music (3) or video (2) with its uploaded or quoted file. */
    private synchronized String saveMedia(Backend.Call call, boolean update) {
        Backend.User user = call.user();
        String title = title(call);
        int type = num(call.param("materialType"), 0);
        if (type != VIDEO && type != MUSIC) throw new Backend.Fail(500, "素材类型不正确");
        Category c = ownCategory(user, num(call.param("categoryId"), 0));
        String mediaUrl = call.param("mediaUrl");
        if (mediaUrl.isEmpty()) throw new Backend.Fail(500, type == MUSIC ? "请上传音乐" : "请上传视频");
        Material m = update ? ownMaterial(user, num(call.param("materialId"), 0)) : newMaterial(user, type);
        m.materialType = type;
        m.title = title;
        m.categoryId = c.categoryId;
        m.mediaUrl = mediaUrl;
        m.mediaName = call.param("mediaName");
        m.duration = num(call.param("duration"), 0);
        materials.put(m.materialId, m);
        return update ? "修改成功" : "添加成功";
    }

    private Content addContent(Material m, int triggerType, String text, String giftId) {
        Content c = new Content();
        c.contentId = nextContentId++;
        c.materialId = m.materialId;
        c.sort = c.contentId;
        setContent(c, triggerType, text, giftId);
        contents.put(c.contentId, c);
        return c;
    }

    private void setContent(Content c, int triggerType, String text, String giftId) {
        if (text == null || text.trim().isEmpty()) throw new Backend.Fail(500, "请输入内容");
        c.content = text.trim();
        c.triggerType = triggerType;
        c.giftId = giftId == null || giftId.equals("0") ? "" : giftId;
        c.giftName = triggerType != 2 ? "" : seed.gifts.stream().filter(g -> String.valueOf(g.giftId).equals(c.giftId))
                .map(g -> g.giftName).findFirst().orElse("");
    }

    private Map<String, Object> contentJson(Content c) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("contentId", c.contentId);
        json.put("content", c.content);
        json.put("triggerType", String.valueOf(c.triggerType));
        json.put("giftId", c.giftId);
        json.put("giftName", c.giftName);
        json.put("sort", c.sort);
        return json;
    }

    private synchronized List<Map<String, Object>> contentList(Backend.Call call) {
        Backend.User user = call.user();
        Material m = visibleMaterial(user, num(call.param("materialId"), 0));
        return contents(m.materialId, num(call.param("triggerType"), 0)).stream().map(this::contentJson).collect(Collectors.toList());
    }

    private synchronized String addContentLine(Backend.Call call) {
        Backend.User user = call.user();
        Material m = ownMaterial(user, num(call.param("materialId"), 0));
        addContent(m, num(call.param("triggerType"), m.triggerType), call.param("content"), call.param("giftId"));
        return "添加成功";
    }

    private Content ownContent(Backend.User user, int contentId) {
        Content c = contents.get(contentId);
        if (c == null) throw new Backend.Fail(500, "内容不存在");
        ownMaterial(user, c.materialId);
        return c;
    }

    private synchronized String updateContentLine(Backend.Call call) {
        Backend.User user = call.user();
        Content c = ownContent(user, num(call.param("contentId"), 0));
        setContent(c, num(call.param("triggerType"), c.triggerType), call.param("content"), call.param("giftId"));
        return "修改成功";
    }

    private synchronized String deleteContentLine(Backend.Call call) {
        Backend.User user = call.user();
        contents.remove(ownContent(user, num(call.param("contentId"), 0)).contentId);
        return "删除成功";
    }

    /** A script's categories that have bound materials, with bound / total counts. */
    private synchronized Map<String, Object> scriptCategories(Backend.Call call) {
        Backend.User user = call.user();
        int scriptId = HomeApi.script(user, call.param("scriptId")).scriptId;
        Set<Integer> bound = bindings.getOrDefault(scriptId, new LinkedHashSet<>());
        Set<Integer> ids = bound.stream().map(materials::get).filter(m -> m != null).map(m -> m.categoryId)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        return Backend.page(ids.stream().map(categories::get).filter(c -> c != null).map(c -> categoryJson(c, scriptId))
                .collect(Collectors.toList()), call);
    }

    private static List<String> ids(Backend.Call call, String field, String key) {
        List<String> out = new ArrayList<>();
        String value = call.param(field);
        if (value.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(value).getAsJsonArray()) {
            out.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString());
        }
        return out;
    }

    /**
     * bindMaterial / unbindMaterial (JSON BindMaterialResponse): the materials of whole categories (categoryIds), and
     * single materials (materialIds, and the typed lists copywritings / videos / musics of {materialId, categoryId}).
     */
    private synchronized String bind(Backend.Call call, boolean bind) {
        Backend.User user = call.user();
        int scriptId = HomeApi.script(user, call.param("scriptId")).scriptId;
        Set<Integer> picked = new LinkedHashSet<>();
        for (String id : ids(call, "categoryIds", "")) {
            int categoryId = visibleCategory(user, num(id, 0)).categoryId;
            materials.values().stream().filter(m -> m.categoryId == categoryId).forEach(m -> picked.add(m.materialId));
        }
        List<String> single = new ArrayList<>(ids(call, "materialIds", ""));
        for (String list : new String[]{"copywritings", "videos", "musics"}) single.addAll(ids(call, list, "materialId"));
        for (String id : single) picked.add(visibleMaterial(user, num(id, 0)).materialId);
        if (picked.isEmpty() && single.isEmpty() && ids(call, "categoryIds", "").isEmpty()) throw new Backend.Fail(500, bind ? "请选择要添加的素材" : "请选择要移除的素材");
        Set<Integer> bound = bindings.computeIfAbsent(scriptId, k -> new LinkedHashSet<>());
        if (bind) bound.addAll(picked);
        else bound.removeAll(picked);
        return bind ? "添加成功" : "移除成功";
    }

    private static byte[] png() {
        try {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0xFF6A88);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
