/*
 * Six GET list queries and one POST_JSON add call, sharing one pattern. Each method writes its
 * endpoint constant into the caller's map, issues the request, then attaches an anonymous
 * ParseHelper. In the GET methods that helper decodes only array replies, through a TypeToken for
 * that method's element type. In activeAdd the helper decodes nothing. The class keeps no fields,
 * so calls share no state beyond the maps the caller passes in.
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
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.AdvertisementBean;
import com.ralnezo.entity.CitiesBean;
import com.ralnezo.entity.ProductRecommendEntity;
import com.ralnezo.entity.RecommendServiceEntity;
import com.ralnezo.entity.ServiceMerchantPageList;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品Service业务类
 */
public class ProductServiceBiz extends BaseBiz {

    /**
     * 广告列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void productAdList(LifecycleProvider provider,
                              HttpRxCallback callback,
                              Context context,
                              TreeMap<String, Object> maps) {

        // The caller's map is changed in place and keeps the endpoint entry afterwards. A map
        // reused for another method here still works, because each method overwrites that key
        // first.
        maps.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_AD);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<AdvertisementBean> parseList(JsonElement element) {
                // An empty array gives an empty list of AdvertisementBean. The TypeToken supplies
                // the element type that erasure would otherwise drop, so items are not left as
                // generic maps.
                List<AdvertisementBean> details = getGson().fromJson(element, new TypeToken<List<AdvertisementBean>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                // The string-based list hook returns null here, as it does in every method of this
                // class.
                return null;
            }

            @Override
            public AdvertisementBean parseEntity(JsonElement element) {
                // Single-object replies are not decoded for this endpoint.
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                // Returns a new empty array rather than null, so code that loops over the result
                // sees zero items.
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                // Returns the given map itself, neither copied nor altered.
                return element;
            }
        });
    }

    /**
     * 猜你喜欢
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void recommendProduct(LifecycleProvider provider,
                                 HttpRxCallback callback,
                                 Context context,
                                 TreeMap<String, Object> maps) {

        // Any filter or paging keys come only from maps; this method adds just the endpoint.
        maps.put(BaseInterface.getBASE_API, BaseInterface.PRODUCT_RECOMMEND);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<ProductRecommendEntity> parseList(JsonElement element) {
                // Items are decoded as ProductRecommendEntity, and an empty array gives an empty
                // list.
                List<ProductRecommendEntity> details = getGson().fromJson(element, new TypeToken<List<ProductRecommendEntity>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            // Declared as CitiesBean yet always returns null, so the declared type has no effect
            // on what callers receive.
            @Override
            public CitiesBean parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 服务推荐商家列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void serviceRecommendMerchantList(LifecycleProvider provider,
                                             HttpRxCallback callback,
                                             Context context,
                                             TreeMap<String, Object> maps) {

        // Only the endpoint differs from serviceMerchantPageList. Both decode the same
        // ServiceMerchantPageList element type, so a change to that entity affects both lists.
        maps.put(BaseInterface.getBASE_API, BaseInterface.SERVICE_RECOMMEND_MERCHANT);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<ServiceMerchantPageList> parseList(JsonElement element) {
                // Each element becomes a ServiceMerchantPageList; an empty array gives an empty
                // list.
                List<ServiceMerchantPageList> details = getGson().fromJson(element, new TypeToken<List<ServiceMerchantPageList>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ServiceMerchantPageList parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 服务商家列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void serviceMerchantPageList(LifecycleProvider provider,
                                        HttpRxCallback callback,
                                        Context context,
                                        TreeMap<String, Object> maps) {

        // Shares its element type and parser shape with serviceRecommendMerchantList. The two
        // anonymous helpers are separate copies, so edits must be made in both.
        maps.put(BaseInterface.getBASE_API, BaseInterface.SERVICE_MERCHANT_LIST);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<ServiceMerchantPageList> parseList(JsonElement element) {
                List<ServiceMerchantPageList> details = getGson().fromJson(element, new TypeToken<List<ServiceMerchantPageList>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ServiceMerchantPageList parseEntity(JsonElement element) {
                // No single merchant object is decoded here; the hook returns null.
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 活动列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void activeManagerList(LifecycleProvider provider,
                                  HttpRxCallback callback,
                                  Context context,
                                  TreeMap<String, Object> maps) {

        // GET list of activities using the caller's map, whose endpoint entry is overwritten here.
        maps.put(BaseInterface.getBASE_API, BaseInterface.ACTIVE_LIST);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<ActiveEntity> parseList(JsonElement element) {
                // Items decode as ActiveEntity, and an empty array yields an empty list.
                List<ActiveEntity> details = getGson().fromJson(element, new TypeToken<List<ActiveEntity>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ActiveEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 活动添加
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void activeAdd(LifecycleProvider provider,
                          HttpRxCallback callback,
                          Context context,
                          TreeMap<String, Object> maps) {

        maps.put(BaseInterface.getBASE_API, BaseInterface.ACTIVE_ADD);

        // The only POST_JSON call in this class. The caller's map, now holding the endpoint entry
        // as well, is handed to the request.
        getRequest().request(HttpRequest.Method.POST_JSON, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List parseList(JsonElement element) {
                // Every hook below returns null, an empty array or its input, so no response data
                // is decoded after an add.
                return null;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            @Override
            public ActiveEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

    /**
     * 服务推荐列表
     *
     * @param provider
     * @param callback
     * @param context
     * @param maps
     */
    public void recommendServiceList(LifecycleProvider provider,
                                       HttpRxCallback callback,
                                       Context context,
                                       TreeMap<String, Object> maps) {

        // Same GET pattern as the other list methods, using the SERVICE_RECOMMEND_SERVICE
        // endpoint.
        maps.put(BaseInterface.getBASE_API, BaseInterface.SERVICE_RECOMMEND_SERVICE);

        getRequest().request(HttpRequest.Method.GET, maps, provider, callback, context);
        callback.setParseHelper(new ParseHelper() {
            @Override
            public List<RecommendServiceEntity> parseList(JsonElement element) {
                // Items are decoded as RecommendServiceEntity through the TypeToken's generic
                // type.
                List<RecommendServiceEntity> details = getGson().fromJson(element, new TypeToken<List<RecommendServiceEntity>>() {
                }.getType());
                return details;
            }

            @Override
            public List parseList(String element, String s) {
                return null;
            }

            // Typed as ActiveEntity but returns null, so no single object is decoded for this
            // list.
            @Override
            public ActiveEntity parseEntity(JsonElement element) {
                return null;
            }

            @Override
            public Object[] parseObj(JsonElement element) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> element) {
                return element;
            }
        });
    }

}
