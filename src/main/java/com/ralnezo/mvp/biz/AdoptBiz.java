/*
 * Sends the adoption-related server calls. Each public method stores an endpoint constant in the
 * caller's params map under BaseInterface.getBASE_API and passes that map, with the lifecycle,
 * callback and context, to getRequest().request. It then attaches a ParseHelper to the same
 * callback, so the callback is what links the request to its parsing. The list endpoints turn the
 * JSON into a typed list with Gson, and the detail endpoint builds a single AdoptDetailEntity. The
 * publish, apply, delete and confirm calls build nothing: their helpers return only null, an empty
 * array or the input map.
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
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.entity.AdoptDetailEntity;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.entity.PetAdoptTJEntity;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The class declares no fields; it uses only getRequest() and getGson() from BaseBiz, and every
 * call creates a new anonymous ParseHelper.
 */
public class AdoptBiz extends BaseBiz {

    /**
     * 宠物领养标签列表
     */
    public void adoptTypeList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // put replaces any value already under getBASE_API, so a params map reused across calls
        // keeps only the latest endpoint. A null map throws NullPointerException here, before any
        // request starts.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_TYPE_LIST);
        // The helper below is attached only after request() returns, so any response handling that
        // reads it before then would find none.
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                // An empty array rather than null, so a caller that loops over the result sees
                // zero elements.
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                // Passes the map through unchanged; no key translation is done.
                return map;
            }

            @Override
            public HotEntity parseEntity(JsonElement j) {
                // This endpoint's result is read as a list, so no single entity is built.
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // The anonymous TypeToken subclass keeps List<PetAdoptTJEntity> at runtime; with a
                // raw List type, Gson would fill the list with generic maps instead of
                // PetAdoptTJEntity objects.
                return getGson().fromJson(j,new TypeToken<List<PetAdoptTJEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                // The two-string parsing variant is not used here and yields null.
                return null;
            }
        });
    }

    /**
     * 领养发布
     */
    public void adoptAdd(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Same params rule as above: the caller's map is changed in place and then sent as the
        // request data.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_ADD);
        // Publishing uses POST_JSON, while the read endpoints in this class use GET.
        getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycle, callback, context);
        // Every hook returns null, an empty array or the input map, so no entity or list is built
        // from the response body.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public HotEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }


    /**
     * 获取领养list
     */
    public void adoptList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Same endpoint-key rule as adoptTypeList; only the endpoint constant and the element type
        // differ.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_LIST);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // A JSON array of three objects becomes a List of three AdoptListEntity; an empty
                // array becomes an empty list.
                return getGson().fromJson(j,new TypeToken<List<AdoptListEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }



    /**
     * 获取我的领养发布
     */
    public void myAdoptReleaseList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Selects the user's own published posts; the parsing below is the same as in adoptList.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_MY_RELEASE_LIST);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // Builds AdoptListEntity elements, as adoptList does, so both screens can share
                // one item type.
                return getGson().fromJson(j,new TypeToken<List<AdoptListEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }


    /**
     * 获取宠物领养详情
     */
    public void adoptDetail(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Detail is fetched with GET; the parameters, including the endpoint entry, travel in
        // params.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_DETAIL);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptDetailEntity parseEntity(JsonElement j) {
                // Writes the element back to JSON text with toString() and parses that string into
                // one AdoptDetailEntity.
                return getGson().fromJson(j.toString(), AdoptDetailEntity.class);
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // Detail responses go through parseEntity only, so the list hooks return null.
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }

    /**
     * 领养发布领养订单
     */
    public void merchantAdoptApply(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Uses GET with the endpoint stored in params, like the other read calls.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_APPLY_ORDER);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // Only the list hook does work here, and it builds AdoptApplyEntity elements
                // through the captured generic type.
                return getGson().fromJson(j,new TypeToken<List<AdoptApplyEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }


    /**
     * 我的领养申请订单
     */
    public void myAdoptList(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // The user's own adoption applications; the parsing below builds MyAdoptListEntity items.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_ORDER_LIST);
        getRequest().request(HttpRequest.Method.GET, params, lifecycle, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                // MyAdoptListEntity is a separate element type from the published-post lists in
                // this class.
                return getGson().fromJson(j,new TypeToken<List<MyAdoptListEntity>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }
        });
    }

    /**
     * 申请领养
     */
    public void applyAdopt(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Submits an application; the caller fills params before the endpoint key is added.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_ORDER_ADD);
        // POST_JSON, matching adoptAdd, as opposed to the POST used by delAdopt and confirmAdopt.
        getRequest().request(HttpRequest.Method.POST_JSON, params, lifecycle, callback, context);
        // Nothing is parsed from the response body; every hook returns null, an empty array or the
        // input map.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }

        });
    }


    /**
     * 删除领养发布
     */
    public void delAdopt(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Deleting a post writes its own endpoint key and otherwise follows the same steps as the
        // other write calls.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_DEL);
        // Uses Method.POST rather than POST_JSON; the request layer treats these as separate
        // options.
        getRequest().request(HttpRequest.Method.POST, params, lifecycle, callback, context);
        // As with the other write calls, the helper builds no entity or list.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }

        });
    }

    /**
     * 确认领养
     */
    public void confirmAdopt(LifecycleProvider lifecycle, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params) {
        // Confirmation uses the same steps as delAdopt, with only the endpoint constant changed.
        params.put(BaseInterface.getBASE_API, BaseInterface.ADOPT_CONFIRM);
        // POST, like delAdopt.
        getRequest().request(HttpRequest.Method.POST, params, lifecycle, callback, context);
        // No payload is built from the response body here either.
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement j) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public AdoptListEntity parseEntity(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement j) {
                return null;
            }

            @Override
            public List<?> parseList(String berserk, String decryption) {
                return null;
            }

        });
    }
}
