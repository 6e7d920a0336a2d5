/*
 * Defines message types for a protocol-buffer-lite style runtime, plus interfaces for reading
 * them. Page keeps about forty fields of its own. It records which optional ones are set in two
 * int bit words. All framework operations reach it through the single dispatcher o4, which can
 * parse wire-format input, merge another Page, freeze the repeated lists, and hand out the shared
 * default instance or the lazily built parser. Page.Builder wraps a Page held in p: its readers
 * call straight through to p, and its writers call G4 first, then a static Page helper on p. The
 * remaining interfaces only declare read access for related messages.
 */
package ads.layout.proto;

import ads.layout.proto.LayoutProtos.ContentDescription;
import ads.layout.proto.LayoutProtos.LayoutSize;
import ads.layout.proto.LayoutProtos.ViewAttribute;
import i.l.j.c0;
import i.l.j.g0;
import i.l.j.s_2;
import i.l.j.t;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace for the nested message types and interfaces; it declares no state of
 * its own.
 */
public final class MapProtos {

    /**
     * Read access for a message with an extension, an ad size, a locale and an SDK version. Only
     * the extension, the locale and the SDK version come with a has query, so the ad size has no
     * presence check here.
     */
    public interface ClientInfoOrBuilder extends c0 {
        Versions getExtension();

        i.l.j.g_2 getAdSize();

        String getLocale();

        int getSdkVersion();

        boolean hasExtension();

        boolean hasLocale();

        boolean hasSdkVersion();
    }

    /**
     * All generated behaviour (parsing, merging, initialization checks, freezing, builder and
     * parser creation) runs through o4. The public accessors below read either a field value or
     * one presence bit.
     */
    public static final class Page extends i.l.j.q_2.f_2<Page, Page.Builder> implements NodeOrBuilder {
        public static final int ALIGN_FIELD_NUMBER = 22;
        public static final int CHILD_FIELD_NUMBER = 10;
        /**
         * The shared empty instance. o4 returns it for GET_DEFAULT_INSTANCE, uses it as the
         * non-null answer when IS_INITIALIZED succeeds, returns it after a stream merge, and
         * passes it to the parser it creates.
         */
        private static final Page DEFAULT_INSTANCE = new Page();
        public static final int FIELD_32_NUMBER = 32;
        public static final int FIELD_7_NUMBER = 7;
        public static final int FIELD_8_NUMBER = 8;
        public static final int GRAVITY_FIELD_NUMBER = 21;
        public static final int MARGIN_FIELD_NUMBER = 18;
        /**
         * Created lazily in the GET_PARSER branch. It is volatile so that another thread reading
         * the field outside the lock sees a fully built parser.
         */
        private static volatile g0<Page> PARSER = null;
        public static final int ROLE_FIELD_NUMBER = 36;
        public static final int WIDTH_FIELD_NUMBER = 25;
        private boolean animated_;
        // Presence bits of the optional fields
        private int bitField0_;
        /**
         * Second presence word, needed because bitField0_ uses all 32 bits by the time level_
         * takes bit 31. Here 1 marks frame_, 2 marks margin_ and 4 marks nodeType_.
         */
        private int bitField1_;
        private boolean clickable_;
        private boolean collapsed_;
        private LayoutSize frame_;
        private boolean hidden_;
        private boolean hiddenFlag_;
        private ContentDescription margin_;
        private long layoutHeight_;
        private int level_;
        private boolean pinned_;
        private float scale_;
        private long startTime_;
        /**
         * These two start at -1 rather than 0, so reading id_ or type_ before either is set yields
         * -1; their presence bits are 1 and 2.
         */
        private int id_ = -1;
        private int type_ = -1;
        private ContentDescription leftPadding_;
        private ContentDescription rightPadding_;
        private boolean enabled_;
        private boolean visible_;
        private boolean focused_;
        private boolean expanded_;
        private boolean dirty_;
        private ViewAttribute layout_;
        private int offset_;
        private int count_;
        private int height_;
        private boolean rotated_;
        private long layoutWidth_;
        private int depth_;
        private int offset2_;
        private boolean flipped_;
        private int nodeType_;
        private String name_ = "";
        private String hint_ = "";
        private String label_ = "";
        /**
         * The four repeated lists start from s4() (int lists) or u4() (message lists). Before the
         * parser first adds to one, it checks v0() and, when that is false, replaces the list with
         * the result of K4 or M4.
         */
        private s_2.f_2 childIds_ = i.l.j.q_2.s4();
        private s_2.j_2<Tag> tags_ = i.l.j.q_2.u4();
        private String summary_ = "";
        private s_2.f_2 childList_ = i.l.j.q_2.s4();
        private s_2.j_2<ViewAttribute> contents_ = i.l.j.q_2.u4();
        private s_2.j_2<ViewAttribute> styles_ = i.l.j.q_2.u4();
        /**
         * Cached result of the initialization check: -1 means not yet computed, 0 means it failed,
         * 1 means it passed.
         */
        private byte memoizedIsInitialized = -1;

