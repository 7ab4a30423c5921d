/*
 * Stand-in for the app's backend: not the real service. In-memory state of the stand-in server and
 * one method per endpoint the app calls (written from the app's callers); every reply is computed
 * from this state. All calls run under the StubServer's lock.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Runs every app endpoint against in-memory state. handle stores the caller's base URL, which abs
 * later prefixes to relative image and file paths, and then dispatches the route to one method.
 * Each method reads and changes the lists and maps below and returns a Reply, either wrapped data
 * with an optional paging flag from page, or a raw object. All ids, including the read marks, come
 * from the single counter behind next(), so a higher id always means a later record. Matching,
 * room and friend events also reach the other user through PushServer frames sent to the uid bound
 * by bind_uid.
 */
final class Store {

    static final int PAGE_SIZE = 10;
    /** Title levels by total practice minutes (rank_list, rank_name, report). */
    private static final int[] RANK_MINUTES = {0, 10, 30, 60, 120, 300};
    private static final String[] RANK_NAMES = {"小白", "新手", "学徒", "达人", "高手", "大师"};

    /** A failed call: respCode and msg of the reply. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * What a route returns: data, and for paged lists whether no page follows ("nothing"); raw is
     * a reply written as it is, without the {respCode, msg, data} wrapper (chart_list, QQ).
     */
    static final class Reply {
        final JsonElement data;
        final Boolean nothing;
        final JsonObject raw;

        Reply(JsonElement data, Boolean nothing, JsonObject raw) {
            this.data = data;
            this.nothing = nothing;
            this.raw = raw;
        }
    }

    /** One uploaded file, served back under /uploads/. */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class User {
        int id;
        String mobile;
        String nickname;
        String image;
        int gender;
        int level;
        int jumpNum;
    }

    private static final class Pending {
        String platform;
        String code;
        String nickname;
        String image;
        int gender;
    }

    private static final class Comment {
        int id;
        int uid;
        int themeId;
        String content;
        long createtime;
        final List<Integer> praisers = new ArrayList<>();
    }

    private static final class History {
        int id;
        int uid;
        int themeId;
        long createtime;
    }

    private static final class Note {
        int id;
        int uid;
        String content;
        long createtime;
    }

    private static final class Praise {
        int from;
        int to;
        int roomId;
        long createtime;
    }

    private static final class Practice {
        int uid;
        int minutes;
        long createtime;
    }

    private static final class Apply {
        int id;
        int from;
        int to;
        int status;
        long createtime;
    }

    private static final class Message {
        int id;
        int from;
        int to;
        int type;
        String content;
        long createtime;
    }

    private static final class Waiting {
        int uid;
        Integer themeId;
    }

    private static final class Match {
        int id;
        Waiting a;
        Waiting b;
        final List<Integer> confirmed = new ArrayList<>();
    }

    private static final class Room {
        int id;
        int a;
        int b;
        int themeId;
        long startTime;
        int minutes;
        boolean finished;
        boolean closed;
        final List<Integer> ready = new ArrayList<>();
        final Map<Integer, List<Integer>> done = new HashMap<>();

        int other(int uid) {
            return uid == a ? b : a;
        }
    }

    private final Gson gson = new Gson();
    private final PushServer push;
    private final Random random = new Random();
    private final long startedAt = now();
    private String base;
    private int seq;

    private final List<JsonObject> themes = new ArrayList<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> usersByMobile = new HashMap<>();
    private final Map<String, Integer> usersByThird = new HashMap<>();
    private final Map<String, Pending> pendingThird = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<int[]> collects = new ArrayList<>();
    private final List<History> histories = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<Praise> praises = new ArrayList<>();
    private final List<Practice> practices = new ArrayList<>();
    private final List<int[]> friends = new ArrayList<>();
    private final List<Apply> applies = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<JsonObject> officialMessages = new ArrayList<>();
    private final List<String[]> feedbacks = new ArrayList<>();
    private final Map<String, Integer> readMarks = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final List<Waiting> queue = new ArrayList<>();
    private final Map<Integer, Match> matches = new HashMap<>();
    private final Map<Integer, Room> rooms = new HashMap<>();

