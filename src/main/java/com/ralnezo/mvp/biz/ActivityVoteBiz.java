/*
 * Builds the vote-activity requests. Each method puts an endpoint under the
 * BaseInterface.getBASE_API key of a TreeMap, together with any parameters, and passes the map and
 * an HTTP method to getRequest().request. It then attaches a ParseHelper to the same
 * HttpRxCallback, which says how to turn the returned JSON into beans. In every helper parseObj
 * returns an empty array, the string-based parseList returns null, and parseMap returns its input
 * unchanged. Methods that receive a map from the caller write into it, so the caller's map keeps
 * the added keys.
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
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ActivityVoteBiz extends BaseBiz {
    /**
     * Page size is fixed at 8. This replaces any limit the caller already put, because TreeMap.put
     * overwrites the value for an existing key. All other query keys come from params as given.
     */
    public void listQuery(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params) {
        params.put("limit", 8);
        params.put(BaseInterface.getBASE_API, BaseInterface.getVotePeopleList);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        // Only the JSON-array parser yields data here, as VotePeopleBean items; parseEntity always
        // returns null.
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {

                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                return getGson().fromJson(jsonArray, new TypeToken<List<VotePeopleBean>>() {
                }.getType());
            }

            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }

    /**
     * Uses a fresh map, so nothing the caller holds is changed; the activity id goes as the
     * lower-case "id" key.
     */
    public void detailGet(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, String activityID) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", activityID);
        map.put(BaseInterface.getBASE_API, BaseInterface.getActivityVoteDetail);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);

        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public ActivityVoteBean parseEntity(JsonElement jsonObject) {
                ActivityVoteBean activityVoteBean = null;
                // A parse failure is logged with its message and null is returned instead of
                // thrown, so the callback can receive a null entity.
                try {
                    activityVoteBean = getGson().fromJson(jsonObject.toString(), ActivityVoteBean.class);
                } catch (Exception e) {
                    LogUtils.i("detailGet", e.getMessage());
                }

                return activityVoteBean;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // Array replies on this request are read as CitiesBean.DatasBean items, not as
                // activity beans.
                return new Gson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType());
            }


            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });


    }

    /**
     * 参与过活动的 用户个人详情
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param key
     * @param userId
     */
    public void detailPeopleGet(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, Integer key, String userId) {
        // The key here is "Id" with a capital I, unlike "id" in detailGet. TreeMap keys are
        // case-sensitive, so these are separate parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("Id", key);
        map.put("userId", userId);
        map.put(BaseInterface.getBASE_API, BaseInterface.getVotePeopleDetail);
        getRequest().request(HttpRequest.Method.GET, map, lifecycleProvider, httpRxCallback, context);

        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public VotePeopleBean parseEntity(JsonElement jsonObject) {
                VotePeopleBean activityVoteBean = null;
                try {
                    // Same log-and-return-null handling as detailGet, logged under the
                    // detailPeopleGet tag.
                    activityVoteBean = getGson().fromJson(jsonObject.toString(), VotePeopleBean.class);
                } catch (Exception e) {
                    LogUtils.i("detailPeopleGet", e.getMessage());
                }

                return activityVoteBean;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                return new Gson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType());
            }


            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }


    /**
     * Sends the caller's map with Method.PUT, not PUT_JSON; the only key added here is the
     * endpoint.
     */
    public void toVote(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> map) {
        map.put(BaseInterface.getBASE_API, BaseInterface.toVote);
        getRequest().request(HttpRequest.Method.PUT, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                List<CitiesBean.DatasBean> recordsList = new Gson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType());
                return recordsList;
            }


            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });

    }

    /**
     * //参与活动
     *
     * @param lifecycleProvider
     * @param httpRxCallback
     * @param context
     * @param activityID
     */
    public void toJoinVote(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> map, String activityID) {
        // MessageFormat fills activityID into the endpoint template, so a template "x/{0}" with
        // "7" gives "x/7". The caller's map is then sent as a JSON POST. Single quotes in a
        // template are treated as MessageFormat quoting, not as literal text.
        map.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.toJoinVote, activityID));
        getRequest().request(HttpRequest.Method.POST_JSON, map, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public CitiesBean parseEntity(JsonElement jsonObject) {
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonArray) {
                // Any array in the reply is read as CitiesBean.DatasBean items, using a new Gson
                // instead of getGson().
                List<CitiesBean.DatasBean> recordsList = new Gson().fromJson(jsonArray, new TypeToken<List<CitiesBean.DatasBean>>() {
                }.getType());
                return recordsList;
            }


            @Override
            public Object[] parseObj(JsonElement jsonArray) {
                return new Object[0];
            }

            @Override
            public List<?> parseList(String prompt, String result) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> resultMap) {
                return resultMap;
            }
        });
    }
}
