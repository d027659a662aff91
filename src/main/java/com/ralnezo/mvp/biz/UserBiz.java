/*
 * Builds and sends account requests: password or SMS login, third-party login, profile and count
 * lookups, SMS code requests and checks, registration, password reset and change, profile update
 * and logout. Each method fills a TreeMap of request fields and stores the endpoint under the
 * BaseInterface.getBASE_API key of that same map. It installs an anonymous ParseHelper on the
 * caller's HttpRxCallback and passes the map, HTTP method, lifecycle provider and context to
 * getRequest().request. Nothing is returned. Most helpers only do real work in parseEntity,
 * turning the response JSON into a UserBean with Gson, and log and return null when parsing
 * throws.
 */
package com.ralnezo.mvp.biz;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The class keeps no fields of its own; every method reaches the network through getRequest() and
 * getGson() inherited from BaseBiz, so any state shared between calls lives there or in the
 * callback.
 */
public class UserBiz extends BaseBiz {

    /**
     * Logs in by password when type is "1" (userName and password, loginPsw route) or by SMS code
     * when type is "2" (phone and smsCode, loginCode route). For type "1" the code argument is
     * ignored, and for type "2" psw is ignored; the request is a POST in both cases.
     */
    public void login(String account, String psw, String code, String type, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String android_id) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Any other type, including "", adds neither credentials nor a route key, so the map holds
        // only macAddress; a null type throws NullPointerException here before anything is sent.
        if (!type.equals("") && type.equals("1")){
            params.put("userName", account);
            params.put("password", psw);
            params.put(BaseInterface.getBASE_API, BaseInterface.loginPsw);
        }else if(!type.equals("") && type.equals("2")){
            params.put("phone", account);
            params.put("smsCode", code);
            params.put(BaseInterface.getBASE_API, BaseInterface.loginCode);
        }
        params.put("macAddress", android_id);

        // Of the helper's methods only parseEntity produces a value for this request; the others
        // return an empty array, null, or the given map unchanged.
        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;

