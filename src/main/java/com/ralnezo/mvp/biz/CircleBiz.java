/*
 * Sends the circle- and talk-related HTTP requests and tells each request's callback how to turn
 * the response JSON into objects. Every method follows the same three steps. It writes an endpoint
 * path into the caller's TreeMap under the key getBASE_API, passes that map with an HTTP verb, the
 * lifecycle provider, the callback and the context to getRequest().request(...), and then attaches
 * an anonymous ParseHelper to the callback. In each helper, at most one parse method does real
 * work, chosen by whether the response is a list or a single object. The others return null, an
 * empty array or the map unchanged. The caller's map is modified in place, so one map carries both
 * the request parameters and the endpoint.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.TalkTypeEntity;
import com.ralnezo.entity.TalkTypeSubEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no state of its own; the methods use getRequest(), getGson() and the endpoint constants
 * that come from BaseBiz.
 */
public class CircleBiz extends BaseBiz {

    /**
     * Sends a GET to CIRCLE_LIST with any entries the caller already placed in treeMap. A list
     * response comes back through parseList(JsonElement) as a List<CircleEntity>.
     */
    public void circleListQuery(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        // TreeMap.put replaces any earlier value under getBASE_API, so a map reused across calls
        // keeps only the endpoint of the latest call.
        treeMap.put(getBASE_API, CIRCLE_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                // The anonymous TypeToken subclass keeps the full type List<CircleEntity> at
                // runtime. Passing a raw List type instead would make Gson fill the list with
                // generic maps rather than CircleEntity objects.
                return getGson().fromJson(element, new TypeToken<List<CircleEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                // The string-based list parse, the entity parse and the array parse do no parsing
                // for this request; they return null, null and an empty array.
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
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                // parseMap hands the map back unchanged, as it does in every helper in this class.
                return map;
            }
        });
    }


    /**
     * Sends a PUT to the changeLike path with id put into it. A list response is read as a
     * List<Mements>.
     */
    public void changeLike(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap, String id) {
        // MessageFormat.format puts id wherever the template has {0}, so id "7" places 7 at that
        // spot. A null id is written as the text "null".
        treeMap.put(getBASE_API, MessageFormat.format(changeLike, id));
        getRequest().request(HttpRequest.Method.PUT, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<Mements>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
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
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * Sends a GET to HOT_TALKS and reads a list response as a List<HotEntity>.
     */
    public void hotList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, HOT_TALKS);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<HotEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            // The return type is narrowed to HotEntity, but the method returns null, so only
            // list-shaped responses yield data here.
            @Override
            public HotEntity parseEntity(JsonElement element) {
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
     * Sends a POST to addFocus. Every parse method yields null, an empty array or the map
     * unchanged, so the callback gets no parsed objects from this helper.
     */
    public void addFocus(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, addFocus);
        getRequest().request(HttpRequest.Method.POST, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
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
     * Builds the path from the "userId" entry of the caller's map, so the caller must store it
     * there as a String first. Any other type makes the cast throw ClassCastException, and a
     * missing key is formatted as the text "null".
     */
    public void cancelFocus(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        // userId stays in the map after the path is built, so request() receives it along with the
        // other entries.
        treeMap.put(getBASE_API, MessageFormat.format(cancelFocus, (String) treeMap.get("userId")));
        getRequest().request(HttpRequest.Method.PUT, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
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
     * Sends a POST to TALK_ADD. No parse method produces an object for this response.
     */
    public void addExitCircle(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, TALK_ADD);
        getRequest().request(HttpRequest.Method.POST, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public Object parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                // parseObj returns null here, not the empty array the other helpers return, so
                // code that calls it for this request must handle null.
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * Sends a GET to TALK_MY_LIST. List items are read as HotEntity, the same element type hotList
     * uses.
     */
    public void myJoinCircleList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, TALK_MY_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<HotEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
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
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * Sends a GET to the TALK_DETAIL path with talkId formatted in. This is a single-object
     * request, so both list parses return null.
     */
    public void circleDetailTop(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap, String talkId) {
        treeMap.put(getBASE_API, MessageFormat.format(TALK_DETAIL, talkId));
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public HotEntity parseEntity(JsonElement element) {
                // TypeToken<HotEntity> has no type arguments, so it resolves to the same type as
                // HotEntity.class. Each response yields one HotEntity.
                return getGson().fromJson(element, new TypeToken<HotEntity>() {
                }.getType());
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
     * Sends a GET to TALK_DETAIL_LIST. Unlike circleDetailTop, nothing is formatted into the path,
     * so only the entries the caller put in treeMap shape the query.
     */
    public void circleDetailList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, TALK_DETAIL_LIST);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                // Each list item becomes a TalkEntity.
                return getGson().fromJson(element, new TypeToken<List<TalkEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            // Declared as CitiesBean but always returns null; only list responses give data.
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
     * Sends a GET to TYPE_TALKS. List items are read as HotEntity, not as the TalkTypeEntity named
     * on parseEntity, which returns null.
     */
    public void typeTalkList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, TYPE_TALKS);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<HotEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public TalkTypeEntity parseEntity(JsonElement element) {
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
     * Sends a GET to TYPE_TALKS_CHILD. List items are read as HotEntity, and parseEntity, typed
     * TalkTypeSubEntity, returns null.
     */
    public void talkTypeSubList(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        treeMap.put(getBASE_API, TYPE_TALKS_CHILD);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<HotEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public TalkTypeSubEntity parseEntity(JsonElement element) {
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

    // 动态详情
    public void dynamicDetail(LifecycleProvider lifecycleProvider, HttpRxCallback callback, Context context, TreeMap<String, Object> treeMap) {
        // Sends a GET to WORD_INFO with the caller's map. The response is read as a single object,
        // so both list parses return null.
        treeMap.put(getBASE_API, WORD_INFO);
        getRequest().request(HttpRequest.Method.GET, treeMap, lifecycleProvider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String json, String object) {
                return null;
            }

            @Override
            public CircleDetailEntity parseEntity(JsonElement element) {
                // Each response yields one CircleDetailEntity from the JSON element.
                return getGson().fromJson(element, new TypeToken<CircleDetailEntity>() {
                }.getType());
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