        @Override // i.l.j.q_2.f_2
        public final Object o4(i.l.j.q_2.l_2 method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Page();
                case IS_INITIALIZED:
                    // The cached answer is used first. 1 returns DEFAULT_INSTANCE, which stands
                    // for initialized, and 0 returns null, which stands for not initialized. Only
                    // -1 goes on to call i5().
                    byte b = this.memoizedIsInitialized;
                    if (b == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (b == 0) {
                        return null;
                    }
                    // The Boolean in arg0 decides whether the outcome of i5() is stored. When it
                    // is false the check runs every time, and memoizedIsInitialized stays -1.
                    boolean booleanValue = ((Boolean) arg0).booleanValue();
                    if (!i5()) {
                        if (booleanValue) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (booleanValue) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Calls I() on exactly the five repeated fields. A new repeated field would
                    // need adding here as well as in VISIT and in the parser cases.
                    this.childIds_.I();
                    this.childList_.I();
                    this.contents_.I();
                    this.tags_.I();
                    this.styles_.I();
                    return null;
                case NEW_BUILDER:
                    return new Builder(null);
                case VISIT:
                    // Merges page into this one field at a time. The visitor method used follows
                    // the field type: s for int, t for String, i for boolean, u for float, y for
                    // long, n for single message, m for int list, w for message list. Scalars pass
                    // both presence answers, so the visitor can see which side has the value set.
                    i.l.j.q_2.n_2 visitor = (i.l.j.q_2.n_2) arg0;
                    Page page = (Page) arg1;
                    // Each scalar is paired with the accessor that tests its own presence bit.
                    // Here hasIdentifier tests bit 1, which the parser sets for id_, and isAlive
                    // tests bit 2, which it sets for type_. The same bit pairing holds down the
                    // list, whatever the accessor is called.
                    this.id_ = visitor.s(hasIdentifier(), this.id_, page.hasIdentifier(), page.id_);
                    this.type_ = visitor.s(isAlive(), this.type_, page.isAlive(), page.type_);
                    this.childIds_ = visitor.m(this.childIds_, page.childIds_);
                    this.name_ = visitor.t(hasName(), this.name_, page.hasName(), page.name_);
                    this.hint_ = visitor.t(hasMargin(), this.hint_, page.hasMargin(), page.hint_);
                    this.label_ = visitor.t(hasPivot(), this.label_, page.hasPivot(), page.label_);
                    this.leftPadding_ = visitor.n(this.leftPadding_, page.leftPadding_);
                    this.rightPadding_ = visitor.n(this.rightPadding_, page.rightPadding_);
                    this.enabled_ = visitor.i(isLoaded(), this.enabled_, page.isLoaded(), page.enabled_);
                    this.visible_ = visitor.i(hasLayer(), this.visible_, page.hasLayer(), page.visible_);
                    this.hiddenFlag_ = visitor.i(isScrollable(), this.hiddenFlag_, page.isScrollable(), page.hiddenFlag_);
                    this.hidden_ = visitor.i(hasLabelText(), this.hidden_, page.hasLabelText(), page.hidden_);
                    this.clickable_ = visitor.i(hasBackground(), this.clickable_, page.hasBackground(), page.clickable_);
                    this.focused_ = visitor.i(hasDescription(), this.focused_, page.hasDescription(), page.focused_);
                    this.expanded_ = visitor.i(isClipped(), this.expanded_, page.isClipped(), page.expanded_);
                    this.collapsed_ = visitor.i(isSelectable(), this.collapsed_, page.isSelectable(), page.collapsed_);
                    this.pinned_ = visitor.i(isFocusable(), this.pinned_, page.isFocusable(), page.pinned_);
                    this.animated_ = visitor.i(hasZOrder(), this.animated_, page.hasZOrder(), page.animated_);
                    this.dirty_ = visitor.i(isInteractive(), this.dirty_, page.isInteractive(), page.dirty_);
                    this.layout_ = visitor.n(this.layout_, page.layout_);
                    this.scale_ = visitor.u(hasDepth(), this.scale_, page.hasDepth(), page.scale_);
                    this.offset_ = visitor.s(isExpanded(), this.offset_, page.isExpanded(), page.offset_);
                    this.count_ = visitor.s(isActive(), this.count_, page.isActive(), page.count_);
                    this.height_ = visitor.s(isBold(), this.height_, page.isBold(), page.height_);
                    this.rotated_ = visitor.i(isPending(), this.rotated_, page.isPending(), page.rotated_);
                    this.layoutWidth_ = visitor.y(hasAccessibility(), this.layoutWidth_, page.hasAccessibility(), page.layoutWidth_);
                    this.depth_ = visitor.s(isDraggable(), this.depth_, page.isDraggable(), page.depth_);
                    this.offset2_ = visitor.s(hasTag(), this.offset2_, page.hasTag(), page.offset2_);
                    this.flipped_ = visitor.i(hasLabel2(), this.flipped_, page.hasLabel2(), page.flipped_);
                    this.summary_ = visitor.t(hasBorder(), this.summary_, page.hasBorder(), page.summary_);
                    this.layoutHeight_ = visitor.y(hasPriority(), this.layoutHeight_, page.hasPriority(), page.layoutHeight_);
                    this.startTime_ = visitor.y(hasShadow(), this.startTime_, page.hasShadow(), page.startTime_);
                    this.childList_ = visitor.m(this.childList_, page.childList_);
                    this.level_ = visitor.s(isSelected(), this.level_, page.isSelected(), page.level_);
                    this.contents_ = visitor.w(this.contents_, page.contents_);
                    this.tags_ = visitor.w(this.tags_, page.tags_);
                    this.frame_ = visitor.n(this.frame_, page.frame_);
                    this.margin_ = visitor.n(this.margin_, page.margin_);
                    this.nodeType_ = visitor.s(isHidden(), this.nodeType_, page.isHidden(), page.nodeType_);
                    this.styles_ = visitor.w(this.styles_, page.styles_);
                    // The presence words are OR-ed together only when the visitor is k_2.a itself.
                    // For example, 0b0101 merged with 0b0011 gives 0b0111, so a field set on
                    // either side counts as set afterwards. With any other visitor the bits of
                    // this object stay as they were.
                    if (visitor == i.l.j.q_2.k_2.a) {
                        this.bitField0_ |= page.bitField0_;
                        this.bitField1_ |= page.bitField1_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until tag 0 or an unhandled tag ends the loop. Each tag follows
                    // the protocol buffer wire format: field number times eight plus the wire
                    // type.
                    i.l.j.h_2 input = (i.l.j.h_2) arg0;
                    i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
                    while (!done) {
                        try {
                            // For example, 8 is field 1 with wire type 0 (varint), 34 is field 4
                            // with wire type 2 (length-delimited), and 173 is field 21 with wire
                            // type 5 (32-bit).
                            int tag = input.X();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // For scalar fields the presence bit is set before the value
                                    // is read. For the string cases below, V() is called first and
                                    // the bit is set afterwards.
                                    this.bitField0_ |= 1;
                                    this.id_ = input.D();
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.type_ = input.D();
                                    break;
                                case 24:
                                    // Field 3 as a single unpacked varint: each tag 24 appends one
                                    // value to childIds_, so repeated tags build up the list in
                                    // wire order.
                                    if (!this.childIds_.v0()) {
                                        this.childIds_ = i.l.j.q_2.K4(this.childIds_);
                                    }
                                    this.childIds_.K0(input.D());
                                    break;
                                case 26:
                                    // Field 3 in packed form, one length-delimited run of values.
                                    // The loop appends values while g() is positive and then
                                    // passes limit, the value r returned, back to q. The K4 swap
                                    // happens only when the run is non-empty, so an empty run
                                    // leaves the list as it was.
                                    int limit = input.r(input.M());
                                    if (!this.childIds_.v0() && input.g() > 0) {
                                        this.childIds_ = i.l.j.q_2.K4(this.childIds_);
                                    }
                                    while (input.g() > 0) {
                                        this.childIds_.K0(input.D());
                                    }
                                    input.q(limit);
                                    break;
                                case 34:
                                    String name = input.V();
                                    this.bitField0_ |= 4;
                                    this.name_ = name;
                                    break;
                                case 42:
                                    String hint = input.V();
                                    this.bitField0_ |= 8;
                                    this.hint_ = hint;
                                    break;
                                case 50:
                                    String label = input.V();
                                    this.bitField0_ |= 16;
                                    this.label_ = label;
                                    break;
                                case 58:
                                    // Message fields are combined rather than replaced when they
                                    // occur twice. If bit 32 already shows leftPadding_ as
                                    // present, a builder from leftPadding_.O() takes the newly
                                    // parsed value through K4, and f1() of that builder becomes
                                    // the new leftPadding_. On the first occurrence the parsed
                                    // value is stored as is.
                                    i.l.j.q_2.b builder = (this.bitField0_ & 32) == 32 ? (ContentDescription.FormatBuilder) this.leftPadding_.O() : null;
                                    ContentDescription contentDescription = (ContentDescription) input.F(ContentDescription.parser(), extensionRegistry);
                                    this.leftPadding_ = contentDescription;
                                    if (builder != null) {
                                        builder.K4(contentDescription);
                                        this.leftPadding_ = (ContentDescription) builder.f1();
                                    }
                                    this.bitField0_ |= 32;
                                    break;
                                case 66:
                                    i.l.j.q_2.b builder2 = (this.bitField0_ & 64) == 64 ? (ContentDescription.FormatBuilder) this.rightPadding_.O() : null;
                                    ContentDescription contentDescription2 = (ContentDescription) input.F(ContentDescription.parser(), extensionRegistry);
                                    this.rightPadding_ = contentDescription2;
                                    if (builder2 != null) {
                                        builder2.K4(contentDescription2);
                                        this.rightPadding_ = (ContentDescription) builder2.f1();
                                    }
                                    this.bitField0_ |= 64;
                                    break;
                                case 72:
                                    this.bitField0_ |= 128;
                                    this.enabled_ = input.s();
                                    break;
                                case 80:
                                    this.bitField0_ |= 256;
                                    this.visible_ = input.s();
                                    break;
                                case 88:
                                    this.bitField0_ |= 512;
                                    this.hiddenFlag_ = input.s();
                                    break;
                                case 96:
                                    this.bitField0_ |= 1024;
                                    this.hidden_ = input.s();
                                    break;
                                case 104:
                                    this.bitField0_ |= 2048;
                                    this.clickable_ = input.s();
                                    break;
                                case 112:
                                    this.bitField0_ |= 4096;
                                    this.focused_ = input.s();
                                    break;
                                case 120:
                                    this.bitField0_ |= 8192;
                                    this.expanded_ = input.s();
                                    break;
                                case 128:
                                    this.bitField0_ |= 16384;
                                    this.collapsed_ = input.s();
                                    break;
                                case 136:
                                    this.bitField0_ |= 32768;
                                    this.pinned_ = input.s();
                                    break;
                                case 144:
                                    this.bitField0_ |= 65536;
                                    this.animated_ = input.s();
                                    break;
                                case 152:
                                    this.bitField0_ |= 131072;
                                    this.dirty_ = input.s();
                                    break;
                                case 162:
                                    i.l.j.q_2.b blockBuilder = (this.bitField0_ & 262144) == 262144 ? (ViewAttribute.BlockBuilder) this.layout_.O() : null;
                                    ViewAttribute viewAttribute = (ViewAttribute) input.F(ViewAttribute.parser(), extensionRegistry);
                                    this.layout_ = viewAttribute;
                                    if (blockBuilder != null) {
                                        blockBuilder.K4(viewAttribute);
                                        this.layout_ = (ViewAttribute) blockBuilder.f1();
                                    }
                                    this.bitField0_ |= 262144;
                                    break;
                                // Field 21 uses wire type 5, the fixed 32-bit encoding, and is
                                // read with A() into the float scale_. It is the only fixed-width
                                // field in this message.
                                case 173:
                                    this.bitField0_ |= 524288;
                                    this.scale_ = input.A();
                                    break;
                                case 176:
                                    this.bitField0_ |= 1048576;
                                    this.offset_ = input.D();
                                    break;
                                case 184:
                                    this.bitField0_ |= 2097152;
                                    this.count_ = input.D();
                                    break;
                                case 192:
                                    this.bitField0_ |= 4194304;
                                    this.height_ = input.D();
                                    break;
                                case 200:
                                    this.bitField0_ |= 8388608;
                                    this.rotated_ = input.s();
                                    break;
                                case 208:
                                    this.bitField0_ |= 16777216;
                                    // Fields 26, 31 and 32 are varints read with E() into long
                                    // fields (layoutWidth_, layoutHeight_, startTime_), while the
                                    // other varint numbers go through D() into int fields.
                                    this.layoutWidth_ = input.E();
                                    break;
                                case 216:
                                    this.bitField0_ |= 33554432;
                                    this.depth_ = input.D();
                                    break;
                                case 224:
                                    this.bitField0_ |= 67108864;
                                    this.offset2_ = input.D();
                                    break;
                                case 232:
                                    this.bitField0_ |= 134217728;
                                    this.flipped_ = input.s();
                                    break;
                                case 242:
                                    String summary = input.V();
                                    this.bitField0_ |= 268435456;
                                    this.summary_ = summary;
                                    break;
                                case 248:
                                    this.bitField0_ |= 536870912;
                                    this.layoutHeight_ = input.E();
                                    break;
                                case 256:
                                    this.bitField0_ |= 1073741824;
                                    this.startTime_ = input.E();
                                    break;
                                case 264:
                                    if (!this.childList_.v0()) {
                                        this.childList_ = i.l.j.q_2.K4(this.childList_);
                                    }
                                    this.childList_.K0(input.D());
                                    break;
                                case 266:
                                    int limit2 = input.r(input.M());
                                    if (!this.childList_.v0() && input.g() > 0) {
                                        this.childList_ = i.l.j.q_2.K4(this.childList_);
                                    }
                                    while (input.g() > 0) {
                                        this.childList_.K0(input.D());
                                    }
                                    input.q(limit2);
                                    break;
                                case 272:
                                    // Integer.MIN_VALUE is bit 31, the last bit of bitField0_, so
                                    // level_ (field 34) is the final field tracked there. Later
                                    // single fields use bitField1_.
                                    this.bitField0_ |= Integer.MIN_VALUE;
                                    this.level_ = input.D();
                                    break;
                                // Fields 35, 36 and 40 are repeated messages. Every occurrence
                                // parses one more element and appends it, so the order of elements
                                // matches their order on the wire.
                                case 282:
                                    if (!this.contents_.v0()) {
                                        this.contents_ = i.l.j.q_2.M4(this.contents_);
                                    }
                                    this.contents_.add(input.F(ViewAttribute.parser(), extensionRegistry));
                                    break;
                                case 290:
                                    if (!this.tags_.v0()) {
                                        this.tags_ = i.l.j.q_2.M4(this.tags_);
                                    }
                                    this.tags_.add(input.F(Tag.parser(), extensionRegistry));
                                    break;
                                case 298:
                                    // frame_ (field 37) uses the same combining logic as the other
                                    // message fields, but it checks and sets bit 1 of bitField1_
                                    // instead of a bit in bitField0_.
                                    i.l.j.q_2.b builder3 = (this.bitField1_ & 1) == 1 ? (LayoutSize.Builder) this.frame_.O() : null;
                                    LayoutSize layoutSize = (LayoutSize) input.F(LayoutSize.parser(), extensionRegistry);
                                    this.frame_ = layoutSize;
                                    if (builder3 != null) {
                                        builder3.K4(layoutSize);
                                        this.frame_ = (LayoutSize) builder3.f1();
                                    }
                                    this.bitField1_ |= 1;
                                    break;
                                case 306:
                                    i.l.j.q_2.b builder4 = (this.bitField1_ & 2) == 2 ? (ContentDescription.FormatBuilder) this.margin_.O() : null;
                                    ContentDescription contentDescription3 = (ContentDescription) input.F(ContentDescription.parser(), extensionRegistry);
                                    this.margin_ = contentDescription3;
                                    if (builder4 != null) {
                                        builder4.K4(contentDescription3);
                                        this.margin_ = (ContentDescription) builder4.f1();
                                    }
                                    this.bitField1_ |= 2;
                                    break;
                                case 312:
                                    this.bitField1_ |= 4;
                                    this.nodeType_ = input.D();
                                    break;
                                case 322:
                                    if (!this.styles_.v0()) {
                                        this.styles_ = i.l.j.q_2.M4(this.styles_);
                                    }
                                    this.styles_.add(input.F(ViewAttribute.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Any tag not matched above is handed to o5 along with h2(). A
                                    // false result ends the loop just like tag 0, while true
                                    // continues with the next tag.
                                    if (!o5(h2(), input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (t e2) {
                            // Both failure kinds surface as RuntimeException. An IOException is
                            // first wrapped in a new t that carries its message, and j(this) is
                            // then applied to that t.
                            throw new RuntimeException(e2.j(this));
                        } catch (IOException e3) {
                            throw new RuntimeException(new t(e3.getMessage()).j(this));
                        } finally {
                        }
                    }
                    // Leaves the switch once the loop has ended; control then reaches the final
                    // return of DEFAULT_INSTANCE.
                    break;
                case GET_PARSER:
                    // Double-checked creation: the lock on Page.class is taken only while PARSER
                    // is still null, and the second check inside stops a second thread from
                    // replacing a parser the first one already stored.
                    if (PARSER == null) {
                        synchronized (Page.class) {
                            if (PARSER == null) {
                                PARSER = new i.l.j.q_2.c<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                default:
                    // Any method value not handled above is rejected rather than answered with a
                    // default.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean hasIdentifier() {
            // Presence of id_ (field 1, bit 1). The value itself defaults to -1 when this returns
            // false.
            return (this.bitField0_ & 1) == 1;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isSelected() {
            // Presence of level_ (field 34, bit 31). Comparing against Integer.MIN_VALUE keeps the
            // test exact even though that bit makes the int negative.
            return (this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public ViewAttribute getStyleFor(int index) {
            // Reads styles_ (field 40) by position; the index must lie between 0 and the list size
            // minus one.
            return this.styles_.get(index);
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public String getLabel() {
            return this.label_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public int getBits() {
            // Returns the number of entries in childIds_ (field 3), counting both packed and
            // unpacked occurrences. It is not a presence test.
            return this.childIds_.size();
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public long getDuration() {
            // Returns layoutHeight_, the long read from field 31 (tag 248); presence is bit
            // 536870912.
            return this.layoutHeight_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isActive() {
            // Presence of count_ (field 23, bit 2097152), the same bit VISIT passes alongside
            // count_.
            return (this.bitField0_ & 2097152) == 2097152;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isExpanded() {
            // Presence of offset_ (field 22, bit 1048576).
            return (this.bitField0_ & 1048576) == 1048576;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean hasZOrder() {
            // Presence of animated_ (field 18, bit 65536). isHighlighted returns the value itself.
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public ContentDescription getTitle() {
            // Never returns null: if rightPadding_ has not been assigned, the shared default
            // ContentDescription is returned instead.
            ContentDescription contentDescription = this.rightPadding_;
            return contentDescription == null ? ContentDescription.getDefaultInstance() : contentDescription;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public int getCount3() {
            // Returns the number of Tag elements parsed from field 36.
            return this.tags_.size();
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isEditable() {
            // Presence of layout_ (field 20, bit 262144), the bit the parser checks before
            // combining a second layout_ occurrence.
            return (this.bitField0_ & 262144) == 262144;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public i.l.j.g_2 getTagsBytes() {
            // Wraps summary_ (field 30) in a g_2 through g_2.y on each call; nothing is cached.
            return i.l.j.g_2.y(this.summary_);
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public String getCounts() {
            // Returns hint_ (field 5). getTextBytes gives the same string as a g_2.
            return this.hint_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean hasPosition() {
            // Returns the stored value of hidden_ (field 12), not its presence. Presence is
            // hasLabelText, bit 1024.
            return this.hidden_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public i.l.j.g_2 getTextBytes() {
            return i.l.j.g_2.y(this.hint_);
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public int getPosition() {
            // Returns the number of entries in childList_ (field 33).
            return this.childList_.size();
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isCollapsed() {
            // Tests bit 64, which the parser and VISIT use for rightPadding_ (field 8), the value
            // that getTitle returns.
            return (this.bitField0_ & 64) == 64;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isWrapping() {
            // Returns the value of rotated_ (field 25); its presence is bit 8388608.
            return this.rotated_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isAlive() {
            // Presence of type_ (field 2, bit 2); type_ reads as -1 when unset.
            return (this.bitField0_ & 2) == 2;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean isHighlighted() {
            // Returns the value of animated_, which is false when field 18 was never read;
            // hasZOrder reports whether it was set.
            return this.animated_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean hasLabelText() {
            // Presence of hidden_ (field 12, bit 1024), paired with hasPosition, which returns the
            // value.
            return (this.bitField0_ & 1024) == 1024;
        }

        /**
         * Wraps the Page held in p. Readers ask p directly without calling G4. Every writer calls
         * G4 first, then a static Page helper on p, then returns this, so calls can be chained.
         */
        public static final class Builder extends i.l.j.q_2.e_2<Page, Builder> implements NodeOrBuilder {
            /**
             * The marker argument is ignored; o4 passes null here for NEW_BUILDER, and the work is
             * handed to this().
             */
            public Builder(Marker marker) {
                this();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public float getElevation() {
                return ((Page) this.p).getElevation();
            }

            public Builder clearVersion() {
                // All writers follow this order: G4(), then the static Page helper, then return
                // this. A new writer added without the G4() call would break that order.
                G4();
                Page.clearVersion((Page) this.p);
                return this;
            }

            public Builder setHeaderFormat(ContentDescription contentDescription) {
                G4();
                Page.setHeaderFormat((Page) this.p, contentDescription);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public List<Integer> getIndexesList() {
                // Wraps the list from p in Collections.unmodifiableList, so callers cannot change
                // it through this view; changes to p still show through.
                return Collections.unmodifiableList(((Page) this.p).getIndexesList());
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean isBold() {
                return ((Page) this.p).isBold();
            }

            public Builder clearName() {
                G4();
                Page.clearName((Page) this.p);
                return this;
            }

            public Builder setPriority(int value) {
                G4();
                Page.setPriority((Page) this.p, value);
                return this;
            }

            public Builder clearSize() {
                G4();
                Page.clearSize((Page) this.p);
                return this;
            }

            public Builder setCollapsed(boolean value) {
                G4();
                Page.setCollapsed((Page) this.p, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getRotation() {
                return ((Page) this.p).getRotation();
            }

            public Builder clearHiddenFlag() {
                G4();
                Page.clearHiddenFlag((Page) this.p);
                return this;
            }

            public Builder setDraft(boolean value) {
                G4();
                // Goes by the helper it calls: setDraft writes through Page.setFocused, not
                // through a helper named for drafts.
                Page.setFocused((Page) this.p, value);
                return this;
            }

            public Builder clearTag() {
                G4();
                Page.clearTag((Page) this.p);
                return this;
            }

            public Builder setHiddenFlag(boolean value) {
                G4();
                Page.setHiddenFlag((Page) this.p, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public ViewAttribute getStyleAt(int index) {
                return ((Page) this.p).getStyleAt(index);
            }

            public Builder clearLayout() {
                G4();
                Page.clearLayout((Page) this.p);
                return this;
            }

            public Builder setEnabled(boolean value) {
                G4();
                Page.setEnabled((Page) this.p, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasShadow() {
                return ((Page) this.p).hasShadow();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean isClipped() {
                return ((Page) this.p).isClipped();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasPadding() {
                return ((Page) this.p).hasPadding();
            }

            public Builder clearStyle() {
                G4();
                Page.clearStyle((Page) this.p);
                return this;
            }

            public Builder setHeaderFormatBuilder(ContentDescription.FormatBuilder formatBuilder) {
                G4();
                Page.setHeaderFormatBuilder((Page) this.p, formatBuilder);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getPadding() {
                return ((Page) this.p).getPadding();
            }

            public Builder setFooterContent(ContentDescription contentDescription) {
                G4();
                Page.setFooterContent((Page) this.p, contentDescription);
                return this;
            }

            public Builder clearSequence() {
                G4();
                Page.clearSequence((Page) this.p);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasMargin() {
                return ((Page) this.p).hasMargin();
            }

            public Builder clearFlags2() {
                G4();
                Page.clearFlags2((Page) this.p);
                return this;
            }

            public Builder setIndent(int value) {
                G4();
                Page.setIndent((Page) this.p, value);
                return this;
            }

            public Builder clearOrigin() {
                G4();
                Page.clearOrigin((Page) this.p);
                return this;
            }

            public Builder setSequence(int value) {
                G4();
                Page.setSequence((Page) this.p, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getLeft() {
                return ((Page) this.p).getLeft();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasBorder() {
                return ((Page) this.p).hasBorder();
            }
        }
    }

    /**
     * Read access for a container message: a list of Element children with count and indexed
     * access, plus a footer, a frame and a number. Presence queries exist only for footer, header
     * and mode.
     */
    public interface ContainerOrBuilder extends c0 {
        int getChildCount();

        int getNumber();

        Element getChild(int index);

        StringIntMap getFooter();

        List<Element> getChildrenList();

        DeviceInfo getFrame();

        boolean hasFooter();

        boolean hasHeader();

        boolean hasMode();
    }

    /**
     * Read access to a String-to-int map, with a count, key lookup with a default, and a whole-map
     * view.
     */
    public interface CounterInfo extends c0 {
        int getCount2();

        boolean containsCount(String key);

        int getCountOrDefault(String key, int defaultValue);

        int getCount(String key);

        Map<String, Integer> getCountsMap();

        /**
         * Deprecated map view, declared alongside getCountsMap with the same return type.
         */
        @Deprecated
        Map<String, Integer> getCounts();
    }

    /**
     * Read access for Element, typed by the generic parameters of q_2.g_2 to Element and
     * Element.Builder. It declares Page child lists and int index lists together with their
     * element counts and indexed getters.
     */
    public interface ElementOrBuilder extends i.l.j.q_2.g_2<Element, Element.Builder> {
        int getBits();

        int getChildCount2();

        List<Page> getChildList();

        int getExtent();

        Page getChild2(int index);

        boolean hasIdentifier();

        List<Integer> getIndexesList();

        ViewAttribute getStyle();

        int getIndexAt(int index);

        boolean hasExtent();

        boolean hasUpdated();

        boolean isClickable();

        boolean isEditable();

        boolean isHidden();

        boolean isPending();

        int getId();

        int getMargin();

        boolean hasTarget();

        int getLevel();

        boolean hasExpiry();

        boolean hasEnabled();

        boolean hasOrigin();

        int getType();

        boolean isAlive();
    }
}
