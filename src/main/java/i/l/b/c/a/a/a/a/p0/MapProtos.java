package i.l.b.c.a.a.a.a.p0;

import ads.layout.proto.ViewConstraints;
import i.l.j.a0;
import i.l.j.b0;
import i.l.j.c0;
import i.l.j.g0;
import i.l.j.q_2;
import i.l.j.s0;
import i.l.j.s_2;
import i.l.j.t;
import i.l.j.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MapProtos {
    private MapProtos() {
    }

    public static void registerAllExtensions(i.l.j.n_2 extensionRegistry) {
    }

    /**
     * Message with an optional name, step and defaults. Presence is tracked in bitField0: bit 1
     * for name, bit 2 for step, bit 4 for defaults.
     */
    public static final class Album extends q_2<Album, Album.AlbumBuilder> implements CacheMetaOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        private static final Album DEFAULT_INSTANCE = new Album();
        public static final int STEP_FIELD_NUMBER = 2;
        public static final int DEFAULTS_FIELD_NUMBER = 3;
        private static volatile g0<Album> PARSER = null;
        private int bitField0;
        private StringIntMap defaults;
        private String name = "";
        private Step step;

        /**
         * Every change calls G4 before reaching the held message p, and reads go straight to p.
         */
        public static final class AlbumBuilder extends b<Album, AlbumBuilder> implements CacheMetaOrBuilder {
            private AlbumBuilder() {
                super(Album.getDefaultInstance());
            }

            @Override
            public boolean hasStep() {
                return this.p.hasStep();
            }

            public AlbumBuilder clearName() {
                G4();
                this.p.clearName();
                return this;
            }

            public AlbumBuilder clearDefaults() {
                G4();
                this.p.clearDefaults();
                return this;
            }

            public AlbumBuilder clearStep() {
                G4();
                this.p.clearStep();
                return this;
            }

            public AlbumBuilder mergeDefaults(StringIntMap value) {
                G4();
                this.p.mergeDefaults(value);
                return this;
            }

            public AlbumBuilder mergeStep(Step value) {
                G4();
                this.p.mergeStep(value);
                return this;
            }

            public AlbumBuilder setName(String value) {
                G4();
                this.p.setName(value);
                return this;
            }

            public AlbumBuilder setNameBytes(i.l.j.g_2 value) {
                G4();
                this.p.setNameBytes(value);
                return this;
            }

            public AlbumBuilder setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
                G4();
                this.p.setDefaults(builderForValue);
                return this;
            }

            public AlbumBuilder setDefaults(StringIntMap value) {
                G4();
                this.p.setDefaults(value);
                return this;
            }

            public AlbumBuilder setStep(Step.StepBuilder builderForValue) {
                G4();
                this.p.setStep(builderForValue);
                return this;
            }

            public AlbumBuilder setStep(Step value) {
                G4();
                this.p.setStep(value);
                return this;
            }

            @Override
            public boolean hasDefaults() {
                return this.p.hasDefaults();
            }

            @Override
            public StringIntMap getDefaults() {
                return this.p.getDefaults();
            }

            @Override
            public String getName() {
                return this.p.getName();
            }

            @Override
            public boolean hasName() {
                return this.p.hasName();
            }

            @Override
            public Step getStep() {
                return this.p.getStep();
            }

            @Override
            public i.l.j.g_2 getNameBytes() {
                return this.p.getNameBytes();
            }
        }

        private Album() {
        }

        @Override
        public boolean hasName() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public i.l.j.g_2 getNameBytes() {
            // The bytes are built fresh from name on each call.
            return i.l.j.g_2.y(this.name);
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value;
        }

        private void clearName() {
            // -2 is ~1, which clears bit 0 (name) and leaves the step and defaults bits untouched.
            this.bitField0 &= -2;
            this.name = getDefaultInstance().getName();
        }

        private void setNameBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value.G0();
        }

        @Override
        public boolean hasStep() {
            return (this.bitField0 & 2) == 2;
        }

        @Override
        public Step getStep() {
            Step current = this.step;
            // A null step reads as Step's default instance, so callers never get null. Use
            // hasStep() to tell absent from default.
            return current == null ? Step.getDefaultInstance() : current;
        }

        private void setStep(Step value) {
            Objects.requireNonNull(value);
            this.step = value;
            this.bitField0 |= 2;
        }

        private void setStep(Step.StepBuilder builderForValue) {
            this.step = builderForValue.build();
            this.bitField0 |= 2;
        }

        /**
         * A missing or default step is replaced by the given reference. Otherwise the two are
         * merged, so fields set only in the current step survive unless value sets them.
         */
        private void mergeStep(Step value) {
            Step current = this.step;
            if (current == null || current == Step.getDefaultInstance()) {
                this.step = value;
            } else {
                this.step = Step.newBuilder(this.step).K4(value).f1();
            }
            this.bitField0 |= 2;
        }

        private void clearStep() {
            this.step = null;
            // -3 is ~2, which clears the step bit. The field is set to null, and getStep then
            // answers with the default instance.
            this.bitField0 &= -3;
        }

        @Override
        public boolean hasDefaults() {
            return (this.bitField0 & 4) == 4;
        }

        @Override
        public StringIntMap getDefaults() {
            StringIntMap stringIntMap = this.defaults;
            return stringIntMap == null ? StringIntMap.getDefaultInstance() : stringIntMap;
        }

        private void setDefaults(StringIntMap value) {
            Objects.requireNonNull(value);
            this.defaults = value;
            this.bitField0 |= 4;
        }

        private void setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
            this.defaults = builderForValue.build();
            this.bitField0 |= 4;
        }

        /**
         * Same replace-or-merge rule as mergeStep.
         */
        private void mergeDefaults(StringIntMap value) {
            StringIntMap stringIntMap = this.defaults;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.defaults = value;
            } else {
                this.defaults = StringIntMap.newBuilder(this.defaults).K4(value).f1();
            }
            this.bitField0 |= 4;
        }

        private void clearDefaults() {
            this.defaults = null;
            // -5 is ~4, which clears the defaults bit.
            this.bitField0 &= -5;
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            // Fields are written only when their has-bit is set, in field order 1, 2, 3, followed
            // by whatever p holds.
            if ((this.bitField0 & 1) == 1) {
                output.o1(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                output.S0(2, getStep());
            }
            if ((this.bitField0 & 4) == 4) {
                output.S0(3, getDefaults());
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            // -1 means not yet computed. The first call stores the total in q, and later calls
            // return it unchanged.
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Each string costs its tag, its length prefix and its UTF-8 bytes, as counted by
                // Z.
                size = 0 + i.l.j.i_2.Z(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                size += i.l.j.i_2.L(2, getStep());
            }
            if ((this.bitField0 & 4) == 4) {
                size += i.l.j.i_2.L(3, getDefaults());
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static Album parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Album parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Album parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Album parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Album parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static Album parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Album parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Album parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Album parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static Album parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlbumBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static AlbumBuilder newBuilder(Album prototype) {
            // The builder starts from the default and then takes prototype's fields through K4.
            return ((AlbumBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Album();
                case NEW_BUILDER:
                    return new AlbumBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            // Tag 0 marks end of input. Tag 10 is field 1 as length-delimited (1
                            // << 3 | 2), tag 18 is field 2 and tag 26 is field 3.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                String s = input.V();
                                this.bitField0 = 1 | this.bitField0;
                                this.name = s;
                            } else if (tag == 18) {
                                Step.StepBuilder subBuilder = null;
                                // When step was already read, the newly parsed step is merged into
                                // a builder of the old one, so two field-2 records combine instead
                                // of the second replacing the first.
                                if ((this.bitField0 & 2) == 2) {
                                    subBuilder = (Step.StepBuilder) this.step.O();
                                }
                                Step parsed = input.F(Step.parser(), extensionRegistry);
                                this.step = parsed;
                                if (subBuilder != null) {
                                    subBuilder.K4(parsed);
                                    this.step = (Step) subBuilder.f1();
                                }
                                this.bitField0 |= 2;
                            } else if (tag == 26) {
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                // Same combine-on-repeat rule for defaults under field 3.
                                if ((this.bitField0 & 4) == 4) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.defaults.O();
                                }
                                StringIntMap stringIntMap = input.F(StringIntMap.parser(), extensionRegistry);
                                this.defaults = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.K4(stringIntMap);
                                    this.defaults = (StringIntMap) subBuilder.f1();
                                }
                                this.bitField0 |= 4;
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            // Parse failures are rethrown unchecked, with this partly filled
                            // message attached through j.
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            // A plain IOException is first wrapped in t carrying the same message,
                            // so both failure paths look the same to callers.
                            throw new RuntimeException(new t(e.getMessage()).j(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation: PARSER is volatile, so once set, every thread sees
                    // the fully built parser without locking.
                    if (PARSER == null) {
                        synchronized (Album.class) {
                            if (PARSER == null) {
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    Album other = (Album) arg1;
                    // Scalar fields are combined using both sides' has-bits. Presence bits are
                    // OR-ed only for this particular visitor.
                    this.name = visitor.t(hasName(), this.name, other.hasName(), other.name);
                    this.step = visitor.n(this.step, other.step);
                    this.defaults = visitor.n(this.defaults, other.defaults);
                    if (visitor == q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // C4 runs on the shared default once, when the class loads, before any builder starts
            // from it.
            DEFAULT_INSTANCE.C4();
        }

        public static Album getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<Album> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface CacheMetaOrBuilder extends c0 {
        StringIntMap getDefaults();

        String getName();

        i.l.j.g_2 getNameBytes();

        Step getStep();

        boolean hasDefaults();

        boolean hasName();

        boolean hasStep();
    }

    /**
     * Message with six optional fields. bitField0 bits 1, 2, 4, 8, 16 and 32 follow field numbers
     * 1..6 in that order.
     */
    public static final class Step extends q_2<Step, Step.StepBuilder> implements ItemOrBuilder {
        private static final Step DEFAULT_INSTANCE = new Step();
        public static final int DESCRIPTION_FIELD_NUMBER = 4;
        public static final int LABEL_FIELD_NUMBER = 3;
        public static final int NUMBER_FIELD_NUMBER = 1;
        public static final int OPTIONS_FIELD_NUMBER = 6;
        private static volatile g0<Step> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int ZONE_FIELD_NUMBER = 5;
        private int bitField0;
        private String description = "";
        private String label = "";
        private int number;
        private StringIntMap options;
        private String type = "";
        private Zone zone;

        public static final class StepBuilder extends b<Step, StepBuilder> implements ItemOrBuilder {
            private StepBuilder() {
                super(Step.getDefaultInstance());
            }

            @Override
            public boolean hasZone() {
                return this.p.hasZone();
            }

            @Override
            public int getNumber() {
                return this.p.getNumber();
            }

            @Override
            public i.l.j.g_2 getTypeBytes() {
                return this.p.getTypeBytes();
            }

            public StepBuilder clearLabel() {
                G4();
                this.p.clearLabel();
                return this;
            }

            public StepBuilder clearOptions() {
                G4();
                this.p.clearOptions();
                return this;
            }

            public StepBuilder clearZone() {
                G4();
                this.p.clearZone();
                return this;
            }

            public StepBuilder clearDescription() {
                G4();
                this.p.clearDescription();
                return this;
            }

            public StepBuilder clearNumber() {
                G4();
                this.p.clearNumber();
                return this;
            }

            public StepBuilder clearType() {
                G4();
                this.p.clearType();
                return this;
            }

            public StepBuilder mergeOptions(StringIntMap value) {
                G4();
                this.p.mergeOptions(value);
                return this;
            }

            public StepBuilder mergeZone(Zone value) {
                G4();
                this.p.mergeZone(value);
                return this;
            }

            public StepBuilder setLabel(String value) {
                G4();
                this.p.setLabel(value);
                return this;
            }

            public StepBuilder setLabelBytes(i.l.j.g_2 value) {
                G4();
                this.p.setLabelBytes(value);
                return this;
            }

            public StepBuilder setOptions(StringIntMap.StringIntMapBuilder builderForValue) {
                G4();
                this.p.setOptions(builderForValue);
                return this;
            }

            public StepBuilder setOptions(StringIntMap value) {
                G4();
                this.p.setOptions(value);
                return this;
            }

            public StepBuilder setZone(Zone.ZoneBuilder builderForValue) {
                G4();
                this.p.setZone(builderForValue);
                return this;
            }

            public StepBuilder setZone(Zone value) {
                G4();
                this.p.setZone(value);
                return this;
            }

            public StepBuilder setDescription(String value) {
                G4();
                this.p.setDescription(value);
                return this;
            }

            public StepBuilder setDescriptionBytes(i.l.j.g_2 value) {
                G4();
                this.p.setDescriptionBytes(value);
                return this;
            }

            public StepBuilder setNumber(int value) {
                G4();
                this.p.setNumber(value);
                return this;
            }

            public StepBuilder setType(String value) {
                G4();
                this.p.setType(value);
                return this;
            }

            public StepBuilder setTypeBytes(i.l.j.g_2 value) {
                G4();
                this.p.setTypeBytes(value);
                return this;
            }

            @Override
            public boolean hasType() {
                return this.p.hasType();
            }

            @Override
            public boolean hasLabel() {
                return this.p.hasLabel();
            }

            @Override
            public boolean hasOptions() {
                return this.p.hasOptions();
            }

            @Override
            public StringIntMap getOptions() {
                return this.p.getOptions();
            }

            @Override
            public String getLabel() {
                return this.p.getLabel();
            }

            @Override
            public i.l.j.g_2 getDescriptionBytes() {
                return this.p.getDescriptionBytes();
            }

            @Override
            public boolean hasNumber() {
                return this.p.hasNumber();
            }

            @Override
            public i.l.j.g_2 getLabelBytes() {
                return this.p.getLabelBytes();
            }

            @Override
            public Zone getZone() {
                return this.p.getZone();
            }

            @Override
            public String getType() {
                return this.p.getType();
            }

            @Override
            public String getDescription() {
                return this.p.getDescription();
            }

            @Override
            public boolean hasDescription() {
                return this.p.hasDescription();
            }
        }

        private Step() {
        }

        @Override
        public boolean hasNumber() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public int getNumber() {
            return this.number;
        }

        private void setNumber(int value) {
            this.bitField0 |= 1;
            this.number = value;
        }

        private void clearNumber() {
            // Clearing resets number to 0 and drops its bit, so hasNumber() separates an explicit
            // 0 from absence.
            this.bitField0 &= -2;
            this.number = 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0 & 2) == 2;
        }

        @Override
        public String getType() {
            return this.type;
        }

        @Override
        public i.l.j.g_2 getTypeBytes() {
            return i.l.j.g_2.y(this.type);
        }

        private void setType(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 2;
            this.type = value;
        }

        private void clearType() {
            this.bitField0 &= -3;
            this.type = getDefaultInstance().getType();
        }

        private void setTypeBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 2;
            this.type = value.G0();
        }

        @Override
        public boolean hasLabel() {
            return (this.bitField0 & 4) == 4;
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public i.l.j.g_2 getLabelBytes() {
            return i.l.j.g_2.y(this.label);
        }

        private void setLabel(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.label = value;
        }

        private void clearLabel() {
            this.bitField0 &= -5;
            this.label = getDefaultInstance().getLabel();
        }

        private void setLabelBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.label = value.G0();
        }

        @Override
        public boolean hasDescription() {
            return (this.bitField0 & 8) == 8;
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public i.l.j.g_2 getDescriptionBytes() {
            return i.l.j.g_2.y(this.description);
        }

        private void setDescription(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 8;
            this.description = value;
        }

        private void clearDescription() {
            this.bitField0 &= -9;
            this.description = getDefaultInstance().getDescription();
        }

        private void setDescriptionBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 8;
            this.description = value.G0();
        }

        @Override
        public boolean hasZone() {
            return (this.bitField0 & 16) == 16;
        }

        @Override
        public Zone getZone() {
            Zone current = this.zone;
            return current == null ? Zone.getDefaultInstance() : current;
        }

        private void setZone(Zone value) {
            Objects.requireNonNull(value);
            this.zone = value;
            this.bitField0 |= 16;
        }

        private void setZone(Zone.ZoneBuilder builderForValue) {
            this.zone = builderForValue.build();
            this.bitField0 |= 16;
        }

        /**
         * Same replace-or-merge rule as mergeStep.
         */
        private void mergeZone(Zone value) {
            Zone current = this.zone;
            if (current == null || current == Zone.getDefaultInstance()) {
                this.zone = value;
            } else {
                this.zone = Zone.newBuilder(this.zone).K4(value).f1();
            }
            this.bitField0 |= 16;
        }

        private void clearZone() {
            this.zone = null;
            // -17 is ~16, which clears only the zone bit.
            this.bitField0 &= -17;
        }

        @Override
        public boolean hasOptions() {
            return (this.bitField0 & 32) == 32;
        }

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
         * Same replace-or-merge rule as mergeStep.
         */
        private void mergeOptions(StringIntMap value) {
            StringIntMap stringIntMap = this.options;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.options = value;
            } else {
                this.options = StringIntMap.newBuilder(this.options).K4(value).f1();
            }
            this.bitField0 |= 32;
        }

        private void clearOptions() {
            this.options = null;
            // -33 is ~32, which clears only the options bit.
            this.bitField0 &= -33;
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.O0(1, this.number);
            }
            if ((this.bitField0 & 2) == 2) {
                output.o1(2, getType());
            }
            if ((this.bitField0 & 4) == 4) {
                output.o1(3, getLabel());
            }
            if ((this.bitField0 & 8) == 8) {
                output.o1(4, getDescription());
            }
            if ((this.bitField0 & 16) == 16) {
                output.S0(5, getZone());
            }
            if ((this.bitField0 & 32) == 32) {
                output.S0(6, getOptions());
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + i.l.j.i_2.C(1, this.number);
            }
            if ((this.bitField0 & 2) == 2) {
                size += i.l.j.i_2.Z(2, getType());
            }
            if ((this.bitField0 & 4) == 4) {
                size += i.l.j.i_2.Z(3, getLabel());
            }
            if ((this.bitField0 & 8) == 8) {
                size += i.l.j.i_2.Z(4, getDescription());
            }
            if ((this.bitField0 & 16) == 16) {
                size += i.l.j.i_2.L(5, getZone());
            }
            if ((this.bitField0 & 32) == 32) {
                size += i.l.j.i_2.L(6, getOptions());
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static Step parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Step parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Step parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Step parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Step parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static Step parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Step parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Step parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Step parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static Step parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StepBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static StepBuilder newBuilder(Step prototype) {
            return ((StepBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Step();
                case NEW_BUILDER:
                    return new StepBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bitField0 |= 1;
                                this.number = input.D();
                            } else if (tag == 18) {
                                String s = input.V();
                                this.bitField0 |= 2;
                                this.type = s;
                            } else if (tag == 26) {
                                String s = input.V();
                                this.bitField0 |= 4;
                                this.label = s;
                            } else if (tag == 34) {
                                String s = input.V();
                                this.bitField0 |= 8;
                                this.description = s;
                            } else if (tag == 42) {
                                Zone.ZoneBuilder subBuilder = null;
                                // A second field-5 record merges into the zone already read.
                                if ((this.bitField0 & 16) == 16) {
                                    subBuilder = (Zone.ZoneBuilder) this.zone.O();
                                }
                                Zone parsed = input.F(Zone.parser(), extensionRegistry);
                                this.zone = parsed;
                                if (subBuilder != null) {
                                    subBuilder.K4(parsed);
                                    this.zone = (Zone) subBuilder.f1();
                                }
                                this.bitField0 |= 16;
                            } else if (tag == 50) {
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                // A second field-6 record merges into the options already read.
                                if ((this.bitField0 & 32) == 32) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.options.O();
                                }
                                StringIntMap stringIntMap = input.F(StringIntMap.parser(), extensionRegistry);
                                this.options = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.K4(stringIntMap);
                                    this.options = (StringIntMap) subBuilder.f1();
                                }
                                this.bitField0 |= 32;
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Parsing has no break of its own and falls into GET_DEFAULT_INSTANCE, which only
                // breaks, so the method ends by returning DEFAULT_INSTANCE as the other message
                // kinds do.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Step.class) {
                            if (PARSER == null) {
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    Step other = (Step) arg1;
                    // Each scalar is combined using both has-bits. Sub-messages are combined
                    // through n.
                    this.number = visitor.s(hasNumber(), this.number, other.hasNumber(), other.number);
                    this.type = visitor.t(hasType(), this.type, other.hasType(), other.type);
                    this.label = visitor.t(hasLabel(), this.label, other.hasLabel(), other.label);
                    this.description = visitor.t(hasDescription(), this.description, other.hasDescription(), other.description);
                    this.zone = visitor.n(this.zone, other.zone);
                    this.options = visitor.n(this.options, other.options);
                    if (visitor == q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static Step getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<Step> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface ItemOrBuilder extends c0 {
        String getDescription();

        i.l.j.g_2 getDescriptionBytes();

        String getLabel();

        i.l.j.g_2 getLabelBytes();

        int getNumber();

        StringIntMap getOptions();

        String getType();

        i.l.j.g_2 getTypeBytes();

        Zone getZone();

        boolean hasDescription();

        boolean hasLabel();

        boolean hasNumber();

        boolean hasOptions();

        boolean hasType();

        boolean hasZone();
    }

    public enum Plan implements s_2.c {
        UNKNOWN(0),
        ERROR(1),
        WARNING(2),
        INFO(3),
        /**
         * RESOLVED is declared before NOT_RUN and SUPPRESSED, so the ordinal order (0,1,2,3,4,5,6
         * by position) does not match the numbers (…, 6, 4, 5). Use k() and forNumber for anything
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
        private static final s_2.d_2<Plan> internalValueMap = new s_2.d_2<Plan>() {
            @Override
            public Plan a(int i) {
                return Plan.forNumber(i);
            }
        };
        private final int number;

        @Override
        public final int k() {
            return this.number;
        }

        @Deprecated
        public static Plan valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0..6. Callers such as Zone.getPlan map that null to
         * UNKNOWN.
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

        public static s_2.d_2<Plan> internalGetValueMap() {
            return internalValueMap;
        }

        private Plan(int value) {
            this.number = value;
        }
    }

    /**
     * Holds an optional type plus at most one value, chosen by valueCase. type and the value are
     * set independently, so nothing forces them to agree.
     */
    public static final class Value extends q_2<Value, Value.ValueBuilder> implements ValueOrBuilder {
        public static final int BOOLEAN_VALUE_FIELD_NUMBER = 2;
        public static final int BYTE_VALUE_FIELD_NUMBER = 3;
        public static final int CHAR_VALUE_FIELD_NUMBER = 5;
        private static final Value DEFAULT_INSTANCE = new Value();
        public static final int DOUBLE_VALUE_FIELD_NUMBER = 9;
        public static final int FLOAT_VALUE_FIELD_NUMBER = 7;
        public static final int INT_LIST_VALUE_FIELD_NUMBER = 12;
        public static final int INT_VALUE_FIELD_NUMBER = 6;
        public static final int LONG_VALUE_FIELD_NUMBER = 8;
        private static volatile g0<Value> PARSER = null;
        public static final int SHORT_VALUE_FIELD_NUMBER = 4;
        public static final int STRING_LIST_VALUE_FIELD_NUMBER = 11;
        public static final int STRING_VALUE_FIELD_NUMBER = 10;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int bitField0;
        private int type;
        /**
         * Only one of fields 2..12 is held at a time. value holds a Boolean, g_2, Integer, Float,
         * Long, Double, String, StringList or Flags according to valueCase, and the casts in A2
         * and S0 depend on that pairing.
         */
        private int valueCase = 0;
        private Object value;

        /**
         * Each case number equals the field number it selects, so valueCase can be compared
         * directly against field numbers in A2, S0 and parsing. Case 0 means nothing is set, and
         * case 1 is never used because field 1 is type, which lies outside the choice.
         */
        public enum ValueCase implements s_2.c {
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
            VALUE_NOT_SET(0);

            private final int number;

            @Override
            public int k() {
                return this.number;
            }

            @Deprecated
            public static ValueCase valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Zero is checked before the switch. Every number other than 0 and 2..12 gives null.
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

        public static final class ValueBuilder extends b<Value, ValueBuilder> implements ValueOrBuilder {
            private ValueBuilder() {
                super(Value.getDefaultInstance());
            }

            @Override
            public boolean hasShortValue() {
                return this.p.hasShortValue();
            }

            @Override
            public double getDoubleValue() {
                return this.p.getDoubleValue();
            }

            @Override
            public ValueCase getValueCase() {
                return this.p.getValueCase();
            }

            @Override
            public boolean hasIntListValue() {
                return this.p.hasIntListValue();
            }

            @Override
            public boolean hasLongValue() {
                return this.p.hasLongValue();
            }

            @Override
            public i.l.j.g_2 getStringValueBytes() {
                return this.p.getStringValueBytes();
            }

            public ValueBuilder clearBooleanValue() {
                G4();
                this.p.clearBooleanValue();
                return this;
            }

            public ValueBuilder clearByteValue() {
                G4();
                this.p.clearByteValue();
                return this;
            }

            public ValueBuilder clearCharValue() {
                G4();
                this.p.clearCharValue();
                return this;
            }

            public ValueBuilder clearDoubleValue() {
                G4();
                this.p.clearDoubleValue();
                return this;
            }

            public ValueBuilder clearFloatValue() {
                G4();
                this.p.clearFloatValue();
                return this;
            }

            public ValueBuilder clearIntListValue() {
                G4();
                this.p.clearIntListValue();
                return this;
            }

            public ValueBuilder clearIntValue() {
                G4();
                this.p.clearIntValue();
                return this;
            }

            public ValueBuilder clearLongValue() {
                G4();
                this.p.clearLongValue();
                return this;
            }

            public ValueBuilder clearShortValue() {
                G4();
                this.p.clearShortValue();
                return this;
            }

            public ValueBuilder clearStringListValue() {
                G4();
                this.p.clearStringListValue();
                return this;
            }

            public ValueBuilder clearStringValue() {
                G4();
                this.p.clearStringValue();
                return this;
            }

            public ValueBuilder clearType() {
                G4();
                this.p.clearType();
                return this;
            }

            public ValueBuilder clearValue() {
                G4();
                this.p.clearValue();
                return this;
            }

            public ValueBuilder mergeIntListValue(Flags newValue) {
                G4();
                this.p.mergeIntListValue(newValue);
                return this;
            }

            public ValueBuilder mergeStringListValue(StringList newValue) {
                G4();
                this.p.mergeStringListValue(newValue);
                return this;
            }

            public ValueBuilder setBooleanValue(boolean newValue) {
                G4();
                this.p.setBooleanValue(newValue);
                return this;
            }

            public ValueBuilder setByteValue(i.l.j.g_2 newValue) {
                G4();
                this.p.setByteValue(newValue);
                return this;
            }

            public ValueBuilder setCharValue(i.l.j.g_2 newValue) {
                G4();
                this.p.setCharValue(newValue);
                return this;
            }

            public ValueBuilder setDoubleValue(double newValue) {
                G4();
                this.p.setDoubleValue(newValue);
                return this;
            }

            public ValueBuilder setFloatValue(float newValue) {
                G4();
                this.p.setFloatValue(newValue);
                return this;
            }

            public ValueBuilder setIntListValue(Flags.FlagsBuilder builderForValue) {
                G4();
                this.p.setIntListValue(builderForValue);
                return this;
            }

            public ValueBuilder setIntListValue(Flags newValue) {
                G4();
                this.p.setIntListValue(newValue);
                return this;
            }

            public ValueBuilder setIntValue(int newValue) {
                G4();
                this.p.setIntValue(newValue);
                return this;
            }

            public ValueBuilder setLongValue(long newValue) {
                G4();
                this.p.setLongValue(newValue);
                return this;
            }

            public ValueBuilder setShortValue(i.l.j.g_2 newValue) {
                G4();
                this.p.setShortValue(newValue);
                return this;
            }

            public ValueBuilder setStringListValue(StringList.StringListBuilder builderForValue) {
                G4();
                this.p.setStringListValue(builderForValue);
                return this;
            }

            public ValueBuilder setStringListValue(StringList newValue) {
                G4();
                this.p.setStringListValue(newValue);
                return this;
            }

            public ValueBuilder setStringValue(String newValue) {
                G4();
                this.p.setStringValue(newValue);
                return this;
            }

            public ValueBuilder setStringValueBytes(i.l.j.g_2 newValue) {
                G4();
                this.p.setStringValueBytes(newValue);
                return this;
            }

            public ValueBuilder setType(Type newValue) {
                G4();
                this.p.setType(newValue);
                return this;
            }

            @Override
            public boolean hasBooleanValue() {
                return this.p.hasBooleanValue();
            }

            @Override
            public boolean hasStringValue() {
                return this.p.hasStringValue();
            }

            @Override
            public i.l.j.g_2 getShortValue() {
                return this.p.getShortValue();
            }

            @Override
            public long getLongValue() {
                return this.p.getLongValue();
            }

            @Override
            public boolean hasType() {
                return this.p.hasType();
            }

            @Override
            public boolean getBooleanValue() {
                return this.p.getBooleanValue();
            }

            @Override
            public Flags getIntListValue() {
                return this.p.getIntListValue();
            }

            @Override
            public Type getType() {
                return this.p.getType();
            }

            @Override
            public boolean hasCharValue() {
                return this.p.hasCharValue();
            }

            @Override
            public boolean hasStringListValue() {
                return this.p.hasStringListValue();
            }

            @Override
            public boolean hasIntValue() {
                return this.p.hasIntValue();
            }

            @Override
            public boolean hasFloatValue() {
                return this.p.hasFloatValue();
            }

            @Override
            public String getStringValue() {
                return this.p.getStringValue();
            }

            @Override
            public float getFloatValue() {
                return this.p.getFloatValue();
            }

            @Override
            public StringList getStringListValue() {
                return this.p.getStringListValue();
            }

            @Override
            public int getIntValue() {
                return this.p.getIntValue();
            }

            @Override
            public i.l.j.g_2 getCharValue() {
                return this.p.getCharValue();
            }

            @Override
            public boolean hasDoubleValue() {
                return this.p.hasDoubleValue();
            }

            @Override
            public boolean hasByteValue() {
                return this.p.hasByteValue();
            }

            @Override
            public i.l.j.g_2 getByteValue() {
                return this.p.getByteValue();
            }
        }

        /**
         * These numbers are a separate scale from ValueCase. INT is 5 here, but the int field is
         * case 6, so a Type number cannot be used as a valueCase.
         */
        public enum Type implements s_2.c {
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
            private static final s_2.d_2<Type> internalValueMap = new s_2.d_2<Type>() {
                @Override
                public Type a(int i) {
                    return Type.forNumber(i);
                }
            };
            private final int value;

            @Override
            public final int k() {
                return this.value;
            }

            @Deprecated
            public static Type valueOf(int number) {
                return forNumber(number);
            }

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

            public static s_2.d_2<Type> internalGetValueMap() {
                return internalValueMap;
            }

            private Type(int number) {
                this.value = number;
            }
        }

        private Value() {
        }

        @Override
        public Type getType() {
            Type result = Type.forNumber(this.type);
            return result == null ? Type.UNKNOWN : result;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0 & 1) == 1;
        }

        private void setType(Type newValue) {
            Objects.requireNonNull(newValue);
            this.bitField0 |= 1;
            // The enum's number is stored, not the enum itself. getType converts it back and maps
            // unknown numbers to UNKNOWN.
            this.type = newValue.k();
        }

        private void clearType() {
            this.bitField0 &= -2;
            this.type = 0;
        }

        @Override
        public ValueCase getValueCase() {
            return ValueCase.forNumber(this.valueCase);
        }

        @Override
        public boolean hasBooleanValue() {
            return this.valueCase == 2;
        }

        @Override
        public boolean getBooleanValue() {
            // A false result is ambiguous: it can mean the stored false or that some other case is
            // set. Use hasBooleanValue() to tell them apart.
            return this.valueCase == 2 && ((Boolean) this.value).booleanValue();
        }

        private void setBooleanValue(boolean newValue) {
            this.valueCase = 2;
            this.value = Boolean.valueOf(newValue);
        }

        private void clearBooleanValue() {
            // Clearing does nothing unless this case is the one currently set, so another case's
            // value is never wiped by mistake.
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
        public i.l.j.g_2 getByteValue() {
            // When another case is set, this returns g_2.s instead of casting, so reading the
            // wrong case never throws.
            return this.valueCase == 3 ? (i.l.j.g_2) this.value : i.l.j.g_2.s;
        }

        private void setByteValue(i.l.j.g_2 newValue) {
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

        @Override
        public i.l.j.g_2 getShortValue() {
            return this.valueCase == 4 ? (i.l.j.g_2) this.value : i.l.j.g_2.s;
        }

        private void setShortValue(i.l.j.g_2 newValue) {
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

        @Override
        public i.l.j.g_2 getCharValue() {
            return this.valueCase == 5 ? (i.l.j.g_2) this.value : i.l.j.g_2.s;
        }

        private void setCharValue(i.l.j.g_2 newValue) {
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

        @Override
        public int getIntValue() {
            // When the case differs, this returns 0 and does not cast value.
            if (this.valueCase == 6) {
                return ((Integer) this.value).intValue();
            }
            return 0;
        }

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

        @Override
        public float getFloatValue() {
            if (this.valueCase == 7) {
                return ((Float) this.value).floatValue();
            }
            return 0.0f;
        }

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

        @Override
        public long getLongValue() {
            if (this.valueCase == 8) {
                return ((Long) this.value).longValue();
            }
            return 0;
        }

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

        @Override
        public double getDoubleValue() {
            if (this.valueCase == 9) {
                return ((Double) this.value).doubleValue();
            }
            return 0.0d;
        }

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

        @Override
        public String getStringValue() {
            return this.valueCase == 10 ? (String) this.value : "";
        }

        @Override
        public i.l.j.g_2 getStringValueBytes() {
            // An unset string reads as the bytes of "" rather than failing.
            return i.l.j.g_2.y(this.valueCase == 10 ? (String) this.value : "");
        }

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

        private void setStringValueBytes(i.l.j.g_2 newValue) {
            Objects.requireNonNull(newValue);
            this.valueCase = 10;
            this.value = newValue.G0();
        }

        @Override
        public boolean hasStringListValue() {
            return this.valueCase == 11;
        }

        @Override
        public StringList getStringListValue() {
            return this.valueCase == 11 ? (StringList) this.value : StringList.getDefaultInstance();
        }

        private void setStringListValue(StringList newValue) {
            Objects.requireNonNull(newValue);
            this.value = newValue;
            this.valueCase = 11;
        }

        private void setStringListValue(StringList.StringListBuilder builderForValue) {
            this.value = builderForValue.build();
            this.valueCase = 11;
        }

        private void mergeStringListValue(StringList newValue) {
            // The incoming list replaces value outright when a different case is set or the
            // current list is the shared default. Only an existing non-default list is merged
            // element-wise through a builder.
            if (this.valueCase != 11 || this.value == StringList.getDefaultInstance()) {
                this.value = newValue;
            } else {
                this.value = StringList.newBuilder((StringList) this.value).K4(newValue).f1();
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

        private void mergeIntListValue(Flags newValue) {
            // Same replace-or-merge rule as mergeStringListValue, keyed on case 12.
            if (this.valueCase != 12 || this.value == Flags.getDefaultInstance()) {
                this.value = newValue;
            } else {
                this.value = Flags.newBuilder((Flags) this.value).K4(newValue).f1();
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
         * Drops whichever case is set. type is independent and stays as it was.
         */
        private void clearValue() {
            this.valueCase = 0;
            this.value = null;
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.E0(1, this.type);
            }
            if (this.valueCase == 2) {
                output.t0(2, ((Boolean) this.value).booleanValue());
            }
            if (this.valueCase == 3) {
                output.A0(3, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 4) {
                output.A0(4, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 5) {
                output.A0(5, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 6) {
                output.O0(6, ((Integer) this.value).intValue());
            }
            if (this.valueCase == 7) {
                output.K0(7, ((Float) this.value).floatValue());
            }
            if (this.valueCase == 8) {
                output.Q0(8, ((Long) this.value).longValue());
            }
            if (this.valueCase == 9) {
                output.C0(9, ((Double) this.value).doubleValue());
            }
            if (this.valueCase == 10) {
                output.o1(10, getStringValue());
            }
            if (this.valueCase == 11) {
                output.S0(11, (StringList) this.value);
            }
            if (this.valueCase == 12) {
                output.S0(12, (Flags) this.value);
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                // type is counted only when its has-bit is set, so an explicitly set UNKNOWN (0)
                // still costs bytes and is written.
                size = 0 + i.l.j.i_2.s(1, this.type);
            }
            if (this.valueCase == 2) {
                size += i.l.j.i_2.i(2, ((Boolean) this.value).booleanValue());
            }
            if (this.valueCase == 3) {
                size += i.l.j.i_2.o(3, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 4) {
                size += i.l.j.i_2.o(4, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 5) {
                size += i.l.j.i_2.o(5, (i.l.j.g_2) this.value);
            }
            if (this.valueCase == 6) {
                size += i.l.j.i_2.C(6, ((Integer) this.value).intValue());
            }
            if (this.valueCase == 7) {
                size += i.l.j.i_2.y(7, ((Float) this.value).floatValue());
            }
            if (this.valueCase == 8) {
                size += i.l.j.i_2.E(8, ((Long) this.value).longValue());
            }
            if (this.valueCase == 9) {
                size += i.l.j.i_2.q(9, ((Double) this.value).doubleValue());
            }
            if (this.valueCase == 10) {
                size += i.l.j.i_2.Z(10, getStringValue());
            }
            if (this.valueCase == 11) {
                size += i.l.j.i_2.L(11, (StringList) this.value);
            }
            if (this.valueCase == 12) {
                size += i.l.j.i_2.L(12, (Flags) this.value);
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static Value parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Value parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Value parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Value parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Value parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static Value parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Value parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Value parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Value parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static Value parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ValueBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static ValueBuilder newBuilder(Value prototype) {
            return ((ValueBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Value();
                case NEW_BUILDER:
                    return new ValueBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // A number that Type does not know is not stored in type. It is
                                // passed to G4 together with field number 1, and the has-bit stays
                                // clear, so getType() keeps reporting the earlier value or
                                // UNKNOWN.
                                int rawValue = input.x();
                                if (Type.forNumber(rawValue) == null) {
                                    super.G4(1, rawValue);
                                } else {
                                    this.bitField0 |= 1;
                                    this.type = rawValue;
                                }
                            } else if (tag == 16) {
                                // Each scalar case overwrites value and valueCase directly, so the
                                // last case seen on the wire wins, whatever case was set before.
                                this.valueCase = 2;
                                this.value = Boolean.valueOf(input.s());
                            } else if (tag == 26) {
                                this.valueCase = 3;
                                this.value = input.v();
                            } else if (tag == 34) {
                                this.valueCase = 4;
                                this.value = input.v();
                            } else if (tag == 42) {
                                this.valueCase = 5;
                                this.value = input.v();
                            } else if (tag == 48) {
                                this.valueCase = 6;
                                this.value = Integer.valueOf(input.D());
                            } else if (tag == 61) {
                                this.valueCase = 7;
                                this.value = Float.valueOf(input.A());
                            } else if (tag == 64) {
                                this.valueCase = 8;
                                this.value = Long.valueOf(input.E());
                            } else if (tag == 73) {
                                this.valueCase = 9;
                                this.value = Double.valueOf(input.w());
                            } else if (tag == 82) {
                                String s = input.V();
                                this.valueCase = 10;
                                this.value = s;
                            } else if (tag == 90) {
                                StringList.StringListBuilder subBuilder = null;
                                if (this.valueCase == 11) {
                                    subBuilder = (StringList.StringListBuilder) ((StringList) this.value).O();
                                }
                                // value is assigned the parsed list before the merge check. If a
                                // list of this case was already present, its builder combines old
                                // and new, so repeated field-11 records concatenate.
                                b0 parsed = (b0) (this.value = input.F(StringList.parser(), extensionRegistry));
                                if (subBuilder != null) {
                                    subBuilder.K4((StringList) parsed);
                                    this.value = subBuilder.f1();
                                }
                                this.valueCase = 11;
                            } else if (tag == 98) {
                                Flags.FlagsBuilder subBuilder = null;
                                if (this.valueCase == 12) {
                                    subBuilder = (Flags.FlagsBuilder) ((Flags) this.value).O();
                                }
                                // Same merge as field 11. A second field-12 record appends its
                                // integers to those already held.
                                b0 parsed = (b0) (this.value = input.F(Flags.parser(), extensionRegistry));
                                if (subBuilder != null) {
                                    subBuilder.K4((Flags) parsed);
                                    this.value = subBuilder.f1();
                                }
                                this.valueCase = 12;
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Value.class) {
                            if (PARSER == null) {
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    Value other = (Value) arg1;
                    this.type = visitor.s(hasType(), this.type, other.hasType(), other.type);
                    // The visitor is chosen by the other message's case. When other has no case,
                    // only c() is consulted with whether this one has a case.
                    switch (other.getValueCase()) {
                        case BOOLEAN_VALUE:
                            this.value = visitor.v(this.valueCase == 2, this.value, other.value);
                            break;
                        case BYTE_VALUE:
                            this.value = visitor.e(this.valueCase == 3, this.value, other.value);
                            break;
                        case SHORT_VALUE:
                            this.value = visitor.e(this.valueCase == 4, this.value, other.value);
                            break;
                        case CHAR_VALUE:
                            this.value = visitor.e(this.valueCase == 5, this.value, other.value);
                            break;
                        case INT_VALUE:
                            this.value = visitor.p(this.valueCase == 6, this.value, other.value);
                            break;
                        case FLOAT_VALUE:
                            this.value = visitor.d(this.valueCase == 7, this.value, other.value);
                            break;
                        case LONG_VALUE:
                            this.value = visitor.k(this.valueCase == 8, this.value, other.value);
                            break;
                        case DOUBLE_VALUE:
                            this.value = visitor.o(this.valueCase == 9, this.value, other.value);
                            break;
                        case STRING_VALUE:
                            this.value = visitor.h(this.valueCase == 10, this.value, other.value);
                            break;
                        case STRING_LIST_VALUE:
                            this.value = visitor.B(this.valueCase == 11, this.value, other.value);
                            break;
                        case INT_LIST_VALUE:
                            this.value = visitor.B(this.valueCase == 12, this.value, other.value);
                            break;
                        case VALUE_NOT_SET:
                            visitor.c(this.valueCase != 0);
                            break;
                        default:
                            break;
                    }
                    // Only for this visitor is the other case adopted, and only when it is
                    // non-zero, so merging an unset other keeps this case. Type presence bits are
                    // OR-ed in as well.
                    if (visitor == q_2.k_2.a) {
                        int otherCase = other.valueCase;
                        if (otherCase != 0) {
                            this.valueCase = otherCase;
                        }
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static Value getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<Value> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface ValueOrBuilder extends c0 {
        boolean getBooleanValue();

        i.l.j.g_2 getByteValue();

        i.l.j.g_2 getCharValue();

        double getDoubleValue();

        float getFloatValue();

        Flags getIntListValue();

        int getIntValue();

        long getLongValue();

        i.l.j.g_2 getShortValue();

        StringList getStringListValue();

        String getStringValue();

        i.l.j.g_2 getStringValueBytes();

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
     * Message with name, priority, plan, timestamp and defaults tracked in bitField0 bits 1, 2, 4,
     * 8 and 16, plus a repeated items list that has no presence bit.
     */
    public static final class Zone extends q_2<Zone, Zone.ZoneBuilder> implements ClientInfo {
        private static final Zone DEFAULT_INSTANCE = new Zone();
        public static final int DEFAULTS_FIELD_NUMBER = 5;
        public static final int ITEMS_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile g0<Zone> PARSER = null;
        public static final int PLAN_FIELD_NUMBER = 3;
        public static final int PRIORITY_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private int bitField0;
        private StringIntMap defaults;
        private s_2.j_2<Album> items = q_2.u4();
        private String name = "";
        private int plan;
        private int priority;
        private long timestamp;

        public static final class ZoneBuilder extends b<Zone, ZoneBuilder> implements ClientInfo {
            private ZoneBuilder() {
                super(Zone.getDefaultInstance());
            }

            @Override
            public i.l.j.g_2 getNameBytes() {
                return this.p.getNameBytes();
            }

            @Override
            public boolean hasPlan() {
                return this.p.hasPlan();
            }

            @Override
            public int getPriority() {
                return this.p.getPriority();
            }

            @Override
            public long getTimestamp() {
                return this.p.getTimestamp();
            }

            @Override
            public boolean hasTimestamp() {
                return this.p.hasTimestamp();
            }

            @Override
            public String getName() {
                return this.p.getName();
            }

            @Override
            public Plan getPlan() {
                return this.p.getPlan();
            }

            public ZoneBuilder addAllItems(Iterable<? extends Album> values) {
                G4();
                this.p.addAllItems(values);
                return this;
            }

            public ZoneBuilder addItems(int index, Album.AlbumBuilder builderForValue) {
                G4();
                this.p.addItems(index, builderForValue);
                return this;
            }

            public ZoneBuilder addItems(int index, Album value) {
                G4();
                this.p.addItems(index, value);
                return this;
            }

            public ZoneBuilder addItems(Album.AlbumBuilder builderForValue) {
                G4();
                this.p.addItems(builderForValue);
                return this;
            }

            public ZoneBuilder addItems(Album value) {
                G4();
                this.p.addItems(value);
                return this;
            }

            public ZoneBuilder clearItems() {
                G4();
                this.p.clearItems();
                return this;
            }

            public ZoneBuilder clearTimestamp() {
                G4();
                this.p.clearTimestamp();
                return this;
            }

            public ZoneBuilder clearDefaults() {
                G4();
                this.p.clearDefaults();
                return this;
            }

            public ZoneBuilder clearPriority() {
                G4();
                this.p.clearPriority();
                return this;
            }

            public ZoneBuilder clearPlan() {
                G4();
                this.p.clearPlan();
                return this;
            }

            public ZoneBuilder clearName() {
                G4();
                this.p.clearName();
                return this;
            }

            public ZoneBuilder mergeDefaults(StringIntMap value) {
                G4();
                this.p.mergeDefaults(value);
                return this;
            }

            public ZoneBuilder removeItems(int index) {
                G4();
                this.p.removeItems(index);
                return this;
            }

            public ZoneBuilder setItems(int index, Album.AlbumBuilder builderForValue) {
                G4();
                this.p.setItems(index, builderForValue);
                return this;
            }

            public ZoneBuilder setItems(int index, Album value) {
                G4();
                this.p.setItems(index, value);
                return this;
            }

            public ZoneBuilder setTimestamp(long value) {
                G4();
                this.p.setTimestamp(value);
                return this;
            }

            public ZoneBuilder setDefaults(StringIntMap.StringIntMapBuilder builderForValue) {
                G4();
                this.p.setDefaults(builderForValue);
                return this;
            }

            public ZoneBuilder setDefaults(StringIntMap value) {
                G4();
                this.p.setDefaults(value);
                return this;
            }

            public ZoneBuilder setPriority(int value) {
                G4();
                this.p.setPriority(value);
                return this;
            }

            public ZoneBuilder setPlan(Plan value) {
                G4();
                this.p.setPlan(value);
                return this;
            }

            public ZoneBuilder setName(String value) {
                G4();
                this.p.setName(value);
                return this;
            }

            public ZoneBuilder setNameBytes(i.l.j.g_2 value) {
                G4();
                this.p.setNameBytes(value);
                return this;
            }

            @Override
            public boolean hasName() {
                return this.p.hasName();
            }

            @Override
            public boolean hasPriority() {
                return this.p.hasPriority();
            }

            @Override
            public boolean hasDefaults() {
                return this.p.hasDefaults();
            }

            @Override
            public StringIntMap getDefaults() {
                return this.p.getDefaults();
            }

            @Override
            public Album getItems(int index) {
                return this.p.getItems(index);
            }

            @Override
            public int getItemsCount() {
                return this.p.getItemsCount();
            }

            @Override
            public List<Album> getItemsList() {
                // Wrapped so builder callers cannot change the message's list directly and bypass
                // G4.
                return Collections.unmodifiableList(((Zone) this.p).getItemsList());
            }
        }

        private Zone() {
        }

        @Override
        public boolean hasName() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public i.l.j.g_2 getNameBytes() {
            return i.l.j.g_2.y(this.name);
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            // name is stored as given. getNameBytes re-encodes it on every call rather than
            // caching the result.
            this.name = value;
        }

        private void clearName() {
            this.bitField0 &= -2;
            this.name = getDefaultInstance().getName();
        }

        private void setNameBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 1;
            this.name = value.G0();
        }

        @Override
        public boolean hasPriority() {
            return (this.bitField0 & 2) == 2;
        }

        @Override
        public int getPriority() {
            return this.priority;
        }

        private void setPriority(int value) {
            this.bitField0 |= 2;
            this.priority = value;
        }

        private void clearPriority() {
            this.bitField0 &= -3;
            this.priority = 0;
        }

        @Override
        public boolean hasPlan() {
            return (this.bitField0 & 4) == 4;
        }

        @Override
        public Plan getPlan() {
            // Stored numbers that Plan does not know read back as UNKNOWN instead of null.
            Plan result = Plan.forNumber(this.plan);
            return result == null ? Plan.UNKNOWN : result;
        }

        private void setPlan(Plan value) {
            Objects.requireNonNull(value);
            this.bitField0 |= 4;
            this.plan = value.k();
        }

        private void clearPlan() {
            this.bitField0 &= -5;
            this.plan = 0;
        }

        @Override
        public boolean hasTimestamp() {
            return (this.bitField0 & 8) == 8;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        private void setTimestamp(long value) {
            this.bitField0 |= 8;
            this.timestamp = value;
        }

        private void clearTimestamp() {
            this.bitField0 &= -9;
            // Clearing resets to 0 and drops bit 8, so hasTimestamp() stays false afterwards.
            this.timestamp = 0;
        }

        @Override
        public boolean hasDefaults() {
            return (this.bitField0 & 16) == 16;
        }

        @Override
        public StringIntMap getDefaults() {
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
         * Same replace-or-merge rule as Album.mergeStep.
         */
        private void mergeDefaults(StringIntMap value) {
            StringIntMap stringIntMap = this.defaults;
            if (stringIntMap == null || stringIntMap == StringIntMap.getDefaultInstance()) {
                this.defaults = value;
            } else {
                this.defaults = StringIntMap.newBuilder(this.defaults).K4(value).f1();
            }
            this.bitField0 |= 16;
        }

        private void clearDefaults() {
            this.defaults = null;
            this.bitField0 &= -17;
        }

        @Override
        public List<Album> getItemsList() {
            return this.items;
        }

        public List<? extends CacheMetaOrBuilder> getItemsOrBuilderList() {
            return this.items;
        }

        @Override
        public int getItemsCount() {
            return this.items.size();
        }

        @Override
        public Album getItems(int index) {
            return this.items.get(index);
        }

        public CacheMetaOrBuilder getItemsOrBuilder(int index) {
            return this.items.get(index);
        }

        /**
         * v0() false means the list cannot be changed, for example the shared u4() empty list or a
         * frozen one. It is copied through M4 before any change.
         */
        private void ensureItemsIsMutable() {
            if (!this.items.v0()) {
                this.items = q_2.M4(this.items);
            }
        }

        private void setItems(int index, Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.set(index, value);
        }

        private void setItems(int index, Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.set(index, builderForValue.build());
        }

        private void addItems(Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.add(value);
        }

        private void addItems(int index, Album value) {
            Objects.requireNonNull(value);
            ensureItemsIsMutable();
            this.items.add(index, value);
        }

        private void addItems(Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.add(builderForValue.build());
        }

        private void addItems(int index, Album.AlbumBuilder builderForValue) {
            ensureItemsIsMutable();
            this.items.add(index, builderForValue.build());
        }

        private void addAllItems(Iterable<? extends Album> values) {
            ensureItemsIsMutable();
            // Added through i.l.j.a.C into the list just made mutable.
            i.l.j.a.C(values, this.items);
        }

        /**
         * Clearing swaps in a fresh empty list and does not empty the old one, so lists already
         * handed out keep their contents.
         */
        private void clearItems() {
            this.items = q_2.u4();
        }

        private void removeItems(int index) {
            ensureItemsIsMutable();
            this.items.remove(index);
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.o1(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                output.O0(2, this.priority);
            }
            if ((this.bitField0 & 4) == 4) {
                output.E0(3, this.plan);
            }
            if ((this.bitField0 & 8) == 8) {
                output.Q0(4, this.timestamp);
            }
            if ((this.bitField0 & 16) == 16) {
                output.S0(5, getDefaults());
            }
            // Every item is written under field 6, in list order, one record each.
            for (int index = 0; index < this.items.size(); index++) {
                output.S0(6, this.items.get(index));
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + i.l.j.i_2.Z(1, getName());
            }
            if ((this.bitField0 & 2) == 2) {
                size += i.l.j.i_2.C(2, this.priority);
            }
            if ((this.bitField0 & 4) == 4) {
                size += i.l.j.i_2.s(3, this.plan);
            }
            if ((this.bitField0 & 8) == 8) {
                size += i.l.j.i_2.E(4, this.timestamp);
            }
            if ((this.bitField0 & 16) == 16) {
                size += i.l.j.i_2.L(5, getDefaults());
            }
            for (int index = 0; index < this.items.size(); index++) {
                size += i.l.j.i_2.L(6, this.items.get(index));
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static Zone parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Zone parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zone parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Zone parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zone parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static Zone parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Zone parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Zone parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Zone parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static Zone parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ZoneBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static ZoneBuilder newBuilder(Zone prototype) {
            return ((ZoneBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Zone();
                case NEW_BUILDER:
                    return new ZoneBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                String s = input.V();
                                this.bitField0 = 1 | this.bitField0;
                                this.name = s;
                            } else if (tag == 16) {
                                this.bitField0 |= 2;
                                this.priority = input.D();
                            } else if (tag == 24) {
                                // Same rule as Value.type: a number outside Plan goes to G4 under
                                // field 3, and neither plan nor its has-bit changes.
                                int rawValue = input.x();
                                if (Plan.forNumber(rawValue) == null) {
                                    super.G4(3, rawValue);
                                } else {
                                    this.bitField0 |= 4;
                                    this.plan = rawValue;
                                }
                            } else if (tag == 32) {
                                // Tag 32 is field 4 read as a 64-bit varint into timestamp.
                                this.bitField0 |= 8;
                                this.timestamp = input.E();
                            } else if (tag == 42) {
                                StringIntMap.StringIntMapBuilder subBuilder = null;
                                // A repeated field-5 record merges into the defaults already read
                                // instead of replacing them.
                                if ((this.bitField0 & 16) == 16) {
                                    subBuilder = (StringIntMap.StringIntMapBuilder) this.defaults.O();
                                }
                                StringIntMap stringIntMap = input.F(StringIntMap.parser(), extensionRegistry);
                                this.defaults = stringIntMap;
                                if (subBuilder != null) {
                                    subBuilder.K4(stringIntMap);
                                    this.defaults = (StringIntMap) subBuilder.f1();
                                }
                                this.bitField0 |= 16;
                            } else if (tag == 50) {
                                // The same copy-before-add step as for zones. Each field-6 record
                                // adds one Album in wire order.
                                if (!this.items.v0()) {
                                    this.items = q_2.M4(this.items);
                                }
                                this.items.add(input.F(Album.parser(), extensionRegistry));
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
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
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the items list. Later add/set/remove calls go through
                    // ensureItemsIsMutable, which copies it first.
                    this.items.I();
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    Zone other = (Zone) arg1;
                    this.name = visitor.t(hasName(), this.name, other.hasName(), other.name);
                    this.priority = visitor.s(hasPriority(), this.priority, other.hasPriority(), other.priority);
                    this.plan = visitor.s(hasPlan(), this.plan, other.hasPlan(), other.plan);
                    this.timestamp = visitor.y(hasTimestamp(), this.timestamp, other.hasTimestamp(), other.timestamp);
                    this.defaults = visitor.n(this.defaults, other.defaults);
                    // Lists are combined through w. Presence bits are OR-ed for this particular
                    // visitor.
                    this.items = visitor.w(this.items, other.items);
                    if (visitor == q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static Zone getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<Zone> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface ClientInfo extends c0 {
        StringIntMap getDefaults();

        Album getItems(int i);

        int getItemsCount();

        List<Album> getItemsList();

        String getName();

        i.l.j.g_2 getNameBytes();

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
     * Holds optional constraints (bit 1) and a repeated zones list. It is the only message here
     * that tracks an initialized state.
     */
    public static final class CachePage extends q_2<CachePage, CachePage.Builder> implements CachePageListOrBuilder {
        public static final int CONSTRAINTS_FIELD_NUMBER = 1;
        private static final CachePage DEFAULT_INSTANCE = new CachePage();
        private static volatile g0<CachePage> PARSER = null;
        public static final int ZONES_FIELD_NUMBER = 2;
        private int bitField0;
        private ViewConstraints constraints;
        private byte memoizedIsInitialized = -1;
        private s_2.j_2<Zone> zones = q_2.u4();

        public static final class Builder extends b<CachePage, Builder> implements CachePageListOrBuilder {
            private Builder() {
                super(CachePage.getDefaultInstance());
            }

            @Override
            public Zone getZones(int index) {
                return this.p.getZones(index);
            }

            @Override
            public int getZonesCount() {
                return this.p.getZonesCount();
            }

            @Override
            public ViewConstraints getConstraints() {
                return this.p.getConstraints();
            }

            @Override
            public boolean hasConstraints() {
                return this.p.hasConstraints();
            }

            public Builder addAllZones(Iterable<? extends Zone> values) {
                G4();
                this.p.addAllZones(values);
                return this;
            }

            public Builder addZones(int index, Zone.ZoneBuilder builderForValue) {
                G4();
                this.p.addZones(index, builderForValue);
                return this;
            }

            public Builder addZones(int index, Zone value) {
                G4();
                this.p.addZones(index, value);
                return this;
            }

            public Builder addZones(Zone.ZoneBuilder builderForValue) {
                G4();
                this.p.addZones(builderForValue);
                return this;
            }

            public Builder addZones(Zone value) {
                G4();
                this.p.addZones(value);
                return this;
            }

            public Builder clearZones() {
                G4();
                this.p.clearZones();
                return this;
            }

            public Builder clearConstraints() {
                G4();
                this.p.clearConstraints();
                return this;
            }

            public Builder mergeConstraints(ViewConstraints value) {
                G4();
                this.p.mergeConstraints(value);
                return this;
            }

            public Builder removeZones(int index) {
                G4();
                this.p.removeZones(index);
                return this;
            }

            public Builder setConstraints(ViewConstraints.ViewConstraintsBuilder builderForValue) {
                G4();
                this.p.setConstraints(builderForValue);
                return this;
            }

            public Builder setConstraints(ViewConstraints value) {
                G4();
                this.p.setConstraints(value);
                return this;
            }

            public Builder setZones(int index, Zone.ZoneBuilder builderForValue) {
                G4();
                this.p.setZones(index, builderForValue);
                return this;
            }

            public Builder setZones(int index, Zone value) {
                G4();
                this.p.setZones(index, value);
                return this;
            }

            @Override
            public List<Zone> getZonesList() {
                // Unmodifiable for the same reason as Zone's builder view of items.
                return Collections.unmodifiableList(((CachePage) this.p).getZonesList());
            }
        }

        private CachePage() {
        }

        @Override
        public List<Zone> getZonesList() {
            return this.zones;
        }

        public List<? extends ClientInfo> getZonesOrBuilderList() {
            return this.zones;
        }

        @Override
        public int getZonesCount() {
            return this.zones.size();
        }

        @Override
        public Zone getZones(int index) {
            return this.zones.get(index);
        }

        public ClientInfo getZonesOrBuilder(int index) {
            return this.zones.get(index);
        }

        private void ensureZonesIsMutable() {
            if (!this.zones.v0()) {
                this.zones = q_2.M4(this.zones);
            }
        }

        private void setZones(int index, Zone value) {
            Objects.requireNonNull(value);
            ensureZonesIsMutable();
            this.zones.set(index, value);
        }

        private void setZones(int index, Zone.ZoneBuilder builderForValue) {
            ensureZonesIsMutable();
            this.zones.set(index, builderForValue.build());
        }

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

        private void addAllZones(Iterable<? extends Zone> values) {
            ensureZonesIsMutable();
            i.l.j.a.C(values, this.zones);
        }

        /**
         * Swaps in a new empty list rather than emptying the shared one.
         */
        private void clearZones() {
            this.zones = q_2.u4();
        }

        private void removeZones(int index) {
            ensureZonesIsMutable();
            this.zones.remove(index);
        }

        @Override
        public boolean hasConstraints() {
            return (this.bitField0 & 1) == 1;
        }

        @Override
        public ViewConstraints getConstraints() {
            ViewConstraints viewConstraints = this.constraints;
            return viewConstraints == null ? ViewConstraints.getDefaultInstance() : viewConstraints;
        }

        private void setConstraints(ViewConstraints value) {
            Objects.requireNonNull(value);
            this.constraints = value;
            this.bitField0 |= 1;
        }

        private void setConstraints(ViewConstraints.ViewConstraintsBuilder builderForValue) {
            this.constraints = builderForValue.build();
            this.bitField0 |= 1;
        }

        private void mergeConstraints(ViewConstraints value) {
            ViewConstraints viewConstraints = this.constraints;
            // A missing or default constraints value is replaced by reference. Otherwise the two
            // are merged through toBuilder, so fields set only in the old value survive.
            if (viewConstraints == null || viewConstraints == ViewConstraints.getDefaultInstance()) {
                this.constraints = value;
            } else {
                this.constraints = ViewConstraints.toBuilder(this.constraints).K4(value).f1();
            }
            this.bitField0 |= 1;
        }

        private void clearConstraints() {
            this.constraints = null;
            this.bitField0 &= -2;
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.S0(1, getConstraints());
            }
            // One field-2 record per zone, in list order.
            for (int index = 0; index < this.zones.size(); index++) {
                output.S0(2, this.zones.get(index));
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0 & 1) == 1) {
                size = 0 + i.l.j.i_2.L(1, getConstraints());
            }
            for (int index = 0; index < this.zones.size(); index++) {
                size += i.l.j.i_2.L(2, this.zones.get(index));
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static CachePage parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static CachePage parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CachePage parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static CachePage parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CachePage parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CachePage parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CachePage parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static CachePage parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static Builder newBuilder(CachePage prototype) {
            return ((Builder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new CachePage();
                case NEW_BUILDER:
                    return new Builder();
                case IS_INITIALIZED:
                    // The result is cached as -1 for not yet known, 1 for initialized and 0 for
                    // not. DEFAULT_INSTANCE signals yes and null signals no.
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    // arg0 decides whether this answer is recorded. Without it the check is
                    // repeated on every call.
                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // Only constraints are checked. An absent constraints field counts as
                    // initialized, and a present one must pass its own d() check. The zones list
                    // is not examined.
                    if (!hasConstraints() || getConstraints().d()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 1;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 0;
                    }
                    return null;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                ViewConstraints.ViewConstraintsBuilder subBuilder = null;
                                // If constraints were already read, the new record is merged into
                                // them rather than replacing them.
                                if ((this.bitField0 & 1) == 1) {
                                    subBuilder = (ViewConstraints.ViewConstraintsBuilder) this.constraints.O();
                                }
                                ViewConstraints viewConstraints = input.F(ViewConstraints.parser(), extensionRegistry);
                                this.constraints = viewConstraints;
                                if (subBuilder != null) {
                                    subBuilder.K4(viewConstraints);
                                    this.constraints = (ViewConstraints) subBuilder.f1();
                                }
                                this.bitField0 |= 1;
                            } else if (tag == 18) {
                                // The list is made mutable before the first add, because lists
                                // start as the shared empty value from u4().
                                if (!this.zones.v0()) {
                                    this.zones = q_2.M4(this.zones);
                                }
                                this.zones.add(input.F(Zone.parser(), extensionRegistry));
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Falls into the next case, which only breaks, so the outcome matches a plain
                // break.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (CachePage.class) {
                            if (PARSER == null) {
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes zones. Edits afterwards copy the list through ensureZonesIsMutable.
                    this.zones.I();
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    CachePage other = (CachePage) arg1;
                    this.constraints = visitor.n(this.constraints, other.constraints);
                    this.zones = visitor.w(this.zones, other.zones);
                    if (visitor == q_2.k_2.a) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static CachePage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<CachePage> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface CachePageListOrBuilder extends c0 {
        ViewConstraints getConstraints();

        Zone getZones(int i);

        int getZonesCount();

        List<Zone> getZonesList();

        boolean hasConstraints();
    }

    /**
     * Holds a repeated list of ints under field 1, kept in a primitive int list so values are not
     * boxed.
     */
    public static final class Flags extends q_2<Flags, Flags.FlagsBuilder> implements CacheIndexOrBuilder {
        private static final Flags DEFAULT_INSTANCE = new Flags();
        private static volatile g0<Flags> PARSER = null;
        public static final int VALUES_FIELD_NUMBER = 1;
        private s_2.f_2 values = q_2.s4();

        private Flags() {
        }

        @Override
        public List<Integer> getValuesList() {
            return this.values;
        }

        @Override
        public int getValuesCount() {
            return this.values.size();
        }

        @Override
        public int getValues(int index) {
            return this.values.getInt(index);
        }

        /**
         * The integer list has its own copy step, K4, in place of M4.
         */
        private void ensureValuesIsMutable() {
            if (!this.values.v0()) {
                this.values = q_2.K4(this.values);
            }
        }

        private void setValues(int index, int value) {
            ensureValuesIsMutable();
            // index must already exist in the list. Growing the list goes through addValues.
            this.values.J(index, value);
        }

        private void addValues(int value) {
            ensureValuesIsMutable();
            this.values.K0(value);
        }

        private void addAllValues(Iterable<? extends Integer> newValues) {
            ensureValuesIsMutable();
            i.l.j.a.C(newValues, this.values);
        }

        private void clearValues() {
            this.values = q_2.s4();
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            // Written one tag per value, not as a single packed run. The parser accepts both
            // forms.
            for (int index = 0; index < this.values.size(); index++) {
                output.O0(1, this.values.getInt(index));
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int dataSize = 0;
            for (int index = 0; index < this.values.size(); index++) {
                dataSize += i.l.j.i_2.D(this.values.getInt(index));
            }
            // Output writes one tag per element rather than one run, so each element costs one tag
            // byte on top of its varint. For example, values {1, 300} cost 1 + 2 data bytes plus 2
            // tag bytes, for 5 in total.
            int total = 0 + dataSize + (getValuesList().size() * 1) + this.p.d();
            this.q = total;
            return total;
        }

        public static Flags parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static Flags parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Flags parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static Flags parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Flags parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static Flags parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Flags parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static Flags parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Flags parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static Flags parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FlagsBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static FlagsBuilder newBuilder(Flags prototype) {
            return ((FlagsBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Flags();
                case NEW_BUILDER:
                    return new FlagsBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                if (!this.values.v0()) {
                                    this.values = q_2.K4(this.values);
                                }
                                this.values.K0(input.D());
                            } else if (tag == 10) {
                                // Field 1 also arrives as tag 10 (1 << 3 | 2), a length-delimited
                                // run of varints. The limit from r(length) confines reading to
                                // that run, and q(limit) restores the outer bound afterwards, so a
                                // value can never be read past the run's end.
                                int length = input.M();
                                int limit = input.r(length);
                                // The list is copied into a mutable one only when the run actually
                                // holds bytes. An empty run of length 0 leaves the current list
                                // untouched.
                                if (!this.values.v0() && input.g() > 0) {
                                    this.values = q_2.K4(this.values);
                                }
                                while (input.g() > 0) {
                                    this.values.K0(input.D());
                                }
                                input.q(limit);
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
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
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes values. Edits afterwards copy the list through
                    // ensureValuesIsMutable.
                    this.values.I();
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    this.values = visitor.m(this.values, ((Flags) arg1).values);
                    if (visitor == q_2.k_2.a) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final class FlagsBuilder extends b<Flags, FlagsBuilder> implements CacheIndexOrBuilder {
            private FlagsBuilder() {
                super(Flags.getDefaultInstance());
            }

            @Override
            public int getValues(int index) {
                return this.p.getValues(index);
            }

            public FlagsBuilder addAllValues(Iterable<? extends Integer> newValues) {
                G4();
                this.p.addAllValues(newValues);
                return this;
            }

            public FlagsBuilder addValues(int value) {
                G4();
                this.p.addValues(value);
                return this;
            }

            public FlagsBuilder clearValues() {
                G4();
                this.p.clearValues();
                return this;
            }

            public FlagsBuilder setValues(int index, int value) {
                G4();
                this.p.setValues(index, value);
                return this;
            }

            @Override
            public int getValuesCount() {
                return this.p.getValuesCount();
            }

            @Override
            public List<Integer> getValuesList() {
                return Collections.unmodifiableList(((Flags) this.p).getValuesList());
            }
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static Flags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<Flags> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface CacheIndexOrBuilder extends c0 {
        int getValues(int i);

        int getValuesCount();

        List<Integer> getValuesList();
    }

    /**
     * Holds a repeated list of strings under field 1.
     */
    public static final class StringList extends q_2<StringList, StringList.StringListBuilder> implements StringListOrBuilder {
        private static final StringList DEFAULT_INSTANCE = new StringList();
        private static volatile g0<StringList> PARSER = null;
        public static final int VALUES_FIELD_NUMBER = 1;
        private s_2.j_2<String> values = q_2.u4();

        public static final class StringListBuilder extends b<StringList, StringListBuilder> implements StringListOrBuilder {
            private StringListBuilder() {
                super(StringList.getDefaultInstance());
            }

            @Override
            public String getValue(int index) {
                return this.p.getValue(index);
            }

            public StringListBuilder addAllValues(Iterable<String> newValues) {
                G4();
                this.p.addAllValues(newValues);
                return this;
            }

            public StringListBuilder addValue(String value) {
                G4();
                this.p.addValue(value);
                return this;
            }

            public StringListBuilder addValueBytes(i.l.j.g_2 value) {
                G4();
                this.p.addValueBytes(value);
                return this;
            }

            public StringListBuilder clearValues() {
                G4();
                this.p.clearValues();
                return this;
            }

            public StringListBuilder setValue(int index, String value) {
                G4();
                this.p.setValue(index, value);
                return this;
            }

            @Override
            public i.l.j.g_2 getValueBytes(int index) {
                return this.p.getValueBytes(index);
            }

            @Override
            public int getValueCount() {
                return this.p.getValueCount();
            }

            @Override
            public List<String> getValuesList() {
                return Collections.unmodifiableList(((StringList) this.p).getValuesList());
            }
        }

        private StringList() {
        }

        @Override
        public List<String> getValuesList() {
            return this.values;
        }

        @Override
        public int getValueCount() {
            return this.values.size();
        }

        @Override
        public String getValue(int index) {
            return this.values.get(index);
        }

        @Override
        public i.l.j.g_2 getValueBytes(int index) {
            return i.l.j.g_2.y(this.values.get(index));
        }

        private void ensureValuesIsMutable() {
            if (!this.values.v0()) {
                this.values = q_2.M4(this.values);
            }
        }

        private void setValue(int index, String value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            this.values.set(index, value);
        }

        private void addValue(String value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            this.values.add(value);
        }

        private void addAllValues(Iterable<String> newValues) {
            ensureValuesIsMutable();
            i.l.j.a.C(newValues, this.values);
        }

        private void clearValues() {
            this.values = q_2.u4();
        }

        private void addValueBytes(i.l.j.g_2 value) {
            Objects.requireNonNull(value);
            ensureValuesIsMutable();
            // The bytes are converted to a String through G0 before storing, so the list only ever
            // holds Strings.
            this.values.add(value.G0());
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            for (int index = 0; index < this.values.size(); index++) {
                output.o1(1, this.values.get(index));
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int dataSize = 0;
            for (int index = 0; index < this.values.size(); index++) {
                dataSize += i.l.j.i_2.a0(this.values.get(index));
            }
            // Each string is written under its own field-1 tag, which adds one byte per element.
            // a0 covers the length prefix and the UTF-8 bytes of each string.
            int total = 0 + dataSize + (getValuesList().size() * 1) + this.p.d();
            this.q = total;
            return total;
        }

        public static StringList parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static StringList parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringList parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static StringList parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringList parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static StringList parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringList parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static StringList parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringList parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static StringList parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringListBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static StringListBuilder newBuilder(StringList prototype) {
            return ((StringListBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringList();
                case NEW_BUILDER:
                    return new StringListBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Each field-1 record adds one string, so strings keep their order
                                // on the wire.
                                String s = input.V();
                                if (!this.values.v0()) {
                                    this.values = q_2.M4(this.values);
                                }
                                this.values.add(s);
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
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
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes values. Edits afterwards copy the list through
                    // ensureValuesIsMutable.
                    this.values.I();
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    this.values = visitor.w(this.values, ((StringList) arg1).values);
                    if (visitor == q_2.k_2.a) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static StringList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<StringList> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface StringListOrBuilder extends c0 {
        String getValue(int i);

        i.l.j.g_2 getValueBytes(int i);

        int getValueCount();

        List<String> getValuesList();
    }

    /**
     * Keys are strings and values are Value messages. Each entry goes on the wire as its own
     * field-1 record.
     */
    public static final class StringIntMap extends q_2<StringIntMap, StringIntMap.StringIntMapBuilder> implements CacheStatsOrBuilder {
        private static final StringIntMap DEFAULT_INSTANCE = new StringIntMap();
        public static final int ENTRIES_FIELD_NUMBER = 1;
        private static volatile g0<StringIntMap> PARSER = null;
        private a0<String, Value> map = a0.e();

        public static final class Defaults {
            /**
             * Entry template: key kind STRING with default "", value kind MESSAGE with Value's
             * default instance. It is used for reading, writing and sizing every entry.
             */
            public static final z<String, Value> DEFAULT_ENTRY = z.e(s0.b.STRING, "", s0.b.MESSAGE, Value.getDefaultInstance());

            private Defaults() {
            }
        }

        private StringIntMap() {
        }

        @Override
        public int getCount() {
            return internalMap().size();
        }

        @Override
        public boolean containsKey(String key) {
            Objects.requireNonNull(key);
            return internalMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, Value> getMap() {
            return getMapDeprecated();
        }

        @Override
        public Map<String, Value> getMapDeprecated() {
            return Collections.unmodifiableMap(internalMap());
        }

        @Override
        public Value getOrDefault(String key, Value defaultValue) {
            Objects.requireNonNull(key);
            a0<String, Value> internal = internalMap();
            // containsKey is checked before get, so a key that is present always returns its
            // stored Value and never defaultValue.
            return internal.containsKey(key) ? internal.get(key) : defaultValue;
        }

        @Override
        public Value getOrThrow(String key) {
            Objects.requireNonNull(key);
            a0<String, Value> internal = internalMap();
            if (internal.containsKey(key)) {
                return internal.get(key);
            }
            // A missing key throws with no message. Call containsKey first when absence is
            // expected.
            throw new IllegalArgumentException();
        }

        private a0<String, Value> internalMap() {
            return this.map;
        }

        /**
         * The map is copied only when i() reports it cannot be changed. After the copy,
         * mutableMap() writes go to this instance's own map.
         */
        private a0<String, Value> ensureMutableMap() {
            if (!this.map.i()) {
                this.map = this.map.l();
            }
            return this.map;
        }

        private Map<String, Value> mutableMap() {
            return ensureMutableMap();
        }

        @Override
        public void A2(i.l.j.i_2 output) throws IOException {
            // Entries are written in the map's iteration order.
            for (Map.Entry<String, Value> entry : internalMap().entrySet()) {
                Defaults.DEFAULT_ENTRY.j(output, 1, entry.getKey(), entry.getValue());
            }
            this.p.n(output);
        }

        @Override
        public int S0() {
            int memoized = this.q;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            for (Map.Entry<String, Value> entry : internalMap().entrySet()) {
                size += Defaults.DEFAULT_ENTRY.a(1, entry.getKey(), entry.getValue());
            }
            int total = size + this.p.d();
            this.q = total;
            return total;
        }

        public static StringIntMap parseFrom(i.l.j.g_2 data) throws t {
            return q_2.S4(DEFAULT_INSTANCE, data);
        }

        public static StringIntMap parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringIntMap parseFrom(byte[] data) throws t {
            return q_2.Y4(DEFAULT_INSTANCE, data);
        }

        public static StringIntMap parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
            return q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StringIntMap parseFrom(InputStream input) throws IOException {
            return q_2.Q4(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMap parseFrom(i.l.j.h_2 input) throws IOException {
            return q_2.U4(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMap parseDelimitedFrom(InputStream input) throws IOException {
            return q_2.W4(DEFAULT_INSTANCE, input);
        }

        public static StringIntMap parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
            return q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StringIntMapBuilder newBuilder() {
            return DEFAULT_INSTANCE.O();
        }

        public static StringIntMapBuilder newBuilder(StringIntMap prototype) {
            return ((StringIntMapBuilder) DEFAULT_INSTANCE.O()).K4(prototype);
        }

        @Override
        public final Object o4(q_2.l_2 method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new StringIntMap();
                case NEW_BUILDER:
                    return new StringIntMapBuilder();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MERGE_FROM_STREAM:
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.X();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // The map is copied into a mutable one before the first entry is
                                // added. Each field-1 record is one entry, and entries are read
                                // through DEFAULT_ENTRY.
                                if (!this.map.i()) {
                                    this.map = this.map.l();
                                }
                                Defaults.DEFAULT_ENTRY.i(this.map, input, extensionRegistry);
                            } else if (!f5(tag, input)) {
                                done = true;
                            }
                        } catch (t e) {
                            throw new RuntimeException(e.j(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new t(e.getMessage()).j(this));
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                // Falls into the next case, which only breaks, so the outcome matches a plain
                // break.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (StringIntMap.class) {
                            if (PARSER == null) {
                                PARSER = new q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case MAKE_IMMUTABLE:
                    // Freezes the map through j() once the message is built, so later writes
                    // require the copy in ensureMutableMap.
                    this.map.j();
                    return null;
                case VISIT:
                    q_2.n_2 visitor = (q_2.n_2) arg0;
                    this.map = visitor.f(this.map, ((StringIntMap) arg1).internalMap());
                    if (visitor == q_2.k_2.a) {
                    }
                    return this;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static final class StringIntMapBuilder extends b<StringIntMap, StringIntMapBuilder> implements CacheStatsOrBuilder {
            private StringIntMapBuilder() {
                super(StringIntMap.getDefaultInstance());
            }

            @Override
            public int getCount() {
                // Reads go through getMapDeprecated, which wraps the map as unmodifiable, so
                // callers cannot change it through these getters.
                return ((StringIntMap) this.p).getMapDeprecated().size();
            }

            @Override
            public boolean containsKey(String key) {
                Objects.requireNonNull(key);
                return ((StringIntMap) this.p).getMapDeprecated().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<String, Value> getMap() {
                return getMapDeprecated();
            }

            @Override
            public Map<String, Value> getMapDeprecated() {
                return Collections.unmodifiableMap(((StringIntMap) this.p).getMapDeprecated());
            }

            @Override
            public Value getOrDefault(String key, Value defaultValue) {
                Objects.requireNonNull(key);
                Map<String, Value> map = ((StringIntMap) this.p).getMapDeprecated();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public Value getOrThrow(String key) {
                Objects.requireNonNull(key);
                Map<String, Value> map = ((StringIntMap) this.p).getMapDeprecated();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }

            public StringIntMapBuilder clear() {
                G4();
                this.p.mutableMap().clear();
                return this;
            }

            /**
             * Entries are not checked one by one for null here, unlike put.
             */
            public StringIntMapBuilder putAll(Map<String, Value> values) {
                G4();
                this.p.mutableMap().putAll(values);
                return this;
            }

            /**
             * Both key and value are checked for null before G4, so a null argument throws without
             * touching the held message.
             */
            public StringIntMapBuilder put(String key, Value value) {
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                G4();
                this.p.mutableMap().put(key, value);
                return this;
            }

            public StringIntMapBuilder remove(String key) {
                Objects.requireNonNull(key);
                G4();
                this.p.mutableMap().remove(key);
                return this;
            }
        }

        static {
            DEFAULT_INSTANCE.C4();
        }

        public static StringIntMap getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static g0<StringIntMap> parser() {
            return DEFAULT_INSTANCE.a4();
        }
    }

    public interface CacheStatsOrBuilder extends c0 {
        boolean containsKey(String str);

        int getCount();

        @Deprecated
        Map<String, Value> getMap();

        Value getOrDefault(String str, Value value);

        Value getOrThrow(String str);

        Map<String, Value> getMapDeprecated();
    }
}
