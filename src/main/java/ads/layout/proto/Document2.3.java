/*
 * Defines protobuf-lite message types for a layout document: read-only accessor interfaces for
 * elements, bounds, bounds changes, a name index, layouts and pages, plus the full Element message
 * implementation. Element keeps its optional scalars behind presence bits in bitField0_, holds two
 * repeated lists (child ids and pages) that are copied before the first write, and holds an
 * optional nested ViewAttribute. Its mutators are private and are reached only through public
 * static wrappers that take the target instance. Parsing, merging, freezing and parser creation
 * all go through dynamicMethod, and every parse entry point starts from the shared immutable
 * DEFAULT_INSTANCE.
 */
package ads.layout.proto;

import ads.layout.proto.view.ContentDescription;
import ads.layout.proto.view.LayoutSize;
import ads.layout.proto.view.ViewAttribute;
import com.google.protobuf.AbstractMessageLite;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Outer holder with no state of its own; it only namespaces the accessor interfaces and the
 * Element message.
 */
public final class Document2 {

    /**
     * Read-only view shared by an Element and its builder; the type parameters tie it to Element,
     * so extension lookups resolve against Element's extension set.
     */
    public interface ElementOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder<Element, Element.Builder> {
        List<Integer> getChildIdsList();

        int getPagesCount();

        int getLayer();

        int getOrder();

        boolean hasLayer();

        boolean getSelected();

        boolean getEnabled();

        boolean hasType();

        boolean hasSelected();

        boolean hasVisible();

        boolean getVisible();

        boolean hasEnabled();

        int getId();

        int getType();

        Page getPages(int index);

        ViewAttribute getAttribute();

        int getChildIds(int index);

        boolean hasOrder();

        int getParentId();

        List<Page> getPagesList();

        boolean hasId();

        int getChildIdsCount();

        boolean hasAttribute();

        boolean hasParentId();
    }

    /**
     * Read-only view of a bounds record: four float coordinates plus integer row, column and
     * layer, each paired with a has-method so an unset value can be told apart from a zero.
     */
    public interface BoundsOrBuilder extends MessageLiteOrBuilder {
        boolean hasX();

        int getColumn();

        boolean hasY();

        boolean hasWidth();

        boolean hasHeight();

        boolean hasColumn();

        float getX();

        float getY();

        int getRow();

        boolean hasRow();

        float getWidth();

        boolean hasLayer();

        float getHeight();

        int getLayer();
    }

    /**
     * Read-only view of a before/after pair of Bounds; the has-methods tell whether either side
     * was set at all.
     */
    public interface BoundsChangeOrBuilder extends MessageLiteOrBuilder {
        boolean hasBefore();

        Bounds getBefore();

        boolean hasAfter();

        Bounds getAfter();
    }

    public interface NameIndexOrBuilder extends MessageLiteOrBuilder {
        int getEntriesCount();

        boolean containsEntries(String key);

        int getEntriesOrDefault(String key, int defaultValue);

        int getEntriesOrThrow(String key);

        Map<String, Integer> getEntriesMap();

        @Deprecated
        Map<String, Integer> getEntries();
    }

    /**
     * Read-only view of a layout: an ordered list of Element messages plus optional version,
     * metadata and name index.
     */
    public interface LayoutOrBuilder extends MessageLiteOrBuilder {
        Metadata getMetadata();

        boolean hasVersion();

        int getVersion();

        List<Element> getElementsList();

        int getElementsCount();

        Element getElements(int index);

        boolean hasMetadata();

        boolean hasNameIndex();

        NameIndex getNameIndex();
    }

    /**
     * Read-only view whose type parameters bind it to Page and Page.Builder, so it describes page
     * messages with extensions; it mixes typed presence checks, string fields with raw ByteString
     * forms, and repeated ids, attributes, styles and actions.
     */
    public interface NodeOrBuilder extends GeneratedMessageLite.ExtendableMessageOrBuilder<Page, Page.Builder> {
        float getAlpha();

        List<Integer> getChildIdsList();

        boolean hasAlpha();

        int getActionsCount();

        ViewAttribute getAttributes(int index);

        boolean hasLeft();

        boolean hasTop();

        boolean hasWidth();

        int getLeft();

