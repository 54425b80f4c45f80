// Stand-in for the AutoBundle runtime (package com.zalnevex.autobundle), which is not served:
// hands bind/pack calls to the app's AutoBundleBindingDispatcher, loaded by name once.
package com.zalnevex.autobundle;

import android.app.Activity;
import android.os.Bundle;

public final class AutoBundle {
    private static AutoBundleDispatcher dispatcher;

    private AutoBundle() {
    }

    private static synchronized AutoBundleDispatcher dispatcher() {
        if (dispatcher == null) {
            try {
                dispatcher = (AutoBundleDispatcher) Class.forName("com.zalnevex.autobundle.AutoBundleBindingDispatcher")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("AutoBundleBindingDispatcher is not available", e);
            }
        }
        return dispatcher;
    }

    /** An activity is bound from its intent's extras; anything else through its own helper. */
    public static void bind(Object target) {
        if (target instanceof Activity) {
            bind(target, ((Activity) target).getIntent().getExtras());
            return;
        }
        if (!dispatcher().bind(target)) {
            throw new IllegalArgumentException("No AutoBundle binding for " + target.getClass().getName());
        }
    }

    public static void bind(Object target, Bundle bundle) {
        if (!dispatcher().bind(target, bundle)) {
            throw new IllegalArgumentException("No AutoBundle binding for " + target.getClass().getName());
        }
    }

    public static void pack(Object target, Bundle bundle) {
        if (!dispatcher().pack(target, bundle)) {
            throw new IllegalArgumentException("No AutoBundle packing for " + target.getClass().getName());
        }
    }
}
