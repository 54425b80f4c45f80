package Rb;

import flow2.FlowCollector;

public final class k_2<T> extends a_2<T> {
   public final oa.g_2 a;

   public k_2(kotlin.jvm.functions.Function2<? super FlowCollector<? super T>, ? super ma.e_2<? super ia.r_2>, ? extends Object> block) {
      // The block is stored cast to oa.g_2. A block of any other class throws ClassCastException
      // here.
      this.a = (oa.g_2) block;
   }
}
