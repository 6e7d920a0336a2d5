package ads.layout.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common read API for DeviceInfo and its Builder, which both implement it.
 */
public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {
    boolean hasLocale();

    ByteString getLocaleBytes();

    boolean hasSdkVersion();

    String getLocale();

    int getSdkVersion();

    Versions getExtension();

    boolean hasExtension();
}
