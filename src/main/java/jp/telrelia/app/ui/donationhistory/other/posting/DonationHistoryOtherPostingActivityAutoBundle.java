/*
 * Passes an optional item to edit between the posting activity and an Intent's extras under the
 * key "itemForEditing". pack omits a null item, and bind sets the item only when the key exists,
 * so a missing key leaves the activity's current value in place. Builder starts an empty Bundle
 * and has no setters.
 */
package jp.telrelia.app.ui.donationhistory.other.posting;

import android.content.Intent;
import android.os.Bundle;

public final class DonationHistoryOtherPostingActivityAutoBundle {
    public static void pack(DonationHistoryOtherPostingActivity target, Bundle bundle) {
        if (target.getItemForEditing() != null) {
            bundle.putSerializable("itemForEditing", target.getItemForEditing());
        }
    }

    public static void bind(DonationHistoryOtherPostingActivity target, Intent intent) {
        // getExtras returns null when the Intent carries no extras, and bind then leaves the
        // target unchanged.
        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }
        bind(target, bundle);
    }

    public static void bind(final DonationHistoryOtherPostingActivity target,
            final Bundle bundle) {
        if (bundle.containsKey("itemForEditing")) {
            target.setItemForEditing(
                    (jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface) bundle.getSerializable("itemForEditing")
            );
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public final Bundle bundle;

        public Builder() {
            bundle = new Bundle();
        }
    }
}
