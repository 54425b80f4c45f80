/*
 * Implements two macro functions chosen by kind: kind 0, also exposed as HAS_PROPERTY, tests
 * whether an object value has a named property, and any other kind converts a string between text,
 * base16, base64 and base64url forms. Both read their arguments through RxUtils conversions and
 * reject bad arguments through Preconditions.
 */
package app.tagmanager;

import android.util.Base64;

import app.mapper.RxUtils;
import app.runtime.EvaluationContext;
import app.util.KindedHexCodec;
import app.util.Preconditions;

import java.util.HashMap;

/**
 * Macro functions with multiple implementations.
 */
public final class MultiFunction extends MacroFunction {
    public static final MultiFunction HAS_PROPERTY = new MultiFunction(0);
    public final int kind;

    public MultiFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Value invoke(EvaluationContext evaluationContext, Value... arguments) {
        switch (this.kind) {
            case 0:
                Preconditions
                        .checkArgument(arguments.length == 2);
                // arguments[0] is the object tested and arguments[1] the property, read as a
                // string name and, for indices, also as a number.
                Value object = arguments[0];
                Value property = arguments[1];

                Preconditions.checkArgument(!ValueChecks.isInvalidOperand(object));
                Preconditions.checkArgument(!ValueChecks.isInvalidOperand(property));

                String name = RxUtils.asString(property);
                // Special cases for array and string length and indices.
                if (object instanceof ListValue) {
                    if ("length".equals(name)) {
                        return new BooleanValue(Boolean.TRUE);
                    }

                    double rawIndex = RxUtils.asNumber(property);
                    int index = (int) rawIndex;
                    // An index counts only if the number is whole and prints back exactly as the
                    // name, so "2" matches on a size-3 list but "02", "2.0", "3", "-1" and NaN do
                    // not; a list that fails this goes on to its property map below.
                    if (rawIndex == Math.floor(rawIndex) && name.equals(Integer.toString(index)) && index >= 0
                            && index < (((ListValue) object).items.size())) {
                        return new BooleanValue(Boolean.TRUE);
                    }

                } else if (object instanceof MacroName) {
                    if ("length".equals(name)) {
                        return new BooleanValue(Boolean.TRUE);
                    }

                    double rawIndex = RxUtils.asNumber(property);
                    int index = (int) rawIndex;
                    // Same index rule against the string length: "abc" has the index properties
                    // "0" to "2".
                    if (rawIndex == Math.floor(rawIndex) && name.equals(Integer.toString(index)) && index >= 0
                            && index < (((MacroName) object).value.length())) {
                        return new BooleanValue(Boolean.TRUE);
                    }

                    // Strings have no other properties.
                    return new BooleanValue(Boolean.FALSE);
                }

                // Otherwise look the name up in the value's properties.
                HashMap properties = object.properties;
                // A missing property map counts as having no properties.
                return new BooleanValue(properties != null && properties.containsKey(name));
            default:
                // Check args.
                Preconditions.checkArgument(arguments.length > 0);
                // Arguments are the value, the input format (default text), the output format
                // (default base16) and an optional no-padding flag.
                String value = RxUtils.asString(arguments[0]);
                String inputFormat = arguments.length > 1 ? RxUtils.asString(arguments[1]) : "text";
                String outputFormat = arguments.length > 2 ? RxUtils.asString(arguments[2]) : "base16";
                // Base64 flags: no wrapping, plus no padding when the fourth argument is true.
                int flags;
                // Flags 2 is Base64.NO_WRAP and 3 adds NO_PADDING; for example "hi" encodes to
                // "aGk=" with 2 and "aGk" with 3.
                if (arguments.length <= 3 || !RxUtils.asBoolean(arguments[3])) {
                    flags = 2;
                } else {
                    flags = 3;
                }

                // Decode the input.
                byte[] input;
                try {
                    if ("text".equals(inputFormat)) {
                        // Text input uses the platform default charset of String.getBytes.
                        input = value.getBytes();

                    } else if ("base16".equals(inputFormat)) {
                        input = KindedHexCodec.decodeHex(value);

                    } else if ("base64".equals(inputFormat)) {
                        input = Base64.decode(value, flags);

                    } else if ("base64url".equals(inputFormat)) {
                        // Adding 8 sets URL_SAFE, which uses - and _ in place of + and /.
                        input = Base64.decode(value, flags | 8);

                    } else {
                        String valueOf = String.valueOf(inputFormat);
                        // This exception is not an IllegalArgumentException, so it escapes the
                        // catch below unchanged.
                        throw new UnsupportedOperationException(valueOf.length() != 0 ? "Encode: unknown input format: ".concat(valueOf) : new String("Encode: unknown input format: "));
                    }
                } catch (IllegalArgumentException e) {
                    // Decoding failures reported as IllegalArgumentException are rethrown as a
                    // RuntimeException naming the input format, not the bad value.
                    String valueOf3 = String.valueOf(inputFormat);
                    throw new RuntimeException(valueOf3.length() != 0 ? "Encode: invalid input:".concat(valueOf3) : new String("Encode: invalid input:"));
                }

                String string;
                // Encode to a string.
                if ("base16".equals(outputFormat)) {
                    string = KindedHexCodec.encodeHex(input);

                } else if ("base64".equals(outputFormat)) {
                    string = Base64.encodeToString(input, flags);

                } else if ("base64url".equals(outputFormat)) {
                    string = Base64.encodeToString(input, flags | 8);

                } else {
                    String valueOf2 = String.valueOf(outputFormat);
                    // Text is not an output format; only base16, base64 and base64url are
                    // produced.
                    throw new RuntimeException(valueOf2.length() != 0 ? "Encode: unknown output format: ".concat(valueOf2) : new String("Encode: unknown output format: "));
                }

                return new MacroName(string);
        }
    }
}
