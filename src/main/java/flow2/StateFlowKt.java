package flow2;

import kotlinx.coroutines.flow.StateFlowImpl;

public final class StateFlowKt {
   public static final F6.c_2 NONE = new F6.c_2(1, "NONE");
   public static final F6.c_2 PENDING = new F6.c_2(1, "PENDING");

   public static final StateFlowImpl a(Object value) {
      // A null value is replaced by Sb.g_2.a, so StateFlowImpl is never given null directly.
      return new StateFlowImpl<>(value == null ? Sb.g_2.a : value);
   }
}
