package common.annotations.nullness;

/** Marks a value that may be null, as LiveEventBusId's constants are marked. */
public @interface Nullable2 {
}
