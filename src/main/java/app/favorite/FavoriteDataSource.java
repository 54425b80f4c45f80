/*
 * Reactive contract for adding, listing and removing favorites, with each call producing one
 * RxJava Single result.
 */
package app.favorite;

import kotlin.Pair;

import io.reactivex.Single;

import jp.telrelia.app.model.favorite.FavoriteResponseInterface;
import jp.telrelia.app.model.favorite.FavoriteSortMode;

/** Data source interface for favorites. */
public interface FavoriteDataSource {
  Single<Long> addFavorite(long contentId);

  /**
   * Paged query: the page, sort mode and threshold go to the implementation, which returns the
   * response paired with an Integer.
   */
  Single<Pair<FavoriteResponseInterface, Integer>> getFavorites(
      int page, FavoriteSortMode sort, int threshold);
  Single<Long> removeFavorite(long contentId);
}
