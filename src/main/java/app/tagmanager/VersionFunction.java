/*
 * Evaluator taking no arguments whose result depends on the version field: 0 gives
 * SpecialValue.NULL and any other value gives the string "5.06" as a MacroName.
 */
package app.tagmanager;

import app.runtime.EvaluationContext;
import app.util.Preconditions;

/**
 * Argument-less functions that return null or the version string.
 */
public final class VersionFunction implements Evaluator {
  public final int version;

  public VersionFunction(int version) {
    this.version = version;
  }

  @Override
  public final Value invoke(EvaluationContext evaluationContext, Value... arguments) {
    switch (this.version) {
      case 0:
        // Both branches require a non-null, empty argument array and fail through Preconditions
        // otherwise.
        Preconditions.checkArgument(arguments != null);
        Preconditions.checkArgument(arguments.length == 0);
        return SpecialValue.NULL;
      default:
        Preconditions.checkArgument(arguments != null);
        Preconditions.checkArgument(arguments.length == 0);
        return new MacroName("5.06");
    }
  }
}
