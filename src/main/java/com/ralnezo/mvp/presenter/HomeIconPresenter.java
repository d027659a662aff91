/*
 * Fetches the home page header icons. homeIconView builds a callback that hands a parsed
 * HomeIconEntity to the attached IHomeIconView or reports errors, then passes that callback to the
 * inner HomeIconBiz. HomeIconBiz writes the home-icon endpoint into the request parameters and
 * issues a GET through the base request helper, bound to the activity's lifecycle. It then
 * installs a ParseHelper whose only real parser turns the response element into a HomeIconEntity
 * with Gson.
 */
package com.ralnezo.mvp.presenter;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralnezo.base.BaseBiz;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.base.BasePresenter;
import com.ralnezo.base.TaziApplication;
import com.ralnezo.core.net.http.helper.ParseHelper;
import com.ralnezo.core.net.http.observer.HttpRxCallback;
import com.ralnezo.core.net.http.retrofit.HttpRequest;
import com.ralnezo.entity.HomeIconEntity;
import com.ralnezo.mvp.iface.IHomeIconView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述：首页头部接口
 */
public class HomeIconPresenter extends BasePresenter<IHomeIconView, LifecycleProvider> {


    public HomeIconPresenter(IHomeIconView iHomeIconView, LifecycleProvider lifecycleProvider) {
        super(iHomeIconView, lifecycleProvider);
    }

    /**
     * 获取首页头部icon接口
     *
     * @param context 上下文
     * @param params  请求参数
     */
    public void homeIconView(final Context context, TreeMap<String, Object> params) {
        // The tag passed to HttpRxCallback names this request. The anonymous callback captures
        // context so that onError can reach the application object.
        HttpRxCallback callback = new HttpRxCallback("homeIconView") {
            @Override
            public void onSuccess(Object... data) {
                // Each callback checks getView() first because the response can arrive after the
                // view has detached. data[0] is cast to HomeIconEntity, the type that parseEntity
                // in HomeIconBiz returns.
                if (getView() != null)
                    getView().showHomeIconResult((HomeIconEntity) data[0]);
            }

            @Override
            public void onError(int code, String message) {
                // Codes 601 and 40490 also call reLogin on the application, which needs the
                // application context to be a TaziApplication or the cast fails.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(message);
                    // 登录失效，重新登录
                    if (601 == code || 40490 == code)
                        ((TaziApplication) context.getApplicationContext()).reLogin();
                }
            }

            @Override
            public void onCancel() {

            }
        };
        // getActivity() is cast to LifecycleProvider so the request is bound to the screen's
        // lifecycle, and a new HomeIconBiz is created on every call.
        new HomeIconBiz().getHomeIcon((LifecycleProvider) getActivity(), callback, context, params);
    }

    /**
     * 业务层
     */
    class HomeIconBiz extends BaseBiz {
        /**
         * 获取首页头部icon
         *
         * @param lifecycleProvider 生命周期控制
         * @param context           上下文
         * @param params            请求参数
         */
        public void getHomeIcon(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, TreeMap<String, Object> params) {
            // Writes the endpoint into the caller's own map under the getBASE_API key, so the
            // passed map is changed and any earlier value under that key is replaced.
            params.put(BaseInterface.getBASE_API, BaseInterface.HOME_ICON);
            getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, rxCallback, context);
            // Only parseEntity produces data: parseObj returns an empty array, both parseList
            // variants return null, and parseMap returns its argument unchanged.
            rxCallback.setParseHelper(new ParseHelper() {
                @Override
                public Object[] parseObj(JsonElement jsonElement) {
                    return new Object[0];
                }

                @Override
                public HomeIconEntity parseEntity(JsonElement element) {
                    // Re-serialises the element to a JSON string and lets the Gson instance from
                    // getGson() map it onto HomeIconEntity.
                    return getGson().fromJson(element.toString(), HomeIconEntity.class);
                }

                @Override
                public List<?> parseList(String key, String jsonString) {
                    return null;
                }

                @Override
                public List<?> parseList(JsonElement array) {
                    return null;
                }

                @Override
                public Map<Integer, String> parseMap(Map<Integer, String> map) {
                    return map;
                }
            });
        }
    }
}
