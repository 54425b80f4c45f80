/*
 * Each a(target) call returns a new MailRegistrationSuccessComponent built from the stored
 * AppComponent alone; target is only checked, throwing ClassCastException for another type and
 * NullPointerException for null.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity;

public final class MailRegistrationSuccessComponentFactory implements k6.b_2.a_2 {

    public final AppComponent appComponent;

    public MailRegistrationSuccessComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks target) {
        Objects.requireNonNull((MailRegistrationSuccessActivity) target);
        return new MailRegistrationSuccessComponent(appComponent);
    }
}
