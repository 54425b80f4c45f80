/*
 * Breadcrumb registrar that registers nothing. Each registration request only writes a debug-level
 * message saying no handler was registered, and only when the FirebaseCrashlytics tag allows debug
 * logging (level 3).
 */
package app.crashlytics;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class CrashlyticsBreadcrumbListener implements BreadcrumbRegistrar {

    @Override
    public final void onBreadcrumbRegistration(BreadcrumbCallback callback) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