        boolean hasHeight();

        int getTop();

        boolean hasVisibility();

        boolean hasInputType();

        boolean hasDrawingOrder();

        boolean hasCreationTime();

        boolean hasUpdateTime();

        boolean hasDrawingTime();

        boolean hasClassName();

        boolean hasPackageName();

        int getAttributesCount();

        boolean hasResourceName();

        String getClassName();

        int getStylesCount();

        boolean hasErrorText();

        List<ViewAttribute> getAttributesList();

        boolean hasHint();

        long getCreationTime();

        boolean hasText();

        boolean hasContentDescription();

        int getSiblingIdsCount();

        boolean hasLayoutParams();

        boolean getClickable();

        ByteString getClassNameBytes();

        boolean getLongClickable();

        boolean getFocusable();

        boolean getFocused();

        boolean getSelected();

        boolean getChecked();

        List<Integer> getSiblingIdsList();

        ByteString getPackageNameBytes();

        boolean getCheckable();

        ContentDescription getHint();

        boolean getEnabled();

        List<Action> getActionsList();

        boolean getScrollable();

        int getWidth();

        boolean getEditable();

        boolean getPassword();

        ContentDescription getContentDescription();

        int getId();

        LayoutSize getLayoutParams();

        long getUpdateTime();

        boolean getVisibleToUser();

        ViewAttribute getAttribute();

        int getChildIds(int index);

        boolean getImportantForAccessibility();

        int getHeight();

        int getParentId();

        boolean hasClickable();

        int getSiblingIds(int index);

        boolean hasLongClickable();

        String getPackageName();

        boolean hasFocusable();

        int getVisibility();

        Action getActions(int index);

        List<ViewAttribute> getStylesList();

        boolean hasFocused();

        boolean hasId();

        boolean hasSelected();

        ViewAttribute getStyles(int index);

        String getResourceName();

        int getChildIdsCount();

        long getDrawingTime();

        boolean hasChecked();

        boolean hasCheckable();

        boolean hasEnabled();

        ContentDescription getText();

        int getInputType();

        boolean hasAttribute();

        ByteString getResourceNameBytes();

        String getErrorText();

        boolean hasScrollable();

        ByteString getErrorTextBytes();

        int getDrawingOrder();

        boolean hasEditable();

        boolean hasPassword();

        boolean hasParentId();

        boolean hasVisibleToUser();

        boolean hasImportantForAccessibility();
    }

    /**
     * Extendable message for one layout element: an id and parent id, a list of child ids, nested
     * pages, ordering and state flags, and an optional attribute. Instances reached through
     * parsing or DEFAULT_INSTANCE are frozen by MAKE_IMMUTABLE; changes are made through the
     * static wrappers.
     */
    public static final class Element extends GeneratedMessageLite.ExtendableMessage<Element, Element.Builder> implements ElementOrBuilder {
        /**
         * Wire field numbers; a tag is the field number shifted left three bits ORed with the wire
         * type, so pages (4) as a length-delimited message gives tag 34 and attribute (11) gives
         * tag 90, the values matched in MERGE_FROM_STREAM.
         */
        public static final int PAGES_FIELD_NUMBER = 4;
        public static final int LAYER_FIELD_NUMBER = 5;
        public static final int ORDER_FIELD_NUMBER = 6;
        public static final int TYPE_FIELD_NUMBER = 7;
        public static final int VISIBLE_FIELD_NUMBER = 8;
        public static final int ENABLED_FIELD_NUMBER = 9;
        public static final int SELECTED_FIELD_NUMBER = 10;
        public static final int ATTRIBUTE_FIELD_NUMBER = 11;
        /**
         * Built lazily in GET_PARSER; volatile so the double-checked locking there publishes a
         * fully constructed parser to other threads.
         */
        private static volatile Parser<Element> PARSER;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PARENT_ID_FIELD_NUMBER = 2;
        public static final int CHILD_IDS_FIELD_NUMBER = 3;
        /**
         * Prototype for every parse and builder; it is frozen in the static block below, so its
         * empty lists can be shared safely.
         */
        private static final Element DEFAULT_INSTANCE = new Element();
        private int layer_;
        private int order_;
        private int type_;
        private boolean visible_;
        private boolean enabled_;
        private boolean selected_;
        private ViewAttribute attribute_;
        /**
         * Presence bits for the optional fields: id 0x1, parentId 0x2, layer 0x4, order 0x8, type
         * 0x10, visible 0x20, enabled 0x40, selected 0x80, attribute 0x100. The repeated lists
         * have no bit; their presence is their size.
         */
        private int bitField0_;
        /**
         * Cached answer of IS_INITIALIZED: -1 not yet computed, 0 known false, 1 known true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Unset id and parentId read as -1, not 0, so getId() on a fresh element returns -1 while
         * hasId() is false.
         */
        private int id_ = -1;
        private int parentId_ = -1;
        /**
         * Both lists start as the library's shared empty lists and are replaced by a mutable copy
         * before the first write.
         */
        private Internal.IntList childIds_ = GeneratedMessageLite.emptyIntList();
        private Internal.ProtobufList<Document2.Page> pages_ = GeneratedMessageLite.emptyProtobufList();

