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
}
