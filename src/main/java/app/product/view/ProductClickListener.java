/*
 * Click listener that passes the bound product's id to the adapter's listener, cast to
 * NamedItemListener, with a null second argument.
 */
package app.product.view;

import android.view.View;

import app.dialog.NamedItemListener;

public final class ProductClickListener implements View.OnClickListener {

    public final ReviewListAdapter presenter;

    public final ReviewRow product;

    public ProductClickListener(ReviewListAdapter presenter, ProductInfo product) {
        super();
        this.presenter = presenter;
        // The cast means a ProductInfo that is not a ReviewRow throws ClassCastException at
        // construction.
        this.product = (ReviewRow) product;
    }

    @Override
    public final void onClick(View view) {
        ((NamedItemListener) this.presenter.listener).onItemNamed(((ProductInfo) this.product).getProductId(), null);
    }
}