        static {
            // Freezing the default instance keeps its shared lists from being changed through any
            // mutator.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private so that new instances come only from DEFAULT_INSTANCE, parsing or
         * NEW_MUTABLE_INSTANCE.
         */
        private Element() {}

        // Static accessors used by the builder.
        public static void setPages(Element element, int index, Document2.Page value) {
            element.setPages(index, value);
        }

        public static Element parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void setPages(Element element, int index, Document2.Page.Builder builderForValue) {
            element.setPages(index, builderForValue);
        }

        /**
         * Each parseFrom overload uses DEFAULT_INSTANCE as the prototype and reports malformed
         * input through the declared exceptions rather than returning null.
         */
        public static Element parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void addPages(Element element, Document2.Page value) {
            element.addPages(value);
        }

        public static Element parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void addPages(Element element, int index, Document2.Page value) {
            element.addPages(index, value);
        }

        public static Element parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static void addPages(Element element, Document2.Page.Builder builderForValue) {
            element.addPages(builderForValue);
        }

        public static Element parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void addPages(Element element, int index, Document2.Page.Builder builderForValue) {
            element.addPages(index, builderForValue);
        }

        public static Element parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.W4(DEFAULT_INSTANCE, input);
        }

        public static void addAllPages(Element element, Iterable values) {
            element.addAllPages(values);
        }

        public static Element parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static void clearPages(Element element) {
            element.clearPages();
        }

        public static Element parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static void removePages(Element element, int index) {
            element.removePages(index);
        }

        public static Element parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static void setLayer(Element element, int value) {
            element.setLayer(value);
        }

        /**
         * Hands out the shared parser that dynamicMethod builds once under GET_PARSER.
         */
        public static Parser<Element> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void clearLayer(Element element) {
            element.clearLayer();
        }

        /**
         * Copies the list first when it is still shared or frozen, so removing an entry never
         * changes another instance's pages.
         */
        private void removePages(int index) {
            ensurePagesIsMutable();
            pages_.remove(index);
        }

        public static void setOrder(Element element, int value) {
            element.setOrder(value);
        }

        /**
         * The setters for the optional flags also set the presence bit, so a value of false is
         * still written out and still reported by hasEnabled().
         */
        private void setEnabled(boolean value) {
            bitField0_ |= 0x40;
            enabled_ = value;
        }

        public static void clearOrder(Element element) {
            element.clearOrder();
        }

        private void setSelected(boolean value) {
            bitField0_ |= 0x80;
            selected_ = value;
        }

        public static void setType(Element element, int value) {
            element.setType(value);
        }

        /**
         * The builder is built at call time, so later changes to that builder do not reach this
         * element.
         */
        private void setAttribute(ViewAttribute.Builder builderForValue) {
            attribute_ = builderForValue.build();
            bitField0_ |= 0x100;
        }

        public static void clearType(Element element) {
            element.clearType();
        }

        /**
         * Rejects null before touching any state, so a failed call leaves both the attribute and
         * its presence bit as they were.
         */
        private void setAttribute(ViewAttribute value) {
            Objects.requireNonNull(value);
            attribute_ = value;
            bitField0_ |= 0x100;
        }

        public static void setVisible(Element element, boolean value) {
            element.setVisible(value);
        }

