/*
 * Defines two message types, Versions and DeviceInfo, plus read-only accessor interfaces for other
 * message types. Each message keeps optional fields together with a bit mask of which fields are
 * set, and reads and writes itself as tagged binary fields. DeviceInfo nests a Versions in its
 * field 1, and Versions nests two Metrics values. Parsing starts from static parseFrom methods
 * that pass the shared DEFAULT_INSTANCE to q_2 helpers, which reach each class through o4. Changes
 * go only through each class's Builder, which forwards to private setters on the instance it holds
 * in p.
 */
package ads.layout.proto;

import ads.layout.proto.view.ViewAttribute;
import i.l.j.c0;
import i.l.j.g0;
import i.l.j.t;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves only as a namespace for the nested message classes and interfaces below; it declares no
 * state or behaviour of its own.
 */
public final class MapProtos {

    /**
     * Read-side accessors for Element; unlike the other interfaces here it extends q_2.g_2,
     * parameterized by Element and its Builder, rather than c0. Indexed getters such as getPage
     * and getIndexAt sit beside list and count getters for the same kind of data.
     */
    public interface ElementOrBuilder extends i.l.j.q_2.g_2<Element, Element.Builder> {
        List<Integer> getIndexesList();

        int getPageCount();

        int getMargin();

        int getExtent();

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

        Page getPage(int index);

        ViewAttribute getStyle();

        int getIndexAt(int index);

        boolean hasExtent();

        int getLevel();

        List<Page> getChildList();

        boolean hasIdentifier();

        int getBits();

        boolean isEditable();

        boolean isAlive();
    }

    /**
     * Read-side accessors for Metrics, the type Versions nests twice; most values come with a
     * matching has-method reporting whether that field was set.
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
     * Exposes a String-to-Integer count map; single-key lookups come as a presence test, a lookup
     * with a caller-given fallback and a plain lookup.
     */
    public interface CounterInfo extends c0 {
        int getCountsCount();

        boolean containsCount(String key);

        int getCountOrDefault(String key, int defaultValue);

        int getCount(String key);

        Map<String, Integer> getCountsMap();

        @Deprecated
        Map<String, Integer> getCounts();
    }

    /**
     * Read-side accessors for a container that links a DeviceInfo (getFrame) with a list of
     * Element children and a StringIntMap footer.
     */
    public interface ContainerOrBuilder extends c0 {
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
     * Holds two optional Metrics sub-messages, primary as field 1 and end as field 2; implementing
     * BorderInfo lets code read a Versions and its Builder through one interface.
     */
    public static final class Versions extends i.l.j.q_2<Versions, Versions.Builder> implements BorderInfo {
        /**
         * These numbers match the tags read in MERGE_FROM_STREAM: each tag there is the field
         * number shifted left three bits with the wire type in the low bits.
         */
        public static final int PRIMARY_FIELD_NUMBER = 1;
        public static final int END_FIELD_NUMBER = 2;
        /**
         * Created lazily in the GET_PARSER branch of o4; volatile so a thread that sees it
         * non-null also sees a fully built parser.
         */
        private static volatile g0<Versions> PARSER;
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
            // DEFAULT_INSTANCE, so C4 never sees null.
            DEFAULT_INSTANCE.C4();
        }

