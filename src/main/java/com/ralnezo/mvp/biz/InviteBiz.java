/*
 * Handles three invite requests through the BaseBiz request helper: a paged GET of invited users,
 * a POST that sends an invite, and a GET that checks one user's invite record. Each method puts an
 * endpoint pattern, formatted with userId by MessageFormat, under the getBASE_API key and then
 * attaches a ParseHelper after calling request. The paged query decodes a List<InviteUser> and the
 * check decodes a single InviteUser. The send call decodes list data as CitiesBean.DatasBean with
 * a freshly built Gson.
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
import com.ralnezo.entity.InviteUser;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InviteBiz extends BaseBiz {
    /**
     * Builds its own TreeMap, so the caller supplies only the page number. The page size is fixed
     * at 8: for page 3 the map holds current=3 and limit=8, so the server is asked for the third
     * block of up to 8 users.
     */
    public void inviteUserQuery(LifecycleProvider provider, HttpRxCallback callback, Context context, String userId, int page) {
        TreeMap<String,Object> map=new TreeMap<>();
        map.put("current", page);
        map.put("limit", 8);
        // Because the map is a TreeMap, entries iterate in key order, so current comes before
        // limit whatever order they are put in.
        map.put(getBASE_API, MessageFormat.format(BaseInterface.getInviteUserList, userId));
        getRequest().request(HttpRequest.Method.GET,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<InviteUser> parseList(JsonElement data) {
                return getGson().fromJson(data, new TypeToken<List<InviteUser>>() {}.getType());
            }

            @Override
            public List<InviteUser> parseList(String next, String data) {
                return null;
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }

    /**
     * Takes the map before context, unlike the other methods here. It writes the formatted
     * sendInvite endpoint into the caller's map and sends it with plain POST, not POST_JSON.
     */
    public void inviteSend(LifecycleProvider provider, HttpRxCallback callback, TreeMap<String,Object> map, Context context, String userId) {
        map.put(getBASE_API, MessageFormat.format(BaseInterface.sendInvite,userId));
        getRequest().request(HttpRequest.Method.POST,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {

            @Override
            public List<CitiesBean.DatasBean> parseList(JsonElement data) {
                // Uses new Gson() and not getGson(), as in InformBiz, and decodes list data as
                // CitiesBean.DatasBean.
                return new Gson().fromJson(data, new TypeToken<List<CitiesBean.DatasBean>>() {}.getType());
            }

            @Override
            public List<CitiesBean.DatasBean> parseList(String next, String data) {
                return null;
            }

            @Override
            public CitiesBean parseEntity(JsonElement data) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }

    /**
     * The map holds only the getInviteUser endpoint formatted with userId, so no other parameters
     * are sent with this GET.
     */
    public void hasInvited(LifecycleProvider provider, HttpRxCallback callback, Context context, String userId) {
        TreeMap<String,Object> map=new TreeMap<>();
        map.put(getBASE_API, MessageFormat.format(BaseInterface.getInviteUser,userId));
        getRequest().request(HttpRequest.Method.GET,map,provider,callback,context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public InviteUser parseEntity(JsonElement data) {
                // A TypeToken of a plain, non-generic class gives the same target type as
                // InviteUser.class, so the result is one InviteUser, or null where Gson reads a
                // JSON null.
                return getGson().fromJson(data, new TypeToken<InviteUser>() {}.getType());
            }

            @Override
            public List<InviteUser> parseList(JsonElement data) {
                return null;
            }

            @Override
            public List<InviteUser> parseList(String next, String data) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement data) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> maps) {
                return maps;
            }
        });
    }
}
