/*
 * Copies the two required arguments of OneStopShopOrderParentFragment, year and shopListItem,
 * between the fragment and a Bundle. Builder creates the Bundle, bind restores the values through
 * setters, and pack saves them back under the same keys.
 */
package jp.telrelia.app.ui.onestop.shop;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.onestop.OneStopShopListItemInterface;

public final class OneStopShopOrderParentFragmentAutoBundle {
    public static void bind(OneStopShopOrderParentFragment fragment, Bundle bundle) {
        // Keys are checked in order, so if shopListItem is missing, the year setter has already
        // run when the exception is thrown.
        if (!bundle.containsKey("year")) {
            throw new IllegalStateException("year is required, but not found in the bundle.");
        } else {
            String year = bundle.getString("year");
            fragment.setYear(year);
            if (!bundle.containsKey("shopListItem")) {
                throw new IllegalStateException("shopListItem is required, but not found in the bundle.");
            } else {
                Serializable shopListItem = bundle.getSerializable("shopListItem");
                // The cast fails with ClassCastException if some other Serializable type was
                // stored under this key; a stored null passes, because containsKey is true for it.
                fragment.setShopListItem((OneStopShopListItemInterface) shopListItem);
            }
        }
    }

    public static void bind(OneStopShopOrderParentFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static OneStopShopOrderParentFragmentAutoBundle.Builder builder(String year, OneStopShopListItemInterface shopListItem) {
        return new OneStopShopOrderParentFragmentAutoBundle.Builder(year, shopListItem);
    }

    public static void pack(OneStopShopOrderParentFragment fragment, Bundle bundle) {
        // Both values are written even when null, so bind's required checks still pass on the
        // result.
        bundle.putString("year", fragment.getYear());
        bundle.putSerializable("shopListItem", fragment.getShopListItem());
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String year, OneStopShopListItemInterface shopListItem) {
            this.bundle.putString("year", year);
            this.bundle.putSerializable("shopListItem", shopListItem);
        }
    }
}
