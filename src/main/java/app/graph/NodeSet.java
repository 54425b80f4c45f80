/*
 * Marker type that adds no members to ElementCollection.
 */
package app.graph;

public interface NodeSet extends ElementCollection {
}
