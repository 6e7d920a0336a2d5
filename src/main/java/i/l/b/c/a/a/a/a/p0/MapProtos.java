/*
 * Defines a tree of lite protobuf messages and the enums and read-only interfaces that go with
 * them. CachePage is the root: it holds an optional ViewConstraints and a repeated list of Zone.
 * Each Zone holds scalar fields, an optional StringIntMap and a repeated list of Album. Each Album
 * holds a name, an optional Step and an optional StringIntMap, and each Step can hold a Zone
 * again, so the chain Zone, Album, Step, Zone can nest to any depth. StringIntMap maps String keys
 * to Value, whose payload is one choice among scalars, bytes, a string, a StringList or a Flags
 * integer list. Each message keeps private mutators that its builder reaches only after
 * copyOnWrite, and a dynamicMethod switch that the protobuf base class calls to create, parse,
 * merge and freeze instances.
 */
package i.l.b.c.a.a.a.a.p0;

import ads.layout.proto.ViewConstraints;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Only a namespace for the nested message, enum and interface types plus one static method;
 * nothing in it holds state.
 */
public final class MapProtos {
    /**
     * Private so the holder class itself is never instantiated; all useful members are static or
     * nested.
     */
    private MapProtos() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Message with three optional fields: name as field 1 (string), step as field 2 (a Step
     * message) and defaults as field 3 (a StringIntMap). Presence is tracked by bits 1, 2 and 4 of
     * bitField0, apart from the stored values, so a field explicitly set to a value equal to its
     * default still counts as present and is still written by writeTo.
     */
    public static final class Album extends GeneratedMessageLite<Album, Album.AlbumBuilder> implements CacheMetaOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Shared empty Album. newBuilder, every parseFrom overload, parser() and the getters of
         * messages that hold an Album all start from this one object. The static block freezes it,
         * so it must never be handed to a mutator directly.
         */
        private static final Album DEFAULT_INSTANCE = new Album();
        public static final int STEP_FIELD_NUMBER = 2;
        public static final int DEFAULTS_FIELD_NUMBER = 3;
        /**
         * Created lazily in dynamicMethod's GET_PARSER case. It is volatile so the double-checked
         * creation there hands other threads a fully constructed parser, never a half-built one.
         */
        private static volatile Parser<Album> PARSER = null;
        /**
         * Bit 1 marks name, bit 2 marks step and bit 4 marks defaults. writeTo, getSerializedSize
         * and the has methods all read these bits rather than checking the field values.
         */
        private int bitField0;
        /**
         * Stays null until set or parsed. getDefaults turns null into the shared StringIntMap
         * default, so callers never see null.
         */
        private StringIntMap defaults;
        /**
         * Starts as the empty string, so getName returns that even when hasName is false.
         */
        private String name = "";
        /**
         * Null means absent. clearStep puts null back, and getStep substitutes Step's default
         * instance.
         */
        private Step step;

        /**
         * Every change calls copyOnWrite before reaching the held message instance, and reads go straight to instance.
         */
        public static final class AlbumBuilder extends GeneratedMessageLite.Builder<Album, AlbumBuilder> implements CacheMetaOrBuilder {
            /**
             * Starts out holding the frozen default instance. Changes go through copyOnWrite,
             * which the library uses to swap in a private mutable Album before any private mutator
             * runs, so the shared default itself is never altered.
             */
            private AlbumBuilder() {
                super(Album.getDefaultInstance());
            }

            /**
             * Reads the held instance without copying. Before the first change, that instance is
             * the shared default, which reports false for every has method.
             */
            @Override
            public boolean hasStep() {
                return this.instance.hasStep();
            }

            /**
             * Unsets bit 1 and restores the default name. Other fields are left as they are.
             */
            public AlbumBuilder clearName() {
                copyOnWrite();
                this.instance.clearName();
                return this;
            }

            public AlbumBuilder clearDefaults() {
                copyOnWrite();
                this.instance.clearDefaults();
                return this;
            }

            public AlbumBuilder clearStep() {
                copyOnWrite();
                this.instance.clearStep();
                return this;
            }

            /**
             * Delegates to Album.mergeDefaults. An absent defaults map is replaced outright, while
             * a present one is merged with value's entries.
             */
            public AlbumBuilder mergeDefaults(StringIntMap value) {
                copyOnWrite();
                this.instance.mergeDefaults(value);
                return this;
            }

            /**
             * Delegates to Album.mergeStep, which either adopts value outright or merges it field
             * by field into the current Step.
             */
            public AlbumBuilder mergeStep(Step value) {
                copyOnWrite();
                this.instance.mergeStep(value);
                return this;
            }

            /**
             * A null value throws from Album.setName's requireNonNull, but only after copyOnWrite
             * has already run.
             */
            public AlbumBuilder setName(String value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            /**
             * The bytes are decoded to a String once and stored, so getNameBytes later re-encodes
             * that String rather than returning these bytes.
             */
            public AlbumBuilder setNameBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.setNameBytes(value);
                return this;
            }

            /**
             * Stores whatever builderForValue.build() returns at the moment of this call, not the
             * builder itself.
             */
            public AlbumBuilder setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
                copyOnWrite();
                this.instance.setDefaults(builderForValue);
                return this;
            }

            public AlbumBuilder setDefaults(StringIntMap value) {
                copyOnWrite();
                this.instance.setDefaults(value);
                return this;
            }

            /**
             * Like the Step-taking overload, but it calls build() on the given builder first and
             * stores the resulting Step.
             */
            public AlbumBuilder setStep(Step.StepBuilder builderForValue) {
                copyOnWrite();
                this.instance.setStep(builderForValue);
                return this;
            }

            public AlbumBuilder setStep(Step value) {
                copyOnWrite();
                this.instance.setStep(value);
                return this;
            }

            /**
             * True only after setDefaults, mergeDefaults or parsing has set bit 4.
             */
            @Override
            public boolean hasDefaults() {
                return this.instance.hasDefaults();
            }

