/*
 * Supplies EaseUI with the avatar and nickname for a chat user id. It reads a Hawk cache keyed by
 * that id and, when the entry is missing or has no avatar, falls back to a server lookup. The
 * lookup is asynchronous, so the getUser call that starts it gets null. A matching reply is stored
 * in Hawk, where later getUser calls find it. If the conversation list hasn't finished loading, a
 * MessageReceivedEvent is also posted so subscribers can refresh. getInstance keeps one provider
 * built with the first context passed in.
 */
package com.ralnezo.ui.chat.imconfig;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.UserChat;
import com.ralnezo.ui.chat.ConversationListFragment;
import com.ralnezo.utils.MyUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class MyUserProvider extends BaseBiz implements EaseUserProfileProvider {
    private static MyUserProvider myUserProvider;
    private Context context;
    /**
     * Each lookup reply overwrites this field, but getUser reads the Hawk cache rather than this
     * field.
     */
    private EaseUser easeUser;

    @Override
    public EaseUser getUser(String username) {
        // A cached user without an avatar counts as a miss, so that id is looked up again on every
        // call.
        EaseUser easeUser=Hawk.get(username);
        if(easeUser!=null&& MyUtil.checkIsNotNull(easeUser.getAvatar())){
            return easeUser;
        } else {
            return findUserInfoById(username);
        }
    }

    public MyUserProvider(Context context){
        this.context=context;
    }
    public static MyUserProvider getInstance(Context context){
        // This check has no lock. The context from the first call is kept for all requests, and
        // contexts passed later are ignored.
        if(myUserProvider==null){
            myUserProvider= new MyUserProvider(context);
        }
        return myUserProvider;
    }

    /**
     * Sends a lookup and returns null until the reply has been cached.
     * onSuccess later overwrites that field with a new EaseUser, which stays blank if the reply
     * matched nothing.
     */
    private EaseUser findUserInfoById(final String userId) {
        HttpRxCallback httpRxCallback = new HttpRxCallback() {
            @Override
            public void onSuccess(Object... results) {
                List<UserChat> lists = (List<UserChat>) results[0];
                easeUser = new EaseUser();
                // Only the first entry is checked, and its easemobId must equal the id exactly,
                // underscores included. For example, "a_b" is sent as "a-b", but the reply must
                // carry "a_b". Otherwise nothing is cached.
                if(lists!=null&&lists.size()>0 && lists.get(0).easemobId.equals(userId)){
                    // A non-empty merchant icon and merchant name take precedence; otherwise the
                    // personal icon and nickname are used.
                    easeUser.setAvatar(MyUtil.checkIsNotNull(lists.get(0).merIcon)?lists.get(0).merIcon:lists.get(0).icon);
                    easeUser.setNickname(MyUtil.checkIsNotNull(lists.get(0).merchantName)?lists.get(0).merchantName:lists.get(0).nickname);
                    Hawk.put(userId,easeUser);
                    if (!ConversationListFragment.isLoadFinish) {
                        EventBus.getDefault().post(new MessageReceivedEvent());
                    }
                }
            }
            // Errors and cancellations leave the cache unchanged, so the next getUser for that id
            // sends another request.
            @Override
            public void onError(int errorCode, String errorMessage) {

            }
            @Override
            public void onCancel() {

            }
        };
        TreeMap<String, Object> parmas = new TreeMap<>();
        // The id is sent with underscores turned into dashes.
        parmas.put("userIds", userId.replace("_","-"));
        // The endpoint path travels inside the parameter map, under the getBASE_API key.
        parmas.put(BaseInterface.getBASE_API, BaseInterface.getUserChatList);
        getRequest().request(HttpRequest.Method.GET, parmas, httpRxCallback, context);
        // Only parseList(JsonElement) does real parsing: it turns the reply into the
        // List<UserChat> that onSuccess reads from results[0]. The other overrides return null, an
        // empty array, or their input.
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement jsonElement) {
                Type type = new TypeToken<List<UserChat>>() {
                }.getType();
                return new Gson().fromJson(jsonElement, type);
            }
            @Override
            public List<?> parseList(String key, String arrayKey) {
                return null;
            }
            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }
            @Override
            public CitiesBean parseEntity(JsonElement jsonElement) {
                return null;
            }
        });
        return null;
    }
}
