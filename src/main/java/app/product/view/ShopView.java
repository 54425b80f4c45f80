/*
 * View contract combining item, toggle, back and summary callbacks with hiding progress and
 * opening an item's detail or order list.
 */
package app.product.view;

import app.dialog.BackHandler;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;

public interface ShopView extends NamedItemListener, ToggleListener, BackHandler, app.common.ProductSummary {

    void hideProgress();

    void navigateToDetail(ReviewRow.ReviewOwnItem item);

    void showOrderList(ReviewRow.ReviewListItem item);
}
