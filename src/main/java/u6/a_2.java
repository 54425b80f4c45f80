package u6;

import jp.telrelia.app.view.BannerSpaceView;

/** The injector Hilt generates for BannerSpaceView (its view component implements it): gives the view its fields. */
public interface a_2 {
    void setupBanner(BannerSpaceView view);
}
