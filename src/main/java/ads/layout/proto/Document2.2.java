/*
 * Declares lite protocol buffer message types for a layout tree, plus read-only views over them: a
 * container holds elements, an element holds pages, and a page carries integer index lists, tag
 * items and attribute lists. Readers use the OrBuilder interfaces, which a built message and its
 * builder both satisfy, so inspecting code does not care which one it has. Writes go only through
 * Page.Builder, which calls copyOnWrite and then hands its private instance to a static mutator on
 * Page, so a message already returned to callers stays unchanged. Presence is tracked apart from
 * values, so has-accessors, not zero checks, decide whether a field was set.
 */
package ads.layout.proto;

import ads.layout.proto.LayoutTypes.ContentDescription;
import ads.layout.proto.LayoutTypes.LayoutSize;
import ads.layout.proto.LayoutTypes.ViewAttribute;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Has no fields or methods of its own and only groups the nested message and interface types under
 * one name.
 */
public final class Document2 {

  // -------------------------------------------------------------
  //  Interfaces for read-only access
  // -------------------------------------------------------------

  public interface ElementOrBuilder
      extends GeneratedMessageLite.ExtendableMessageOrBuilder<Element, Element.Builder> {
    /**
     * Because this view extends ExtendableMessageOrBuilder, an element may also carry extension
     * fields beyond those listed, read through the generic extension accessors it inherits.
     */
    ViewAttribute getStyle();
    /**
     * Positional read into the same sequence that getIndexesList exposes; the argument is a
     * position in that list, not a stored value.
     */
    int getIndexAt(int index);
    List<Integer> getIndexesList();
    boolean hasExtent();
    boolean hasIdentifier();
    /**
     * Returns a plain int, so an unset extent and an explicit zero look the same; check hasExtent
     * first when zero matters.
     */
    int getExtent();
    int getType();
    boolean isEditable();
    boolean hasLocked();
    boolean isAlive();
    boolean hasEnabled();
    int getLevel();
    int getMargin();
    boolean hasOrigin();
    /**
     * Children of an element are Page messages, while ContainerOrBuilder's children are Element
     * messages; this is what nests the three levels.
     */
    Page getChild2(int index);
    boolean hasExpiry();
    List<Page> getChildList();
    boolean hasType();
    int getBits();
    boolean hasTarget();
    int getId();
    /**
     * Counts the Page children returned by getChildList, which bounds the positions worth passing
     * to getChild2.
     */
    int getChildCount();
    boolean hasUpdated();
    boolean hasLabel();
  }

  /**
   * Extends only MessageLiteOrBuilder, so unlike elements these metrics take no extensions.
   */
  public interface MetricsOrBuilder
      extends MessageLiteOrBuilder {
    int getAlignment();
    /**
     * Width, height, alpha and scale come back as floats with no has-method in this view, so a 0.0
     * from them cannot be told apart from an absent value here.
     */
    float getWidth();
    int getColor();
    boolean hasOpacity();
    float getAlpha();
    float getHeight();
    boolean hasHeading();
    boolean hasFixQuality();
    /**
     * Read this only after hasFixQuality is true if zero is a meaningful quality, since an unset
     * field also yields an int.
     */
    int getFixQuality();
    boolean hasAltitude();
    boolean hasColor();
    float getScale();
    boolean hasAccuracy();
    boolean hasDensity();
  }

  /**
   * Client details for a request; getAdSize hands back raw bytes, leaving any decoding to the
   * caller.
   */
  public interface ClientInfoOrBuilder
      extends MessageLiteOrBuilder {
    String getLocale();
    ByteString getAdSize();
    int getSdkVersion();
    boolean hasLocale();
    /**
     * An ordinary message field accessor returning Versions, not the protobuf extension mechanism,
     * since this view does not extend the extendable interface; pair it with hasExtension.
     */
    Versions getExtension();
    boolean hasSdkVersion();
    boolean hasExtension();
  }

