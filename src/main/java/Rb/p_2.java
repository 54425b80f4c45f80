/*
 * Suspension frame for q_2's onSubscription step: k stores the resumed result in f, sets the top
 * bit of h, and calls q_2.b again, passing this frame.
 */
package Rb;

@oa.e_2(c = "kotlinx.coroutines.flow.SubscribedFlowCollector", f = "Share.kt", l = {419, 423}, m = "onSubscription")
public final class p_2 extends oa.c_2 {
   public q_2 d;
   public kotlinx.coroutines.flow.internal.SafeCollector e;
   public Object f;
   public int h;
   public final q_2<Object> g;

   public p_2(q_2 collector, oa.c_2 completion) {
      super(completion);
      this.g = collector;
   }

   @Override
   public final Object k(Object result) {
      this.f = result;
      this.h |= Integer.MIN_VALUE;
      return this.g.b(this);
   }
}
