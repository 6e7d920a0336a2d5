package ads.layout.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common read API for Versions and its Builder, so callers need not know which one they hold.
 */
public interface BorderInfo extends MessageLiteOrBuilder {
    boolean hasEnd();

    Metrics getPrimary();

    boolean hasPrimary();

    Metrics getEnd();
}
