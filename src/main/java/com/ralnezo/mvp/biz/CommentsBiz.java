/*
 * Sends four comment and reply requests: a paged GET of comments for a post, a POST keyed by a
 * post id, a GET of replies and a POST_TOKEN request. Each method puts an endpoint under
 * getBASE_API in a TreeMap, passes it with an HTTP verb to getRequest().request(...), and attaches
 * a ParseHelper to the callback. commentsListQuery builds its own map from postId and pageNo,
 * while the other three write into the map the caller passes. The paged comments are read from the
 * "list" member of a response object, whereas replies come back through the plain list parse.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.CityBean;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Reply;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CommentsBiz extends BaseBiz {

    /**
     * 评论列表
     */
    public void commentsListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String postId, int pageNo) {
        // A new map is built on each call, so callers supply only postId and pageNo and cannot add
        // other query entries.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // pageNo is boxed to Integer and stored as "current" next to a fixed "limit" of 10.
        treeMap.put("current", pageNo);
        treeMap.put("limit", 10);
        treeMap.put(getBASE_API, MessageFormat.format(getCommentList, postId));
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<Comments> parseEntity(JsonElement element) {
                // The response must be a JSON object, or getAsJsonObject throws
                // IllegalStateException. Only its "list" member is read: {"list":[{...},{...}]}
                // gives a List<Comments> of two. If "list" is absent, get returns null, and Gson
                // returns null for a null element.
                JsonElement element1 = element.getAsJsonObject().get("list");
                return getGson().fromJson(element1, new TypeToken<List<Comments>>() {
                }.getType());
            }
            @Override
            public List<Comments> parseList(JsonElement element) {
                // The plain list parse uses a new default Gson rather than getGson().
                Gson gson = new Gson();
                return gson.fromJson(element, new TypeToken<List<Comments>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 添加评论
     */
    public void addCommentQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap, String postId) {
        // The post-specific path is written into the caller's map, which is then sent with POST.
        treeMap.put(getBASE_API, MessageFormat.format(addComment, postId));
        getRequest().request(HttpRequest.Method.POST, treeMap, lifecycleProvider, callback, context);

        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<CityBean>>() {
                }.getType());
            }
            @Override
            public List<?> parseList(String json, String object) {
                // Only json is parsed into a List<Pet>; the object argument is ignored.
                Gson gson = new Gson();
                return gson.fromJson(json, new TypeToken<List<Pet>>() {
                }.getType());
            }
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }


    /**
     * 评论回复
     */
    public void replyListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        // The endpoint is taken from BaseInterface by name, and the caller's map supplies the
        // parameters.
        treeMap.put(getBASE_API, BaseInterface.getReplyList);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<Reply> parseList(JsonElement element) {
                // Reply lists are read as List<Reply>; parseEntity returns null, so object-shaped
                // responses yield nothing.
                return getGson().fromJson(element, new TypeToken<List<Reply>>() {
                }.getType());
            }

            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * 回复添加
     */
    public void addReplyQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, addReply);
        // Uses POST_TOKEN where addCommentQuery uses POST. The helper matches addCommentQuery's:
        // CityBean lists from elements and Pet lists from strings.
        getRequest().request(HttpRequest.Method.POST_TOKEN, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                // The element parse builds a new Gson, while the string parse below uses
                // getGson().
                Gson gson = new Gson();
                return gson.fromJson(element, new TypeToken<List<CityBean>>() {
                }.getType());
            }
            @Override
            public List<?> parseList(String json, String object) {
                return getGson().fromJson(json, new TypeToken<List<Pet>>(){
                }.getType());
            }

            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

}
