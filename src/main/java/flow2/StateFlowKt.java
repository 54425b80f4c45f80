package flow2;

import Rb.m_2;

public final class StateFlowKt {
   public static final F6.c_2 NONE = new F6.c_2(1, "NONE");
   public static final F6.c_2 PENDING = new F6.c_2(1, "PENDING");

   public static final m_2 a(Object value) {
      // A null value is replaced by Sb.g_2.a, so m_2 is never given null directly.
      return new m_2<>(value == null ? Sb.g_2.a : value);
   }
}
