// The backend stand-in's Mine endpoints: profile (nickname, avatar), invitation binding, the pay password,
// VIP grades and orders, the wallet (balance and commission logs, withdrawals), the invitation team, records and
// poster, Douyin account edit/delete (on LiveApi's one store), system notices, help, feedback and log-off.
// VIP grades, notices and help articles are seed data in stubs/host/data/mine.json.
// Billing is not rebuilt: a VIP order is made unpaid and payVipOrder pays it, on Alipay's payment notice (which the
// billing stand-in posts only when a test has said payments are paid) or a test's own call.
// The store is public: other areas credit commissions and write balance logs through MineApi.of(backend).
package host;

import com.google.gson.Gson;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps the Mine-tab state of each backend in a registry: register builds the store from the
 * mine.json seed and routes its endpoints, and only after that can of return it instead of null.
 * VIP orders, balance logs and commissions sit in shared synchronized lists that are filtered by
 * userId, while feedback, read notices and payees sit in maps keyed by userId. Paying a VIP order
 * extends membership from the current expiry or from today; on the user's first paid order, if the
 * inviter is a member, it also credits that inviter a commission, which raises the balance and
 * writes an income log. A withdrawal moves the sum from the balance to freezeMoney and logs an
 * expense. addTo fills getUserInfo with the balance, the payee, the unread-notice flag and this
 * month's team figures, after refreshVip has ended any membership whose expiry day has passed.
 */
public final class MineApi {
    static final Path DATA = Paths.get("stubs/host/data");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final Map<Backend, MineApi> BY_BACKEND = new ConcurrentHashMap<>();

    /** The seed file's shape. */
    public static final class Seed {
        public List<Grade> vipGrades = new ArrayList<>();
        public List<Notice> messages = new ArrayList<>();
        public List<Help> helps = new ArrayList<>();
    }

    public static final class Grade {
        public int gradeLevel;
        public String gradeLevelName;
        public List<String> rights = new ArrayList<>();
        public List<Card> cards = new ArrayList<>();
    }

    /** A VIP card: durationType 1 = months, 2 = years, durationValue of them. */
    public static final class Card {
        public int vipGradeId;
        public String cardName;
        public String price;
        public String originalPrice;
        public int durationType;
        public int durationValue;
        public String description;
    }

    public static final class Notice {
        public int messageId;
        public String title;
        public String content;
        public String createTime;
    }

    public static final class Help {
        public int helpId;
        public String title;
        public String content;
        public String createTime;
    }

    /** A VIP order; payStatus "10" unpaid, "20" paid. */
    public static final class VipOrder {
        public int orderId;
        public String orderNo;
        public int userId;
        public String gradeName;
        public String cardName;
        public int vipGradeId;
        public String payPrice;
        public int payMethod;
        public String payStatus = "10";
        public String payTime = "";
        public String createTime = LocalDateTime.now().format(TIME);
    }

    /** A balance change; moneyType "income" or "expense". */
    public static final class BalanceLog {
        public long logId;
        public int userId;
        public String sceneText;
        public String money;
        public String moneyType;
        public String remark = "";
        public String createTime = LocalDateTime.now().format(TIME);
    }

    /** A commission the user earned from a team member's order. */
    public static final class Commission {
        public int userId;
        public int sourceUserId;
        public String amount;
        public String sourceDesc;
        public String createTime = LocalDateTime.now().format(TIME);
    }

    public static final class Feedback {
        public int feedbackId;
        public String feedbackType;
        public String content;
        public String images;
        public String replyContent = "";
        public String replyTime = "";
        public String createTime = LocalDateTime.now().format(TIME);
    }

    /** Where a user last withdrew to (prefills the next withdrawal); as the app sends them, bankName is the card holder's name, bankAccount the bank's. */
    public static final class Payee {
        public String alipayName = "";
        public String alipayAccount = "";
        public String bankAccount = "";
        public String bankCard = "";
        public String bankName = "";
    }

    public final Backend backend;
    public final Seed seed;
    private final List<VipOrder> vipOrders = Collections.synchronizedList(new ArrayList<>());
    private final List<BalanceLog> balanceLogs = Collections.synchronizedList(new ArrayList<>());
    private final List<Commission> commissions = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, List<Feedback>> feedbacks = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> readNotices = new ConcurrentHashMap<>();
    private final Map<Integer, Payee> payees = new ConcurrentHashMap<>();
    private int nextOrderId = 1;
    private long nextLogId = 1;
    private int nextFeedbackId = 1;

