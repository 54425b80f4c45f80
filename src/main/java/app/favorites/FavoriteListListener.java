/*
 * Callbacks for favorite list events: removal, addition, item click and refresh.
 */
package app.favorites;

public interface FavoriteListListener
{
    void onFavoriteRemoved(long id);

    void onFavoriteAdded(long id);

    void onItemClick(long id);

    void onRefresh();
}
