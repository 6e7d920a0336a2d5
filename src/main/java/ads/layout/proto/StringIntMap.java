package ads.layout.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Message holding a string-to-int map in field 1.
 */
public final class StringIntMap extends
    GeneratedMessageLite<
      StringIntMap, StringIntMap.Builder> implements
    CounterInfo {
  /**
   * Built lazily in the GET_PARSER branch of dynamicMethod; volatile so the double-checked lock there
   * publishes a fully built parser to other threads.
   */
  private static volatile Parser<StringIntMap> PARSER;
  public static final int ENTRIES_FIELD_NUMBER = 1;
  /**
   * Shared prototype that every static parse, parser() and newBuilder call starts from; the
   * static block below runs makeImmutable on it once the class loads.
   */
  private static final StringIntMap DEFAULT_INSTANCE = new StringIntMap();
  /**
   * Always replaced, never edited in place, when the isMutable() check fails: internalGetMutableEntries
   * and the stream reader both swap in entries_.mutableCopy() before any write.
   */
  private MapFieldLite<String, Integer> entries_ = MapFieldLite.emptyMapField();

  static {
    DEFAULT_INSTANCE.makeImmutable();
  }

  private StringIntMap() {
  }

  public static Parser<StringIntMap> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static StringIntMap getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Gives the Builder a writable view of the given message's entries; every Builder mutator goes
   * through it rather than through the unmodifiable getCountsMap.
   */
  public static Map<String, Integer> getMutableEntries(StringIntMap message) {
    return message.getMutableEntriesMap();
  }

  public static StringIntMap defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Map<String, Integer> getMutableEntriesMap() {
    return internalGetMutableEntries();
  }

  private MapFieldLite<String, Integer> internalGetEntries() {
    return entries_;
  }

  /**
   * Route for every write to entries_; it runs the same isMutable() and mutableCopy() step as the stream reader,
   * so both write paths treat entries_ alike.
   */
  private MapFieldLite<String, Integer> internalGetMutableEntries() {
    if (!entries_.isMutable()) {
      entries_ = entries_.mutableCopy();
    }
    return entries_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(StringIntMap prototype) {
    // Starts from a fresh builder of the default instance and then applies mergeFrom with the given
    // prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static StringIntMap parseDelimitedFrom(InputStream input) throws IOException {
    // Like every parse overload below, this hands DEFAULT_INSTANCE and the input to a static
    // helper of the base class; the byte-array and ByteString forms declare InvalidProtocolBufferException, and the stream forms
    // declare IOException.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static StringIntMap parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StringIntMap parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StringIntMap parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static StringIntMap parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StringIntMap parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StringIntMap parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static StringIntMap parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static StringIntMap parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static StringIntMap parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes one field-1 record per entry in the map's iteration order, then calls unknownFields.writeTo on the
    // same output.
    for (Map.Entry<String, Integer> entry : internalGetEntries().entrySet()) {
      DefaultEntryHolder.defaultEntry.serializeTo(output, 1, entry.getKey(), entry.getValue());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getCount2() {
    return internalGetEntries().size();
  }

  @Override
  public int getSerializedSize() {
    // A cached value other than -1 is returned at once; otherwise the size is summed and stored
    // in memoizedSerializedSize before returning.
    int memoized = memoizedSerializedSize;
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    for (Map.Entry<String, Integer> entry : internalGetEntries().entrySet()) {
      // Uses the same defaultEntry as writeTo and the stream reader, so the computed size matches how
      // the entries are written and read.
      size += DefaultEntryHolder.defaultEntry.computeMessageSize(1, entry.getKey(), entry.getValue());
    }
    return memoizedSerializedSize = size + unknownFields.getSerializedSize();
  }

  @Override
  public boolean containsCount(
      java.lang.String key) {
    // All CounterInfo reads reject a null key with NullPointerException before touching the map.
    if (key == null) { throw new java.lang.NullPointerException(); }
    return internalGetEntries().containsKey(key);
  }

  @Override
  public int getCountOrDefault(
      java.lang.String key,
      int defaultValue) {
    if (key == null) { throw new java.lang.NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetEntries();
    // For entries {"a": 3}, getCountOrDefault("a", 7) returns 3 and getCountOrDefault("b", 7)
    // returns 7.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }

  @Override
  public int getCount(
      java.lang.String key) {
    if (key == null) { throw new java.lang.NullPointerException(); }
    java.util.Map<java.lang.String, java.lang.Integer> map =
        internalGetEntries();
    // Unlike getCountOrDefault, a missing key is an error here: getCount("b") on {"a": 3} throws
    // IllegalArgumentException.
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }

  @Override
  public java.util.Map<java.lang.String, java.lang.Integer> getCountsMap() {
    // Callers get an unmodifiable view, so writes must go through the Builder.
    return java.util.Collections.unmodifiableMap(
        internalGetEntries());
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Dispatches on the requested operation; branches that break instead of returning fall
    // through to return DEFAULT_INSTANCE.
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StringIntMap();
      case IS_INITIALIZED:
        return DEFAULT_INSTANCE;
      case MAKE_IMMUTABLE:
        entries_.makeImmutable();
        return null;
      case NEW_BUILDER:
        return new Builder();
      case VISIT:
        {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          StringIntMap other = (StringIntMap) arg1;
          // Replaces entries_ with what visitor.visitMap returns for this map and the other message's
          // map.
          entries_ = visitor.visitMap(entries_, other.internalGetEntries());
          GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          int done = 0;
          // Reads tags until input.readTag() returns 0 or parseUnknownField declines a tag; either case sets done and
          // ends the loop.
          while (done == 0) {
            try {
              try {
                int tag = input.readTag();
                if (tag != 0) {
                  // tag 10: field 1, length-delimited map entry
                  if (tag == 10) {
                    if (!entries_.isMutable()) {
                      entries_ = entries_.mutableCopy();
                    }
                    DefaultEntryHolder.defaultEntry.parseInto(entries_, input, extensionRegistry);
                    continue;
                  }
                  if (parseUnknownField(tag, input)) {
                    continue;
                  }
                }
                done = 1;
              } catch (InvalidProtocolBufferException e) {
                // Both failure kinds are rethrown unchecked, each wrapped as an InvalidProtocolBufferException passed through
                // setUnfinishedMessage(this).
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
              }
            } catch (Throwable e) {
              throw e;
            }
          }
          break;
        }
      case GET_DEFAULT_INSTANCE:
        break;
      case GET_PARSER:
        // Double-checked locking: the second null test inside the lock stops two threads that
        // both saw null from building two parsers.
        if (PARSER == null) {
          synchronized (StringIntMap.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  /**
   * Use {@link #getCountsMap()} instead.
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.Integer> getCounts() {
    return getCountsMap();
  }

  /**
   * Obtained only through newBuilder, since its constructor is private; it starts from the
   * default instance.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        StringIntMap, Builder> implements
      CounterInfo {

    public Builder clearEntries() {
      // Each mutator calls copyOnWrite before writing to instance's entries through getMutableEntries.
      copyOnWrite();
      getMutableEntries(instance).clear();
      return this;
    }

    public Builder putAllEntries(Map<String, Integer> values) {
      copyOnWrite();
      // Unlike putEntry and removeEntry, this does not check keys for null before adding them.
      getMutableEntries(instance).putAll(values);
      return this;
    }

    @java.lang.Override
    public int getCount2() {
      return instance.getCountsMap().size();
    }

    public Builder putEntry(String key, int value) {
      // The null check comes before copyOnWrite and the write, so a rejected key leaves instance unchanged.
      if (key == null) { throw new java.lang.NullPointerException(); }
      copyOnWrite();
      getMutableEntries(instance).put(key, value);
      return this;
    }

    public Builder removeEntry(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      copyOnWrite();
      // Removing a key that is absent leaves the map as it was.
      getMutableEntries(instance).remove(key);
      return this;
    }

    @java.lang.Override
    public boolean containsCount(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      // Builder reads all go through instance.getCountsMap(), so they see the entries written so far by
      // this builder's mutators.
      return instance.getCountsMap().containsKey(key);
    }

    @java.lang.Override
    public int getCountOrDefault(
        java.lang.String key,
        int defaultValue) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          instance.getCountsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @java.lang.Override
    public int getCount(
        java.lang.String key) {
      if (key == null) { throw new java.lang.NullPointerException(); }
      java.util.Map<java.lang.String, java.lang.Integer> map =
          instance.getCountsMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.Integer> getCountsMap() {
      // Wraps the view from instance.getCountsMap() in one more unmodifiable layer; writes still have
      // to go through putEntry, putAllEntries, removeEntry or clearEntries.
      return java.util.Collections.unmodifiableMap(
          instance.getCountsMap());
    }

    /**
     * Use {@link #getCountsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.Integer> getCounts() {
      return getCountsMap();
    }

    private Builder() {
      super(getDefaultInstance());
    }
  }

  /**
   * Default map entry used to read and write the entries of field 1.
   */
  public static final class DefaultEntryHolder {
    /**
     * Entry descriptor with STRING keys and INT32 values; writeTo, getSerializedSize and the stream reader all share
     * it, so writing, sizing and reading agree on how each entry is encoded.
     */
    public static final MapEntryLite<String, Integer> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, 0);

    private DefaultEntryHolder() {}
  }
}
