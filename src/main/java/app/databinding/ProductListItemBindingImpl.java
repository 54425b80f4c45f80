/*
 * Binds one product list row: name, shop, price, review count and star ratio, stock and period
 * markers, and a favourite icon whose drawable follows the favourite state. Setters store a
 * variable, OR its dirty bit under the object lock, notify its property id and request a rebind;
 * executeBindings() clears the bits, rewrites only the views whose masks match, then runs the
 * rating and rank includes. Two click listeners route to handleClick(): id 1 opens the product
 * through the detail listener, id 2 toggles the favourite through the rank listener. The alternate
 * setters forward to the main four.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem;
import jp.telrelia.app.model.product.ProductListItemInterface;
import jp.telrelia.app.R;

public final class ProductListItemBindingImpl extends ProductListRowBinding
        implements ClickListener.ClickHandler {

    /**
     * Fourteen binding slots: mapBindings fills indexes 0 to 13 from tagged views, the two
     * includes and the id table.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 includes the star view at index 10, slot 9 the rank view at index 11.
        sIncludes.setIncludes(1, new String[]{"view_recomend_star_view"}, new int[]{10}, new int[]{R.layout.view_recomend_star_view});
        sIncludes.setIncludes(9, new String[]{"view_product_list_rank"}, new int[]{11}, new int[]{R.layout.view_product_list_rank});
        sViewsWithIds = new SparseIntArray();
        // Views found by id land at indexes 12 and 13; only 12 is passed on, as the thumbnail.
        sViewsWithIds.put(2131297017, 12);
        sViewsWithIds.put(2131297011, 13);
    }

    /**
     * The constructor's invalidateAll() call replaces this all-ones start with 0x40. Bits: 0x1 and 0x2 are
     * include changes, 0x4 enabled, 0x8 order, 0x10 rank listener, 0x20 detail listener, 0x40 full
     * rebind.
     */
    public long mDirtyFlags = -1L;

    /**
     * Listener id 2, which handleClick() treats as the favourite toggle; it is attached to
     * iconView.
     */
    public final ClickListener cardClickListener;
    public final TextView mboundView7;
    public final TextView nameView2;
    public final TextView stockView;
    public final ConstraintLayout mboundView1;

    /**
     * Listener id 1, the product-page click; it is attached to mboundView1.
     */
    public final ClickListener cartClickListener;

    public ProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    private ProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the mapped slots to the superclass's views; the IconRowBinding comes from index 10
        // and the ItemDetailBinding from index 11.
        super(bindingComponent, root, (ImageView) bindings[4], (SimpleDraweeView) bindings[12],
                (TextView) bindings[5], (ItemDetailBinding) bindings[11],
                (TextView) bindings[8], (IconRowBinding) bindings[10], (TextView) bindings[6]);
        iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        nameView2 = (TextView) bindings[2];
        nameView2.setTag(null);
        stockView = (TextView) bindings[3];
        stockView.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        ((FrameLayout) bindings[9]).setTag(null);
        nameView.setTag(null);
        // Each include is registered as a contained binding only if the layout produced it.
        if (recommendView != null) {
            setContainedBinding(recommendView);
        }
        priceView.setTag(null);
        if (rankView != null) {
            setContainedBinding(rankView);
        }
        labelView.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new ClickListener(this, 2);
        cartClickListener = new ClickListener(this, 1);
        // Called last, once every field is set, since invalidateAll() also invalidates both
        // includes.
        invalidateAll();
    }

    /**
     * True if this binding has any pending bindings that need to be executed.
     *
     * @return True if this binding has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either include keeps this row pending.
        if (rankView.hasPendingBindings()) {
            return true;
        }
        if (recommendView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEnabled(boolean cart) {
        // mEnabled is the favourite state; it picks the icon drawable and the toggle direction in
        // handleClick().
        this.mEnabled = cart;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setOrder(ProductListItem.ProductItem order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setRankListener(ToggleListener rankListener) {
        // The listener must be a WebTabFragment; any other ToggleListener makes this cast throw
        // ClassCastException.
        this.mRankListener = (WebTabFragment) rankListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void setDetailListener(NamedItemListener detailListener) {
        // Same rule: a NamedItemListener that is not a WebTabFragment fails the cast.
        this.mDetailListener = (WebTabFragment) detailListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    /**
     * The adapter's names for the row's variables: the favourite state, the product, the favourite
     * toggle's listener and the product page's listener.
     */
    @Override
    public final void setSelected(boolean selected) {
        setEnabled(selected);
    }

    @Override
    public final void setItem(ProductListItem.ProductItem item) {
        setOrder(item);
    }

    @Override
    public final void setImageRequest(ToggleListener imageRequest) {
        setRankListener(imageRequest);
    }

    @Override
    public final void setThumbnailRequest(NamedItemListener thumbnailRequest) {
        setDetailListener(thumbnailRequest);
    }

    /** A click on the content (1: the product's page) or on the favourite button (2). */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        handleClick(sourceId);
    }

    /**
     * Handles a row click by source id; ids other than 1 and 2 do nothing.
     */
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                ProductListItem.ProductItem productItem = mOrder;
                WebTabFragment detailListener = this.mDetailListener;
                // Both the listener and the row's item must be set, otherwise the click is
                // dropped; the product's id and session id are read at click time.
                if (detailListener != null && productItem != null) {
                    ProductListItemInterface product = productItem.product;
                    detailListener.onItemNamed(product.getProductId(), product.getSessionId());
                }
                break;
            }
            case 2: {
                boolean selected = this.mEnabled;
                ProductListItem.ProductItem productItem = this.mOrder;
                WebTabFragment rankListener = this.mRankListener;
                if (rankListener != null && productItem != null) {
                    long productId = productItem.product.getProductId();
                    // Requests the opposite of the current state: with mEnabled true, product 42
                    // gets onItemToggled(42, false). mEnabled itself is not changed here, so the
                    // icon updates only once setEnabled() is called again.
                    if (selected) {
                        rankListener.onItemToggled(productId, false);
                    } else {
                        rankListener.onItemToggled(productId, true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean selected = this.mEnabled;
        ProductListItem.ProductItem item = this.mOrder;
        // 0x44: the favourite bit 0x4 or the full rebind 0x40; the drawable is loaded only then.
        long drawableFlags = dirtyFlags & 0x44L;
        String formattedPrice = null;
        Drawable drawable;

        if (drawableFlags != 0L) {
            if (drawableFlags != 0L) {
                dirtyFlags |= selected ? 0x100L : 0x80L;
            }
            Context context;
            int drawableId;
            // Loaded through AppCompatResources with iconView's context: ic_favorite_on when
            // favourite, ic_favorite_off when not.
            if (selected) {
                context = iconView.getContext();
                drawableId = R.drawable.ic_favorite_on;
            } else {
                context = iconView.getContext();
                drawableId = R.drawable.ic_favorite_off;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        } else {
            drawable = null;
        }

        // 0x48: the order bit 0x8 or a full rebind.
        long itemFlags = dirtyFlags & 0x48L;
        double reviewStar = 0.0;
        String name;
        String reviewCount;
        String shopName;
        boolean inStock;
        boolean isOutOfPeriod;
        boolean inPeriod;
        if (itemFlags != 0L) {
            boolean isOutOfStock;
            // A null item clears the texts and leaves inStock and inPeriod true, since both are
            // negations of false flags.
            if (item != null) {
                shopName = item.product.getShopName();
                reviewStar = item.product.getReviewStar();
                name = item.product.getName();
                isOutOfStock = item.isOutOfStock();
                reviewCount = item.getFormattedReviewCount();
                isOutOfPeriod = item.isOutOfPeriod();
                formattedPrice = item.getFormattedPrice();
            } else {
                shopName = null;
                reviewCount = null;
                isOutOfStock = false;
                isOutOfPeriod = false;
                name = null;
            }
            inStock = !isOutOfStock;
            inPeriod = !isOutOfPeriod;
        } else {
            shopName = null;
            reviewCount = null;
            inStock = false;
            reviewStar = 0.0;
            isOutOfPeriod = false;
            inPeriod = false;
            name = null;
        }

        if (itemFlags != 0L) {
            // iconView shows only when out of period and nameView2 only within it, so exactly one
            // of the two is visible.
            BindingAdapters.setVisible(this.iconView, isOutOfPeriod);
            BindingAdapters.setVisible(this.nameView2, inPeriod);
            BindingAdapters.setVisible(this.stockView, inStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, formattedPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
            // priceView receives the formatted review count and labelView the shop name; rankView
            // gets the star rating as its ratio.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, reviewCount);
            this.rankView.setRatio(reviewStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, shopName);
        }
        // Both listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.iconView.setOnClickListener(this.cardClickListener);
            this.mboundView1.setOnClickListener(this.cartClickListener);
        }
        // This is the same mask that built the drawable, so the null drawable from the else branch
        // is never applied.
        if ((dirtyFlags & 0x44L) != 0L) {
            this.iconView.setImageDrawable(drawable);
        }
        // The includes run after this row's own views are written.
        executeBindingsOn(rankView);
        executeBindingsOn(recommendView);
    }

    /**
     * Replaces all pending bits with the full-rebind bit, which every mask in executeBindings() includes, and
     * passes the rebind to both includes.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        rankView.invalidateAll();
        recommendView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the IconRowBinding, 1 the ItemDetailBinding.
        switch (localFieldId) {
            case 0:
                return onChangeMRank((IconRowBinding) object, fieldId);
            case 1:
                return onChangeMDetail((ItemDetailBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeMRank(IconRowBinding MRank, int fieldId) {
        // Only field 0 counts; the bit set here (0x1, or 0x2 for the detail) makes the row pending
        // but matches no mask in executeBindings().
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }


    private boolean onChangeMDetail(ItemDetailBinding MDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

}
