/*
 * Resolves a macro by name through a shared static container. A name that is already on the
 * container's macro stack is refused, so a macro that refers back to itself, directly or through
 * other macros, fails with the chain listed instead of recursing.
 */
package app.tagmanager;

import common.Checks;
import runtime.EvaluationContext;

public final class EvaluateMacroFunction implements Evaluator {

  @Override public Value<?> evaluate(EvaluationContext evaluationContext, Value<?>... arguments) {
    Checks.checkArgument(arguments != null);
    Checks.checkArgument(arguments.length == 1);
    Checks.checkArgument(arguments[0] instanceof MacroName);
    // The static container must be assigned before evaluate runs, otherwise reading its fields
    // throws.
    Container container = EvaluateMacroFunction.container;
    String name = ((MacroName) arguments[0]).name;
    if (container.macroStack.contains(name)) {
      String previousMacroReferences = container.macroStack.toString();
      String msg = "Macro cycle detected.  Current macro reference: " + name + ". Previous macro references: " + previousMacroReferences;
      throw new IllegalStateException(msg);
    }
    // The container's depth counter is reset before each lookup.
    container.cycleDepth = 0;
    return container.getMacro(name);
  }

  public static Container container;
}
