/*
 * Round-trip tests of two sets of protobuf messages, the MapProtos messages and the
 * ads.layout.proto layout messages. They check equality after serializing, length-delimited
 * streams read back message by message, an undefined plan number kept among unknown fields,
 * merging of a singular message field that appears twice, and presence and map lookups with a
 * default.
 */
package i.l.b.c.a.a.a.a.p0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.layout.proto.DeviceInfo;
import ads.layout.proto.Metrics;
import ads.layout.proto.Versions;
import ads.layout.proto.ViewConstraints;
import com.google.protobuf.ByteString;
import i.l.b.c.a.a.a.a.p0.MapProtos.*;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class MapProtosTest {
    @Test
    public void aCachePageWithEveryMessageInsideComesBackEqual() throws Exception {
        // Value keeps its kinds in a oneof (it has a ValueCase), so for "ints" the later
        // setIntListValue clears the earlier setIntValue(1); the check further down expects
        // INT_LIST_VALUE.
        StringIntMap defaults = StringIntMap.newBuilder()
                .put("flag", Value.newBuilder().setType(Value.Type.BOOLEAN).setBooleanValue(true).build())
                .put("bytes", Value.newBuilder().setByteValue(ByteString.copyFromUtf8("b")).build())
                .put("names", Value.newBuilder().setStringListValue(StringList.newBuilder().addValue("x").addValue("y")).build())
                .put("ints", Value.newBuilder().setIntValue(1).setIntListValue(Flags.newBuilder().addValues(3).addValues(-1)).build())
                .put("size", Value.newBuilder().setDoubleValue(2.5).build())
                .build();
        Step step = Step.newBuilder().setNumber(7).setType("t").setLabel("l").setOptions(defaults)
                .setZone(Zone.newBuilder().setName("inner")).build();
        // 1L << 40 is 1099511627776, past the int range, so the round trip checks the timestamp is
        // carried as a 64-bit number.
        Zone zone = Zone.newBuilder().setName("z").setPriority(2).setPlan(Plan.NOT_RUN).setTimestamp(1L << 40)
                .setDefaults(defaults).addItems(Album.newBuilder().setName("a").setStep(step).setDefaults(defaults)).build();
        CachePage page = CachePage.newBuilder().setConstraints(ViewConstraints.getDefaultInstance()).addZones(zone).build();

        CachePage parsed = CachePage.parseFrom(page.toByteArray());

        assertEquals(page, parsed);
        Value ints = parsed.getZones(0).getItems(0).getDefaults().getOrThrow("ints");
        assertEquals(Value.ValueCase.INT_LIST_VALUE, ints.getValueCase());
        assertEquals(Arrays.asList(3, -1), ints.getIntListValue().getValuesList());
        assertEquals("y", parsed.getZones(0).getDefaults().getOrThrow("names").getStringListValue().getValue(1));
        assertEquals(Plan.NOT_RUN, parsed.getZones(0).getPlan());
    }

    @Test
    public void delimitedMessagesAreReadBackOneByOne() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Zone first = Zone.newBuilder().setName("first").build();
        Zone second = Zone.newBuilder().setName("second").setPriority(5).build();
        // writeDelimitedTo puts each message's size as a varint before it, which is how
        // parseDelimitedFrom finds where the first ends and the second starts.
        first.writeDelimitedTo(out);
        second.writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

        assertEquals(first, Zone.parseDelimitedFrom(in));
        assertEquals(second, Zone.parseDelimitedFrom(in));
    }

    @Test
    public void anUnknownPlanNumberIsKeptAsAnUnknownField() throws Exception {
        // These bytes are expected to hold a plan number that Plan does not define; the round trip
        // below checks they are kept byte for byte.
        byte[] wire = {24, 99};

        Zone zone = Zone.parseFrom(wire);

        assertFalse(zone.hasPlan());
        assertArrayEquals(wire, zone.toByteArray());
    }

    @Test
    public void aRepeatedStepIsMergedIntoTheFirst() throws Exception {
        byte[] a = Album.newBuilder().setStep(Step.newBuilder().setNumber(4)).build().toByteArray();
        byte[] b = Album.newBuilder().setStep(Step.newBuilder().setLabel("late")).build().toByteArray();
        // Joining two encodings of one Album puts its step field in twice; protobuf merges
        // repeated occurrences of a singular message field, so the first's number and the second's
        // label both survive.
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);

        Step step = Album.parseFrom(both).getStep();

        assertEquals(4, step.getNumber());
        assertEquals("late", step.getLabel());
    }

    @Test
    public void layoutMessagesComeBackEqualFromOneDelimitedStream() throws Exception {
        // Alpha is set to 0f, its default value, yet hasAlpha is expected true afterwards, so
        // Metrics tracks presence for it; width is never set on primary, so hasWidth is false.
        Versions versions = Versions.newBuilder().setPrimary(Metrics.newBuilder().setScale(1.5f).setAlpha(0f).setColor(7))
                .setEnd(Metrics.newBuilder().setWidth(3f).setHeight(4f).setAlignment(2).setFixQuality(-1)).build();
        DeviceInfo device = DeviceInfo.newBuilder().setExtension(versions).setSdkVersion(29).setLocale("de").build();
        ads.layout.proto.StringIntMap counts = ads.layout.proto.StringIntMap.newBuilder().putEntry("a", 3).putEntry("b", 0).build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        device.writeDelimitedTo(out);
        counts.writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());

        DeviceInfo parsedDevice = DeviceInfo.parseDelimitedFrom(in);
        ads.layout.proto.StringIntMap parsedCounts = ads.layout.proto.StringIntMap.parseDelimitedFrom(in);

        assertEquals(device, parsedDevice);
        assertTrue(parsedDevice.getExtension().getPrimary().hasAlpha());
        assertFalse(parsedDevice.getExtension().getPrimary().hasWidth());
        assertEquals(counts, parsedCounts);
        // getCountOrDefault gives the stored count for a present key, 3 for "a", and the given
        // default, 9, for the absent "c".
        assertEquals(3, parsedCounts.getCountOrDefault("a", 9));
        assertEquals(9, parsedCounts.getCountOrDefault("c", 9));
    }
}
