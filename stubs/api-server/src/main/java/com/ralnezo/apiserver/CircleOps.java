// Stand-in for the backend's circle handlers: post feeds, post detail, likes, comments and replies,
// follows, circles (talks) and their members, a user's profile counts, publishing, deleting and reports.
package com.ralnezo.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * One class for the circle routes; the route's option do=... picks the handler. Collections: worlds (posts,
 * ct in epoch ms), worldComments, worldReplies, worldPraises {userId, worldId}, userFollows {userId, fUserId}
 * (userId follows fUserId), talks (circles), talkTypes, talkMembers {userId, talkId}, circleInforms, and the
 * shared users. The viewer is the user of the request's token; feeds work without one.
 */
public class CircleOps implements Operation {

    @Override
    public Reply run(Call c) {
        String what = c.route.opt("do", "");
        switch (what) {
            case "feed":
                return feed(c);
            case "video":
                return videos(c);
            case "detail":
                return detail(c);
            case "post":
                return post(c);
            case "delete":
                return delete(c);
            case "like":
                return like(c);
            case "liked":
                return liked(c);
            case "comments":
                return comments(c);
            case "comment":
                return comment(c);
            case "replies":
                return replies(c);
            case "reply":
                return reply(c);
            case "hot":
                return hot(c);
            case "types":
                return page(c, new ArrayList<>(c.store.all("talkTypes")));
            case "talks":
                return talks(c);
            case "mytalks":
                return myTalks(c);
            case "talk":
                return talk(c);
            case "join":
                return join(c);
            case "follow":
                return follow(c);
            case "follows":
                return follows(c);
            case "fans":
                return fans(c);
            case "userinfo":
                return userInfo(c);
            case "guanlian":
                return guanlian(c);
            case "inform":
                return inform(c);
            case "vote":
                return vote(c);
            default:
                throw new IllegalArgumentException("CircleOps: unknown do=" + what + " in " + c.route.line);
        }
    }

    // ---- posts ----

    /** subType 0 all, 2 posts of the users the viewer follows, 3 posts of userId, 4 posts in a circle, 5 posts of talkId. */
    private Reply feed(Call c) {
        String viewer = viewer(c);
        String subType = nz(c.param("subType"), "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : c.store.all("worlds")) {
            switch (subType) {
                case "2":
                    if (viewer == null || !follows(c, viewer, text(w, "userId"))) continue;
                    break;
                case "3": {
                    String owner = nz(c.param("userId"), viewer);
                    if (owner == null || !owner.equals(text(w, "userId"))) continue;
                    break;
                }
                case "4":
                    if (text(w, "talkId").isEmpty()) continue;
                    break;
                case "5":
                    if (!text(w, "talkId").equals(nz(c.param("talkId"), ""))) continue;
                    break;
                default:
                    break;
            }
            out.add(w);
        }
        newestFirst(out);
        return page(c, enrich(c, out, viewer));
    }

    /** Video posts for the vertical pager: the one opened (worldId) first, then the other videos, newest first. */
    private Reply videos(Call c) {
        String viewer = viewer(c);
        String first = c.param("worldId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : c.store.all("worlds")) {
            if (text(w, "video").isEmpty() || text(w, "id").equals(first)) continue;
            out.add(w);
        }
        newestFirst(out);
        JsonObject opened = first == null ? null : c.store.find("worlds", "id", first);
        if (opened != null) out.add(0, opened);
        return page(c, enrich(c, out, viewer));
    }

    private Reply detail(Call c) {
        JsonObject w = world(c, c.param("id"));
        w.addProperty("viewCount", num(w, "viewCount") + 1);
        return Reply.ok(enrich(c, w, viewer(c)));
    }

