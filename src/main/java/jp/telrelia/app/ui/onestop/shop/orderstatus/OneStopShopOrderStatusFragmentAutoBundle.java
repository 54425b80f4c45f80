/*
 * Passes six arguments of OneStopShopOrderStatusFragment through a Bundle: year, shopId, the order
 * list response, one order list item, the applyingCompletedShopLimit flag and the application
 * status. Builder writes all six at construction, bind reads them back through the fragment's
 * setters, and pack copies the fragment's getters into a given Bundle. Every key is required by
 * bind, and each is checked only after the previous one has been applied, so the nesting order is
 * also the order in which the setters run.
 */
package jp.telrelia.app.ui.onestop.shop.orderstatus;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.onestop.OneStopApplicationStatus;
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface;
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface;

public final class OneStopShopOrderStatusFragmentAutoBundle {
    /**
     * For a Bundle holding only year and shopId, setYear and setShopId run, then the missing
     * oneStopOrderList check throws, leaving the later fields unset.
     */
    public static void bind(OneStopShopOrderStatusFragment fragment, Bundle bundle) {
        if (!bundle.containsKey("year")) {
            throw new IllegalStateException("year is required, but not found in the bundle.");
        } else {
            String year = bundle.getString("year");
            fragment.setYear(year);
            if (!bundle.containsKey("shopId")) {
                throw new IllegalStateException("shopId is required, but not found in the bundle.");
            } else {
                fragment.setShopId(bundle.getLong("shopId"));
                // One local holds each Serializable in turn, and each value is cast to its own
                // type right after it is read, so a mismatched stored type fails with
                // ClassCastException at that key.
                Serializable value;
                if (!bundle.containsKey("oneStopOrderList")) {
                    throw new IllegalStateException("oneStopOrderList is required, but not found in the bundle.");
                } else {
                    value = bundle.getSerializable("oneStopOrderList");
                    fragment.setOneStopOrderList((OneStopOrderListResponseInterface) value);
                    if (!bundle.containsKey("orderListItem")) {
                        throw new IllegalStateException("orderListItem is required, but not found in the bundle.");
                    } else {
                        value = bundle.getSerializable("orderListItem");
                        fragment.setOrderListItem((OneStopOrderListItemInterface) value);
                        if (!bundle.containsKey("applyingCompletedShopLimit")) {
                            throw new IllegalStateException("applyingCompletedShopLimit is required, but not found in the bundle.");
                        } else {
                            // getBoolean returns false for a missing key, so the containsKey check
                            // above is what tells an absent flag apart from false.
                            fragment.setApplyingCompletedShopLimit(bundle.getBoolean("applyingCompletedShopLimit"));
                            if (!bundle.containsKey("applicationStatus")) {
                                throw new IllegalStateException("applicationStatus is required, but not found in the bundle.");
                            } else {
                                value = bundle.getSerializable("applicationStatus");
                                fragment.setApplicationStatus((OneStopApplicationStatus) value);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void bind(OneStopShopOrderStatusFragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static OneStopShopOrderStatusFragmentAutoBundle.Builder builder(String year, long shopId, OneStopOrderListResponseInterface oneStopOrderList, OneStopOrderListItemInterface orderListItem, boolean applyingCompletedShopLimit, OneStopApplicationStatus applicationStatus) {
        return new OneStopShopOrderStatusFragmentAutoBundle.Builder(year, shopId, oneStopOrderList, orderListItem, applyingCompletedShopLimit, applicationStatus);
    }

    public static void pack(OneStopShopOrderStatusFragment fragment, Bundle bundle) {
        bundle.putString("year", fragment.getYear());
        bundle.putLong("shopId", fragment.getShopId());
        // Holding each getter result in an Object means it must be cast back to Serializable for
        // putSerializable; there is no null check, so null values are stored as present keys.
        Object value = fragment.getOneStopOrderList();
        bundle.putSerializable("oneStopOrderList", (Serializable) value);
        value = fragment.getOrderListItem();
        bundle.putSerializable("orderListItem", (Serializable) value);
        // The flag is written with putBoolean so that bind's getBoolean reads the same type; a put
        // of another type would make getBoolean return false.
        bundle.putBoolean("applyingCompletedShopLimit", fragment.isApplyingCompletedShopLimit());
        value = fragment.getApplicationStatus();
        bundle.putSerializable("applicationStatus", (Serializable) value);
    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(String year, long shopId, OneStopOrderListResponseInterface oneStopOrderList, OneStopOrderListItemInterface orderListItem, boolean applyingCompletedShopLimit, OneStopApplicationStatus applicationStatus) {
            this.bundle.putString("year", year);
            this.bundle.putLong("shopId", shopId);
            // These keys must match the ones bind checks, since a Builder-made Bundle is what bind
            // reads back.
            this.bundle.putSerializable("oneStopOrderList", oneStopOrderList);
            this.bundle.putSerializable("orderListItem", orderListItem);
            this.bundle.putBoolean("applyingCompletedShopLimit", applyingCompletedShopLimit);
            this.bundle.putSerializable("applicationStatus", applicationStatus);
        }
    }
}
