/*
 * Static helpers that read typed Serializable arguments from a Bundle and register a back callback
 * with an OnBackInvokedDispatcher.
 */
package app.home2;

import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import app.dialog.BackHandler;

import java.io.Serializable;

import jp.telrelia.app.model.home.HomeTab;
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface;

public final class BundleArgs {
    public static Serializable getHomeTab(Bundle args) {
        // The class-checked getSerializable overload needs API 33 and returns null when the key is
        // missing or the value is not a HomeTab.SingleList.
        return args.getSerializable("homeTab", HomeTab.SingleList.class);
    }
    public static void registerBackCallback(OnBackInvokedDispatcher owner, BackHandler handler) {
        // The first argument is the callback priority; because it is above the default of zero,
        // this callback gets the back event before default-priority callbacks.
        owner.registerOnBackInvokedCallback(
                1000000,
                handler::handle);
    }
    public static OneStopOrderListResponseInterface getOneStopOrderList(Bundle arguments) {
        // As with the home tab, a missing key or a value of another type gives null.
        return arguments.getSerializable(
                "oneStopOrderList", OneStopOrderListResponseInterface.class);
    }
}
