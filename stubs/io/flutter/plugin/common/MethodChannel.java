// Stand-in for a Flutter method channel (the Flutter engine is not rebuilt here). No Dart code runs
// on the other side, so a call that waits for a reply is answered "not implemented", as a channel
// with no handler on the Dart side is. Values either way must be ones the engine's standard codec
// encodes (null, Boolean, Number, String, byte[], List, Map), as there.
package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;

public final class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        encodable(arguments);
        if (callback != null) callback.notImplemented();
    }

    /** A call from the Dart side: goes to the handler, whose replies are encoded on their way back. */
    public void callFromDart(MethodCall call, Result reply) {
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        handler.onMethodCall(call, new Result() {
            @Override public void success(Object result) { reply.success(encodable(result)); }
            @Override public void error(String code, String message, Object details) { reply.error(code, message, encodable(details)); }
            @Override public void notImplemented() { reply.notImplemented(); }
        });
    }

    static Object encodable(Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) encodable(item);
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                encodable(entry.getKey());
                encodable(entry.getValue());
            }
        } else if (!(value == null || value instanceof Boolean || value instanceof Number
                || value instanceof String || value instanceof byte[])) {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
        return value;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }
}
