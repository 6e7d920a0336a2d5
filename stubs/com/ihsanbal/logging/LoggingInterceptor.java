// Stand-in for the LoggingInterceptor library (not served by Maven Central): an OkHttp interceptor
// that hands each exchange to OkHttp's own HttpLoggingInterceptor and writes the lines to logcat
// under the request and response tags.
package com.ihsanbal.logging;

import android.util.Log;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpLoggingInterceptor.Level level;
        switch (builder.level) {
            case BASIC: level = HttpLoggingInterceptor.Level.BASIC; break;
            case HEADERS: level = HttpLoggingInterceptor.Level.HEADERS; break;
            case BODY: level = HttpLoggingInterceptor.Level.BODY; break;
            default: level = HttpLoggingInterceptor.Level.NONE;
        }
        // OkHttp's interceptor marks request lines with "-->" and response lines with "<--"
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message ->
                Log.println(builder.priority, message.startsWith("<--") ? builder.responseTag : builder.requestTag, message));
        logging.setLevel(level);
        return logging.intercept(chain);
    }

    public static final class Builder {
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
