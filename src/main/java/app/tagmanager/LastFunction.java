/*
 * Evaluates to the final value of its argument list, so (a, b, c) gives c, and at least one
 * argument is required.
 */
package app.tagmanager;

import common.Checks;
import runtime.EvaluationContext;

/**
 * Returns the last argument passed in.
 */
public final class LastFunction extends MacroFunction {

  @Override public Value<?> invoke(EvaluationContext evaluationContext, Value<?>... values) {
    Checks.checkArgument(values.length > 0);
    return values[values.length - 1];
  }
}
