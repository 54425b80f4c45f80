/*
 * Creates a MailRegistrationCompleteComponent from the held AppComponent after checking the
 * instance; the cast throws ClassCastException on other types and requireNonNull throws
 * NullPointerException on null.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity;

public final class MailRegistrationCompleteComponentFactory
        implements k6.b_2.a_2 {
    private final AppComponent appComponent;

    public MailRegistrationCompleteComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public k6.b_2 a(ComponentCallbacks instance) {
        Objects.requireNonNull((MailRegistrationCompleteActivity) instance);
        return new MailRegistrationCompleteComponent(appComponent);
    }
}
