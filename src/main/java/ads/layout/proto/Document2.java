/*
 * Defines a record type, Page, whose numbered fields are stored as plain Java fields, plus
 * read-only accessor interfaces for Element, tag and border records. Each optional scalar or
 * message field of Page has a presence bit in bitField0 or bitField1, and each repeated field is a
 * list with no bit. Getters read the stored fields directly, and message getters fall back to
 * their type's default instance when the field is null. A2 writes the fields to an output in
 * ascending field number. S0 computes the length of that same output and caches it in q, so the
 * two methods must walk the same masks and lists in step.
 */
package ads.layout.proto;
import i.l.j.c0;
import i.l.j.s_2;

import java.io.IOException;
import java.util.List;

/**
 * Groups the accessor interfaces and the Page record and holds no state of its own.
 */
public final class Document2 {
  /**
   * Read contract for Element, tied to Element.Builder through the q_2.g_2 parent; presence checks
   * such as hasWidth sit beside value getters such as getWidth.
   */
  public interface ElementOrBuilder extends
      i.l.j.q_2.g_2<Element, Element.Builder> {

    List<Integer> getChildIdsList();

    int getRotation();

    int getWidth();

    int getHeight();

    boolean hasDepth();

    boolean hasWidth();

    boolean hasExpiry();

    boolean hasRotation();

    boolean hasExtent();

    boolean isHidden();

    boolean hasHeight();

    boolean hasBorder();

    int getId();

    int getType();

    Document2.Page getPage(int index);

    ads.layout.proto.LayoutAttributes.ViewAttribute getStyle();

    int getChildId(int index);

    boolean isRelative();

    int getPadding();

    List<Document2.Page> getPagesList();

    boolean hasName();

    int getMargin();

    boolean hasMargin();

    boolean hasPadding();
  }


  /**
   * Read contract for a tag record with an optional meta number and an optional name; getNameBytes
   * gives the name as a g_2 rather than a String.
   */
  public interface TagInfo extends c0 {
    boolean hasMeta();

    int getMeta();

    boolean hasName();

    String getName();

    i.l.j.g_2
        getNameBytes();
  }


  /**
   * Read contract for a border record made of two optional Metrics parts, primary and end, each
   * with its own presence check.
   */
  public interface BorderInfo extends c0 {
    boolean hasPrimary();

    Metrics getPrimary();

    boolean hasEnd();

    Metrics getEnd();
  }

