/*
 * Marker type that adds no members to BundleSerializableCompat.
 */
package app.graph;

public interface OperatorSet extends BundleSerializableCompat {
}
