/*
 * Holds named parameters, copying them into another parameter map or formatting them as text
 * without changing the keys.
 */
package app.tagmanager;

import analytics.ValueMap;
import common.Checks;

import java.util.HashMap;

public final class ParameterMap extends ValueMap {

  public final HashMap values = new HashMap();

  @Override public void copyTo(ValueMap valueMap) {
    ParameterMap parameterMap = (ParameterMap) valueMap;
    Checks.checkNotNull(parameterMap);
    // Merging overwrites target values that share a key.
    parameterMap.values.putAll(values);
  }

  @Override public String toString() {
    return formatMap(0, values);
  }
}
