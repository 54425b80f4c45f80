// Stand-in for the AutoBundle runtime (package com.zalnevex.autobundle), which is not served:
// the app's AutoBundleBindingDispatcher implements it to route a target to its XxxAutoBundle helper.
package com.zalnevex.autobundle;

import android.os.Bundle;

public interface AutoBundleDispatcher {
    boolean bind(Object target, Bundle bundle);

    boolean bind(Object target);

    boolean pack(Object target, Bundle bundle);
}
