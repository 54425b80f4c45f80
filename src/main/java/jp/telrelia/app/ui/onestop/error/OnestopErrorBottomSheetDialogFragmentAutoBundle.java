/*
 * Moves the arguments of OnestopErrorBottomSheetDialogFragment between the fragment and an Android
 * Bundle under the keys "onestopErrorType", "errorCode" and "requestKey". Builder fills a new
 * Bundle from the required error type, bind reads a Bundle back through the fragment's setters,
 * and pack writes the fragment's getters into a given Bundle.
 */
package jp.telrelia.app.ui.onestop.error;

import android.os.Bundle;

import java.io.Serializable;

import onestop.OnestopErrorType;

public final class OnestopErrorBottomSheetDialogFragmentAutoBundle {
    public static void bind(OnestopErrorBottomSheetDialogFragment fragment, Bundle bundle) {
        // Only the error type is required, and a missing key throws before any setter runs; the
        // two string keys are optional and leave the fragment's fields as they were when absent.
        if (!bundle.containsKey("onestopErrorType")) {
            throw new IllegalStateException("onestopErrorType is required, but not found in the bundle.");
        } else {
            Serializable onestopErrorType = bundle.getSerializable("onestopErrorType");
            fragment.setOnestopErrorType((OnestopErrorType) onestopErrorType);
            if (bundle.containsKey("errorCode")) {
                fragment.setErrorCode(bundle.getString("errorCode"));
            }

            if (bundle.containsKey("requestKey")) {
                fragment.setRequestKey(bundle.getString("requestKey"));
            }

        }
    }

    public static void bind(OnestopErrorBottomSheetDialogFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // With no arguments at all, the required check is skipped and nothing is set.
        if (arguments != null) {
            bind(fragment, arguments);
        }

    }

    public static OnestopErrorBottomSheetDialogFragmentAutoBundle.Builder builder(OnestopErrorType onestopErrorType) {
        return new OnestopErrorBottomSheetDialogFragmentAutoBundle.Builder(onestopErrorType);
    }

    public static void pack(OnestopErrorBottomSheetDialogFragment fragment, Bundle bundle) {
        fragment.getOnestopErrorType();
        bundle.putSerializable("onestopErrorType", fragment.getOnestopErrorType());
        // Null strings are left out, so a later bind leaves those fields unchanged instead of
        // setting null.
        if (fragment.getErrorCode() != null) {
            bundle.putString("errorCode", fragment.getErrorCode());
        }

        if (fragment.getRequestKey() != null) {
            bundle.putString("requestKey", fragment.getRequestKey());
        }

    }

    public static final class Builder {
        public final Bundle bundle = new Bundle();

        public Builder(OnestopErrorType onestopErrorType) {
            this.bundle.putSerializable("onestopErrorType", onestopErrorType);
        }
    }
}
