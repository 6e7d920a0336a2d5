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
 * Holds two optional Metrics sub-messages, primary as field 1 and end as field 2; implementing
 * BorderInfo lets code read a Versions and its Builder through one interface.
 */
public final class Versions extends GeneratedMessageLite<Versions, Versions.Builder> implements BorderInfo {
    /**
     * These numbers match the tags read in MERGE_FROM_STREAM: each tag there is the field
     * number shifted left three bits with the wire type in the low bits.
     */
    public static final int PRIMARY_FIELD_NUMBER = 1;
    public static final int END_FIELD_NUMBER = 2;
    /**
     * Created lazily in the GET_PARSER branch of dynamicMethod; volatile so a thread that sees it
     * non-null also sees a fully built parser.
     */
    private static volatile Parser<Versions> PARSER;
    /**
     * Shared prototype handed to every parse helper and builder; getters of enclosing messages
     * return it in place of an absent Versions.
     */
    private static final Versions DEFAULT_INSTANCE = new Versions();
    // Presence bits: 1 = primary, 2 = end
    private int bitField0;
    private Metrics primary_;
    private Metrics end_;

    static {
        // Runs once at class load, after the field initializer above has already assigned
        // DEFAULT_INSTANCE, so makeImmutable never sees null.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so in this class new instances come only from the static default and from the
     * NEW_MUTABLE_INSTANCE branch of dynamicMethod.
     */
    private Versions() {}

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE and its input to a matching GeneratedMessageLite static
     * helper; ByteString and byte[] variants declare InvalidProtocolBufferException, stream variants declare IOException.
     */
    public static Versions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Versions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Versions parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Versions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Versions parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Versions parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Versions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Versions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Versions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * No explicit null check here: a null builder fails on build() before the field or bit 1
     * changes.
     */
    private void setPrimary(Metrics.Builder builderForValue) {
        this.primary_ = builderForValue.build();
        this.bitField0 |= 1;
    }

    /**
     * Rejecting null first leaves both the field and bit 1 unchanged when the call fails.
     */
    private void setPrimary(Metrics value) {
        Objects.requireNonNull(value);
        this.primary_ = value;
        this.bitField0 |= 1;
    }

    private void setEnd(Metrics.Builder builderForValue) {
        this.end_ = builderForValue.build();
        this.bitField0 |= 2;
    }

    private void setEnd(Metrics value) {
        Objects.requireNonNull(value);
        this.end_ = value;
        this.bitField0 |= 2;
    }

    /**
     * Clearing nulls the field as well as dropping bit 1, so getPrimary falls back to the
     * default Metrics afterwards.
     */
    private void clearPrimary() {
        this.primary_ = null;
        this.bitField0 &= ~1;
    }

    private void clearEnd() {
        this.end_ = null;
        this.bitField0 &= ~2;
    }

    public static Versions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * If there is no current value, or the current value is the shared default, the argument
     * is stored as is; otherwise a builder made from the current value is given the argument
     * through mergeFrom and its buildPartial() result is stored. Either path sets bit 1. Example: with primary_
     * null, mergePrimary(m) leaves primary_ == m.
     */
    private void mergePrimary(Metrics value) {
        Metrics current = this.primary_;
        // Compares identity with the default instance rather than contents, so only the shared
        // default object takes the plain-store path.
        if (current != null && current != Metrics.getDefaultInstance()) {
            this.primary_ = Metrics.newBuilder(this.primary_).mergeFrom(value).buildPartial();
        } else {
            this.primary_ = value;
        }
        this.bitField0 |= 1;
    }

    private void mergeEnd(Metrics value) {
        Metrics current = this.end_;
        if (current != null && current != Metrics.getDefaultInstance()) {
            this.end_ = Metrics.newBuilder(this.end_).mergeFrom(value).buildPartial();
        } else {
            this.end_ = value;
        }
        this.bitField0 |= 2;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from a fresh builder of the default and passes the prototype to mergeFrom.
     */
    public static Builder newBuilder(Versions prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Delimited variants go to the Q4 and R4 helpers, unlike the plain parseFrom family.
     */
    public static Versions parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Versions parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Writes only fields whose presence bit is set, in field-number order 1 then 2; a cleared
     * field writes nothing at all, then unknownFields writes its part last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.writeMessage(1, getPrimary());
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeMessage(2, getEnd());
        }
        unknownFields.writeTo(output);
    }

    /**
     * The stored size in memoizedSerializedSize is returned whenever it is not -1; only the first call sums the set
     * fields and stores the total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            // Sized through getPrimary, the same accessor writeTo writes with, so size and output
            // cover the same value.
            size += CodedOutputStream.computeMessageSize(1, getPrimary());
        }
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(2, getEnd());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean hasEnd() {
        return (this.bitField0 & 2) == 2;
    }

    /**
     * Never returns null: an unset or cleared field yields the shared default Metrics, so use
     * hasPrimary to tell absence apart.
     */
    @Override
    public Metrics getPrimary() {
        Metrics primary = this.primary_;
        return primary == null ? Metrics.getDefaultInstance() : primary;
    }

    /**
     * Dispatches on a MethodToInvoke constant; branches that return leave at once, while
     * MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out to the shared return of
     * DEFAULT_INSTANCE at the end.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Versions();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Each sub-message is combined with the other's through visitor.visitMessage; presence bits
            // from other are ORed in only when the visitor is MergeFromVisitor.INSTANCE, so any other visitor
            // leaves this object's bits as they were.
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                Versions other = (Versions) arg2;
                this.primary_ = visitor.visitMessage(this.primary_, other.primary_);
                this.end_ = visitor.visitMessage(this.end_, other.end_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            }
            // Reads tags in a loop and changes this instance in place; the loop ends on tag 0
            // or when parseUnknownField returns false for a tag it was given.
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
                            // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. When
                            // field 1 is already set, a builder is taken from the earlier
                            // value before it is overwritten, so a second occurrence goes
                            // through that builder instead of simply replacing the first.
                            case 10: {
                                Metrics.Builder subBuilder;
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = this.primary_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                // The chained assignment stores the parsed value at once,
                                // which is the final value whenever there was no earlier one.
                                Metrics parsed = this.primary_ = input.readMessage(Metrics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.primary_ = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                                break;
                            }
                            // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18; handled
                            // exactly like field 1 but on end_ and bit 2.
                            case 18: {
                                Metrics.Builder subBuilder;
                                if ((this.bitField0 & 2) == 2) {
                                    subBuilder = this.end_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                Metrics parsed = this.end_ = input.readMessage(Metrics.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.end_ = subBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                                break;
                            }
                            // Every tag other than 0, 10 and 18 is passed to parseUnknownField together with
                            // the input.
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
            // Double-checked creation: the second null test inside the lock stops a thread
            // that waited on the lock from replacing a parser another thread already made.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Versions.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any method constant not listed above fails instead of falling through to the
            // default return.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean hasPrimary() {
        return (this.bitField0 & 1) == 1;
    }

    @Override
    public Metrics getEnd() {
        Metrics end = this.end_;
        return end == null ? Metrics.getDefaultInstance() : end;
    }

    /**
     * Each mutator calls copyOnWrite before delegating to the private method on instance and returns this for
     * chaining, while readers delegate without copyOnWrite; a new mutator should keep the copyOnWrite-first
     * order.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Versions, Versions.Builder> implements BorderInfo {

        public Builder clearPrimary() {
            copyOnWrite();
            instance.clearPrimary();
            return this;
        }

        public Builder clearEnd() {
            copyOnWrite();
            instance.clearEnd();
            return this;
        }

        public Builder mergePrimary(Metrics value) {
            copyOnWrite();
            instance.mergePrimary(value);
            return this;
        }

        public Builder mergeEnd(Metrics value) {
            copyOnWrite();
            instance.mergeEnd(value);
            return this;
        }

        public Builder setPrimary(Metrics.Builder builderForValue) {
            copyOnWrite();
            instance.setPrimary(builderForValue);
            return this;
        }

        public Builder setPrimary(Metrics value) {
            copyOnWrite();
            instance.setPrimary(value);
            return this;
        }

        public Builder setEnd(Metrics.Builder builderForValue) {
            copyOnWrite();
            instance.setEnd(builderForValue);
            return this;
        }

        public Builder setEnd(Metrics value) {
            copyOnWrite();
            instance.setEnd(value);
            return this;
        }

        @Override
        public boolean hasEnd() {
            return instance.hasEnd();
        }

        @Override
        public Metrics getPrimary() {
            return instance.getPrimary();
        }

        @Override
        public boolean hasPrimary() {
            return instance.hasPrimary();
        }

        @Override
        public Metrics getEnd() {
            return instance.getEnd();
        }

        /**
         * Private and tied to DEFAULT_INSTANCE; the NEW_BUILDER branch of dynamicMethod is where it is
         * called in the shown code.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
