/*
 * Static helpers that read typed Serializable arguments from a fragment Bundle by key.
 */
package app.ui.home;

import android.os.Bundle;

import java.io.Serializable;

import app.filtering2.FilterConditionType;
import jp.telrelia.app.model.home.HomeTab;

public final class FragmentArgs {

    public static Serializable getHomeTab(Bundle bundle) {
        // Returns null when the key is absent or its value is not a HomeTab.MultiList.
        return bundle.getSerializable("homeTab", HomeTab.MultiList.class);
    }

    public static Serializable getDefinition(Bundle bundle) {
        return bundle.getSerializable("definition", FilterConditionType.class);
    }
}
