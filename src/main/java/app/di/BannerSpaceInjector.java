/*
 * Injects a BannerSpaceView by giving it a new RecommendSingleFactory as its rtoasterDispatcher,
 * using nothing from AppComponent.
 */
package app.di;

import jp.telrelia.app.view.BannerSpaceView;

import app.callbacks3.RecommendSingleFactory;
import app.ui.widget.ViewInjector;

public final class BannerSpaceInjector implements u6.a_2, ViewInjector {
    @Override
    public final void setupBanner(BannerSpaceView view) {
        view.rtoasterDispatcher = new RecommendSingleFactory();
    }
}
