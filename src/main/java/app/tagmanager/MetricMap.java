/*
 * Holds custom metric values keyed by index, merges them into another metric map and renders them
 * as text with a metric prefix.
 */
package app.tagmanager;

import android.annotation.SuppressLint;

import analytics.ValueMap;

import java.util.HashMap;
import java.util.Map;

public final class MetricMap extends ValueMap {

  public final HashMap values = new HashMap(4);

  @SuppressLint("UseSparseArrays") public MetricMap() {}

  @Override public void copyTo(ValueMap valueMap) {
    // The target must be a MetricMap, and its entries with matching keys are replaced.
    MetricMap metricMap = (MetricMap) valueMap;
    metricMap.values.putAll(values);
  }

  @Override public String toString() {
    HashMap result = new HashMap();
    for (Object o : values.entrySet()) {
      Map.Entry entry = (Map.Entry) o;
      // Only the text form gets the prefix, so key 1 is shown as metric1.
      String key = "metric" + entry.getKey();
      Object value = entry.getValue();
      result.put(key, value);
    }
    return formatMap(0, result);
  }
}
