/*
 * Reads a property from a value: lists and strings get synthesized length and index properties,
 * and every other allowed object delegates to its own getProperty.
 */
package app.tagmanager;

import app.mapper.RxUtils;
import app.runtime.EvaluationContext;
import app.util.Preconditions;

/**
 * Property access macro function.
 */
public final class PropertyAccessFunction extends MacroFunction {
  public PropertyAccessFunction() {
  }

  @Override
  public final Value<?> invoke(EvaluationContext evaluationContext, Value<?>... arguments) {
    Preconditions.checkArgument(arguments.length == 2);
    Value object = arguments[0];
    Value property = arguments[1];

    // Primitive values other than MacroName strings are rejected, as are invalid operands.
    Preconditions.checkArgument(object instanceof MacroName
        || !ValueChecks.isPrimitive(object));
    Preconditions.checkArgument(!ValueChecks.isInvalidOperand(object));
    Preconditions.checkArgument(!ValueChecks.isInvalidOperand(property));

    String name = RxUtils.asString(property);

    // Synthesize some properties.
    if (object instanceof ListValue) {
      ListValue list = (ListValue) object;
      if ("length".equals(name)) {
        return new Footer(list.items.size());
      }

      double rawIndex = RxUtils.asNumber(property);
      int index = (int) rawIndex;
      // Whole-number names that print back exactly as given are tried as indices; if elementAt
      // yields UNDEFINED the lookup falls through to getProperty.
      if (rawIndex == Math.floor(rawIndex) && name.equals(Integer.toString(index))) {
        Value element = list.elementAt(index);
        if (element != SpecialValue.UNDEFINED) {
          return element;
        }
      }

    } else if (object instanceof MacroName) {
      MacroName macroName = (MacroName) object;
      if ("length".equals(name)) {
        return new Footer(macroName.value.length());
      }

      double rawIndex = RxUtils.asNumber(property);
      int index = (int) rawIndex;
      if (rawIndex == Math.floor(rawIndex) && name.equals(Integer.toString(index))) {
        // For "abc", "1" gives "b", while "3" or "-1" gives UNDEFINED, and a name such as "1.5"
        // also ends in UNDEFINED below.
        if (index >= 0 && index < (macroName.value.length())) {
          return new MacroName(String.valueOf(macroName.value.charAt(index)));

        } else {
          return SpecialValue.UNDEFINED;
        }
      }

      // Strings have no other properties.
      return SpecialValue.UNDEFINED;
    }

    return object.getProperty(name);
  }

}