  /**
   * Top of the tree: its children are Element messages, read as a list with getChildrenList or one
   * at a time with getChild.
   */
  public interface ContainerOrBuilder
      extends MessageLiteOrBuilder {
    boolean hasFooter();
    int getCount();
    DeviceInfo getFrame();
    List<Element> getChildrenList();
    Element getChild(int index);
    boolean hasMode();
    int getChildCount();
    /**
     * Returns a StringIntMap message; hasFooter tells whether one was actually set.
     */
    StringIntMap getFooter();
    boolean hasHeader();
  }

  // -------------------------------------------------------------
  //  Page message
  // -------------------------------------------------------------

  public static final class Page
      extends GeneratedMessageLite.ExtendableMessage<Page, Page.Builder>
      implements NodeOrBuilder {
    /**
     * Shared instance with every field at its unset value; changing it would leak the change to
     * every reader of the default, which is why builders copy before writing.
     */
    private static final Page DEFAULT_INSTANCE = new Page();

    private static Page getDefaultPageInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Presence bits for optional fields; two ints give room for up to 64 flags, so a has-accessor
     * can consult a bit instead of comparing the value with its default.
     */
    private int bitField0;
    private int bitField1;

    /**
     * Held as 64-bit values starting at 0, which is also what an unset field reads as, so presence
     * comes from the bit fields and not from this value.
     */
    private long layoutWidth;
    private long layoutHeight;

    /**
     * Has no initialiser and so starts as null; code reading the field directly must allow for
     * that.
     */
    private LayoutSize frame;
    private int nodeType;

    /**
     * Boolean fields default to false, the same as an explicit false, so here too only the bit
     * fields record whether a value was set.
     */
    private boolean enabled;

    private boolean clickable;

    private boolean isHiddenFlag;

    /**
     * Starts as the library's shared immutable empty int list; a mutator must swap in a mutable
     * list before adding, or the add would fail on the shared one.
     */
    private Internal.IntList childList =
        GeneratedMessageLite.emptyIntList();

    /**
     * Same starting rule as the int list; both lists belong to this instance, and the builder
     * hands callers only unmodifiable views of them.
     */
    private Internal.ProtobufList<Tag> itemList =
        GeneratedMessageLite.emptyProtobufList();

    /**
     * Cache for the initialization check: -1 means not yet computed, after which it holds 0 or 1
     * so the check runs once per instance.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Mutable front end for a Page. Every setter, clearer, adder and remover has the same shape:
     * copyOnWrite makes sure the builder owns a private instance, a static method on Page changes
     * that instance, and the builder is returned for chaining. Getters read the current instance
     * directly and never copy.
     */
    public static final class Builder
        extends GeneratedMessageLite.ExtendableBuilder<Page, Builder>
        implements NodeOrBuilder {

      /**
       * Reads cost nothing extra: they neither copy nor freeze the instance, so reading between
       * setters sees those setters' effects at once.
       */
      @Override
      public boolean isOpaque() { return instance.isOpaque(); }

      /**
       * Clearing calls copyOnWrite first like every mutator here; without it the change would land
       * on an instance a previously built Page may still share.
       */
      public Builder clearLayoutParams() { copyOnWrite(); Page.clearLayoutParams(instance); return this; }

      public Builder setOpaque(boolean value) { copyOnWrite(); Page.setOpaque(instance, value); return this; }

      @Override
      public boolean hasName() { return instance.hasName(); }

      public Builder clearHidden() { copyOnWrite(); Page.clearHidden(instance); return this; }

      public Builder setStartTime(long value) { copyOnWrite(); Page.setStartTime(instance, value); return this; }

      @Override
      public boolean hasLabel() { return instance.hasLabel(); }

      @Override
      public boolean isClickable() { return instance.isClickable(); }

      public Builder clearWidth() { copyOnWrite(); Page.clearWidth(instance); return this; }

      /**
       * Takes a LayoutSize.Builder; the overload that takes a finished LayoutSize goes through the
       * same copyOnWrite step and the matching static Page.setLayoutParams.
       */
      public Builder setLayoutParams(LayoutSize.Builder value) { copyOnWrite(); Page.setLayoutParams(instance, value); return this; }

      public Builder clearHeight() { copyOnWrite(); Page.clearHeight(instance); return this; }

      public Builder setLayoutParams(LayoutSize value) { copyOnWrite(); Page.setLayoutParams(instance, value); return this; }

      @Override
      public boolean hasDescription() { return instance.hasDescription(); }

      public Builder clearName() { copyOnWrite(); Page.clearName(instance); return this; }

      public Builder setHidden(boolean value) { copyOnWrite(); Page.setHidden(instance, value); return this; }

      @Override
      public boolean hasText() { return instance.hasText(); }

      public Builder clearDepth() { copyOnWrite(); Page.clearDepth(instance); return this; }

      public Builder setWidth(int value) { copyOnWrite(); Page.setWidth(instance, value); return this; }

      @Override
      public boolean isFocused() { return instance.isFocused(); }

      @Override
      public int getWidth() { return instance.getWidth(); }

      public Builder clearDescription() { copyOnWrite(); Page.clearDescription(instance); return this; }

      public Builder setHeight(int value) { copyOnWrite(); Page.setHeight(instance, value); return this; }

      @Override
      public boolean hasStartTime() { return instance.hasStartTime(); }

      public Builder clearFocusable() { copyOnWrite(); Page.clearFocusable(instance); return this; }

      public Builder setName(String value) { copyOnWrite(); Page.setName(instance, value); return this; }

      @Override
      public String getName() { return instance.getName(); }

      @Override
      public int getHeight() { return instance.getHeight(); }

      @Override
      public boolean hasEndTime() { return instance.hasEndTime(); }

      public Builder clearIndexes() { copyOnWrite(); Page.clearIndexes(instance); return this; }

      /**
       * ByteString counterpart of setName, forwarded to Page.setNameBytes instead of the String
       * form.
       */
      public Builder setNameBytes(ByteString value) { copyOnWrite(); Page.setNameBytes(instance, value); return this; }

      /**
       * addItem comes in four overloads, taking Tag or Tag.Builder with or without a position;
       * each does one copyOnWrite and one static call on Page.
       */
      public Builder addItem(int index, Tag.Builder value) { copyOnWrite();
        Page.addItem(instance, index, value);
        return this;
      }

      public Builder clearSummary() { copyOnWrite(); Page.clearSummary(instance); return this; }

      public Builder setBodyWidth(int value) { copyOnWrite(); Page.setBodyWidth(instance, value); return this; }

      public Builder addItem(int index, Tag value) { copyOnWrite();
        Page.addItem(instance, index, value);
        return this;
      }

      public Builder clearAttributes() { copyOnWrite(); Page.clearAttributes(instance); return this; }

      public Builder setDescription(String value) { copyOnWrite(); Page.setDescription(instance, value); return this; }

      /**
       * Wrapped in Collections.unmodifiableList so callers cannot change the builder's list
       * without copyOnWrite; it is a view over the list held at call time, so whether later
       * builder edits show through depends on whether copyOnWrite replaced the instance in
       * between.
       */
      @Override
      public List<ViewAttribute> getAttributeList() {
        return Collections.unmodifiableList(instance.getAttributeList()); }

      @Override
      public boolean isHidden() { return instance.isHidden(); }

      public Builder addItem(Tag.Builder value) { copyOnWrite();
        Page.addItem(instance, value);
        return this;
      }

      public Builder clearLeft() { copyOnWrite(); Page.clearLeft(instance); return this; }

      public Builder setDescriptionBytes(ByteString value) { copyOnWrite(); Page.setDescriptionBytes(instance, value); return this; }

      @Override
      public long getStartTime() { return instance.getStartTime(); }

      @Override
      public boolean hasDuration() { return instance.hasDuration(); }

      public Builder addItem(Tag value) { copyOnWrite();
        Page.addItem(instance, value);
        return this;
      }

      public Builder clearScale() { copyOnWrite(); Page.clearScale(instance); return this; }

      public Builder setFocusable(boolean value) { copyOnWrite(); Page.setFocusable(instance, value); return this; }

      @Override
      public boolean hasScale() { return instance.hasScale(); }

      @Override
      public int getLeft() { return instance.getLeft(); }

      @Override
      public boolean isFocusable() { return instance.isFocusable(); }

      /**
       * Forwards the whole Iterable in one call, so a single copyOnWrite covers the entire batch
       * rather than one per element.
       */
      public Builder addAllItems(Iterable<? extends Tag> values) { copyOnWrite(); Page.addAllItems(instance, values); return this; }

      public Builder clearBlocks() { copyOnWrite(); Page.clearBlocks(instance); return this; }

      /**
       * Replaces the entry at an existing position in the list read by getIndex and getIndexList;
       * it does not insert.
       */
      public Builder setIndex(int index, int value) { copyOnWrite();
        Page.setIndex(instance, index, value);
        return this;
      }

      @Override
      public boolean hasStyle() { return instance.hasStyle(); }

      @Override
      public ByteString getNameBytes() { return instance.getNameBytes(); }

      /**
       * Child indexes and plain indexes are separate int lists, each with its own add, set and
       * clear methods; addAllChildIndexes and addAllIndexes write to different lists.
       */
      public Builder addAllChildIndexes(Iterable<? extends Integer> values) { copyOnWrite(); Page.addAllChildIndexes(instance, values); return this; }

      public Builder clearLevel() { copyOnWrite(); Page.clearLevel(instance); return this; }

      public Builder setSummary(ContentDescription.FormatBuilder value) { copyOnWrite(); Page.setSummary(instance, value); return this; }

      @Override
      public boolean hasLayoutParams() { return instance.hasLayoutParams(); }

      @Override
      public boolean isAligned() { return instance.isAligned(); }

      public Builder addAllIndexes(Iterable<? extends Integer> values) { copyOnWrite(); Page.addAllIndexes(instance, values); return this; }

      public Builder clearClickable() { copyOnWrite(); Page.clearClickable(instance); return this; }

      public Builder setSummary(ContentDescription value) { copyOnWrite(); Page.setSummary(instance, value); return this; }

      @Override
      public boolean hasTitle() { return instance.hasTitle(); }

      @Override
      public boolean hasSummary() { return instance.hasSummary(); }

      public Builder addAllAttributes(Iterable<? extends ViewAttribute> values) { copyOnWrite(); Page.addAllAttributes(instance, values); return this; }

      /**
       * Hands the value to Page's merge helper rather than its setter; use setStyle when the old
       * style must not survive.
       */
      public Builder mergeStyle(ViewAttribute value) { copyOnWrite(); Page.mergeStyle(instance, value); return this; }

      /**
       * Attribute writes come in ViewAttribute.BlockBuilder and ViewAttribute forms, both with the
       * same copy-then-forward step.
       */
      public Builder setAttribute(int index, ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.setAttribute(instance, index, value);
        return this;
      }

      /**
       * Blocks and attributes are both lists of ViewAttribute but separate ones; getBlockList and
       * getAttributeList read them independently.
       */
      public Builder addAllBlocks(Iterable<? extends ViewAttribute> values) { copyOnWrite(); Page.addAllBlocks(instance, values); return this; }

      public Builder mergeTitle(ContentDescription value) { copyOnWrite(); Page.mergeTitle(instance, value); return this; }

      public Builder setAttribute(int index, ViewAttribute value) { copyOnWrite();
        Page.setAttribute(instance, index, value);
        return this;
      }

      @Override
      public boolean isEnabled() { return instance.isEnabled(); }

      /**
       * Unmodifiable view, for the same reason as the other list getters on this builder.
       */
      @Override
      public List<Integer> getIndexList() { return Collections.unmodifiableList(instance.getIndexList()); }

      @Override
      public ByteString getLabelBytes() { return instance.getLabelBytes(); }

      /**
       * Appends a single value to the child index list; addAllChildIndexes is the batch form.
       */
      public Builder addChildIndex(int value) { copyOnWrite(); Page.addChildIndex(instance, value); return this; }

      public Builder mergeContentDescription(ContentDescription value) { copyOnWrite(); Page.mergeContentDescription(instance, value); return this; }

      public Builder setLeft(int value) { copyOnWrite(); Page.setLeft(instance, value); return this; }

      @Override
      public boolean hasContentDescription() { return instance.hasContentDescription(); }

      public Builder addIndex(int value) { copyOnWrite(); Page.addIndex(instance, value); return this; }

      public Builder mergeLayoutParams(LayoutSize value) { copyOnWrite(); Page.mergeLayoutParams(instance, value); return this; }

      public Builder setScale(float value) { copyOnWrite(); Page.setScale(instance, value); return this; }

      @Override
      public ContentDescription getTitle() { return instance.getTitle(); }

      @Override
      public boolean hasWidth() { return instance.hasWidth(); }

      public Builder addAttribute(int index, ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.addAttribute(instance, index, value);
        return this;
      }

      public Builder mergeSummary(ContentDescription value) { copyOnWrite(); Page.mergeSummary(instance, value); return this; }

      public Builder setBlock(int index, ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.setBlock(instance, index, value);
        return this;
      }

      /**
       * Unmodifiable view over the Tag items, so item changes have to go through addItem, setItem,
       * removeItem or clearItems.
       */
      @Override
      public List<Tag> getItemList() {
        return Collections.unmodifiableList(instance.getItemList()); }

      public Builder addAttribute(int index, ViewAttribute value) { copyOnWrite();
        Page.addAttribute(instance, index, value);
        return this;
      }

      /**
       * removeItem, removeAttribute and removeBlock each take a position in their own list;
       * re-read getItemCount, getAttributeCount or getBlockCount for the current bounds after a
       * removal.
       */
      public Builder removeItem(int index) { copyOnWrite();
        Page.removeItem(instance, index);
        return this;
      }

      public Builder setBlock(int index, ViewAttribute value) { copyOnWrite();
        Page.setBlock(instance, index, value);
        return this;
      }

      @Override
      public boolean isSelected() { return instance.isSelected(); }

      @Override
      public int getTop() { return instance.getTop(); }

      @Override
      public boolean hasHeight() { return instance.hasHeight(); }

      @Override
      public boolean hasLeft() { return instance.hasLeft(); }

      public Builder addAttribute(ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.addAttribute(instance, value);
        return this;
      }

      public Builder removeAttribute(int index) { copyOnWrite();
        Page.removeAttribute(instance, index);
        return this;
      }

      public Builder setLevel(int value) { copyOnWrite(); Page.setLevel(instance, value); return this; }

      @Override
      public ContentDescription getContentDescription() { return instance.getContentDescription(); }

      @Override
      public int getId() { return instance.getId(); }

      @Override
      public LayoutSize getLayoutParams() { return instance.getLayoutParams(); }

      @Override
      public long getEndTime() { return instance.getEndTime(); }

      @Override
      public boolean isChecked() { return instance.isChecked(); }

      public Builder addAttribute(ViewAttribute value) { copyOnWrite();
        Page.addAttribute(instance, value);
        return this;
      }

      public Builder removeBlock(int index) { copyOnWrite();
        Page.removeBlock(instance, index);
        return this;
      }

      public Builder setClickable(boolean value) { copyOnWrite(); Page.setClickable(instance, value); return this; }

      public Builder addBlock(int index, ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.addBlock(instance, index, value);
        return this;
      }

      public Builder setText(String value) { copyOnWrite(); Page.setText(instance, value); return this; }

      @Override
      public ViewAttribute getStyle() { return instance.getStyle(); }

      public Builder addBlock(int index, ViewAttribute value) { copyOnWrite();
        Page.addBlock(instance, index, value);
        return this;
      }

      public Builder setTextBytes(ByteString value) { copyOnWrite(); Page.setTextBytes(instance, value); return this; }

      /**
       * The argument is a position in the index list, not a stored value: getIndex(0) returns the
       * first stored entry.
       */
      @Override
      public int getIndex(int index) { return instance.getIndex(index); }

      @Override
      public boolean hasTop() { return instance.hasTop(); }

      @Override
      public int getLevel() { return instance.getLevel(); }

      public Builder addBlock(ViewAttribute.BlockBuilder value) { copyOnWrite();
        Page.addBlock(instance, value);
        return this;
      }

      public Builder setDuration(long value) { copyOnWrite(); Page.setDuration(instance, value); return this; }

      @Override
      public int getBodyWidth() { return instance.getBodyWidth(); }

      @Override
      public boolean hasLevel() { return instance.hasLevel(); }

      /**
       * Positional read into the child index list, which is kept apart from the list getIndex
       * reads.
       */
      @Override
      public int getChildIndex(int index) { return instance.getChildIndex(index); }

      @Override
      public boolean hasBodyWidth() { return instance.hasBodyWidth(); }

      public Builder addBlock(ViewAttribute value) { copyOnWrite();
        Page.addBlock(instance, value);
        return this;
      }

      public Builder setEndTime(long value) { copyOnWrite(); Page.setEndTime(instance, value); return this; }

      @Override
      public String getLabel() { return instance.getLabel(); }

      @Override
      public boolean hasDepth() { return instance.hasDepth(); }

      public Builder clearText() { copyOnWrite(); Page.clearText(instance); return this; }

      /**
       * Replaces the Tag at an existing position; setItem has the same two argument forms as
       * addItem.
       */
      public Builder setItem(int index, Tag.Builder value) { copyOnWrite();
        Page.setItem(instance, index, value);
        return this;
      }

      @Override
      public int getAttributeCount() { return instance.getAttributeCount(); }

      @Override
      public Tag getItem(int index) { return instance.getItem(index); }

      public Builder clearDuration() { copyOnWrite(); Page.clearDuration(instance); return this; }

      public Builder setItem(int index, Tag value) { copyOnWrite();
        Page.setItem(instance, index, value);
        return this;
      }

      /**
       * Unmodifiable view over the block list, separate from the attribute list.
       */
      @Override
      public List<ViewAttribute> getBlockList() {
        return Collections.unmodifiableList(instance.getBlockList()); }

      @Override
      public boolean hasId() { return instance.hasId(); }

      public Builder clearEndTime() { copyOnWrite(); Page.clearEndTime(instance); return this; }

      public Builder setTop(int value) { copyOnWrite(); Page.setTop(instance, value); return this; }

      @Override
      public boolean hasOpaque() { return instance.hasOpaque(); }

      public Builder clearItems() { copyOnWrite(); Page.clearItems(instance); return this; }

      /**
       * Replaces the style outright, unlike mergeStyle; the ViewAttribute overload follows the
       * same path.
       */
      public Builder setStyle(ViewAttribute.BlockBuilder value) { copyOnWrite(); Page.setStyle(instance, value); return this; }

      @Override
      public boolean hasClickable() { return instance.hasClickable(); }

      @Override
      public ViewAttribute getAttribute(int index) { return instance.getAttribute(index); }

      public Builder clearTop() { copyOnWrite(); Page.clearTop(instance); return this; }

      public Builder setStyle(ViewAttribute value) { copyOnWrite(); Page.setStyle(instance, value); return this; }

      @Override
      public String getDescription() { return instance.getDescription(); }

      public Builder clearStyle() { copyOnWrite(); Page.clearStyle(instance); return this; }

      public Builder setEnabled(boolean value) { copyOnWrite(); Page.setEnabled(instance, value); return this; }

      @Override
      public int getBlockCount() { return instance.getBlockCount(); }

      @Override
      public long getDuration() { return instance.getDuration(); }

      @Override
      public boolean hasFocused() { return instance.hasFocused(); }

      @Override
      public boolean hasHidden() { return instance.hasHidden(); }

      @Override
      public boolean hasFocusable() { return instance.hasFocusable(); }

      public Builder clearEnabled() { copyOnWrite(); Page.clearEnabled(instance); return this; }

      public Builder setAligned(boolean value) { copyOnWrite(); Page.setAligned(instance, value); return this; }

      @Override
      public ContentDescription getSummary() { return instance.getSummary(); }

      @Override
      public int getItemCount() { return instance.getItemCount(); }

      public Builder clearAligned() { copyOnWrite(); Page.clearAligned(instance); return this; }

      public Builder setSelected(boolean value) { copyOnWrite(); Page.setSelected(instance, value); return this; }

      @Override
      public boolean hasAligned() { return instance.hasAligned(); }

      public Builder clearSelected() { copyOnWrite(); Page.clearSelected(instance); return this; }

      public Builder setChecked(boolean value) { copyOnWrite(); Page.setChecked(instance, value); return this; }

      @Override
      public ByteString getDescriptionBytes() { return instance.getDescriptionBytes(); }

      public Builder clearChecked() { copyOnWrite(); Page.clearChecked(instance); return this; }

      /**
       * Writes into the child index list at an existing position; setIndex writes into the other
       * list.
       */
      public Builder setChildIndex(int index, int value) { copyOnWrite();
        Page.setChildIndex(instance, index, value);
        return this;
      }

      @Override
      public String getText() { return instance.getText(); }

      @Override
      public boolean hasEnabled() { return instance.hasEnabled(); }

      @Override
      public ByteString getTextBytes() { return instance.getTextBytes(); }

      @Override
      public int getIndexCount() { return instance.getIndexCount(); }

      public Builder clearChildIndexes() { copyOnWrite(); Page.clearChildIndexes(instance); return this; }

      public Builder setLabel(String value) { copyOnWrite(); Page.setLabel(instance, value); return this; }

      @Override
      public boolean hasSelected() { return instance.hasSelected(); }

      @Override
      public boolean hasChecked() { return instance.hasChecked(); }

      public Builder clearLabel() { copyOnWrite(); Page.clearLabel(instance); return this; }

      public Builder setLabelBytes(ByteString value) { copyOnWrite(); Page.setLabelBytes(instance, value); return this; }

      @Override
      public boolean isEditable() { return instance.isEditable(); }

      @Override
      public boolean isScrollable() { return instance.isScrollable(); }

      public Builder clearFocused() { copyOnWrite(); Page.clearFocused(instance); return this; }

      public Builder setFocused(boolean value) { copyOnWrite(); Page.setFocused(instance, value); return this; }

      @Override
      public boolean isLocked() { return instance.isLocked(); }

      public Builder clearTitle() { copyOnWrite(); Page.clearTitle(instance); return this; }

      public Builder setTitle(ContentDescription.FormatBuilder value) { copyOnWrite(); Page.setTitle(instance, value); return this; }

      /**
       * Private, so only code inside Document2 can create a builder; it starts from whatever
       * Page.getDefaultPageInstance returns, so the first copyOnWrite is what keeps that shared
       * instance untouched.
       */
      private Builder() {
        super(Page.getDefaultPageInstance());
      }
    }

    // Protobuf field numbers
    public static final int TYPE_FIELD_NUMBER = 40;
    /**
     * Tag numbers written on the wire, which must stay stable so data written earlier still reads
     * back; numbers 1 to 15 fit in a one-byte key, so ID 5 as a varint gives key 5 << 3 | 0 = 40,
     * one byte 0x28.
     */
    public static final int ID_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 6;
    /**
     * CHILD 10 still fits in one key byte: 10 << 3 = 80, below the 128 limit of a single varint
     * byte.
     */
    public static final int CHILD_FIELD_NUMBER = 10;
    public static final int PADDING_FIELD_NUMBER = 14;
    /**
     * From 16 upward the key needs two bytes, since 16 << 3 = 128 already exceeds a single varint
     * byte.
     */
    public static final int MARGIN_FIELD_NUMBER = 18;
    public static final int GRAVITY_FIELD_NUMBER = 21;
    public static final int ALIGN_FIELD_NUMBER = 22;
    public static final int WIDTH_FIELD_NUMBER = 25;
    /**
     * ROLE 36 as a varint gives key 36 << 3 = 288, encoded as the two bytes 0xA0 0x02; every
     * number from MARGIN 18 onward costs that extra byte per occurrence.
     */
    public static final int ROLE_FIELD_NUMBER = 36;
  }
}
