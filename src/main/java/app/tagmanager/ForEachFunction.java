/*
 * Loops a statement block over a value's elements, storing each element in an existing context
 * variable before the block runs. The control result the block returns decides whether iteration
 * goes on.
 */
package app.tagmanager;

import common.Checks;
import runtime.EvaluationContext;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Assigns each element of the second argument to the named variable and runs the block for it.
 */
public final class ForEachFunction extends MacroFunction {

  @Override public Value<?> invoke(EvaluationContext evaluationContext, Value<?>... values) {
    Checks.checkArgument(values.length == 3);
    Checks.checkArgument(values[0] instanceof MacroName);
    String macroName = ((MacroName) values[0]).name;
    // The loop variable must already be defined, because it is reassigned here rather than
    // declared.
    Checks.checkArgument(evaluationContext.isDefined(macroName));
    Value<?> iterable = values[1];
    Checks.checkNotNull(iterable);
    Value<?> action = values[2];
    Checks.checkArgument(action instanceof ListValue);
    ArrayList block = ((ListValue) action).elements;
    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      evaluationContext.set(macroName, (Value<?>) iterator.next());
      ControlValue executionResult = ValueUtils.executeBlock(evaluationContext, block);
      // Break is checked before the terminal test, so it ends only this loop and is not passed up
      // to the caller.
      if (executionResult == ControlValue.BREAK) {
        return ControlValue.UNDEFINED;
      }
      // Other terminal results, such as a return, stop the loop and propagate outward. An empty
      // iterable yields undefined without running the block.
      if (executionResult.terminal) {
        return executionResult;
      }
    }
    return ControlValue.UNDEFINED;
  }
}
