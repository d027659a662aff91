/*
 * Issues the Quanzi requests. It toggles a like with PUT, deletes with DELETE, and runs several
 * GET queries: the general list, one user's posts, followed users' posts, a single detail and
 * recommendation groups. Seven of the nine methods attach the shared mementsParser, which decodes
 * arrays into Mements lists and single objects into one Mements. changeLike and the recommendation
 * query build their own helpers. The user and focus queries and the recommendation query build
 * fresh maps, and the paged ones add current and a fixed limit of 10. The rest write their
 * endpoint into a map the caller supplies.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 宠物朋友圈接口业务
 */
public class QuanziBiz extends BaseBiz {
    /**
     * 点赞/取消点赞（如果当前点赞则取消点赞，如果当前没有点赞，则点赞）
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     * @param id
     */
    public void changeLike(LifecycleProvider provider,
                           HttpRxCallback callback,
                           Context context,
                           TreeMap<String, Object> maps,String id) {

        // The id is substituted into the changeLike path pattern. As a String it is inserted
        // without number grouping. The endpoint entry overwrites any earlier one in the caller's
        // map.
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.changeLike, id));

        getRequest().request(HttpRequest.Method.PUT, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // This helper decodes only arrays, into Mements. Its parseEntity returns null, so
                // a single-object reply is not decoded here.
                return getGson().fromJson(element, new TypeToken<List<Mements>>() { }.getType());
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 圈子列表（城市、关键字、坐标等条件由调用方放进 maps）
     */
    public void quanziListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context,
                                TreeMap<String, Object> maps) {
        // This method adds only the endpoint and reuses mementsParser for the reply.
        maps.put(BaseInterface.getBASE_API, BaseInterface.getQuanziList);
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * 某个用户发布的圈子：userId 是主页的主人（路径里），viewerId 是当前登录用户（点赞、关注状态）
     */
    public void quanziUserListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context,
                                    int page, String userId, String viewerId) {
        TreeMap<String, Object> maps = new TreeMap<>();
        // current takes page as given, and limit fixes the page size at 10. The focus query uses
        // the same pair.
        maps.put("current", page);
        maps.put("limit", 10);
        maps.put("userId", viewerId);
        // userId and viewerId are both Strings, so swapping them at a call site still compiles.
        // Only their positions here decide which one goes into the path and which into the query.
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserQuanziList, userId));
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * 同上，只取 publishState 状态的圈子（我的圈子按状态分页）
     */
    public void quanziUserListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context,
                                    int page, String userId, String viewerId, int publishState) {
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put("current", page);
        maps.put("limit", 10);
        maps.put("userId", viewerId);
        // Apart from the added publishState key, this overload builds the same map as the one
        // above. TreeMap keeps the keys sorted regardless of insertion order.
        maps.put("publishState", publishState);
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserQuanziList, userId));
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * 圈子详情，结果是一个 Mements
     */
    public void quanziDetailQuery(LifecycleProvider provider, HttpRxCallback callback, Context context,
                                  TreeMap<String, Object> maps, String id) {
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getQuanziDetail, id));
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        // The shared parser decodes a single-object reply into one Mements through parseEntity.
        callback.setParseHelper(mementsParser());
    }

    /**
     * 我关注的人发布的圈子
     */
    public void quanziFocusListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context,
                                     String userId, int page) {
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put("current", page);
        maps.put("limit", 10);
        // Unlike quanziUserListQuery, no viewer key is added here; userId appears only in the
        // path.
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getFocusQuanziList, userId));
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * 推荐圈子：按标签分组，每组带若干 Mements
     */
    public void quanziRecommendListQuery(LifecycleProvider provider, HttpRxCallback callback, Context context) {
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put(BaseInterface.getBASE_API, BaseInterface.getQuanziRecommend);
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // Each element decodes into QuanziRecommend rather than Mements, which is why this
                // query does not use mementsParser.
                return getGson().fromJson(element, new TypeToken<List<QuanziRecommend>>() { }.getType());
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 删除圈子（成功时回调的是返回码）
     */
    public void delQuanzi(LifecycleProvider provider, HttpRxCallback callback, Context context,
                          TreeMap<String, Object> maps, String id) {
        maps.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delQuanzi, id));
        // Uses DELETE with the shared Mements parser, after writing the endpoint entry into the
        // caller's map.
        getRequest().request(HttpRequest.Method.DELETE, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * 我的圈子列表
     */
    public void myQuanziList(LifecycleProvider provider, HttpRxCallback callback, Context context,
                             TreeMap<String, Object> maps) {
        // Takes its filter and paging keys from the caller's map, unlike quanziUserListQuery,
        // which fixes limit at 10.
        maps.put(BaseInterface.getBASE_API, BaseInterface.getMyQuanziList);
        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(mementsParser());
    }

    /**
     * Lists are read as Mements items and a single object as one Mements.
     */
    private ParseHelper mementsParser() {
        // A new helper is built on every call, so callbacks never share a parser instance, and it
        // holds no state of its own.
        return new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<Mements>>() { }.getType());
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public Mements parseEntity(JsonElement element) {
                // Decodes by class because a single Mements is not generic; a JSON array here is
                // handled by parseList instead.
                return getGson().fromJson(element, Mements.class);
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                // Object-array replies are not decoded; an empty array is returned instead of
                // null.
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        };
    }
}
