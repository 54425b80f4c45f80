package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.review.BelroRaItem.ProductState;
import jp.telrelia.app.R;
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

/**
 * Binds a ProductState into an included product layout. Bit 0x1 is set by G() and bit 0x2 by u().
 */
public final class BelroRaBinding3 extends SelectionBinding {
    public static final r0.g_2.d_2 INCLUDES;
    public long dirtyFlags = -1L;
    public final OwnProductReviewBaseBinding belroRaProduct;

    @Override
    public final void G(ProductState Product) {
        this.selectionModel = Product;

        synchronized (this) {
            dirtyFlags |= 1;
        }
        h(60);
        z();
    }

    @Override
    public final void p() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductState product = this.selectionModel;
        ReviewOwnProductItemInterface belroRaProductItem = null;
        // A null product passes null to setItem instead of skipping the call.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                belroRaProductItem = product.product;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.belroRaProduct.setItem(belroRaProductItem);
        }
        // Called on every pass, whether or not this binding's own bits were set.
        this.belroRaProduct.q();
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included product binding has changes.
        if (belroRaProduct.t()) {
            return true;
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The include gets its own full pass together with this one.
        belroRaProduct.u();
        z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public BelroRaBinding3(@NonNull r0.c_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, r0.g_2.w(bindingComponent, root, 2, INCLUDES, null));
    }

    /**
     * Two slots: 0 is the FrameLayout root and 1 the included product binding. There are no local
     * fields, so x() always returns false.
     */
    private BelroRaBinding3(r0.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.belroRaProduct = (app.databinding.OwnProductReviewBaseBinding) bindings[1];
        // the included layout's binding is contained in this one
        if (this.belroRaProduct != null) {
            this.belroRaProduct.n = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        E(root);
        u();
    }

    static {
        INCLUDES = new r0.g_2.d_2(2);
        INCLUDES.a(0,
                new int[]{1},
                new int[]{R.layout.view_review_posting_product},
                new String[]{"view_review_posting_product"});
    }
}
