/*
 * Creates a new FavoriteListComponent for a FavoriteListActivity, built on the application
 * component held here.
 */
package app.di;

import android.content.ComponentCallbacks;

import java.util.Objects;

import jp.telrelia.app.ui.favorite.FavoriteListActivity;

public final class FavoriteListComponentFactory implements k6.b_2.a_2 {

    public final AppComponentImpl appComponentImpl;

    public FavoriteListComponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
    }

    @Override
    public final k6.b_2 a(ComponentCallbacks ownerKey) {
        // Only checks that the owner is a non-null FavoriteListActivity; the new component
        // receives just the application component.
        Objects.requireNonNull((FavoriteListActivity) ownerKey);

        return new FavoriteListComponent(appComponentImpl);

    }
}
