package jp.telrelia.app.ui.tutorial;

import android.os.Bundle;

import tutorial.TutorialStep;

public final class TutorialFragmentAutoBundle {
    /**
     * Creates a builder for a TutorialFragment.
     */
    public static TutorialFragmentBuilder builder(TutorialStep step) {
        return new TutorialFragmentBuilder(step);
    }

    /**
     * Binds the fragment's arguments, if it has any.
     *
     * @throws IllegalStateException if a required argument is not found in the arguments.
     */
    public static void bind(final TutorialFragment fragment) {
        // Without arguments nothing is bound and no exception is thrown, so the step keeps its
        // current value.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            TutorialFragmentAutoBundle.bind(fragment, bundle);
        }
    }

    /**
     * Binds the values from {@code bundle} to the fragment immediately.
     *
     * @throws IllegalStateException if a required argument is not found in {@code bundle}.
     */
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    public static void bind(final TutorialFragment fragment, final Bundle bundle) {
        // Only presence is checked; a "step" entry holding null passes and sets a null step.
        if (!bundle.containsKey("step")) {
            throw new IllegalStateException("step is required, but not found in the bundle.");
        }
        TutorialStep step = (TutorialStep) bundle.getSerializable("step");

        fragment.setStep(step);
    }

    /**
     * Packs all arguments into a given bundle.
     */
    @SuppressWarnings({"ConstantConditions"})
    public static void pack(final TutorialFragment fragment, final Bundle bundle) {
        bundle.putSerializable("step", fragment.getStep());
    }

    /**
     * The "step" key here must match the one read in bind and written in pack.
     */
    public static final class TutorialFragmentBuilder {
        public final Bundle bundle = new Bundle();

        public TutorialFragmentBuilder(final TutorialStep step) {
            bundle.putSerializable("step", step);
        }

        public Bundle bundle() {
            return bundle;
        }
    }
}
