/*
 * Holds a map of string keys to int values and several read-only accessor interfaces for other
 * records. StringIntMap keeps its entries in entries_. It writes each entry as field 1 through
 * DefaultEntryHolder.defaultEntry and reads entries back in the MERGE_FROM_STREAM branch of o4.
 * All static parse and builder entry points start from the shared DEFAULT_INSTANCE. The nested
 * Builder changes the StringIntMap held in p, and both message and builder answer reads through
 * the CounterInfo methods, which reject null keys.
 */
package ads.layout.proto;

import i.l.j.a0;
import i.l.j.c0;
import i.l.j.g0;
import i.l.j.s0;
import i.l.j.t;
import i.l.j.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapProtos {

  /**
   * Declares read accessors for Element; the indexed getters getChild2(index) and
   * getIndexes(index) pair with their List and count methods, so an index is valid only below the
   * matching count.
   */
  public interface ElementOrBuilder
      extends i.l.j.q_2.g_2<Element, Element.Builder> {

    java.util.List<java.lang.Integer> getIndexesList();

    int getMiddle();

    int getBottom();

    int getExtent();

    boolean hasId();

    boolean hasType();

    boolean hasStyle();

    boolean isDynamic();

    boolean hasMiddle();

    boolean hasBottom();

    boolean hasExtent();

    boolean hasChildren();

    int getId();

    int getType();

    Page getChild2(int index);

    ViewProtos.ViewAttribute getStyle();

    int getIndexes(int index);

    boolean hasOrigin();

    int getIndexesCount();

    List<Page> getChild2List();

    boolean hasShow();

    int getChildCount2();

    boolean hasLabel();

    boolean hasExpiry();
  }

  /**
   * Declares read accessors for Metrics, mixing boolean has methods with float and int getters;
   * not every has method has a matching getter here.
   */
  public interface MetricsOrBuilder extends c0 {

    boolean hasOpacity();

    int getOpacity();

    boolean hasAccuracy();

    boolean hasHeading();

    boolean hasDensity();

    boolean hasAltitude();

    float getScale();

    float getWidth();

    int getColor();

    boolean hasColor();

    float getHeight();

    boolean hasFixQuality();

    float getAlpha();

    int getAlignment();
  }

  /**
   * Declares has and get pairs for two Metrics values, primary and end.
   */
  public interface BorderInfo extends c0 {

    boolean hasPrimary();

    Metrics getPrimary();

    boolean hasEnd();

    Metrics getEnd();
  }

  /**
   * Declares accessors for a header, a version, an indexed list of Element values and a
   * StringIntMap of counters.
   */
  public interface ClientInfoOrBuilder extends c0 {

    Header getHeader();

    boolean hasHeader();

    int getElementsCount();

    List<Element> getElementsList();

    int getVersion();

    Element getElements(int index);

    boolean hasCounters();

    boolean hasVersion();

    StringIntMap getCounters();
  }

  /**
   * Message holding a string-to-int map in field 1.
   */
  public  static final class StringIntMap extends
      i.l.j.q_2<
        StringIntMap, StringIntMap.Builder> implements
      CounterInfo {
    /**
     * Built lazily in the GET_PARSER branch of o4; volatile so the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    private static volatile g0<StringIntMap> PARSER;
    public static final int ENTRIES_FIELD_NUMBER = 1;
    /**
     * Shared prototype that every static parse, parser() and newBuilder call starts from; the
     * static block below runs C4 on it once the class loads.
     */
    private static final StringIntMap DEFAULT_INSTANCE = new StringIntMap();
    /**
     * Always replaced, never edited in place, when the i() check fails: internalGetMutableEntries
     * and the stream reader both swap in entries_.l() before any write.
     */
    private a0<String, Integer> entries_ = a0.e();

    static {
      DEFAULT_INSTANCE.C4();
    }

    private StringIntMap() {
    }

    public static g0<StringIntMap> parser() {
      return DEFAULT_INSTANCE.a4();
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

    private a0<String, Integer> internalGetEntries() {
      return entries_;
    }

    /**
     * Route for every write to entries_; it runs the same i() and l() step as the stream reader,
     * so both write paths treat entries_ alike.
     */
    private a0<String, Integer> internalGetMutableEntries() {
      if (!entries_.i()) {
        entries_ = entries_.l();
      }
      return entries_;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.O();
    }
    public static Builder newBuilder(StringIntMap prototype) {
      // Starts from a fresh builder of the default instance and then applies K4 with the given
      // prototype.
      return DEFAULT_INSTANCE.O().K4(prototype);
    }

    public static StringIntMap parseDelimitedFrom(InputStream input) throws IOException {
      // Like every parse overload below, this hands DEFAULT_INSTANCE and the input to a static
      // helper of the base class; the byte-array and g_2 forms declare t, and the stream forms
      // declare IOException.
      return i.l.j.q_2.Q4(DEFAULT_INSTANCE, input);
    }

    public static StringIntMap parseDelimitedFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
      return i.l.j.q_2.R4(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIntMap parseFrom(i.l.j.g_2 data) throws t {
      return i.l.j.q_2.S4(DEFAULT_INSTANCE, data);
    }

    public static StringIntMap parseFrom(i.l.j.g_2 data, i.l.j.n_2 extensionRegistry) throws t {
      return i.l.j.q_2.T4(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringIntMap parseFrom(i.l.j.h_2 input) throws IOException {
      return i.l.j.q_2.U4(DEFAULT_INSTANCE, input);
    }

    public static StringIntMap parseFrom(i.l.j.h_2 input, i.l.j.n_2 extensionRegistry) throws IOException {
      return i.l.j.q_2.V4(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIntMap parseFrom(InputStream input) throws IOException {
      return i.l.j.q_2.W4(DEFAULT_INSTANCE, input);
    }

    public static StringIntMap parseFrom(InputStream input, i.l.j.n_2 extensionRegistry) throws IOException {
      return i.l.j.q_2.X4(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringIntMap parseFrom(byte[] data) throws t {
      return i.l.j.q_2.Y4(DEFAULT_INSTANCE, data);
    }

    public static StringIntMap parseFrom(byte[] data, i.l.j.n_2 extensionRegistry) throws t {
      return i.l.j.q_2.Z4(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public void A2(i.l.j.i_2 output) throws IOException {
      // Writes one field-1 record per entry in the map's iteration order, then calls p.n on the
      // same output.
      for (Map.Entry<String, Integer> entry : internalGetEntries().entrySet()) {
        DefaultEntryHolder.defaultEntry.j(output, 1, entry.getKey(), entry.getValue());
      }
      p.n(output);
    }

    @Override
    public int getCount2() {
      return internalGetEntries().size();
    }

    @Override
    public int S0() {
      // A cached value other than -1 is returned at once; otherwise the size is summed and stored
      // in q before returning.
      int memoized = q;
      if (memoized != -1) {
        return memoized;
      }
      int size = 0;
      for (Map.Entry<String, Integer> entry : internalGetEntries().entrySet()) {
        // Uses the same defaultEntry as A2 and the stream reader, so the computed size matches how
        // the entries are written and read.
        size += DefaultEntryHolder.defaultEntry.a(1, entry.getKey(), entry.getValue());
      }
      return q = size + p.d();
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
    public final Object o4(i.l.j.q_2.l_2 method, Object arg0, Object arg1) {
      // Dispatches on the requested operation; branches that break instead of returning fall
      // through to return DEFAULT_INSTANCE.
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new StringIntMap();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          entries_.j();
          return null;
        case NEW_BUILDER:
          return new Builder();
        case VISIT:
          {
            i.l.j.q_2.n_2 visitor = (i.l.j.q_2.n_2) arg0;
            StringIntMap other = (StringIntMap) arg1;
            // Replaces entries_ with what visitor.f returns for this map and the other message's
            // map.
            entries_ = visitor.f(entries_, other.internalGetEntries());
            i.l.j.q_2.k_2 mergeFromVisitor = i.l.j.q_2.k_2.a;
            return this;
          }
        case MERGE_FROM_STREAM:
          {
            i.l.j.h_2 input = (i.l.j.h_2) arg0;
            i.l.j.n_2 extensionRegistry = (i.l.j.n_2) arg1;
            int done = 0;
            // Reads tags until input.X() returns 0 or f5 declines a tag; either case sets done and
            // ends the loop.
            while (done == 0) {
              try {
                try {
                  int tag = input.X();
                  if (tag != 0) {
                    // tag 10: field 1, length-delimited map entry
                    if (tag == 10) {
                      if (!entries_.i()) {
                        entries_ = entries_.l();
                      }
                      DefaultEntryHolder.defaultEntry.i(entries_, input, extensionRegistry);
                      continue;
                    }
                    if (f5(tag, input)) {
                      continue;
                    }
                  }
                  done = 1;
                } catch (t e) {
                  // Both failure kinds are rethrown unchecked, each wrapped as a t passed through
                  // j(this).
                  throw new RuntimeException(e.j(this));
                } catch (IOException e) {
                  throw new RuntimeException(new t(e.getMessage()).j(this));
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
        i.l.j.q_2.b<
          StringIntMap, Builder> implements
        CounterInfo {

      public Builder clearEntries() {
        // Each mutator calls G4 before writing to p's entries through getMutableEntries.
        G4();
        getMutableEntries(p).clear();
        return this;
      }

      public Builder putAllEntries(Map<String, Integer> values) {
        G4();
        // Unlike putEntry and removeEntry, this does not check keys for null before adding them.
        getMutableEntries(p).putAll(values);
        return this;
      }

      @java.lang.Override
      public int getCount2() {
        return p.getCountsMap().size();
      }

      public Builder putEntry(String key, int value) {
        // The null check comes before G4 and the write, so a rejected key leaves p unchanged.
        if (key == null) { throw new java.lang.NullPointerException(); }
        G4();
        getMutableEntries(p).put(key, value);
        return this;
      }

      public Builder removeEntry(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        G4();
        // Removing a key that is absent leaves the map as it was.
        getMutableEntries(p).remove(key);
        return this;
      }

      @java.lang.Override
      public boolean containsCount(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        // Builder reads all go through p.getCountsMap(), so they see the entries written so far by
        // this builder's mutators.
        return p.getCountsMap().containsKey(key);
      }

      @java.lang.Override
      public int getCountOrDefault(
          java.lang.String key,
          int defaultValue) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.Integer> map =
            p.getCountsMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      @java.lang.Override
      public int getCount(
          java.lang.String key) {
        if (key == null) { throw new java.lang.NullPointerException(); }
        java.util.Map<java.lang.String, java.lang.Integer> map =
            p.getCountsMap();
        if (!map.containsKey(key)) {
          throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
      }

      @java.lang.Override
      public java.util.Map<java.lang.String, java.lang.Integer> getCountsMap() {
        // Wraps the view from p.getCountsMap() in one more unmodifiable layer; writes still have
        // to go through putEntry, putAllEntries, removeEntry or clearEntries.
        return java.util.Collections.unmodifiableMap(
            p.getCountsMap());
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
       * Entry descriptor with STRING keys and INT32 values; A2, S0 and the stream reader all share
       * it, so writing, sizing and reading agree on how each entry is encoded.
       */
      public static final z<String, Integer> defaultEntry = z.e(s0.b.STRING, "", s0.b.INT32, 0);

      private DefaultEntryHolder() {}
    }
  }

  /**
   * Read contract shared by StringIntMap and its Builder, so reading code can take either one.
   */
  public interface CounterInfo extends c0 {

    int getCount2();

    boolean containsCount(
        java.lang.String key);

    int getCountOrDefault(
        java.lang.String key,
        int defaultValue);

    int getCount(
        java.lang.String key);

    java.util.Map<java.lang.String, java.lang.Integer>
    getCountsMap();

    /**
     * Use {@link #getCountsMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<java.lang.String, java.lang.Integer>
    getCounts();
  }
}
