package app.favorites;

import jp.telrelia.app.ui.favorite.FavoriteListActivity;

/**
 * FavoriteListActivity用のDIインジェクター
 */
public interface FavoriteListInjector {
    /**
     * FavoriteListActivityにDIを実行
     */
    void inject(FavoriteListActivity activity);
}
