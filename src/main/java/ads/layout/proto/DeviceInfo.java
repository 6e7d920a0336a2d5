package ads.layout.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Holds three optional fields: a nested Versions (1), an int sdkVersion (2) and a String
 * locale (3); the Versions here is the same type whose Metrics values it carries.
 */
public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements ClientInfoOrBuilder {
    public static final int EXTENSION_FIELD_NUMBER = 1;
    public static final int SDK_VERSION_FIELD_NUMBER = 2;
    public static final int LOCALE_FIELD_NUMBER = 3;
    private static volatile Parser<DeviceInfo> PARSER;
    private static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    // Presence bits: 1 = extension, 2 = sdkVersion, 4 = locale
    private int bitField0;
    private Versions extension_;
    private int sdkVersion_;
    /**
     * Initialized at construction so getLocale returns a String, never null, even when field 3
     * was never set.
     */
    private String locale_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private DeviceInfo() {}

    public static DeviceInfo parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static DeviceInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static DeviceInfo parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<DeviceInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExtension(Versions.Builder builderForValue) {
        this.extension_ = builderForValue.build();
        this.bitField0 |= 1;
    }

    private void setExtension(Versions value) {
        Objects.requireNonNull(value);
        this.extension_ = value;
        this.bitField0 |= 1;
    }

    /**
     * The null check comes before the bit is set, so a rejected null leaves hasLocale
     * unchanged.
     */
    private void setLocale(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 4;
        this.locale_ = value;
    }

    /**
     * Same null-first order as setLocale; the stored String is whatever toStringUtf8 returns for the
     * argument.
     */
    private void setLocaleBytes(ByteString value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 4;
        this.locale_ = value.toStringUtf8();
    }

    /**
     * Any int, zero included, marks the field present; hasSdkVersion is how callers tell an
     * explicit 0 from an unset field.
     */
    private void setSdkVersion(int value) {
        this.bitField0 |= 2;
        this.sdkVersion_ = value;
    }

    private void clearExtension() {
        this.extension_ = null;
        this.bitField0 &= ~1;
    }

    /**
     * Resets to the locale held by the default instance, so a cleared field and a never-set
     * one hold the same value.
     */
    private void clearLocale() {
        this.bitField0 &= ~4;
        this.locale_ = getDefaultInstance().getLocale();
    }

    /**
     * Resets to 0, matching the value a new instance starts with.
     */
    private void clearSdkVersion() {
        this.bitField0 &= ~2;
        this.sdkVersion_ = 0;
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same rule as Versions.mergePrimary: an absent or shared-default current value is
     * replaced outright, otherwise combined through a builder from the current one.
     */
    private void mergeExtension(Versions value) {
        Versions current = this.extension_;
        if (current != null && current != Versions.getDefaultInstance()) {
            this.extension_ = Versions.newBuilder(this.extension_).mergeFrom(value).buildPartial();
        } else {
            this.extension_ = value;
        }
        this.bitField0 |= 1;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static DeviceInfo parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    /**
     * Writes the set fields in order 1, 2, 3: the nested Versions with writeMessage, the int with writeInt32 and
     * the String with writeString.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, getExtension());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.sdkVersion_);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeString(3, getLocale());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Same stored-size rule as Versions.getSerializedSize; each set field adds its size through computeMessageSize, computeInt32Size or computeStringSize to
     * match the writer writeTo uses for it.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, getExtension());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeInt32Size(2, this.sdkVersion_);
        }
        if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeStringSize(3, getLocale());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean hasLocale() {
        return (this.bitField0 & 4) == 4;
    }

    /**
     * Built from locale_ on every call; nothing of the result is stored on the instance.
     */
    @Override
    public ByteString getLocaleBytes() {
        return ByteString.copyFromUtf8(this.locale_);
    }

    @Override
    public boolean hasSdkVersion() {
        return (this.bitField0 & 2) == 2;
    }

    @Override
    public String getLocale() {
        return this.locale_;
    }

    @Override
    public int getSdkVersion() {
        return this.sdkVersion_;
    }

    /**
     * Never returns null; an unset extension yields the shared default Versions.
     */
    @Override
    public Versions getExtension() {
        Versions extension = this.extension_;
        return extension == null ? Versions.getDefaultInstance() : extension;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // The scalar fields go through visitor.visitInt and visitor.visitString along with both sides'
            // presence flags, while the nested Versions goes through visitor.visitMessage with no flags.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                DeviceInfo other = (DeviceInfo) arg2;
                this.extension_ = visitor.visitMessage(this.extension_, other.extension_);
                this.sdkVersion_ = visitor.visitInt(hasSdkVersion(), this.sdkVersion_, other.hasSdkVersion(), other.sdkVersion_);
                this.locale_ = visitor.visitString(hasLocale(), this.locale_, other.hasLocale(), other.locale_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 again means field 1 with wire type 2, here a nested
                            // Versions, handled like the Metrics fields of Versions.
                            case 10: {
                                Versions.Builder subBuilder;
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = this.extension_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                Versions parsed = this.extension_ = input.readMessage(Versions.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.extension_ = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0: (2 << 3) | 0 = 16; the bit
                            // is set before the value is read.
                            case 16:
                                this.bitField0 |= 2;
                                this.sdkVersion_ = input.readInt32();
                                break;
                            // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26; the
                            // String is read before the bit is set.
                            case 26: {
                                String value = input.readString();
                                this.bitField0 |= 4;
                                this.locale_ = value;
                                break;
                            }
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean hasExtension() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Same pattern as Versions.Builder: mutators call copyOnWrite and then the private method on instance,
     * readers delegate straight to instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfo.Builder> implements ClientInfoOrBuilder {

        public Builder clearExtension() {
            copyOnWrite();
            instance.clearExtension();
            return this;
        }

        public Builder clearLocale() {
            copyOnWrite();
            instance.clearLocale();
            return this;
        }

        public Builder clearSdkVersion() {
            copyOnWrite();
            instance.clearSdkVersion();
            return this;
        }

        public Builder mergeExtension(Versions value) {
            copyOnWrite();
            instance.mergeExtension(value);
            return this;
        }

        public Builder setExtension(Versions.Builder builderForValue) {
            copyOnWrite();
            instance.setExtension(builderForValue);
            return this;
        }

        public Builder setExtension(Versions value) {
            copyOnWrite();
            instance.setExtension(value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            instance.setLocale(value);
            return this;
        }

        public Builder setLocaleBytes(ByteString value) {
            copyOnWrite();
            instance.setLocaleBytes(value);
            return this;
        }

        public Builder setSdkVersion(int value) {
            copyOnWrite();
            instance.setSdkVersion(value);
            return this;
        }

        @Override
        public boolean hasLocale() {
            return instance.hasLocale();
        }

        @Override
        public ByteString getLocaleBytes() {
            return instance.getLocaleBytes();
        }

        @Override
        public boolean hasSdkVersion() {
            return instance.hasSdkVersion();
        }

        @Override
        public String getLocale() {
            return instance.getLocale();
        }

        @Override
        public int getSdkVersion() {
            return instance.getSdkVersion();
        }

        @Override
        public Versions getExtension() {
            return instance.getExtension();
        }

        @Override
        public boolean hasExtension() {
            return instance.hasExtension();
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