    private MineApi(Backend backend) {
        this.backend = backend;
        seed = Backend.seed("mine.json", Seed.class);
    }

    /** The Mine store of this backend. */
    public static MineApi of(Backend backend) {
        return BY_BACKEND.get(backend);
    }

    static void register(Backend backend) {
        MineApi api = new MineApi(backend);
        BY_BACKEND.put(backend, api);
        backend.route("api/front/user/user/updateUserInfo", api::updateUserInfo);
        backend.route("api/front/user/user/bindInvitation", api::bindInvitation);
        backend.route("api/front/user/user/setPayPassword", api::setPayPassword);
        backend.route("api/front/user/user/modifyPayPassword", api::modifyPayPassword);
        backend.route("api/front/user/user/forgetPayPassword", api::forgetPayPassword);
        backend.route("api/front/user/user/vipGradeList", api::vipGradeList);
        backend.route("api/front/user/user/createVipOrder", api::createVipOrder);
        backend.route("api/front/user/user/vipOrderRecords", api::vipOrderRecords);
        backend.alipayNotify("api/front/user/vip/alipay/notify", api::payVipOrder);
        backend.route("api/front/balance/log/lists", api::balanceLogList);
        backend.route("api/front/balance/log/commissionLogs", api::commissionLogList);
        backend.route("api/front/user/cash/submit", api::cashSubmit);
        backend.route("api/front/invitation/team", api::team);
        backend.route("api/front/invitation/records", api::invitationRecords);
        backend.route("api/front/invitation/poster", api::poster);
        backend.route("api/front/user/user/updateDouyin", api::updateDouyin);
        backend.route("api/front/user/user/deleteDouyin", api::deleteDouyin);
        backend.route("api/front/system/message/list", api::messageList);
        backend.route("api/front/system/message/help/list", call -> Backend.page(new ArrayList<>(api.seed.helps), call));
        backend.route("api/front/system/message/feedback/submit", api::submitFeedback);
        backend.route("api/front/system/message/feedback/list", call -> Backend.page(api.feedbacks(call.user()), call));
        backend.route("api/front/user/user/logOff", api::logOff);
    }

    // ---- the store, for tests and other areas ----

    /** What getUserInfo adds for the Mine tab (Backend.userResponse calls this). */
    void addTo(Backend.User user, Map<String, Object> info, Map<String, Object> data) {
        refreshVip(user);
        info.put("balance", money(user.balance));
        info.put("freezeMoney", money(user.freezeMoney));
        Payee payee = payees.getOrDefault(user.userId, new Payee());
        info.put("alipayName", payee.alipayName);
        info.put("alipayAccount", payee.alipayAccount);
        info.put("bankAccount", payee.bankAccount);
        info.put("bankCard", payee.bankCard);
        info.put("bankName", payee.bankName);
        info.put("refereeTime", user.refereeTime);
        data.put("hasBindReferee", user.refereeId != 0);
        Set<Integer> read = readNotices.getOrDefault(user.userId, Collections.emptySet());
        data.put("hasSystemNotice", seed.messages.stream().anyMatch(n -> !read.contains(n.messageId)));
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        Predicate<String> thisMonth = time -> !LocalDate.parse(time.substring(0, 10)).isBefore(monthStart);
        List<Commission> month = commissions(user, thisMonth);
        Map<String, Object> teamData = new LinkedHashMap<>();
        teamData.put("monthPromotionIncome", money(sum(month)));
        teamData.put("monthPromotionOrders", String.valueOf(month.size()));
        teamData.put("monthPromotionUsers", String.valueOf(invitees(user).stream().filter(u -> thisMonth.test(u.refereeTime)).count()));
        data.put("teamData", teamData);
        data.put("isVip", user.isVip);
        data.put("vipExpireTime", user.vipExpireTime);
        info.put("isVip", user.isVip);
        info.put("vipExpireTime", user.vipExpireTime);
    }

