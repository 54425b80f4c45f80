/*
 * Binds one product list row: a favourite icon, availability and period labels, a price, a review
 * count and two included bindings, one taking a review-star ratio. Each setter stores a variable,
 * ORs a dirty bit (0x4 selection, 0x8 item, 0x10 and 0x20 the two listeners), notifies observers
 * and requests a rebind. executeBindings writes only the views those bits touch, and 0x40 from
 * invalidateAll forces all of them. Clicks come back through handleClick, which reads the stored
 * item and listeners at tap time. The includes report changes as bits 0x1 and 0x2 and are rebound
 * at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.appcompat.content.res.AppCompatResources;
import jp.telrelia.app.R;
import jp.telrelia.app.model.product.ProductListItemInterface;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.home.ui.WebTabFragment;
import app.productlist.ProductListItem.ProductItem;

public final class ProductListItemBinding extends ProductListItemBaseBinding implements ClickListener.Listener  {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootFrame;
    public final TextView availabilityView;
    public final TextView periodView;
    public final TextView priceView;
    /**
     * clickListener1 carries source id 2 and goes on the icon; clickListener2 carries source id 1
     * and goes on the whole row.
     */
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;

    /**
     * Starts with all bits set, but invalidateAll() at the end of the constructor replaces this with 0x40.
     */
    public long mDirtyFlags = -1L;

    public ProductListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 12 slots. Indices 0 to 9 come from tagged
        // views and includes, and 10 and 11 come from the id table in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot layout in the static block: slot 8 is the star include and
        // slot 9 the rank include.
        super(bindingComponent, root, (ImageView) bindings[4], (SimpleDraweeView) bindings[10],
                (ItemDetailBinding) bindings[9], (TextView) bindings[6], (IconRowBinding) bindings[8]);
        // This clears the layout tag that mapBindings used to locate the view; from here on the
        // view is reached through its field.
        this.iconView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.availabilityView = (TextView) bindings[1];
        this.availabilityView.setTag(null);
        this.periodView = (TextView) bindings[2];
        this.periodView.setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        ((FrameLayout) bindings[7]).setTag(null);
        androidx.databinding.ViewDataBinding rankBinding = this.rankView;
        // Linking makes the included binding a child of this one for rebinds and change reports; a
        // null include is skipped.
        if (rankBinding != null) {
            setContainedBinding(rankBinding);
        }
        this.reviewCountView.setTag(null);
        androidx.databinding.ViewDataBinding recommendBinding = this.recommendView;
        if (recommendBinding != null) {
            setContainedBinding(recommendBinding);
        }
        // setRootTag lets DataBindingUtil.getBinding on the root view return this binding.
        setRootTag(root);
        this.clickListener1 = new ClickListener(this, 2);
        this.clickListener2 = new ClickListener(this, 1);
        // This runs last so that every view field and click listener exists before the first pass
        // is scheduled.
        invalidateAll();
    }

    @Override
    public final void setSelected(boolean selected) {
        isSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setItem(ProductItem item) {
        articleItem = item;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setImageRequest(ToggleListener imageRequest) {
        // The stored listener is the one handleClick source 2 calls with onItemToggled. The
        // argument must be null or a WebTabFragment, or the cast throws ClassCastException.
        thumbnailRequest = (WebTabFragment) imageRequest;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void setThumbnailRequest(NamedItemListener thumbnailRequest) {
        // The stored listener is the one handleClick source 1 calls with onItemNamed, and the same
        // cast rule applies.
        this.imageRequest = (WebTabFragment) thumbnailRequest;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    // source 1: the whole row was tapped, source 2: the star icon was tapped
    @Override
    public final void handleClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                app.productlist.ProductListItem.ProductItem item = this.articleItem;
                WebTabFragment request = this.imageRequest;
                // Nothing happens while the item or the listener is null; otherwise the listener
                // gets the product id and session id.
                boolean _largeVar = (request != null) && (item != null);
                if (_largeVar) {
                    ProductListItemInterface __productListItem = item.product;
                    long productId = __productListItem.getProductId();
                    String namedItemListenerArg1 = __productListItem.getSessionId();
                    request.onItemNamed(productId, namedItemListenerArg1);
                }
                break;
            }

            case 2: {
                boolean _selected_ = this.isSelected;
                app.productlist.ProductListItem.ProductItem item = this.articleItem;
                WebTabFragment toggleRequest = this.thumbnailRequest;
                boolean _largeVar = (toggleRequest != null) && (item != null);
                if(_largeVar) {
                    long itemId = item.product.getProductId();
                    // The toggle asks for the opposite state: a selected row sends false and an
                    // unselected row sends true.
                    if (_selected_) {
                        toggleRequest.onItemToggled(itemId, false);
                    } else {
                        toggleRequest.onItemToggled(itemId, true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // These defaults are what a null item writes. There are no stars and null texts, and after
        // the negations below the period and availability labels show while the icon hides.
        double reviewStar = 0;
        boolean flag = false;
        boolean valueOf = false;
        boolean valueOf2 = false;

        String dateLabel = null;
        String valueLabel = null;
        Drawable imageViewAndroidDrawableDrawable = null;
        long dirtyFlags = 0L;

        // Taking a snapshot and clearing it under the lock keeps any bit set by a concurrent
        // setter for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = isSelected;
        app.productlist.ProductListItem.ProductItem orderItem = articleItem;

        // 0x04 marks a selection change, 0x40 a full rebind
        if ((0x44L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (selected) {
                // The drawable is loaded again from the icon's context on every pass that has bit
                // 0x4 or 0x40.
                imageViewAndroidDrawableDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_favorite_on);
            } else {
                imageViewAndroidDrawableDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_favorite_off);
            }
        }
        // 0x08 marks an item change
        if ((0x48L & dirtyFlags) != 0L) {
            // For example, an item that is out of stock but inside its period gives valueOf true,
            // valueOf2 false, and flag false then true. The icon shows, the availability label
            // hides and the period label shows.
            if (orderItem != null) {
                ProductListItemInterface product = orderItem.product;
                reviewStar = product.getReviewStar();
                flag = orderItem.isOutOfPeriod();
                valueLabel = orderItem.getFormattedReviewCount();
                valueOf = orderItem.isOutOfStock();
                dateLabel = orderItem.getFormattedPrice();
            }
            valueOf2 = !valueOf;
            flag = !flag;
        }

        if ((0x48L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(iconView, valueOf);
            BindingAdapters.setVisible(this.availabilityView, valueOf2);
            BindingAdapters.setVisible(this.periodView, flag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCountView, valueLabel);
            recommendView.setRatio(reviewStar);
        }

        // Click listeners never change, so they are attached only on a full rebind.
        if ((0x40L & dirtyFlags) != 0) {
            this.iconView.setOnClickListener(clickListener1);
            rootFrame.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.iconView.setImageDrawable(imageViewAndroidDrawableDrawable);
        }
        // The included bindings run on every pass, whatever bits were set, so their own pending
        // changes are flushed with the row.
        executeBindingsOn(this.recommendView);
        executeBindingsOn(this.rankView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also keeps the row pending.
        if (recommendView.hasPendingBindings()) {
            return true;
        }
        if (this.rankView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void
    invalidateAll() {
        synchronized (this) {
            // 0x40 replaces all bits instead of adding to them; every group test above includes
            // 0x40.
            mDirtyFlags = 0x40L;
        }
        recommendView.invalidateAll();
        rankView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the star include and local field 1 is the rank include.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendView(
                        (IconRowBinding) object, fieldId);
            case 1 :
                return onChangeRankView(
                        (ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRecommendView(IconRowBinding RecommendView, int fieldId) {
        // Only a whole-object change, field id 0, marks the row dirty; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankView(ItemDetailBinding RankView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    static {
        // There are twelve slots. View 3 holds the star include at slot 8, view 7 holds the rank
        // include at slot 9, and the layout and buttonsLayout ids take slots 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, new String[] { "view_recomend_star_view"},
                new int[] { 8 },
                new int[] { R.layout.view_recomend_star_view });
        sIncludes.setIncludes(7, new String[] { "view_product_list_rank"},
                new int[] { 9 },
                new int[] { R.layout.view_product_list_rank });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.buttonsLayout, 11);
    }

}
