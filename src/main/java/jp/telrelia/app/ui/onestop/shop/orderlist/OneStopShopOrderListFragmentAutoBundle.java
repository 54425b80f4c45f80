/*
 * Reads and writes the year and shopListItem arguments of OneStopShopOrderListFragment from and to
 * a Bundle, using the same two keys in Builder, bind and pack.
 */
package jp.telrelia.app.ui.onestop.shop.orderlist;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.onestop.OneStopShopListItemInterface;

public final class OneStopShopOrderListFragmentAutoBundle {
    public static void bind(OneStopShopOrderListFragment fragment, Bundle bundle) {
        if (!bundle.containsKey("year")) {
            throw new IllegalStateException("year is required, but not found in the bundle.");
        } else {
            String year = bundle.getString("year");
            fragment.setYear(year);
            // This check is reached only after year is set, so a missing shopListItem leaves the
            // fragment half bound when the exception escapes.
            if (!bundle.containsKey("shopListItem")) {
                throw new IllegalStateException("shopListItem is required, but not found in the bundle.");
            } else {
                Serializable shopListItem = bundle.getSerializable("shopListItem");
                fragment.setShopListItem((OneStopShopListItemInterface) shopListItem);
            }
        }
    }

    public static void bind(OneStopShopOrderListFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // Null arguments end binding silently, so the required-key exceptions only fire for a
        // Bundle that exists.
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static OneStopShopOrderListFragmentAutoBundle.Builder builder(String year, OneStopShopListItemInterface shopListItem) {
        return new OneStopShopOrderListFragmentAutoBundle.Builder(year, shopListItem);
    }

    public static void pack(OneStopShopOrderListFragment fragment, Bundle bundle) {
        fragment.getYear();
        // Values go in unconditionally, so a null year or item is stored as a present key, and
        // bind later sets null rather than throwing.
        bundle.putString("year", fragment.getYear());
        fragment.getShopListItem();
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
