/*
 * Builds Retrofit instances that use the Gson converter and the RxJava2 call adapter, on top of an
 * OkHttpClient with a combined TLS trust manager. That trust manager first tries the platform's
 * default trust store and, if the chain is rejected, a BKS keystore loaded from the raw chongdu
 * resource. retrofit(context) builds a new client, cache and keystore each time it runs, so each
 * HTTP request in HttpRequest pays that setup cost. The _back variants build a plain client with
 * default TLS and logging routed through LogUtils.
 */
package com.ralnezo.core.net.http.retrofit;

import android.content.Context;
import android.util.Log;

import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.core.net.http.sandhttp.MyHostnameVerifier;
import com.ralnezo.utils.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** 
 * @Description 数据请求工具
 */
public class RetrofitUtils {
    /**
     * Created lazily on the first call to get(); the instance itself holds no configuration that
     * retrofit() relies on.
     */
    private static RetrofitUtils mInstance;

    /**
     * The timeouts are in seconds. okHttpClient later sets connect and read again to 10 s;
     * okHttpClient_back uses these values unchanged.
     */
    public static final int CONNECT_TIME_OUT    = 360;
    public static final int   WRITE_TIME_OUT = 60;
    public static final int   READ_TIME_OUT  = 60;
    public Cache cache = null;
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the maximum size of the OkHttp response cache.
     */
    public static final int cacheSize = 10 * 1024 * 1024;


    public static RetrofitUtils get() {
        if (mInstance == null) {
            synchronized (RetrofitUtils.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUtils();
                }
            }
        }

        return mInstance;
    }

    private RetrofitUtils() {

    }

    /**
     * If the TLS context cannot be created or set up, the GeneralSecurityException is rethrown
     * unchecked, so the failure reaches whoever called retrofit().
     */
    private static OkHttpClient okHttpClient(Context context) {


        X509TrustManager xtm = serverTrustManager(context);
        SSLSocketFactory sslSocketFactory;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{xtm}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex);
        }

        File cacheDirectory = new File("chongduCache.tmp");


        Cache cache = new Cache(cacheDirectory, cacheSize);

        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .sslSocketFactory(sslSocketFactory, xtm)
                .hostnameVerifier(new MyHostnameVerifier())
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .cache(cache)
                .build();
    }

    /**
     * A new Retrofit and OkHttpClient are built on every call; base URL, converter and adapter are
     * the same each time.
     */
    public Retrofit retrofit(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                //基础参数
                .baseUrl(BaseInterface.getBASE_API)
                //数据解析类型
                .addConverterFactory(GsonConverterFactory.create())
                //请求执行器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //请求客户端
                .client(okHttpClient(context))
                //使用自定义配置构建
                .build();
        Log.e("retrofit", "BaseUrl是"+retrofit.baseUrl().toString());
        return retrofit;
    }

    /**
     * Uses only the platform's default trust managers, with no bundled keystore.
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, getTrustManagers(), new SecureRandom());

            return sslContext.getSocketFactory();

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static TrustManager[] getTrustManagers() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Passing a null keyStore gives the system default trust. The first X509TrustManager the
     * factory returns is used; a KeyStoreException is thrown if there is none.
     */
    private static X509TrustManager x509TrustManager(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    /**
     * If the bundled keystore cannot be loaded, the error is logged and only the platform trust
     * manager is returned, so TLS still works with system trust.
     */
    private static X509TrustManager serverTrustManager(Context context) {
        final X509TrustManager platform;
        try {
            platform = x509TrustManager(null);
        } catch (GeneralSecurityException ex) {
            throw new RuntimeException(ex);
        }
        final X509TrustManager bundled;
        try {
            KeyStore ks = KeyStore.getInstance("BKS");
            // The stream is closed in finally, even when load throws.
            InputStream in = context.getResources().openRawResource(R.raw.chongdu);
            try {
                ks.load(in, "123456".toCharArray());
            } finally {
                in.close();
            }
            bundled = x509TrustManager(ks);
        } catch (Exception e) {
            Log.e("SslContextFactory", String.valueOf(e.getMessage()));
            return platform;
        }
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platform.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // The bundled store is checked only after the platform rejects the chain. If it
                // rejects the chain too, its CertificateException propagates and the handshake
                // fails.
                try {
                    platform.checkServerTrusted(chain, authType);
                } catch (CertificateException e) {
                    bundled.checkServerTrusted(chain, authType);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Lists platform issuers first, then bundled ones. Example: 150 platform and 1
                // bundled issuer give an array of 151, with the bundled one last.
                X509Certificate[] a = platform.getAcceptedIssuers();
                X509Certificate[] b = bundled.getAcceptedIssuers();
                X509Certificate[] all = Arrays.copyOf(a, a.length + b.length);
                System.arraycopy(b, 0, all, a.length, b.length);
                return all;
            }
        };
    }

    /**
     * Trusts only the certificates in the bundled keystore and does not fall back to platform
     * trust.
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context) {
        SSLContext ctx =null;
        try {
            ctx = SSLContext.getInstance("TLS");
            TrustManagerFactory tf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore ks = KeyStore.getInstance("BKS");
            InputStream in = context.getResources().openRawResource(R.raw.chongdu);
            try {
                ks.load(in, "123456".toCharArray());
            } finally {
                in.close();
            }
            tf.init(ks);
            ctx.init(null, tf.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SslContextFactory", e.getMessage());
        }
        return ctx.getSocketFactory();
    }

    /**
     * Uses default TLS and logs whole bodies through LogUtils; the timeouts are 360 s connect, 60
     * s write and 60 s read.
     */
    public static OkHttpClient okHttpClient_back() {
        //日志显示级别
        HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger(){
            @Override
            public void log(String message) {
                LogUtils.e("okHttp:" + message);
            }
        });
        loggingInterceptor.setLevel(level);

        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public Retrofit retrofit_back() {
        return new Retrofit.Builder()
                //请求客户端
                .client(okHttpClient_back())
                //基础参数
                .baseUrl(BaseInterface.getBASE_API)
                //数据解析类型
                .addConverterFactory(GsonConverterFactory.create())
                //请求执行器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //使用自定义配置构建
                .build();
    }

}
