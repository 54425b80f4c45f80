/*
 * Collector over any value type whose emit body is a single throw statement.
 */
package Rb;

import flow2.FlowCollector;

public final class r_2 implements FlowCollector<Object> {
   @Override
   public final Object emit(Object value, ma.e_2<? super ia.r_2> continuation) {
      throw null;
   }
}
