/*
 * Receiver side of a Flow: emit takes one value through a continuation.
 */
package flow2;

public interface FlowCollector<T> {
   Object emit(T value, ma.e_2<? super ia.r_2> continuation);
}
