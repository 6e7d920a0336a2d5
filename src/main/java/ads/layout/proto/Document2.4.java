/*
 * Defines lite protocol-buffer message types for a layout document: read-only accessor interfaces,
 * an extendable Element message with a repeated int list and a repeated list of Page children, and
 * a Metrics message with seven optional scalar fields. Each message keeps its values in plain Java
 * fields and records which singular fields are present in the bit mask bitField0_. The hasX
 * methods test a bit, setters set the bit along with the value, and clears reset both. Builders
 * wrap a message instance, call copyOnWrite before every change, and then forward to static
 * helpers on the message class that edit that instance. Metrics serializes and parses itself by
 * walking the same presence bits and field numbers in both directions.
 */
package ads.layout.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace for the nested message types and accessor interfaces; it declares no state or
 * behaviour of its own.
 */
public final class Document2 {

    /**
     * Read view of a message with two optional Metrics fields, each paired with a presence check,
     * so callers can tell an unset border metric from one that was set.
     */
    public interface BorderInfo extends MessageLiteOrBuilder {

        boolean hasPrimary();

        Metrics getPrimary();

        boolean hasEnd();

        Metrics getEnd();
    }

    /**
     * Read view shared by a client-info message and its builder. Locale, SDK version and the
     * nested Border extension each have a presence check, while the ad size is exposed as raw
     * bytes with no presence check.
     */
    public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {

        boolean hasSdkVersion();

        ByteString getAdSize();

        boolean hasLocale();

        String getLocale();

        int getSdkVersion();

        Border getExtension();

        boolean hasExtension();
    }

    /**
     * Read view over a string-keyed map of int counts plus a separate int value. Lookups go by
     * key, and getCountsMap is the accessor to use; the deprecated getCounts returns the same kind
     * of map.
     */
    public interface CounterInfo extends MessageLiteOrBuilder {

        int getCount2();

        boolean containsCount(String key);

        int getCountOrDefault(String key, int defaultValue);

        int getCount(String key);

        Map<String, Integer> getCountsMap();

        /** Use {@link #getCountsMap()} instead. */
        @Deprecated
        Map<String, Integer> getCounts();
    }

    /**
     * Read view of a container that holds an ordered list of Element children, indexed from zero
     * by getChild and sized by getChildCount, alongside frame, header, footer and mode accessors.
     */
    public interface ContainerOrBuilder extends MessageLiteOrBuilder {

        DeviceInfo getFrame();

        boolean hasMode();

        int getCount();

        List<Element> getChildrenList();

        int getChildCount();

        Element getChild(int index);

        boolean hasHeader();

        boolean hasFooter();

        StringIntMap getFooter();
    }

