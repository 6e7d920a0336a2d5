package ads.layout.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Map;

/**
 * Read contract shared by StringIntMap and its Builder, so reading code can take either one.
 */
public interface CounterInfo extends MessageLiteOrBuilder {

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
