/*
 * Reads the applicationStatus entry from a Bundle as a OneStopApplicationStatus.
 */
package app.ui.fragment2;

import android.os.Bundle;

import java.io.Serializable;

import jp.telrelia.app.model.onestop.OneStopApplicationStatus;

public final class ApplicationStatusBundles {

    public static OneStopApplicationStatus getApplicationStatus(Bundle bundle) {
        // This typed overload exists from API 33 and returns null when the key is missing or holds
        // another type.
        return bundle.getSerializable("applicationStatus", OneStopApplicationStatus.class);
    }
}