    Store(PushServer push) {
        this.push = push;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("themes.json"), StandardCharsets.UTF_8)) {
            for (JsonElement theme : gson.fromJson(reader, JsonArray.class)) {
                themes.add(theme.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/themes.json not readable", e);
        }
        addOfficial("欢迎来到请说", "<p>找一个搭档，选一个主题，开口说英语吧！</p>");
        addOfficial("练习小贴士", "<p>每个主题有三个任务，完成后可以查看练习报告。</p>");
    }

    String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    Upload upload(String name) {
        return uploads.get(name);
    }

    /** Runs one endpoint. base is "http://host:port/" as the client addressed this server. */
    Reply handle(String route, Map<String, String> p, Upload file, String base) {
        this.base = base;
        switch (route) {
            case "send_code": return sendCode(p);
            case "bind_mobile": return bindMobile(p);
            case "third_login": return thirdLogin(p);
            case "third_bind_mobile": return thirdBindMobile(p);
            case "change_mobile": return changeMobile(p);
            case "edit_user": return editUser(p);
            case "user_info": return userInfo(p);
            case "home_image_list": return homeImageList();
            case "video": return video();
            case "theme_list": return themeList(p);
            case "theme_detail": return themeDetail(p);
            case "collect": return collect(p);
            case "comment_list": return commentList(p);
            case "comment_add": return commentAdd(p);
            case "comment_del": return commentDel(p);
            case "praise": return praise(p);
            case "random_match": return randomMatch(p);
            case "match_confirm": return matchConfirm(p);
            case "match_refuse": return matchRefuse(p);
            case "match_cancel": return matchCancel(p);
            case "bind_uid": return bindUid(p);
            case "room_ready": return roomReady(p);
            case "room_next": return roomNext(p);
            case "jump": return jump(p);
            case "room_chat": return roomChat(p);
            case "userSig": return userSig(p);
            case "upload": return upload(file);
            case "chart_list": return chartList(p);
            case "rank_list": return rankList();
            case "level_desc": return levelDesc();
            case "xieyi": return text("用户协议", "使用本应用即表示你同意遵守社区规范，文明交流。");
            case "privacy_agreement": return text("隐私协议", "我们只保存练习所需的信息：手机号、昵称、头像和练习记录。");
            case "register_rule": return text("注册协议", "使用手机号注册，一个手机号对应一个账号。");
            case "about": return text("关于我们", "请说：和真人搭档一起练习英语口语。");
            case "xuanchuan": return adv();
            case "no_read_num": return noReadNum(p);
            case "feedback": return feedback(p);
            case "friend_list": return friendList(p, false);
            case "can_friend_list": return friendList(p, true);
            case "friend_search": return friendSearch(p);
            case "friend_apply": return friendApply(p);
            case "friend_apply_list": return friendApplyList(p);
            case "friend_apply_act": return friendApplyAct(p);
            case "friend_del": return friendDel(p);
            case "friend_chat": return friendChat(p);
            case "friend_msg_list": return friendMsgList(p);
            case "friend_msg_empty": return friendMsgEmpty(p);
            case "friend_confirm": return friendConfirm(p);
            case "friend_msg_all": return friendMsgAll(p);
            case "kdb_list": return kdbList(p);
            case "praise_list": return praiseList(p);
            case "note_list": return noteList(p);
            case "note_add": return noteAdd(p);
            case "note_edit": return noteEdit(p);
            case "note_del": return noteDel(p);
            case "history_del": return historyDel(p);
            case "user/get_user_info": return qqUserInfo(p);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- account

    private Reply sendCode(Map<String, String> p) {
        String mobile = str(p, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号格式不正确");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[stubserver] send_code " + mobile + " -> " + code);
        return ok(null);
    }

    private void checkCode(String mobile, String captcha) {
        String code = codes.get(mobile);
        if (code == null || !code.equals(captcha)) {
            throw new ApiError(400, "验证码错误");
        }
        codes.remove(mobile);
    }

    private User createUser(String mobile, String nickname, String image, int gender) {
        User u = new User();
        u.id = next();
        u.mobile = mobile;
        u.nickname = nickname != null ? nickname : "用户" + mobile.substring(mobile.length() - 4);
        u.image = image != null ? image : "static/avatar_" + u.id + ".png";
        u.gender = gender;
        users.put(u.id, u);
        usersByMobile.put(mobile, u.id);
        return u;
    }

    private Reply bindMobile(Map<String, String> p) {
        String mobile = str(p, "mobile");
        checkCode(mobile, str(p, "captcha"));
        Integer id = usersByMobile.get(mobile);
        User u = id != null ? users.get(id) : createUser(mobile, null, null, 0);
        return ok(user(u, 0));
    }

    private Reply thirdLogin(Map<String, String> p) {
        String platform = str(p, "platform");
        String code = str(p, "code");
        JsonObject result = new JsonObject();
        Integer id = usersByThird.get(platform + ":" + code);
        if (id != null) {
            result.addProperty("have_mobile", 1);
            result.addProperty("uid", String.valueOf(id));
            result.add("data", user(users.get(id), 0));
            return ok(result);
        }
        Pending pending = new Pending();
        pending.platform = platform;
        pending.code = code;
        if (p.get("qq_json") != null) {
            JsonObject qq = gson.fromJson(p.get("qq_json"), JsonObject.class);
            pending.nickname = optString(qq, "nickname");
            pending.image = optString(qq, "figureurl_qq_2");
            pending.gender = "女".equals(optString(qq, "gender")) ? 1 : 0;
        }
        String pendingUid = "third_" + next();
        pendingThird.put(pendingUid, pending);
        result.addProperty("have_mobile", 0);
        result.addProperty("uid", pendingUid);
        result.add("data", JsonNull.INSTANCE);
        return ok(result);
    }

    private Reply thirdBindMobile(Map<String, String> p) {
        String mobile = str(p, "mobile");
        Pending pending = pendingThird.get(str(p, "uid"));
        if (pending == null) {
            throw new ApiError(400, "授权已失效，请重新登录");
        }
        checkCode(mobile, str(p, "captcha"));
        pendingThird.remove(p.get("uid"));
        Integer id = usersByMobile.get(mobile);
        User u = id != null ? users.get(id) : createUser(mobile, pending.nickname, pending.image, pending.gender);
        usersByThird.put(pending.platform + ":" + pending.code, u.id);
        return ok(user(u, 0));
    }

    private Reply changeMobile(Map<String, String> p) {
        User u = me(p, "uid");
        String mobile = str(p, "mobile");
        checkCode(mobile, str(p, "captcha"));
        Integer owner = usersByMobile.get(mobile);
        if (owner != null && owner != u.id) {
            throw new ApiError(400, "该手机号已被使用");
        }
        usersByMobile.remove(u.mobile);
        u.mobile = mobile;
        usersByMobile.put(mobile, u.id);
        return ok(null);
    }

    private Reply editUser(Map<String, String> p) {
        User u = me(p, "uid");
        Integer level = optInt(p, "level");
        if (level != null) {
            if (level < 1 || level > 3) {
                throw new ApiError(400, "能力标签无效");
            }
            u.level = level;
        }
        if (p.get("image") != null) {
            u.image = p.get("image");
        }
        if (p.get("nickname") != null) {
            if (p.get("nickname").trim().isEmpty()) {
                throw new ApiError(400, "昵称不能为空");
            }
            u.nickname = p.get("nickname").trim();
        }
        Integer gender = optInt(p, "gender");
        if (gender != null) {
            u.gender = gender;
        }
        return ok(null);
    }

    private Reply userInfo(Map<String, String> p) {
        Integer fromUid = optInt(p, "from_uid");
        int viewer = 0;
        if (fromUid != null && fromUid != 0) {
            viewer = me(p, "from_uid").id;
        }
        User target = users.get(integer(p, "uid"));
        if (target == null) {
            if (fromUid == null) {
                throw expired();
            }
            throw new ApiError(400, "用户不存在");
        }
        return ok(user(target, viewer));
    }

    // ---------------------------------------------------------------- home and themes

    private Reply homeImageList() {
        JsonArray list = new JsonArray();
        for (JsonObject theme : themes) {
            if (theme.get("is_rec").getAsInt() == 1) {
                JsonObject banner = new JsonObject();
                banner.addProperty("image", abs(theme.get("image").getAsString()));
                list.add(banner);
            }
        }
        return ok(list);
    }

    private Reply video() {
        JsonObject video = new JsonObject();
        video.addProperty("file", abs("static/intro.mp4"));
        return ok(video);
    }

    private Reply adv() {
        JsonObject adv = new JsonObject();
        adv.addProperty("image", abs("static/adv.png"));
        return ok(adv);
    }

    private Reply themeList(Map<String, String> p) {
        int uid = viewer(p, "uid");
        String type = p.get("type") == null ? "list" : p.get("type");
        List<JsonObject> rows = new ArrayList<>();
        if ("collect".equals(type) || "history".equals(type)) {
            if (uid == 0) {
                throw expired();
            }
        }
        if ("collect".equals(type)) {
            for (int i = collects.size() - 1; i >= 0; i--) {
                if (collects.get(i)[0] == uid) {
                    rows.add(themeRow(theme(collects.get(i)[1]), 0));
                }
            }
        } else if ("history".equals(type)) {
            for (int i = histories.size() - 1; i >= 0; i--) {
                History h = histories.get(i);
                if (h.uid == uid) {
                    rows.add(themeRow(theme(h.themeId), h.id));
                }
            }
        } else {
            boolean recOnly = optInt(p, "is_rec") != null && optInt(p, "is_rec") == 1;
            for (JsonObject theme : themes) {
                if (!recOnly || theme.get("is_rec").getAsInt() == 1) {
                    rows.add(themeRow(theme, 0));
                }
            }
        }
        return page(rows, p);
    }

    private JsonObject themeRow(JsonObject theme, int historyId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", theme.get("id").getAsInt());
        row.addProperty("title", theme.get("title").getAsString());
        row.addProperty("desc", theme.get("desc").getAsString());
        row.addProperty("image", abs(theme.get("image").getAsString()));
        row.addProperty("history_id", historyId);
        return row;
    }

    private Reply themeDetail(Map<String, String> p) {
        int uid = viewer(p, "uid");
        JsonObject theme = theme(integer(p, "theme_id"));
        JsonObject detail = theme.deepCopy();
        detail.addProperty("image", abs(theme.get("image").getAsString()));
        detail.addProperty("video_image", abs(theme.get("video_image").getAsString()));
        detail.addProperty("is_collect", collectIndex(uid, theme.get("id").getAsInt()) >= 0);
        return ok(detail);
    }

    private int collectIndex(int uid, int themeId) {
        for (int i = 0; i < collects.size(); i++) {
            if (collects.get(i)[0] == uid && collects.get(i)[1] == themeId) {
                return i;
            }
        }
        return -1;
    }

    private Reply collect(Map<String, String> p) {
        User u = me(p, "uid");
        int themeId = theme(integer(p, "theme_id")).get("id").getAsInt();
        int index = collectIndex(u.id, themeId);
        if (index >= 0) {
            collects.remove(index);
        } else {
            collects.add(new int[]{u.id, themeId});
        }
        return ok(null);
    }

    private Reply historyDel(Map<String, String> p) {
        User u = me(p, "uid");
        int id = integer(p, "history_id");
        if (!histories.removeIf(h -> h.id == id && h.uid == u.id)) {
            throw new ApiError(400, "记录不存在");
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- comments and praise

    private Reply commentList(Map<String, String> p) {
        int uid = viewer(p, "uid");
        int themeId = integer(p, "theme_id");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).themeId == themeId) {
                rows.add(comment(comments.get(i), uid));
            }
        }
        return page(rows, p);
    }

    private JsonObject comment(Comment c, int viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", c.id);
        row.addProperty("uid", c.uid);
        row.addProperty("content", c.content);
        row.addProperty("createtime", c.createtime);
        row.addProperty("praise_num", c.praisers.size());
        row.addProperty("is_praise", c.praisers.contains(viewer));
        row.addProperty("is_mine", c.uid == viewer);
        row.add("user", user(users.get(c.uid), viewer));
        return row;
    }

    private Reply commentAdd(Map<String, String> p) {
        User u = me(p, "uid");
        String content = str(p, "content").trim();
        if (content.isEmpty()) {
            throw new ApiError(400, "评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = next();
        c.uid = u.id;
        c.themeId = theme(integer(p, "theme_id")).get("id").getAsInt();
        c.content = content;
        c.createtime = now();
        comments.add(c);
        return ok(comment(c, u.id));
    }

    private Reply commentDel(Map<String, String> p) {
        User u = me(p, "uid");
        int id = integer(p, "id");
        if (!comments.removeIf(c -> c.id == id && c.uid == u.id)) {
            throw new ApiError(400, "评论不存在");
        }
        return ok(null);
    }

    private Reply praise(Map<String, String> p) {
        User from = me(p, "from_uid");
        int type = integer(p, "type");
        if (type == 2) {
            int commentId = integer(p, "comment_id");
            Comment c = comments.stream().filter(x -> x.id == commentId).findFirst()
                    .orElseThrow(() -> new ApiError(400, "评论不存在"));
            if (!c.praisers.remove((Integer) from.id)) {
                c.praisers.add(from.id);
            }
            return ok(null);
        }
        User to = other(p, "uid");
        Room room = room(p, from.id);
        if (room.other(from.id) != to.id) {
            throw new ApiError(400, "只能给搭档点赞");
        }
        for (Praise x : praises) {
            if (x.roomId == room.id && x.from == from.id) {
                throw new ApiError(400, "已经点过赞了");
            }
        }
        Praise praise = new Praise();
        praise.from = from.id;
        praise.to = to.id;
        praise.roomId = room.id;
        praise.createtime = now();
        praises.add(praise);
        JsonObject data = roomData(room);
        data.addProperty("msg", from.nickname + "给你点了一个赞");
        push.push(to.id, "room_praise", data);
        return ok(null);
    }

    private Reply praiseList(Map<String, String> p) {
        User u = me(p, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = praises.size() - 1; i >= 0; i--) {
            Praise x = praises.get(i);
            if (x.to == u.id) {
                JsonObject row = new JsonObject();
                row.add("user", user(users.get(x.from), u.id));
                row.addProperty("createtime", x.createtime);
                rows.add(row);
            }
        }
        readMarks.put("praise:" + u.id, praisesOf(u.id));
        return page(rows, p);
    }

    private int praisesOf(int uid) {
        int n = 0;
        for (Praise x : praises) {
            if (x.to == uid) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- matching and rooms

    private Reply randomMatch(Map<String, String> p) {
        User u = me(p, "uid");
        Integer themeId = optInt(p, "theme_id");
        if (themeId != null) {
            theme(themeId);
        }
        dropFromMatching(u.id);
        Waiting w = new Waiting();
        w.uid = u.id;
        w.themeId = themeId;
        queue.add(w);
        pair();
        return ok(null);
    }

    /** Pairs the queue's first two users whose themes fit (equal, or at least one is "any"). */
    private void pair() {
        for (int i = 0; i < queue.size(); i++) {
            for (int j = i + 1; j < queue.size(); j++) {
                Waiting a = queue.get(i);
                Waiting b = queue.get(j);
                if (a.themeId == null || b.themeId == null || a.themeId.equals(b.themeId)) {
                    queue.remove(b);
                    queue.remove(a);
                    Match m = new Match();
                    m.id = next();
                    m.a = a;
                    m.b = b;
                    matches.put(m.id, m);
                    pushMatchFound(m, a.uid, b.uid);
                    pushMatchFound(m, b.uid, a.uid);
                    pair();
                    return;
                }
            }
        }
    }

    private void pushMatchFound(Match m, int to, int partner) {
        JsonObject data = new JsonObject();
        data.addProperty("match_id", m.id);
        data.add("user_info", user(users.get(partner), to));
        push.push(to, "match_log_success", data);
    }

    private void dropFromMatching(int uid) {
        queue.removeIf(w -> w.uid == uid);
    }

    private Match match(Map<String, String> p, int uid) {
        Match m = matches.get(integer(p, "match_id"));
        return m != null && (m.a.uid == uid || m.b.uid == uid) ? m : null;
    }

    private Reply matchConfirm(Map<String, String> p) {
        User u = me(p, "uid");
        Match m = match(p, u.id);
        if (m == null) {
            throw new ApiError(400, "匹配已失效");
        }
        if (!m.confirmed.contains(u.id)) {
            m.confirmed.add(u.id);
        }
        if (m.confirmed.size() == 2) {
            matches.remove(m.id);
            Integer themeId = m.a.themeId != null ? m.a.themeId : m.b.themeId;
            openRoom(m.a.uid, m.b.uid, themeId);
        }
        return ok(null);
    }

    private Reply matchRefuse(Map<String, String> p) {
        User u = me(p, "uid");
        Match m = match(p, u.id);
        if (m != null) {
            withdraw(m, u.id);
        }
        return ok(null);
    }

    /** uid leaves a found match: the other side is told and, as its app goes back to waiting, queued again. */
    private void withdraw(Match m, int uid) {
        matches.remove(m.id);
        Waiting other = m.a.uid == uid ? m.b : m.a;
        push.push(other.uid, "match_refuse", new JsonObject());
        queue.add(other);
        pair();
    }

    private Reply matchCancel(Map<String, String> p) {
        User u = me(p, "uid");
        dropFromMatching(u.id);
        for (Match m : new ArrayList<>(matches.values())) {
            if (m.a.uid == u.id || m.b.uid == u.id) {
                withdraw(m, u.id);
            }
        }
        return ok(null);
    }

    /** A signed-out app (uid 0 or unknown) binds nothing but is not told to sign in again. */
    private Reply bindUid(Map<String, String> p) {
        int uid = integer(p, "uid");
        if (users.containsKey(uid) && !push.bind(str(p, "client_id"), uid)) {
            throw new ApiError(400, "client_id无效");
        }
        return ok(null);
    }

    private Room openRoom(int a, int b, Integer themeId) {
        Room room = new Room();
        room.id = next();
        room.a = a;
        room.b = b;
        room.themeId = themeId != null ? themeId : themes.get(room.id % themes.size()).get("id").getAsInt();
        rooms.put(room.id, room);
        dropFromMatching(a);
        dropFromMatching(b);
        for (int uid : new int[]{a, b}) {
            JsonObject data = roomData(room);
            data.addProperty("theme_id", room.themeId);
            data.addProperty("ta_uid", room.other(uid));
            push.push(uid, "match_room_success", data);
        }
        return room;
    }

    private Room room(Map<String, String> p, int uid) {
        Room room = rooms.get(integer(p, "room_id"));
        if (room == null || (room.a != uid && room.b != uid)) {
            throw new ApiError(400, "房间不存在");
        }
        return room;
    }

    private Room openRoom(Map<String, String> p, int uid) {
        Room room = room(p, uid);
        if (room.closed) {
            throw new ApiError(400, "对方已离开房间");
        }
        return room;
    }

    private static JsonObject roomData(Room room) {
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.id);
        return data;
    }

    private Reply roomReady(Map<String, String> p) {
        User u = me(p, "uid");
        Room room = openRoom(p, u.id);
        if (!room.ready.contains(u.id)) {
            room.ready.add(u.id);
        }
        push.push(room.other(u.id), "room_ready", roomData(room));
        if (room.ready.size() == 2 && room.startTime == 0) {
            room.startTime = now();
            addHistory(room.a, room.themeId);
            addHistory(room.b, room.themeId);
            push.push(room.a, "room_start", roomData(room));
            push.push(room.b, "room_start", roomData(room));
        }
        return ok(null);
    }

    private void addHistory(int uid, int themeId) {
        histories.removeIf(h -> h.uid == uid && h.themeId == themeId);
        History h = new History();
        h.id = next();
        h.uid = uid;
        h.themeId = themeId;
        h.createtime = now();
        histories.add(h);
    }

    private Reply roomNext(Map<String, String> p) {
        User u = me(p, "uid");
        Room room = openRoom(p, u.id);
        int part = integer(p, "part");
        if (room.startTime == 0 || part < 1 || part > 3) {
            throw new ApiError(400, "练习尚未开始");
        }
        List<Integer> done = room.done.computeIfAbsent(part, k -> new ArrayList<>());
        if (!done.contains(u.id)) {
            done.add(u.id);
        }
        push.push(room.other(u.id), "room_done", roomData(room));
        if (done.size() == 2) {
            // Each finished practice counts its started minutes, at least one.
            room.minutes = (int) Math.max(1, (now() - room.startTime + 59) / 60);
            if (part == 3 && !room.finished) {
                room.finished = true;
                for (int uid : new int[]{room.a, room.b}) {
                    Practice practice = new Practice();
                    practice.uid = uid;
                    practice.minutes = room.minutes;
                    practice.createtime = now();
                    practices.add(practice);
                }
            }
            for (int uid : new int[]{room.a, room.b}) {
                JsonObject data = roomData(room);
                data.add("data", report(users.get(uid), room));
                push.push(uid, "room_part", data);
            }
        }
        return ok(null);
    }

    private JsonObject report(User u, Room room) {
        int total = minutes(u.id, 0);
        int count = 0;
        for (Practice x : practices) {
            if (x.uid == u.id) {
                count++;
            }
        }
        int level = rankLevel(total);
        int nextLevel = Math.min(level + 1, RANK_MINUTES.length - 1);
        int span = RANK_MINUTES[nextLevel] - RANK_MINUTES[level];
        int above = -1;
        int rank = 1;
        for (User other : users.values()) {
            int t = minutes(other.id, 0);
            if (t > total) {
                rank++;
                above = above < 0 ? t : Math.min(above, t);
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("image", abs(u.image));
        report.addProperty("nickname", u.nickname);
        report.addProperty("percent", span == 0 ? 100 : (total - RANK_MINUTES[level]) * 100 / span);
        report.addProperty("now_rank_name", RANK_NAMES[level]);
        report.addProperty("next_rank_name", RANK_NAMES[nextLevel]);
        report.addProperty("need_minutes", String.valueOf(RANK_MINUTES[nextLevel] - Math.min(total, RANK_MINUTES[nextLevel])));
        report.addProperty("total_minutes", String.valueOf(total));
        report.addProperty("rank", total == 0 ? "未上榜" : String.valueOf(rank));
        report.addProperty("least", String.valueOf(above < 0 ? 0 : above - total));
        report.addProperty("minutes", String.valueOf(room.minutes));
        report.addProperty("agv_minutes", String.format(Locale.ROOT, "%.2f", count == 0 ? 0.0 : (double) total / count));
        return report;
    }

    private Reply jump(Map<String, String> p) {
        User u = me(p, "uid");
        Room room = room(p, u.id);
        if (!room.closed) {
            room.closed = true;
            if (!room.finished) {
                u.jumpNum++;
            }
            push.push(room.other(u.id), "jump", roomData(room));
        }
        return ok(null);
    }

    private Reply roomChat(Map<String, String> p) {
        User u = me(p, "uid");
        Room room = openRoom(p, u.id);
        Message m = message(u.id, room.other(u.id), p);
        JsonObject pushed = chat(m, room.other(u.id));
        pushed.addProperty("room_id", room.id);
        push.push(room.other(u.id), "room_chat", pushed);
        return ok(chat(m, u.id));
    }

    private Reply userSig(Map<String, String> p) {
        User u = me(p, "uid");
        return ok(new JsonPrimitive("stubsig-" + u.id + "-" + Integer.toHexString((u.id + "@" + startedAt).hashCode())));
    }

    private Reply upload(Upload file) {
        if (file == null || file.bytes.length == 0) {
            throw new ApiError(400, "请选择文件");
        }
        String name = next() + "_" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file);
        JsonObject data = new JsonObject();
        data.addProperty("fixurl", abs("uploads/" + name));
        return ok(data);
    }

    // ---------------------------------------------------------------- ranks and levels

    private int minutes(int uid, long since) {
        int n = 0;
        for (Practice x : practices) {
            if (x.uid == uid && x.createtime >= since) {
                n += x.minutes;
            }
        }
        return n;
    }

    private int praiseCount(int uid, long since) {
        int n = 0;
        for (Praise x : praises) {
            if (x.to == uid && x.createtime >= since) {
                n++;
            }
        }
        return n;
    }

    private static int rankLevel(int minutes) {
        int level = 0;
        while (level + 1 < RANK_MINUTES.length && minutes >= RANK_MINUTES[level + 1]) {
            level++;
        }
        return level;
    }

    private Reply chartList(Map<String, String> p) {
        User me = me(p, "uid");
        boolean byTime = "time".equals(p.get("type"));
        long since = "week".equals(p.get("group")) ? now() - 7 * 24 * 3600 : 0;
        List<User> ranked = new ArrayList<>();
        for (User u : users.values()) {
            if (score(u, byTime, since) > 0) {
                ranked.add(u);
            }
        }
        ranked.sort((x, y) -> score(y, byTime, since) - score(x, byTime, since));
        JsonArray list = new JsonArray();
        JsonObject my = null;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject item = rankItem(ranked.get(i), i + 1);
            list.add(item);
            if (ranked.get(i).id == me.id) {
                my = item.deepCopy();
            }
        }
        JsonObject raw = new JsonObject();
        raw.addProperty("respCode", 200);
        raw.addProperty("msg", "");
        raw.add("my", my != null ? my : rankItem(me, 0));
        raw.add("list", list);
        return new Reply(null, null, raw);
    }

    private int score(User u, boolean byTime, long since) {
        return byTime ? minutes(u.id, since) : praiseCount(u.id, since);
    }

    private JsonObject rankItem(User u, int chart) {
        long week = now() - 7 * 24 * 3600;
        JsonObject item = new JsonObject();
        item.addProperty("image", abs(u.image));
        item.addProperty("nickname", u.nickname);
        item.addProperty("chart", chart);
        item.addProperty("total_minutes", String.valueOf(minutes(u.id, 0)));
        item.addProperty("time", String.valueOf(minutes(u.id, week)));
        item.addProperty("praise_num", String.valueOf(praiseCount(u.id, 0)));
        item.addProperty("num", String.valueOf(praiseCount(u.id, week)));
        return item;
    }

    private Reply rankList() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < RANK_NAMES.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("image", abs("static/rank_" + i + ".png"));
            item.addProperty("name", RANK_NAMES[i]);
            item.addProperty("num", RANK_MINUTES[i]);
            list.add(item);
        }
        return ok(list);
    }

    private Reply levelDesc() {
        JsonObject desc = new JsonObject();
        desc.addProperty("level1_desc", "初级：能用简单的单词和短句介绍自己、回答日常问题。");
        desc.addProperty("level2_desc", "中级：能就熟悉的话题连续交流，表达自己的看法。");
        desc.addProperty("level3_desc", "高级：能流利地讨论各种话题，用词地道、表达自然。");
        return ok(desc);
    }

    private Reply text(String title, String body) {
        return ok(new JsonPrimitive("<h3>" + title + "</h3><p>" + body + "</p>"));
    }

    private Reply feedback(Map<String, String> p) {
        User u = me(p, "uid");
        String content = str(p, "content").trim();
        if (content.isEmpty()) {
            throw new ApiError(400, "反馈内容不能为空");
        }
        feedbacks.add(new String[]{String.valueOf(u.id), content, String.valueOf(now())});
        return ok(null);
    }

    // ---------------------------------------------------------------- friends

    private int friendshipId(int a, int b) {
        for (int[] f : friends) {
            if ((f[1] == a && f[2] == b) || (f[1] == b && f[2] == a)) {
                return f[0];
            }
        }
        return 0;
    }

    private Reply friendList(Map<String, String> p, boolean canInvite) {
        User u = me(p, "uid");
        JsonArray list = new JsonArray();
        for (int[] f : friends) {
            int friendUid = f[1] == u.id ? f[2] : f[2] == u.id ? f[1] : 0;
            if (friendUid == 0 || (canInvite && online(friendUid) == 3)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", f[0]);
            row.addProperty("friend_uid", friendUid);
            row.add("user", user(users.get(friendUid), u.id));
            list.add(row);
        }
        return ok(list);
    }

    private Reply friendSearch(Map<String, String> p) {
        User u = me(p, "uid");
        Integer id = usersByMobile.get(str(p, "mobile"));
        if (id == null) {
            throw new ApiError(400, "未找到该用户");
        }
        return ok(user(users.get(id), u.id));
    }

    private Reply friendApply(Map<String, String> p) {
        User from = me(p, "from_uid");
        User to = other(p, "uid");
        if (from.id == to.id) {
            throw new ApiError(400, "不能添加自己为好友");
        }
        if (friendshipId(from.id, to.id) != 0) {
            throw new ApiError(400, "你们已经是好友了");
        }
        Apply apply = null;
        for (Apply a : applies) {
            if (a.from == from.id && a.to == to.id && a.status == 0) {
                apply = a;
            }
        }
        if (apply == null) {
            apply = new Apply();
            apply.id = next();
            apply.from = from.id;
            apply.to = to.id;
            applies.add(apply);
        }
        apply.createtime = now();
        JsonObject data = new JsonObject();
        data.addProperty("apply_id", apply.id);
        data.add("user_info", user(from, to.id));
        push.push(to.id, "friend_apply", data);
        return ok(null);
    }

    private Reply friendApplyList(Map<String, String> p) {
        User u = me(p, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply a = applies.get(i);
            if (a.to == u.id) {
                JsonObject row = new JsonObject();
                row.addProperty("id", a.id);
                row.addProperty("status", a.status);
                row.addProperty("createtime", a.createtime);
                row.add("user", user(users.get(a.from), u.id));
                rows.add(row);
            }
        }
        return page(rows, p);
    }

    private Reply friendApplyAct(Map<String, String> p) {
        User u = me(p, "uid");
        int applyId = integer(p, "apply_id");
        int type = integer(p, "type");
        Apply apply = applies.stream().filter(a -> a.id == applyId && a.to == u.id).findFirst()
                .orElseThrow(() -> new ApiError(400, "申请不存在"));
        if (apply.status != 0) {
            throw new ApiError(400, "该申请已处理");
        }
        if (type != 1 && type != 2) {
            throw new ApiError(400, "参数错误");
        }
        apply.status = type;
        if (type == 1 && friendshipId(apply.from, apply.to) == 0) {
            friends.add(new int[]{next(), apply.from, apply.to});
        }
        return ok(null);
    }

    private Reply friendDel(Map<String, String> p) {
        User u = me(p, "uid");
        int friendUid = integer(p, "friend_uid");
        int id = friendshipId(u.id, friendUid);
        if (id == 0) {
            throw new ApiError(400, "对方不是你的好友");
        }
        friends.removeIf(f -> f[0] == id);
        return ok(null);
    }

    // ---------------------------------------------------------------- friend chat and messages

    private Message message(int from, int to, Map<String, String> p) {
        int type = integer(p, "type");
        String content = p.get("content") == null ? "" : p.get("content");
        if (type < 1 || type > 3 || (type != 3 && content.trim().isEmpty())) {
            throw new ApiError(400, "内容不能为空");
        }
        if (type == 3) {
            theme(Integer.parseInt(content.trim()));
        }
        Message m = new Message();
        m.id = next();
        m.from = from;
        m.to = to;
        m.type = type;
        m.content = content.trim();
        m.createtime = now();
        return m;
    }

    /** A ChatBean as seen by viewer: left 1 when the other side sent it; user is the sender. */
    private JsonObject chat(Message m, int viewer) {
        JsonObject row = new JsonObject();
        row.addProperty("id", m.id);
        row.addProperty("type", m.type);
        row.addProperty("content", m.content);
        row.addProperty("createtime", m.createtime);
        row.addProperty("left", m.from == viewer ? 0 : 1);
        if (m.type == 3) {
            row.addProperty("theme_title", theme(Integer.parseInt(m.content)).get("title").getAsString());
        }
        row.add("user", user(users.get(m.from), viewer));
        return row;
    }

    private Reply friendChat(Map<String, String> p) {
        User u = me(p, "uid");
        User friend = other(p, "friend_uid");
        if (friendshipId(u.id, friend.id) == 0) {
            throw new ApiError(400, "对方不是你的好友");
        }
        Message m = message(u.id, friend.id, p);
        messages.add(m);
        push.push(friend.id, "chat", chat(m, friend.id));
        return ok(chat(m, u.id));
    }

    private boolean visible(Message m, int viewer, int partner) {
        boolean between = (m.from == viewer && m.to == partner) || (m.from == partner && m.to == viewer);
        return between && m.id > mark("clear:" + viewer + ":" + partner);
    }

    private int unread(int viewer, int partner) {
        int n = 0;
        for (Message m : messages) {
            if (m.from == partner && m.to == viewer && visible(m, viewer, partner)
                    && m.id > mark("read:" + viewer + ":" + partner)) {
                n++;
            }
        }
        return n;
    }

    private int mark(String key) {
        Integer value = readMarks.get(key);
        return value == null ? 0 : value;
    }

    /** Page 1 holds the newest messages; each page is in time order (oldest first). */
    private Reply friendMsgList(Map<String, String> p) {
        User u = me(p, "uid");
        int friendUid = integer(p, "friend_uid");
        List<JsonObject> newestFirst = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (visible(messages.get(i), u.id, friendUid)) {
                newestFirst.add(chat(messages.get(i), u.id));
            }
        }
        readMarks.put("read:" + u.id + ":" + friendUid, seq);
        Reply page = page(newestFirst, p);
        JsonArray ordered = new JsonArray();
        JsonArray rows = page.data.getAsJsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            ordered.add(rows.get(i));
        }
        return new Reply(ordered, page.nothing, null);
    }

    private Reply friendMsgEmpty(Map<String, String> p) {
        User u = me(p, "uid");
        readMarks.put("clear:" + u.id + ":" + integer(p, "friend_uid"), seq);
        return ok(null);
    }

    private Reply friendConfirm(Map<String, String> p) {
        User u = me(p, "uid");
        User inviter = other(p, "friend_uid");
        int themeId = theme(integer(p, "theme_id")).get("id").getAsInt();
        if (friendshipId(u.id, inviter.id) == 0) {
            throw new ApiError(400, "对方不是你的好友");
        }
        if (online(inviter.id) == 3) {
            throw new ApiError(400, "对方正在练习中");
        }
        openRoom(inviter.id, u.id, themeId);
        return ok(null);
    }

    private Reply friendMsgAll(Map<String, String> p) {
        User u = me(p, "uid");
        JsonObject data = new JsonObject();
        if (!officialMessages.isEmpty()) {
            JsonObject latest = officialMessages.get(officialMessages.size() - 1);
            JsonObject kdb = new JsonObject();
            kdb.addProperty("no_read_num", officialUnread(u.id));
            JsonObject newest = new JsonObject();
            newest.addProperty("title", latest.get("title").getAsString());
            newest.addProperty("createtime", latest.get("createtime").getAsLong());
            kdb.add("new", newest);
            data.add("kdb", kdb);
        }
        Praise latestPraise = null;
        for (Praise x : praises) {
            if (x.to == u.id) {
                latestPraise = x;
            }
        }
        if (latestPraise != null) {
            JsonObject praise = new JsonObject();
            praise.addProperty("no_read_num", praisesOf(u.id) - mark("praise:" + u.id));
            JsonObject newest = new JsonObject();
            newest.addProperty("nickname", users.get(latestPraise.from).nickname);
            newest.addProperty("createtime", latestPraise.createtime);
            praise.add("new", newest);
            data.add("praise", praise);
        }
        List<Integer> partners = new ArrayList<>();
        Map<Integer, Message> lastMessage = new HashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            int partner = m.from == u.id ? m.to : m.to == u.id ? m.from : 0;
            if (partner != 0 && !partners.contains(partner) && visible(m, u.id, partner)) {
                partners.add(partner);
                lastMessage.put(partner, m);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int partner : partners) {
            Message m = lastMessage.get(partner);
            JsonObject row = new JsonObject();
            row.addProperty("id", m.id);
            row.addProperty("friend_uid", partner);
            row.addProperty("no_read_num", unread(u.id, partner));
            row.add("user", user(users.get(partner), u.id));
            JsonObject msg = new JsonObject();
            msg.addProperty("content", m.content);
            msg.addProperty("createtime", m.createtime);
            msg.addProperty("type", m.type);
            row.add("msg", msg);
            rows.add(row);
        }
        Reply page = page(rows, p);
        data.add("friend", page.data);
        return new Reply(data, page.nothing, null);
    }

    private void addOfficial(String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", next());
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("createtime", startedAt);
        officialMessages.add(m);
    }

    private int officialUnread(int uid) {
        int n = 0;
        for (JsonObject m : officialMessages) {
            if (m.get("id").getAsInt() > mark("kdb:" + uid)) {
                n++;
            }
        }
        return n;
    }

    private Reply kdbList(Map<String, String> p) {
        User u = me(p, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = officialMessages.size() - 1; i >= 0; i--) {
            rows.add(officialMessages.get(i).deepCopy());
        }
        readMarks.put("kdb:" + u.id, seq);
        return page(rows, p);
    }

    private Reply noReadNum(Map<String, String> p) {
        User u = me(p, "uid");
        int n = officialUnread(u.id) + praisesOf(u.id) - mark("praise:" + u.id);
        for (User other : users.values()) {
            n += unread(u.id, other.id);
        }
        return ok(new JsonPrimitive(n));
    }

    // ---------------------------------------------------------------- notes

    private Reply noteList(Map<String, String> p) {
        User u = me(p, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note n = notes.get(i);
            if (n.uid == u.id) {
                JsonObject row = new JsonObject();
                row.addProperty("id", n.id);
                row.addProperty("content", n.content);
                row.addProperty("createtime", n.createtime);
                rows.add(row);
            }
        }
        return page(rows, p);
    }

    private Reply noteAdd(Map<String, String> p) {
        User u = me(p, "uid");
        Note n = new Note();
        n.id = next();
        n.uid = u.id;
        n.content = noteContent(p);
        n.createtime = now();
        notes.add(n);
        return ok(null);
    }

    private String noteContent(Map<String, String> p) {
        String content = str(p, "content").trim();
        if (content.isEmpty()) {
            throw new ApiError(400, "笔记内容不能为空");
        }
        return content;
    }

    private Note note(Map<String, String> p, int uid) {
        int id = integer(p, "id");
        return notes.stream().filter(n -> n.id == id && n.uid == uid).findFirst()
                .orElseThrow(() -> new ApiError(400, "笔记不存在"));
    }

    private Reply noteEdit(Map<String, String> p) {
        User u = me(p, "uid");
        note(p, u.id).content = noteContent(p);
        return ok(null);
    }

    private Reply noteDel(Map<String, String> p) {
        User u = me(p, "uid");
        notes.remove(note(p, u.id));
        return ok(null);
    }

    // ---------------------------------------------------------------- QQ sign-in stand-in

    /** GET /user/get_user_info: QQ's profile reply, unwrapped; ret 0 when the token and openid are given. */
    private Reply qqUserInfo(Map<String, String> p) {
        JsonObject raw = new JsonObject();
        String openid = p.get("openid");
        // Only checks that access_token and openid are present and non-empty, unlike QQ's
        // get_user_info, which rejects a token it did not issue for that openid.
        if (openid == null || openid.isEmpty() || p.get("access_token") == null || p.get("access_token").isEmpty()) {
            raw.addProperty("ret", 100030);
            raw.addProperty("msg", "access_token or openid missing");
            return new Reply(null, null, raw);
        }
        String tail = openid.length() > 4 ? openid.substring(openid.length() - 4) : openid;
        raw.addProperty("ret", 0);
        raw.addProperty("msg", "");
        // The nickname and the avatar URLs are built from the last four characters of openid and
        // served from this server's static path, whereas QQ returns the account's own nickname and
        // avatar URLs.
        raw.addProperty("nickname", "QQ用户" + tail);
        // Gender is always 男 in this stub, while QQ reports each account's own gender.
        raw.addProperty("gender", "男");
        raw.addProperty("figureurl_qq_1", abs("static/qq_" + tail + "_40.png"));
        raw.addProperty("figureurl_qq_2", abs("static/qq_" + tail + "_100.png"));
        return new Reply(null, null, raw);
    }

    // ---------------------------------------------------------------- helpers

    /** 0 idle, 1 online, 2 matching, 3 practising (MyFriendListAdapter). */
    private int online(int uid) {
        for (Room room : rooms.values()) {
            if ((room.a == uid || room.b == uid) && !room.closed && !room.finished) {
                return 3;
            }
        }
        for (Waiting w : queue) {
            if (w.uid == uid) {
                return 2;
            }
        }
        for (Match m : matches.values()) {
            if (m.a.uid == uid || m.b.uid == uid) {
                return 2;
            }
        }
        return push.isOnline(uid) ? 1 : 0;
    }

    /** A UserInfoBean; isFriend is relative to viewer (0 = nobody). */
    private JsonObject user(User u, int viewer) {
        int total = minutes(u.id, 0);
        JsonObject json = new JsonObject();
        json.addProperty("id", u.id);
        json.addProperty("mobile", u.mobile);
        json.addProperty("nickname", u.nickname);
        json.addProperty("image", abs(u.image));
        json.addProperty("gender", u.gender);
        json.addProperty("level", u.level);
        json.addProperty("rank_name", RANK_NAMES[rankLevel(total)]);
        json.addProperty("jump_num", u.jumpNum);
        json.addProperty("praise_num", praisesOf(u.id));
        json.addProperty("total_minutes", total);
        json.addProperty("online", online(u.id));
        json.addProperty("isFriend", viewer != 0 && friendshipId(u.id, viewer) != 0);
        return json;
    }

    private JsonObject theme(int id) {
        for (JsonObject theme : themes) {
            if (theme.get("id").getAsInt() == id) {
                return theme;
            }
        }
        throw new ApiError(400, "主题不存在");
    }

    private Reply page(List<JsonObject> rows, Map<String, String> p) {
        Integer page = optInt(p, "page");
        int from = Math.max(0, (page == null ? 1 : page) - 1) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE_SIZE); i++) {
            list.add(rows.get(i));
        }
        return new Reply(list, from + PAGE_SIZE >= rows.size(), null);
    }

    private static Reply ok(JsonElement data) {
        return new Reply(data, null, null);
    }

    private String abs(String path) {
        return path == null || path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
    }

    private static String optString(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : null;
    }

    private int next() {
        return ++seq;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static ApiError expired() {
        return new ApiError(401, "您尚未登录或登录已过期");
    }

    /** The caller's own uid: an unknown one (the server does not know the session) answers 401. */
    private User me(Map<String, String> p, String key) {
        User u = users.get(integer(p, key));
        if (u == null) {
            throw expired();
        }
        return u;
    }

    /** A browsing viewer: 0 or below (AppUtils.getUid() gives -1 when signed out) means not signed in; an unknown positive uid answers 401. */
    private int viewer(Map<String, String> p, String key) {
        Integer uid = optInt(p, key);
        return uid == null || uid <= 0 ? 0 : me(p, key).id;
    }

    private User other(Map<String, String> p, String key) {
        User u = users.get(integer(p, key));
        if (u == null) {
            throw new ApiError(400, "用户不存在");
        }
        return u;
    }

    private static String str(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null) {
            throw new ApiError(400, "缺少参数 " + key);
        }
        return value;
    }

    private static int integer(Map<String, String> p, String key) {
        Integer value = optInt(p, key);
        if (value == null) {
            throw new ApiError(400, "缺少参数 " + key);
        }
        return value;
    }

    private static Integer optInt(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误 " + key);
        }
    }
}