    /** A new post of the user: a text and images or a video; relateId/relateType link one of the user's items. */
    private Reply post(Call c) {
        String uid = c.userId();
        String description = nz(c.param("description"), "");
        if (description.isEmpty()) throw new Reply.Fail(400, "请输入内容");
        if (c.param("image") == null && c.param("video") == null) throw new Reply.Fail(400, "请上传图片/视频");
        JsonObject w = new JsonObject();
        for (String f : new String[]{"description", "image", "video", "gif", "width", "height", "talkId", "relateId",
                "relateType", "addressName", "cityCode", "longitude", "latitude", "type"}) {
            JsonElement v = c.raw(f);
            w.add(f, v == null ? new com.google.gson.JsonPrimitive("") : v);
        }
        String talkId = c.param("talkId");
        if (talkId != null && c.store.find("talks", "id", talkId) == null) throw new Reply.Fail(400, "圈子不存在");
        String relateId = c.param("relateId");
        if (relateId != null) {
            JsonObject item = null;
            for (JsonObject g : linkable(c, uid)) {
                if (text(g, "id").equals(relateId) && text(g, "type").equals(nz(c.param("relateType"), ""))) item = g;
            }
            if (item == null) throw new Reply.Fail(400, "关联的内容不存在");
            w.addProperty("relateTitle", text(item, "title"));
            w.addProperty("relatePrice", text(item, "price"));
            w.addProperty("relateImage", text(item, "icon"));
        }
        w.addProperty("userId", uid);
        w.addProperty("praiseCount", 0);
        w.addProperty("viewCount", 0);
        w.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        c.store.add("worlds", w);
        return Reply.ok(null);
    }