            @Override
            public StringIntMap getDefaults() {
                return this.instance.getDefaults();
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            @Override
            public boolean hasName() {
                return this.instance.hasName();
            }

            @Override
            public Step getStep() {
                return this.instance.getStep();
            }

            @Override
            public com.google.protobuf.ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }
        }

        /**
         * Private: instances come from NEW_MUTABLE_INSTANCE in dynamicMethod, which the library
         * uses when parsing or copying.
         */
        private Album() {
        }

        /**
         * Tests bit 1 only. For example, after setName with a value equal to the default, this
         * still returns true.
         */
        @Override
        public boolean hasName() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Returns the stored String as it is; with the field unset that is the initial empty value
         * or the default restored by clearName.
         */
        @Override
        public String getName() {
            return this.name;
        }

        /**
         * Encodes the String as UTF-8 on every call through copyFromUtf8; nothing is cached, so
         * frequent callers pay the encoding each time.
         */
        @Override
        public com.google.protobuf.ByteString getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.name);
        }

        /**
         * requireNonNull runs before the bit is set, so a null argument throws and leaves both
         * bitField0 and name unchanged.
         */
        private void setName(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value;
        }

        /**
         * The mask -2 is every bit except 1, so only name's bit is cleared. The value is copied
         * back from the default instance rather than written as a literal.
         */
        private void clearName() {
            this.bitField0 &= -2;
            this.name = getDefaultInstance().getName();
        }

        /**
         * toStringUtf8 decodes the bytes into a Java String, which is what gets stored and later
         * serialized.
         */
        private void setNameBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value.toStringUtf8();
        }

        /**
         * Tests bit 2. It is set by setStep, mergeStep and parsing, and only clearStep removes it.
         */
        @Override
        public boolean hasStep() {
            return (this.bitField0 & 2) == 2;
        }

        /**
         * Never returns null. When no Step is held, the shared Step default is returned, whose
         * getters all report defaults and whose has methods all report false.
         */
        @Override
        public Step getStep() {
            Step current = this.step;
            return current == null ? Step.getDefaultInstance() : current;
        }

        /**
         * Stores the reference directly. Step instances taken from built messages are frozen, so
         * sharing them between messages is how the code avoids copies.
         */
        private void setStep(Step value) {
            Objects.requireNonNull(value);
            this.step = value;
            this.bitField0 |= 2;
        }

        /**
         * Calls build() on the given builder and sets bit 2. No null check is made on
         * builderForValue itself.
         */
        private void setStep(Step.StepBuilder builderForValue) {
            this.step = builderForValue.build();
            this.bitField0 |= 2;
        }

        /**
         * There are two cases. When no Step is held, or the held one is the shared default, value
         * simply becomes the step. Otherwise the current Step is turned into a builder, value is
         * merged in and buildPartial produces the result without an initialization check. For
         * example, a current step with number 3 merged with a value that sets only type keeps
         * number 3 and gains that type.
         */
        private void mergeStep(Step value) {
            Step current = this.step;
            if (current == null || current == Step.getDefaultInstance()) {
                this.step = value;
            } else {
                this.step = Step.newBuilder(this.step).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 2;
        }

        /**
         * Clears the reference so getStep falls back to the default. The mask -3 removes only bit
         * 2.
         */
        private void clearStep() {
            this.step = null;
            this.bitField0 &= -3;
        }

        /**
         * Tests bit 4, which setDefaults, mergeDefaults and parsing set.
         */
        @Override
        public boolean hasDefaults() {
            return (this.bitField0 & 4) == 4;
        }

        /**
         * Same null-to-default rule as getStep, so a missing map reads as an empty StringIntMap.
         */
        @Override
        public StringIntMap getDefaults() {
            StringIntMap stringIntMap = this.defaults;
            return stringIntMap == null ? StringIntMap.getDefaultInstance() : stringIntMap;
        }

        /**
         * Stores the reference and marks bit 4. A null value throws before either field changes.
         */
        private void setDefaults(StringIntMap value) {
            Objects.requireNonNull(value);
            this.defaults = value;
            this.bitField0 |= 4;
        }

        /**
         * Stores the message built from the given builder at this moment.
         */
        private void setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
            this.defaults = builderForValue.build();
            this.bitField0 |= 4;
        }

        /**
         * Follows the same two cases as mergeStep. When the current map is absent or is the shared
         * default, value is taken as it is. Otherwise a builder copy of the current map takes
         * value's entries through mergeFrom, so keys present in both end up with value's Value.
         */
        private void mergeDefaults(StringIntMap value) {
            StringIntMap stringIntMap = this.defaults;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.defaults = value;
            } else {
                this.defaults = StringIntMap.newBuilder(this.defaults).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 4;
        }

        /**
         * Nulls the reference and removes bit 4 through the mask -5.
         */
        private void clearDefaults() {
            this.defaults = null;
            this.bitField0 &= -5;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fields are written only when their has-bit is set, in field order 1, 2, 3, followed
            // by whatever unknownFields holds.
            if ((this.bitField0 & 1) == 1) {
                output.writeString(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeMessage(2, getStep());
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeMessage(3, getDefaults());
            }
            // unknownFields holds any fields that parseUnknownField kept while parsing. Writing
            // them last means data this class does not recognize survives a parse and reserialize
            // round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The first call stores the total in memoizedSerializedSize, and later calls
            // return it unchanged.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Each string costs its tag, its length prefix and its UTF-8 bytes, as counted by
                // computeStringSize.
                size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                // computeMessageSize counts the tag, the length prefix and the nested Step's own
                // getSerializedSize, which is memoized inside that Step in turn.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getStep());
            }
            if ((this.bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getDefaults());
            }
            // Unknown fields are added last, matching writeTo's order, so the total equals the
            // number of bytes writeTo produces.
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * Every parseFrom overload hands the frozen DEFAULT_INSTANCE to the library as a template.
         * The library builds a fresh Album and fills it through this class's MERGE_FROM_STREAM
         * case, and failures reach the caller as the declared exceptions.
         */
        public static Album parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Album parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Album parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Album parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Album parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Album parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Album parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Album parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes as one Album.
         * This is the counterpart of writing messages one after another with a length prefix
         * before each.
         */
        public static Album parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Album parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder on the default leads to NEW_BUILDER in dynamicMethod, so the new builder holds
         * the frozen default until its first change.
         */
        public static AlbumBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AlbumBuilder newBuilder(Album prototype) {
            // The builder starts from the default and then takes prototype's fields through mergeFrom.
            return ((AlbumBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Single switch through which the library base class asks this message to create
         * instances, parse, freeze, visit or supply its parser. What arg0 and arg1 hold depends on
         * method: the input stream and extension registry for MERGE_FROM_STREAM, and a visitor
         * plus the other Album for VISIT.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Album();
                case NEW_BUILDER:
                    return new AlbumBuilder();
                // A non-null return means initialized, as CachePage's version shows by returning
                // null when its check fails. Album has no check, so it always reports initialized.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Fills this freshly created, still mutable Album from the stream until input ends
                // or an end condition is met. Field values accumulate directly in this instance's
                // fields.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns the field number shifted left by three, combined
                            // with the wire type in the low three bits, or 0 at end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The string is
                                // read before the bit is set, so a read failure leaves the bit
                                // unchanged.
                                String s = input.readString();
                                // Same effect as this.bitField0 |= 1. A later occurrence of field
                                // 1 in the stream simply replaces the earlier name.
                                this.bitField0 = 1 | this.bitField0;
                                this.name = s;
                            } else if (tag == 18) {
                                // Tag 18 is field 2, length-delimited (2 << 3 | 2). When a step
                                // has already been read earlier in the same stream, the new one is
                                // merged into it rather than replacing it.
                                Step.StepBuilder subBuilder = null;
                                if ((this.bitField0 & 2) == 2) {
                                    // The builder copy is taken before readMessage overwrites
                                    // this.step, so the earlier Step's fields are still available
                                    // to merge into.
                                    subBuilder = (Step.StepBuilder) this.step.toBuilder();
                                }
                                // Reads a length prefix and then parses a nested Step within those
                                // bytes using Step's own parser.
                                Step parsed = input.readMessage(Step.parser(), extensionRegistry);
                                this.step = parsed;
                                // Example: a first occurrence setting number 2 followed by a
                                // second occurrence setting only label results in a Step with
                                // number 2 and that label.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.step = (Step) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 2;
                            } else if (tag == 26) {
                                // Tag 26 is field 3, length-delimited (3 << 3 | 2). Repeated
                                // occurrences of defaults merge their map entries the same way
                                // repeated steps merge.
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                if ((this.bitField0 & 4) == 4) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.defaults.toBuilder();
                                }
                                // The nested map message is parsed by StringIntMap's parser, which
                                // fills its entries through its own MERGE_FROM_STREAM.
                                StringIntMap stringIntMap = input.readMessage(StringIntMap.parser(), extensionRegistry);
                                this.defaults = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stringIntMap);
                                    this.defaults = (StringIntMap) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 4;
                            } else if (!parseUnknownField(tag, input)) {
                                // parseUnknownField normally stores the unrecognized field in
                                // unknownFields and returns true. A false return ends the loop
                                // just as tag 0 does.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse failures are rethrown unchecked, with this partly filled
                            // message attached through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // A plain IOException is first wrapped in InvalidProtocolBufferException carrying the same message,
                            // so both failure paths look the same to callers.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            // Anything other than the two IO exception types, such as a
                            // RuntimeException from a nested parse, is rethrown unchanged.
                            throw e;
                        }
                    }
                    // Leaves the switch and falls to the shared return of DEFAULT_INSTANCE at the
                    // end of the method.
                    break;
                // Breaks to the final return, so the answer is the static DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation. The unsynchronized test skips locking once a parser
                    // exists, and the second test inside the lock stops two threads from each
                    // creating one.
                    if (PARSER == null) {
                        synchronized (Album.class) {
                            if (PARSER == null) {
                                // The parser creates new Albums from DEFAULT_INSTANCE and fills
                                // them through MERGE_FROM_STREAM.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Album holds no list or map of its own to freeze, so there is nothing to do here.
                case MAKE_IMMUTABLE:
                    return null;
                // The library passes a visitor and another Album, and each field is replaced by
                // what the visitor returns for this field paired with other's. With the merge
                // visitor, set fields from other win and unset ones keep this message's values.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Album other = (Album) arg1;
                    // Passes both has flags so the visitor can tell an absent name from one
                    // explicitly set to the default string.
                    this.name = visitor.visitString(hasName(), this.name, other.hasName(), other.name);
                    // Message fields carry no has flags here. Presence is the reference being
                    // non-null, which is exactly what clearStep and setStep maintain.
                    this.step = visitor.visitMessage(this.step, other.step);
                    this.defaults = visitor.visitMessage(this.defaults, other.defaults);
                    // Only the merge visitor adds other's has-bits. Any other visitor leaves
                    // bitField0 untouched, because it must not change which fields count as
                    // present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                // Any MethodToInvoke value not handled above is rejected.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // makeImmutable runs on the shared default once, when the class loads, before any builder starts
            // from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Also serves as the fallback value that Step, Zone and other holders rely on when no
         * Album is present.
         */
        public static Album getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * getParserForType goes through dynamicMethod's GET_PARSER case, so this returns the same
         * lazily created parser on every call.
         */
        public static Parser<Album> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view implemented by both Album and AlbumBuilder, so code that only reads can take
     * either a built message or a builder in progress.
     */
    public interface CacheMetaOrBuilder extends MessageLiteOrBuilder {
        StringIntMap getDefaults();

        String getName();

        com.google.protobuf.ByteString getNameBytes();

        Step getStep();

        boolean hasDefaults();

        boolean hasName();

        boolean hasStep();
    }

    /**
     * Message with six optional fields: number (1, int32), type (2, string), label (3, string),
     * description (4, string), zone (5, Zone) and options (6, StringIntMap). The field constants
     * below are declared out of order, but writeTo and getSerializedSize always emit in field
     * order 1 to 6.
     */
    public static final class Step extends GeneratedMessageLite<Step, Step.StepBuilder> implements ItemOrBuilder {
        /**
         * The frozen empty Step. Album.getStep returns it when no step is held, and mergeStep
         * compares against it by identity.
         */
        private static final Step DEFAULT_INSTANCE = new Step();
        public static final int DESCRIPTION_FIELD_NUMBER = 4;
        public static final int LABEL_FIELD_NUMBER = 3;
        public static final int NUMBER_FIELD_NUMBER = 1;
        public static final int OPTIONS_FIELD_NUMBER = 6;
        /**
         * Lazily set in GET_PARSER. It is volatile for the same double-checked publication as
         * Album's parser.
         */
        private static volatile Parser<Step> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int ZONE_FIELD_NUMBER = 5;
        /**
         * Bits 1, 2, 4, 8, 16 and 32 mark number, type, label, description, zone and options, in
         * field order.
         */
        private int bitField0;
        private String description = "";
        private String label = "";
        /**
         * A plain int whose default is 0, so only bit 1 separates an explicit 0 from an unset
         * number.
         */
        private int number;
        private StringIntMap options;
        private String type = "";
        /**
         * Null means absent. Because a Zone can hold Albums whose Step holds another Zone, a Step
         * can be the root of an arbitrarily deep subtree.
         */
        private Zone zone;

        /**
         * Mirrors AlbumBuilder for Step's six fields. Every mutator returns this so calls chain,
         * for example newBuilder().setNumber(2).setType(t).build().
         */
        public static final class StepBuilder extends GeneratedMessageLite.Builder<Step, StepBuilder> implements ItemOrBuilder {
            /**
             * Holds the frozen Step default until the first change triggers copyOnWrite.
             */
            private StepBuilder() {
                super(Step.getDefaultInstance());
            }

            @Override
            public boolean hasZone() {
                return this.instance.hasZone();
            }

            @Override
            public int getNumber() {
                return this.instance.getNumber();
            }

            @Override
            public com.google.protobuf.ByteString getTypeBytes() {
                return this.instance.getTypeBytes();
            }

            /**
             * Removes bit 4 and restores the default label on the builder's private copy.
             */
            public StepBuilder clearLabel() {
                copyOnWrite();
                this.instance.clearLabel();
                return this;
            }

            public StepBuilder clearOptions() {
                copyOnWrite();
                this.instance.clearOptions();
                return this;
            }

            public StepBuilder clearZone() {
                copyOnWrite();
                this.instance.clearZone();
                return this;
            }

            public StepBuilder clearDescription() {
                copyOnWrite();
                this.instance.clearDescription();
                return this;
            }

            public StepBuilder clearNumber() {
                copyOnWrite();
                this.instance.clearNumber();
                return this;
            }

            public StepBuilder clearType() {
                copyOnWrite();
                this.instance.clearType();
                return this;
            }

            /**
             * Delegates to Step.mergeOptions: an absent options map is replaced by value, while a
             * present one gets value's entries merged in.
             */
            public StepBuilder mergeOptions(StringIntMap value) {
                copyOnWrite();
                this.instance.mergeOptions(value);
                return this;
            }

            /**
             * Delegates to Step.mergeZone, which merges value field by field into an existing
             * Zone, including appending its items list.
             */
            public StepBuilder mergeZone(Zone value) {
                copyOnWrite();
                this.instance.mergeZone(value);
                return this;
            }

            public StepBuilder setLabel(String value) {
                copyOnWrite();
                this.instance.setLabel(value);
                return this;
            }

            public StepBuilder setLabelBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.setLabelBytes(value);
                return this;
            }

            /**
             * Stores the result of builderForValue.build() taken now. Later changes to that
             * builder do not reach this Step through this call.
             */
            public StepBuilder setOptions(StringIntMap.StringIntMapBuilder builderForValue) {
                copyOnWrite();
                this.instance.setOptions(builderForValue);
                return this;
            }

            public StepBuilder setOptions(StringIntMap value) {
                copyOnWrite();
                this.instance.setOptions(value);
                return this;
            }

            /**
             * Stores the Zone built from the given builder at the time of the call and marks bit
             * 16.
             */
            public StepBuilder setZone(Zone.ZoneBuilder builderForValue) {
                copyOnWrite();
                this.instance.setZone(builderForValue);
                return this;
            }

            public StepBuilder setZone(Zone value) {
                copyOnWrite();
                this.instance.setZone(value);
                return this;
            }

            public StepBuilder setDescription(String value) {
                copyOnWrite();
                this.instance.setDescription(value);
                return this;
            }

            public StepBuilder setDescriptionBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.setDescriptionBytes(value);
                return this;
            }

            /**
             * Accepts any int, including negative ones. How those are encoded is described at
             * writeTo.
             */
            public StepBuilder setNumber(int value) {
                copyOnWrite();
                this.instance.setNumber(value);
                return this;
            }

            public StepBuilder setType(String value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public StepBuilder setTypeBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.setTypeBytes(value);
                return this;
            }

            @Override
            public boolean hasType() {
                return this.instance.hasType();
            }

            @Override
            public boolean hasLabel() {
                return this.instance.hasLabel();
            }

            @Override
            public boolean hasOptions() {
                return this.instance.hasOptions();
            }

            @Override
            public StringIntMap getOptions() {
                return this.instance.getOptions();
            }

            @Override
            public String getLabel() {
                return this.instance.getLabel();
            }

            @Override
            public com.google.protobuf.ByteString getDescriptionBytes() {
                return this.instance.getDescriptionBytes();
            }

            @Override
            public boolean hasNumber() {
                return this.instance.hasNumber();
            }

            @Override
            public com.google.protobuf.ByteString getLabelBytes() {
                return this.instance.getLabelBytes();
            }

            @Override
            public Zone getZone() {
                return this.instance.getZone();
            }

            @Override
            public String getType() {
                return this.instance.getType();
            }

            @Override
            public String getDescription() {
                return this.instance.getDescription();
            }

            @Override
            public boolean hasDescription() {
                return this.instance.hasDescription();
            }
        }

        /**
         * Private. New instances come only from NEW_MUTABLE_INSTANCE or from the static default.
         */
        private Step() {
        }

        /**
         * Tests bit 1, which is set even when the number was explicitly set to 0.
         */
        @Override
        public boolean hasNumber() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public int getNumber() {
            return this.number;
        }

        /**
         * No range check: every int is stored, and the bit is set so writeTo emits it.
         */
        private void setNumber(int value) {
            this.bitField0 |= 1;
            this.number = value;
        }

        /**
         * The mask -2 clears bit 1, and number is written back to 0.
         */
        private void clearNumber() {
            this.bitField0 &= -2;
            this.number = 0;
        }

        /**
         * Tests bit 2, which setType, setTypeBytes and parsing set.
         */
        @Override
        public boolean hasType() {
            return (this.bitField0 & 2) == 2;
        }

        @Override
        public String getType() {
            return this.type;
        }

        /**
         * Re-encodes type to UTF-8 on every call.
         */
        @Override
        public com.google.protobuf.ByteString getTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.type);
        }

        /**
         * A null argument throws before the bit is set, leaving the message unchanged.
         */
        private void setType(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 2;
            this.type = value;
        }

        /**
         * The mask -3 clears bit 2. type is restored from the default instance's value.
         */
        private void clearType() {
            this.bitField0 &= -3;
            this.type = getDefaultInstance().getType();
        }

        /**
         * Stores the UTF-8 decoding of value as a String and marks bit 2.
         */
        private void setTypeBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 2;
            this.type = value.toStringUtf8();
        }

        /**
         * Tests bit 4 for label.
         */
        @Override
        public boolean hasLabel() {
            return (this.bitField0 & 4) == 4;
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public com.google.protobuf.ByteString getLabelBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.label);
        }

        /**
         * The null check comes first, so a failed call never leaves bit 4 set with a stale label.
         */
        private void setLabel(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.label = value;
        }

        /**
         * The mask -5 clears bit 4, and label is restored from the default instance.
         */
        private void clearLabel() {
            this.bitField0 &= -5;
            this.label = getDefaultInstance().getLabel();
        }

        /**
         * The bytes are decoded to a String once and stored, and getLabelBytes re-encodes from
         * that String.
         */
        private void setLabelBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.label = value.toStringUtf8();
        }

        /**
         * Tests bit 8 for description.
         */
        @Override
        public boolean hasDescription() {
            return (this.bitField0 & 8) == 8;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public com.google.protobuf.ByteString getDescriptionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.description);
        }

        /**
         * Stores description and marks bit 8. Null throws first.
         */
        private void setDescription(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 8;
            this.description = value;
        }

        /**
         * The mask -9 clears bit 8, and description is reset from the default instance.
         */
        private void clearDescription() {
            this.bitField0 &= -9;
            this.description = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 8;
            this.description = value.toStringUtf8();
        }

        /**
         * Tests bit 16. It is independent of whether the held Zone has any fields set itself.
         */
        @Override
        public boolean hasZone() {
            return (this.bitField0 & 16) == 16;
        }

        /**
         * Returns the shared Zone default when none is held, so chained reads such as
         * getZone().getItemsCount() never meet null.
         */
        @Override
        public Zone getZone() {
            Zone current = this.zone;
            return current == null ? Zone.getDefaultInstance() : current;
        }

        /**
         * Stores the reference and marks bit 16. The Zone is shared rather than copied.
         */
        private void setZone(Zone value) {
            Objects.requireNonNull(value);
            this.zone = value;
            this.bitField0 |= 16;
        }

        /**
         * Stores the Zone built from the given builder, with no null check on the builder itself.
         */
        private void setZone(Zone.ZoneBuilder builderForValue) {
            this.zone = builderForValue.build();
            this.bitField0 |= 16;
        }

        /**
         * Has the same two cases as Album.mergeStep. An absent or default Zone is replaced by
         * value. Otherwise Zone.newBuilder(current).mergeFrom(value) combines them: fields value
         * sets overwrite, its items list is appended after the current items, and its defaults map
         * is merged.
         */
        private void mergeZone(Zone value) {
            Zone current = this.zone;
            if (current == null || current == Zone.getDefaultInstance()) {
                this.zone = value;
            } else {
                this.zone = Zone.newBuilder(this.zone).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 16;
        }

        /**
         * Nulls the reference. The mask -17 clears only bit 16.
         */
        private void clearZone() {
            this.zone = null;
            this.bitField0 &= -17;
        }

        /**
         * Tests bit 32 for options.
         */
        @Override
        public boolean hasOptions() {
            return (this.bitField0 & 32) == 32;
        }

        /**
         * A missing options map reads as the shared empty StringIntMap.
         */
        @Override
        public StringIntMap getOptions() {
            StringIntMap stringIntMap = this.options;
            return stringIntMap == null ? StringIntMap.getDefaultInstance() : stringIntMap;
        }

        private void setOptions(StringIntMap value) {
            Objects.requireNonNull(value);
            this.options = value;
            this.bitField0 |= 32;
        }

        private void setOptions(StringIntMap.StringIntMapBuilder builderForValue) {
            this.options = builderForValue.build();
            this.bitField0 |= 32;
        }

        /**
         * Replaces an absent or default map with value. Otherwise value's entries are merged into
         * a copy of the current map, with value winning on shared keys.
         */
        private void mergeOptions(StringIntMap value) {
            StringIntMap stringIntMap = this.options;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.options = value;
            } else {
                this.options = StringIntMap.newBuilder(this.options).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 32;
        }

        /**
         * The mask -33 clears only bit 32, leaving the other five presence bits as they were.
         */
        private void clearOptions() {
            this.options = null;
            this.bitField0 &= -33;
        }

        /**
         * Fields are emitted in field order 1 to 6, each only when its bit is set, followed by
         * unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                // writeInt32 writes a varint. A negative number is sign-extended and takes ten
                // bytes, so for example number -1 costs one tag byte plus ten value bytes.
                output.writeInt32(1, this.number);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeString(2, getType());
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeString(3, getLabel());
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeString(4, getDescription());
            }
            if ((this.bitField0 & 16) == 16) {
                // The nested Zone is written with a length prefix, which requires its size. That
                // size comes from the Zone's own memoized getSerializedSize.
                output.writeMessage(5, getZone());
            }
            if ((this.bitField0 & 32) == 32) {
                output.writeMessage(6, getOptions());
            }
            // Unknown fields kept by parsing come last, after all known fields.
            this.unknownFields.writeTo(output);
        }

        /**
         * The result is memoized after the first call, the same as Album. Example: with number 300
         * and type "ab" set, the size is 1 tag byte plus 2 varint bytes for the number, then 1 tag
         * byte, 1 length byte and 2 data bytes for the string, giving 7.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                // computeInt32Size covers the tag and the varint. For example 1 gives 2 bytes, 300
                // gives 3 bytes and -1 gives 11 bytes.
                size = 0 + com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.number);
            }
            if ((this.bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getType());
            }
            if ((this.bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getLabel());
            }
            if ((this.bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(4, getDescription());
            }
            if ((this.bitField0 & 16) == 16) {
                // A Zone's size includes all of its Albums, and through them any nested Steps and
                // Zones, so a deep tree is sized recursively on the first call.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getZone());
            }
            if ((this.bitField0 & 32) == 32) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getOptions());
            }
            // Adds the unknown fields' bytes, so the total matches exactly what writeTo emits.
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        /**
         * All parse overloads go through the library with DEFAULT_INSTANCE as the template; the
         * new Step is filled by MERGE_FROM_STREAM below.
         */
        public static Step parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Step parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Step parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Step parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Step parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Step parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Step parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Step parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the Step's bytes, the same framing parseDelimitedFrom
         * uses for every message type here.
         */
        public static Step parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Step parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The returned builder starts from the frozen default and copies it on its first change.
         */
        public static StepBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's present fields into a new builder through mergeFrom. Fields that
         * prototype lacks stay at their defaults.
         */
        public static StepBuilder newBuilder(Step prototype) {
            return ((StepBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Same dispatch as Album's dynamicMethod, with Step's own field numbers and nested types.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Step();
                case NEW_BUILDER:
                    return new StepBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Reads fields into this fresh Step until end of input or until parseUnknownField
                // signals the end.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1 as a varint (1 << 3 | 0). Here the bit is set
                                // before the value is read, so a read failure leaves the bit set
                                // on the unfinished message that goes into the exception.
                                this.bitField0 |= 1;
                                // The value is read as a varint int32, and a later occurrence of
                                // field 1 replaces an earlier one.
                                this.number = input.readInt32();
                            } else if (tag == 18) {
                                // Tag 18 here is field 2, type, length-delimited. Fields 2 to 4
                                // are all strings and differ only in tag and bit.
                                String s = input.readString();
                                this.bitField0 |= 2;
                                this.type = s;
                            } else if (tag == 26) {
                                // Tag 26 is field 3, label (3 << 3 | 2).
                                String s = input.readString();
                                this.bitField0 |= 4;
                                this.label = s;
                            } else if (tag == 34) {
                                // Tag 34 is field 4, description (4 << 3 | 2).
                                String s = input.readString();
                                this.bitField0 |= 8;
                                this.description = s;
                            } else if (tag == 42) {
                                // Tag 42 is field 5, zone (5 << 3 | 2). A second zone in the same
                                // stream merges into the first, so its items are appended.
                                Zone.ZoneBuilder subBuilder = null;
                                if ((this.bitField0 & 16) == 16) {
                                    subBuilder = (Zone.ZoneBuilder) this.zone.toBuilder();
                                }
                                // Zone's parser handles the nested bytes, and its own loop can in
                                // turn parse Albums and their Steps.
                                Zone parsed = input.readMessage(Zone.parser(), extensionRegistry);
                                this.zone = parsed;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(parsed);
                                    this.zone = (Zone) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 16;
                            } else if (tag == 50) {
                                // Tag 50 is field 6, options (6 << 3 | 2). Repeated occurrences
                                // merge their map entries, with later keys winning.
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                if ((this.bitField0 & 32) == 32) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.options.toBuilder();
                                }
                                StringIntMap stringIntMap = input.readMessage(StringIntMap.parser(), extensionRegistry);
                                this.options = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stringIntMap);
                                    this.options = (StringIntMap) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 32;
                            } else if (!parseUnknownField(tag, input)) {
                                // Ends the loop when parseUnknownField reports that the tag closes
                                // this message.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // MERGE_FROM_STREAM above has no break, so when its loop ends control runs into
                // this case, whose break leads to the same final return that Album reaches.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Creates the parser once per class. The lock is taken only while it is still
                // null.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Step.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Step has no list or map field of its own, so freezing needs no work here.
                case MAKE_IMMUTABLE:
                    return null;
                // Merges or compares field by field with another Step, using has flags for the
                // four scalar fields and null checks for the two messages.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Step other = (Step) arg1;
                    // visitInt receives both has flags, so with the merge visitor an unset number
                    // in other keeps this one's number.
                    this.number = visitor.visitInt(hasNumber(), this.number, other.hasNumber(), other.number);
                    this.type = visitor.visitString(hasType(), this.type, other.hasType(), other.type);
                    this.label = visitor.visitString(hasLabel(), this.label, other.hasLabel(), other.label);
                    this.description = visitor.visitString(hasDescription(), this.description, other.hasDescription(), other.description);
                    // With the merge visitor, two present Zones are combined and one present Zone
                    // is kept as it is.
                    this.zone = visitor.visitMessage(this.zone, other.zone);
                    this.options = visitor.visitMessage(this.options, other.options);
                    // Only merging unions the presence bits. For example, this with bits 1 and 2
                    // merged with other holding bit 16 ends with bits 1, 2 and 16.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached by GET_DEFAULT_INSTANCE and by the end of parsing.
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Used as the fallback in Album.getStep and as the identity compared against in
         * Album.mergeStep.
         */
        public static Step getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Passed to nested readMessage calls, such as Album's parsing of field 2.
         */
        public static Parser<Step> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of Step shared by the message and its builder, listing the getters and has
     * methods for all six fields.
     */
    public interface ItemOrBuilder extends MessageLiteOrBuilder {
        String getDescription();

        com.google.protobuf.ByteString getDescriptionBytes();

        String getLabel();

        com.google.protobuf.ByteString getLabelBytes();

        int getNumber();

        StringIntMap getOptions();

        String getType();

        com.google.protobuf.ByteString getTypeBytes();

        Zone getZone();

        boolean hasDescription();

        boolean hasLabel();

        boolean hasNumber();

        boolean hasOptions();

        boolean hasType();

        boolean hasZone();
    }

    /**
     * Enum stored as its wire number in Zone.plan. Zone reads it back through forNumber, and a
     * number outside 0 to 6 is treated as unknown.
     */
    public enum Plan implements Internal.EnumLite {
        UNKNOWN(0),
        ERROR(1),
        WARNING(2),
        INFO(3),
        /**
         * RESOLVED is declared before NOT_RUN and SUPPRESSED, so the ordinal order (0,1,2,3,4,5,6
         * by position) does not match the numbers (…, 6, 4, 5). Use getNumber() and forNumber for anything
         * stored or sent, never ordinal().
         */
        RESOLVED(6),
        NOT_RUN(4),
        SUPPRESSED(5);

        public static final int ERROR_VALUE = 1;
        public static final int INFO_VALUE = 3;
        public static final int NOT_RUN_VALUE = 4;
        public static final int RESOLVED_VALUE = 6;
        public static final int SUPPRESSED_VALUE = 5;
        public static final int UNKNOWN_VALUE = 0;
        public static final int WARNING_VALUE = 2;
        /**
         * Lookup adapter the library uses to turn a wire number into a constant. It delegates to
         * forNumber, so it returns null for the same numbers.
         */
        private static final Internal.EnumLiteMap<Plan> internalValueMap = new Internal.EnumLiteMap<Plan>() {
            @Override
            public Plan findValueByNumber(int i) {
                return Plan.forNumber(i);
            }
        };
        /**
         * The wire number given in the constant's declaration, independent of the constant's
         * position.
         */
        private final int number;

        @Override
        public final int getNumber() {
            // Returns the declared wire number. For example RESOLVED returns 6 even though its
            // ordinal is 4.
            return this.number;
        }

        /**
         * Same as forNumber: it returns null for unknown numbers and never throws.
         */
        @Deprecated
        public static Plan valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant. Example: forNumber(4) returns NOT_RUN and
         * forNumber(6) returns RESOLVED, while forNumber(7) or any negative number returns null.
         */
        public static Plan forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return ERROR;
                case 2:
                    return WARNING;
                case 3:
                    return INFO;
                case 4:
                    return NOT_RUN;
                case 5:
                    return SUPPRESSED;
                case 6:
                    return RESOLVED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Plan> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Each constant stores the number from its declaration. The switch in forNumber must list
         * the same pairs.
         */
        private Plan(int value) {
            this.number = value;
        }
    }

    /**
     * Message with an optional type enum as field 1 and a choice among fields 2 to 12 holding the
     * actual payload. Nothing here ties type to the choice: setType(INT) neither sets nor requires
     * the int choice, so readers must check getValueCase or the has methods rather than trust
     * type.
     */
    public static final class Value extends GeneratedMessageLite<Value, Value.ValueBuilder> implements ValueOrBuilder {
        /**
         * Field numbers 2 to 12 double as valueCase numbers, so BOOLEAN_VALUE_FIELD_NUMBER equals
         * the case stored by setBooleanValue.
         */
        public static final int BOOLEAN_VALUE_FIELD_NUMBER = 2;
        public static final int BYTE_VALUE_FIELD_NUMBER = 3;
        public static final int CHAR_VALUE_FIELD_NUMBER = 5;
        private static final Value DEFAULT_INSTANCE = new Value();
        public static final int DOUBLE_VALUE_FIELD_NUMBER = 9;
        public static final int FLOAT_VALUE_FIELD_NUMBER = 7;
        public static final int INT_LIST_VALUE_FIELD_NUMBER = 12;
        public static final int INT_VALUE_FIELD_NUMBER = 6;
        public static final int LONG_VALUE_FIELD_NUMBER = 8;
        /**
         * Lazily created, volatile parser shared by every Value parse.
         */
        private static volatile Parser<Value> PARSER = null;
        public static final int SHORT_VALUE_FIELD_NUMBER = 4;
        public static final int STRING_LIST_VALUE_FIELD_NUMBER = 11;
        public static final int STRING_VALUE_FIELD_NUMBER = 10;
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Only bit 1 is used, for type. Which payload is present is tracked by valueCase instead.
         */
        private int bitField0;
        /**
         * Raw enum number, kept as an int so getType can map it through Type.forNumber.
         */
        private int type;
        /**
         * Only one of fields 2..12 is held at a time. value holds a Boolean, ByteString, Integer, Float,
         * Long, Double, String, StringList or Flags according to valueCase, and the casts in writeTo
         * and getSerializedSize depend on that pairing.
         */
        private int valueCase = 0;
        private Object value;

        /**
         * Each case number equals the field number it selects, so valueCase can be compared
         * directly against field numbers in writeTo, getSerializedSize and parsing. Case 0 means nothing is set, and
         * case 1 is never used because field 1 is type, which lies outside the choice.
         */
        public enum ValueCase implements Internal.EnumLite {
            /**
             * Each case number is the field number of its payload. For example STRING_VALUE is 10,
             * matching tag 82 (10 << 3 | 2) in the parser.
             */
            BOOLEAN_VALUE(2),
            BYTE_VALUE(3),
            SHORT_VALUE(4),
            CHAR_VALUE(5),
            INT_VALUE(6),
            FLOAT_VALUE(7),
            LONG_VALUE(8),
            DOUBLE_VALUE(9),
            STRING_VALUE(10),
            STRING_LIST_VALUE(11),
            INT_LIST_VALUE(12),
            /**
             * Listed last but numbered 0. It is what getValueCase returns before any payload is
             * set or after clearValue.
             */
            VALUE_NOT_SET(0);

            private final int number;

            @Override
            public int getNumber() {
                return this.number;
            }

            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Example: forNumber(0) returns VALUE_NOT_SET, forNumber(11) returns STRING_LIST_VALUE
             * and forNumber(1) returns null. Every assignment to valueCase in Value uses 0 or 2 to
             * 12, so getValueCase never receives null from here.
             */
            public static ValueCase forNumber(int value) {
                if (value == 0) {
                    return VALUE_NOT_SET;
                }
                switch (value) {
                    case 2:
                        return BOOLEAN_VALUE;
                    case 3:
                        return BYTE_VALUE;
                    case 4:
                        return SHORT_VALUE;
                    case 5:
                        return CHAR_VALUE;
                    case 6:
                        return INT_VALUE;
                    case 7:
                        return FLOAT_VALUE;
                    case 8:
                        return LONG_VALUE;
                    case 9:
                        return DOUBLE_VALUE;
                    case 10:
                        return STRING_VALUE;
                    case 11:
                        return STRING_LIST_VALUE;
                    case 12:
                        return INT_LIST_VALUE;
                    default:
                        return null;
                }
            }

            private ValueCase(int value) {
                this.number = value;
            }
        }

        /**
         * Each payload setter replaces whatever payload was there, because the private setters
         * overwrite both valueCase and value. For example setIntValue(3) followed by
         * setStringValue(s) leaves only the string.
         */
        public static final class ValueBuilder extends GeneratedMessageLite.Builder<Value, ValueBuilder> implements ValueOrBuilder {
            /**
             * Holds the frozen default Value, with valueCase 0, until the first change copies it.
             */
            private ValueBuilder() {
                super(Value.getDefaultInstance());
            }

            @Override
            public boolean hasShortValue() {
                return this.instance.hasShortValue();
            }

            @Override
            public double getDoubleValue() {
                return this.instance.getDoubleValue();
            }

            /**
             * Reports which payload the held instance currently carries. It is VALUE_NOT_SET for a
             * fresh builder.
             */
            @Override
            public ValueCase getValueCase() {
                return this.instance.getValueCase();
            }

            @Override
            public boolean hasIntListValue() {
                return this.instance.hasIntListValue();
            }

            @Override
            public boolean hasLongValue() {
                return this.instance.hasLongValue();
            }

            @Override
            public com.google.protobuf.ByteString getStringValueBytes() {
                return this.instance.getStringValueBytes();
            }

            public ValueBuilder clearBooleanValue() {
                copyOnWrite();
                this.instance.clearBooleanValue();
                return this;
            }

            public ValueBuilder clearByteValue() {
                copyOnWrite();
                this.instance.clearByteValue();
                return this;
            }

            public ValueBuilder clearCharValue() {
                copyOnWrite();
                this.instance.clearCharValue();
                return this;
            }

            public ValueBuilder clearDoubleValue() {
                copyOnWrite();
                this.instance.clearDoubleValue();
                return this;
            }

            public ValueBuilder clearFloatValue() {
                copyOnWrite();
                this.instance.clearFloatValue();
                return this;
            }

            public ValueBuilder clearIntListValue() {
                copyOnWrite();
                this.instance.clearIntListValue();
                return this;
            }

            public ValueBuilder clearIntValue() {
                copyOnWrite();
                this.instance.clearIntValue();
                return this;
            }

            public ValueBuilder clearLongValue() {
                copyOnWrite();
                this.instance.clearLongValue();
                return this;
            }

            public ValueBuilder clearShortValue() {
                copyOnWrite();
                this.instance.clearShortValue();
                return this;
            }

            public ValueBuilder clearStringListValue() {
                copyOnWrite();
                this.instance.clearStringListValue();
                return this;
            }

            public ValueBuilder clearStringValue() {
                copyOnWrite();
                this.instance.clearStringValue();
                return this;
            }

            public ValueBuilder clearType() {
                copyOnWrite();
                this.instance.clearType();
                return this;
            }

            /**
             * Removes whichever payload is set, unlike the per-field clears, which act only when
             * their own field is the current choice.
             */
            public ValueBuilder clearValue() {
                copyOnWrite();
                this.instance.clearValue();
                return this;
            }

            /**
             * Delegates to Value.mergeIntListValue: appends to an existing int list payload, or
             * replaces any other payload with newValue.
             */
            public ValueBuilder mergeIntListValue(Flags newValue) {
                copyOnWrite();
                this.instance.mergeIntListValue(newValue);
                return this;
            }

            /**
             * Delegates to Value.mergeStringListValue, which appends to a current string list or
             * otherwise switches the payload to newValue.
             */
            public ValueBuilder mergeStringListValue(StringList newValue) {
                copyOnWrite();
                this.instance.mergeStringListValue(newValue);
                return this;
            }

            /**
             * Takes a primitive, so no null check is needed. The value is boxed before storing.
             */
            public ValueBuilder setBooleanValue(boolean newValue) {
                copyOnWrite();
                this.instance.setBooleanValue(newValue);
                return this;
            }

            public ValueBuilder setByteValue(com.google.protobuf.ByteString newValue) {
                copyOnWrite();
                this.instance.setByteValue(newValue);
                return this;
            }

            public ValueBuilder setCharValue(com.google.protobuf.ByteString newValue) {
                copyOnWrite();
                this.instance.setCharValue(newValue);
                return this;
            }

            public ValueBuilder setDoubleValue(double newValue) {
                copyOnWrite();
                this.instance.setDoubleValue(newValue);
                return this;
            }

            public ValueBuilder setFloatValue(float newValue) {
                copyOnWrite();
                this.instance.setFloatValue(newValue);
                return this;
            }

            public ValueBuilder setIntListValue(Flags.FlagsBuilder builderForValue) {
                copyOnWrite();
                this.instance.setIntListValue(builderForValue);
                return this;
            }

            public ValueBuilder setIntListValue(Flags newValue) {
                copyOnWrite();
                this.instance.setIntListValue(newValue);
                return this;
            }

            public ValueBuilder setIntValue(int newValue) {
                copyOnWrite();
                this.instance.setIntValue(newValue);
                return this;
            }

            public ValueBuilder setLongValue(long newValue) {
                copyOnWrite();
                this.instance.setLongValue(newValue);
                return this;
            }

            public ValueBuilder setShortValue(com.google.protobuf.ByteString newValue) {
                copyOnWrite();
                this.instance.setShortValue(newValue);
                return this;
            }

            public ValueBuilder setStringListValue(StringList.StringListBuilder builderForValue) {
                copyOnWrite();
                this.instance.setStringListValue(builderForValue);
                return this;
            }

            public ValueBuilder setStringListValue(StringList newValue) {
                copyOnWrite();
                this.instance.setStringListValue(newValue);
                return this;
            }

            public ValueBuilder setStringValue(String newValue) {
                copyOnWrite();
                this.instance.setStringValue(newValue);
                return this;
            }

            public ValueBuilder setStringValueBytes(com.google.protobuf.ByteString newValue) {
                copyOnWrite();
                this.instance.setStringValueBytes(newValue);
                return this;
            }

            /**
             * Stores newValue's number. Null is rejected by requireNonNull in Value.setType.
             */
            public ValueBuilder setType(Type newValue) {
                copyOnWrite();
                this.instance.setType(newValue);
                return this;
            }

            @Override
            public boolean hasBooleanValue() {
                return this.instance.hasBooleanValue();
            }

            @Override
            public boolean hasStringValue() {
                return this.instance.hasStringValue();
            }

            @Override
            public com.google.protobuf.ByteString getShortValue() {
                return this.instance.getShortValue();
            }

            @Override
            public long getLongValue() {
                return this.instance.getLongValue();
            }

            @Override
            public boolean hasType() {
                return this.instance.hasType();
            }

            @Override
            public boolean getBooleanValue() {
                return this.instance.getBooleanValue();
            }

            @Override
            public Flags getIntListValue() {
                return this.instance.getIntListValue();
            }

            @Override
            public Type getType() {
                return this.instance.getType();
            }

            @Override
            public boolean hasCharValue() {
                return this.instance.hasCharValue();
            }

            @Override
            public boolean hasStringListValue() {
                return this.instance.hasStringListValue();
            }

            @Override
            public boolean hasIntValue() {
                return this.instance.hasIntValue();
            }

            @Override
            public boolean hasFloatValue() {
                return this.instance.hasFloatValue();
            }

            @Override
            public String getStringValue() {
                return this.instance.getStringValue();
            }

            @Override
            public float getFloatValue() {
                return this.instance.getFloatValue();
            }

            @Override
            public StringList getStringListValue() {
                return this.instance.getStringListValue();
            }

            @Override
            public int getIntValue() {
                return this.instance.getIntValue();
            }

            @Override
            public com.google.protobuf.ByteString getCharValue() {
                return this.instance.getCharValue();
            }

            @Override
            public boolean hasDoubleValue() {
                return this.instance.hasDoubleValue();
            }

            @Override
            public boolean hasByteValue() {
                return this.instance.hasByteValue();
            }

            @Override
            public com.google.protobuf.ByteString getByteValue() {
                return this.instance.getByteValue();
            }
        }

        /**
         * Wire enum for Value.type. For each kind its number is one less than the matching
         * ValueCase number; for example INT is 5 while INT_VALUE is 6.
         */
        public enum Type implements Internal.EnumLite {
            UNKNOWN(0),
            BOOLEAN(1),
            BYTE(2),
            SHORT(3),
            CHAR(4),
            INT(5),
            FLOAT(6),
            LONG(7),
            DOUBLE(8),
            STRING(9),
            STRING_LIST(10),
            INT_LIST(11);

            public static final int BOOLEAN_VALUE = 1;
            public static final int BYTE_VALUE = 2;
            public static final int CHAR_VALUE = 4;
            public static final int DOUBLE_VALUE = 8;
            public static final int FLOAT_VALUE = 6;
            public static final int INT_LIST_VALUE = 11;
            public static final int INT_VALUE = 5;
            public static final int LONG_VALUE = 7;
            public static final int SHORT_VALUE = 3;
            public static final int STRING_LIST_VALUE = 10;
            public static final int STRING_VALUE = 9;
            public static final int UNKNOWN_VALUE = 0;
            /**
             * Delegates to forNumber, so unknown numbers map to null here too.
             */
            private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public Type findValueByNumber(int i) {
                    return Type.forNumber(i);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Type valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Example: forNumber(10) returns STRING_LIST, and forNumber(12) returns null because
             * the numbers stop at 11.
             */
            public static Type forNumber(int number) {
                switch (number) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return BOOLEAN;
                    case 2:
                        return BYTE;
                    case 3:
                        return SHORT;
                    case 4:
                        return CHAR;
                    case 5:
                        return INT;
                    case 6:
                        return FLOAT;
                    case 7:
                        return LONG;
                    case 8:
                        return DOUBLE;
                    case 9:
                        return STRING;
                    case 10:
                        return STRING_LIST;
                    case 11:
                        return INT_LIST;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Stores the declared wire number in value, which getNumber returns.
             */
            private Type(int number) {
                this.value = number;
            }
        }

        /**
         * Private: only the default instance and the library's NEW_MUTABLE_INSTANCE path create
         * Values.
         */
        private Value() {
        }

        /**
         * Maps the raw number back to a constant. A number forNumber does not recognize yields
         * UNKNOWN instead of null, so callers always get a constant.
         */
        @Override
        public Type getType() {
            Type result = Type.forNumber(this.type);
            return result == null ? Type.UNKNOWN : result;
        }

        /**
         * Tests bit 1. An explicit setType(UNKNOWN) still counts as present and is written as 0.
         */
        @Override
        public boolean hasType() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Stores the enum's number, not the constant, so writeTo and the visitor can treat it as
         * an int.
         */
        private void setType(Type newValue) {
            Objects.requireNonNull(newValue);
            this.bitField0 |= 1;
            this.type = newValue.getNumber();
        }

        /**
         * The mask -2 clears bit 1, and resetting to 0 makes getType return UNKNOWN.
         */
        private void clearType() {
            this.bitField0 &= -2;
            this.type = 0;
        }

        /**
         * Converts the stored number to its ValueCase constant on every call.
         */
        @Override
        public ValueCase getValueCase() {
            return ValueCase.forNumber(this.valueCase);
        }

        /**
         * Presence of a payload field is valueCase equality alone; bitField0 plays no part.
         */
        @Override
        public boolean hasBooleanValue() {
            return this.valueCase == 2;
        }

        /**
         * The && short-circuits, so the cast runs only when the payload really is a Boolean. Any
         * other case returns false.
         */
        @Override
        public boolean getBooleanValue() {
            return this.valueCase == 2 && ((Boolean) this.value).booleanValue();
        }

        /**
         * Replaces any current payload. For example, after setIntValue(7), this drops the 7 and
         * sets valueCase to 2.
         */
        private void setBooleanValue(boolean newValue) {
            this.valueCase = 2;
            this.value = Boolean.valueOf(newValue);
        }

        /**
         * Does nothing unless the boolean is the current payload. For example, with valueCase 6
         * the int stays.
         */
        private void clearBooleanValue() {
            if (this.valueCase == 2) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasByteValue() {
            return this.valueCase == 3;
        }

        @Override
        public com.google.protobuf.ByteString getByteValue() {
            // When another case is set, this returns ByteString.EMPTY instead of casting, so reading the
            // wrong case never throws.
            return this.valueCase == 3 ? (com.google.protobuf.ByteString) this.value : com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Null is rejected before valueCase changes, so a failed call keeps the previous payload.
         */
        private void setByteValue(com.google.protobuf.ByteString newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 3;
            this.value = newValue;
        }

        private void clearByteValue() {
            if (this.valueCase == 3) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasShortValue() {
            return this.valueCase == 4;
        }

        /**
         * Returns ByteString.EMPTY when the payload is any other case, the same fallback as
         * getByteValue.
         */
        @Override
        public com.google.protobuf.ByteString getShortValue() {
            return this.valueCase == 4 ? (com.google.protobuf.ByteString) this.value : com.google.protobuf.ByteString.EMPTY;
        }

        /**
         * Replaces any current payload with newValue as field 4.
         */
        private void setShortValue(com.google.protobuf.ByteString newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 4;
            this.value = newValue;
        }

        private void clearShortValue() {
            if (this.valueCase == 4) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasCharValue() {
            return this.valueCase == 5;
        }

        /**
         * Returns ByteString.EMPTY unless the payload is field 5.
         */
        @Override
        public com.google.protobuf.ByteString getCharValue() {
            return this.valueCase == 5 ? (com.google.protobuf.ByteString) this.value : com.google.protobuf.ByteString.EMPTY;
        }

        private void setCharValue(com.google.protobuf.ByteString newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 5;
            this.value = newValue;
        }

        private void clearCharValue() {
            if (this.valueCase == 5) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasIntValue() {
            return this.valueCase == 6;
        }

        /**
         * Returns 0 unless the payload is field 6, so an int payload of 0 and a missing one read
         * the same; hasIntValue tells them apart.
         */
        @Override
        public int getIntValue() {
            if (this.valueCase == 6) {
                return ((Integer) this.value).intValue();
            }
            return 0;
        }

        /**
         * Boxes the int, and writeTo and getSerializedSize cast it back to Integer.
         */
        private void setIntValue(int newValue) {
            this.valueCase = 6;
            this.value = Integer.valueOf(newValue);
        }

        private void clearIntValue() {
            if (this.valueCase == 6) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasFloatValue() {
            return this.valueCase == 7;
        }

        /**
         * Returns 0.0f unless the payload is field 7.
         */
        @Override
        public float getFloatValue() {
            if (this.valueCase == 7) {
                return ((Float) this.value).floatValue();
            }
            return 0.0f;
        }

        /**
         * Boxed as Float, which is the exact type that writeTo's cast for case 7 expects.
         */
        private void setFloatValue(float newValue) {
            this.valueCase = 7;
            this.value = Float.valueOf(newValue);
        }

        private void clearFloatValue() {
            if (this.valueCase == 7) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasLongValue() {
            return this.valueCase == 8;
        }

        /**
         * Returns 0 unless the payload is field 8.
         */
        @Override
        public long getLongValue() {
            if (this.valueCase == 8) {
                return ((Long) this.value).longValue();
            }
            return 0;
        }

        /**
         * Boxed as Long for case 8. Storing any other box here would make writeTo's cast fail.
         */
        private void setLongValue(long newValue) {
            this.valueCase = 8;
            this.value = Long.valueOf(newValue);
        }

        private void clearLongValue() {
            if (this.valueCase == 8) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasDoubleValue() {
            return this.valueCase == 9;
        }

        /**
         * Returns 0.0 unless the payload is field 9.
         */
        @Override
        public double getDoubleValue() {
            if (this.valueCase == 9) {
                return ((Double) this.value).doubleValue();
            }
            return 0.0d;
        }

        /**
         * Boxed as Double for case 9.
         */
        private void setDoubleValue(double newValue) {
            this.valueCase = 9;
            this.value = Double.valueOf(newValue);
        }

        private void clearDoubleValue() {
            if (this.valueCase == 9) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasStringValue() {
            return this.valueCase == 10;
        }

        /**
         * Returns an empty string for every other case, so reading the wrong case never throws.
         */
        @Override
        public String getStringValue() {
            return this.valueCase == 10 ? (String) this.value : "";
        }

        /**
         * Encodes to UTF-8 on each call, and an empty ByteString comes back when the payload is
         * not a string.
         */
        @Override
        public com.google.protobuf.ByteString getStringValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.valueCase == 10 ? (String) this.value : "");
        }

        /**
         * Null throws before valueCase changes. Otherwise the string replaces any current payload.
         */
        private void setStringValue(String newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 10;
            this.value = newValue;
        }

        private void clearStringValue() {
            if (this.valueCase == 10) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        /**
         * Decodes the bytes once and stores a String, keeping case 10 always paired with a String
         * as writeTo assumes.
         */
        private void setStringValueBytes(com.google.protobuf.ByteString newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 10;
            this.value = newValue.toStringUtf8();
        }

        @Override
        public boolean hasStringListValue() {
            return this.valueCase == 11;
        }

        /**
         * Falls back to the shared empty StringList, so callers can always call getValueCount on
         * the result.
         */
        @Override
        public StringList getStringListValue() {
            return this.valueCase == 11 ? (StringList) this.value : StringList.getDefaultInstance();
        }

        /**
         * Here value is assigned before valueCase. Both change within one call, and no code runs
         * between them.
         */
        private void setStringListValue(StringList newValue) {
            Objects.requireNonNull(newValue);
            this.value = newValue;
            this.valueCase = 11;
        }

        private void setStringListValue(StringList.StringListBuilder builderForValue) {
            this.value = builderForValue.build();
            this.valueCase = 11;
        }

        /**
         * There are two cases. If the payload is not a string list, or is the shared empty one,
         * newValue simply replaces it and any other payload such as an int is discarded. Otherwise
         * the lists are concatenated, so a current list with one element merged with a list of two
         * yields three elements in that order.
         */
        private void mergeStringListValue(StringList newValue) {
            if (this.valueCase != 11 || this.value == StringList.getDefaultInstance()) {
                this.value = newValue;
            } else {
                // buildPartial skips the initialization check, and StringList has no required
                // fields anyway.
                this.value = StringList.newBuilder((StringList) this.value).mergeFrom(newValue).buildPartial();
            }
            this.valueCase = 11;
        }

        private void clearStringListValue() {
            if (this.valueCase == 11) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        @Override
        public boolean hasIntListValue() {
            return this.valueCase == 12;
        }

        @Override
        public Flags getIntListValue() {
            return this.valueCase == 12 ? (Flags) this.value : Flags.getDefaultInstance();
        }

        private void setIntListValue(Flags newValue) {
            Objects.requireNonNull(newValue);
            this.value = newValue;
            this.valueCase = 12;
        }

        private void setIntListValue(Flags.FlagsBuilder builderForValue) {
            this.value = builderForValue.build();
            this.valueCase = 12;
        }

        /**
         * Same rule for integer lists. For example, a current Flags with values [1, 2] merged with
         * one holding [3] yields [1, 2, 3], while a current string payload is replaced outright.
         */
        private void mergeIntListValue(Flags newValue) {
            if (this.valueCase != 12 || this.value == Flags.getDefaultInstance()) {
                this.value = newValue;
            } else {
                this.value = Flags.newBuilder((Flags) this.value).mergeFrom(newValue).buildPartial();
            }
            this.valueCase = 12;
        }

        private void clearIntListValue() {
            if (this.valueCase == 12) {
                this.valueCase = 0;
                this.value = null;
            }
        }

        /**
         * Resets the choice to VALUE_NOT_SET whatever it held. The type field is not affected.
         */
        private void clearValue() {
            this.valueCase = 0;
            this.value = null;
        }

        /**
         * Writes type when present, then the payload field that valueCase names. valueCase holds
         * one number, so at most one payload field is written.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                // Enums are written as the varint of their number. For example INT_LIST takes 1
                // tag byte plus 1 byte.
                output.writeEnum(1, this.type);
            }
            if (this.valueCase == 2) {
                // The cast relies on case 2 always being paired with a Boolean, which each code
                // path that sets case 2 guarantees.
                output.writeBool(2, ((Boolean) this.value).booleanValue());
            }
            if (this.valueCase == 3) {
                output.writeBytes(3, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 4) {
                output.writeBytes(4, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 5) {
                output.writeBytes(5, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 6) {
                output.writeInt32(6, ((Integer) this.value).intValue());
            }
            if (this.valueCase == 7) {
                output.writeFloat(7, ((Float) this.value).floatValue());
            }
            if (this.valueCase == 8) {
                output.writeInt64(8, ((Long) this.value).longValue());
            }
            if (this.valueCase == 9) {
                output.writeDouble(9, ((Double) this.value).doubleValue());
            }
            if (this.valueCase == 10) {
                // Fetches through getStringValue, which for case 10 is the stored String itself.
                output.writeString(10, getStringValue());
            }
            if (this.valueCase == 11) {
                // The nested list is length-prefixed, which needs its own serialized size.
                output.writeMessage(11, (StringList) this.value);
            }
            if (this.valueCase == 12) {
                output.writeMessage(12, (Flags) this.value);
            }
            // Unknown fields come last, after the single payload field.
            this.unknownFields.writeTo(output);
        }

        /**
         * Memoized after the first call, like the other messages. Example: a type of INT with an
         * int payload of 300 costs 2 bytes for field 1 plus 1 tag byte and 2 varint bytes for
         * field 6, giving 5.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                // computeEnumSize counts the tag plus the varint of the raw number.
                size = 0 + com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.type);
            }
            if (this.valueCase == 2) {
                // A bool costs 1 tag byte plus 1 value byte, so 2 in total.
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, ((Boolean) this.value).booleanValue());
            }
            if (this.valueCase == 3) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 4) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 5) {
                size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, (com.google.protobuf.ByteString) this.value);
            }
            if (this.valueCase == 6) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, ((Integer) this.value).intValue());
            }
            if (this.valueCase == 7) {
                // A float is fixed 4 bytes plus 1 tag byte, so 5, whatever its value.
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(7, ((Float) this.value).floatValue());
            }
            if (this.valueCase == 8) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, ((Long) this.value).longValue());
            }
            if (this.valueCase == 9) {
                // A double is fixed 8 bytes plus 1 tag byte, so 9.
                size += com.google.protobuf.CodedOutputStream.computeDoubleSize(9, ((Double) this.value).doubleValue());
            }
            if (this.valueCase == 10) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(10, getStringValue());
            }
            if (this.valueCase == 11) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, (StringList) this.value);
            }
            if (this.valueCase == 12) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, (Flags) this.value);
            }
            // The unknown-field bytes are included, so the total matches writeTo's output.
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static Value parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Value parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Value parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Value parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Value parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Value parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Value parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Value parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Value parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ValueBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ValueBuilder newBuilder(Value prototype) {
            return ((ValueBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Same dispatch structure as the other messages. The differences are the choice handling
         * in parsing and visiting.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Value();
                case NEW_BUILDER:
                    return new ValueBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Reads fields into this fresh Value. When several payload fields appear, each
                // overwrites the previous one, so the last one in the stream decides the case.
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // The tag numbers below combine field number and wire type. For
                            // example 61 is field 7 with the fixed 32-bit type (7 << 3 | 5).
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // A number that Type does not know is not stored in type. It is
                                // passed to mergeVarintField together with field number 1, and the has-bit stays
                                // clear, so getType() keeps reporting the earlier value or
                                // UNKNOWN.
                                int rawValue = input.readEnum();
                                if (Type.forNumber(rawValue) == null) {
                                    super.mergeVarintField(1, rawValue);
                                } else {
                                    this.bitField0 |= 1;
                                    this.type = rawValue;
                                }
                            } else if (tag == 16) {
                                // Tag 16 is field 2 as a varint. Example: a stream holding field 6
                                // and then field 2 ends with valueCase 2 and a Boolean payload.
                                this.valueCase = 2;
                                this.value = Boolean.valueOf(input.readBool());
                            } else if (tag == 26) {
                                // Tags 26, 34 and 42 are fields 3, 4 and 5, each length-delimited
                                // and stored as a ByteString.
                                this.valueCase = 3;
                                this.value = input.readBytes();
                            } else if (tag == 34) {
                                this.valueCase = 4;
                                this.value = input.readBytes();
                            } else if (tag == 42) {
                                this.valueCase = 5;
                                this.value = input.readBytes();
                            } else if (tag == 48) {
                                // Tag 48 is field 6 as a varint, read as int32.
                                this.valueCase = 6;
                                this.value = Integer.valueOf(input.readInt32());
                            } else if (tag == 61) {
                                // Tag 61 is field 7 as fixed 32-bit, read as a float.
                                this.valueCase = 7;
                                this.value = Float.valueOf(input.readFloat());
                            } else if (tag == 64) {
                                // Tag 64 is field 8 as a varint, read as int64.
                                this.valueCase = 8;
                                this.value = Long.valueOf(input.readInt64());
                            } else if (tag == 73) {
                                // Tag 73 is field 9 as fixed 64-bit (9 << 3 | 1), read as a
                                // double.
                                this.valueCase = 9;
                                this.value = Double.valueOf(input.readDouble());
                            } else if (tag == 82) {
                                // Tag 82 is field 10, length-delimited. The string is read before
                                // valueCase changes.
                                String s = input.readString();
                                this.valueCase = 10;
                                this.value = s;
                            } else if (tag == 90) {
                                // Tag 90 is field 11. Only when the current payload is already a
                                // string list is it merged with the new one; any other payload is
                                // simply replaced.
                                StringList.StringListBuilder subBuilder = null;
                                if (this.valueCase == 11) {
                                    subBuilder = (StringList.StringListBuilder) ((StringList) this.value).toBuilder();
                                }
                                // The assignment inside the cast stores the parsed list in value
                                // before any merge, so the merged result below overwrites it.
                                MessageLite parsed = (MessageLite) (this.value = input.readMessage(StringList.parser(), extensionRegistry));
                                // Example: an earlier occurrence holding two strings and a later
                                // one holding one string end as a single list of three.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((StringList) parsed);
                                    this.value = subBuilder.buildPartial();
                                }
                                // Set after reading, so a failed nested read leaves the earlier
                                // case in place on the unfinished message.
                                this.valueCase = 11;
                            } else if (tag == 98) {
                                // Tag 98 is field 12. Integer lists merge with an existing int
                                // list payload the same way string lists do.
                                Flags.FlagsBuilder subBuilder = null;
                                if (this.valueCase == 12) {
                                    subBuilder = (Flags.FlagsBuilder) ((Flags) this.value).toBuilder();
                                }
                                MessageLite parsed = (MessageLite) (this.value = input.readMessage(Flags.parser(), extensionRegistry));
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((Flags) parsed);
                                    this.value = subBuilder.buildPartial();
                                }
                                this.valueCase = 12;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Leaves the switch and reaches the final return of DEFAULT_INSTANCE.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Creates Value's parser once, under a class-level lock, and the volatile field
                // publishes it.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Value.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Value has no list or map field of its own to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Value other = (Value) arg1;
                    // type is visited as a plain int with both has flags, so merging keeps this
                    // type when other has none.
                    this.type = visitor.visitInt(hasType(), this.type, other.hasType(), other.type);
                    // The visitor is chosen by the other message's case. When other has no case,
                    // only visitOneofNotSet() is consulted with whether this one has a case.
                    switch (other.getValueCase()) {
                        case BOOLEAN_VALUE:
                            this.value = visitor.visitOneofBoolean(this.valueCase == 2, this.value, other.value);
                            break;
                        case BYTE_VALUE:
                            this.value = visitor.visitOneofByteString(this.valueCase == 3, this.value, other.value);
                            break;
                        case SHORT_VALUE:
                            this.value = visitor.visitOneofByteString(this.valueCase == 4, this.value, other.value);
                            break;
                        case CHAR_VALUE:
                            this.value = visitor.visitOneofByteString(this.valueCase == 5, this.value, other.value);
                            break;
                        case INT_VALUE:
                            this.value = visitor.visitOneofInt(this.valueCase == 6, this.value, other.value);
                            break;
                        case FLOAT_VALUE:
                            this.value = visitor.visitOneofFloat(this.valueCase == 7, this.value, other.value);
                            break;
                        case LONG_VALUE:
                            this.value = visitor.visitOneofLong(this.valueCase == 8, this.value, other.value);
                            break;
                        case DOUBLE_VALUE:
                            this.value = visitor.visitOneofDouble(this.valueCase == 9, this.value, other.value);
                            break;
                        case STRING_VALUE:
                            this.value = visitor.visitOneofString(this.valueCase == 10, this.value, other.value);
                            break;
                        case STRING_LIST_VALUE:
                            this.value = visitor.visitOneofMessage(this.valueCase == 11, this.value, other.value);
                            break;
                        case INT_LIST_VALUE:
                            this.value = visitor.visitOneofMessage(this.valueCase == 12, this.value, other.value);
                            break;
                        case VALUE_NOT_SET:
                            visitor.visitOneofNotSet(this.valueCase != 0);
                            break;
                        default:
                            break;
                    }
                    // The visitor above has already produced value. The merge also adopts other's
                    // case when other has one, keeping value and valueCase paired. Example: this
                    // holding int 7 merged with other holding a string ends holding that string
                    // with valueCase 10.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        int otherCase = other.valueCase;
                        // When other has no payload, this message keeps its own case and value
                        // unchanged.
                        if (otherCase != 0) {
                            this.valueCase = otherCase;
                        }
                        // Adds other's type bit. Payload presence was already handled through
                        // valueCase above.
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            // Final return, reached through GET_DEFAULT_INSTANCE and after parsing.
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Value getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Value> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view shared by Value and ValueBuilder, with a getter and has method for each
     * payload field plus getType and getValueCase.
     */
    public interface ValueOrBuilder extends MessageLiteOrBuilder {
        boolean getBooleanValue();

        com.google.protobuf.ByteString getByteValue();

        com.google.protobuf.ByteString getCharValue();

        double getDoubleValue();

        float getFloatValue();

        Flags getIntListValue();

        int getIntValue();

        long getLongValue();

        com.google.protobuf.ByteString getShortValue();

        StringList getStringListValue();

        String getStringValue();

        com.google.protobuf.ByteString getStringValueBytes();

        Value.Type getType();

        Value.ValueCase getValueCase();

        boolean hasBooleanValue();

        boolean hasByteValue();

        boolean hasCharValue();

        boolean hasDoubleValue();

        boolean hasFloatValue();

        boolean hasIntListValue();

        boolean hasIntValue();

        boolean hasLongValue();

        boolean hasShortValue();

        boolean hasStringListValue();

        boolean hasStringValue();

        boolean hasType();
    }

    /**
     * Message with name (1, string), priority (2, int32), plan (3, Plan enum), timestamp (4,
     * int64), defaults (5, StringIntMap) and a repeated items list of Album (6). The five singular
     * fields use presence bits, while items has none; an empty list simply writes nothing.
     */
    public static final class Zone extends GeneratedMessageLite<Zone, Zone.ZoneBuilder> implements ClientInfo {
        /**
         * The frozen empty Zone that Step.getZone returns when no zone is held.
         */
        private static final Zone DEFAULT_INSTANCE = new Zone();
        public static final int DEFAULTS_FIELD_NUMBER = 5;
        public static final int ITEMS_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser<Zone> PARSER = null;
        public static final int PLAN_FIELD_NUMBER = 3;
        public static final int PRIORITY_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        /**
         * Bits 1, 2, 4, 8 and 16 mark name, priority, plan, timestamp and defaults.
         */
        private int bitField0;
        private StringIntMap defaults;
        /**
         * Starts as the library's shared empty list, which cannot be changed. Every change path
         * first replaces it with a mutable copy.
         */
        private Internal.ProtobufList<Album> items = GeneratedMessageLite.emptyProtobufList();
        private String name = "";
        /**
         * Raw Plan number. Only numbers that forNumber recognizes are stored by the parser, and
         * getPlan maps anything else to UNKNOWN.
         */
        private int plan;
        /**
         * Defaults to 0. hasPriority separates an explicit 0 from an unset priority.
         */
        private int priority;
        /**
         * A long written as a varint int64, with no unit or range enforced by this class.
         */
        private long timestamp;

        /**
         * List changes on this builder run copyOnWrite first and then the message's
         * ensureItemsIsMutable, so neither the shared empty list nor a frozen list is ever changed
         * in place.
         */
        public static final class ZoneBuilder extends GeneratedMessageLite.Builder<Zone, ZoneBuilder> implements ClientInfo {
            private ZoneBuilder() {
                super(Zone.getDefaultInstance());
            }

            @Override
            public com.google.protobuf.ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            @Override
            public boolean hasPlan() {
                return this.instance.hasPlan();
            }

            @Override
            public int getPriority() {
                return this.instance.getPriority();
            }

            @Override
            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            @Override
            public boolean hasTimestamp() {
                return this.instance.hasTimestamp();
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            @Override
            public Plan getPlan() {
                return this.instance.getPlan();
            }

            /**
             * Appends each Album from values in iteration order after the existing items.
             */
            public ZoneBuilder addAllItems(Iterable<? extends Album> values) {
                copyOnWrite();
                this.instance.addAllItems(values);
                return this;
            }

            /**
             * Inserts the built Album at index, shifting later items right. An index outside 0 to
             * the current size throws from the list.
             */
            public ZoneBuilder addItems(int index, Album.AlbumBuilder builderForValue) {
                copyOnWrite();
                this.instance.addItems(index, builderForValue);
                return this;
            }

            public ZoneBuilder addItems(int index, Album value) {
                copyOnWrite();
                this.instance.addItems(index, value);
                return this;
            }

            public ZoneBuilder addItems(Album.AlbumBuilder builderForValue) {
                copyOnWrite();
                this.instance.addItems(builderForValue);
                return this;
            }

            public ZoneBuilder addItems(Album value) {
                copyOnWrite();
                this.instance.addItems(value);
                return this;
            }

            /**
             * Replaces the list with the shared empty one rather than emptying the old list.
             */
            public ZoneBuilder clearItems() {
                copyOnWrite();
                this.instance.clearItems();
                return this;
            }

            public ZoneBuilder clearTimestamp() {
                copyOnWrite();
                this.instance.clearTimestamp();
                return this;
            }

            public ZoneBuilder clearDefaults() {
                copyOnWrite();
                this.instance.clearDefaults();
                return this;
            }

            public ZoneBuilder clearPriority() {
                copyOnWrite();
                this.instance.clearPriority();
                return this;
            }

            public ZoneBuilder clearPlan() {
                copyOnWrite();
                this.instance.clearPlan();
                return this;
            }

            public ZoneBuilder clearName() {
                copyOnWrite();
                this.instance.clearName();
                return this;
            }

            public ZoneBuilder mergeDefaults(StringIntMap value) {
                copyOnWrite();
                this.instance.mergeDefaults(value);
                return this;
            }

            /**
             * Removes the Album at index, shifting later ones left. A bad index throws from the
             * list, after copyOnWrite has already run.
             */
            public ZoneBuilder removeItems(int index) {
                copyOnWrite();
                this.instance.removeItems(index);
                return this;
            }

            /**
             * Replaces the element at index with the Album built from the given builder. The index
             * must already exist.
             */
            public ZoneBuilder setItems(int index, Album.AlbumBuilder builderForValue) {
                copyOnWrite();
                this.instance.setItems(index, builderForValue);
                return this;
            }

            public ZoneBuilder setItems(int index, Album value) {
                copyOnWrite();
                this.instance.setItems(index, value);
                return this;
            }

            public ZoneBuilder setTimestamp(long value) {
                copyOnWrite();
                this.instance.setTimestamp(value);
                return this;
            }

            public ZoneBuilder setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
                copyOnWrite();
                this.instance.setDefaults(builderForValue);
                return this;
            }

            public ZoneBuilder setDefaults(StringIntMap value) {
                copyOnWrite();
                this.instance.setDefaults(value);
                return this;
            }

            public ZoneBuilder setPriority(int value) {
                copyOnWrite();
                this.instance.setPriority(value);
                return this;
            }

            /**
             * Stores the enum's number and marks bit 4. Null throws in Zone.setPlan.
             */
            public ZoneBuilder setPlan(Plan value) {
                copyOnWrite();
                this.instance.setPlan(value);
                return this;
            }

            public ZoneBuilder setName(String value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public ZoneBuilder setNameBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.setNameBytes(value);
                return this;
            }

            @Override
            public boolean hasName() {
                return this.instance.hasName();
            }

            @Override
            public boolean hasPriority() {
                return this.instance.hasPriority();
            }

            @Override
            public boolean hasDefaults() {
                return this.instance.hasDefaults();
            }

            @Override
            public StringIntMap getDefaults() {
                return this.instance.getDefaults();
            }

            /**
             * Reads the element at index from the held instance; a bad index throws from the list.
             */
            @Override
            public Album getItems(int index) {
                return this.instance.getItems(index);
            }

            /**
             * Returns the size of the held instance's current list, reflecting every change made
             * so far.
             */
            @Override
            public int getItemsCount() {
                return this.instance.getItemsCount();
            }

            @Override
            public List<Album> getItemsList() {
                // Wrapped so builder callers cannot change the message's list directly and bypass
                // copyOnWrite.
                return Collections.unmodifiableList(((Zone) this.instance).getItemsList());
            }
        }

        /**
         * Private: Zones are created by the library through NEW_MUTABLE_INSTANCE, or as the static
         * default.
         */
        private Zone() {
        }

        @Override
        public boolean hasName() {
            // Tests bit 1 for name.
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public com.google.protobuf.ByteString getNameBytes() {
            // Encodes name to UTF-8 afresh on every call.
            return com.google.protobuf.ByteString.copyFromUtf8(this.name);
        }

        /**
         * Null is rejected before bit 1 is set.
         */
        private void setName(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value;
        }

        /**
         * The mask -2 clears bit 1, and name is restored from the default instance.
         */
        private void clearName() {
            this.bitField0 &= -2;
            this.name = getDefaultInstance().getName();
        }

        /**
         * Stores the decoded String, not the bytes.
         */
        private void setNameBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value.toStringUtf8();
        }

        @Override
        public boolean hasPriority() {
            // Tests bit 2 for priority.
            return (this.bitField0 & 2) == 2;
        }

        @Override
        public int getPriority() {
            return this.priority;
        }

        /**
         * Any int is accepted. Negative values take ten bytes when written as int32.
         */
        private void setPriority(int value) {
            this.bitField0 |= 2;
            this.priority = value;
        }

        /**
         * The mask -3 clears bit 2, and priority returns to 0.
         */
        private void clearPriority() {
            this.bitField0 &= -3;
            this.priority = 0;
        }

        @Override
        public boolean hasPlan() {
            // Tests bit 4, which is set only for plan numbers that Plan knows.
            return (this.bitField0 & 4) == 4;
        }

        /**
         * Converts the stored number through forNumber. A missing or unknown number comes back as
         * UNKNOWN rather than null.
         */
        @Override
        public Plan getPlan() {
            Plan result = Plan.forNumber(this.plan);
            return result == null ? Plan.UNKNOWN : result;
        }

        /**
         * Stores the constant's number, for example 6 for RESOLVED, and marks bit 4.
         */
        private void setPlan(Plan value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.plan = value.getNumber();
        }

        /**
         * The mask -5 clears bit 4, and plan returns to 0, which reads back as UNKNOWN.
         */
        private void clearPlan() {
            this.bitField0 &= -5;
            this.plan = 0;
        }

        @Override
        public boolean hasTimestamp() {
            // Tests bit 8 for timestamp.
            return (this.bitField0 & 8) == 8;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Stores any long and marks bit 8.
         */
        private void setTimestamp(long value) {
            this.bitField0 |= 8;
            this.timestamp = value;
        }

        /**
         * The mask -9 clears bit 8, and timestamp returns to 0.
         */
        private void clearTimestamp() {
            this.bitField0 &= -9;
            this.timestamp = 0;
        }

        @Override
        public boolean hasDefaults() {
            // Tests bit 16 for defaults.
            return (this.bitField0 & 16) == 16;
        }

        @Override
        public StringIntMap getDefaults() {
            // A missing map reads as the shared empty StringIntMap.
            StringIntMap stringIntMap = this.defaults;
            return stringIntMap == null ? StringIntMap.getDefaultInstance() : stringIntMap;
        }

        private void setDefaults(StringIntMap value) {
            Objects.requireNonNull(value);
            this.defaults = value;
            this.bitField0 |= 16;
        }

        private void setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
            this.defaults = builderForValue.build();
            this.bitField0 |= 16;
        }

        /**
         * An absent or default map is replaced by value. Otherwise value's entries are merged into
         * a copy of the current map, with value winning on shared keys.
         */
        private void mergeDefaults(StringIntMap value) {
            StringIntMap stringIntMap = this.defaults;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.defaults = value;
            } else {
                this.defaults = StringIntMap.newBuilder(this.defaults).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 16;
        }

        /**
         * Nulls the map reference, and the mask -17 clears bit 16.
         */
        private void clearDefaults() {
            this.defaults = null;
            this.bitField0 &= -17;
        }

        /**
         * Returns the held list itself, not a copy. On a built message that list has been frozen
         * by MAKE_IMMUTABLE.
         */
        @Override
        public List<Album> getItemsList() {
            return this.items;
        }

        /**
         * The same list object, typed for readers that accept the read-only Album view.
         */
        public List<? extends CacheMetaOrBuilder> getItemsOrBuilderList() {
            return this.items;
        }

        @Override
        public int getItemsCount() {
            return this.items.size();
        }

        /**
         * Direct list access, so an index outside 0 to getItemsCount() - 1 throws.
         */
        @Override
        public Album getItems(int index) {
            return this.items.get(index);
        }

        /**
         * Same element as getItems(index), typed as the read-only view.
         */
        public CacheMetaOrBuilder getItemsOrBuilder(int index) {
            return this.items.get(index);
        }

        /**
         * isModifiable() false means the list cannot be changed, for example the shared emptyProtobufList() empty list or a
         * frozen one. It is copied through mutableCopy before any change.
         */
        private void ensureItemsIsMutable() {
            if (!this.items.isModifiable()) {
                this.items = GeneratedMessageLite.mutableCopy(this.items);
            }
        }

        /**
         * The null check comes before the mutable copy, so a rejected call leaves the list
         * untouched.
         */
        private void setItems(int index, Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.set(index, value);
        }

        /**
         * Builds the Album first, then replaces the element at index.
         */
        private void setItems(int index, Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
        }

        /**
         * Appends at the end. Null is rejected before the list is copied.
         */
        private void addItems(Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.add(value);
        }

        /**
         * Inserts at index, shifting later elements right.
         */
        private void addItems(int index, Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.add(index, value);
        }

        /**
         * Appends the Album built from the given builder.
         */
        private void addItems(Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
        }

        /**
         * Inserts the built Album at index.
         */
        private void addItems(int index, Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
        }

        /**
         * Appends every element of values in order after making the list mutable.
         */
        private void addAllItems(Iterable<? extends Album> values) {
            ensureItemsIsMutable();
            // Added through AbstractMessageLite.addAll into the list just made mutable.
            com.google.protobuf.AbstractMessageLite.addAll(values, this.items);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place, so any earlier reference
         * to the old list keeps its contents.
         */
        private void clearItems() {
            this.items = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Makes the list mutable, then removes the element at index, shifting later ones left.
         */
        private void removeItems(int index) {
            ensureItemsIsMutable();
            this.items.remove(index);
        }

        /**
         * Emits fields 1 to 5 when their bits are set, then one field 6 record per Album in list
         * order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.writeString(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeInt32(2, this.priority);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeEnum(3, this.plan);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeInt64(4, this.timestamp);
            }
            if ((this.bitField0 & 16) == 16) {
                output.writeMessage(5, getDefaults());
            }
            // Each Album becomes its own length-delimited field 6 record, so three items produce
            // three records.
            for (int index = 0; index < this.items.size(); index++) {
                output.writeMessage(6, this.items.get(index));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeStringSize(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, this.priority);
            }
            if ((this.bitField0 & 4) == 4) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(3, this.plan);
            }
            if ((this.bitField0 & 8) == 8) {
                size += com.google.protobuf.CodedOutputStream.computeInt64Size(4, this.timestamp);
            }
            if ((this.bitField0 & 16) == 16) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getDefaults());
            }
            // Each item adds its tag, its length prefix and its own memoized size.
            for (int index = 0; index < this.items.size(); index++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, this.items.get(index));
            }
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static Zone parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Zone parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zone parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Zone parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zone parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Zone parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Zone parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Zone parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Zone parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Zone parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ZoneBuilder newBuilder(Zone prototype) {
            return ((ZoneBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Zone();
                case NEW_BUILDER:
                    return new ZoneBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1, name. The string is read before the bit is
                                // set.
                                String s = input.readString();
                                this.bitField0 = 1 | this.bitField0;
                                this.name = s;
                            } else if (tag == 16) {
                                // Tag 16 is field 2 as a varint (2 << 3 | 0). The bit is set
                                // before the read, as in Step.
                                this.bitField0 |= 2;
                                this.priority = input.readInt32();
                            } else if (tag == 24) {
                                // Same rule as Value.type: a number outside Plan goes to mergeVarintField under
                                // field 3, and neither plan nor its has-bit changes.
                                int rawValue = input.readEnum();
                                if (Plan.forNumber(rawValue) == null) {
                                    super.mergeVarintField(3, rawValue);
                                } else {
                                    this.bitField0 |= 4;
                                    this.plan = rawValue;
                                }
                            } else if (tag == 32) {
                                // Tag 32 is field 4 as a varint, read as int64 into timestamp.
                                this.bitField0 |= 8;
                                this.timestamp = input.readInt64();
                            } else if (tag == 42) {
                                // Tag 42 is field 5, defaults. A second occurrence merges into the
                                // first map.
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                if ((this.bitField0 & 16) == 16) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.defaults.toBuilder();
                                }
                                StringIntMap stringIntMap = input.readMessage(StringIntMap.parser(), extensionRegistry);
                                this.defaults = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stringIntMap);
                                    this.defaults = (StringIntMap) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 16;
                            } else if (tag == 50) {
                                // The shared empty or frozen list is copied before the first add,
                                // the same rule as ensureItemsIsMutable.
                                if (!this.items.isModifiable()) {
                                    this.items = GeneratedMessageLite.mutableCopy(this.items);
                                }
                                // Tag 50 is field 6. Each occurrence appends one parsed Album, so
                                // the list keeps stream order.
                                this.items.add(input.readMessage(Album.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Zone.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the items list once the message is built, so later list changes must
                    // go through a builder copy.
                    this.items.makeImmutable();
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Zone other = (Zone) arg1;
                    this.name = visitor.visitString(hasName(), this.name, other.hasName(), other.name);
                    this.priority = visitor.visitInt(hasPriority(), this.priority, other.hasPriority(), other.priority);
                    // plan is visited as its raw int, so no enum conversion happens while merging.
                    this.plan = visitor.visitInt(hasPlan(), this.plan, other.hasPlan(), other.plan);
                    this.timestamp = visitor.visitLong(hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
                    this.defaults = visitor.visitMessage(this.defaults, other.defaults);
                    // With the merge visitor, other's items are appended after this message's
                    // items.
                    this.items = visitor.visitList(this.items, other.items);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Only merging adds other's presence bits. The items list has no bit and
                        // was handled just above.
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Zone getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Zone> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of Zone shared by the message and ZoneBuilder, including indexed and
     * whole-list access to items.
     */
    public interface ClientInfo extends MessageLiteOrBuilder {
        StringIntMap getDefaults();

        Album getItems(int i);

        int getItemsCount();

        List<Album> getItemsList();

        String getName();

        com.google.protobuf.ByteString getNameBytes();

        Plan getPlan();

        int getPriority();

        long getTimestamp();

        boolean hasDefaults();

        boolean hasName();

        boolean hasPlan();

        boolean hasPriority();

        boolean hasTimestamp();
    }

    /**
     * Root message with an optional constraints field (1, ViewConstraints) and a repeated zones
     * list (2, Zone). It is the only message here whose initialization check can fail, and it
     * caches that answer in memoizedIsInitialized.
     */
    public static final class CachePage extends GeneratedMessageLite<CachePage, CachePage.Builder> implements CachePageListOrBuilder {
        public static final int CONSTRAINTS_FIELD_NUMBER = 1;
        /**
         * Frozen empty page, the starting point for builders and parsers.
         */
        private static final CachePage DEFAULT_INSTANCE = new CachePage();
        private static volatile Parser<CachePage> PARSER = null;
        public static final int ZONES_FIELD_NUMBER = 2;
        /**
         * Only bit 1 is used, marking constraints. zones has no presence bit.
         */
        private int bitField0;
        /**
         * Null means absent. getConstraints returns the ViewConstraints default in that case.
         */
        private ViewConstraints constraints;
        /**
         * Cached initialization state: -1 means not yet checked, 1 means initialized and 0 means
         * not.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Starts as the shared empty list. Changes copy it first through ensureZonesIsMutable or
         * the parser's own check.
         */
        private Internal.ProtobufList<Zone> zones = GeneratedMessageLite.emptyProtobufList();

        /**
         * Read-only zone access returns an unmodifiable wrapper, and every change runs copyOnWrite
         * before reaching the page's private mutators.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<CachePage, Builder> implements CachePageListOrBuilder {
            /**
             * Holds the frozen default until the first change copies it.
             */
            private Builder() {
                super(CachePage.getDefaultInstance());
            }

            @Override
            public Zone getZones(int index) {
                return this.instance.getZones(index);
            }

            @Override
            public int getZonesCount() {
                return this.instance.getZonesCount();
            }

            @Override
            public ViewConstraints getConstraints() {
                return this.instance.getConstraints();
            }

            @Override
            public boolean hasConstraints() {
                return this.instance.hasConstraints();
            }

            /**
             * Appends the given Zones in order after the existing ones.
             */
            public Builder addAllZones(Iterable<? extends Zone> values) {
                copyOnWrite();
                this.instance.addAllZones(values);
                return this;
            }

            public Builder addZones(int index, Zone.ZoneBuilder builderForValue) {
                copyOnWrite();
                this.instance.addZones(index, builderForValue);
                return this;
            }

            public Builder addZones(int index, Zone value) {
                copyOnWrite();
                this.instance.addZones(index, value);
                return this;
            }

            public Builder addZones(Zone.ZoneBuilder builderForValue) {
                copyOnWrite();
                this.instance.addZones(builderForValue);
                return this;
            }

            public Builder addZones(Zone value) {
                copyOnWrite();
                this.instance.addZones(value);
                return this;
            }

            /**
             * Replaces the list with the shared empty one on the builder's copy.
             */
            public Builder clearZones() {
                copyOnWrite();
                this.instance.clearZones();
                return this;
            }

            public Builder clearConstraints() {
                copyOnWrite();
                this.instance.clearConstraints();
                return this;
            }

            /**
             * Delegates to CachePage.mergeConstraints: an absent or default value is replaced
             * outright, and otherwise value is merged into a builder copy of the current
             * constraints.
             */
            public Builder mergeConstraints(ViewConstraints value) {
                copyOnWrite();
                this.instance.mergeConstraints(value);
                return this;
            }

            /**
             * A bad index throws from the list after copyOnWrite has run.
             */
            public Builder removeZones(int index) {
                copyOnWrite();
                this.instance.removeZones(index);
                return this;
            }

            /**
             * Stores the result of building the given builder now.
             */
            public Builder setConstraints(ViewConstraints.ViewConstraintsBuilder builderForValue) {
                copyOnWrite();
                this.instance.setConstraints(builderForValue);
                return this;
            }

            public Builder setConstraints(ViewConstraints value) {
                copyOnWrite();
                this.instance.setConstraints(value);
                return this;
            }

            public Builder setZones(int index, Zone.ZoneBuilder builderForValue) {
                copyOnWrite();
                this.instance.setZones(index, builderForValue);
                return this;
            }

            public Builder setZones(int index, Zone value) {
                copyOnWrite();
                this.instance.setZones(index, value);
                return this;
            }

            @Override
            public List<Zone> getZonesList() {
                // Wraps the list so callers cannot add or remove zones without going through
                // copyOnWrite.
                return Collections.unmodifiableList(((CachePage) this.instance).getZonesList());
            }
        }

        private CachePage() {
        }

        /**
         * Returns the held list itself. On a built page it is frozen.
         */
        @Override
        public List<Zone> getZonesList() {
            return this.zones;
        }

        /**
         * The same list, typed as the read-only Zone view.
         */
        public List<? extends ClientInfo> getZonesOrBuilderList() {
            return this.zones;
        }

        @Override
        public int getZonesCount() {
            // Counts the zones currently held.
            return this.zones.size();
        }

        @Override
        public Zone getZones(int index) {
            // Direct indexed access, so a bad index throws.
            return this.zones.get(index);
        }

        public ClientInfo getZonesOrBuilder(int index) {
            return this.zones.get(index);
        }

        /**
         * Copies the list only when it cannot be changed, so repeated changes reuse one mutable
         * copy.
         */
        private void ensureZonesIsMutable() {
            if (!this.zones.isModifiable()) {
                this.zones = GeneratedMessageLite.mutableCopy(this.zones);
            }
        }

        /**
         * Null is rejected before the list is copied.
         */
        private void setZones(int index, Zone value) {
            Objects.requireNonNull(value);
            ensureZonesIsMutable();
            this.zones.set(index, value);
        }

        private void setZones(int index, Zone.ZoneBuilder builderForValue) {
            ensureZonesIsMutable();
            this.zones.set(index, builderForValue.build());
        }

        /**
         * Appends at the end after the null check.
         */
        private void addZones(Zone value) {
            Objects.requireNonNull(value);
            ensureZonesIsMutable();
            this.zones.add(value);
        }

        private void addZones(int index, Zone value) {
            Objects.requireNonNull(value);
            ensureZonesIsMutable();
            this.zones.add(index, value);
        }

        private void addZones(Zone.ZoneBuilder builderForValue) {
            ensureZonesIsMutable();
            this.zones.add(builderForValue.build());
        }

        private void addZones(int index, Zone.ZoneBuilder builderForValue) {
            ensureZonesIsMutable();
            this.zones.add(index, builderForValue.build());
        }

        /**
         * Makes the list mutable, then appends every element of values in order.
         */
        private void addAllZones(Iterable<? extends Zone> values) {
            ensureZonesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.zones);
        }

        /**
         * Swaps in the shared empty list instead of clearing the old one.
         */
        private void clearZones() {
            this.zones = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Removes the zone at index, shifting later ones left.
         */
        private void removeZones(int index) {
            ensureZonesIsMutable();
            this.zones.remove(index);
        }

        /**
         * Tests bit 1 for constraints.
         */
        @Override
        public boolean hasConstraints() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public ViewConstraints getConstraints() {
            // Falls back to the ViewConstraints default instance when nothing is held.
            ViewConstraints viewConstraints = this.constraints;
            return viewConstraints == null ? ViewConstraints.getDefaultInstance() : viewConstraints;
        }

        /**
         * Stores the reference and marks bit 1. Null throws first.
         */
        private void setConstraints(ViewConstraints value) {
            Objects.requireNonNull(value);
            this.constraints = value;
            this.bitField0 |= 1;
        }

        /**
         * Stores whatever the given builder builds now.
         */
        private void setConstraints(ViewConstraints.ViewConstraintsBuilder builderForValue) {
            this.constraints = builderForValue.build();
            this.bitField0 |= 1;
        }

        /**
         * An absent or default value is replaced by value. Otherwise the current constraints are
         * turned into a builder, merged with value and rebuilt with buildPartial, which skips the
         * initialization check.
         */
        private void mergeConstraints(ViewConstraints value) {
            ViewConstraints viewConstraints = this.constraints;
            if (viewConstraints == null || viewConstraints == ViewConstraints.getDefaultInstance()) {
                this.constraints = value;
            } else {
                this.constraints = ViewConstraints.toBuilder(this.constraints).mergeFrom(value).buildPartial();
            }
            this.bitField0 |= 1;
        }

        /**
         * Nulls the reference, and the mask -2 clears bit 1.
         */
        private void clearConstraints() {
            this.constraints = null;
            this.bitField0 &= -2;
        }

        /**
         * Writes constraints first when present, then one field 2 record per zone, then unknown
         * fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.writeMessage(1, getConstraints());
            }
            // Each Zone is written with a length prefix in list order, so an empty list adds
            // nothing.
            for (int index = 0; index < this.zones.size(); index++) {
                output.writeMessage(2, this.zones.get(index));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Memoized after the first call. Each zone's nested size is memoized in that zone as well.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, getConstraints());
            }
            // Each zone costs its tag, its length prefix and its own size.
            for (int index = 0; index < this.zones.size(); index++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.zones.get(index));
            }
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static CachePage parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CachePage parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CachePage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CachePage parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CachePage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CachePage parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CachePage parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CachePage prototype) {
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Same dispatch as the other messages, except that IS_INITIALIZED performs a real
            // check with caching.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CachePage();
                case NEW_BUILDER:
                    return new Builder();
                // A cached 1 returns the non-null default at once, and a cached 0 returns null at
                // once; only -1 leads to a fresh check.
                case IS_INITIALIZED:
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    // arg0 says whether to store the answer. When it is false the check runs again
                    // on every call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Only constraints are checked. An absent constraints field counts as
                    // initialized, and a present one must pass its own isInitialized() check. The zones list
                    // is not examined.
                    if (!hasConstraints() || getConstraints().isInitialized()) {
                        if (shouldMemoize) {
                            // Caches success, so later calls skip the nested isInitialized check.
                            this.memoizedIsInitialized = 1;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 0;
                    }
                    return null;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1, constraints. A second occurrence merges into
                                // the first when bit 1 is already set.
                                ViewConstraints.ViewConstraintsBuilder subBuilder = null;
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = (ViewConstraints.ViewConstraintsBuilder) this.constraints.toBuilder();
                                }
                                // The nested bytes are parsed by the ViewConstraints parser with
                                // the same extension registry.
                                ViewConstraints viewConstraints = input.readMessage(ViewConstraints.parser(), extensionRegistry);
                                this.constraints = viewConstraints;
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(viewConstraints);
                                    this.constraints = (ViewConstraints) subBuilder.buildPartial();
                                }
                                this.bitField0 |= 1;
                            } else if (tag == 18) {
                                // The list is made mutable before the first add, because lists
                                // start as the shared empty value from emptyProtobufList().
                                if (!this.zones.isModifiable()) {
                                    this.zones = GeneratedMessageLite.mutableCopy(this.zones);
                                }
                                // Appends each parsed Zone in stream order.
                                this.zones.add(input.readMessage(Zone.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // MERGE_FROM_STREAM above has no break, so its path continues into this case,
                // whose break reaches the final return.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Creates CachePage's parser once, under the class lock.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (CachePage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the zones list. The constraints field holds a message and needs no
                    // freezing here.
                    this.zones.makeImmutable();
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    CachePage other = (CachePage) arg1;
                    // With the merge visitor, two present constraints are combined and a lone one
                    // is kept.
                    this.constraints = visitor.visitMessage(this.constraints, other.constraints);
                    // Merging appends other's zones after this page's zones.
                    this.zones = visitor.visitList(this.zones, other.zones);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CachePage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CachePage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of CachePage shared by the message and its Builder.
     */
    public interface CachePageListOrBuilder extends MessageLiteOrBuilder {
        ViewConstraints getConstraints();

        Zone getZones(int i);

        int getZonesCount();

        List<Zone> getZonesList();

        boolean hasConstraints();
    }

    /**
     * Message with a single repeated int32 field 1 named values. writeTo emits one tagged varint
     * per element, and the parser accepts both that form and the length-delimited packed form.
     */
    public static final class Flags extends GeneratedMessageLite<Flags, Flags.FlagsBuilder> implements CacheIndexOrBuilder {
        private static final Flags DEFAULT_INSTANCE = new Flags();
        private static volatile Parser<Flags> PARSER = null;
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * An IntList stores primitive ints, so no Integer objects are kept per element.
         */
        private Internal.IntList values = GeneratedMessageLite.emptyIntList();

        private Flags() {
        }

        /**
         * Returns the IntList itself, typed as a List of Integer, so reading through it boxes each
         * element.
         */
        @Override
        public List<Integer> getValuesList() {
            return this.values;
        }

        /**
         * Returns the current element count, including after a merge has appended values.
         */
        @Override
        public int getValuesCount() {
            return this.values.size();
        }

        /**
         * Reads the primitive int at index without boxing. A bad index throws.
         */
        @Override
        public int getValues(int index) {
            return this.values.getInt(index);
        }

        /**
         * The integer list has its own copy step, the IntList form of mutableCopy.
         */
        private void ensureValuesIsMutable() {
            if (!this.values.isModifiable()) {
                this.values = GeneratedMessageLite.mutableCopy(this.values);
            }
        }

        /**
         * Copies the list if needed, then replaces the int at an existing index.
         */
        private void setValues(int index, int value) {
            ensureValuesIsMutable();
            this.values.setInt(index, value);
        }

        /**
         * Makes the list mutable, then appends one int.
         */
        private void addValues(int value) {
            ensureValuesIsMutable();
            this.values.addInt(value);
        }

        /**
         * Appends every element of newValues in order after making the list mutable.
         */
        private void addAllValues(Iterable<? extends Integer> newValues) {
            ensureValuesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(newValues, this.values);
        }

        /**
         * Swaps in the shared empty int list rather than clearing the old one.
         */
        private void clearValues() {
            this.values = GeneratedMessageLite.emptyIntList();
        }

        /**
         * Writes one field 1 record per value, each with its own tag, followed by unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Example: values [1, 300] are written as a tag and 1 byte, then a tag and 2 bytes, 5
            // bytes in total.
            for (int index = 0; index < this.values.size(); index++) {
                output.writeInt32(1, this.values.getInt(index));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Sums only the varint bytes here; the tags are added below.
            int dataSize = 0;
            for (int index = 0; index < this.values.size(); index++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeInt32SizeNoTag(this.values.getInt(index));
            }
            // Each element adds one tag byte, since field 1 with the varint type fits in one byte.
            // Example: [1, 300, -1] gives 1 + 2 + 10 = 13 data bytes plus 3 tag bytes, so 16.
            int total = 0 + dataSize + (getValuesList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static Flags parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Flags parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Flags parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Flags parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Flags parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Flags parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Flags parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Flags parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Flags parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Flags parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FlagsBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static FlagsBuilder newBuilder(Flags prototype) {
            return ((FlagsBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Flags();
                case NEW_BUILDER:
                    return new FlagsBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is a single unpacked value. The list is copied once before
                                // the first add.
                                if (!this.values.isModifiable()) {
                                    this.values = GeneratedMessageLite.mutableCopy(this.values);
                                }
                                // Appends the value, so repeated occurrences build the list in
                                // stream order.
                                this.values.addInt(input.readInt32());
                            } else if (tag == 10) {
                                // Field 1 also arrives as tag 10 (1 << 3 | 2), a length-delimited
                                // run of varints. The limit from pushLimit(length) confines reading to
                                // that run, and popLimit(limit) restores the outer bound afterwards, so a
                                // value can never be read past the run's end.
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // The copy is made only when the packed run has at least one byte,
                                // so an empty run leaves the shared empty list in place.
                                if (!this.values.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.values = GeneratedMessageLite.mutableCopy(this.values);
                                }
                                // Reads varints until the pushed limit is reached. Example: a run
                                // of length 3 holding 1 and 300 adds those two values.
                                while (input.getBytesUntilLimit() > 0) {
                                    this.values.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Flags.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the int list so a built Flags cannot be changed through
                    // getValuesList.
                    this.values.makeImmutable();
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    // With the merge visitor, other's values are appended after this message's
                    // values.
                    this.values = visitor.visitIntList(this.values, ((Flags) arg1).values);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for Flags. List reads go through an unmodifiable wrapper, and changes go through
         * copyOnWrite.
         */
        public static final class FlagsBuilder extends GeneratedMessageLite.Builder<Flags, FlagsBuilder> implements CacheIndexOrBuilder {
            /**
             * Holds the frozen default until the first change copies it.
             */
            private FlagsBuilder() {
                super(Flags.getDefaultInstance());
            }

            @Override
            public int getValues(int index) {
                return this.instance.getValues(index);
            }

            /**
             * Appends each Integer from newValues in order.
             */
            public FlagsBuilder addAllValues(Iterable<? extends Integer> newValues) {
                copyOnWrite();
                this.instance.addAllValues(newValues);
                return this;
            }

            /**
             * Appends one int to the builder's copy.
             */
            public FlagsBuilder addValues(int value) {
                copyOnWrite();
                this.instance.addValues(value);
                return this;
            }

            /**
             * Replaces the list with the shared empty int list on the builder's copy.
             */
            public FlagsBuilder clearValues() {
                copyOnWrite();
                this.instance.clearValues();
                return this;
            }

            /**
             * Replaces the int at an existing index. A bad index throws from the list.
             */
            public FlagsBuilder setValues(int index, int value) {
                copyOnWrite();
                this.instance.setValues(index, value);
                return this;
            }

            @Override
            public int getValuesCount() {
                return this.instance.getValuesCount();
            }

            @Override
            public List<Integer> getValuesList() {
                // Wrapped so builder callers cannot change the held list without going through
                // copyOnWrite.
                return Collections.unmodifiableList(((Flags) this.instance).getValuesList());
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Flags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Flags> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of Flags shared by the message and FlagsBuilder.
     */
    public interface CacheIndexOrBuilder extends MessageLiteOrBuilder {
        int getValues(int i);

        int getValuesCount();

        List<Integer> getValuesList();
    }

    /**
     * Message with one repeated string field 1 named values. Each element is written as its own
     * field 1 record, and the parser appends them in stream order.
     */
    public static final class StringList extends GeneratedMessageLite<StringList, StringList.StringListBuilder> implements StringListOrBuilder {
        private static final StringList DEFAULT_INSTANCE = new StringList();
        private static volatile Parser<StringList> PARSER = null;
        public static final int VALUES_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list. Every change path copies it before the first change.
         */
        private Internal.ProtobufList<String> values = GeneratedMessageLite.emptyProtobufList();

        /**
         * Builder for StringList. Reads go to the held instance, and every change runs copyOnWrite
         * first.
         */
        public static final class StringListBuilder extends GeneratedMessageLite.Builder<StringList, StringListBuilder> implements StringListOrBuilder {
            /**
             * Holds the frozen default until the first change copies it.
             */
            private StringListBuilder() {
                super(StringList.getDefaultInstance());
            }

            @Override
            public String getValue(int index) {
                return this.instance.getValue(index);
            }

            /**
             * Appends every String from newValues in order.
             */
            public StringListBuilder addAllValues(Iterable<String> newValues) {
                copyOnWrite();
                this.instance.addAllValues(newValues);
                return this;
            }

            /**
             * Appends one String. Null throws in StringList.addValue.
             */
            public StringListBuilder addValue(String value) {
                copyOnWrite();
                this.instance.addValue(value);
                return this;
            }

            public StringListBuilder addValueBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                this.instance.addValueBytes(value);
                return this;
            }

            /**
             * Swaps in the shared empty list on the builder's copy.
             */
            public StringListBuilder clearValues() {
                copyOnWrite();
                this.instance.clearValues();
                return this;
            }

            /**
             * Replaces the string at an existing index.
             */
            public StringListBuilder setValue(int index, String value) {
                copyOnWrite();
                this.instance.setValue(index, value);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getValueBytes(int index) {
                return this.instance.getValueBytes(index);
            }

            @Override
            public int getValueCount() {
                return this.instance.getValueCount();
            }

            @Override
            public List<String> getValuesList() {
                // Wrapped so builder callers cannot bypass copyOnWrite by changing the list
                // directly.
                return Collections.unmodifiableList(((StringList) this.instance).getValuesList());
            }
        }

        private StringList() {
        }

        /**
         * Returns the held list itself, which is frozen on a built message.
         */
        @Override
        public List<String> getValuesList() {
            return this.values;
        }

        @Override
        public int getValueCount() {
            return this.values.size();
        }

        /**
         * Direct indexed access, so a bad index throws.
         */
        @Override
        public String getValue(int index) {
            return this.values.get(index);
        }

        /**
         * Encodes the string at index to UTF-8 on every call.
         */
        @Override
        public com.google.protobuf.ByteString getValueBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(this.values.get(index));
        }

        private void ensureValuesIsMutable() {
            if (!this.values.isModifiable()) {
                this.values = GeneratedMessageLite.mutableCopy(this.values);
            }
        }

        /**
         * The null check comes before the list is copied, so a failed call leaves it untouched.
         */
        private void setValue(int index, String value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            this.values.set(index, value);
        }

        /**
         * Appends at the end after the null check.
         */
        private void addValue(String value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            this.values.add(value);
        }

        /**
         * Makes the list mutable, then appends every element of newValues.
         */
        private void addAllValues(Iterable<String> newValues) {
            ensureValuesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(newValues, this.values);
        }

        /**
         * Replaces the list with the shared empty one instead of clearing it.
         */
        private void clearValues() {
            this.values = GeneratedMessageLite.emptyProtobufList();
        }

        private void addValueBytes(com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            // The bytes are converted to a String through toStringUtf8 before storing, so the list only ever
            // holds Strings.
            this.values.add(value.toStringUtf8());
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Each element becomes its own field 1 record in list order, and an empty list writes
            // nothing before the unknown fields.
            for (int index = 0; index < this.values.size(); index++) {
                output.writeString(1, this.values.get(index));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int dataSize = 0;
            for (int index = 0; index < this.values.size(); index++) {
                dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(this.values.get(index));
            }
            // Each string is written under its own field-1 tag, which adds one byte per element.
            // computeStringSizeNoTag covers the length prefix and the UTF-8 bytes of each string.
            int total = 0 + dataSize + (getValuesList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static StringList parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StringList parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StringList parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringList parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StringList parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringList parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StringList parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringList parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StringList parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringListBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static StringListBuilder newBuilder(StringList prototype) {
            return ((StringListBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringList();
                case NEW_BUILDER:
                    return new StringListBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1. The string is read before the list is copied,
                                // so a failed read leaves the list unchanged.
                                String s = input.readString();
                                if (!this.values.isModifiable()) {
                                    this.values = GeneratedMessageLite.mutableCopy(this.values);
                                }
                                // Appends in stream order, so repeated field 1 records form the
                                // list in the order they appear.
                                this.values.add(s);
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (StringList.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the list once the message is built.
                    this.values.makeImmutable();
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    // With the merge visitor, other's strings are appended after this message's
                    // strings.
                    this.values = visitor.visitList(this.values, ((StringList) arg1).values);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static StringList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StringList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of StringList shared by the message and its builder.
     */
    public interface StringListOrBuilder extends MessageLiteOrBuilder {
        String getValue(int i);

        com.google.protobuf.ByteString getValueBytes(int i);

        int getValueCount();

        List<String> getValuesList();
    }

    /**
     * Message holding a map from String keys to Value messages as field 1. Each entry travels as
     * its own nested record built by Defaults.DEFAULT_ENTRY, and parsing puts each record into the
     * map.
     */
    public static final class StringIntMap extends GeneratedMessageLite<StringIntMap, StringIntMap.StringIntMapBuilder> implements CacheStatsOrBuilder {
        private static final StringIntMap DEFAULT_INSTANCE = new StringIntMap();
        public static final int ENTRIES_FIELD_NUMBER = 1;
        private static volatile Parser<StringIntMap> PARSER = null;
        /**
         * Starts as the shared empty map field, which cannot be changed. ensureMutableMap and the
         * parser replace it with a copy before any change.
         */
        private MapFieldLite<String, Value> map = MapFieldLite.emptyMapField();

        /**
         * Holder for the entry descriptor. As a nested class it is initialized on first use of
         * DEFAULT_ENTRY, which then requires Value's default instance.
         */
        public static final class Defaults {
            /**
             * Describes entries as a STRING key defaulting to the empty string and a MESSAGE value
             * defaulting to Value's default instance. serializeTo, computeMessageSize and
             * parseInto all use it.
             */
            public static final MapEntryLite<String, Value> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Value.getDefaultInstance());

            private Defaults() {
            }
        }

        /**
         * Private: instances come from the library or the static default.
         */
        private StringIntMap() {
        }

        /**
         * Counts the entries in the map currently held.
         */
        @Override
        public int getCount() {
            return internalMap().size();
        }

        /**
         * Null keys are rejected up front with a NullPointerException; otherwise this is a plain
         * lookup.
         */
        @Override
        public boolean containsKey(String key) {
            Objects.requireNonNull(key);
            return internalMap().containsKey(key);
        }

        /**
         * Kept for callers of the older name, and returns the same read-only view as
         * getMapDeprecated.
         */
        @Override
        @Deprecated
        public Map<String, Value> getMap() {
            return getMapDeprecated();
        }

        /**
         * Returns a read-only view, so callers cannot change the message's map through it.
         */
        @Override
        public Map<String, Value> getMapDeprecated() {
            return Collections.unmodifiableMap(internalMap());
        }

        /**
         * Returns the stored Value when key is present, otherwise defaultValue, which may be null.
         * A null key throws.
         */
        @Override
        public Value getOrDefault(String key, Value defaultValue) {
            Objects.requireNonNull(key);
            MapFieldLite<String, Value> internal = internalMap();
            return internal.containsKey(key) ? internal.get(key) : defaultValue;
        }

        /**
         * Returns the stored Value when key is present. Otherwise it throws
         * IllegalArgumentException with no message.
         */
        @Override
        public Value getOrThrow(String key) {
            Objects.requireNonNull(key);
            MapFieldLite<String, Value> internal = internalMap();
            if (internal.containsKey(key)) {
                return internal.get(key);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Single accessor for the field, so every read path here sees the same map.
         */
        private MapFieldLite<String, Value> internalMap() {
            return this.map;
        }

        /**
         * The map is copied only when isMutable() reports it cannot be changed. After the copy,
         * mutableMap() writes go to this instance's own map.
         */
        private MapFieldLite<String, Value> ensureMutableMap() {
            if (!this.map.isMutable()) {
                this.map = this.map.mutableCopy();
            }
            return this.map;
        }

        /**
         * Used only by the builder's change methods, each of which has run copyOnWrite first.
         */
        private Map<String, Value> mutableMap() {
            return ensureMutableMap();
        }

        /**
         * Writes one field 1 record per entry, in the map's iteration order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            for (Map.Entry<String, Value> entry : internalMap().entrySet()) {
                // Each record is a nested message holding the key as field 1 and the Value as
                // field 2, built by the entry descriptor.
                Defaults.DEFAULT_ENTRY.serializeTo(output, 1, entry.getKey(), entry.getValue());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            // Each entry contributes its tag, its length prefix and the size of the key and value
            // inside.
            for (Map.Entry<String, Value> entry : internalMap().entrySet()) {
                size += Defaults.DEFAULT_ENTRY.computeMessageSize(1, entry.getKey(), entry.getValue());
            }
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = total;
            return total;
        }

        public static StringIntMap parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StringIntMap parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringIntMap parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StringIntMap parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringIntMap parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMap parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMap parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMapBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static StringIntMapBuilder newBuilder(StringIntMap prototype) {
            return ((StringIntMapBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringIntMap();
                case NEW_BUILDER:
                    return new StringIntMapBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 is field 1. The shared or frozen map is copied before the
                                // first entry is added.
                                if (!this.map.isMutable()) {
                                    this.map = this.map.mutableCopy();
                                }
                                // Parses one key and value record and puts it into the map. A key
                                // that appears twice ends with the later record's Value.
                                Defaults.DEFAULT_ENTRY.parseInto(this.map, input, extensionRegistry);
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // MERGE_FROM_STREAM above has no break, so its path runs into this case and on to
                // the final return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (StringIntMap.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the map through makeImmutable() once the message is built, so later writes
                    // require the copy in ensureMutableMap.
                    this.map.makeImmutable();
                    return null;
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    // With the merge visitor, other's entries are added to a copy of this map,
                    // replacing values for keys present in both.
                    this.map = visitor.visitMap(this.map, ((StringIntMap) arg1).internalMap());
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for the map. Reads go through the held instance's read-only view, and changes
         * run copyOnWrite and then reach the map through mutableMap.
         */
        public static final class StringIntMapBuilder extends GeneratedMessageLite.Builder<StringIntMap, StringIntMapBuilder> implements CacheStatsOrBuilder {
            /**
             * Holds the frozen default until the first change copies it.
             */
            private StringIntMapBuilder() {
                super(StringIntMap.getDefaultInstance());
            }

            /**
             * Counts entries through the held instance's read-only view.
             */
            @Override
            public int getCount() {
                return ((StringIntMap) this.instance).getMapDeprecated().size();
            }

            @Override
            public boolean containsKey(String key) {
                Objects.requireNonNull(key);
                return ((StringIntMap) this.instance).getMapDeprecated().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Value> getMap() {
                return getMapDeprecated();
            }

            @Override
            public Map<String, Value> getMapDeprecated() {
                // Wraps a map that getMapDeprecated already returned read-only, so callers again
                // get a view they cannot change.
                return Collections.unmodifiableMap(((StringIntMap) this.instance).getMapDeprecated());
            }

            /**
             * Returns the stored Value for key, or defaultValue when absent. A null key throws
             * before any lookup.
             */
            @Override
            public Value getOrDefault(String key, Value defaultValue) {
                Objects.requireNonNull(key);
                Map<String, Value> map = ((StringIntMap) this.instance).getMapDeprecated();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * Throws IllegalArgumentException when key is absent, matching the message's own
             * getOrThrow.
             */
            @Override
            public Value getOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, Value> map = ((StringIntMap) this.instance).getMapDeprecated();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            /**
             * Empties the builder's own map copy. The shared default is not touched, because
             * copyOnWrite ran first.
             */
            public StringIntMapBuilder clearMap() {
                copyOnWrite();
                this.instance.mutableMap().clear();
                return this;
            }

            /**
             * Copies every entry of values into the map, replacing the Value of any key that is
             * already present.
             */
            public StringIntMapBuilder putAll(Map<String, Value> values) {
                copyOnWrite();
                this.instance.mutableMap().putAll(values);
                return this;
            }

            /**
             * Both key and value are checked for null before copyOnWrite, so a null argument throws without
             * touching the held message.
             */
            public StringIntMapBuilder put(String key, Value value) {
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                copyOnWrite();
                this.instance.mutableMap().put(key, value);
                return this;
            }

            /**
             * Removes key if present. An absent key leaves the map unchanged, but copyOnWrite has
             * still run.
             */
            public StringIntMapBuilder remove(String key) {
                Objects.requireNonNull(key);
                copyOnWrite();
                this.instance.mutableMap().remove(key);
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static StringIntMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StringIntMap> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of StringIntMap shared by the message and its builder, with lookup, count and
     * whole-map access.
     */
    public interface CacheStatsOrBuilder extends MessageLiteOrBuilder {
        boolean containsKey(String str);

        int getCount();

        @Deprecated
        Map<String, Value> getMap();

        Value getOrDefault(String str, Value value);

        Value getOrThrow(String str);

        Map<String, Value> getMapDeprecated();
    }
}
