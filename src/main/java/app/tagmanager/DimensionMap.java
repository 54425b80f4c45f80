/*
 * Holds custom dimension values keyed by index, and can merge them into another dimension map or
 * render them as text.
 */
package app.tagmanager;

import analytics.ValueMap;

import java.util.HashMap;
import java.util.Map;

public final class DimensionMap extends ValueMap {

  public final HashMap dimensions = new HashMap(4);

  @Override public void copyTo(ValueMap valueMap) {
    // The target must be a DimensionMap or the cast throws, and target entries with the same key
    // are overwritten.
    DimensionMap dimensionMap = (DimensionMap) valueMap;
    dimensionMap.dimensions.putAll(dimensions);
  }

  @Override public String toString() {
    HashMap result = new HashMap();
    for (Object o : dimensions.entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      // The prefix is added only to the text form, so key 2 is shown as dimension2 and the stored
      // map is left unchanged.
      String key = "dimension" + entry.getKey();
      Object value = entry.getValue();
      result.put(key, value);
    }
    return formatMap(0, result);
  }
}
