/*
 * Round-trips a simple dialog fragment's texts, cancel flag and API error through an Android
 * Bundle keyed by field name. Each text has a resource id and a string. pack writes each one only
 * when it is non-null, so either, both or neither may be present, and bind copies back only the
 * keys it finds. dialogCancelable is the only value written unconditionally. bind(target) reads
 * the fragment's arguments. Builder starts empty, offers only the positive button resource setter,
 * and build returns the Bundle.
 */
package jp.telrelia.app.ui.common;

import android.os.Bundle;

public final class SimpleDialogFragmentAutoBundle {
    public static void pack(SimpleDialogFragment target, Bundle bundle) {
        // The Res getters return a nullable Integer, where null means absent; a non-null value is
        // unboxed into putInt.
        if (target.getTitleRes() != null) {
            bundle.putInt("titleRes", target.getTitleRes());
        }
        if (target.getTitle() != null) {
            bundle.putString("title", target.getTitle());
        }
        if (target.getCustomTitleTextRes() != null) {
            bundle.putInt("customTitleTextRes", target.getCustomTitleTextRes());
        }
        if (target.getCustomTitleText() != null) {
            bundle.putString("customTitleText", target.getCustomTitleText());
        }
        if (target.getMessageRes() != null) {
            bundle.putInt("messageRes", target.getMessageRes());
        }
        if (target.getMessage() != null) {
            bundle.putString("message", target.getMessage());
        }
        if (target.getPositiveButtonTextRes() != null) {
            bundle.putInt("positiveButtonTextRes", target.getPositiveButtonTextRes());
        }
        if (target.getPositiveButtonText() != null) {
            bundle.putString("positiveButtonText", target.getPositiveButtonText());
        }
        if (target.getNegativeButtonTextRes() != null) {
            bundle.putInt("negativeButtonTextRes", target.getNegativeButtonTextRes());
        }
        if (target.getNegativeButtonText() != null) {
            bundle.putString("negativeButtonText", target.getNegativeButtonText());
        }
        if (target.getNeutralButtonTextRes() != null) {
            bundle.putInt("neutralButtonTextRes", target.getNeutralButtonTextRes());
        }
        if (target.getNeutralButtonText() != null) {
            bundle.putString("neutralButtonText", target.getNeutralButtonText());
        }
        // Written unconditionally, so a bundle from pack always gives bind a definite cancelable
        // flag.
        bundle.putBoolean("dialogCancelable", target.getDialogCancelable());
        if (target.getApiException() != null) {
            // putSerializable requires ApiException to be Serializable; bind casts the stored
            // value back to that type.
            bundle.putSerializable("apiException", target.getApiException());
        }
    }

    /**
     * If target has no arguments, this returns without touching any field.
     */
    public static void bind(SimpleDialogFragment target) {
        Bundle bundle = target.getArguments();

        if (bundle == null) {
            return;
        }
        bind(target, bundle);
    }

    public static void bind(final SimpleDialogFragment target, final Bundle bundle) {
        // containsKey guards each read because getInt returns 0 for a missing key, which would
        // otherwise overwrite an unset resource id with 0.
        if (bundle.containsKey("titleRes")) {
            target.setTitleRes(bundle.getInt("titleRes"));
        }
        if (bundle.containsKey("title")) {
            target.setTitle(bundle.getString("title"));
        }
        if (bundle.containsKey("customTitleTextRes")) {
            target.setCustomTitleTextRes(bundle.getInt("customTitleTextRes"));
        }
        if (bundle.containsKey("customTitleText")) {
            target.setCustomTitleText(bundle.getString("customTitleText"));
        }
        if (bundle.containsKey("messageRes")) {
            target.setMessageRes(bundle.getInt("messageRes"));
        }
        if (bundle.containsKey("message")) {
            target.setMessage(bundle.getString("message"));
        }
        if (bundle.containsKey("positiveButtonTextRes")) {
            target.setPositiveButtonTextRes(bundle.getInt("positiveButtonTextRes"));
        }
        if (bundle.containsKey("positiveButtonText")) {
            target.setPositiveButtonText(bundle.getString("positiveButtonText"));
        }
        if (bundle.containsKey("negativeButtonTextRes")) {
            target.setNegativeButtonTextRes(bundle.getInt("negativeButtonTextRes"));
        }
        if (bundle.containsKey("negativeButtonText")) {
            target.setNegativeButtonText(bundle.getString("negativeButtonText"));
        }
        if (bundle.containsKey("neutralButtonTextRes")) {
            target.setNeutralButtonTextRes(bundle.getInt("neutralButtonTextRes"));
        }
        if (bundle.containsKey("neutralButtonText")) {
            target.setNeutralButtonText(bundle.getString("neutralButtonText"));
        }
        // getBoolean would yield false for a missing key; the guard keeps the target's current
        // flag instead.
        if (bundle.containsKey("dialogCancelable")) {
            target.setDialogCancelable(bundle.getBoolean("dialogCancelable"));
        }
        if (bundle.containsKey("apiException")) {
            // The cast throws ClassCastException when the stored Serializable is not an
            // ApiException.
            target.setApiException(
                    (jp.telrelia.app.api.error.ApiException) bundle.getSerializable("apiException")
            );
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public final Bundle bundle;

        public Builder() {
            bundle = new Bundle();
        }

        /**
         * A null argument leaves the key out of the bundle, so bind then keeps the fragment's
         * current positive button resource.
         */
        public final void setPositiveButtonTextRes(Integer positiveButtonTextRes) {
            if (positiveButtonTextRes != null) {
                int positiveButtonTextRes1 = positiveButtonTextRes;
                bundle.putInt("positiveButtonTextRes", (int) positiveButtonTextRes1);
            }
        }

        /**
         * Returns the same Bundle instance the setter fills, so a setter call made after build
         * still changes it.
         */
        public final Bundle build() {
            return bundle;
        }
    }
}
