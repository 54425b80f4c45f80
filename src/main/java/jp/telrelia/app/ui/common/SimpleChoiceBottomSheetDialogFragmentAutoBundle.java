/*
 * Moves a bottom-sheet choice fragment's requestKey, choices and optional title between the
 * fragment and an Android Bundle. pack throws IllegalStateException on a null requestKey or null
 * choices, and skips a null title. bind requires both keys and sets title only when its key
 * exists. Builder pre-fills the two required values, adds a title through a chainable method, and
 * bundle() returns the same Bundle instance that the constructor and title() fill.
 */
package jp.telrelia.app.ui.common;

import android.os.Bundle;

public final class SimpleChoiceBottomSheetDialogFragmentAutoBundle {
    public static void pack(SimpleChoiceBottomSheetDialogFragment target, Bundle bundle) {
        // requestKey is checked and written before choices is checked, so a null choices throws
        // with requestKey already in the bundle.
        if (target.getRequestKey() == null) {
            throw new IllegalStateException("requestKey must not be null.");
        }
        bundle.putString("requestKey", target.getRequestKey());
        if (target.getChoices() == null) {
            throw new IllegalStateException("choices must not be null.");
        }
        bundle.putCharSequenceArray("choices", target.getChoices());
        if (target.getTitle() != null) {
            bundle.putCharSequence("title", target.getTitle());
        }
    }

    public static void bind(SimpleChoiceBottomSheetDialogFragment target) {
        Bundle bundle = target.g;

        if (bundle == null) {
            return;
        }
        bind(target, bundle);
    }

    public static void bind(final SimpleChoiceBottomSheetDialogFragment target, final Bundle bundle) {
        // requestKey is set on the target before choices is checked, so a bundle that lacks only
        // choices throws after the target's requestKey has already been replaced.
        if (!bundle.containsKey("requestKey")) {
            throw new IllegalStateException("requestKey is required, but not found in the bundle.");
        }
        target.setRequestKey(
                (java.lang.String) bundle.getString("requestKey")
        );
        if (!bundle.containsKey("choices")) {
            throw new IllegalStateException("choices is required, but not found in the bundle.");
        }
        target.setChoices(
                (java.lang.CharSequence[]) bundle.getCharSequenceArray("choices")
        );
        if (bundle.containsKey("title")) {
            target.setTitle(bundle.getCharSequence("title"));
        }
    }

    public static Builder builder(java.lang.String requestKey, java.lang.CharSequence[] choices) {
        return new Builder(requestKey, choices);
    }

    public static final class Builder {
        public final Bundle bundle;

        /**
         * These values are stored as given, with none of the null checks that pack performs.
         */
        public Builder(java.lang.String requestKey, java.lang.CharSequence[] choices) {
            bundle = new Bundle();
            bundle.putString("requestKey", requestKey);
            bundle.putCharSequenceArray("choices", choices);
        }

        public Builder title(java.lang.CharSequence title) {
            // A null title is skipped and leaves any title already in the bundle in place; the
            // method returns this so calls can be chained.
            if (title != null) {
                bundle.putCharSequence("title", title);
            }
            return this;
        }

        public Bundle bundle() {
            return bundle;
        }
    }
}
