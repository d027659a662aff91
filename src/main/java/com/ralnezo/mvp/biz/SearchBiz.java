/*
 * Runs GET search queries and decodes each JSON array reply into a typed list of
 * MerchantAllEntity, Pet, Goods or Service. Every method follows the same path: it puts the
 * endpoint into the caller's params, issues the GET through getRequest().request, and then
 * attaches a ParseHelper whose parseList uses getGson() with a TypeToken for its element class.
 * Apart from that list decoder, every helper returns an empty string from parseEntity, null from
 * the code-and-alert parseList, an empty array from parseObj and the given map from parseMap. Of
 * the two searchPet overloads, the one taking merchantId builds its endpoint with MessageFormat.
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
import com.ralnezo.entity.Goods;
import com.ralnezo.entity.MerchantAllEntity;
import com.ralnezo.entity.Pet;
import com.ralnezo.entity.Service;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SearchBiz extends BaseBiz {

    /**
     * Decodes into MerchantAllEntity. The reply must be a JSON array, because Gson cannot turn a
     * JSON object into a List and throws JsonSyntaxException.
     */
    public void merchantAll(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String, Object> params){
        params.put(BaseInterface.getBASE_API, BaseInterface.MERCHANT_ALL);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<MerchantAllEntity>>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            // parseEntity returns an empty string rather than null here and in every helper of
            // this class, so a null check on its result is always false.
            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }
        });
    }

    /**
     * Pet search without a merchant: it uses the fixed getPetList endpoint, and all filters travel
     * in params.
     */
    public void searchPet(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params){
        params.put(BaseInterface.getBASE_API,BaseInterface.getPetList);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<Pet>>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }
        });
    }

    /**
     * Per-merchant pet search; apart from the endpoint it matches the overload above, including
     * the Pet list decoding.
     */
    public void searchPet(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params, String merchantId){
        // MessageFormat.format puts merchantId into the pattern's {0} slot, if the pattern has
        // one. Because merchantId is a String it is inserted verbatim; a number such as 12345
        // would instead be inserted in locale format, for example as "12,345". MessageFormat also
        // treats single quotes in the pattern as escapes.
        params.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.getMerchantPetList,merchantId));
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<Pet>>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }
        });
    }
    /**
     * Goods search uses the same GET flow with getGoodsList and the Goods element type.
     */
    public void searchGoods(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params){
        params.put(BaseInterface.getBASE_API,BaseInterface.getGoodsList);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<Goods>>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }
        });
    }

    /**
     * Service search decodes into Service, the same type that ServiceDetailBiz parses for a single
     * service.
     */
    public void searchService(LifecycleProvider lifecycleProvider, HttpRxCallback httpRxCallback, Context context, TreeMap<String,Object> params){
        params.put(BaseInterface.getBASE_API,BaseInterface.getServiceList);
        super.getRequest().request(HttpRequest.Method.GET, params, lifecycleProvider, httpRxCallback, context);
        httpRxCallback.setParseHelper(new ParseHelper() {
            @Override
            public List<?> parseList(JsonElement responseData) {

                return getGson().fromJson(responseData,new TypeToken<List<Service>>(){}.getType());
            }

            @Override
            public List<?> parseList(String code, String alert) {
                return null;
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> responseData) {
                return responseData;
            }

            @Override
            public Object[] parseObj(JsonElement responseData) {
                return new Object[0];
            }

            @Override
            public String parseEntity(JsonElement responseData) {
                return "";
            }
        });
    }
}
