// Stand-in for the LoggingInterceptor library's log levels (not served by Maven Central).
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
