/*
 * The constraints message that MapProtos.CachePage holds as field 1. Its fields are laid out in
 * Document2.ViewConstraints, which is not built (see README); this message names none of
 * them, so what it parses stays in unknownFields and is written back unchanged.
 */
package ads.layout.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A lite message that declares no fields. Every tag read from the wire is kept in unknownFields,
 * and both writeTo and getSerializedSize work only from those kept bytes.
 */
public final class ViewConstraints extends GeneratedMessageLite<ViewConstraints, ViewConstraints.ViewConstraintsBuilder> implements MessageLiteOrBuilder {
    /**
     * This shared empty instance is the starting point for builders and what dynamicMethod returns
     * for several requests. The static block makes it immutable.
     */
    private static final ViewConstraints DEFAULT_INSTANCE = new ViewConstraints();
    /**
     * The parser is created lazily on the first GET_PARSER request. The field is volatile so the
     * double-checked lock hands other threads a fully built parser.
     */
    private static volatile Parser<ViewConstraints> PARSER = null;

    public static final class ViewConstraintsBuilder extends GeneratedMessageLite.Builder<ViewConstraints, ViewConstraintsBuilder> implements MessageLiteOrBuilder {
        private ViewConstraintsBuilder() {
            // A builder starts from the default instance, so a builder with nothing merged into it
            // builds an empty message.
            super(DEFAULT_INSTANCE);
        }
    }

    private ViewConstraints() {
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // The kept unknown bytes are written verbatim, so parsing a message and writing it again
        // reproduces the field bytes as they were read.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed. The first call stores the size, and
        // later calls return it without measuring again.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int total = this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    public static ViewConstraintsBuilder toBuilder(ViewConstraints prototype) {
        // Merging the prototype into a fresh builder copies its unknown fields into that builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ViewConstraints();
            case NEW_BUILDER:
                return new ViewConstraintsBuilder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Tags are read until the end of input (tag 0) or until parseUnknownField returns
                // false. Every other field is stored in unknownFields.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0 || !parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is rethrown inside a RuntimeException and carries this
                        // partly filled message through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException,
                        // so callers find one exception type as the cause.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unsynchronized check skips the lock once the parser exists. The second
                // check, inside the lock, stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ViewConstraints.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                return this;
            default:
                throw new UnsupportedOperationException();
        }
        // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both break out of the switch and reach this
        // return.
        return DEFAULT_INSTANCE;
    }

    static {
        // Freezing the shared default keeps it from being changed by a later merge.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ViewConstraints getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ViewConstraints> parser() {
        // Goes through GET_PARSER, so it returns the same lazily built parser every time.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