    /** The user's VIP orders, oldest first. */
    public List<VipOrder> vipOrders(Backend.User user) {
        synchronized (vipOrders) {
            return vipOrders.stream().filter(o -> o.userId == user.userId).collect(Collectors.toList());
        }
    }

    /**
     * Pays a VIP order (on Alipay's payment notice, or a test's own call).
     * Membership runs for the card's duration from now, or from the current expiry while still a member.
     */
    public synchronized VipOrder payVipOrder(String orderNo) {
        VipOrder order = vipOrders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no VIP order " + orderNo));
        if (order.payStatus.equals("20")) return order;
        Backend.User user = backend.users().stream().filter(u -> u.userId == order.userId).findFirst().orElseThrow();
        Card card = card(order.vipGradeId);
        refreshVip(user);
        LocalDate from = "1".equals(user.isVip) && expiry(user) != null ? expiry(user) : LocalDate.now();
        LocalDate until = card.durationType == 2 ? from.plusYears(card.durationValue) : from.plusMonths(card.durationValue);
        order.payStatus = "20";
        order.payTime = LocalDateTime.now().format(TIME);
        user.isVip = "1";
        user.vipExpireTime = until.format(DAY);
        // 推三返本: a member inviter gets 10%, 20%, 70% of the 1st, 2nd, 3rd invitee's first membership, and again each 3.
        Backend.User inviter = backend.users().stream().filter(u -> u.userId == user.refereeId).findFirst().orElse(null);
        if (inviter != null && "1".equals(inviter.isVip) && vipOrders(user).stream().filter(o -> o.payStatus.equals("20")).count() == 1) {
            long nth = invitees(inviter).stream().filter(u -> vipOrders(u).stream().anyMatch(o -> o.payStatus.equals("20"))).count();
            int percent = new int[] {70, 10, 20}[(int) (nth % 3)];
            commission(inviter, user, new BigDecimal(order.payPrice).multiply(BigDecimal.valueOf(percent)).movePointLeft(2),
                    "邀请" + user.nickName + "开通" + order.cardName + "返利" + percent + "%");
        }
        return order;
    }

    /** Writes a balance log row (moneyType "income" or "expense"); the caller changes user.balance itself. */
    public BalanceLog balanceLog(Backend.User user, String moneyType, BigDecimal money, String sceneText, String remark) {
        BalanceLog log = new BalanceLog();
        synchronized (balanceLogs) {
            log.logId = nextLogId++;
            log.userId = user.userId;
            log.moneyType = moneyType;
            log.money = money(money);
            log.sceneText = sceneText;
            log.remark = remark;
            balanceLogs.add(log);
        }
        return log;
    }

    /** A commission the earner gets from a team member's order: a commission row, the balance raised and logged. */
    public synchronized Commission commission(Backend.User earner, Backend.User source, BigDecimal amount, String sourceDesc) {
        Commission c = new Commission();
        c.userId = earner.userId;
        c.sourceUserId = source.userId;
        c.amount = money(amount);
        c.sourceDesc = sourceDesc;
        commissions.add(c);
        earner.balance = earner.balance.add(amount);
        balanceLog(earner, "income", amount, "推广佣金", sourceDesc);
        return c;
    }

    /** The platform credits the user's balance (the start command's credit, the platform's side): raised and logged. */
    public synchronized String credit(Backend.User user, BigDecimal amount) {
        user.balance = user.balance.add(amount);
        balanceLog(user, "income", amount, "平台奖励", "平台发放");
        return "balance of " + user.mobile + ": " + money(user.balance);
    }

    /** Answers a feedback, as the service staff would. */
    public Feedback reply(Backend.User user, int feedbackId, String replyContent) {
        Feedback f = feedbacks(user).stream().filter(x -> x.feedbackId == feedbackId).findFirst().orElseThrow();
        f.replyContent = replyContent;
        f.replyTime = LocalDateTime.now().format(TIME);
        return f;
    }