    /** ids: a comma list of the user's own posts. */
    private Reply delete(Call c) {
        String uid = c.userId();
        String ids = c.param("ids", "id");
        if (ids == null) throw new Reply.Fail(400, "请选择要删除的内容");
        List<JsonObject> gone = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject w = world(c, id.trim());
            if (!uid.equals(text(w, "userId"))) throw new Reply.Fail(403, "只能删除自己的动态");
            gone.add(w);
        }
        for (JsonObject w : gone) c.store.remove("worlds", w);
        return Reply.ok(null);
    }

    /** Likes the post (id) or takes the like back; praiseCount moves with it. */
    private Reply like(Call c) {
        String uid = c.userId();
        JsonObject w = world(c, c.param("id"));
        String wid = text(w, "id");
        JsonObject mine = null;
        for (JsonObject p : c.store.all("worldPraises")) {
            if (uid.equals(text(p, "userId")) && wid.equals(text(p, "worldId"))) mine = p;
        }
        if (mine != null) {
            c.store.remove("worldPraises", mine);
        } else {
            JsonObject p = new JsonObject();
            p.addProperty("userId", uid);
            p.addProperty("worldId", wid);
            c.store.add("worldPraises", p);
        }
        w.addProperty("praiseCount", praises(c, wid));
        return Reply.ok(null);
    }

    /** The posts the user liked, latest like first. */
    private Reply liked(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>(c.store.all("worldPraises"));
        mine.sort(Comparator.comparingLong((JsonObject p) -> num(p, "id")).reversed());
        for (JsonObject p : mine) {
            if (!uid.equals(text(p, "userId"))) continue;
            JsonObject w = c.store.find("worlds", "id", text(p, "worldId"));
            if (w != null) out.add(w);
        }
        return page(c, enrich(c, out, uid));
    }

    // ---- comments ----

    private Reply comments(Call c) {
        String wid = text(world(c, c.param("worldId")), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.store.all("worldComments")) {
            if (wid.equals(text(m, "worldId"))) out.add(m);
        }
        newestFirst(out);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : out) {
            JsonObject o = withUser(c, m, "userId", "userNickName", "userIcon");
            int n = 0;
            for (JsonObject r : c.store.all("worldReplies")) {
                if (text(m, "id").equals(text(r, "commentId"))) n++;
            }
            o.addProperty("replyCount", n);
            items.add(o);
        }
        return page(c, items);
    }

    private Reply comment(Call c) {
        String uid = c.userId();
        JsonObject w = world(c, c.param("worldId"));
        String content = nz(c.param("content"), "");
        if (content.isEmpty()) throw new Reply.Fail(400, "请输入评论内容");
        JsonObject m = new JsonObject();
        m.addProperty("worldId", text(w, "id"));
        m.addProperty("userId", uid);
        m.addProperty("content", content);
        m.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        c.store.add("worldComments", m);
        return Reply.ok(null);
    }

    /** Replies of a comment, oldest first. */
    private Reply replies(Call c) {
        String cid = nz(c.param("commentId"), "");
        List<JsonObject> items = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(c.store.all("worldReplies"));
        all.sort(Comparator.comparingLong(r -> num(r, "id")));
        for (JsonObject r : all) {
            if (!cid.equals(text(r, "commentId"))) continue;
            JsonObject o = withUser(c, r, "userId", "userNickName", "userIcon");
            JsonObject to = c.store.find("users", "id", text(r, "replyuserId"));
            o.addProperty("replyUserNickName", to == null ? "" : text(to, "nickname"));
            items.add(o);
        }
        return page(c, items);
    }

    private Reply reply(Call c) {
        String uid = c.userId();
        String cid = c.param("commentId");
        if (cid == null || c.store.find("worldComments", "id", cid) == null) throw new Reply.Fail(404, "评论不存在");
        String content = nz(c.param("content"), "");
        if (content.isEmpty()) throw new Reply.Fail(400, "请输入回复内容");
        JsonObject r = new JsonObject();
        r.addProperty("commentId", cid);
        r.addProperty("userId", uid);
        r.addProperty("replyuserId", nz(c.param("replyuserId"), uid));
        r.addProperty("content", content);
        r.addProperty("ct", String.valueOf(System.currentTimeMillis()));
        c.store.add("worldReplies", r);
        return Reply.ok(null);
    }

    // ---- circles (talks) ----

    /** Circles by views, most viewed first. */
    private Reply hot(Call c) {
        List<JsonObject> out = new ArrayList<>(c.store.all("talks"));
        out.sort(Comparator.comparingLong((JsonObject t) -> num(t, "viewCount")).reversed());
        return page(c, talks(c, out));
    }

    /** Circles of a category (talkTypeId; the first category "1" holds the hot ones), searchName filters names. */
    private Reply talks(Call c) {
        String type = c.param("talkTypeId");
        String search = c.param("searchName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.store.all("talks")) {
            boolean hotType = "1".equals(type) && num(t, "viewCount") >= 800;
            if (type != null && !type.equals(text(t, "talkTypeId")) && !hotType) continue;
            if (search != null && !text(t, "name").contains(search)) continue;
            out.add(t);
        }
        return page(c, talks(c, out));
    }

    private Reply myTalks(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : c.store.all("talks")) {
            if (member(c, uid, text(t, "id"))) out.add(t);
        }
        return page(c, talks(c, out));
    }

    private Reply talk(Call c) {
        JsonObject t = c.store.find("talks", "id", c.param("id"));
        if (t == null) throw new Reply.Fail(404, "圈子不存在");
        t.addProperty("viewCount", num(t, "viewCount") + 1);
        List<JsonObject> one = new ArrayList<>();
        one.add(t);
        return Reply.ok(talks(c, one).get(0));
    }

    /** Joins the circle (talkId) or leaves it. */
    private Reply join(Call c) {
        String uid = c.userId();
        String tid = c.param("talkId");
        if (tid == null || c.store.find("talks", "id", tid) == null) throw new Reply.Fail(404, "圈子不存在");
        JsonObject mine = null;
        for (JsonObject m : c.store.all("talkMembers")) {
            if (uid.equals(text(m, "userId")) && tid.equals(text(m, "talkId"))) mine = m;
        }
        if (mine != null) {
            c.store.remove("talkMembers", mine);
        } else {
            JsonObject m = new JsonObject();
            m.addProperty("userId", uid);
            m.addProperty("talkId", tid);
            c.store.add("talkMembers", m);
        }
        return Reply.ok(null);
    }

    // ---- follows and profiles ----

    /** target=the request field that names the other user; mode=on|off|flip. */
    private Reply follow(Call c) {
        String uid = c.userId();
        String other = c.param(c.route.opt("target", "fUserId"));
        if (other == null || c.store.find("users", "id", other) == null) throw new Reply.Fail(404, "用户不存在");
        if (other.equals(uid)) throw new Reply.Fail(400, "不能关注自己");
        JsonObject rel = null;
        for (JsonObject f : c.store.all("userFollows")) {
            if (uid.equals(text(f, "userId")) && other.equals(text(f, "fUserId"))) rel = f;
        }
        String mode = c.route.opt("mode", "flip");
        if (rel != null && !mode.equals("on")) {
            c.store.remove("userFollows", rel);
        } else if (rel == null && !mode.equals("off")) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", uid);
            f.addProperty("fUserId", other);
            c.store.add("userFollows", f);
        }
        return Reply.ok(null);
    }

    private Reply follows(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : latestFirst(c.store.all("userFollows"))) {
            if (uid.equals(text(f, "userId"))) out.add(person(c, text(f, "fUserId"), "1"));
        }
        out.removeIf(p -> p == null);
        return page(c, out);
    }

    /** The user's fans; followStatus tells whether the user follows them back. */
    private Reply fans(Call c) {
        String uid = c.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : latestFirst(c.store.all("userFollows"))) {
            if (!uid.equals(text(f, "fUserId"))) continue;
            String fan = text(f, "userId");
            out.add(person(c, fan, follows(c, uid, fan) ? "1" : "0"));
        }
        out.removeIf(p -> p == null);
        return page(c, out);
    }

    private Reply userInfo(Call c) {
        String viewer = viewer(c);
        String uid = nz(c.param("userId"), viewer);
        JsonObject u = uid == null ? null : c.store.find("users", "id", uid);
        if (u == null) throw new Reply.Fail(404, "用户不存在");
        int following = 0, fans = 0;
        for (JsonObject f : c.store.all("userFollows")) {
            if (uid.equals(text(f, "userId"))) following++;
            if (uid.equals(text(f, "fUserId"))) fans++;
        }
        long likes = 0;
        for (JsonObject w : c.store.all("worlds")) {
            if (uid.equals(text(w, "userId"))) likes += praises(c, text(w, "id"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickname", text(u, "nickname"));
        o.addProperty("icon", text(u, "icon"));
        o.addProperty("type", text(u, "type"));
        o.addProperty("merchantId", merchantId(c, u));
        o.addProperty("followCount", String.valueOf(following));
        o.addProperty("fansCount", String.valueOf(fans));
        o.addProperty("likeCount", String.valueOf(likes));
        o.addProperty("hasFollow", viewer != null && follows(c, viewer, uid) ? "1" : "0");
        return Reply.ok(o);
    }

    // ---- publishing helpers and reports ----

    /** The user's pets (type 3), goods (1) and services (2); type -1 all; searchName filters titles. */
    private Reply guanlian(Call c) {
        String uid = c.userId();
        String type = nz(c.param("type"), "-1");
        String search = c.param("searchName");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : linkable(c, uid)) {
            if (!type.equals("-1") && !type.equals(text(g, "type"))) continue;
            if (search != null && !text(g, "title").contains(search)) continue;
            out.add(g);
        }
        return page(c, out);
    }

    /** A report: relatedType (5 a post) and relatedId; type 2 ("其他") needs a written reason. */
    private Reply inform(Call c) {
        String uid = c.userId();
        String relatedId = c.param("relatedId");
        String relatedType = nz(c.param("relatedType"), "5");
        if (relatedId == null) throw new Reply.Fail(400, "缺少举报内容");
        if (relatedType.equals("5") && c.store.find("worlds", "id", relatedId) == null) throw new Reply.Fail(404, "动态不存在");
        String type = nz(c.param("type"), "");
        if (type.equals("2") && c.param("content") == null) throw new Reply.Fail(400, "请输入举报原因");
        JsonObject r = new JsonObject();
        r.addProperty("userId", uid);
        r.addProperty("type", type);
        r.addProperty("relatedType", relatedType);
        r.addProperty("relatedId", relatedId);
        r.addProperty("content", nz(c.param("content"), ""));
        c.store.add("circleInforms", r);
        return Reply.ok(null);
    }

    /** A vote for a contest entrant (id); one per user and entrant. */
    private Reply vote(Call c) {
        String uid = c.userId();
        JsonObject entrant = c.store.find("voteUsers", "id", c.param("id"));
        if (entrant == null) throw new Reply.Fail(404, "参赛宠物不存在");
        String eid = text(entrant, "id");
        for (JsonObject v : c.store.all("voteRecords")) {
            if (uid.equals(text(v, "userId")) && eid.equals(text(v, "voteUserId"))) throw new Reply.Fail(400, "已经投过票了");
        }
        JsonObject v = new JsonObject();
        v.addProperty("userId", uid);
        v.addProperty("voteUserId", eid);
        c.store.add("voteRecords", v);
        entrant.addProperty("voteCount", num(entrant, "voteCount") + 1);
        JsonObject contest = c.store.find("votes", "id", text(entrant, "voteId"));
        if (contest != null) contest.addProperty("voteCount", num(contest, "voteCount") + 1);
        return Reply.ok(null);
    }

    // ---- shapes ----

    private static List<JsonObject> enrich(Call c, List<JsonObject> worlds, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : worlds) out.add(enrich(c, w, viewer));
        return out;
    }

    /** A post as CircleEntity/CircleDetailEntity read it: author, circle name, counts and the viewer's states. */
    private static JsonObject enrich(Call c, JsonObject w, String viewer) {
        JsonObject o = withUser(c, w, "userId", "userNickName", "userIcon");
        String wid = text(w, "id");
        int comments = 0;
        for (JsonObject m : c.store.all("worldComments")) {
            if (wid.equals(text(m, "worldId"))) comments++;
        }
        o.addProperty("commentCount", comments);
        o.addProperty("commentsCount", comments);
        o.addProperty("praiseCount", praises(c, wid));
        boolean liked = false;
        if (viewer != null) {
            for (JsonObject p : c.store.all("worldPraises")) {
                if (viewer.equals(text(p, "userId")) && wid.equals(text(p, "worldId"))) liked = true;
            }
        }
        o.addProperty("praiseStatus", liked ? "1" : "0");
        o.addProperty("likeStatus", liked ? "1" : "0");
        String followed = viewer != null && follows(c, viewer, text(w, "userId")) ? "1" : "0";
        o.addProperty("focusStatus", followed);
        o.addProperty("followStatus", followed);
        JsonObject t = text(w, "talkId").isEmpty() ? null : c.store.find("talks", "id", text(w, "talkId"));
        o.addProperty("talkName", t == null ? "" : text(t, "name"));
        o.addProperty("showTime", showTime(text(w, "ct")));
        return o;
    }

    /** Circles as HotEntity reads them: the viewer's hasFollow, member icons, post images, post count. */
    private static List<JsonObject> talks(Call c, List<JsonObject> talks) {
        String viewer = viewer(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : talks) {
            JsonObject o = Store.publicCopy(t);
            String tid = text(t, "id");
            JsonArray icons = new JsonArray();
            for (JsonObject m : c.store.all("talkMembers")) {
                if (!tid.equals(text(m, "talkId")) || icons.size() >= 5) continue;
                JsonObject u = c.store.find("users", "id", text(m, "userId"));
                if (u != null) icons.add(text(u, "icon"));
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject w : c.store.all("worlds")) {
                if (tid.equals(text(w, "talkId"))) posts.add(w);
            }
            newestFirst(posts);
            JsonArray images = new JsonArray();
            for (JsonObject w : posts) {
                String first = text(w, "image").isEmpty() ? text(w, "gif") : text(w, "image").split(",")[0];
                if (!first.isEmpty() && images.size() < 4) images.add(first);
            }
            o.add("icons", icons);
            o.add("images", images);
            o.addProperty("releaseCount", String.valueOf(posts.size()));
            o.addProperty("viewCount", String.valueOf(num(t, "viewCount")));
            o.addProperty("hasFollow", viewer != null && member(c, viewer, tid) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** A user as FollowEntity reads it. */
    private static JsonObject person(Call c, String uid, String followStatus) {
        JsonObject u = c.store.find("users", "id", uid);
        if (u == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("userId", uid);
        o.addProperty("userName", text(u, "nickname"));
        o.addProperty("userPhoto", text(u, "icon"));
        o.addProperty("type", text(u, "type"));
        o.addProperty("followStatus", followStatus);
        return o;
    }

    private static JsonObject withUser(Call c, JsonObject r, String idField, String nameField, String iconField) {
        JsonObject o = Store.publicCopy(r);
        JsonObject u = c.store.find("users", "id", text(r, idField));
        o.addProperty(nameField, u == null ? "" : text(u, "nickname"));
        o.addProperty(iconField, u == null ? "" : text(u, "icon"));
        return o;
    }

    /** Pets (3), goods (1) and services (2) of the user, from the pets, products and services collections. */
    private static List<JsonObject> linkable(Call c, String uid) {
        List<JsonObject> out = new ArrayList<>();
        String[][] sources = {{"pets", "3"}, {"products", "1"}, {"services", "2"}};
        for (String[] s : sources) {
            for (JsonObject r : c.store.all(s[0])) {
                if (!uid.equals(text(r, "userId"))) continue;
                JsonObject g = new JsonObject();
                g.addProperty("type", s[1]);
                g.addProperty("id", text(r, "id"));
                g.addProperty("title", first(r, "title", "name", "productName", "serviceName"));
                g.addProperty("price", first(r, "price", "minPrice", "salePrice", "servicePrice"));
                String icon = first(r, "icon", "image", "cover", "img", "images", "logo");
                g.addProperty("icon", icon.split(",")[0]);
                out.add(g);
            }
        }
        return out;
    }

    private static String merchantId(Call c, JsonObject u) {
        String own = text(u, "merchantId");
        if (!own.isEmpty()) return own;
        String uid = text(u, "id");
        JsonObject m = c.store.find("merchants", "userId", uid);
        if (m != null) return text(m, "id");
        for (String coll : new String[]{"pets", "products", "services"}) {
            for (JsonObject r : c.store.all(coll)) {
                if (uid.equals(text(r, "userId")) && !text(r, "merchantId").isEmpty()) return text(r, "merchantId");
            }
        }
        return "";
    }

    // ---- small helpers ----

    private static Reply page(Call c, List<JsonObject> all) {
        int total = all.size();
        int size = Ops.toInt(c.param("limit", "size", "pageSize"), 0);
        List<JsonObject> out = all;
        if (size > 0) {
            int pageNo = Math.max(1, Ops.toInt(c.param("current", "page", "pageNo"), 1));
            int from = Math.min(total, (pageNo - 1) * size);
            out = all.subList(from, Math.min(total, from + size));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : out) a.add(Store.publicCopy(o));
        JsonObject d = new JsonObject();
        d.add("items", a);
        d.addProperty("total", total);
        return Reply.ok(d);
    }

    private static JsonObject world(Call c, String id) {
        JsonObject w = id == null ? null : c.store.find("worlds", "id", id);
        if (w == null) throw new Reply.Fail(404, "动态不存在或已删除");
        return w;
    }

    private static String viewer(Call c) {
        JsonObject u = c.user();
        return u == null ? null : text(u, "id");
    }

    private static boolean follows(Call c, String uid, String other) {
        for (JsonObject f : c.store.all("userFollows")) {
            if (uid.equals(text(f, "userId")) && other.equals(text(f, "fUserId"))) return true;
        }
        return false;
    }

    private static boolean member(Call c, String uid, String talkId) {
        for (JsonObject m : c.store.all("talkMembers")) {
            if (uid.equals(text(m, "userId")) && talkId.equals(text(m, "talkId"))) return true;
        }
        return false;
    }

    private static int praises(Call c, String worldId) {
        int n = 0;
        for (JsonObject p : c.store.all("worldPraises")) {
            if (worldId.equals(text(p, "worldId"))) n++;
        }
        return n;
    }

    private static void newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject r) -> num(r, "ct")).thenComparingLong(r -> num(r, "id")).reversed());
    }

    private static List<JsonObject> latestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JsonObject r) -> num(r, "id")).reversed());
        return out;
    }

    private static String showTime(String ct) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(ct)));
        } catch (NumberFormatException e) {
            return ct;
        }
    }

    private static String first(JsonObject r, String... fields) {
        for (String f : fields) {
            String v = text(r, f);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    private static String text(JsonObject r, String field) {
        return Store.text(r.get(field));
    }

    private static long num(JsonObject r, String field) {
        try {
            return (long) Double.parseDouble(text(r, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nz(String v, String dflt) {
        return v == null || v.isEmpty() ? dflt : v;
    }
}
