package app.items;

/**
 * Marker type that only distinguishes the package's internal constructor overloads.
 */
public class DummyMarker {
}