    public List<Feedback> feedbacks(Backend.User user) {
        return feedbacks.computeIfAbsent(user.userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The users who bound this user's invitation code, in the order they bound it. */
    public List<Backend.User> invitees(Backend.User user) {
        return backend.users().stream().filter(u -> u.refereeId == user.userId)
                .sorted((a, b) -> a.refereeTime.compareTo(b.refereeTime)).collect(Collectors.toList());
    }

    // ---- profile ----

    /** The app sends its whole cached UserInfo: only the avatar and the nickname are taken from it. */
    private String updateUserInfo(Backend.Call call) {
        Backend.User user = call.user();
        String nickName = call.param("nickName");
        if (nickName.isEmpty()) throw new Backend.Fail(500, "请输入昵称");
        user.nickName = nickName;
        if (!call.param("avatarUrl").isEmpty()) user.avatarUrl = call.param("avatarUrl");
        return "修改成功";
    }

    /** Binds an inviter once: an existing code, not one's own, not a member of one's own team. */
    private synchronized String bindInvitation(Backend.Call call) {
        Backend.User user = call.user();
        String code = call.param("invitationCode");
        if (code.isEmpty()) throw new Backend.Fail(500, "请输入邀请码");
        if (user.refereeId != 0) throw new Backend.Fail(500, "您已绑定过邀请人");
        Backend.User inviter = backend.users().stream().filter(u -> code.equalsIgnoreCase(u.invitationCode)).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "邀请码不存在"));
        if (inviter == user) throw new Backend.Fail(500, "不能绑定自己的邀请码");
        if (team(user).contains(inviter)) throw new Backend.Fail(500, "不能绑定团队成员的邀请码");
        user.refereeId = inviter.userId;
        user.refereeTime = LocalDateTime.now().format(TIME);
        return "绑定成功";
    }

    // ---- pay password ----

    private static String sixDigits(String password) {
        if (!password.matches("\\d{6}")) throw new Backend.Fail(500, "请输入6位数字的支付密码");
        return password;
    }

    private String setPayPassword(Backend.Call call) {
        Backend.User user = call.user();
        if (!user.payPassword.isEmpty()) throw new Backend.Fail(500, "已设置支付密码");
        String password = sixDigits(call.param("payPassword"));
        backend.checkCode(user.mobile, call.param("code"));
        user.payPassword = password;
        return "设置成功";
    }

    private String modifyPayPassword(Backend.Call call) {
        Backend.User user = call.user();
        if (user.payPassword.isEmpty()) throw new Backend.Fail(500, "请先设置支付密码");
        if (!user.payPassword.equals(call.param("oldPayPassword"))) throw new Backend.Fail(500, "原支付密码错误");
        user.payPassword = sixDigits(call.param("newPayPassword"));
        return "修改成功";
    }

    private String forgetPayPassword(Backend.Call call) {
        Backend.User user = call.user();
        String password = sixDigits(call.param("newPayPassword"));
        backend.checkCode(user.mobile, call.param("code"));
        user.payPassword = password;
        return "重置成功";
    }

    // ---- VIP ----

    /** Membership ends after its expiry day (a member without an expiry day stays one). */
    private static void refreshVip(Backend.User user) {
        LocalDate until = expiry(user);
        if ("1".equals(user.isVip) && until != null && until.isBefore(LocalDate.now())) user.isVip = "0";
    }

    private static LocalDate expiry(Backend.User user) {
        String day = user.vipExpireTime.length() >= 10 ? user.vipExpireTime.substring(0, 10) : "";
        return day.matches("\\d{4}-\\d{2}-\\d{2}") ? LocalDate.parse(day, DAY) : null;
    }

