/*
 * Reads a named variable from the evaluation context and returns it, but refuses values that are
 * statements or internal control markers.
 */
package app.tagmanager;

import common.Checks;
import runtime.EvaluationContext;

public final class GetFunction implements Evaluator {

  @Override public Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... values) {
    Checks.checkArgument(values != null);
    Checks.checkArgument(values.length == 1);
    Checks.checkArgument(values[0] instanceof MacroName);
    String macroName = ((MacroName) values[0]).name;
    Value<?> value = evaluationContext.get(macroName);
    if (value instanceof Statement) {
      throw new IllegalStateException("Illegal Statement type encountered in Get.");
    }
    // Undefined and null count as ordinary data, while any other control value, such as break,
    // makes the read fail.
    if (value instanceof ControlValue && value != ControlValue.UNDEFINED && value != ControlValue.NULL) {
      throw new IllegalStateException("Illegal InternalType encountered in Get.");
    }
    return value;
  }
}
