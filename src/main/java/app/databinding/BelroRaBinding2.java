/*
 * Binds a frame layout that includes a product-review sub-layout and passes the review item's
 * product into that included binding. setItem() stores the item and marks bit 0x1.
 * executeBindings() then reads item.getProduct() and hands it to owner1.setItem(), and finally
 * runs owner1's own pass. invalidateAll() and hasPendingBindings() cascade into owner1, so this
 * binding and its child are always invalidated and checked together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface;
import app.callbacks4.ScreenItem;
import jp.telrelia.app.R;

public final class BelroRaBinding2 extends FrameBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The layout has 5 binding slots. Slot 1 includes one layout whose binding lands in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"view_review_posting_product"},
                new int[]{2},
                new int[]{R.layout.view_review_posting_product});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps two view ids to slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296686, 3);
        sViewsWithIds.put(2131296575, 4);
    }

    /**
     * The included binding from slot 2. Its item is driven only by this binding's
     * executeBindings().
     */
    public final OwnProductReviewBaseBinding owner1;
    /**
     * Bits: 0x1 item, 0x2 full rebind. It starts at -1L, and the constructor's invalidateAll()
     * narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public BelroRaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array from the root's view tree, using the include and id
        // tables above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BelroRaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.owner1 = (OwnProductReviewBaseBinding) bindings[2];
        if (this.owner1 != null) {
            // Links the included binding to this one as its child so it shares this binding's
            // lifecycle.
            setContainedBinding(this.owner1);
        }
        this.container.setTag(null);
        setRootTag(root);
        // Called last because invalidateAll() dereferences owner1, which must already be assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also rebuilds the included layout.
        owner1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here, even when this binding's own flags
        // are clear.
        if (owner1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ScreenItem.ReviewProductItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is the item bit, and the 0x3 mask in executeBindings() picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ScreenItem.ReviewProductItem item = null;
        ReviewOwnProductItemInterface ownItemModelOwnProductItem = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = mItem;
        // The 0x3 mask matches either a new item (0x1) or a full rebind (0x2). For example, after
        // setItem(x) the flags are 0x1, so owner1 receives x.getProduct(). A null item sends null
        // to owner1.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.ownProductItem
            ownItemModelOwnProductItem = ((item) != null) ? item.getProduct() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.owner1.setItem(ownItemModelOwnProductItem);
        }
        // Runs the child's pass right after its item was set, so the included views update in this
        // same pass.
        executeBindingsOn(owner1);
    }
}
