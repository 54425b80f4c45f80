/*
 * Declares one boolean relation test over two VertexSet arguments.
 */
package app.graph;

public interface GraphRelations {
    boolean relate(VertexSet vertices, VertexSet vertices2);
}