    /**
     * Extendable message, so beyond its declared fields it can carry protobuf extensions
     * registered for it, and the builder inherits extension setters for them. Singular fields
     * track presence in bitField0_, with bit 1 for origin, 2 for extent and 0x100 for style. The
     * repeated indexes and children lists have no presence bit and are simply empty when unset.
     */
    public static final class Element extends GeneratedMessageLite.ExtendableMessage<Element, Element.Builder>
        implements ElementOrBuilder {
        /**
         * Wire field numbers. They must stay equal to the numbers the data is encoded with, or
         * existing bytes will parse into the wrong fields.
         */
        public static final int ORIGIN_FIELD_NUMBER = 1;
        public static final int INDEXES_FIELD_NUMBER = 3;
        /**
         * Presence mask for the singular fields; each field owns one bit, and its has-method
         * compares only that bit.
         */
        private int bitField0_;
        // Cached serialized size of the packed indexes list.
        private int indexesMemoizedSerializedSize = -1;
        /**
         * Both repeated fields start as the shared empty lists supplied by GeneratedMessageLite,
         * so a message that never uses them allocates nothing for them.
         */
        private Internal.IntList indexes = GeneratedMessageLite.emptyIntList();
        private Internal.ProtobufList<Page> children = GeneratedMessageLite.emptyProtobufList();

        @Override
        public boolean hasOrigin() {
            // Presence is a single-bit test. For example, bitField0_ = 0x101 reports origin and
            // style present while extent, bit 2, reads absent.
            return (bitField0_ & 1) == 1;
        }

        @Override
        public int getIndexesCount() {
            // Counts only the stored entries; an empty list gives 0, which is also the state of a
            // message that never received any indexes.
            return indexes.size();
        }

        @Override
        public boolean hasStyle() {
            // Style sits at bit 0x100, decimal 256, far above origin and extent, so it is
            // independent of the low bits.
            return (bitField0_ & 0x100) == 256;
        }

        /**
         * Returns the stored child itself, typed as the read-only view. An index outside 0 to size
         * minus 1 throws from the list's get.
         */
        public NodeOrBuilder getChildrenOrBuilder(int index) {
            return children.get(index);
        }

        /**
         * Returns the internal list object rather than a copy, so readers see exactly what the
         * message holds.
         */
        public List<? extends NodeOrBuilder> getChildrenOrBuilderList() {
            return children;
        }

        @Override
        public boolean hasExtent() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Mutable front end for Element. Getters read straight through to the wrapped instance.
         * Every mutator first calls copyOnWrite, so a message already produced from this builder
         * is not altered by later edits, then forwards to the static helper on Element with the
         * same name, and finally returns this so calls can be chained.
         */
        public static final class Builder
            extends GeneratedMessageLite.ExtendableBuilder<Element, Element.Builder>
            implements ElementOrBuilder {

            /**
             * Wrapped as unmodifiable so the list can change only through the builder's mutators,
             * which always copy first.
             */
            @Override
            public List<Integer> getIndexesList() {
                return Collections.unmodifiableList(instance.getIndexesList());
            }

            @Override
            public int getOrigin() {
                return instance.getOrigin();
            }

            @Override
            public int getExtent() {
                return instance.getExtent();
            }

            @Override
            public int getLevel() {
                return instance.getLevel();
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public boolean hasId() {
                return instance.hasId();
            }

            /**
             * Takes any Iterable of Integer. The copy happens before the helper touches the list,
             * so a message built earlier keeps its old indexes.
             */
            public Element.Builder addAllIndexes(Iterable<? extends Integer> values) {
                copyOnWrite();
                Element.addAllIndexes(instance, values);
                return this;
            }

            @Override
            public boolean hasLevel() {
                return instance.hasLevel();
            }

            /**
             * Bulk form of addChild; the same copy-first order keeps earlier built messages
             * untouched.
             */
            public Element.Builder addAllChildren(Iterable<? extends Page> values) {
                copyOnWrite();
                Element.addAllChildren(instance, values);
                return this;
            }

            public Element.Builder addIndex(int value) {
                copyOnWrite();
                Element.addIndex(instance, value);
                return this;
            }

            /**
             * The two-argument overloads take a position, and the Page.Builder overloads accept a
             * builder in place of a finished Page; all four copy first.
             */
            public Element.Builder addChild(int index, Page.Builder builderForValue) {
                copyOnWrite();
                Element.addChild(instance, index, builderForValue);
                return this;
            }

            public Element.Builder addChild(int index, Page value) {
                copyOnWrite();
                Element.addChild(instance, index, value);
                return this;
            }

            public Element.Builder addChild(Page.Builder builderForValue) {
                copyOnWrite();
                Element.addChild(instance, builderForValue);
                return this;
            }

            public Element.Builder addChild(Page value) {
                copyOnWrite();
                Element.addChild(instance, value);
                return this;
            }

            @Override
            public boolean isEnabled() {
                return instance.isEnabled();
            }

            /**
             * Clear methods reset a single field through the matching helper; they leave every
             * other field and the repeated lists untouched.
             */
            public Element.Builder clearVisible() {
                copyOnWrite();
                Element.clearVisible(instance);
                return this;
            }

            @Override
            public boolean hasEnabled() {
                return instance.hasEnabled();
            }

            public Element.Builder clearLocked() {
                copyOnWrite();
                Element.clearLocked(instance);
                return this;
            }

            public Element.Builder clearStyle() {
                copyOnWrite();
                Element.clearStyle(instance);
                return this;
            }

            @Override
            public boolean hasVisible() {
                return instance.hasVisible();
            }

            public Element.Builder clearIndexes() {
                copyOnWrite();
                Element.clearIndexes(instance);
                return this;
            }

            @Override
            public boolean isVisible() {
                return instance.isVisible();
            }

            public Element.Builder clearEnabled() {
                copyOnWrite();
                Element.clearEnabled(instance);
                return this;
            }

            @Override
            public boolean hasLocked() {
                return instance.hasLocked();
            }

            public Element.Builder clearOrigin() {
                copyOnWrite();
                Element.clearOrigin(instance);
                return this;
            }

            public Element.Builder clearId() {
                copyOnWrite();
                Element.clearId(instance);
                return this;
            }

            @Override
            public int getId() {
                return instance.getId();
            }

            @Override
            public int getType() {
                return instance.getType();
            }

            /**
             * Reads from the wrapped instance, so an index out of range fails the same way it does
             * on the message.
             */
            @Override
            public Page getChild(int index) {
                return instance.getChild(index);
            }

            public Element.Builder clearExtent() {
                copyOnWrite();
                Element.clearExtent(instance);
                return this;
            }

            public Element.Builder clearLevel() {
                copyOnWrite();
                Element.clearLevel(instance);
                return this;
            }

            /**
             * Read-through to the instance's style value; check hasStyle first to tell an explicit
             * style from an unset one.
             */
            @Override
            public ViewParts.ViewAttribute getStyle() {
                return instance.getStyle();
            }

            public Element.Builder clearChildren() {
                copyOnWrite();
                Element.clearChildren(instance);
                return this;
            }

            @Override
            public int getIndex(int index) {
                return instance.getIndex(index);
            }

            @Override
            public boolean isLocked() {
                return instance.isLocked();
            }

            public Element.Builder clearType() {
                copyOnWrite();
                Element.clearType(instance);
                return this;
            }

            @Override
            public int getChildrenCount() {
                return instance.getChildrenCount();
            }

            /**
             * mergeStyle combines the given attribute with the current style, whereas setStyle
             * replaces it; both copy first.
             */
            public Element.Builder mergeStyle(ViewParts.ViewAttribute value) {
                copyOnWrite();
                Element.mergeStyle(instance, value);
                return this;
            }

            @Override
            public List<Page> getChildrenList() {
                return Collections.unmodifiableList(instance.getChildrenList());
            }

            /**
             * Removes by position. Later children shift down by one, so callers removing several
             * entries in a loop should go from the highest index down.
             */
            public Element.Builder removeChild(int index) {
                copyOnWrite();
                Element.removeChild(instance, index);
                return this;
            }

            public Element.Builder setVisible(boolean value) {
                copyOnWrite();
                Element.setVisible(instance, value);
                return this;
            }

            public Element.Builder setLocked(boolean value) {
                copyOnWrite();
                Element.setLocked(instance, value);
                return this;
            }

            @Override
            public boolean hasOrigin() {
                return instance.hasOrigin();
            }

            /**
             * Accepts a ViewParts.ViewAttribute.BlockBuilder in place of a finished ViewAttribute;
             * the overload below takes the finished value.
             */
            public Element.Builder setStyle(ViewParts.ViewAttribute.BlockBuilder builderForValue) {
                copyOnWrite();
                Element.setStyle(instance, builderForValue);
                return this;
            }

            public Element.Builder setStyle(ViewParts.ViewAttribute value) {
                copyOnWrite();
                Element.setStyle(instance, value);
                return this;
            }

            /**
             * Replaces the value at an existing position rather than appending, so the position
             * must already be in range.
             */
            public Element.Builder setIndex(int index, int value) {
                copyOnWrite();
                Element.setIndex(instance, index, value);
                return this;
            }

            @Override
            public int getIndexesCount() {
                return instance.getIndexesCount();
            }

            public Element.Builder setEnabled(boolean value) {
                copyOnWrite();
                Element.setEnabled(instance, value);
                return this;
            }

            public Element.Builder setOrigin(int value) {
                copyOnWrite();
                Element.setOrigin(instance, value);
                return this;
            }

            @Override
            public boolean hasStyle() {
                return instance.hasStyle();
            }

            public Element.Builder setId(int value) {
                copyOnWrite();
                Element.setId(instance, value);
                return this;
            }

            public Element.Builder setExtent(int value) {
                copyOnWrite();
                Element.setExtent(instance, value);
                return this;
            }

            public Element.Builder setLevel(int value) {
                copyOnWrite();
                Element.setLevel(instance, value);
                return this;
            }

            /**
             * setChild overloads replace an existing child at the given position; addChild is the
             * one that grows the list.
             */
            public Element.Builder setChild(int index, Page.Builder builderForValue) {
                copyOnWrite();
                Element.setChild(instance, index, builderForValue);
                return this;
            }

            @Override
            public boolean hasExtent() {
                return instance.hasExtent();
            }

            public Element.Builder setChild(int index, Page value) {
                copyOnWrite();
                Element.setChild(instance, index, value);
                return this;
            }

            public Element.Builder setType(int value) {
                copyOnWrite();
                Element.setType(instance, value);
                return this;
            }

            /**
             * Private, so builders can only be created inside Document2. It starts from the shared
             * default instance, which copyOnWrite duplicates before the first change, so that
             * instance is never edited.
             */
            private Builder() {
                super(Element.defaultInstance());
            }
        }
    }

    /**
     * Read view implemented by both Element and its Builder, so code that only reads can accept
     * either. It extends the extendable variant so extension reads also work on both.
     */
    public interface ElementOrBuilder
        extends GeneratedMessageLite.ExtendableMessageOrBuilder<Element, Element.Builder> {

        List<Integer> getIndexesList();

        int getOrigin();

        int getExtent();

        int getLevel();

        boolean hasType();

        boolean hasId();

        boolean hasLevel();

        boolean isEnabled();

        boolean hasEnabled();

        boolean hasVisible();

        boolean isVisible();

        boolean hasLocked();

        int getId();

        int getType();

        Page getChild(int index);

        ViewParts.ViewAttribute getStyle();

        int getIndex(int index);

        boolean isLocked();

        int getChildrenCount();

        List<Page> getChildrenList();

        boolean hasOrigin();

        int getIndexesCount();

        boolean hasStyle();

        boolean hasExtent();
    }

    /**
     * Holds four float fields (scale, alpha, height, width) and three int fields (alignment,
     * fixQuality, color), all optional. Every state change goes through a private setter or clear
     * that keeps the value and its presence bit in step.
     */
    public static final class Metrics extends GeneratedMessageLite<Metrics, Metrics.Builder>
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
            // The int fields 5 to 7 go through O0 with their field numbers; each bit test compares
            // against the decimal value of its mask, 16, 32 or 64.
            if ((bitField0_ & 0x10) == 16) {
                output.O0(5, alignment);
            }
            if ((bitField0_ & 0x20) == 32) {
                output.O0(6, fixQuality);
            }
            if ((bitField0_ & 0x40) == 64) {
                output.O0(7, color);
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
            // Int fields are sized through C with the same field numbers that writeTo passes to
            // O0.
            if ((bitField0_ & 0x10) == 16) {
                size += CodedOutputStream.C(5, alignment);
            }
            if ((bitField0_ & 0x20) == 32) {
                size += CodedOutputStream.C(6, fixQuality);
            }
            if ((bitField0_ & 0x40) == 64) {
                size += CodedOutputStream.C(7, color);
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
                                    alignment = input.D();
                                    continue;
                                }
                                if (tag == 48) {
                                    bitField0_ |= 0x20;
                                    fixQuality = input.D();
                                    continue;
                                }
                                if (tag == 56) {
                                    bitField0_ |= 0x40;
                                    color = input.D();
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

    /**
     * Read view shared by Metrics and its builder. A getter returns 0 or 0.0 whenever its hasX is
     * false, because fields start at Java's zero defaults and clears reset them to zero, so use
     * hasX to tell unset from zero.
     */
    public interface MetricsOrBuilder extends MessageLiteOrBuilder {

        boolean hasAlpha();

        int getColor();

        boolean hasAlignment();

        boolean hasFixQuality();

        boolean hasColor();

        boolean hasWidth();

        float getWidth();

        float getHeight();

        int getAlignment();

        boolean hasScale();

        float getScale();

        boolean hasHeight();

        float getAlpha();

        int getFixQuality();
    }
}