        /**
         * Private, so in this class new instances come only from the static default and from the
         * NEW_MUTABLE_INSTANCE branch of o4.
         */
        private Versions() {}

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE and its input to a matching q_2 static
         * helper; g_2 and byte[] variants declare t, stream variants declare IOException.
         */
        public static Versions parseFrom(i.l.j.g_2 data) throws t {
            return i.l.j.q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Versions parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return i.l.j.q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Versions parseFrom(i.l.j.h_2 input) throws IOException {
            return i.l.j.q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Versions parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Versions parseFrom(InputStream stream) throws IOException {
            return i.l.j.q_2.W4(DEFAULT_INSTANCE, stream);
        }

        public static Versions parseFrom(InputStream stream, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.X4(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static Versions parseFrom(byte[] data) throws t {
            return i.l.j.q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Versions parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return i.l.j.q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static g0<Versions> parser() {
            return DEFAULT_INSTANCE.a4();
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
         * through K4 and its f1 result is stored. Either path sets bit 1. Example: with primary_
         * null, mergePrimary(m) leaves primary_ == m.
         */
        private void mergePrimary(Metrics value) {
            Metrics current = this.primary_;
            // Compares identity with the default instance rather than contents, so only the shared
            // default object takes the plain-store path.
            if (current != null && current != Metrics.getDefaultInstance()) {
                this.primary_ = Metrics.newBuilder(this.primary_).K4(value).f1();
            } else {
                this.primary_ = value;
            }
            this.bitField0 |= 1;
        }

        private void mergeEnd(Metrics value) {
            Metrics current = this.end_;
            if (current != null && current != Metrics.getDefaultInstance()) {
                this.end_ = Metrics.newBuilder(this.end_).K4(value).f1();
            } else {
                this.end_ = value;
            }
            this.bitField0 |= 2;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        /**
         * Starts from a fresh builder of the default and passes the prototype to K4.
         */
        public static Builder newBuilder(Versions prototype) {
            return DEFAULT_INSTANCE.O().K4(prototype);
        }

        /**
         * Delimited variants go to the Q4 and R4 helpers, unlike the plain parseFrom family.
         */
        public static Versions parseDelimitedFrom(InputStream stream) throws IOException {
            return i.l.j.q_2.Q4(DEFAULT_INSTANCE, stream);
        }

        public static Versions parseDelimitedFrom(InputStream stream, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.R4(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order 1 then 2; a cleared
         * field writes nothing at all, then p writes its part last.
         */
        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.S0(1, getPrimary());
            }
            if ((this.bitField0 & 2) == 2) {
                output.S0(2, getEnd());
            }
            this.p.n(output);
        }

        /**
         * The stored size in q is returned whenever it is not -1; only the first call sums the set
         * fields and stores the total.
         */
        @Override
        public int S0() {
            int size = this.q;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Sized through getPrimary, the same accessor A2 writes with, so size and output
                // cover the same value.
                size += i.l.j.i_2.L(1, getPrimary());
            }
            if ((this.bitField0 & 2) == 2) {
                size += i.l.j.i_2.L(2, getEnd());
            }
            size += this.p.d();
            this.q = size;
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
         * Dispatches on an l_2 constant; branches that return leave at once, while
         * MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out to the shared return of
         * DEFAULT_INSTANCE at the end.
         */
        @Override
        public final Object o4(i.l.j.q_2.l_2 method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Versions();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Each sub-message is combined with the other's through visitor.n; presence bits
                // from other are ORed in only when the visitor is k_2.a, so any other visitor
                // leaves this object's bits as they were.
                case VISIT: {
                    i.l.j.q_2.n_2 visitor = (i.l.j.q_2.n_2) arg1;
                    Versions other = (Versions) arg2;
                    this.primary_ = visitor.n(this.primary_, other.primary_);
                    this.end_ = visitor.n(this.end_, other.end_);
                    if (visitor == i.l.j.q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                }
                // Reads tags in a loop and changes this instance in place; the loop ends on tag 0
                // or when f5 returns false for a tag it was given.
                case MERGE_FROM_STREAM: {
                    i.l.j.h_2 input = (i.l.j.h_2) arg1;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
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
                                        subBuilder = this.primary_.O();
                                    } else {
                                        subBuilder = null;
                                    }
                                    // The chained assignment stores the parsed value at once,
                                    // which is the final value whenever there was no earlier one.
                                    Metrics parsed = this.primary_ = input.F(Metrics.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.K4(parsed);
                                        this.primary_ = subBuilder.f1();
                                    }
                                    this.bitField0 |= 1;
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18; handled
                                // exactly like field 1 but on end_ and bit 2.
                                case 18: {
                                    Metrics.Builder subBuilder;
                                    if ((this.bitField0 & 2) == 2) {
                                        subBuilder = this.end_.O();
                                    } else {
                                        subBuilder = null;
                                    }
                                    Metrics parsed = this.end_ = input.F(Metrics.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.K4(parsed);
                                        this.end_ = subBuilder.f1();
                                    }
                                    this.bitField0 |= 2;
                                    break;
                                }
                                // Every tag other than 0, 10 and 18 is passed to f5 together with
                                // the input.
                                default:
                                    if (!f5(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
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
                                PARSER = new i.l.j.q_2.c<>(DEFAULT_INSTANCE);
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
         * Each mutator calls G4 before delegating to the private method on p and returns this for
         * chaining, while readers delegate without G4; a new mutator should keep the G4-first
         * order.
         */
        public static final class Builder extends i.l.j.q_2.b<Versions, Versions.Builder> implements BorderInfo {

            public Builder clearPrimary() {
                G4();
                this.p.clearPrimary();
                return this;
            }

            public Builder clearEnd() {
                G4();
                this.p.clearEnd();
                return this;
            }

            public Builder mergePrimary(Metrics value) {
                G4();
                this.p.mergePrimary(value);
                return this;
            }

            public Builder mergeEnd(Metrics value) {
                G4();
                this.p.mergeEnd(value);
                return this;
            }

            public Builder setPrimary(Metrics.Builder builderForValue) {
                G4();
                this.p.setPrimary(builderForValue);
                return this;
            }

            public Builder setPrimary(Metrics value) {
                G4();
                this.p.setPrimary(value);
                return this;
            }

            public Builder setEnd(Metrics.Builder builderForValue) {
                G4();
                this.p.setEnd(builderForValue);
                return this;
            }

            public Builder setEnd(Metrics value) {
                G4();
                this.p.setEnd(value);
                return this;
            }

            @Override
            public boolean hasEnd() {
                return this.p.hasEnd();
            }

            @Override
            public Metrics getPrimary() {
                return this.p.getPrimary();
            }

            @Override
            public boolean hasPrimary() {
                return this.p.hasPrimary();
            }

            @Override
            public Metrics getEnd() {
                return this.p.getEnd();
            }

            /**
             * Private and tied to DEFAULT_INSTANCE; the NEW_BUILDER branch of o4 is where it is
             * called in the shown code.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Common read API for Versions and its Builder, so callers need not know which one they hold.
     */
    public interface BorderInfo extends c0 {
        boolean hasEnd();

        Metrics getPrimary();

        boolean hasPrimary();

        Metrics getEnd();
    }

    /**
     * Holds three optional fields: a nested Versions (1), an int sdkVersion (2) and a String
     * locale (3); the Versions here is the same type whose Metrics values it carries.
     */
    public static final class DeviceInfo extends i.l.j.q_2<DeviceInfo, DeviceInfo.Builder> implements ClientInfoOrBuilder {
        public static final int EXTENSION_FIELD_NUMBER = 1;
        public static final int SDK_VERSION_FIELD_NUMBER = 2;
        public static final int LOCALE_FIELD_NUMBER = 3;
        private static volatile g0<DeviceInfo> PARSER;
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
            DEFAULT_INSTANCE.C4();
        }

        private DeviceInfo() {}

        public static DeviceInfo parseDelimitedFrom(InputStream stream, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.R4(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static DeviceInfo parseFrom(i.l.j.g_2 data) throws t {
            return i.l.j.q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return i.l.j.q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceInfo parseFrom(i.l.j.h_2 input) throws IOException {
            return i.l.j.q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static DeviceInfo parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceInfo parseFrom(InputStream stream) throws IOException {
            return i.l.j.q_2.W4(DEFAULT_INSTANCE, stream);
        }

        public static DeviceInfo parseFrom(InputStream stream, i.l.j.n_2 extensionRegistry) throws IOException {
            return i.l.j.q_2.X4(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static DeviceInfo parseFrom(byte[] data) throws t {
            return i.l.j.q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static DeviceInfo parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return i.l.j.q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static g0<DeviceInfo> parser() {
            return DEFAULT_INSTANCE.a4();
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
         * Same null-first order as setLocale; the stored String is whatever G0 returns for the
         * argument.
         */
        private void setLocaleBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.locale_ = value.G0();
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
                this.extension_ = Versions.newBuilder(this.extension_).K4(value).f1();
            } else {
                this.extension_ = value;
            }
            this.bitField0 |= 1;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static Builder newBuilder(DeviceInfo prototype) {
            return DEFAULT_INSTANCE.O().K4(prototype);
        }

        public static DeviceInfo parseDelimitedFrom(InputStream stream) throws IOException {
            return i.l.j.q_2.Q4(DEFAULT_INSTANCE, stream);
        }

        /**
         * Writes the set fields in order 1, 2, 3: the nested Versions with S0, the int with O0 and
         * the String with o1.
         */
        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.S0(1, getExtension());
            }
            if ((this.bitField0 & 2) == 2) {
                output.O0(2, this.sdkVersion_);
            }
            if ((this.bitField0 & 4) == 4) {
                output.o1(3, getLocale());
            }
            this.p.n(output);
        }

        /**
         * Same stored-size rule as Versions.S0; each set field adds its size through L, C or Z to
         * match the writer A2 uses for it.
         */
        @Override
        public int S0() {
            int size = this.q;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                size += i.l.j.i_2.L(1, getExtension());
            }
            if ((this.bitField0 & 2) == 2) {
                size += i.l.j.i_2.C(2, this.sdkVersion_);
            }
            if ((this.bitField0 & 4) == 4) {
                size += i.l.j.i_2.Z(3, getLocale());
            }
            size += this.p.d();
            this.q = size;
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
        public i.l.j.g_2 getLocaleBytes() {
            return i.l.j.g_2.y(this.locale_);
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
        public final Object o4(i.l.j.q_2.l_2 method, Object arg1, Object arg2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // The scalar fields go through visitor.s and visitor.t along with both sides'
                // presence flags, while the nested Versions goes through visitor.n with no flags.
                case VISIT: {
                    i.l.j.q_2.n_2 visitor = (i.l.j.q_2.n_2) arg1;
                    DeviceInfo other = (DeviceInfo) arg2;
                    this.extension_ = visitor.n(this.extension_, other.extension_);
                    this.sdkVersion_ = visitor.s(hasSdkVersion(), this.sdkVersion_, other.hasSdkVersion(), other.sdkVersion_);
                    this.locale_ = visitor.t(hasLocale(), this.locale_, other.hasLocale(), other.locale_);
                    if (visitor == i.l.j.q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    i.l.j.h_2 input = (i.l.j.h_2) arg1;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 again means field 1 with wire type 2, here a nested
                                // Versions, handled like the Metrics fields of Versions.
                                case 10: {
                                    Versions.Builder subBuilder;
                                    if ((this.bitField0 & 1) == 1) {
                                        subBuilder = this.extension_.O();
                                    } else {
                                        subBuilder = null;
                                    }
                                    Versions parsed = this.extension_ = input.F(Versions.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.K4(parsed);
                                        this.extension_ = subBuilder.f1();
                                    }
                                    this.bitField0 |= 1;
                                    break;
                                }
                                // Tag 16 is field 2 with wire type 0: (2 << 3) | 0 = 16; the bit
                                // is set before the value is read.
                                case 16:
                                    this.bitField0 |= 2;
                                    this.sdkVersion_ = input.D();
                                    break;
                                // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26; the
                                // String is read before the bit is set.
                                case 26: {
                                    String value = input.V();
                                    this.bitField0 |= 4;
                                    this.locale_ = value;
                                    break;
                                }
                                default:
                                    if (!f5(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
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
                                PARSER = new i.l.j.q_2.c<>(DEFAULT_INSTANCE);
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
         * Same pattern as Versions.Builder: mutators call G4 and then the private method on p,
         * readers delegate straight to p.
         */
        public static final class Builder extends i.l.j.q_2.b<DeviceInfo, DeviceInfo.Builder> implements ClientInfoOrBuilder {

            public Builder clearExtension() {
                G4();
                this.p.clearExtension();
                return this;
            }

            public Builder clearLocale() {
                G4();
                this.p.clearLocale();
                return this;
            }

            public Builder clearSdkVersion() {
                G4();
                this.p.clearSdkVersion();
                return this;
            }

            public Builder mergeExtension(Versions value) {
                G4();
                this.p.mergeExtension(value);
                return this;
            }

            public Builder setExtension(Versions.Builder builderForValue) {
                G4();
                this.p.setExtension(builderForValue);
                return this;
            }

            public Builder setExtension(Versions value) {
                G4();
                this.p.setExtension(value);
                return this;
            }

            public Builder setLocale(String value) {
                G4();
                this.p.setLocale(value);
                return this;
            }

            public Builder setLocaleBytes(i.l.j.g_2 value) {
                G4();
                this.p.setLocaleBytes(value);
                return this;
            }

            public Builder setSdkVersion(int value) {
                G4();
                this.p.setSdkVersion(value);
                return this;
            }

            @Override
            public boolean hasLocale() {
                return this.p.hasLocale();
            }

            @Override
            public i.l.j.g_2 getLocaleBytes() {
                return this.p.getLocaleBytes();
            }

            @Override
            public boolean hasSdkVersion() {
                return this.p.hasSdkVersion();
            }

            @Override
            public String getLocale() {
                return this.p.getLocale();
            }

            @Override
            public int getSdkVersion() {
                return this.p.getSdkVersion();
            }

            @Override
            public Versions getExtension() {
                return this.p.getExtension();
            }

            @Override
            public boolean hasExtension() {
                return this.p.hasExtension();
            }

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Common read API for DeviceInfo and its Builder, which both implement it.
     */
    public interface ClientInfoOrBuilder extends c0 {
        boolean hasLocale();

        i.l.j.g_2 getLocaleBytes();

        boolean hasSdkVersion();

        String getLocale();

        int getSdkVersion();

        Versions getExtension();

        boolean hasExtension();
    }
}