  /**
   * One node record with about forty numbered fields, read through the NodeOrBuilder getters,
   * written by A2, and measured by S0.
   */
  public static final class Page extends
      i.l.j.q_2.f_2<
        Page, Page.Builder> implements
      NodeOrBuilder {
    /**
     * A2 and S0 use literal numbers rather than these constants, so editing a constant does not
     * change what is written; each constant matches a literal there, e.g. VISIBLE 10 goes with
     * visible_ and EXTRA 40 goes with extras_.
     */
    public static final int HINT_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 6;
    public static final int FIELD_8_FIELD_NUMBER = 8;
    public static final int VISIBLE_FIELD_NUMBER = 10;
    public static final int FOCUSED_FIELD_NUMBER = 14;
    public static final int LAYOUT_WIDTH_FIELD_NUMBER = 26;
    public static final int NODE_PADDING_FIELD_NUMBER = 32;
    public static final int ROLE_FIELD_NUMBER = 36;
    public static final int EXTRA_FIELD_NUMBER = 40;

    /**
     * Shared empty Page, created once when the class loads; its id_ and type_ keep their -1
     * defaults.
     */
    private static final Document2.Page DEFAULT_INSTANCE = new Page();

    // Presence bits: bitField0 covers fields 1-32 and 34, bitField1 fields 37-39.
    private int bitField0;
    private int bitField1;
    private byte memoizedIsInitialized = -1;

    /**
     * Because of these -1 defaults, getId and getLevel return -1, not 0, for a Page built without
     * fields 1 and 2.
     */
    private int id_ = -1;
    private int type_ = -1;
    private s_2.f_2 childIds_ = i.l.j.q_2.s4();
    private String tag_ = "";
    private String hint_ = "";
    private String name_ = "";
    private String summary_ = "";
    private s_2.f_2 childList_ = i.l.j.q_2.s4();

    /**
     * Returns the repeated field 3 list object itself, not a copy.
     */
    public List<Integer>
        getIndexesList() {
      return childIds_;
    }

    @Override
    public int getId() {
      return id_;
    }

    /**
     * Returns type_, the value of field 2.
     */
    @Override
    public int getLevel() {
      return type_;
    }

    @Override
    public int getIndexAt(int index) {
      return childIds_.getInt(index);
    }

    @Override
    public boolean hasTag() {
      // Field 4 uses mask 0x4 because field 3 is repeated and takes no bit; from field 4 through
      // field 32, field n uses bit index n-2, so field 32 maps to 0x40000000.
      return ((bitField0 & 4) == 4);
    }

    @Override
    public String getTag() {
      return tag_;
    }

    @Override
    public i.l.j.g_2
        getTagBytes() {
      // Builds a new g_2 from tag_ through g_2.y on every call; the result is not cached.
      return i.l.j.g_2.y(tag_);
    }

    @Override
    public boolean hasCounts() {
      return ((bitField0 & 8) == 8);
    }

    @Override
    public boolean hasLabel() {
      return ((bitField0 & 16) == 16);
    }

    @Override
    public i.l.j.g_2
        getNodeBytes() {
      return i.l.j.g_2.y(name_);
    }

    private ads.layout.proto.LayoutAttributes.ContentDescription contentDescription_;
    @Override
    public boolean hasContentDescription() {
      return ((bitField0 & 32) == 32);
    }
    @Override
    public ads.layout.proto.LayoutAttributes.ContentDescription getContentDescription() {
      // A null field yields the shared default instance, so this getter never returns null;
      // hasContentDescription (mask 0x20, field 7) tells an absent value apart from a default one.
      return contentDescription_ == null ? ads.layout.proto.LayoutAttributes.ContentDescription.getDefaultInstance() : contentDescription_;
    }

    private boolean enabled_;
    @Override
    public boolean hasEnabled() {
      return ((bitField0 & 128) == 128);
    }
    /**
     * Returns enabled_, the field 9 flag whose presence is mask 0x80.
     */
    @Override
    public boolean isFloating() {
      return enabled_;
    }

    private boolean visible_;
    @Override
    public boolean hasVisible() {
      return ((bitField0 & 256) == 256);
    }
    @Override
    public boolean isVisible() {
      return visible_;
    }

    private boolean isHiddenFlag_;
    @Override
    public boolean hasIsHidden() {
      return ((bitField0 & 512) == 512);
    }
    @Override
    public boolean isHidden() {
      return isHiddenFlag_;
    }

    /**
     * hidden_ is field 12 (mask 0x400) and has no getter here, yet A2 writes it and S0 counts it.
     */
    private boolean hidden_;

    private boolean clickable_;
    @Override
    public boolean hasClickable() {
      return ((bitField0 & 2048) == 2048);
    }
    @Override
    public boolean isClickable() {
      return clickable_;
    }

    private boolean focused_;
    @Override
    public boolean hasFocused() {
      return ((bitField0 & 4096) == 4096);
    }
    /**
     * Returns the stored field 14 value focused_, not a presence bit; the presence check for field
     * 14 is hasFocused, using mask 0x1000.
     */
    @Override
    public boolean hasPadding() {
      return focused_;
    }

    private boolean expanded_;
    @Override
    public boolean hasExpanded() {
      return ((bitField0 & 8192) == 8192);
    }
    /**
     * Returns expanded_, field 15; isSelectable and isFocusable below return fields 16 and 17 the
     * same way.
     */
    @Override
    public boolean isStatic() {
      return expanded_;
    }

    private boolean collapsed_;
    @Override
    public boolean hasCollapsed() {
      return ((bitField0 & 16384) == 16384);
    }
    @Override
    public boolean isSelectable() {
      return collapsed_;
    }

    private boolean pinned_;
    @Override
    public boolean hasPinned() {
      return ((bitField0 & 32768) == 32768);
    }
    @Override
    public boolean isFocusable() {
      return pinned_;
    }

    /**
     * animated_ is field 18 (mask 0x10000); it has no accessor here but is still written and
     * counted.
     */
    private boolean animated_;

    private boolean dirty_;
    @Override
    public boolean hasDirty() {
      return ((bitField0 & 131072) == 131072);
    }
    /**
     * Returns dirty_, field 19, whose presence is mask 0x20000.
     */
    @Override
    public boolean isInteractive() {
      return dirty_;
    }

    private ads.layout.proto.LayoutAttributes.ViewAttribute layout_;
    /**
     * Returns field 20, or the default instance when null; its presence mask 0x40000 is checked
     * only inside A2 and S0.
     */
    @Override
    public ads.layout.proto.LayoutAttributes.ViewAttribute getStyle() {
      return layout_ == null ? ads.layout.proto.LayoutAttributes.ViewAttribute.getDefaultInstance() : layout_;
    }

    private float scale_;
    @Override
    public boolean hasScale() {
      return ((bitField0 & 524288) == 524288);
    }
    /**
     * Returns scale_, the float field 21, which A2 writes with K0 rather than the int call O0.
     */
    @Override
    public float getElevation() {
      return scale_;
    }

    /**
     * order_ and count_ are fields 22 and 23 (masks 0x100000 and 0x200000); getOrder and
     * getDepthOrder return them without checking presence.
     */
    private int order_;
    @Override
    public int getOrder() {
      return order_;
    }

    private int count_;
    @Override
    public int getDepthOrder() {
      return count_;
    }

    private int height_;
    @Override
    public boolean hasHeight() {
      return ((bitField0 & 4194304) == 4194304);
    }
    /**
     * Returns height_, the field 24 value whose presence is hasHeight.
     */
    @Override
    public int getPadding() {
      return height_;
    }

    /**
     * rotated_ is field 25; hasBold checks its mask 0x800000, and no value getter is shown.
     */
    private boolean rotated_;
    @Override
    public boolean hasBold() {
      return ((bitField0 & 8388608) == 8388608);
    }

    private long layoutWidth_;
    @Override
    public boolean hasLayoutWidth() {
      return ((bitField0 & 16777216) == 16777216);
    }
    /**
     * Returns layoutWidth_, the long field 26, which A2 writes with Q0 and S0 measures with E.
     */
    @Override
    public long getStartTime() {
      return layoutWidth_;
    }

    private int depth_;
    @Override
    public boolean hasDepth() {
      return ((bitField0 & 33554432) == 33554432);
    }
    @Override
    public int getDepth() {
      return depth_;
    }

    private int offset2_;
    @Override
    public boolean hasOffset2() {
      return ((bitField0 & 67108864) == 67108864);
    }
    /**
     * Returns offset2_, field 28, whose presence is hasOffset2.
     */
    @Override
    public int getRotation() {
      return offset2_;
    }

    private boolean flipped_;
    @Override
    public boolean hasFlipped() {
      return ((bitField0 & 134217728) == 134217728);
    }
    @Override
    public boolean isRoot() {
      return flipped_;
    }

    @Override
    public boolean hasSummary() {
      return ((bitField0 & 268435456) == 268435456);
    }
    @Override
    public String getSummary() {
      return summary_;
    }

    /**
     * layoutHeight_ is the long field 31 (mask 0x20000000) with a presence check but no value
     * getter here.
     */
    private long layoutHeight_;
    @Override
    public boolean hasLayoutHeight() {
      return ((bitField0 & 536870912) == 536870912);
    }

    private long endTime_;
    @Override
    public boolean hasEndTime() {
      return ((bitField0 & 1073741824) == 1073741824);
    }
    @Override
    public long getEndTime() {
      return endTime_;
    }

    /**
     * Field 33 list, kept apart from childIds_ (field 3) and returned as the live list.
     */
    @Override
    public List<Integer> getIndexesValues() {
      return childList_;
    }
    @Override
    public int getIndexesValue(int index) {
      return childList_.getInt(index);
    }

    /**
     * level_ is field 34 and takes the top bit of bitField0; getLayer returns it whether or not
     * that bit is set.
     */
    private int level_;
    @Override
    public int getLayer() {
      return level_;
    }

    /**
     * Repeated message field 35; getLeft returns its element count rather than a coordinate.
     */
    private s_2.j_2<
        ads.layout.proto.LayoutAttributes.ViewAttribute> children_ = i.l.j.q_2.u4();
    @Override
    public int getLeft() {
      return children_.size();
    }
    @Override
    public ads.layout.proto.LayoutAttributes.ViewAttribute getChild(int index) {
      return children_.get(index);
    }
    @Override
    public List<ads.layout.proto.LayoutAttributes.ViewAttribute> getChildrenList() {
      return children_;
    }
    /**
     * These OrBuilder views return the same list and elements as getChild and getChildrenList,
     * typed more loosely.
     */
    public ads.layout.proto.LayoutAttributes.ViewAttributeOrBuilder getChildOrBuilder(int index) {
      return children_.get(index);
    }
    public List<? extends ads.layout.proto.LayoutAttributes.ViewAttributeOrBuilder>
        getChildrenOrBuilderList() {
      return children_;
    }

    /**
     * Repeated field 36; getEdgesList and getViewsList hand back this one list under two element
     * types.
     */
    private s_2.j_2<
        Document2.Tag> itemList_ = i.l.j.q_2.u4();
    @Override
    public List<Document2.Tag> getEdgesList() {
      return itemList_;
    }
    public List<? extends Document2.TagInfo>
        getViewsList() {
      return itemList_;
    }
    @Override
    public Document2.Tag getEdge(int index) {
      return itemList_.get(index);
    }
    public Document2.TagInfo getViewAt(
        int index) {
      return itemList_.get(index);
    }

    private ads.layout.proto.LayoutAttributes.LayoutSize layoutParams_;
    @Override
    public boolean isAnimating() {
      // Presence check for field 37 in bitField1 mask 0x1, not a stored flag.
      return ((bitField1 & 0x00000001) == 0x00000001);
    }
    @Override
    public ads.layout.proto.LayoutAttributes.LayoutSize getLayoutParams() {
      return layoutParams_ == null ? ads.layout.proto.LayoutAttributes.LayoutSize.getDefaultInstance() : layoutParams_;
    }

    private ads.layout.proto.LayoutAttributes.ContentDescription margin_;
    @Override
    public boolean isRelative() {
      // Presence check for field 38 in bitField1 mask 0x2; getMargin falls back to the default
      // instance when null.
      return ((bitField1 & 0x00000002) == 0x00000002);
    }
    @Override
    public ads.layout.proto.LayoutAttributes.ContentDescription getMargin() {
      return margin_ == null ? ads.layout.proto.LayoutAttributes.ContentDescription.getDefaultInstance() : margin_;
    }

    private int nodeType_;
    @Override
    public boolean hasNodeType() {
      return ((bitField1 & 4) == 4);
    }
    @Override
    public int getNodeType() {
      return nodeType_;
    }

    /**
     * Repeated field 40; getChildCount1 returns its size, and getStyleList returns the list
     * itself.
     */
    private s_2.j_2<
        ads.layout.proto.LayoutAttributes.ViewAttribute> extras_ = i.l.j.q_2.u4();
    @Override
    public int getChildCount1() {
      return extras_.size();
    }
    @Override
    public List<ads.layout.proto.LayoutAttributes.ViewAttribute>
        getStyleList() {
      return extras_;
    }
    public List<? extends ads.layout.proto.LayoutAttributes.ViewAttributeOrBuilder>
        getExtrasOrBuilderList() {
      return extras_;
    }
    public ads.layout.proto.LayoutAttributes.ViewAttributeOrBuilder getExtraAt(
        int index) {
      return extras_.get(index);
    }

    @Override
    public void A2(i.l.j.i_2 output)
                        throws IOException {
      // Obtained before any field is written, but used only once, after field 40.
      i.l.j.q_2.f_2<Document2.Page, Document2.Page.Builder>.a extensionWriter = m5();
      // Each optional field is written only when its bit is set, so a field holding its default
      // value but with its bit set is still written.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.O0(1, id_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.O0(2, type_);
      }
      // Repeated field 3 makes one O0 call per element with the field number each time; an empty
      // list writes nothing.
      for (int i = 0; i < childIds_.size(); i++) {
        output.O0(3, childIds_.getInt(i));
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.o1(4, getTag());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.o1(5, getCounts());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.o1(6, getLabel());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        output.S0(7, getContentDescription());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        output.S0(8, getBackground());
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        output.t0(9, enabled_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        output.t0(10, visible_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        output.t0(11, isHiddenFlag_);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        output.t0(12, hidden_);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        output.t0(13, clickable_);
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        output.t0(14, focused_);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        output.t0(15, expanded_);
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        output.t0(16, collapsed_);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        output.t0(17, pinned_);
      }
      if (((bitField0 & 0x00010000) == 0x00010000)) {
        output.t0(18, animated_);
      }
      if (((bitField0 & 0x00020000) == 0x00020000)) {
        output.t0(19, dirty_);
      }
      if (((bitField0 & 0x00040000) == 0x00040000)) {
        output.S0(20, getStyle());
      }
      if (((bitField0 & 0x00080000) == 0x00080000)) {
        output.K0(21, scale_);
      }
      if (((bitField0 & 0x00100000) == 0x00100000)) {
        output.O0(22, order_);
      }
      if (((bitField0 & 0x00200000) == 0x00200000)) {
        output.O0(23, count_);
      }
      if (((bitField0 & 0x00400000) == 0x00400000)) {
        output.O0(24, height_);
      }
      if (((bitField0 & 0x00800000) == 0x00800000)) {
        output.t0(25, rotated_);
      }
      if (((bitField0 & 0x01000000) == 0x01000000)) {
        output.Q0(26, layoutWidth_);
      }
      if (((bitField0 & 0x02000000) == 0x02000000)) {
        output.O0(27, depth_);
      }
      if (((bitField0 & 0x04000000) == 0x04000000)) {
        output.O0(28, offset2_);
      }
      if (((bitField0 & 0x08000000) == 0x08000000)) {
        output.t0(29, flipped_);
      }
      if (((bitField0 & 0x10000000) == 0x10000000)) {
        output.o1(30, getSummary());
      }
      if (((bitField0 & 0x20000000) == 0x20000000)) {
        output.Q0(31, layoutHeight_);
      }
      if (((bitField0 & 0x40000000) == 0x40000000)) {
        output.Q0(32, endTime_);
      }
      // Field 33 is written between fields 32 and 34 to keep the output in ascending field number.
      for (int i = 0; i < childList_.size(); i++) {
        output.O0(33, childList_.getInt(i));
      }
      // 0x80000000 is the int sign bit; masking and comparing against the same negative literal
      // still gives the right test.
      if (((bitField0 & 0x80000000) == 0x80000000)) {
        output.O0(34, level_);
      }
      // Repeated message fields 35, 36 and 40 are written one S0 call per element, in list order.
      for (int i = 0; i < children_.size(); i++) {
        output.S0(35, children_.get(i));
      }
      for (int i = 0; i < itemList_.size(); i++) {
        output.S0(36, itemList_.get(i));
      }
      if (((bitField1 & 0x00000001) == 0x00000001)) {
        output.S0(37, getLayoutParams());
      }
      if (((bitField1 & 0x00000002) == 0x00000002)) {
        output.S0(38, getMargin());
      }
      if (((bitField1 & 0x00000004) == 0x00000004)) {
        output.O0(39, nodeType_);
      }
      for (int i = 0; i < extras_.size(); i++) {
        output.S0(40, extras_.get(i));
      }
      // Extensions below field number 536870912, then the unknown fields.
      extensionWriter.a(536870912, output);
      p.n(output);
    }

    @Override
    public int S0() {
      // q holds the cached length, with -1 meaning not yet computed; once set, later calls return
      // it without walking the fields again.
      int size = q;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += i.l.j.i_2
          .C(1, id_);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += i.l.j.i_2
          .C(2, type_);
      }
      {
        // The D results of the values are summed, and one per element is then added for the field
        // number that A2 writes before each element; three ids whose D results are 1, 1 and 2 add
        // 4 + 3 = 7.
        int dataSize = 0;
        for (int k = 0; k < childIds_.size(); k++) {
          dataSize += i.l.j.i_2
            .D(childIds_.getInt(k));
        }
        size += dataSize;
        size += 1 * getIndexesList().size();
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += i.l.j.i_2
          .Z(4, getTag());
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += i.l.j.i_2
          .Z(5, getCounts());
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += i.l.j.i_2
          .Z(6, getLabel());
      }
      if (((bitField0 & 0x00000020) == 0x00000020)) {
        size += i.l.j.i_2
          .L(7, getContentDescription());
      }
      if (((bitField0 & 0x00000040) == 0x00000040)) {
        size += i.l.j.i_2
          .L(8, getBackground());
      }
      if (((bitField0 & 0x00000080) == 0x00000080)) {
        size += i.l.j.i_2
          .i(9, enabled_);
      }
      if (((bitField0 & 0x00000100) == 0x00000100)) {
        size += i.l.j.i_2
          .i(10, visible_);
      }
      if (((bitField0 & 0x00000200) == 0x00000200)) {
        size += i.l.j.i_2
          .i(11, isHiddenFlag_);
      }
      if (((bitField0 & 0x00000400) == 0x00000400)) {
        size += i.l.j.i_2
          .i(12, hidden_);
      }
      if (((bitField0 & 0x00000800) == 0x00000800)) {
        size += i.l.j.i_2
          .i(13, clickable_);
      }
      if (((bitField0 & 0x00001000) == 0x00001000)) {
        size += i.l.j.i_2
          .i(14, focused_);
      }
      if (((bitField0 & 0x00002000) == 0x00002000)) {
        size += i.l.j.i_2
          .i(15, expanded_);
      }
      if (((bitField0 & 0x00004000) == 0x00004000)) {
        size += i.l.j.i_2
          .i(16, collapsed_);
      }
      if (((bitField0 & 0x00008000) == 0x00008000)) {
        size += i.l.j.i_2
          .i(17, pinned_);
      }
      if (((bitField0 & 0x00010000) == 0x00010000)) {
        size += i.l.j.i_2
          .i(18, animated_);
      }
      if (((bitField0 & 0x00020000) == 0x00020000)) {
        size += i.l.j.i_2
          .i(19, dirty_);
      }
      if (((bitField0 & 0x00040000) == 0x00040000)) {
        size += i.l.j.i_2
          .L(20, getStyle());
      }
      if (((bitField0 & 0x00080000) == 0x00080000)) {
        // scale_ is measured with y, matching the K0 call that A2 uses for it.
        size += i.l.j.i_2
          .y(21, scale_);
      }
      if (((bitField0 & 0x00100000) == 0x00100000)) {
        size += i.l.j.i_2
          .C(22, order_);
      }
      if (((bitField0 & 0x00200000) == 0x00200000)) {
        size += i.l.j.i_2
          .C(23, count_);
      }
      if (((bitField0 & 0x00400000) == 0x00400000)) {
        size += i.l.j.i_2
          .C(24, height_);
      }
      if (((bitField0 & 0x00800000) == 0x00800000)) {
        size += i.l.j.i_2
          .i(25, rotated_);
      }
      if (((bitField0 & 0x01000000) == 0x01000000)) {
        // The long fields 26, 31 and 32 are measured with E, matching their Q0 writes in A2.
        size += i.l.j.i_2
          .E(26, layoutWidth_);
      }
      if (((bitField0 & 0x02000000) == 0x02000000)) {
        size += i.l.j.i_2
          .C(27, depth_);
      }
      if (((bitField0 & 0x04000000) == 0x04000000)) {
        size += i.l.j.i_2
          .C(28, offset2_);
      }
      if (((bitField0 & 0x08000000) == 0x08000000)) {
        size += i.l.j.i_2
          .i(29, flipped_);
      }
      if (((bitField0 & 0x10000000) == 0x10000000)) {
        size += i.l.j.i_2
          .Z(30, getSummary());
      }
      if (((bitField0 & 0x20000000) == 0x20000000)) {
        size += i.l.j.i_2
          .E(31, layoutHeight_);
      }
      if (((bitField0 & 0x40000000) == 0x40000000)) {
        size += i.l.j.i_2
          .E(32, endTime_);
      }
      {
        int dataSize = 0;
        for (int k = 0; k < childList_.size(); k++) {
          dataSize += i.l.j.i_2
            .D(childList_.getInt(k));
        }
        size += dataSize;
        // Here the overhead is two per element rather than one, taken for field 33's number; two
        // values whose D results are 1 each add 2 + 4 = 6.
        size += 2 * getIndexesValues().size();
      }
      if (((bitField0 & 0x80000000) == 0x80000000)) {
        size += i.l.j.i_2
          .C(34, level_);
      }
      // Repeated message fields are summed per element with their field numbers, as A2 writes
      // them.
      for (int k = 0; k < children_.size(); k++) {
        size += i.l.j.i_2
          .L(35, children_.get(k));
      }
      for (int k = 0; k < itemList_.size(); k++) {
        size += i.l.j.i_2
          .L(36, itemList_.get(k));
      }
      if (((bitField1 & 0x00000001) == 0x00000001)) {
        size += i.l.j.i_2
          .L(37, getLayoutParams());
      }
      if (((bitField1 & 0x00000002) == 0x00000002)) {
        size += i.l.j.i_2
          .L(38, getMargin());
      }
      if (((bitField1 & 0x00000004) == 0x00000004)) {
        size += i.l.j.i_2
          .C(39, nodeType_);
      }
      for (int k = 0; k < extras_.size(); k++) {
        size += i.l.j.i_2
          .L(40, extras_.get(k));
      }
      // These last two terms pair with the extension write and p.n at the end of A2; a field added
      // to A2 but not counted here leaves q disagreeing with the bytes actually written.
      size += j5();
      size += p.d();
      // Stores the result so that the check at the top returns it on the next call.
      q = size;
      return size;
    }
  }
}
