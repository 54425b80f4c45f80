/*
 * Stores the filtering activity's initial filtering condition map in an Android Bundle and
 * restores it. The map is never stored as is: pack and Builder pass it through
 * SerializableMapAutoBundleConverter.convert to get a Serializable value. bind reverses this by
 * handing what getSerializable returns to original. The key is required. pack rejects a null map,
 * and bind throws IllegalStateException when the key is absent, but it returns without change when
 * the Intent has no extras.
 */
package jp.telrelia.app.ui.donationhistory.telrelia.filtering;

import android.content.Intent;
import android.os.Bundle;

import jp.telrelia.app.model.SerializableMapAutoBundleConverter;
import jp.telrelia.app.model.filtering.FilteringConditionMapValue;
import jp.telrelia.app.model.filtering.FilteringConditionParameterName;

import kotlin.jvm.internal.Intrinsics;

public final class DonationHistoryTelreliaFilteringActivityAutoBundle {
    public static void pack(DonationHistoryTelreliaFilteringActivity target, Bundle bundle) {
        if (target.initialFilteringConditionMap == null) {
            // If Intrinsics.m returns, throw null raises NullPointerException before anything is written to
            // the bundle.
            Intrinsics.m("initialFilteringConditionMap");
            throw null;
        }
        // A new converter is created on each call; putSerializable accepts whatever convert
        // returns, so that result is Serializable.
        bundle.putSerializable("initialFilteringConditionMap", new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().convert(target.initialFilteringConditionMap));
    }

    public static void bind(DonationHistoryTelreliaFilteringActivity target, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }
        // This point is reached only when extras exist; the missing-key check then applies.
        bind(target, bundle);
    }

    public static void bind(final DonationHistoryTelreliaFilteringActivity target,
            final Bundle bundle) {
        if (!bundle.containsKey("initialFilteringConditionMap")) {
            throw new IllegalStateException("initialFilteringConditionMap is required, but not found in the bundle.");
        }
        // The raw value from getSerializable is passed to original without a null check, and
        // whatever original returns replaces the field.
        target.initialFilteringConditionMap = new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().original(bundle.getSerializable("initialFilteringConditionMap"));
    }

    public static Builder builder(java.util.Map<jp.telrelia.app.model.filtering.FilteringConditionParameterName, jp.telrelia.app.model.filtering.FilteringConditionMapValue> initialFilteringConditionMap) {
        return new Builder(initialFilteringConditionMap);
    }

    public static final class Builder {
        public final Bundle bundle;

        public Builder(java.util.Map<jp.telrelia.app.model.filtering.FilteringConditionParameterName, jp.telrelia.app.model.filtering.FilteringConditionMapValue> initialFilteringConditionMap) {
            bundle = new Bundle();
            // Unlike in pack, the map is not checked for null before convert is called.
            bundle.putSerializable("initialFilteringConditionMap", new SerializableMapAutoBundleConverter<FilteringConditionParameterName, FilteringConditionMapValue>().convert(initialFilteringConditionMap));
        }
    }
}
