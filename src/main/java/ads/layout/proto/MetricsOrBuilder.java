package ads.layout.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Metrics and its builder. A getter returns 0 or 0.0 whenever its hasX is
 * false, because fields start at Java's zero defaults and clears reset them to zero, so use
 * hasX to tell unset from zero.
 */
public interface MetricsOrBuilder extends MessageLiteOrBuilder {

    boolean hasAlpha();

    int getColor();

    boolean hasAlignment();

    boolean hasFixQuality();

    boolean hasColor();

    boolean hasWidth();

    float getWidth();

    float getHeight();

    int getAlignment();

    boolean hasScale();

    float getScale();

    boolean hasHeight();

    float getAlpha();

    int getFixQuality();
}
