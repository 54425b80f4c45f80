/*
 * Casts the instance to PasswordChangeFragment, failing on any other type, rejects null through
 * requireNonNull, and returns a new FragmentInjector2 built from the shared component.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import app.ui.passwordchange.PasswordChangeFragment;

public final class ActivityInjectorFactory implements k6.b_2.a_2 {
    public final AppComponent appComponent;

    public ActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks instance) {
        PasswordChangeFragment target = (PasswordChangeFragment) instance;
        Objects.requireNonNull(target);
        return new FragmentInjector2(appComponent);
    }
}
