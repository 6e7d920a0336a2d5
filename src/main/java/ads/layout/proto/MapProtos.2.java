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
}
