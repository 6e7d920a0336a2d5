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

        // Shared empty message that new builders start from.
        private static final Element DEFAULT_INSTANCE = new Element();

        private static Element defaultInstance() {
            return DEFAULT_INSTANCE;
        }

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
}
