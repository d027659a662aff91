// Stand-in for AMap's place web service (needs a key and network): asks the app's API stand-in (chongdu.api.host) instead.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GETs /api/amap/... of the host the system property chongdu.api.host names (the setting BaseInterface
 * reads); without it every search fails with 1806.
 */
public final class PlaceService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        /** data: the answer's data object, or null with the error code. */
        void onAnswer(JSONObject data, int code);
    }

    private PlaceService() {
    }

    /** GETs /api/amap/{path} with the fields on a background thread and answers on the main thread. */
    public static void get(String path, Map<String, String> fields, Answer answer) {
        new Thread(() -> {
            JSONObject data = null;
            int code;
            try {
                data = call(path, fields);
                code = 1000;
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            JSONObject result = data;
            int resultCode = code;
            MAIN.post(() -> answer.onAnswer(result, resultCode));
        }, "amap-standin").start();
    }

    static JSONObject call(String path, Map<String, String> fields) throws AMapException {
        String host = System.getProperty("chongdu.api.host");
        if (host == null || host.isEmpty()) {
            throw new AMapException("no place service", AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        try {
            StringBuilder url = new StringBuilder(host).append("/api/amap/").append(path).append('?');
            for (Map.Entry<String, String> f : fields.entrySet()) {
                if (f.getValue() == null) continue;
                url.append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(f.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONObject body = new JSONObject(out.toString("UTF-8"));
                int code = body.optInt("code");
                if (code != 200) throw new AMapException(body.optString("msg"), code);
                return body.optJSONObject("data");
            } finally {
                c.disconnect();
            }
        } catch (AMapException e) {
            throw e;
        } catch (Exception e) {
            throw new AMapException(String.valueOf(e), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }

    /** A place record of the API stand-in as a PoiItem. */
    public static PoiItem poi(JSONObject p) {
        PoiItem item = new PoiItem(p.optString("id"), new LatLonPoint(p.optDouble("latitude"), p.optDouble("longitude")),
                p.optString("title"), p.optString("snippet"));
        item.setProvinceName(p.optString("provinceName"));
        item.setCityName(p.optString("cityName"));
        item.setCityCode(p.optString("cityCode"));
        item.setAdName(p.optString("adName"));
        item.setAdCode(p.optString("adCode"));
        item.setBusinessArea(p.optString("businessArea"));
        return item;
    }
}
