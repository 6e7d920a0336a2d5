/*
 * Builds Retrofit ApiService clients over OkHttp and supplies the common headers each call
 * carries. Besides the default manager there is a streaming one asking for application/x-ndjson
 * with 100-second timeouts. Each client sends every request through RequestInterceptor, which adds
 * timestamp and requestId query parameters, replaces the headers with those from createHeaders
 * plus the manager's Accept type, and turns a failed call into a synthetic 900 response instead of
 * throwing.
 */
package com.valtemex.melody.api.restapi;

import android.os.Build;

import com.valtemex.melody.MainApplication;
import com.valtemex.melody.account.AccountManager;
import com.valtemex.melody.account.group.GroupManager;
import com.valtemex.melody.utils.CommonUtil;
import com.valtemex.melody.utils.KVPrefs;
import com.valtemex.melody.utils.LanguageHelper;
import com.valtemex.melody.utils.log.TrendLog;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager {

    private ApiService apiService;
    /**
     * Created eagerly when the class loads; getInstance may replace it.
     */
    public static RequestManager instance = new RequestManager();
    private static RequestManager streamInstance;
    private static boolean isLogAble;

    /**
     * The default client sends JSON Accept and uses 20 seconds as the timeout argument.
     */
    private RequestManager() {
        this("application/json", 20, true);
    }


    public static RequestManager getInstance() {
        if (null == instance) {
            instance = new RequestManager();
        }

        if (!isLogAble) {
            instance = new RequestManager();
        }

        return instance;
    }

    public static RequestManager getStreamInstance() {
        if (null == streamInstance) {
            streamInstance = new RequestManager("application/x-ndjson", 100, false);
        }

        if (!isLogAble) {
            streamInstance = new RequestManager("application/x-ndjson", 100, false);
        }
        return streamInstance;
    }

    /**
     * Builds a fresh map on each call, so the current token, language, region and group are read
     * at request time rather than cached.
     */
    public Map<String, String> createHeaders() {

        // Falls back to the stored uuid when no OAID string is saved; with neither stored the oaid
        // header is an empty string.
        String oaidStr = KVPrefs.getString("KEY_OAID_STR", "");
        if (oaidStr.isEmpty()) {
            oaidStr = KVPrefs.getString("uuid", "");
        }

        Map<String, String> headers = new HashMap<>();

        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        headers.put("app-version", String.valueOf(1));
        headers.put("app-versionname", "1.0.0");
        headers.put("app-package", "com.example.chatapp");
        headers.put("platform", "Android");
        headers.put("region", CommonUtil.getCountryZipCode(MainApplication.getInstance()));
        headers.put("language", LanguageHelper.INSTANCE.getLanguageString());
        headers.put("channel", "google");
        headers.put("Authorization", AccountManager.INSTANCE.getToken());
        headers.put("device-brand", Build.BRAND);
        headers.put("device-model", Build.MODEL);
        // Concatenation with an empty string turns any group value, including null, into text
        // instead of failing.
        headers.put("group", GroupManager.INSTANCE.getGroup() + "");
        headers.put("oaid", oaidStr);
        headers.put("android-version", "" + Build.VERSION.SDK_INT);
        return headers;
    }

    public ApiService getApiService() {
        return apiService;
    }

    private RequestManager(String contentType, int connectTimeout, boolean isLog) {
        // The logging interceptor is built but not added to the client
        new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(4)
                .request("Request")
                .response("Response")
                .build();

        // The single timeout value covers connect, read and write in seconds, so 100 lets each
        // phase take up to 100 s.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(contentType))
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(connectTimeout, TimeUnit.SECONDS)
                .build();

        isLogAble = false;


        Retrofit retrofit = new Retrofit.Builder()
                // The system property melody.api.url points the app at another server, e.g. one on
                // this machine.
                .baseUrl(System.getProperty("melody.api.url", "https://api.sample-app.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new CustomCallAdapterFactory())
                .client(okHttpClient)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static class RequestInterceptor implements Interceptor {

        /**
         * JSON when built with the no-argument constructor; this value replaces whatever Accept
         * createHeaders produced.
         */
        public String mContentType = "application/json";

        public RequestInterceptor(String contentType) {
            mContentType = contentType;
        }

        public RequestInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // Scheme and host are set back to their own values; only timestamp, in milliseconds,
            // and requestId are appended after any query parameters already on the URL.
            HttpUrl.Builder builder = original.url().newBuilder()
                    .scheme(original.url().scheme())
                    .host(original.url().host())
                    .addQueryParameter("timestamp", (System.currentTimeMillis() + ""))
                    .addQueryParameter("requestId", RequestIdManager.INSTANCE.getRequestId());


            Map<String, String> headers = RequestManager.getInstance().createHeaders();
            // Overwrites the JSON Accept from createHeaders, so streaming requests carry
            // application/x-ndjson.
            headers.put("Accept", mContentType);


            // A new builder is used, so headers on the original request are not carried over; only
            // the map's entries are sent.
            Request.Builder requestBuilder = new Request.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // An entry the builder rejects, such as a null or illegal value, is printed and
                // skipped so the other headers still go out.
                try {
                    requestBuilder.header(entry.getKey(), entry.getValue());
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
            // Method and body come from the original request; the URL is rebuilt from the
            // builder's string form.
            Request request = requestBuilder.method(original.method(), original.body()).url(builder.toString()).build();
            TrendLog.d("RequestId", "request url: " + request.url().encodedPath());

            // Any Exception from proceed, including a network IOException, is caught and replaced
            // by a response with code 900, body {"code":"900"} and the exception text in its
            // message, so callers see an unsuccessful response rather than an exception.
            try {
                Response response = chain.proceed(request);
                return response;
            } catch (Exception e) {
                e.printStackTrace();
                Response response = new Response.Builder().code(900)
                        .body(ResponseBody.create("{\"code\":\"900\"}", MediaType.parse("application")))
                        .message("error request:" + e.getMessage())
                        .request(request).protocol(Protocol.HTTP_1_1).build();
                return response;
            }
        }
    }

}
