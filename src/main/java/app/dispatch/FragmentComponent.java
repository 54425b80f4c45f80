/*
 * Declares the injection entry point that InjectedFragment casts its generated component to before
 * injecting.
 */
package app.dispatch;

import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment;

/**
 * ProductReviewListFragment にメンバーを注入する Interface
 */
public interface FragmentComponent {

    void inject(ProductReviewListFragment target);
}