                try {
                    // The element is serialized back to a JSON string and parsed again with the
                    // shared getGson(); a malformed or mismatched body throws, is caught below,
                    // and the method returns null instead of propagating the exception.
                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("login",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        // The route under getBASE_API travels in the same map as the credential fields and
        // macAddress.
        getRequest().request(HttpRequest.Method.POST, params, lifecycleProvider, callBack, context);
    }



    //第三方登录
    public void otherlogin(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String unionId, String nickname, String headimgurl, int sex, String invitecode, String android_id) {
        // Third-party login: unionId, nickname, avatar URL, invite code and device id are posted,
        // and sex goes out as an int under the field name "type". TreeMap accepts null values, so
        // a missing nickname or invite code is stored as null rather than rejected.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("unionId",unionId);
        params.put("nickname", nickname);
        params.put("type", sex);
        params.put("headImg", headimgurl);
        params.put("inviteCode", invitecode);
        params.put("macAddress", android_id);
        params.put(BaseInterface.getBASE_API, BaseInterface.otherLogin);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;

                try {
                    // Same parse as login; a failure is logged under the "otherlogin" tag and
                    // yields null.
                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("otherlogin",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        getRequest().request(HttpRequest.Method.POST, params, lifecycleProvider, callBack, context);
    }

    /**
     * Fetches a profile by GET, with the user id carried in the route path rather than in a field.
     */
    public void refreshUserInfo(String userId, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        // MessageFormat fills the {0} placeholder of the getUserInfo pattern with userId; for
        // example, a pattern ending in {0} with userId "42" ends in 42. A null userId becomes the
        // text "null" in the path.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserInfo, userId));

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;

                try {
                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        // Only the route key is in the map, so this GET carries no query fields.
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);
    }

    /**
     * Requests an SMS code by GET to the getRegisterCode route, with the phone as the only field.
     */
    public void getValidatecode(String phone, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        params.put(BaseInterface.getBASE_API, BaseInterface.getRegisterCode);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;
                try {
                    // Uses a fresh default Gson, not the shared getGson() instance, so whatever
                    // settings that instance carries don't apply to this parse.
                    userBean = new Gson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    // Logged under the refreshUserInfo tag, so these failures appear in the log
                    // mixed with those of refreshUserInfo.
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });

    }

    /**
     * Same shape as getValidatecode, whose name differs only in the case of one letter, but this
     * one calls the getAuthCode route; callers select between the two by exact case.
     */
    public void getValidateCode(String phone, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone",phone);
        params.put(BaseInterface.getBASE_API, BaseInterface.getAuthCode);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;
                try {
                    // Fresh default Gson here as well, not getGson().
                    userBean = new Gson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });

    }

    /**
     * POSTs phone and smsCode to the verifyCode route; parseEntity yields a UserBean or, on a
     * parse failure, null.
     */
    public void verifyCode(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String phone, String smsCode) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put(BaseInterface.getBASE_API, BaseInterface.verifyCode);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;

                try {
                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        getRequest().request(HttpRequest.Method.POST, params, lifecycleProvider, callBack, context);
    }

    /**
     * Registers with fields the caller assembled. The route key is written into the caller's own
     * map, so that map holds getBASE_API afterwards and carries it into any later call that reuses
     * it. The request is sent as POST_JSON.
     */
    public void RegisterUser(TreeMap<String, Object> postParams, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        postParams.put(BaseInterface.getBASE_API, BaseInterface.getRegister);
        getRequest().request(HttpRequest.Method.POST_JSON, postParams, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                // Logs the raw response before parsing, so a failed parse can be matched against
                // the body that caused it.
                LogUtils.i("jsonElement", jsonElement.toString());

                UserBean userBean = null;
                try {
                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
    }

    /**
     * Requests an SMS code by GET to the getLoginCode route, with the phone as the only field.
     */
    public void getFindValidatecode(String phone, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        params.put(BaseInterface.getBASE_API, BaseInterface.getLoginCode);
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;

                try {
                    // Fresh default Gson; a failure is logged under getFindValidatecode and yields
                    // null.
                    userBean = new Gson().fromJson(jsonElement.toString(), UserBean.class);

                } catch (Exception e) {
                    LogUtils.i("getFindValidatecode",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

        });
    }

    /**
     * Sends phone, new password and SMS code together by PUT_JSON to the getFindpwd route; this
     * method makes no check of the code itself.
     */
    public void FindUserPwd(String phone, String password, String smsCode, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("smsCode", smsCode);
        params.put(BaseInterface.getBASE_API, BaseInterface.getFindpwd);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;
                // The raw response body is logged before it is parsed.
                LogUtils.i("jsonElement", jsonElement.toString());
                try {

                    userBean = getGson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("FindUserPwd",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }

        });
        getRequest().request(HttpRequest.Method.PUT_JSON, params, lifecycleProvider, callBack, context);
    }

    //修改密码
    public void changePsw(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String oldPwd, String newPwd, String userid) {
        // Sends the old and new passwords by PUT_JSON to the changePwd route, with userid placed
        // into its {0} placeholder; unlike FindUserPwd, no SMS code or phone is sent.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("newPwd", newPwd);
        params.put("oldPwd", oldPwd);
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.changePwd, userid));
        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                UserBean userBean = null;
                LogUtils.i("jsonElement", jsonElement.toString());
                try {
                    userBean = new Gson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    // Parse failures are logged under the FindUserPwd tag.
                    LogUtils.i("FindUserPwd",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        getRequest().request(HttpRequest.Method.PUT_JSON, params, lifecycleProvider, callBack, context);
    }

    //修改用户信息
    public void upadteUserInfo(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, TreeMap<String, Object> postParams, String userid) {
        // Writes the route, built from updateUserInfo with userid in its placeholder, into the
        // caller's map. That map then goes out as a PUT_JSON body together with whatever profile
        // fields the caller put in it, and it keeps the route key afterwards.
        postParams.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.updateUserInfo, userid));
        getRequest().request(HttpRequest.Method.PUT_JSON, postParams, lifecycleProvider, callBack, context);

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                LogUtils.i("jsonElement", jsonElement.toString());
                UserBean userBean = null;
                try {
                    // Fresh default Gson; the raw body was logged just before this parse.
                    userBean = new Gson().fromJson(jsonElement.toString(), UserBean.class);
                } catch (Exception e) {
                    LogUtils.i("refreshUserInfo",e.getMessage());
                }
                return userBean;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
    }

    //安全退出
    public void systemexit(LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context, String userid) {
        // Logs out by sending only the route, with userid in the sysytemexit placeholder, using
        // the POST_TOKEN method.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.sysytemexit, userid));
        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public UserBean parseEntity(JsonElement jsonElement) {
                // No entity is parsed for this request; parseEntity returns null whatever the
                // response contains.
                return null;
            }

            @Override
            public List<UserBean> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }



        });
        getRequest().request(HttpRequest.Method.POST_TOKEN, params, lifecycleProvider, callBack, context);
    }

    /**
     * 用户的圈子、关注、粉丝、获赞数量
     */
    public void getUserCommon(String userId, LifecycleProvider lifecycleProvider, HttpRxCallback callBack, Context context) {
        // Same GET pattern as refreshUserInfo, but on the getUserCommon route and parsed into
        // MyQZCount instead of UserBean.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getUserCommon, userId));

        callBack.setParseHelper(new ParseHelper() {
            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public MyQZCount parseEntity(JsonElement jsonElement) {
                MyQZCount count = null;
                try {
                    // A body that doesn't fit MyQZCount is logged under getUserCommon and yields
                    // null.
                    count = getGson().fromJson(jsonElement.toString(), MyQZCount.class);
                } catch (Exception e) {
                    LogUtils.i("getUserCommon", e.getMessage());
                }
                return count;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String s, String s1) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                return map;
            }
        });
        getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, callBack, context);
    }

}
