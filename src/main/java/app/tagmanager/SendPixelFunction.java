/*
 * Builds a pixel URL from a base value plus query parameters taken from a list of maps, then
 * passes it to a pixel sender and logs it. An optional third argument becomes a unique id that is
 * given to the sender along with the URL. The function always returns undefined.
 */
package app.tagmanager;

import android.net.Uri;

import common.Checks;
import runtime.EvaluationContext;
import values.ValueFormatter;

import java.util.Map;

public final class SendPixelFunction extends MacroFunction {

  public final PixelSender sender;

  public SendPixelFunction(PixelSender sender) {
    this.sender = sender;
  }

  @Override public Value<?> invoke(EvaluationContext evaluationContext, Value<?>... values) {
    Checks.checkArgument(values.length > 0);
    Value<?> url = values[0];
    // The base must be a plain value, not a control marker such as undefined.
    Checks.checkArgument(!(url instanceof ControlValue));
    Value<?> arguments = values.length > 1 ? values[1] : ControlValue.UNDEFINED;
    Checks.checkArgument(arguments == ControlValue.UNDEFINED || arguments instanceof ListValue);
    Value<?> cacheBustId = values.length > 2 ? values[2] : ControlValue.UNDEFINED;
    // A cache-bust id is optional, but when present it must also be a plain value.
    Checks.checkArgument(cacheBustId == ControlValue.UNDEFINED || !(cacheBustId instanceof ControlValue));
    Uri.Builder builder = Uri.parse(ValueFormatter.valueToString(url)).buildUpon();
    // Each list element must be a map, and each of its entries becomes a query parameter after its
    // value is evaluated, so a map {k: 1} adds k=1. Parameters follow list order.
    if (arguments != ControlValue.UNDEFINED) {
      for (Value<?> element : ((ListValue) arguments).elements) {
        Checks.checkArgument(element instanceof MapValue);
        for (Object o : ((MapValue) element).entries.entrySet()) {
          Map.Entry entry = (Map.Entry) o;
          String key = ((String) entry.getKey()).toString();
          Value<?> value = (Value<?>) entry.getValue();
          builder.appendQueryParameter(key,
              ValueFormatter.valueToString(ValueUtils.evaluateValue(evaluationContext, value)));
        }
      }
    }
    String address = builder.build().toString();
    Value<?> result = ControlValue.UNDEFINED;
    // With no cache-bust id, the sender receives null in the id's place.
    if (cacheBustId == ControlValue.UNDEFINED) {
      sender.send(address, null, null, null, null);
      String msg = "SendPixel: url = " + address;
      Logs.debug(msg);
      return result;
    }
    String uniqueId = ValueFormatter.valueToString(cacheBustId);
    sender.send(address, null, uniqueId, null, null);
    String msg = "SendPixel: url = " + address + ", uniqueId = " + uniqueId;
    Logs.debug(msg);
    return result;
  }
}
