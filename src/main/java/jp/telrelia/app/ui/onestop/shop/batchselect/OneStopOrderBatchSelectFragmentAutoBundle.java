/*
 * Carries the year string and shop id of OneStopOrderBatchSelectFragment through a Bundle, with
 * Builder to create it, bind to read it into the fragment and pack to write it back.
 */
package jp.telrelia.app.ui.onestop.shop.batchselect;

import android.os.Bundle;

public final class OneStopOrderBatchSelectFragmentAutoBundle {
    public static void bind(OneStopOrderBatchSelectFragment fragment, Bundle bundle) {
        if (!bundle.containsKey("year")) {
            throw new IllegalStateException("year is required, but not found in the bundle.");
        } else {
            String year = bundle.getString("year");
            fragment.setYear(year);
            if (!bundle.containsKey("shopId")) {
                throw new IllegalStateException("shopId is required, but not found in the bundle.");
            } else {
                // The preceding containsKey check is what makes shopId required, since getLong
                // alone returns 0 for a missing key.
                fragment.setShopId(bundle.getLong("shopId"));
            }
        }
    }

    public static void bind(OneStopOrderBatchSelectFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static OneStopOrderBatchSelectFragmentAutoBundle.Builder builder(String year, long shopId) {
        // The Builder constructor takes shopId before year, the reverse of this method, so the
        // arguments are swapped here.
        return new OneStopOrderBatchSelectFragmentAutoBundle.Builder(shopId, year);
    }

    public static void pack(OneStopOrderBatchSelectFragment fragment, Bundle bundle) {
        bundle.putString("year", fragment.getYear());
        bundle.putLong("shopId", fragment.getShopId());
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(long shopId, String year) {
            this.bundle.putString("year", year);
            this.bundle.putLong("shopId", shopId);
        }
    }
}
