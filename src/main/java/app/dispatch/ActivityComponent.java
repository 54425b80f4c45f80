/*
 * Declares the single injection entry point that ActivityInjector casts each generated activity
 * component to.
 */
package app.dispatch;

import jp.telrelia.app.ui.review.product.list.ProductReviewListActivity;

/**
 * ProductReviewListActivity にメンバーを注入する Interface
 */
public interface ActivityComponent {

    void inject(ProductReviewListActivity target);
}
