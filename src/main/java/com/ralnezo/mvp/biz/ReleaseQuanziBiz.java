/*
 * Supports publishing a circle post. It fetches an upload token, reports a captured error, loads
 * and deletes history tags, and submits the post itself. Each method puts its endpoint constant
 * under getBASE_API, formatting it with MessageFormat where an id belongs in the path, then sends
 * the request with the given lifecycle provider and callback and attaches a ParseHelper to that
 * callback. The token calls read the reply object's token field into a String, the tag history
 * call parses a TagBean list, and the publish and delete calls parse nothing. Apart from
 * senduanzi, each method builds its own map from its arguments.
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
import com.ralnezo.entity.TagBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 发布圈子
 */
public class ReleaseQuanziBiz extends BaseBiz {

    /**
     * @param bucketName        上传目录名
     */
    public void tokenQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String
            bucketName) {
        // Only bucketName and the endpoint go into the map, so the token is requested without a
        // file key.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("bucketName", bucketName);
        map.put(BaseInterface.getBASE_API, BaseInterface.getUploadToken);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public String parseEntity(JsonElement element) {
                // Expects a JSON object with a string token field. A non-object element throws
                // IllegalStateException, a missing token field causes a NullPointerException, and
                // a JSON null token throws on getAsString.
                return element.getAsJsonObject().get("token").getAsString();
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * @param key               上传文件名
     * @param bucketName        上传目录名
     */
    public void tokenQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String
            key, String bucketName) {
        // Builds the same request as the one-argument overload plus a key entry. Because the map
        // is a TreeMap, putting the endpoint first does not change the key order.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put(BaseInterface.getBASE_API, BaseInterface.getUploadToken);
        map.put("bucketName", bucketName);
        map.put("key", key);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public String parseEntity(JsonElement element) {
                // Same token extraction, with the same failure cases, as in the overload above.
                return element.getAsJsonObject().get("token").getAsString();
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 上传捕捉异常
     */
    public void sendErrorInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String
            localError) {
        // The error text is stored under the info key, and the call is sent as plain POST.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("info", localError);
        map.put(BaseInterface.getBASE_API, BaseInterface.sendErrorInfo);
        getRequest().request(HttpRequest.Method.POST, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public String parseEntity(JsonElement element) {
                return element.getAsJsonObject().get("token").getAsString();
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 圈子标签历史（type 2；宠物名片的标签是 type 1）
     */
    public void tagsQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String userId) {
        // Type 2 selects the circle tags, and userId fills the getTags template. The map is
        // created here, so callers pass no other parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("type", 2);
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getTags, userId));
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                // Converts the reply array into TagBean items, as the pet-card tag query does.
                return getGson().fromJson(istr, new TypeToken<List<TagBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 发布圈子（内容、图片或视频、标签、位置都在 map 里）
     */
    public void senduanzi(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> map, String userId) {
        // Unlike the other methods in this class, this one adds the endpoint to the caller's map,
        // which carries the post content; userId is placed into the addQuanzi template.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.addQuanzi, userId));
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, callback, context);
        // Every method of this helper returns null, an empty array or its input, so no data is
        // extracted from the reply.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
     * 删除一个历史标签
     */
    public void delTagsQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, String tagId) {
        TreeMap<String, Object> map = new TreeMap<>();
        // tagId fills the delTags template, and the map holds nothing but the endpoint, so the
        // path alone identifies the tag.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delTags, tagId));
        // This is the only call in these classes that uses DELETE.
        getRequest().request(HttpRequest.Method.DELETE, map, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement istr) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String listKey) {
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
