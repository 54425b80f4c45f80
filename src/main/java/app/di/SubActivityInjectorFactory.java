/*
 * Creates the injector for a TutorialStepFragment2. The getClass call forces the cast, which fails
 * for any other callbacks type, and the returned ParcelWritingInjector holds the AppComponent.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.onboarding.TutorialStepFragment2;

public final class SubActivityInjectorFactory implements k6.b_2.a_2 {
    public final AppComponent component;

    public SubActivityInjectorFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks callbacks) {
        ((TutorialStepFragment2) callbacks).getClass();
        return new ParcelWritingInjector(component);
    }
}
