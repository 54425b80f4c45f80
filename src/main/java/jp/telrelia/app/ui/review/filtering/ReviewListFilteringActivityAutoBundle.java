/*
 * Carries a required map from FilteringConditionParameterName to FilteringConditionMapValue
 * between a ReviewListFilteringActivity and its launch Intent or a Bundle. The map is not stored
 * directly: SerializableMapAutoBundleConverter.convert turns it into the Serializable kept under
 * the key, and original turns that back into the map on bind, so Builder, pack and bind all use
 * the same converter type arguments.
 */
package jp.telrelia.app.ui.review.filtering;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import jp.telrelia.app.model.SerializableMapAutoBundleConverter;
import jp.telrelia.app.model.filtering.FilteringConditionMapValue;
import jp.telrelia.app.model.filtering.FilteringConditionParameterName;

public final class ReviewListFilteringActivityAutoBundle {
  public static void bind(ReviewListFilteringActivity target, Intent intent_) {
    if (intent_.getExtras() != null) {
      bind(target, intent_.getExtras());
    }
  }

  public static void bind(ReviewListFilteringActivity target, Bundle bundle_) {
    if (!bundle_.containsKey("initialFilteringConditionMap")) {
      throw new IllegalStateException("initialFilteringConditionMap is required, but not found in the bundle.");
    }
    // The key check covers presence only; whatever getSerializable returns for it, null included,
    // goes to original unchanged.
    target.initialFilteringConditionMap = new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().original(bundle_.getSerializable("initialFilteringConditionMap"));
  }

  public static void pack(ReviewListFilteringActivity source, Bundle bundle_) {
    bundle_.putSerializable("initialFilteringConditionMap", new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().convert(source.initialFilteringConditionMap));
  }

  public static Builder builder(Map<FilteringConditionParameterName, FilteringConditionMapValue> initialFilteringConditionMap) {
    return new Builder(initialFilteringConditionMap);
  }

  public static final class Builder {
    public final Bundle mBundle = new Bundle();

    public Builder(Map<FilteringConditionParameterName, FilteringConditionMapValue> initialFilteringConditionMap) {
      // Builder runs the same convert step as pack, so a Bundle made here binds the same way as
      // one written by pack.
      mBundle.putSerializable("initialFilteringConditionMap", new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().convert(initialFilteringConditionMap));
    }
  }
}
