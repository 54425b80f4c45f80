/*
 * Each a(target) call returns a new ActivityInjector2 built from the stored AppComponent; target
 * must be a non-null NotificationListActivity, else ClassCastException or NullPointerException,
 * and is not passed on.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.notification.NotificationListActivity;

public final class NotificationListComponentFactory implements k6.b_2.a_2 {

    public final AppComponent appComponent;

    public NotificationListComponentFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks target) {
        Objects.requireNonNull((NotificationListActivity) target);
        return new ActivityInjector2(appComponent);
    }
}
