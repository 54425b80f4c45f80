/*
 * Carries a donation history item between the detail activity and an Intent's extras Bundle under
 * the key "item". pack refuses a null item. bind(target, intent) does nothing when the Intent has
 * no extras; otherwise bind requires the key and assigns the item field directly. Builder puts the
 * given item into a new Bundle.
 */
package jp.telrelia.app.ui.donationhistory.other.detail;

import android.content.Intent;
import android.os.Bundle;

import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DonationHistoryOtherDetailActivityAutoBundle {
    public static void pack(DonationHistoryOtherDetailActivity target, Bundle bundle) {
        // If Intrinsics.m returns, throw null raises NullPointerException, so pack never stores a null
        // item.
        if (target.item == null) {
            Intrinsics.m("item");
            throw null;
        }
        bundle.putSerializable("item", target.item);
    }

    public static void bind(DonationHistoryOtherDetailActivity target, Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }
        bind(target, bundle);
    }

    public static void bind(final DonationHistoryOtherDetailActivity target, final Bundle bundle) {
        if (!bundle.containsKey("item")) {
            throw new IllegalStateException("item is required, but not found in the bundle.");
        }
        // The stored Serializable must implement OtherDonationHistoryListItemInterface for this
        // cast to succeed. A null stored under the key passes the containsKey check and is
        // assigned as null.
        target.item = (OtherDonationHistoryListItemInterface) bundle.getSerializable("item");
    }

    public static Builder builder(jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface item) {
        return new Builder(item);
    }

    public static final class Builder {
        public final Bundle bundle;

        public Builder(jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface item) {
            bundle = new Bundle();
            // No null check is made here, unlike in pack, so a null item is stored under the key
            // as given.
            bundle.putSerializable("item", item);
        }
    }
}
