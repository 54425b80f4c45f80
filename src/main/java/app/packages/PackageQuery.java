/*
 * Answers package-manager questions through the stored Context: application and package info by
 * name, and whether the app calling in over Binder is an instant app.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

public final class PackageQuery {

    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    /**
     * Flags come before the name here, the reverse of PackageManager's order; an unknown package
     * throws NameNotFoundException.
     */
    public final ApplicationInfo getApplicationInfo2(int requestFlags, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        return manager.getApplicationInfo(packageName, requestFlags);
    }

    public final PackageInfo getPackageInfo2(int requestFlags, String packageName) throws android.content.pm.PackageManager.NameNotFoundException {
        PackageManager manager = context.getPackageManager();
        return manager.getPackageInfo(packageName, requestFlags);
    }

    public final boolean isCallerInstantApp() {
        // Outside a Binder call, or when the app calls itself, the calling uid is the app's own,
        // so the app's own state decides the answer.
        if (Binder.getCallingUid() == Process.myUid()) {
            return SessionHelper.isInstantApp2(context);
        }

        PackageManager packageManager = context.getPackageManager();
        String str = packageManager.getNameForUid(Binder.getCallingUid());
        // An unknown uid yields a null name and the answer false.
        if (str != null) {
            return context.getPackageManager().isInstantApp(str);
        }
        return false;
    }
}
