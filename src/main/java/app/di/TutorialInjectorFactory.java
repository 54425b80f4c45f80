/*
 * Creates the injector for a TutorialActivity. The cast with getClass rejects any other callbacks
 * type, and the returned TutorialInjector holds the AppComponent, which its b method reads.
 */
package app.di;

import android.content.ComponentCallbacks;

import jp.telrelia.app.ui.tutorial.TutorialActivity;

public final class TutorialInjectorFactory implements k6.b_2.a_2 {
    public final AppComponent component;

    public TutorialInjectorFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks callbacks) {
        TutorialActivity activity = (TutorialActivity) callbacks;
        activity.getClass();
        return new TutorialInjector(component);
    }
}
