/*
 * Binds a product row: a favourite image button, the product's name, price and review count, a
 * star rating, a SKU variation text and two included layouts. Setters store a value, OR a bit into
 * dirtyFlags (0x4 favourite, 0x8 product, 0x10 and 0x20 handlers), notify observers and request a
 * rebind; 0x40 marks a full rebind. executeBindings snapshots the flags, rewrites only the views
 * whose mask matches and then runs both included bindings. Clicks come back through two
 * ClickListener instances to onClick, which hands the product's id to whichever handler is stored.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import jp.telrelia.app.model.product.ProductListItemInterface;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import jp.telrelia.app.R;
import app.productlist.ProductListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.home.ui.WebTabFragment;

public final class ProductListItemBinding2 extends ProductItemBase implements ClickListener.ClickHandler {
    /**
     * Built once with source id 2 and attached to imageView on a full rebind, so its clicks reach
     * onClick(2).
     */
    public final ClickListener cartClickListener;
    /**
     * Built with source id 1 and attached to clickableFrame, so its clicks reach onClick(1).
     */
    public final ClickListener detailClickListener;
    /**
     * Bits: 0x1 and 0x2 come from the two includes, 0x4 is favourite, 0x8 product, 0x10 and 0x20
     * the handlers and 0x40 a full rebind; 0x80, 0x100, 0x200 and 0x400 appear only in the local
     * copy inside executeBindings.
     */
    public long dirtyFlags;
    public final FrameLayout clickableFrame;
    public final TextView reviewCountText;
    public final TextView skuVariationText;
    public final TextView starCountText;
    public final TextView subtitleText;
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    public ProductListItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 14-slot array from the inflated tree, using the static tables for
        // the two includes and the two views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, ProductListItemBinding2.includes, ProductListItemBinding2.viewsWithIds));
    }

    private ProductListItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots 4, 12, 5, 11, 7 and 10 go to the parent constructor as views and as the two
        // include bindings; the other slots are read below.
        super(bindingComponent, view, (ImageView)array[4], (SimpleDraweeView)array[12], (TextView)array[5], (ItemDetailBinding)array[11], (TextView)array[7], (IconRowBinding)array[10]);
        // Every bit is set here until invalidateAll() at the end of the constructor narrows the flags to 0x40.
        this.dirtyFlags = -1L;
        final LinearLayout layout = (LinearLayout)array[13];
        // Each bound view has its inflation tag cleared to null once it has been taken from the
        // array.
        super.imageView.setTag((Object)null);
        (this.clickableFrame = (FrameLayout)array[0]).setTag((Object)null);
        ((ConstraintLayout)array[1]).setTag((Object)null);
        this.starCountText = (TextView)array[2];
        this.starCountText.setTag((Object)null);
        this.reviewCountText = (TextView)array[3];
        this.reviewCountText.setTag((Object)null);
        this.subtitleText = (TextView)array[6];
        this.subtitleText.setTag((Object)null);
        this.skuVariationText = (TextView)array[8];
        this.skuVariationText.setTag((Object)null);
        ((FrameLayout)array[9]).setTag((Object)null);
        super.nameView.setTag((Object)null);
        // setContainedBinding links the include to this binding as its parent; the call is skipped
        // when the include is null.
        if (super.rankView != null) {
            setContainedBinding(super.rankView);
        }
        super.reviewView.setTag((Object)null);
        if (this.ratingView != null) {
            setContainedBinding(this.ratingView);
        }
        // Tags the root view with this binding so the binding can be looked up from the view.
        this.setRootTag(view);
        // Both listeners are assigned before invalidateAll(), so they exist when a pass attaches them. The ids
        // 2 and 1 are the sourceId values that onClick switches on.
        this.cartClickListener = new ClickListener(this, 2);
        this.detailClickListener = new ClickListener(this, 1);
        // Sets the flags to 0x40 and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public final void setFavorite(final boolean favorite) {
        // Stored before the bit is set, so the pass that sees 0x4 reads the new value.
        super.favorite = favorite;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Observers are notified before the rebind is requested; the pass then swaps the favourite
        // drawable.
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setProduct(final ProductListItem.ProductItem product) {
        // A new product, or null, sets 0x8; the next pass rewrites every product-derived text and
        // visibility.
        super.product = product;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void setFavoriteHandler(final ToggleListener favoriteHandler) {
        // The handler stored here is the one called by case 2 of onClick. No mask in executeBindings() includes
        // bit 0x10, so setting it causes no rebind, and the field is read at click time.
        super.cartHandler = (WebTabFragment)favoriteHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(78);
        this.requestRebind();
    }

    @Override
    public final void setCartHandler(final NamedItemListener cartHandler) {
        // The handler stored here is the one called by case 1 of onClick. Like 0x10, bit 0x20 is
        // never read by executeBindings().
        super.favoriteHandler = (WebTabFragment)cartHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(79);
        this.requestRebind();
    }

    /** The adapter's names for the variables hand on to the row's own. */
    @Override
    public final void setSelected(boolean selected) {
        setFavorite(selected);
    }

    @Override
    public final void setOrder(ProductListItem.ProductItem order) {
        setProduct(order);
    }

    @Override
    public final void setRankListener(ToggleListener rankListener) {
        setFavoriteHandler(rankListener);
    }

    @Override
    public final void setDetailListener(NamedItemListener detailListener) {
        setCartHandler(detailListener);
    }

    /** A click on the row (1: the product's page) or on the favourite button (2). */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        onClick(sourceId);
    }

    /**
     * Reads the current variables at click time, so the latest setter values apply; it does
     * nothing when the handler or product is null, and ignores any other source id.
     */
    public final void onClick(final int sourceId) {
        switch (sourceId) {
            case 2: {
                final boolean favorite = super.favorite;
                final ProductListItem.ProductItem product = super.product;
                final WebTabFragment cartHandler = super.cartHandler;
                // The handler gets the opposite of the current favourite state: with favorite
                // true, onItemToggled(productId, false) is called.
                if (cartHandler != null && product != null) {
                    final long productId = product.product.getProductId();
                    if (favorite) {
                        cartHandler.onItemToggled(productId, false);
                        break;
                    }
                    cartHandler.onItemToggled(productId, true);
                    break;
                }
                break;
            }
            case 1: {
                final ProductListItem.ProductItem clickedProduct = super.product;
                final WebTabFragment favoriteHandler = super.favoriteHandler;
                if (favoriteHandler != null && clickedProduct != null) {
                    final ProductListItemInterface item = clickedProduct.product;
                    // Passes both the product id and the session id of the wrapped product.
                    favoriteHandler.onItemNamed(item.getProductId(), item.getSessionId());
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter called during
            // this pass keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Variables are read once here; changes made after this point wait for the next pass.
        final boolean favorite = super.favorite;
        final ProductListItem.ProductItem product = super.product;
        // Mask 0x44 means favorite changed or a full rebind is due. For example, the first pass
        // after invalidateAll() has 0x40 and takes this branch.
        final long favoriteFlags = dirtyFlags & 0x44L;
        String skuVariationName = null;
        Drawable favoriteDrawable;
        if (favoriteFlags != 0L) {
            if (favoriteFlags != 0L) {
                if (favorite) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            Context context;
            int drawableId;
            // Picks ic_favorite_on or ic_favorite_off by favorite and loads it through
            // AppCompatResources with imageView's context.
            if (favorite) {
                context = super.imageView.getContext();
                drawableId = R.drawable.ic_favorite_on;
            }
            else {
                context = super.imageView.getContext();
                drawableId = R.drawable.ic_favorite_off;
            }
            favoriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        else {
            // This null is never applied, because the drawable is set only under the same 0x44
            // mask.
            favoriteDrawable = null;
        }
        // Mask 0x48 means the product changed or a full rebind is due. For example, setProduct
        // alone leaves 0x8, so the texts are rebound but the drawable and click listeners are not.
        final long productFlags = dirtyFlags & 0x48L;
        double reviewStar = 0.0;
        String formattedReviewCount;
        String name;
        boolean inStock;
        String formattedPrice;
        boolean outOfStock;
        boolean inPeriod;
        boolean skuMissing;
        if (productFlags != 0L) {
            boolean outOfPeriod;
            // A null product yields null texts, 0.0 stars, false for both out-of-stock and
            // out-of-period, and a null SKU name, so skuBlank ends up true.
            if (product != null) {
                reviewStar = product.product.getReviewStar();
                name = product.product.getName();
                outOfPeriod = product.isOutOfPeriod();
                formattedReviewCount = product.getFormattedReviewCount();
                outOfStock = product.isOutOfStock();
                skuVariationName = product.product.getSkuVariationName();
                formattedPrice = product.getFormattedPrice();
            } else {
                name = null;
                formattedPrice = null;
                formattedReviewCount = null;
                outOfPeriod = false;
                outOfStock = false;
            }
            inPeriod = !outOfPeriod;
            inStock = !outOfStock;
            // A null SKU name counts as blank; otherwise 0x200 is set so that the emptiness check
            // below runs.
            skuMissing = skuVariationName == null;
            if (productFlags != 0L) {
                if (skuMissing) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            formattedReviewCount = null;
            formattedPrice = null;
            name = null;
            inPeriod = false;
            inStock = false;
            skuMissing = false;
            outOfStock = false;
            reviewStar = 0.0;
        }
        // True only for a non-null, empty SKU name: "" gives true and "M" gives false.
        final boolean skuEmpty = (0x200L & dirtyFlags) != 0x0L && skuVariationName != null ? skuVariationName.isEmpty() : false;
        final long bindFlags = dirtyFlags & 0x48L;
        boolean skuBlank;
        // skuBlank is true for a null or empty SKU name and decides skuVariationText's visibility
        // through setGone.
        if (bindFlags != 0L) {
            if (skuMissing) {
                skuBlank = true;
            }
            else {
                skuBlank = skuEmpty;
            }
        }
        else {
            skuBlank = false;
        }
        // All product-derived views are written together under 0x48, including the star value
        // pushed into ratingView.
        if (bindFlags != 0L) {
            // imageView's visibility follows isOutOfStock, starCountText's follows the in-stock
            // state and reviewCountText's the in-period state.
            BindingAdapters.setGone(super.imageView, outOfStock);
            BindingAdapters.setGone(this.starCountText, inStock);
            BindingAdapters.setGone(this.reviewCountText, inPeriod);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, formattedPrice);
            BindingAdapters.bindText(this.skuVariationText, skuVariationName);
            BindingAdapters.setGone(this.skuVariationText, skuBlank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.nameView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.reviewView, formattedReviewCount);
            this.ratingView.setReviewStar(reviewStar);
        }
        // Only a full rebind attaches the two click listeners; ordinary setter changes leave them
        // in place.
        if ((0x40L & dirtyFlags) != 0x0L) {
            super.imageView.setOnClickListener(this.cartClickListener);
            this.clickableFrame.setOnClickListener(this.detailClickListener);
        }
        // Applied after the listeners, under the same favourite-or-full mask that loaded the
        // drawable.
        if ((dirtyFlags & 0x44L) != 0x0L) {
            super.imageView.setImageDrawable(favoriteDrawable);
        }
        // The included bindings run last, after this row's own views, on every pass.
        executeBindingsOn(this.ratingView);
        executeBindingsOn(super.rankView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The includes are checked only when this binding has no pending bits of its own.
        if (this.ratingView.hasPendingBindings()) {
            return true;
        }
        if (super.rankView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40; both includes are invalidated as well before the rebind is requested.
            this.dirtyFlags = 64L;
        }
        this.ratingView.invalidateAll();
        super.rankView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Local field 1 is the ItemDetailBinding include and sets 0x2, local field 0 is the
        // IconRowBinding include and sets 0x1, and any other id returns false; only field id 0
        // counts as a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ItemDetailBinding itemDetailBinding = (ItemDetailBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final IconRowBinding iconRowBinding = (IconRowBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    static {
        (includes = new ViewDataBinding.IncludedLayouts(14)).setIncludes(1, new String[] { "view_recomend_star_view" }, new int[] { 10 }, new int[] { R.layout.view_recomend_star_view });
        // The layout at slot 1 contains the include at slot 10, and the frame at slot 9 contains
        // the include at slot 11.
        ProductListItemBinding2.includes.setIncludes(9, new String[] { "view_product_list_rank" }, new int[] { 11 }, new int[] { R.layout.view_product_list_rank });
        (viewsWithIds = new SparseIntArray()).put(2131297017, 12);
        // The two views found by id go to slots 12 and 13.
        ProductListItemBinding2.viewsWithIds.put(2131297011, 13);
    }
}
