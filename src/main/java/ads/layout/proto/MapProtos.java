/*
 * Defines message types for a protocol-buffer-lite style runtime, plus interfaces for reading
 * them. Page keeps about forty fields of its own. It records which optional ones are set in two
 * int bit words. All framework operations reach it through the single dispatcher dynamicMethod, which can
 * parse wire-format input, merge another Page, freeze the repeated lists, and hand out the shared
 * default instance or the lazily built parser. Page.Builder wraps a Page held in instance: its readers
 * call straight through to instance, and its writers call copyOnWrite first, then a static Page helper on instance. The
 * remaining interfaces only declare read access for related messages.
 */
package ads.layout.proto;

import ads.layout.proto.LayoutProtos.ContentDescription;
import ads.layout.proto.LayoutProtos.LayoutSize;
import ads.layout.proto.LayoutProtos.ViewAttribute;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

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
    public interface ClientInfoOrBuilder extends MessageLiteOrBuilder {
        Versions getExtension();

        com.google.protobuf.ByteString getAdSize();

        String getLocale();

        int getSdkVersion();

        boolean hasExtension();

        boolean hasLocale();

        boolean hasSdkVersion();
    }

    /**
     * All generated behaviour (parsing, merging, initialization checks, freezing, builder and
     * parser creation) runs through dynamicMethod. The public accessors below read either a field value or
     * one presence bit.
     */
    public static final class Page extends com.google.protobuf.GeneratedMessageLite.ExtendableMessage<Page, Page.Builder> implements NodeOrBuilder {
        public static final int ALIGN_FIELD_NUMBER = 22;
        public static final int CHILD_FIELD_NUMBER = 10;
        /**
         * The shared empty instance. dynamicMethod returns it for GET_DEFAULT_INSTANCE, uses it as the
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
        private static volatile Parser<Page> PARSER = null;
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
         * The four repeated lists start from emptyIntList() (int lists) or emptyProtobufList() (message lists). Before the
         * parser first adds to one, it checks isModifiable() and, when that is false, replaces the list with
         * the result of mutableCopy.
         */
        private Internal.IntList childIds_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
        private Internal.ProtobufList<Tag> tags_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        private String summary_ = "";
        private Internal.IntList childList_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();
        private Internal.ProtobufList<ViewAttribute> contents_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<ViewAttribute> styles_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        /**
         * Cached result of the initialization check: -1 means not yet computed, 0 means it failed,
         * 1 means it passed.
         */
        private byte memoizedIsInitialized = -1;

        @Override // com.google.protobuf.GeneratedMessageLite.ExtendableMessage
        public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Page();
                case IS_INITIALIZED:
                    // The cached answer is used first. 1 returns DEFAULT_INSTANCE, which stands
                    // for initialized, and 0 returns null, which stands for not initialized. Only
                    // -1 goes on to call extensionsAreInitialized().
                    byte b = this.memoizedIsInitialized;
                    if (b == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (b == 0) {
                        return null;
                    }
                    // The Boolean in arg0 decides whether the outcome of extensionsAreInitialized() is stored. When it
                    // is false the check runs every time, and memoizedIsInitialized stays -1.
                    boolean booleanValue = ((Boolean) arg0).booleanValue();
                    if (!extensionsAreInitialized()) {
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
                    // Calls makeImmutable() on exactly the five repeated fields. A new repeated field would
                    // need adding here as well as in VISIT and in the parser cases.
                    this.childIds_.makeImmutable();
                    this.childList_.makeImmutable();
                    this.contents_.makeImmutable();
                    this.tags_.makeImmutable();
                    this.styles_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder(null);
                case VISIT:
                    // Merges page into this one field at a time. The visitor method used follows
                    // the field type: visitInt, visitString, visitBoolean, visitFloat, visitLong for
                    // long, visitMessage for single message, visitIntList for int list, visitList for message list. Scalars pass
                    // both presence answers, so the visitor can see which side has the value set.
                    com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                    Page page = (Page) arg1;
                    // Each scalar is paired with the accessor that tests its own presence bit.
                    // Here hasIdentifier tests bit 1, which the parser sets for id_, and isAlive
                    // tests bit 2, which it sets for type_. The same bit pairing holds down the
                    // list, whatever the accessor is called.
                    this.id_ = visitor.visitInt(hasIdentifier(), this.id_, page.hasIdentifier(), page.id_);
                    this.type_ = visitor.visitInt(isAlive(), this.type_, page.isAlive(), page.type_);
                    this.childIds_ = visitor.visitIntList(this.childIds_, page.childIds_);
                    this.name_ = visitor.visitString(hasName(), this.name_, page.hasName(), page.name_);
                    this.hint_ = visitor.visitString(hasMargin(), this.hint_, page.hasMargin(), page.hint_);
                    this.label_ = visitor.visitString(hasPivot(), this.label_, page.hasPivot(), page.label_);
                    this.leftPadding_ = visitor.visitMessage(this.leftPadding_, page.leftPadding_);
                    this.rightPadding_ = visitor.visitMessage(this.rightPadding_, page.rightPadding_);
                    this.enabled_ = visitor.visitBoolean(isLoaded(), this.enabled_, page.isLoaded(), page.enabled_);
                    this.visible_ = visitor.visitBoolean(hasLayer(), this.visible_, page.hasLayer(), page.visible_);
                    this.hiddenFlag_ = visitor.visitBoolean(isScrollable(), this.hiddenFlag_, page.isScrollable(), page.hiddenFlag_);
                    this.hidden_ = visitor.visitBoolean(hasLabelText(), this.hidden_, page.hasLabelText(), page.hidden_);
                    this.clickable_ = visitor.visitBoolean(hasBackground(), this.clickable_, page.hasBackground(), page.clickable_);
                    this.focused_ = visitor.visitBoolean(hasDescription(), this.focused_, page.hasDescription(), page.focused_);
                    this.expanded_ = visitor.visitBoolean(isClipped(), this.expanded_, page.isClipped(), page.expanded_);
                    this.collapsed_ = visitor.visitBoolean(isSelectable(), this.collapsed_, page.isSelectable(), page.collapsed_);
                    this.pinned_ = visitor.visitBoolean(isFocusable(), this.pinned_, page.isFocusable(), page.pinned_);
                    this.animated_ = visitor.visitBoolean(hasZOrder(), this.animated_, page.hasZOrder(), page.animated_);
                    this.dirty_ = visitor.visitBoolean(isInteractive(), this.dirty_, page.isInteractive(), page.dirty_);
                    this.layout_ = visitor.visitMessage(this.layout_, page.layout_);
                    this.scale_ = visitor.visitFloat(hasDepth(), this.scale_, page.hasDepth(), page.scale_);
                    this.offset_ = visitor.visitInt(isExpanded(), this.offset_, page.isExpanded(), page.offset_);
                    this.count_ = visitor.visitInt(isActive(), this.count_, page.isActive(), page.count_);
                    this.height_ = visitor.visitInt(isBold(), this.height_, page.isBold(), page.height_);
                    this.rotated_ = visitor.visitBoolean(isPending(), this.rotated_, page.isPending(), page.rotated_);
                    this.layoutWidth_ = visitor.visitLong(hasAccessibility(), this.layoutWidth_, page.hasAccessibility(), page.layoutWidth_);
                    this.depth_ = visitor.visitInt(isDraggable(), this.depth_, page.isDraggable(), page.depth_);
                    this.offset2_ = visitor.visitInt(hasTag(), this.offset2_, page.hasTag(), page.offset2_);
                    this.flipped_ = visitor.visitBoolean(hasLabel2(), this.flipped_, page.hasLabel2(), page.flipped_);
                    this.summary_ = visitor.visitString(hasBorder(), this.summary_, page.hasBorder(), page.summary_);
                    this.layoutHeight_ = visitor.visitLong(hasPriority(), this.layoutHeight_, page.hasPriority(), page.layoutHeight_);
                    this.startTime_ = visitor.visitLong(hasShadow(), this.startTime_, page.hasShadow(), page.startTime_);
                    this.childList_ = visitor.visitIntList(this.childList_, page.childList_);
                    this.level_ = visitor.visitInt(isSelected(), this.level_, page.isSelected(), page.level_);
                    this.contents_ = visitor.visitList(this.contents_, page.contents_);
                    this.tags_ = visitor.visitList(this.tags_, page.tags_);
                    this.frame_ = visitor.visitMessage(this.frame_, page.frame_);
                    this.margin_ = visitor.visitMessage(this.margin_, page.margin_);
                    this.nodeType_ = visitor.visitInt(isHidden(), this.nodeType_, page.isHidden(), page.nodeType_);
                    this.styles_ = visitor.visitList(this.styles_, page.styles_);
                    // The presence words are OR-ed together only when the visitor is k_2.a itself.
                    // For example, 0b0101 merged with 0b0011 gives 0b0111, so a field set on
                    // either side counts as set afterwards. With any other visitor the bits of
                    // this object stay as they were.
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= page.bitField0_;
                        this.bitField1_ |= page.bitField1_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    // Reads tags until tag 0 or an unhandled tag ends the loop. Each tag follows
                    // the protocol buffer wire format: field number times eight plus the wire
                    // type.
                    com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            // For example, 8 is field 1 with wire type 0 (varint), 34 is field 4
                            // with wire type 2 (length-delimited), and 173 is field 21 with wire
                            // type 5 (32-bit).
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // For scalar fields the presence bit is set before the value
                                    // is read. For the string cases below, V() is called first and
                                    // the bit is set afterwards.
                                    this.bitField0_ |= 1;
                                    this.id_ = input.readInt32();
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.type_ = input.readInt32();
                                    break;
                                case 24:
                                    // Field 3 as a single unpacked varint: each tag 24 appends one
                                    // value to childIds_, so repeated tags build up the list in
                                    // wire order.
                                    if (!this.childIds_.isModifiable()) {
                                        this.childIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.childIds_);
                                    }
                                    this.childIds_.addInt(input.readInt32());
                                    break;
                                case 26:
                                    // Field 3 in packed form, one length-delimited run of values.
                                    // The loop appends values while g() is positive and then
                                    // passes limit, the value pushLimit returned, back to popLimit. The mergeFrom swap
                                    // happens only when the run is non-empty, so an empty run
                                    // leaves the list as it was.
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    if (!this.childIds_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.childIds_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.childIds_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.childIds_.addInt(input.readInt32());
                                    }
                                    input.popLimit(limit);
                                    break;
                                case 34:
                                    String name = input.readString();
                                    this.bitField0_ |= 4;
                                    this.name_ = name;
                                    break;
                                case 42:
                                    String hint = input.readString();
                                    this.bitField0_ |= 8;
                                    this.hint_ = hint;
                                    break;
                                case 50:
                                    String label = input.readString();
                                    this.bitField0_ |= 16;
                                    this.label_ = label;
                                    break;
                                case 58:
                                    // Message fields are combined rather than replaced when they
                                    // occur twice. If bit 32 already shows leftPadding_ as
                                    // present, a builder from leftPadding_.O() takes the newly
                                    // parsed value through mergeFrom, and buildPartial() of that builder becomes
                                    // the new leftPadding_. On the first occurrence the parsed
                                    // value is stored as is.
                                    com.google.protobuf.GeneratedMessageLite.Builder builder = (this.bitField0_ & 32) == 32 ? (ContentDescription.FormatBuilder) this.leftPadding_.toBuilder() : null;
                                    ContentDescription contentDescription = (ContentDescription) input.readMessage(ContentDescription.parser(), extensionRegistry);
                                    this.leftPadding_ = contentDescription;
                                    if (builder != null) {
                                        builder.mergeFrom(contentDescription);
                                        this.leftPadding_ = (ContentDescription) builder.buildPartial();
                                    }
                                    this.bitField0_ |= 32;
                                    break;
                                case 66:
                                    com.google.protobuf.GeneratedMessageLite.Builder builder2 = (this.bitField0_ & 64) == 64 ? (ContentDescription.FormatBuilder) this.rightPadding_.toBuilder() : null;
                                    ContentDescription contentDescription2 = (ContentDescription) input.readMessage(ContentDescription.parser(), extensionRegistry);
                                    this.rightPadding_ = contentDescription2;
                                    if (builder2 != null) {
                                        builder2.mergeFrom(contentDescription2);
                                        this.rightPadding_ = (ContentDescription) builder2.buildPartial();
                                    }
                                    this.bitField0_ |= 64;
                                    break;
                                case 72:
                                    this.bitField0_ |= 128;
                                    this.enabled_ = input.readBool();
                                    break;
                                case 80:
                                    this.bitField0_ |= 256;
                                    this.visible_ = input.readBool();
                                    break;
                                case 88:
                                    this.bitField0_ |= 512;
                                    this.hiddenFlag_ = input.readBool();
                                    break;
                                case 96:
                                    this.bitField0_ |= 1024;
                                    this.hidden_ = input.readBool();
                                    break;
                                case 104:
                                    this.bitField0_ |= 2048;
                                    this.clickable_ = input.readBool();
                                    break;
                                case 112:
                                    this.bitField0_ |= 4096;
                                    this.focused_ = input.readBool();
                                    break;
                                case 120:
                                    this.bitField0_ |= 8192;
                                    this.expanded_ = input.readBool();
                                    break;
                                case 128:
                                    this.bitField0_ |= 16384;
                                    this.collapsed_ = input.readBool();
                                    break;
                                case 136:
                                    this.bitField0_ |= 32768;
                                    this.pinned_ = input.readBool();
                                    break;
                                case 144:
                                    this.bitField0_ |= 65536;
                                    this.animated_ = input.readBool();
                                    break;
                                case 152:
                                    this.bitField0_ |= 131072;
                                    this.dirty_ = input.readBool();
                                    break;
                                case 162:
                                    com.google.protobuf.GeneratedMessageLite.Builder blockBuilder = (this.bitField0_ & 262144) == 262144 ? (ViewAttribute.BlockBuilder) this.layout_.toBuilder() : null;
                                    ViewAttribute viewAttribute = (ViewAttribute) input.readMessage(ViewAttribute.parser(), extensionRegistry);
                                    this.layout_ = viewAttribute;
                                    if (blockBuilder != null) {
                                        blockBuilder.mergeFrom(viewAttribute);
                                        this.layout_ = (ViewAttribute) blockBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 262144;
                                    break;
                                // Field 21 uses wire type 5, the fixed 32-bit encoding, and is
                                // read with A() into the float scale_. It is the only fixed-width
                                // field in this message.
                                case 173:
                                    this.bitField0_ |= 524288;
                                    this.scale_ = input.readFloat();
                                    break;
                                case 176:
                                    this.bitField0_ |= 1048576;
                                    this.offset_ = input.readInt32();
                                    break;
                                case 184:
                                    this.bitField0_ |= 2097152;
                                    this.count_ = input.readInt32();
                                    break;
                                case 192:
                                    this.bitField0_ |= 4194304;
                                    this.height_ = input.readInt32();
                                    break;
                                case 200:
                                    this.bitField0_ |= 8388608;
                                    this.rotated_ = input.readBool();
                                    break;
                                case 208:
                                    this.bitField0_ |= 16777216;
                                    // Fields 26, 31 and 32 are varints read with readInt64() into long
                                    // fields (layoutWidth_, layoutHeight_, startTime_), while the
                                    // other varint numbers go through readInt32() into int fields.
                                    this.layoutWidth_ = input.readInt64();
                                    break;
                                case 216:
                                    this.bitField0_ |= 33554432;
                                    this.depth_ = input.readInt32();
                                    break;
                                case 224:
                                    this.bitField0_ |= 67108864;
                                    this.offset2_ = input.readInt32();
                                    break;
                                case 232:
                                    this.bitField0_ |= 134217728;
                                    this.flipped_ = input.readBool();
                                    break;
                                case 242:
                                    String summary = input.readString();
                                    this.bitField0_ |= 268435456;
                                    this.summary_ = summary;
                                    break;
                                case 248:
                                    this.bitField0_ |= 536870912;
                                    this.layoutHeight_ = input.readInt64();
                                    break;
                                case 256:
                                    this.bitField0_ |= 1073741824;
                                    this.startTime_ = input.readInt64();
                                    break;
                                case 264:
                                    if (!this.childList_.isModifiable()) {
                                        this.childList_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.childList_);
                                    }
                                    this.childList_.addInt(input.readInt32());
                                    break;
                                case 266:
                                    int limit2 = input.pushLimit(input.readRawVarint32());
                                    if (!this.childList_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.childList_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.childList_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.childList_.addInt(input.readInt32());
                                    }
                                    input.popLimit(limit2);
                                    break;
                                case 272:
                                    // Integer.MIN_VALUE is bit 31, the last bit of bitField0_, so
                                    // level_ (field 34) is the final field tracked there. Later
                                    // single fields use bitField1_.
                                    this.bitField0_ |= Integer.MIN_VALUE;
                                    this.level_ = input.readInt32();
                                    break;
                                // Fields 35, 36 and 40 are repeated messages. Every occurrence
                                // parses one more element and appends it, so the order of elements
                                // matches their order on the wire.
                                case 282:
                                    if (!this.contents_.isModifiable()) {
                                        this.contents_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.contents_);
                                    }
                                    this.contents_.add(input.readMessage(ViewAttribute.parser(), extensionRegistry));
                                    break;
                                case 290:
                                    if (!this.tags_.isModifiable()) {
                                        this.tags_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.tags_);
                                    }
                                    this.tags_.add(input.readMessage(Tag.parser(), extensionRegistry));
                                    break;
                                case 298:
                                    // frame_ (field 37) uses the same combining logic as the other
                                    // message fields, but it checks and sets bit 1 of bitField1_
                                    // instead of a bit in bitField0_.
                                    com.google.protobuf.GeneratedMessageLite.Builder builder3 = (this.bitField1_ & 1) == 1 ? (LayoutSize.Builder) this.frame_.toBuilder() : null;
                                    LayoutSize layoutSize = (LayoutSize) input.readMessage(LayoutSize.parser(), extensionRegistry);
                                    this.frame_ = layoutSize;
                                    if (builder3 != null) {
                                        builder3.mergeFrom(layoutSize);
                                        this.frame_ = (LayoutSize) builder3.buildPartial();
                                    }
                                    this.bitField1_ |= 1;
                                    break;
                                case 306:
                                    com.google.protobuf.GeneratedMessageLite.Builder builder4 = (this.bitField1_ & 2) == 2 ? (ContentDescription.FormatBuilder) this.margin_.toBuilder() : null;
                                    ContentDescription contentDescription3 = (ContentDescription) input.readMessage(ContentDescription.parser(), extensionRegistry);
                                    this.margin_ = contentDescription3;
                                    if (builder4 != null) {
                                        builder4.mergeFrom(contentDescription3);
                                        this.margin_ = (ContentDescription) builder4.buildPartial();
                                    }
                                    this.bitField1_ |= 2;
                                    break;
                                case 312:
                                    this.bitField1_ |= 4;
                                    this.nodeType_ = input.readInt32();
                                    break;
                                case 322:
                                    if (!this.styles_.isModifiable()) {
                                        this.styles_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(this.styles_);
                                    }
                                    this.styles_.add(input.readMessage(ViewAttribute.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Any tag not matched above is handed to parseUnknownField along with getDefaultInstanceForType(). A
                                    // false result ends the loop just like tag 0, while true
                                    // continues with the next tag.
                                    if (!parseUnknownField(getDefaultInstanceForType(), input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e2) {
                            // Both failure kinds surface as RuntimeException. An IOException is
                            // first wrapped in a new InvalidProtocolBufferException that carries its message, and setUnfinishedMessage(this) is
                            // then applied to that exception.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        } catch (IOException e3) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e3.getMessage()).setUnfinishedMessage(this));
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
                                PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        public com.google.protobuf.ByteString getTagsBytes() {
            // Wraps summary_ (field 30) in a ByteString through ByteString.copyFromUtf8 on each call; nothing is cached.
            return com.google.protobuf.ByteString.copyFromUtf8(this.summary_);
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public String getCounts() {
            // Returns hint_ (field 5). getTextBytes gives the same string as a ByteString.
            return this.hint_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public boolean hasPosition() {
            // Returns the stored value of hidden_ (field 12), not its presence. Presence is
            // hasLabelText, bit 1024.
            return this.hidden_;
        }

        @Override // ads.layout.proto.MapProtos.NodeOrBuilder
        public com.google.protobuf.ByteString getTextBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(this.hint_);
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
         * Wraps the Page held in instance. Readers ask instance directly without calling copyOnWrite. Every writer calls
         * copyOnWrite first, then a static Page helper on instance, then returns this, so calls can be chained.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.ExtendableBuilder<Page, Builder> implements NodeOrBuilder {
            /**
             * The marker argument is ignored; dynamicMethod passes null here for NEW_BUILDER, and the work is
             * handed to this().
             */
            public Builder(Marker marker) {
                this();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public float getElevation() {
                return ((Page) this.instance).getElevation();
            }

            public Builder clearVersion() {
                // All writers follow this order: copyOnWrite(), then the static Page helper, then return
                // this. A new writer added without the copyOnWrite() call would break that order.
                copyOnWrite();
                Page.clearVersion((Page) this.instance);
                return this;
            }

            public Builder setHeaderFormat(ContentDescription contentDescription) {
                copyOnWrite();
                Page.setHeaderFormat((Page) this.instance, contentDescription);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public List<Integer> getIndexesList() {
                // Wraps the list from instance in Collections.unmodifiableList, so callers cannot change
                // it through this view; changes to instance still show through.
                return Collections.unmodifiableList(((Page) this.instance).getIndexesList());
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean isBold() {
                return ((Page) this.instance).isBold();
            }

            public Builder clearName() {
                copyOnWrite();
                Page.clearName((Page) this.instance);
                return this;
            }

            public Builder setPriority(int value) {
                copyOnWrite();
                Page.setPriority((Page) this.instance, value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                Page.clearSize((Page) this.instance);
                return this;
            }

            public Builder setCollapsed(boolean value) {
                copyOnWrite();
                Page.setCollapsed((Page) this.instance, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getRotation() {
                return ((Page) this.instance).getRotation();
            }

            public Builder clearHiddenFlag() {
                copyOnWrite();
                Page.clearHiddenFlag((Page) this.instance);
                return this;
            }

            public Builder setDraft(boolean value) {
                copyOnWrite();
                // Goes by the helper it calls: setDraft writes through Page.setFocused, not
                // through a helper named for drafts.
                Page.setFocused((Page) this.instance, value);
                return this;
            }

            public Builder clearTag() {
                copyOnWrite();
                Page.clearTag((Page) this.instance);
                return this;
            }

            public Builder setHiddenFlag(boolean value) {
                copyOnWrite();
                Page.setHiddenFlag((Page) this.instance, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public ViewAttribute getStyleAt(int index) {
                return ((Page) this.instance).getStyleAt(index);
            }

            public Builder clearLayout() {
                copyOnWrite();
                Page.clearLayout((Page) this.instance);
                return this;
            }

            public Builder setEnabled(boolean value) {
                copyOnWrite();
                Page.setEnabled((Page) this.instance, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasShadow() {
                return ((Page) this.instance).hasShadow();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean isClipped() {
                return ((Page) this.instance).isClipped();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasPadding() {
                return ((Page) this.instance).hasPadding();
            }

            public Builder clearStyle() {
                copyOnWrite();
                Page.clearStyle((Page) this.instance);
                return this;
            }

            public Builder setHeaderFormatBuilder(ContentDescription.FormatBuilder formatBuilder) {
                copyOnWrite();
                Page.setHeaderFormatBuilder((Page) this.instance, formatBuilder);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getPadding() {
                return ((Page) this.instance).getPadding();
            }

            public Builder setFooterContent(ContentDescription contentDescription) {
                copyOnWrite();
                Page.setFooterContent((Page) this.instance, contentDescription);
                return this;
            }

            public Builder clearSequence() {
                copyOnWrite();
                Page.clearSequence((Page) this.instance);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasMargin() {
                return ((Page) this.instance).hasMargin();
            }

            public Builder clearFlags2() {
                copyOnWrite();
                Page.clearFlags2((Page) this.instance);
                return this;
            }

            public Builder setIndent(int value) {
                copyOnWrite();
                Page.setIndent((Page) this.instance, value);
                return this;
            }

            public Builder clearOrigin() {
                copyOnWrite();
                Page.clearOrigin((Page) this.instance);
                return this;
            }

            public Builder setSequence(int value) {
                copyOnWrite();
                Page.setSequence((Page) this.instance, value);
                return this;
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public int getLeft() {
                return ((Page) this.instance).getLeft();
            }

            @Override // ads.layout.proto.MapProtos.NodeOrBuilder
            public boolean hasBorder() {
                return ((Page) this.instance).hasBorder();
            }
        }
    }

    /**
     * Read access for a container message: a list of Element children with count and indexed
     * access, plus a footer, a frame and a number. Presence queries exist only for footer, header
     * and mode.
     */
    public interface ContainerOrBuilder extends MessageLiteOrBuilder {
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
    public interface CounterInfo extends MessageLiteOrBuilder {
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
     * Read access for Element, typed by the generic parameters of GeneratedMessageLite.ExtendableMessageOrBuilder to Element and
     * Element.Builder. It declares Page child lists and int index lists together with their
     * element counts and indexed getters.
     */
    public interface ElementOrBuilder extends com.google.protobuf.GeneratedMessageLite.ExtendableMessageOrBuilder<Element, Element.Builder> {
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
