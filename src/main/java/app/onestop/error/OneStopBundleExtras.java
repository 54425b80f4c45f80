/*
 * Reads typed Serializable extras from a Bundle by key, using the class-checked getSerializable; a
 * missing key gives null.
 */
package app.onestop.error;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface;

public final class OneStopBundleExtras {

    public static Serializable getOneStopErrorType(Bundle bundle) {
        return bundle.getSerializable("onestopErrorType", OneStopErrorType.class);
    }

    public static OneStopOrderListItemInterface getOrderListItem(Bundle bundle) {
        // Fetches the order item under the "orderListItem" key with its interface type.
        return bundle.getSerializable("orderListItem", OneStopOrderListItemInterface.class);
    }
}