    private Card card(int vipGradeId) {
        return seed.vipGrades.stream().flatMap(g -> g.cards.stream()).filter(c -> c.vipGradeId == vipGradeId).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "会员卡不存在"));
    }

    private Map<String, Object> vipGradeList(Backend.Call call) {
        Backend.User user = call.user();
        refreshVip(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatarUrl", user.avatarUrl);
        info.put("nickName", user.nickName);
        info.put("isVip", user.isVip);
        info.put("vipExpireTime", user.vipExpireTime);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", info);
        data.put("gradeList", seed.vipGrades);
        return data;
    }

    /** Makes an unpaid order priced by the card (the client's price is never read); payment is left to billing. */
    private synchronized Map<String, Object> createVipOrder(Backend.Call call) {
        Backend.User user = call.user();
        int gradeId;
        try {
            gradeId = Integer.parseInt(call.param("vipGradeId"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(500, "请选择会员卡");
        }
        Card card = card(gradeId);
        String payMethod = call.param("payMethod");
        if (!payMethod.equals("20") && !payMethod.equals("30")) throw new Backend.Fail(500, "暂不支持该支付方式");
        VipOrder order = new VipOrder();
        order.orderId = nextOrderId++;
        order.orderNo = "VIP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.orderId;
        order.userId = user.userId;
        order.vipGradeId = card.vipGradeId;
        order.cardName = card.cardName;
        order.gradeName = seed.vipGrades.stream().filter(g -> g.cards.contains(card)).findFirst().get().gradeLevelName;
        order.payPrice = card.price;
        order.payMethod = Integer.parseInt(payMethod);
        vipOrders.add(order);
        return orderJson(order);
    }

    /** The order as the app's VipOrderRecord reads it; payment is the order string handed to the pay SDK. */
    private Map<String, Object> orderJson(VipOrder o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("orderNo", o.orderNo);
        m.put("gradeName", o.gradeName);
        m.put("cardName", o.cardName);
        m.put("title", o.gradeName + "-" + o.cardName);
        m.put("payPrice", o.payPrice);
        m.put("payMethod", o.payMethod);
        m.put("payMethodName", o.payMethod == 20 ? "微信支付" : "支付宝支付");
        m.put("payTime", o.payTime);
        m.put("payStatus", o.payStatus);
        m.put("message", o.payStatus.equals("20") ? "支付成功" : "待支付");
        m.put("payment", o.payStatus.equals("20") ? "" : backend.alipayOrderString(o.orderNo, o.payPrice, o.cardName, "api/front/user/vip/alipay/notify"));
        return m;
    }

    private Map<String, Object> vipOrderRecords(Backend.Call call) {
        List<Map<String, Object>> paid = new ArrayList<>();
        List<VipOrder> orders = vipOrders(call.user());
        Collections.reverse(orders);
        for (VipOrder o : orders) if (o.payStatus.equals("20")) paid.add(orderJson(o));
        return Backend.page(paid, call);
    }

    // ---- wallet ----

    private Map<String, Object> balanceLogList(Backend.Call call) {
        Backend.User user = call.user();
        String type = call.param("moneyType");
        List<BalanceLog> rows;
        synchronized (balanceLogs) {
            rows = balanceLogs.stream().filter(l -> l.userId == user.userId && (type.isEmpty() || l.moneyType.equals(type)))
                    .collect(Collectors.toList());
        }
        Collections.reverse(rows);
        return Backend.page(rows, call);
    }

    private Map<String, Object> commissionLogList(Backend.Call call) {
        List<Commission> rows = commissions(call.user(), t -> true);
        Collections.reverse(rows);
        return Backend.page(rows, call);
    }

    private List<Commission> commissions(Backend.User user, Predicate<String> when) {
        synchronized (commissions) {
            return commissions.stream().filter(c -> c.userId == user.userId && when.test(c.createTime)).collect(Collectors.toList());
        }
    }

    /** A withdrawal to Alipay (payType 20) or a bank card (30): within the balance, which is lowered and the sum frozen until paid out. */
    private synchronized String cashSubmit(Backend.Call call) {
        Backend.User user = call.user();
        if (user.payPassword.isEmpty()) throw new Backend.Fail(500, "请先设置支付密码");
        BigDecimal money;
        try {
            money = new BigDecimal(call.param("money"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(500, "请输入提现金额");
        }
        if (money.signum() <= 0) throw new Backend.Fail(500, "提现金额不能小于等于0");
        if (money.scale() > 2) throw new Backend.Fail(500, "提现金额最多两位小数");
        if (money.compareTo(user.balance) > 0) throw new Backend.Fail(500, "提现金额不能大于余额");
        Payee payee = payees.computeIfAbsent(user.userId, id -> new Payee());
        String payType = call.param("payType");
        String remark;
        if (payType.equals("20")) {
            if (call.param("alipayName").isEmpty()) throw new Backend.Fail(500, "请输入收款人姓名");
            if (call.param("alipayAccount").isEmpty()) throw new Backend.Fail(500, "请输入收款人账号");
            payee.alipayName = call.param("alipayName");
            payee.alipayAccount = call.param("alipayAccount");
            remark = "提现到支付宝 " + payee.alipayAccount;
        } else if (payType.equals("30")) {
            if (call.param("bankName").isEmpty()) throw new Backend.Fail(500, "请输入开户人姓名");
            if (call.param("bankCard").isEmpty()) throw new Backend.Fail(500, "请输入银行卡号");
            if (call.param("bankAccount").isEmpty()) throw new Backend.Fail(500, "请输入开户行名称");
            payee.bankAccount = call.param("bankAccount");
            payee.bankCard = call.param("bankCard");
            payee.bankName = call.param("bankName");
            String card = payee.bankCard;
            remark = "提现到" + payee.bankAccount + " 尾号" + card.substring(Math.max(0, card.length() - 4));
        } else {
            throw new Backend.Fail(500, "请选择提现方式");
        }
        user.balance = user.balance.subtract(money);
        user.freezeMoney = user.freezeMoney.add(money);
        balanceLog(user, "expense", money, "提现", remark);
        return "提现申请已提交，请等待审核";
    }

    // ---- invitation ----

    /** Everyone below the user: invitees, their invitees and so on. */
    private List<Backend.User> team(Backend.User user) {
        List<Backend.User> all = new ArrayList<>();
        for (Backend.User u : invitees(user)) {
            all.add(u);
            all.addAll(team(u));
        }
        return all;
    }

    /**
     * A team: the caller's, or with parentUserId that of a member of the caller's team. The overview is the root's
     * commission income and orders in the time range and the team members who joined in it; each direct member
     * row gives the same for that member's own team. timeType all / month / custom (startTime, endTime yyyy-MM-dd).
     */
    private Map<String, Object> team(Backend.Call call) {
        Backend.User user = call.user();
        Backend.User root = user;
        if (!call.param("parentUserId").isEmpty()) {
            root = team(user).stream().filter(u -> String.valueOf(u.userId).equals(call.param("parentUserId"))).findFirst()
                    .orElseThrow(() -> new Backend.Fail(500, "该用户不是您的团队成员"));
        }
        LocalDate from = LocalDate.MIN, to = LocalDate.MAX;
        switch (call.param("timeType")) {
            case "month":
                from = LocalDate.now().withDayOfMonth(1);
                break;
            case "custom":
                try {
                    if (!call.param("startTime").isEmpty()) from = LocalDate.parse(call.param("startTime"), DAY);
                    if (!call.param("endTime").isEmpty()) to = LocalDate.parse(call.param("endTime"), DAY);
                } catch (java.time.format.DateTimeParseException e) {
                    throw new Backend.Fail(500, "时间格式不正确");
                }
                if (from.isAfter(to)) throw new Backend.Fail(500, "开始时间不能晚于结束时间");
                break;
            default:
                break;
        }
        LocalDate start = from, end = to;
        Predicate<String> inRange = time -> {
            if (time.isEmpty()) return false;
            LocalDate day = LocalDate.parse(time.substring(0, 10));
            return !day.isBefore(start) && !day.isAfter(end);
        };
        List<Map<String, Object>> members = new ArrayList<>();
        for (Backend.User m : invitees(root)) {
            Map<String, Object> row = overview(m, inRange);
            row.put("userId", String.valueOf(m.userId));
            row.put("nickname", m.nickName);
            row.put("avatarUrl", m.avatarUrl);
            row.put("joinTime", m.refereeTime);
            members.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("overview", overview(root, inRange));
        data.put("members", Backend.page(members, call));
        return data;
    }

    private Map<String, Object> overview(Backend.User user, Predicate<String> inRange) {
        List<Commission> income = commissions(user, inRange);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("teamIncome", money(sum(income)));
        o.put("teamOrders", String.valueOf(income.size()));
        o.put("teamUsers", String.valueOf(team(user).stream().filter(u -> inRange.test(u.refereeTime)).count()));
        return o;
    }

    private Map<String, Object> invitationRecords(Backend.Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Backend.User> invitees = invitees(call.user());
        Collections.reverse(invitees);
        for (Backend.User u : invitees) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("invitedUserId", u.userId);
            r.put("avatarUrl", u.avatarUrl);
            r.put("nickname", u.nickName);
            r.put("bindTime", u.refereeTime);
            rows.add(r);
        }
        return Backend.page(rows, call);
    }

    /** The poster: all-time commission income, invitees, and the link (with the code) its QR code carries. */
    private Map<String, Object> poster(Backend.Call call) {
        Backend.User user = call.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalIncome", money(sum(commissions(user, t -> true))));
        data.put("totalUsers", String.valueOf(invitees(user).size()));
        data.put("invitationLink", backend.baseUrl() + "register?invitationCode=" + user.invitationCode);
        return data;
    }

    // ---- Douyin accounts (LiveApi's store; it serves the list and the add) ----

    private LiveApi.Douyin douyin(List<LiveApi.Douyin> all, String douyinId) {
        return all.stream().filter(d -> String.valueOf(d.douyinId).equals(douyinId)).findFirst()
                .orElseThrow(() -> new Backend.Fail(500, "抖音号不存在"));
    }

    private String updateDouyin(Backend.Call call) {
        List<LiveApi.Douyin> all = LiveApi.douyins(call.user());
        String account = call.param("douyinAccount"), nickname = call.param("douyinNickname");
        if (nickname.isEmpty()) throw new Backend.Fail(500, "请输入名称");
        if (account.isEmpty()) throw new Backend.Fail(500, "请输入抖音号");
        synchronized (all) {
            LiveApi.Douyin douyin = douyin(all, call.param("douyinId"));
            if (all.stream().anyMatch(d -> d != douyin && d.douyinAccount.equals(account))) throw new Backend.Fail(500, "该抖音号已添加");
            douyin.douyinAccount = account;
            douyin.douyinNickname = nickname;
        }
        return "修改成功";
    }

    /** Deletes an account; a script bound to it is left without one. */
    private String deleteDouyin(Backend.Call call) {
        Backend.User user = call.user();
        List<LiveApi.Douyin> all = LiveApi.douyins(user);
        String id = call.param("douyinId");
        synchronized (all) {
            all.remove(douyin(all, id));
        }
        for (HomeApi.Script script : HomeApi.scripts(user)) {
            if (id.equals(script.douyinAccountId)) script.douyinAccountId = "";
        }
        return "删除成功";
    }

    // ---- notices, help, feedback ----

    /** The notices, newest first; those listed count as read (getUserInfo's hasSystemNotice). */
    private Map<String, Object> messageList(Backend.Call call) {
        Backend.User user = call.user();
        Set<Integer> read = readNotices.computeIfAbsent(user.userId, id -> ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = seed.messages.size() - 1; i >= 0; i--) {
            Notice n = seed.messages.get(i);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("messageId", n.messageId);
            r.put("title", n.title);
            r.put("content", n.content);
            r.put("readStatus", read.contains(n.messageId) ? 1 : 0);
            r.put("createTime", n.createTime);
            rows.add(r);
        }
        Map<String, Object> page = Backend.page(rows, call);
        for (Object r : (List<?>) page.get("records")) read.add((Integer) ((Map<?, ?>) r).get("messageId"));
        return page;
    }

    private String submitFeedback(Backend.Call call) {
        Backend.User user = call.user();
        String content = call.param("content"), images = call.param("images");
        if (content.isEmpty() && images.isEmpty()) throw new Backend.Fail(500, "请填写反馈内容");
        if (!images.isEmpty() && images.split(",").length > 3) throw new Backend.Fail(500, "最多上传3张图片");
        if (call.param("feedbackType").isEmpty()) throw new Backend.Fail(500, "请选择反馈类型");
        Feedback f = new Feedback();
        synchronized (this) {
            f.feedbackId = nextFeedbackId++;
        }
        f.feedbackType = call.param("feedbackType");
        f.content = content;
        f.images = images;
        List<Feedback> all = feedbacks(user);
        all.add(0, f);
        return "反馈成功";
    }

    /** Deletes the account: the user, its sessions and its invitation ties (its invitees keep no inviter). */
    private String logOff(Backend.Call call) {
        Backend.User user = call.user();
        backend.removeUser(user);
        for (Backend.User u : invitees(user)) {
            u.refereeId = 0;
            u.refereeTime = "";
        }
        return "注销成功";
    }

    // ---- helpers ----

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal sum(List<Commission> rows) {
        return rows.stream().map(c -> new BigDecimal(c.amount)).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

}
