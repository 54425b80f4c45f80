/*
 * Tracks whether this slot is taken through _state: a claims a free slot by storing
 * StateFlowKt.NONE and returns false if it is already taken, while b empties it and returns
 * Sb.c_2.a.
 */
package Rb;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flow2.StateFlowKt;

public final class o_2 extends Sb.d_2<m_2<?>> {
   public static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(o_2.class, Object.class, "_state");
   private volatile Object _state;

   @Override
   public final boolean a(Sb.b_2 owner) {
      // A non-null _state means the slot is already in use, so the claim is refused.
      if (a.get(this) != null) {
         return false;
      }
      a.set(this, StateFlowKt.NONE);
      return true;
   }

   @Override
   public final ma.e_2[] b(Sb.b_2 owner) {
      a.set(this, null);
      return Sb.c_2.a;
   }
}
