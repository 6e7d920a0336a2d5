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

/**
 * Holds four float fields (scale, alpha, height, width) and three int fields (alignment,
 * fixQuality, color), all optional. Every state change goes through a private setter or clear
 * that keeps the value and its presence bit in step.
 */
public final class Metrics extends GeneratedMessageLite<Metrics, Metrics.Builder>
    implements MetricsOrBuilder {
    /**
     * Wire field numbers. writeTo, getSerializedSize and the parse loop below all hard-code
     * the same numbers, so a change here must be mirrored in all three.
     */
    public static final int SCALE_FIELD_NUMBER = 1;
    public static final int ALPHA_FIELD_NUMBER = 2;
    public static final int HEIGHT_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 4;
    public static final int ALIGNMENT_FIELD_NUMBER = 5;
    public static final int FIX_QUALITY_FIELD_NUMBER = 6;
    public static final int COLOR_FIELD_NUMBER = 7;
    /**
     * Built lazily in the GET_PARSER case of dynamicMethod. It is volatile so that the
     * unlocked first check there sees a fully constructed parser.
     */
    private static volatile Parser<Metrics> PARSER;
    /**
     * Shared instance with every field absent. It backs getDefaultInstance, every parse entry
     * point and every new builder.
     */
    private static final Metrics DEFAULT_INSTANCE = new Metrics();
    private float height;
    private float width;
    private int alignment;
    private int fixQuality;
    private int color;
    /**
     * Presence mask: 1 scale, 2 alpha, 4 height, 8 width, 0x10 alignment, 0x20 fixQuality,
     * 0x40 color. A field is written and counted in the size only when its bit is set, so a
     * field explicitly set to 0 is still serialized while a cleared one is not.
     */
    private int bitField0_;
    private float scale;
    private float alpha;

    static {
        // Made immutable once at class load, so the shared instance can be handed out freely;
        // builders copy it before changing anything.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Metrics() {
    }

    /**
     * Clears reset the bit and the value together. After clearAlpha, hasAlpha is false,
     * getAlpha returns 0.0 and writeTo skips field 2.
     */
    private void clearAlpha() {
        bitField0_ &= ~2;
        alpha = 0.0F;
    }

    private void clearColor() {
        bitField0_ &= ~0x40;
        color = 0;
    }

    private void clearHeight() {
        bitField0_ &= ~4;
        height = 0.0F;
    }

    private void clearWidth() {
        bitField0_ &= ~8;
        width = 0.0F;
    }

    public static Metrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the empty default, so the new builder reports every field absent until it is
     * set.
     */
    public static Metrics.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Fields set on prototype are copied in and fields unset there stay absent, because the
     * merge ORs in only the prototype's presence bits (see the VISIT case).
     */
    public static Metrics.Builder newBuilder(Metrics prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * share one stream; returns null if the stream is already at its end.
     */
    public static Metrics parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Metrics parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Every parseFrom overload fills a new instance through the MERGE_FROM_STREAM case below.
     * Malformed input raises InvalidProtocolBufferException, and a field that appears twice
     * keeps its last value.
     */
    public static Metrics parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metrics parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metrics parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metrics parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metrics parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metrics parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metrics parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the lazily created parser shared by all Metrics instances.
     */
    public static Parser<Metrics> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Private setters mark presence along with the value. Outside code reaches them only
     * through the public static forwarders, which the Builder calls after copyOnWrite.
     */
    private void setScale(float value) {
        bitField0_ |= 1;
        scale = value;
    }

    private void setAlignment(int value) {
        bitField0_ |= 0x10;
        alignment = value;
    }

    private void setFixQuality(int value) {
        bitField0_ |= 0x20;
        fixQuality = value;
    }

    private void setAlpha(float value) {
        bitField0_ |= 2;
        alpha = value;
    }

    private void setColor(int value) {
        bitField0_ |= 0x40;
        color = value;
    }

    private void setHeight(float value) {
        bitField0_ |= 4;
        height = value;
    }

    private void setWidth(float value) {
        bitField0_ |= 8;
        width = value;
    }

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor uses this form.
     */
    public static Metrics defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static forwarders give the Builder access to the private setters and clears on the
     * instance it wraps. Called directly on a frozen instance, such as DEFAULT_INSTANCE, they
     * would change shared state.
     */
    public static void setScale(Metrics instance, float value) {
        instance.setScale(value);
    }

    public static void clearScale(Metrics instance) {
        instance.clearScale();
    }

    public static void setAlpha(Metrics instance, float value) {
        instance.setAlpha(value);
    }

    public static void clearAlpha(Metrics instance) {
        instance.clearAlpha();
    }

    public static void setHeight(Metrics instance, float value) {
        instance.setHeight(value);
    }

    public static void clearHeight(Metrics instance) {
        instance.clearHeight();
    }

    public static void setWidth(Metrics instance, float value) {
        instance.setWidth(value);
    }

    public static void clearWidth(Metrics instance) {
        instance.clearWidth();
    }

    public static void setAlignment(Metrics instance, int value) {
        instance.setAlignment(value);
    }

    public static void clearAlignment(Metrics instance) {
        instance.clearAlignment();
    }

    public static void setFixQuality(Metrics instance, int value) {
        instance.setFixQuality(value);
    }

    public static void clearFixQuality(Metrics instance) {
        instance.clearFixQuality();
    }

    public static void setColor(Metrics instance, int value) {
        instance.setColor(value);
    }

    public static void clearColor(Metrics instance) {
        instance.clearColor();
    }

    private void clearScale() {
        bitField0_ &= ~1;
        scale = 0.0F;
    }

    private void clearAlignment() {
        bitField0_ &= ~0x10;
        alignment = 0;
    }

    private void clearFixQuality() {
        bitField0_ &= ~0x20;
        fixQuality = 0;
    }

    /**
     * Emits fields in ascending field-number order, each only if its presence bit is set, then
     * appends any unknown fields kept from parsing so they survive a round trip. The
     * conditions here must match getSerializedSize exactly, or the reported size will disagree
     * with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.writeFloat(1, scale);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeFloat(2, alpha);
        }
        if ((bitField0_ & 4) == 4) {
            output.writeFloat(3, height);
        }
        if ((bitField0_ & 8) == 8) {
            output.writeFloat(4, width);
        }
        // The int fields 5 to 7 go through writeInt32 with their field numbers; each bit test compares
        // against the decimal value of its mask, 16, 32 or 64.
        if ((bitField0_ & 0x10) == 16) {
            output.writeInt32(5, alignment);
        }
        if ((bitField0_ & 0x20) == 32) {
            output.writeInt32(6, fixQuality);
        }
        if ((bitField0_ & 0x40) == 64) {
            output.writeInt32(7, color);
        }
        // Written last, so unknown fields always follow the known ones in the output.
        unknownFields.writeTo(output);
    }

    @Override
    public boolean hasAlpha() {
        return (bitField0_ & 2) == 2;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean hasAlignment() {
        return (bitField0_ & 0x10) == 16;
    }

    @Override
    public boolean hasFixQuality() {
        return (bitField0_ & 0x20) == 32;
    }

    @Override
    public boolean hasColor() {
        return (bitField0_ & 0x40) == 64;
    }

    /**
     * Cached: memoizedSerializedSize holds -1 until the first call fills it in. Each present
     * float field costs a one-byte tag plus four data bytes, so a message with only scale and
     * alpha set measures 5 + 5 = 10 bytes, plus any unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeFloatSize(1, scale);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeFloatSize(2, alpha);
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeFloatSize(3, height);
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeFloatSize(4, width);
        }
        // Int fields are sized through computeInt32Size with the same field numbers that writeTo passes to
        // writeInt32.
        if ((bitField0_ & 0x10) == 16) {
            size += CodedOutputStream.computeInt32Size(5, alignment);
        }
        if ((bitField0_ & 0x20) == 32) {
            size += CodedOutputStream.computeInt32Size(6, fixQuality);
        }
        if ((bitField0_ & 0x40) == 64) {
            size += CodedOutputStream.computeInt32Size(7, color);
        }
        // Includes the retained unknown fields, because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean hasWidth() {
        return (bitField0_ & 8) == 8;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public int getAlignment() {
        return alignment;
    }

    @Override
    public boolean hasScale() {
        return (bitField0_ & 1) == 1;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public boolean hasHeight() {
        return (bitField0_ & 4) == 4;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    /**
     * Single dispatch point that the protobuf lite runtime calls for creating instances and
     * builders, merging, stream parsing and obtaining the parser. Cases that end with break
     * fall through to the final return of DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
        switch (method) {
            // Creates an empty, mutable instance, which serves as the target when parsing or
            // copying.
            case NEW_MUTABLE_INSTANCE:
                return new Metrics();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Metrics has no repeated or map fields, so there is nothing extra to freeze.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Metrics.Builder();
            // Each visit call combines this field with the one on other, in the way the
            // visitor defines. Only the merge visitor ORs other's presence bits in, so after a
            // merge a field counts as present if it was present on either side, and a field
            // present on other replaces this one.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Metrics other = (Metrics) arg1;
                scale = visitor.visitFloat(hasScale(), scale, other.hasScale(), other.scale);
                alpha = visitor.visitFloat(hasAlpha(), alpha, other.hasAlpha(), other.alpha);
                height = visitor.visitFloat(hasHeight(), height, other.hasHeight(), other.height);
                width = visitor.visitFloat(hasWidth(), width, other.hasWidth(), other.width);
                alignment = visitor.visitInt(hasAlignment(), alignment, other.hasAlignment(), other.alignment);
                fixQuality = visitor.visitInt(hasFixQuality(), fixQuality, other.hasFixQuality(), other.fixQuality);
                color = visitor.visitInt(hasColor(), color, other.hasColor(), other.color);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until tag 0, which marks the end of input, or until parseUnknownField
            // returns false. Each tag is (field number << 3) | wire type: 13 = (1 << 3) | 5 is
            // field 1 as a fixed 32-bit value, and 40 = (5 << 3) | 0 is field 5 as a varint. A
            // later occurrence of a field overwrites an earlier one.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // The float fields use wire type 5, giving tags 13, 21, 29 and 37
                            // for fields 1 to 4; the int fields use wire type 0, giving tags
                            // 40, 48 and 56 for fields 5 to 7.
                            if (tag == 13) {
                                bitField0_ |= 1;
                                scale = input.readFloat();
                                continue;
                            }
                            if (tag == 21) {
                                bitField0_ |= 2;
                                alpha = input.readFloat();
                                continue;
                            }
                            if (tag == 29) {
                                bitField0_ |= 4;
                                height = input.readFloat();
                                continue;
                            }
                            if (tag == 37) {
                                bitField0_ |= 8;
                                width = input.readFloat();
                                continue;
                            }
                            if (tag == 40) {
                                bitField0_ |= 0x10;
                                alignment = input.readInt32();
                                continue;
                            }
                            if (tag == 48) {
                                bitField0_ |= 0x20;
                                fixQuality = input.readInt32();
                                continue;
                            }
                            if (tag == 56) {
                                bitField0_ |= 0x40;
                                color = input.readInt32();
                                continue;
                            }
                            // Unrecognized tags are kept in unknownFields, which is why
                            // writeTo can emit them again unchanged.
                            if (parseUnknownField(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            // Breaks out to the final return, which yields DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked creation: the unlocked check skips the lock once the parser
                // exists, and the check inside the lock stops two threads from both creating
                // one.
                if (PARSER == null) {
                    synchronized (Metrics.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any other operation is rejected with UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getFixQuality() {
        return fixQuality;
    }

    /**
     * Mutable front end for Metrics, built the same way as Element.Builder: getters read
     * through to the wrapped instance, and each setter or clear calls copyOnWrite and then the
     * static forwarder, so messages already built from this builder stay unchanged.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Metrics, Metrics.Builder>
        implements MetricsOrBuilder {

        @Override
        public boolean hasAlpha() {
            return instance.hasAlpha();
        }

        @Override
        public int getColor() {
            return instance.getColor();
        }

        @Override
        public boolean hasAlignment() {
            return instance.hasAlignment();
        }

        @Override
        public boolean hasFixQuality() {
            return instance.hasFixQuality();
        }

        @Override
        public boolean hasColor() {
            return instance.hasColor();
        }

        /**
         * Clearing on the builder removes the field from the next built message entirely,
         * which is different from setting it to 0.
         */
        public Metrics.Builder clearScale() {
            copyOnWrite();
            Metrics.clearScale(instance);
            return this;
        }

        public Metrics.Builder clearAlignment() {
            copyOnWrite();
            Metrics.clearAlignment(instance);
            return this;
        }

        public Metrics.Builder clearFixQuality() {
            copyOnWrite();
            Metrics.clearFixQuality(instance);
            return this;
        }

        public Metrics.Builder clearAlpha() {
            copyOnWrite();
            Metrics.clearAlpha(instance);
            return this;
        }

        public Metrics.Builder clearColor() {
            copyOnWrite();
            Metrics.clearColor(instance);
            return this;
        }

        public Metrics.Builder clearHeight() {
            copyOnWrite();
            Metrics.clearHeight(instance);
            return this;
        }

        public Metrics.Builder clearWidth() {
            copyOnWrite();
            Metrics.clearWidth(instance);
            return this;
        }

        /**
         * Setting any value, including 0.0, marks scale present, so it will be serialized.
         */
        public Metrics.Builder setScale(float value) {
            copyOnWrite();
            Metrics.setScale(instance, value);
            return this;
        }

        @Override
        public boolean hasWidth() {
            return instance.hasWidth();
        }

        public Metrics.Builder setAlignment(int value) {
            copyOnWrite();
            Metrics.setAlignment(instance, value);
            return this;
        }

        public Metrics.Builder setFixQuality(int value) {
            copyOnWrite();
            Metrics.setFixQuality(instance, value);
            return this;
        }

        @Override
        public float getWidth() {
            return instance.getWidth();
        }

        @Override
        public float getHeight() {
            return instance.getHeight();
        }

        public Metrics.Builder setAlpha(float value) {
            copyOnWrite();
            Metrics.setAlpha(instance, value);
            return this;
        }

        public Metrics.Builder setColor(int value) {
            copyOnWrite();
            Metrics.setColor(instance, value);
            return this;
        }

        public Metrics.Builder setHeight(float value) {
            copyOnWrite();
            Metrics.setHeight(instance, value);
            return this;
        }

        public Metrics.Builder setWidth(float value) {
            copyOnWrite();
            Metrics.setWidth(instance, value);
            return this;
        }

        @Override
        public int getAlignment() {
            return instance.getAlignment();
        }

        @Override
        public boolean hasScale() {
            return instance.hasScale();
        }

        @Override
        public float getScale() {
            return instance.getScale();
        }

        @Override
        public boolean hasHeight() {
            return instance.hasHeight();
        }

        @Override
        public float getAlpha() {
            return instance.getAlpha();
        }

        @Override
        public int getFixQuality() {
            return instance.getFixQuality();
        }

        /**
         * Private and seeded with the frozen default instance, which copyOnWrite duplicates
         * before the first mutation.
         */
        private Builder() {
            super(Metrics.defaultInstance());
        }
    }
}
