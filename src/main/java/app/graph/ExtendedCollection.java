/*
 * Marker interface that declares nothing beyond what ReviewListViewModel declares.
 */
package app.graph;

public interface ExtendedCollection extends ReviewListViewModel {
}
