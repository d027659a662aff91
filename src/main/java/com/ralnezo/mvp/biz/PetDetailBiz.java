/*
 * Loads one pet's details. The pet id is sent both as the petId parameter and inside the
 * PET_DETAIL path, and a helper turns the response into a Pet. Any parse error is logged and
 * becomes a null result.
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
import com.ralnezo.entity.Pet;
import com.ralnezo.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PetDetailBiz extends BaseBiz {

    public void PetDetailQueryV2(LifecycleProvider lifecycleProvider, HttpRxCallback rxCallback, Context context, String petId) {
        TreeMap<String, Object> args = new TreeMap<>();
        // petId goes into the parameter map and also, on the next line, into the endpoint path.
        args.put("petId", petId);
        args.put(BaseInterface.getBASE_API, MessageFormat.format(BaseInterface.PET_DETAIL, petId));
        getRequest().request(HttpRequest.Method.GET, args, lifecycleProvider, rxCallback, context);
        rxCallback.setParseHelper(new ParseHelper() {
            @Override
            public Pet parseEntity(JsonElement jsonElement) {
                Pet homes;
                // The JSON element is turned back into text and parsed again into Pet.class. Any
                // exception during this, including malformed field types, is caught rather than
                // passed on.
                try {
                    Gson gson = getGson();
                    homes = gson.fromJson(jsonElement.toString(), Pet.class);
                } catch (Exception e) {
                    // Logs only the exception message under the "homeQuery" tag, then sets the
                    // result to null, so callers see null instead of an error.
                    LogUtils.i("homeQuery", e.getMessage());
                    homes = null;
                }
                return homes;
            }

            @Override
            public Object[] parseObj(JsonElement jsonElement) {
                return new Object[0];
            }

            @Override
            public Map<Integer, String> parseMap(Map<Integer, String> map) {
                // Unlike the other helpers in these files, parseMap here returns null instead of
                // passing the map through.
                return null;
            }

            @Override
            public List<?> parseList(JsonElement jsonElement) {
                return null;
            }

            @Override
            public List<?> parseList(String key, String summary) {
                return null;
            }
        });

    }

}
