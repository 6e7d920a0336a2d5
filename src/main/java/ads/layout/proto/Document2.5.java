/*
 * Holds a layout container message, ViewConstraints, with an optional DeviceInfo header, a
 * repeated list of Element items, an optional int index and an optional StringIntMap footer, along
 * with the accessor interfaces that it and its Builder share. The Builder's public setters each
 * call G4 and then forward to private mutators on p, which update one field and its presence bit
 * in bitField. A2 writes the set fields in order 1 to 4, and S0 computes and caches the size of
 * the same fields. o4 dispatches the lifecycle operations: default instance, visiting, stream
 * parsing, initialization checks, freezing and parser creation. A single DEFAULT_INSTANCE, built
 * in the static block, backs parsing and builder creation.
 */
package ads.layout.proto;
import ads.layout.proto.LayoutStyle.ViewAttribute;
import i.l.j.c0;
import i.l.j.g0;
import i.l.j.s_2;
import i.l.j.t;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Document2 {

    /**
     * Read accessors for an Element: presence checks through the has methods, scalar getters, the
     * indexes list with its count and positional access, and the Page item list with its count.
     */
    public interface ElementOrBuilder extends i.l.j.q_2.g_2<Element, Element.Builder> {
        List<Integer> getIndexesList();

        boolean hasOrigin();

        boolean hasExpiry();

        boolean hasLabel();

        boolean hasType();

        boolean hasLocked();

        boolean hasEnabled();

        boolean hasTarget();

        boolean hasUpdated();

        int getId();

        int getType();

        Page getItemList(int index);

        ViewAttribute getStyle();

        int getIndexesCount();

        int getItemCount();

        int getValue();

        int getIndexAt(int index);

        boolean hasExtent();

        int getLevel();

        List<Page> getItemList();

        boolean hasIdentifier();

        int getBits();

        boolean isEditable();

        boolean isAlive();
    }


    /**
     * Read accessors for measurement values: float width, height, scale and alpha, and int color,
     * alignment and fix quality, with separate has checks so an absent value can be told apart
     * from a zero.
     */
    public interface MetricsOrBuilder extends c0 {

        boolean hasHeading();

        int getColor();

        boolean hasColor();

        boolean hasFixQuality();

        boolean hasOpacity();

        boolean hasAccuracy();

        float getWidth();

        float getHeight();

        int getAlignment();

        boolean hasDensity();

        float getScale();

        boolean hasAltitude();

        float getAlpha();

        int getFixQuality();

    }


    /**
     * Pairs two Metrics values, primary and end, each with a has check so callers can tell an
     * absent value from a default one.
     */
    public interface BorderInfo extends c0 {
        boolean hasPrimary();

        Metrics getPrimary();

        boolean hasEnd();

        Metrics getEnd();
    }
    /**
     * Int counts keyed by String, readable as a whole map or one key at a time; getCounts is
     * marked deprecated alongside getCountsMap.
     */
    public interface CounterInfo extends c0 {
        int getCount2();

        boolean containsCount(
                String key);

        @Deprecated
        Map<String, Integer> getCounts();

        Map<String, Integer> getCountsMap();

        int getCountOrDefault(String key, int defaultValue);

        int getCount(String key);
    }


    /**
     * Implemented by both ViewConstraints and its Builder, so reading code can accept either form.
     */
    public interface ContainerOrBuilder extends c0 {

        DeviceInfo getFrame();

        boolean hasMode();

        int getCount();

        List<Element> getItemList();

        int getChildCount();

        Element getItem(int index);

        boolean hasHeader();

        boolean hasFooter();

        StringIntMap getFooter();
    }

    /**
     * The private constructor starts items as the list from u4(). New instances are made only
     * inside this class, through NEW_MUTABLE_INSTANCE, the builders and the parse paths.
     */
    public  static final class ViewConstraints extends
            i.l.j.q_2<ViewConstraints, ViewConstraints.Builder> implements
            ContainerOrBuilder {
        private ViewConstraints() {
            items = i.l.j.q_2.u4();
        }

        /**
         * Field-number constants. The tags matched in o4 encode a field number and a wire type as
         * number × 8 + type; for example tag 24 is 3 × 8 + 0, the varint index, and tag 34 is 4 ×
         * 8 + 2, the length-delimited footer.
         */
        public static final int ITEM_FIELD_NUMBER = 1;
        public static final int HEADER_FIELD_NUMBER = 2;
        public static final int INDEX_FIELD_NUMBER = 3;
        public static final int FOOTER_FIELD_NUMBER = 4;
        public static g0<ViewConstraints> parser() {
            return DEFAULT_INSTANCE.a4();
        }

        // Presence bits: 1 = header, 2 = cachedIndex, 4 = footer
        private int bitField;
        /**
         * Every mutator calls G4 first, then forwards to the matching private method on p and
         * returns this for chaining. The readers forward to p without calling G4.
         */
        public static final class Builder extends
                i.l.j.q_2.b<ViewConstraints, Builder> implements
                ContainerOrBuilder {

            @Override
            public DeviceInfo getFrame() {
                return p.getFrame();
            }

            @Override
            public  boolean hasMode() {
                return p.hasMode();
            }

            @Override
            public  int getCount() {
                return p.getCount();
            }

            @Override
            public  List<Element> getItemList() {
                // Wraps the list in an unmodifiable view, so items can change only through the
                // builder's mutators. The message's own getItemList returns the field itself,
                // without wrapping.
                return Collections.unmodifiableList(((ViewConstraints) p).getItemList());
            }

            @Override
            public  int getChildCount() {
                return p.getChildCount();
            }

            @Override
            public  Element getItem(int index) {
                return p.getItem(index);
            }

            @Override
            public  boolean hasHeader() {
                return p.hasHeader();
            }

            @Override
            public  boolean hasFooter() {
                return p.hasFooter();
            }

            @Override
            public  StringIntMap getFooter() {
                return p.getFooter();
            }


            public Builder setHeader(
                    DeviceInfo.DeviceInfoBuilder builderForValue) {
                G4();
                p.setHeader(builderForValue);
                return this;
            }

            public Builder setHeader(DeviceInfo value) {
                G4();
                p.setHeader(value);
                return this;
            }

            public Builder setFooter(
                    StringIntMap.Builder builderForValue) {
                G4();
                p.setFooter(builderForValue);
                return this;
            }

            public Builder setFooter(StringIntMap value) {
                G4();
                p.setFooter(value);
                return this;
            }


            /**
             * Sets bit 0x2 together with the value, so the index is written as field 3 by A2 even
             * when the value is -1.
             */
            public Builder setCachedIndex(int value) {
                G4();
                p.setCachedIndex(value);
                return this;
            }
            /**
             * Resets the int index through clearCachedIndex, which drops bit 0x2 and restores -1.
             * Header, items and footer stay as they are.
             */
            public Builder clearFrame() {
                G4();
                p.clearCachedIndex();
                return this;
            }



            /**
             * Combines value with an existing non-empty header; otherwise value is stored as it
             * is. See the private mergeHeader.
             */
            public Builder mergeHeader(DeviceInfo value) {
                G4();
                p.mergeHeader(value);
                return this;
            }
            public Builder clearHeader() {
                G4();
                p.clearHeader();
                return this;
            }

            public Builder mergeFooter(StringIntMap value) {
                G4();
                p.mergeFooter(value);
                return this;
            }
            public Builder clearFooter() {
                G4();
                p.clearFooter();
                return this;
            }
            /**
             * Removes the element at index through List.remove(int), so later elements shift down
             * by one.
             */
            public Builder clearItem(int index) {
                G4();
                p.removeItem(index);
                return this;
            }


            public Builder setItem(
                    int index, Element.Builder builderForValue) {
                G4();
                p.setItem(index, builderForValue);
                return this;
            }

            public Builder setItem(int index, Element value) {
                G4();
                p.setItem(index, value);
                return this;
            }
            /**
             * Installs a fresh list from u4() rather than emptying the current one in place.
             */
            public Builder clearItems() {
                G4();
                p.clearItems();
                return this;
            }

            /**
             * Calls build() on builderForValue at the time of this call and appends the resulting
             * Element.
             */
            public Builder addItemBuilder(
                    Element.Builder builderForValue) {
                G4();
                p.addItem(builderForValue);
                return this;
            }

            public Builder addItemAt(int index, Element value) {
                G4();
                p.addItem(index, value);
                return this;
            }
            public Builder addItem(Element value) {
                G4();
                p.addItem(value);
                return this;
            }
            public Builder addItemBuilderAt(
                    int index, Element.Builder builderForValue) {
                G4();
                p.addItem(index, builderForValue);
                return this;
            }

            public Builder addAllItems(
                    Iterable<? extends Element> values) {
                G4();
                p.addAllItems(values);
                return this;
            }

            /**
             * Private; passes DEFAULT_INSTANCE to the superclass and is reached only through
             * NEW_BUILDER in o4, which newBuilder triggers.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        /**
         * Writes fields in ascending number: the header as field 1 when bit 0x1 is set, every item
         * as field 2 in list order, the index as field 3 when bit 0x2 is set, and the footer as
         * field 4 when bit 0x4 is set. Output is then handed to p.n. The conditions and order must
         * stay in step with S0, or the computed size will not match the bytes written.
         */
        @Override
        public void A2(i.l.j.i_2 output)
                throws IOException {
            if (((bitField & 0x00000001) == 0x00000001)) {
                output.S0(1, getFrame());
            }
            for (int i = 0; i < items.size(); i++) {
                output.S0(2, items.get(i));
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                output.O0(3, cachedIndex);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                output.S0(4, getFooter());
            }
            p.n(output);
        }


        /**
         * Null until set, merged or parsed. getFrame substitutes DeviceInfo.emptyInstance(), so
         * readers never receive null.
         */
        private DeviceInfo header;
        @Override
        public  DeviceInfo getFrame() {
            return header == null ? DeviceInfo.emptyInstance() : header;
        }

        /**
         * Tests bit 0x4, the same bit that setFooter, mergeFooter and tag 34 parsing set.
         */
        @Override
        public  boolean hasMode() {
            return ((bitField & 0x00000004) == 0x00000004);
        }

        /**
         * Holds -1 when unset, both at construction and after clearCachedIndex, so getCount
         * returns -1 when no index is present.
         */
        private int cachedIndex = -1;
        @Override
        public  int getCount() {
            return cachedIndex;
        }


        /**
         * Starts as the list from u4(). It is replaced through M4 before any change, and
         * MAKE_IMMUTABLE calls I() on it.
         */
        private s_2.j_2<Element> items;
        @Override
        public  List<Element> getItemList() {
            // Returns the field itself with no copy, unlike the Builder's unmodifiable view.
            return items;
        }
        public  ElementOrBuilder getItemOrBuilder(
                int index) {
            return items.get(index);
        }
        public  List<? extends ElementOrBuilder>
        getItemOrBuilderList() {
            return items;
        }
        @Override
        public  int getChildCount() {
            return items.size();
        }
        @Override
        public  Element getItem(int index) {
            return items.get(index);
        }


        @Override
        public  boolean hasHeader() {
            return ((bitField & 0x00000002) == 0x00000002);
        }
        /**
         * Null until set, merged or parsed; getFooter substitutes StringIntMap.defaultInstance().
         */
        private StringIntMap footer;
        @Override
        public  boolean hasFooter() {
            return ((bitField & 0x00000001) == 0x00000001);
        }

        @Override
        public  StringIntMap getFooter() {
            return footer == null ? StringIntMap.defaultInstance() : footer;
        }



        /**
         * The last result is kept in q, with -1 meaning not yet computed, so the sum runs only
         * once per instance. The sum mirrors A2 field by field: L for the message fields 1, 2 and
         * 4, C for the int field 3, then p.d(). For example, with only the index set the result is
         * C(3, cachedIndex) + p.d(). A new field has to be added here and in A2 together.
         */
        @Override
        public  int S0() {
            int size = q;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 0x00000001) == 0x00000001)) {
                size += i.l.j.i_2
                        .L(1, getFrame());
            }
            for (int idx = 0; idx < items.size(); idx++) {
                size += i.l.j.i_2
                        .L(2, items.get(idx));
            }
            if (((bitField & 0x00000002) == 0x00000002)) {
                size += i.l.j.i_2
                        .C(3, cachedIndex);
            }
            if (((bitField & 0x00000004) == 0x00000004)) {
                size += i.l.j.i_2
                        .L(4, getFooter());
            }
            size += p.d();
            q = size;
            return size;
        }

        /**
         * Appends every element of values to items through a.C, after ensureItemsIsMutable has
         * run.
         */
        private void addAllItems(Iterable<? extends Element> values) {
            ensureItemsIsMutable();
            i.l.j.a.C(values, items);
        }

        /**
         * Builds the element first, then inserts it at index, shifting later elements right.
         */
        private void addItem(int index, Element.Builder builderForValue) {
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
        }

        /**
         * Rejects null with a NullPointerException before the list is touched, so a failed call
         * leaves items unchanged.
         */
        private void addItem(int index, Element value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            items.add(index, value);
        }

        private void addItem(Element.Builder builderForValue) {
            ensureItemsIsMutable();
            items.add(builderForValue.build());
        }

        private void addItem(Element value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            items.add(value);
        }

        /**
         * Clears bit 0x2 and restores the -1 sentinel, so A2 and S0 skip field 3.
         */
        private void clearCachedIndex() {
            bitField &= ~0x00000002;
            cachedIndex = -1;
        }

        /**
         * Nulls the header and clears bit 0x1, so getFrame then returns the empty instance and A2
         * skips field 1.
         */
        private void clearHeader() {
            header = null;
            bitField &= ~0x00000001;
        }

        private void clearFooter() {
            footer = null;
            bitField &= ~0x00000004;
        }

        private void clearItems() {
            items = i.l.j.q_2.u4();
        }

        /**
         * Every list mutator and tag 18 parsing go through this check. When items.v0() is false,
         * items is replaced by M4(items) before the change is made.
         */
        private void ensureItemsIsMutable() {
            if (!items.v0()) {
                items = i.l.j.q_2.M4(items);
            }
        }

        /**
         * When a header is already held and is not the empty instance, a builder seeded from it
         * takes value through K4, and f1 produces the merged header. Otherwise value replaces the
         * header outright. Bit 0x1 is set in both cases.
         */
        private void mergeHeader(DeviceInfo value) {
            DeviceInfo current = header;
            if (current != null && current != DeviceInfo.emptyInstance()) {
                header = DeviceInfo.newBuilder(header).K4(value).f1();
            } else {
                header = value;
            }
            bitField |= 0x00000001;
        }

        /**
         * Same merge rule as mergeHeader, applied to the footer with
         * StringIntMap.defaultInstance() as the empty case, and it sets bit 0x4.
         */
        private void mergeFooter(StringIntMap value) {
            StringIntMap current = footer;
            if (current != null && current != StringIntMap.defaultInstance()) {
                footer = StringIntMap.newBuilder(footer).K4(value).f1();
            } else {
                footer = value;
            }
            bitField |= 0x00000004;
        }

        private void removeItem(int index) {
            ensureItemsIsMutable();
            items.remove(index);
        }

        private void setCachedIndex(int value) {
            bitField |= 0x00000002;
            cachedIndex = value;
        }

        /**
         * Stores builderForValue.build() and marks the header present with bit 0x1.
         */
        private void setHeader(DeviceInfo.DeviceInfoBuilder builderForValue) {
            header = builderForValue.build();
            bitField |= 0x00000001;
        }

        /**
         * The null check runs first, so on null neither the field nor the bit changes.
         */
        private void setHeader(DeviceInfo value) {
            Objects.requireNonNull(value);
            header = value;
            bitField |= 0x00000001;
        }

        private void setFooter(StringIntMap.Builder builderForValue) {
            footer = builderForValue.build();
            bitField |= 0x00000004;
        }

        private void setFooter(StringIntMap value) {
            Objects.requireNonNull(value);
            footer = value;
            bitField |= 0x00000004;
        }

        /**
         * Builds the element, then replaces the element at index; the list size is unchanged.
         */
        private void setItem(int index, Element.Builder builderForValue) {
            ensureItemsIsMutable();
            items.set(index, builderForValue.build());
        }

        private void setItem(int index, Element value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            items.set(index, value);
        }

        /**
         * Each parseFrom overload hands DEFAULT_INSTANCE and the source to a static helper on q_2.
         * The byte-string and byte-array forms declare only t, and the stream forms declare
         * IOException.
         */
        public static ViewConstraints parseFrom(i.l.j.g_2 data)
                throws t {
            return i.l.j.q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static ViewConstraints parseFrom(
                i.l.j.g_2 data,
                i.l.j.n_2 extensionRegistry)
                throws t {
            return i.l.j.q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ViewConstraints parseFrom(i.l.j.h_2 input)
                throws IOException {
            return i.l.j.q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static ViewConstraints parseFrom(
                i.l.j.h_2 input,
                i.l.j.n_2 extensionRegistry)
                throws IOException {
            return i.l.j.q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewConstraints parseFrom(InputStream input)
                throws IOException {
            return i.l.j.q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static ViewConstraints parseFrom(
                InputStream input,
                i.l.j.n_2 extensionRegistry)
                throws IOException {
            return i.l.j.q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewConstraints parseDelimitedFrom(InputStream input)
                throws IOException {
            return i.l.j.q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static ViewConstraints parseDelimitedFrom(
                InputStream input,
                i.l.j.n_2 extensionRegistry)
                throws IOException {
            return i.l.j.q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ViewConstraints parseFrom(byte[] input)
                throws t {
            return i.l.j.q_2.Y4(DEFAULT_INSTANCE, input);
        }

        public static ViewConstraints parseFrom(
                byte[] input,
                i.l.j.n_2 extensionRegistry)
                throws t {
            return i.l.j.q_2.Z4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Obtains a builder through O() on the default instance. The prototype overload then
         * merges prototype into it with K4.
         */
        public static Builder newBuilder() {
            return ((Builder) DEFAULT_INSTANCE.O());
        }
        public static Builder newBuilder(ViewConstraints prototype) {
            return ((Builder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        /**
         * Dispatches on method to the lifecycle operation requested; any value with no case here
         * ends in UnsupportedOperationException.
         */
        @Override
        public final Object o4(
                i.l.j.q_2.l_2 method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Passes each field through the visitor with this object's value and the other's.
                // cachedIndex is paired with each side's hasHeader() result, and bitField is OR-ed
                // with the other's bits only when visitor is k_2.a.
                case VISIT: {
                    i.l.j.q_2.n_2 visitor = (i.l.j.q_2.n_2) arg0;
                    ViewConstraints other = (ViewConstraints) arg1;
                    this.header = visitor.n(
                            this.header, other.header);
                    this.items= visitor.w(items, other.items);
                    this.cachedIndex = visitor.s(
                            hasHeader(), this.cachedIndex,
                            other.hasHeader(), other.cachedIndex);
                    this.footer = visitor.n(
                            this.footer, other.footer);
                    if (visitor == i.l.j.q_2.k_2.a) {
                        this.bitField |= other.bitField;
                    }
                    return this;
                }

                // Reads tags until tag 0, or until f5 returns false for a tag that has no case
                // here, merging each recognised field into this instance.
                case MERGE_FROM_STREAM: {
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry =
                            (i.l.j.n_2) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.X();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!f5(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Field 1, length-delimited. When a header is already present, its
                                // builder from O() receives the newly parsed header through K4, so
                                // a repeated field 1 merges into the existing header instead of
                                // replacing it.
                                case 10: {
                                    DeviceInfo.DeviceInfoBuilder subBuilder = null;
                                    if (((bitField & 0x00000001) == 0x00000001)) {
                                        subBuilder = header.O();
                                    }
                                    header = input.F(DeviceInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.K4(header);
                                        header = subBuilder.f1();
                                    }
                                    bitField |= 0x00000001;
                                    break;
                                }

                                // Field 2: each occurrence appends one parsed Element, keeping
                                // stream order. The list is swapped through M4 first, as in
                                // ensureItemsIsMutable.
                                case 18: {
                                    if (!items.v0()) {
                                        items = i.l.j.q_2.M4(items);
                                    }
                                    items.add(
                                            input.F(Element.parser(), extensionRegistry));
                                    break;
                                }
                                // Field 3, varint: read with D(). A later occurrence overwrites
                                // the earlier value.
                                case 24: {
                                    bitField |= 0x00000002;
                                    cachedIndex = input.D();
                                    break;
                                }
                                // Field 4 follows the same merge-on-repeat rule as field 1, using
                                // the footer's builder.
                                case 34: {
                                    StringIntMap.Builder subBuilder = null;
                                    if (((bitField & 0x00000004) == 0x00000004)) {
                                        subBuilder = footer.O();
                                    }
                                    footer = input.F(StringIntMap.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.K4(footer);
                                        footer = subBuilder.f1();
                                    }
                                    bitField |= 0x00000004;
                                    break;
                                }
                            }
                        }
                    } catch (t e) {
                        // Both failure kinds are rethrown unchecked: a t gets this attached
                        // through j, and an IOException is first wrapped in a new t built from its
                        // message.
                        throw new RuntimeException(e.j(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new t(
                                        e.getMessage()).j(this));
                    }
                    // The parsed fields live in this instance; DEFAULT_INSTANCE is returned only
                    // as the operation's result.
                    return DEFAULT_INSTANCE;
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new ViewConstraints();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // A non-null return means initialized. The memo short-circuits to DEFAULT_INSTANCE
                // for 1 and null for 0, and arg0 decides whether a new result is recorded. For
                // example, with two items where the second fails d(), the call returns null and,
                // when memoizing, stores 0 so later calls return null at once.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    for (int i = 0; i < getChildCount(); i++) {
                        if (!getItem(i).d()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Calls I() on items only; the scalar and message fields are not changed here.
                case MAKE_IMMUTABLE: {
                    items.I();
                    return null;
                }
                // Double-checked locking on the class creates the parser once. PARSER is volatile,
                // so other threads see it fully built.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ViewConstraints.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new i.l.j.q_2.c<>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Built once in the static block, which also calls C4 on it. Parsing, builders and
         * GET_DEFAULT_INSTANCE all share this instance.
         */
        private static final ViewConstraints DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ViewConstraints();
            DEFAULT_INSTANCE.C4();
        }

        public static ViewConstraints getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile g0<ViewConstraints> PARSER;
        /**
         * Result of the IS_INITIALIZED check: -1 not yet computed, 0 not initialized, 1
         * initialized.
         */
        private byte memoizedIsInitialized = -1;
    }
}