        /**
         * Replaces one existing entry; the index must already be inside the list, since nothing
         * here grows it.
         */
        private void setChildIds(int index, int value) {
            ensureChildIdsIsMutable();
            childIds_.setInt(index, value);
        }

        public static void clearVisible(Element element) {
            element.clearVisible();
        }

        private void setVisible(boolean value) {
            bitField0_ |= 0x20;
            visible_ = value;
        }

        public static void setEnabled(Element element, boolean value) {
            element.setEnabled(value);
        }

        /**
         * Sets bit 0x1 together with the value; writeTo checks only this bit, so an explicit -1 is
         * still serialized.
         */
        private void setId(int value) {
            bitField0_ |= 1;
            id_ = value;
        }

        public static void clearEnabled(Element element) {
            element.clearEnabled();
        }

        private void setOrder(int value) {
            bitField0_ |= 8;
            order_ = value;
        }

        public static void setSelected(Element element, boolean value) {
            element.setSelected(value);
        }

        private void setParentId(int value) {
            bitField0_ |= 2;
            parentId_ = value;
        }

        public static void clearSelected(Element element) {
            element.clearSelected();
        }

        private void setType(int value) {
            bitField0_ |= 0x10;
            type_ = value;
        }

        public static void setAttribute(Element element, ViewAttribute value) {
            element.setAttribute(value);
        }

        /**
         * Builds the page at call time and stores the result; later builder edits do not reach the
         * stored page.
         */
        private void setPages(int index, Document2.Page.Builder builderForValue) {
            ensurePagesIsMutable();
            pages_.set(index, builderForValue.build());
        }

        public static void setAttribute(Element element, ViewAttribute.Builder builderForValue) {
            element.setAttribute(builderForValue);
        }

        private void setPages(int index, Document2.Page value) {
            Objects.requireNonNull(value);
            ensurePagesIsMutable();
            pages_.set(index, value);
        }

        public static void mergeAttribute(Element element, ViewAttribute value) {
            element.mergeAttribute(value);
        }

        private void setLayer(int value) {
            bitField0_ |= 4;
            layer_ = value;
        }

        public static void clearAttribute(Element element) {
            element.clearAttribute();
        }

        /**
         * Appends every value in iteration order after making the list private to this instance;
         * existing ids are kept and duplicates are allowed.
         */
        private void addAllChildIds(Iterable<? extends Integer> values) {
            ensureChildIdsIsMutable();
            AbstractMessageLite.addAll(values, childIds_);
        }

        /**
         * Appends all pages after the current ones; the list is made private to this instance
         * first.
         */
        private void addAllPages(Iterable<? extends Document2.Page> values) {
            ensurePagesIsMutable();
            AbstractMessageLite.addAll(values, pages_);
        }

        private void addChildIds(int value) {
            ensureChildIdsIsMutable();
            childIds_.addInt(value);
        }

        /**
         * Inserts at the given index, shifting later pages one place toward the end.
         */
        private void addPages(int index, Document2.Page.Builder builderForValue) {
            ensurePagesIsMutable();
            pages_.add(index, builderForValue.build());
        }

        private void addPages(int index, Document2.Page value) {
            Objects.requireNonNull(value);
            ensurePagesIsMutable();
            pages_.add(index, value);
        }

        private void addPages(Document2.Page.Builder builderForValue) {
            ensurePagesIsMutable();
            pages_.add(builderForValue.build());
        }

        private void addPages(Document2.Page value) {
            Objects.requireNonNull(value);
            ensurePagesIsMutable();
            pages_.add(value);
        }

        /**
         * Each clear method drops the presence bit and restores the field initializer's value, so
         * hasX() returns false and writeTo skips the field.
         */
        private void clearEnabled() {
            bitField0_ &= ~0x40;
            enabled_ = false;
        }

        private void clearSelected() {
            bitField0_ &= ~0x80;
            selected_ = false;
        }

