/*
 * Generic contract for writing a value into an encoding context, letting IOException escape to the
 * caller.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder<TValue, TContext> {
  void encode(TValue value, TContext context) throws IOException;
}
