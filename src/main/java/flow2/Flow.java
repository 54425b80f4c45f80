/*
 * Source whose collect hands values to a collector, suspending through a continuation.
 */
package flow2;

public interface Flow<T> {
   Object collect(FlowCollector<? super T> collector, ma.e_2<? super ia.r_2> continuation);
}
