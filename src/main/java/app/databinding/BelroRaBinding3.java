/*
 * Binds one review product row by passing the product of the selected item into an included
 * product layout's binding. setSelection() and invalidateAll() set bits in dirtyFlags and request
 * a rebind. executeBindings() clears the bits under the lock, takes the product out of the
 * selection and hands it to the include, then runs the include's own bindings. The constructor
 * maps the root into a two-entry binding array, attaches the include as a contained binding and
 * ends with invalidateAll(), so the first pass always runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.callbacks4.ScreenItem;
import jp.telrelia.app.R;
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;

/**
 * Binds a product row into an included product layout. Bit 0x1 is set by setSelection() and bit 0x2 by invalidateAll().
 */
public final class BelroRaBinding3 extends SelectionBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The -1 start is replaced by 0x2 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;
    public final OwnProductReviewBaseBinding belroRaProduct;

    @Override
    public final void setSelection(ScreenItem.ReviewProductItem Product) {
        this.selectionModel = Product;

        synchronized (this) {
            // Locked because executeBindings() swaps this field to 0 under the same lock.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScreenItem.ReviewProductItem product = this.selectionModel;
        ReviewOwnProductItemInterface belroRaProductItem = null;
        // Mask 0x3 covers both the setter bit and the full pass, and a null selection gives the
        // include a null item. Example: invalidateAll() before any setSelection() gives flags 0x2
        // and a null selectionModel, so setItem(null) runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                belroRaProductItem = product.getProduct();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.belroRaProduct.setItem(belroRaProductItem);
        }
        // This always runs, so the include applies what setItem() just marked.
        executeBindingsOn(this.belroRaProduct);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (belroRaProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        belroRaProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BelroRaBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the array is the root FrameLayout and index 1 is the included product
        // binding, as set in INCLUDES.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private BelroRaBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.belroRaProduct = (app.databinding.OwnProductReviewBaseBinding) bindings[1];
        // the included layout's binding is contained in this one
        if (this.belroRaProduct != null) {
            setContainedBinding(this.belroRaProduct);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // The root's tag must hold this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0,
                new String[]{"view_review_posting_product"},
                new int[]{1},
                new int[]{R.layout.view_review_posting_product});
    }
}