        /**
         * Setting null is enough because getAttribute() maps null to the ViewAttribute default
         * instance.
         */
        private void clearAttribute() {
            attribute_ = null;
            bitField0_ &= ~0x100;
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list obtained earlier
         * from getChildIdsList keeps its contents.
         */
        private void clearChildIds() {
            childIds_ = GeneratedMessageLite.emptyIntList();
        }

        private void clearVisible() {
            bitField0_ &= ~0x20;
            visible_ = false;
        }

        /**
         * Restores -1, the same value the field initializer gives, rather than 0.
         */
        private void clearId() {
            bitField0_ &= ~1;
            id_ = -1;
        }

        private void clearOrder() {
            bitField0_ &= ~8;
            order_ = 0;
        }

        private void clearParentId() {
            bitField0_ &= ~2;
            parentId_ = -1;
        }

        private void clearType() {
            bitField0_ &= ~0x10;
            type_ = 0;
        }

        /**
         * Like clearChildIds, replaces the list reference, leaving lists already handed out
         * unchanged.
         */
        private void clearPages() {
            pages_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearLayer() {
            bitField0_ &= ~4;
            layer_ = 0;
        }

        /**
         * Same object as getDefaultInstance(); both return the frozen prototype.
         */
        public static Element defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Copy-on-write: the first mutation after parsing or freezing copies the list, and later
         * mutations reuse that copy.
         */
        private void ensureChildIdsIsMutable() {
            if (!childIds_.isModifiable()) {
                childIds_ = GeneratedMessageLite.mutableCopy(childIds_);
            }
        }

        public static void setId(Element element, int value) {
            element.setId(value);
        }

        private void ensurePagesIsMutable() {
            if (!pages_.isModifiable()) {
                pages_ = GeneratedMessageLite.mutableCopy(pages_);
            }
        }

        public static void clearId(Element element) {
            element.clearId();
        }

        public static Element getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setParentId(Element element, int value) {
            element.setParentId(value);
        }

        public static void clearParentId(Element element) {
            element.clearParentId();
        }

        public static void setChildIds(Element element, int index, int value) {
            element.setChildIds(index, value);
        }

        /**
         * Merges field by field into an existing attribute; when none is set, or the set one is
         * the default instance, the given value replaces it. With attribute A holding one field
         * and value B holding another, the result holds both, and fields set in B overwrite A's.
         * The bit 0x100 is set in either case.
         */
        private void mergeAttribute(ViewAttribute value) {
            ViewAttribute current = attribute_;
            if (current != null && current != ViewAttribute.getDefaultInstance()) {
                attribute_ = ViewAttribute.newBuilder(attribute_).mergeFrom(value).buildPartial();
            } else {
                attribute_ = value;
            }
            bitField0_ |= 0x100;
        }

        public static void addChildIds(Element element, int value) {
            element.addChildIds(value);
        }

        /**
         * Starts from the empty default instance, so a new builder has no fields set.
         */
        public static Element.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static void addAllChildIds(Element element, Iterable values) {
            element.addAllChildIds(values);
        }

        /**
         * Copies every set field of the prototype into a fresh builder; the prototype itself is
         * not changed.
         */
        public static Element.Builder newBuilder(Element prototype) {
            return ((Element.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static void clearChildIds(Element element) {
            element.clearChildIds();
        }

        public static Element parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.Q4(DEFAULT_INSTANCE, input);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            GeneratedMessageLite.ExtendableMessage<Element, Element.Builder>.ExtensionWriter extensionWriter = m5();
            // Fields go out in ascending field-number order; each optional scalar only when its
            // presence bit is set, and each repeated field once per element with no presence
            // check.
            if ((bitField0_ & 1) == 1) {
                output.O0(1, id_);
            }
            if ((bitField0_ & 2) == 2) {
                output.O0(2, parentId_);
            }
            // Declared ahead of the child-id loop and used only by the pages loop that follows it.
            int pageIndex = 0;
            // Child ids are handed over one at a time with field number 3, which matches the one
            // tag byte per id that getSerializedSize counts.
            for (int i = 0; i < childIds_.size(); i++) {
                output.O0(3, childIds_.getInt(i));
            }
            for (; pageIndex < pages_.size(); pageIndex++) {
                output.writeMessage(4, pages_.get(pageIndex));
            }
            if ((bitField0_ & 4) == 4) {
                output.O0(5, layer_);
            }
            if ((bitField0_ & 8) == 8) {
                output.O0(6, order_);
            }
            if ((bitField0_ & 0x10) == 16) {
                output.O0(7, type_);
            }
            if ((bitField0_ & 0x20) == 32) {
                output.writeBool(8, visible_);
            }
            if ((bitField0_ & 0x40) == 64) {
                output.writeBool(9, enabled_);
            }
            if ((bitField0_ & 0x80) == 128) {
                output.writeBool(10, selected_);
            }
            // Goes through getAttribute() so a set bit never passes a null message.
            if ((bitField0_ & 0x100) == 256) {
                output.writeMessage(11, getAttribute());
            }
            // Protobuf field numbers stay below 2^29 (536870912), so this bound writes every
            // extension, after the regular fields and before the unknown fields.
            extensionWriter.writeUntil(536870912, output);
            unknownFields.n(output);
        }

        /**
         * Returns the backing list itself, not a copy; once the message is frozen that list
         * rejects changes.
         */
        @Override
        public List<Integer> getChildIdsList() {
            return childIds_;
        }

        @Override
        public int getPagesCount() {
            return pages_.size();
        }

        @Override
        public int getLayer() {
            return layer_;
        }

        @Override
        public int getOrder() {
            return order_;
        }

        @Override
        public boolean hasLayer() {
            return (bitField0_ & 4) == 4;
        }

        /**
         * The size is cached in memoizedSerializedSize; -1 means it has not been computed yet, and
         * any other value is returned as is.
         */
        @Override
        public int getSerializedSize() {
            int memoized = memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // The size is summed in the same field order that writeTo uses, and each optional
            // field counts only when its presence bit is set.
            int idBit = bitField0_ & 1;
            int pageIndex = 0;
            int size;
            if (idBit == 1) {
                size = CodedOutputStream.C(1, id_) + 0;
            } else {
                size = 0;
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.C(2, parentId_);
            }
            int dataSize = 0;
            for (int i = 0; i < childIds_.size(); i++) {
                dataSize += CodedOutputStream.D(childIds_.getInt(i));
            }
            // Each child id costs its value bytes plus one tag byte, because tag 24 (field 3,
            // varint) fits in a single byte; three ids whose values fit in one byte each add 3 + 3
            // = 6 bytes.
            int total = size + dataSize + getChildIdsList().size() * 1;
            // Pages reuse the index declared above; each adds its tag, length prefix and body as
            // computed by computeMessageSize.
            for (; pageIndex < pages_.size(); pageIndex++) {
                total += CodedOutputStream.computeMessageSize(4, pages_.get(pageIndex));
            }
            if ((bitField0_ & 4) == 4) {
                total += CodedOutputStream.C(5, layer_);
            }
            if ((bitField0_ & 8) == 8) {
                total += CodedOutputStream.C(6, order_);
            }
            if ((bitField0_ & 0x10) == 16) {
                total += CodedOutputStream.C(7, type_);
            }
            if ((bitField0_ & 0x20) == 32) {
                total += CodedOutputStream.computeBoolSize(8, visible_);
            }
            if ((bitField0_ & 0x40) == 64) {
                total += CodedOutputStream.computeBoolSize(9, enabled_);
            }
            if ((bitField0_ & 0x80) == 128) {
                total += CodedOutputStream.computeBoolSize(10, selected_);
            }
            // The attribute is counted only when bit 0x100 is set, matching writeTo, and the sum
            // is stored in the cache before it is returned.
            return memoizedSerializedSize = ((bitField0_ & 0x100) == 256
                    ? total + CodedOutputStream.computeMessageSize(11, getAttribute())
                    : total) + j5() + unknownFields.d();
        }

        @Override
        public boolean getSelected() {
            return selected_;
        }

        @Override
        public boolean getEnabled() {
            return enabled_;
        }

        @Override
        public boolean hasType() {
            return (bitField0_ & 0x10) == 16;
        }

        @Override
        public boolean hasSelected() {
            return (bitField0_ & 0x80) == 128;
        }

        @Override
        public boolean hasVisible() {
            return (bitField0_ & 0x20) == 32;
        }

        @Override
        public boolean getVisible() {
            return visible_;
        }

        @Override
        public boolean hasEnabled() {
            return (bitField0_ & 0x40) == 64;
        }

        @Override
        public int getId() {
            return id_;
        }

        @Override
        public int getType() {
            return type_;
        }

        @Override
        public Document2.Page getPages(int index) {
            return pages_.get(index);
        }

        /**
         * Never returns null: an unset attribute reads as the ViewAttribute default instance, so
         * callers check hasAttribute() to tell the two apart.
         */
        @Override
        public ViewAttribute getAttribute() {
            ViewAttribute value = attribute_;
            return value == null ? ViewAttribute.getDefaultInstance() : value;
        }

        @Override
        public int getChildIds(int index) {
            return childIds_.getInt(index);
        }

        @Override
        public boolean hasOrder() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public int getParentId() {
            return parentId_;
        }

        @Override
        public List<Document2.Page> getPagesList() {
            return pages_;
        }

        @Override
        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasParentId() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasAttribute() {
            return (bitField0_ & 0x100) == 256;
        }

        @Override
        public int getChildIdsCount() {
            return childIds_.size();
        }

        /**
         * Single dispatch point through which the protobuf-lite runtime asks this message to
         * construct, check, freeze, merge, parse or describe itself.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Set to 1 once a tag ends the parse loop in MERGE_FROM_STREAM; the other cases ignore
            // it.
            int done = 0;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Element();
                case IS_INITIALIZED:
                    {
                        // A cached result returns at once; the non-null DEFAULT_INSTANCE stands
                        // for true and null for false.
                        byte isInitialized = memoizedIsInitialized;
                        if (isInitialized == 1) {
                            return DEFAULT_INSTANCE;
                        }
                        if (isInitialized == 0) {
                            return null;
                        }
                        // The caller decides whether the answer may be cached; when it may not,
                        // the same checks run again on the next call.
                        boolean shouldMemoize = (Boolean) arg0;
                        // Element has no required fields of its own, so it is initialized only
                        // when every page and every extension is.
                        for (int i = 0; i < getPagesCount(); i++) {
                            if (!getPages(i).isInitialized()) {
                                if (shouldMemoize) {
                                    memoizedIsInitialized = 0;
                                }
                                return null;
                            }
                        }
                        if (!extensionsAreInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                        if (shouldMemoize) {
                            memoizedIsInitialized = 1;
                        }
                        return DEFAULT_INSTANCE;
                    }
                // Freezes only the two lists; scalar fields and the attribute reference are not
                // touched here.
                case MAKE_IMMUTABLE:
                    childIds_.makeImmutable();
                    pages_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Element.Builder(null);
                case VISIT:
                    {
                        // Folds each field of other into this one through the visitor, using the
                        // presence bits of both sides for the scalars.
                        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                        Element other = (Element) arg1;
                        id_ = visitor.visitInt(hasId(), id_, other.hasId(), other.id_);
                        parentId_ = visitor.visitInt(hasParentId(), parentId_, other.hasParentId(), other.parentId_);
                        childIds_ = visitor.visitIntList(childIds_, other.childIds_);
                        pages_ = visitor.visitList(pages_, other.pages_);
                        layer_ = visitor.visitInt(hasLayer(), layer_, other.hasLayer(), other.layer_);
                        order_ = visitor.visitInt(hasOrder(), order_, other.hasOrder(), other.order_);
                        type_ = visitor.visitInt(hasType(), type_, other.hasType(), other.type_);
                        visible_ = visitor.visitBoolean(hasVisible(), visible_, other.hasVisible(), other.visible_);
                        enabled_ = visitor.visitBoolean(hasEnabled(), enabled_, other.hasEnabled(), other.enabled_);
                        selected_ = visitor.visitBoolean(hasSelected(), selected_, other.hasSelected(), other.selected_);
                        attribute_ = visitor.visitMessage(attribute_, other.attribute_);
                        // Only a merge visitor adds the other side's presence bits; for any other
                        // visitor the bits stay as they were.
                        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                case MERGE_FROM_STREAM:
                    {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        // Reads tags until end of input or a tag that stops parsing, filling
                        // fields as they arrive.
                        while (done == 0) {
                            try {
                                int tag = input.readTag();
                                switch (tag) {
                                    // Tag 0 means the input is exhausted; the break leaves the
                                    // inner switch, so the loop sets done and ends.
                                    case 0:
                                        break;
                                    case 8:
                                        bitField0_ |= 1;
                                        id_ = input.D();
                                        continue;
                                    case 16:
                                        bitField0_ |= 2;
                                        parentId_ = input.D();
                                        continue;
                                    // Unpacked form of field 3: one id per tag, copying the list
                                    // first if it is still shared.
                                    case 24:
                                        if (!childIds_.isModifiable()) {
                                            childIds_ = GeneratedMessageLite.mutableCopy(childIds_);
                                        }
                                        childIds_.addInt(input.D());
                                        continue;
                                    // Tag 26 is field 3 with wire type 2, the packed form; the
                                    // input is read as a length-prefixed run of ids. Both forms
                                    // are accepted and append to the same list.
                                    case 26:
                                        {
                                            // Packed encoding of field 3.
                                            int limit = input.pushLimit(input.readRawVarint32());
                                            // Copies only when at least one id will be read, so an
                                            // empty packed run leaves the shared list in place.
                                            if (!childIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                                childIds_ = GeneratedMessageLite.mutableCopy(childIds_);
                                            }
                                            while (input.getBytesUntilLimit() > 0) {
                                                childIds_.addInt(input.D());
                                            }
                                            // Restores the outer limit so later fields are read
                                            // from the rest of the message.
                                            input.popLimit(limit);
                                            continue;
                                        }
                                    // Each tag-34 occurrence appends one more parsed page;
                                    // repeated occurrences never replace earlier ones.
                                    case 34:
                                        {
                                            if (!pages_.isModifiable()) {
                                                pages_ = GeneratedMessageLite.mutableCopy(pages_);
                                            }
                                            pages_.add(input.readMessage(Document2.Page.parser(), extensionRegistry));
                                            continue;
                                        }
                                    case 40:
                                        bitField0_ |= 4;
                                        layer_ = input.D();
                                        continue;
                                    case 48:
                                        bitField0_ |= 8;
                                        order_ = input.D();
                                        continue;
                                    case 56:
                                        bitField0_ |= 0x10;
                                        type_ = input.D();
                                        continue;
                                    case 64:
                                        bitField0_ |= 0x20;
                                        visible_ = input.readBool();
                                        continue;
                                    case 72:
                                        bitField0_ |= 0x40;
                                        enabled_ = input.readBool();
                                        continue;
                                    case 80:
                                        bitField0_ |= 0x80;
                                        selected_ = input.readBool();
                                        continue;
                                    // A second occurrence of field 11 is merged into the attribute
                                    // already read, so its fields combine with the first instead
                                    // of replacing it.
                                    case 90:
                                        {
                                            GeneratedMessageLite.Builder subBuilder;
                                            if ((bitField0_ & 0x100) == 256) {
                                                subBuilder = (ViewAttribute.Builder) attribute_.toBuilder();
                                            } else {
                                                subBuilder = null;
                                            }
                                            // The new message is assigned first; when an earlier
                                            // attribute existed, the line below overwrites it with
                                            // the merged result.
                                            ViewAttribute value = attribute_ = input.readMessage(ViewAttribute.parser(),
                                                    extensionRegistry);
                                            if (subBuilder != null) {
                                                subBuilder.mergeFrom(value);
                                                attribute_ = (ViewAttribute) subBuilder.buildPartial();
                                            }
                                            bitField0_ |= 0x100;
                                            continue;
                                        }
                                    // Tags not listed above go to the unknown-field and extension
                                    // handling; a false result, such as at a group end, stops the
                                    // loop.
                                    default:
                                        if (!parseUnknownField(getDefaultInstanceForType(), input, extensionRegistry, tag)) {
                                            break;
                                        }
                                        continue;
                                }
                                done = 1;
                            } catch (InvalidProtocolBufferException e) {
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        break;
                    }
                // Falls through to the final return, which supplies DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized read handles the common case, and
                    // the second check under the class lock keeps two threads from each building a
                    // parser.
                    if (PARSER == null) {
                        synchronized (Element.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any method the runtime asks for that is not handled above is rejected.
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached by GET_DEFAULT_INSTANCE and by the end of MERGE_FROM_STREAM; both return the
            // shared default instance.
            return DEFAULT_INSTANCE;
        }
    }
}
