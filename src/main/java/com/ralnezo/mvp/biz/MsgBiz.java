/*
 * Sends message requests for a user: the message list, marking one message read, deleting one and
 * counting the unread ones. Each method writes a path built with MessageFormat into a TreeMap
 * under BaseInterface.getBASE_API. It then passes that map, the lifecycle provider and the
 * callback to getRequest().request, and afterwards attaches a ParseHelper to the same callback. In
 * each helper at most one method decodes the response; the others return null, an empty array or
 * the map they were given.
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
import com.ralnezo.entity.MsgBean;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Relies on BaseBiz for getRequest() and getGson(), and holds no fields of its own.
 */
public class MsgBiz extends BaseBiz {


    //通行证获取自己的消息列表
    public void QuerySystemMsg(LifecycleProvider p, HttpRxCallback callback, Context context
            , TreeMap<String, Object> params, String id) {
        // Changes the caller's map in place and replaces any earlier value under this key;
        // MessageFormat puts id wherever the getMsg pattern has {0}.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getMsg, id));
        // Only this call in the file passes FragmentEvent.PAUSE as the lifecycle event to bind to;
        // the other methods here use the overload without an event.
        getRequest().request(HttpRequest.Method.GET, params, p, FragmentEvent.PAUSE, callback, context);
        callback.setParseHelper(new ParseHelper() {

            // No single entity is built for this endpoint; only parseList decodes.
            @Override
            public MsgBean parseEntity(JsonElement s) {
                return null;
            }

            // Decodes the response array into a List<MsgBean>. The anonymous TypeToken subclass
            // carries the element type that erasure would drop, and Gson needs it to build MsgBean
            // elements.
            @Override
            public List<?> parseList(JsonElement element) {
                return getGson().fromJson(element, new TypeToken<List<MsgBean>>() {
                }.getType());
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    /**
     * Marks a message read with a GET, using a fresh map whose only entry is the path built from
     * id and userId.
     */
    public void SendMsgState(LifecycleProvider p, HttpRxCallback callback, Context context, Long userId, String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        // userId is turned into a String first because MessageFormat would format a Long with
        // locale grouping, for example 1234567 as 1,234,567 in English. A null userId becomes the
        // text null.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.sendMsgRead, id, String.valueOf(userId)));
        getRequest().request(HttpRequest.Method.GET, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }

            // Re-serialises the element and parses it as a MsgBean. Any exception is logged at
            // info level, and null is returned instead of the exception being thrown.
            @Override
            public MsgBean parseEntity(JsonElement s) {
                MsgBean bean = null;
                try {
                    bean = getGson().fromJson(s.toString(), MsgBean.class);
                } catch (Exception e) {
                    LogUtils.i("SendMsgState", e.getMessage());
                }
                return bean;
            }

            @Override
            public List<?> parseList(JsonElement s) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
    }

    /**
     * Sends a DELETE with the caller's map after adding the path built from id.
     */
    public void delMsg(LifecycleProvider p, HttpRxCallback callback, Context context, TreeMap<String, Object> params, String id) {
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.delMsg, id));
        getRequest().request(HttpRequest.Method.DELETE, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {

            // Decodes exactly as in SendMsgState, down to the log tag, so failures here are logged
            // under SendMsgState.
            @Override
            public MsgBean parseEntity(JsonElement s) {
                MsgBean bean = null;
                try {
                    bean = getGson().fromJson(s.toString(), MsgBean.class);
                } catch (Exception e) {
                    LogUtils.i("SendMsgState", e.getMessage());
                }
                return bean;
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });
    }

    /**
     * Sends a GET with a fresh map whose only entry is the path built from id.
     */
    public void getUnreadMsg(LifecycleProvider p, HttpRxCallback callback, Context context, String id) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUnreadMsg, id));
        getRequest().request(HttpRequest.Method.GET, params, p, callback, context);
        callback.setParseHelper(new ParseHelper() {
            // Returns the stsUnreadMsg field as an Integer and catches nothing. A non-object
            // response makes getAsJsonObject throw. A missing field gives null and so a
            // NullPointerException. A non-numeric value makes getAsInt throw.
            @Override
            public Integer parseEntity(JsonElement s) {
                return s.getAsJsonObject().get("stsUnreadMsg").getAsInt();
            }

            @Override
            public List<?> parseList(JsonElement element) {
                return null;
            }

            @Override
            public List<?> parseList(String app_id, String sub_product_id) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

            @Override
            public Object[] parseObj(JsonElement s) {
                return new Object[0];
            }
        });

    }


}
