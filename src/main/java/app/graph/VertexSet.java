/*
 * Marker type that adds no members to ElementCollection.
 */
package app.graph;

public interface VertexSet extends ElementCollection {
}
