/*
 * Builds and caches the Retrofit service implementations the app calls. A single lazily created
 * instance owns one OkHttpClient with body logging, 20-second timeouts and a network interceptor
 * that adds WebDAV credentials and rewrites cache headers. create() resolves a base URL for each
 * service interface, then reuses one Retrofit per URL and one proxy per interface. It picks an XML
 * converter for WebDavApi and Gson for the others.
 */
package com.velneria.accountbook.d;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import com.velneria.accountbook.App;
import com.velneria.accountbook.AppConfig;
import com.velneria.accountbook.backup.BackupPrefs;
import com.velneria.accountbook.d.d.UpdateApi;
import com.velneria.accountbook.network.webdav.WebDavApi;
import com.velneria.accountbook.util.Base64Util;
import com.velneria.accountbook.util.Logger;
import com.velneria.accountbook.util.NetworkUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 网络请求的核心类
 *
 */
@SuppressWarnings("unchecked")
public class RetrofitClient {

    private OkHttpClient httpClient;
    /**
     * Keyed by service interface, so each interface is built once and later create() calls return
     * the same proxy.
     */
    private Map<Class, Object> serviceCache = new HashMap<>();
    /**
     * Keyed by base URL; services that share a URL also share one Retrofit, including its
     * converter.
     */
    private Map<String, Retrofit> retrofitCache = new HashMap<>();

    private RetrofitClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.log(message);
            }
        });
        // BODY level logs headers and full bodies of every request and response through Logger.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging is an application interceptor and AuthInterceptor a network interceptor, so the
        // logged request is the one before any Authorization header is added.
        httpClient = new OkHttpClient.Builder()
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new AuthInterceptor())
                .build();
    }

    private static class ClientHolder {
        /**
         * The JVM initialises the holder class on first access, so the client is created lazily
         * and only once.
         */
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    /**
     * 创建对应接口的请求类
     */
    public static <T> T create(Class<T> service) {
        // The URL is resolved on every call, even when a cached proxy is returned, so a changed
        // AppConfig URL does not affect services already cached.
        String baseUrl = baseUrlFor(service);
        T cacheService = (T) ClientHolder.INSTANCE.serviceCache.get(service);
        if (cacheService == null) {
            // A converter is chosen only when no Retrofit exists for this URL; WebDavApi and the
            // default services resolve to the same WebDAV URL, so whichever is created first fixes
            // the converter the others reuse.
            Retrofit retrofit = ClientHolder.INSTANCE.retrofitCache.get(baseUrl);
            if (retrofit == null) {
                Converter.Factory converter;

                if (service == WebDavApi.class) {
                    converter = SimpleXmlConverterFactory.create();
                } else {
                    GsonBuilder gson = new GsonBuilder();
                    // Date fields use this pattern, and serializeNulls writes null fields as JSON
                    // null instead of omitting them.
                    gson.setDateFormat("yyyy-MM-dd HH:mm:ss");
                    gson.serializeNulls();
                    converter = GsonConverterFactory.create(gson.create());
                }
                retrofit = buildRetrofit(baseUrl, converter);
            }
            cacheService = retrofit.create(service);
            ClientHolder.INSTANCE.serviceCache.put(service, cacheService);
        }
        return cacheService;
    }

    private static Retrofit buildRetrofit(String baseUrl, Converter.Factory converter) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(ClientHolder.INSTANCE.httpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        // Caching happens here, so create() does not store the Retrofit itself.
        ClientHolder.INSTANCE.retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    /**
     * 判断handler的base url
     */
    private static <T> String baseUrlFor(Class<T> service) {
        // UpdateApi gets the update URL; WebDavApi and every other interface get the WebDAV URL.
        if (service == WebDavApi.class) {
            return AppConfig.getWebDavUrl();

        } else if (service == UpdateApi.class)
            return AppConfig.getUpdateUrl();
        return AppConfig.getWebDavUrl();
    }

    class AuthInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            String authorization = request.header("Authorization");
            // Credentials are added only when the request carries no Authorization header and the
            // WebDAV URL string contains the request host; contains is a substring match on the
            // whole URL, not an exact host comparison.
            if (TextUtils.isEmpty(authorization) && AppConfig.getWebDavUrl().contains(request.url().host())) {
                String[] strings = BackupPrefs.getJgyCredentials();
                // Following the Basic scheme, elements 0 and 1 of the stored pair are joined with
                // a colon and Base64-encoded.
                builder.addHeader("Authorization", "Basic " + Base64Util.encodeToString(strings[0] + ":" + strings[1]));
            }
            request = builder.build();
            Response response = chain.proceed(request);
            if (NetworkUtil.isConnected(App.getInstance())) {
                CacheControl cacheControl = request.cacheControl();
                String cacheControlHeaderValue = cacheControl.toString();
                return response.newBuilder()
                        .header("Cache-Control", cacheControlHeaderValue)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline, cached copies up to 2419200 s old (28 days, 28 × 86400) are marked
                // usable without contacting the network.
                String cacheControlHeaderValue = "public, only-if-cached, max-stale=2419200";
                return response.newBuilder()
                        .header("Cache-Control", cacheControlHeaderValue)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }
}
