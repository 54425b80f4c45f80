/*
 * Binds one favorites list row: a product thumbnail, five texts taken from the item's cellItem, a
 * star icon and an included star-rating row. setItem and setListener store a variable and OR a
 * dirty bit. executeBindings() reads the item only when its bit or the full-refresh bit is set. It
 * replaces null texts with empty strings and formats numbers with grouping separators. Clicks on
 * the row and on the star go through two ClickListener instances whose source ids lead back to
 * _internalCallbackOnClick, which calls the presenter with the product id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Arrays;

import jp.telrelia.app.ui.favorite.FavoritePresenter;
import jp.telrelia.app.ui.favorite.FavoriteListViewItem;

import app.callback.ClickListener;

import app.util.AppUtils;
import jp.telrelia.app.R;

/**
 * Bits: 0x1 is the included stateBinding, 0x2 item, 0x4 listener and 0x8 the full refresh from
 * invalidateAll(). Clicks arrive in onClick with source ids 1 and 2.
 */
public final class FavoriteItemBinding extends FavoriteItemBaseBinding implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has 11 slots. Slot 8 holds the included view_recomend_star_view binding,
        // attached under root slot 0.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                        11);
        includes.setIncludes(
                        0,
                        new String[] {"view_recomend_star_view"},
                        new int[] {8},
                        new int[] {R.layout.view_recomend_star_view});
        // Ids of views without binding expressions, placed at slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297012, 9);
        sViewsWithIds.put(2131296721, 10);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * Set on the root layout; its source id 1 leads to onItemClick.
     */
    public final ClickListener itemClickCallback;

    /**
     * Set on the star image; its source id 2 leads to onStarClick.
     */
    public final ClickListener starClickCallback;

    /** The row's views under the names this binding gives them (the base names them by place). */
    public final TextView deliverySeason;
    public final ImageView starImage;
    public final TextView productName;
    public final TextView price;
    public final TextView reviewCount;
    public final TextView shopName;

    public FavoriteItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 11, includes, sViewsWithIds));
    }

    private FavoriteItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component,
                        view,
                        (SimpleDraweeView) bindings[1],
                        (TextView) bindings[5],
                        (ImageView) bindings[6],
                        (TextView) bindings[2],
                        (TextView) bindings[3],
                        (TextView) bindings[7],
                        (IconRowBinding) bindings[8],
                        (TextView) bindings[4]);
        // Each alias refers to the same view the base class holds, so setTag or setText through
        // either name acts on one view.
        this.deliverySeason = this.dateView;
        this.starImage = this.favoriteIcon;
        this.productName = this.titleView;
        this.price = this.priceView;
        this.reviewCount = this.countView;
        this.shopName = this.statusView;
        // These bound views are only type-checked here.
        ImageView iconView = (ImageView) bindings[10];
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        this.thumbnail.setTag(null);
        this.deliverySeason.setTag(null);
        this.starImage.setTag(null);
        this.productName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.price.setTag(null);
        this.reviewCount.setTag(null);
        if (this.stateBinding != null) {
            setContainedBinding(this.stateBinding);
        }
        this.shopName.setTag(null);
        this.setRootTag(view);
        // The ids 1 and 2 must match the cases in onClick. Both callbacks exist before invalidateAll() and the
        // first executeBindings().
        this.itemClickCallback = new ClickListener(this, 1);
        this.starClickCallback = new ClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 0x1, which no mask in executeBindings() tests. The pass it causes only
     * reruns the include.
     */
    private boolean onChangeCellState(IconRowBinding stateBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCellState((IconRowBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setItem(FavoriteListViewItem.FavoriteCellViewItem item) {
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setListener(FavoritePresenter listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavoriteListViewItem.FavoriteCellViewItem item = this.item;
        // 0xa is setItem's bit 0x2 combined with the full-refresh bit 0x8.
        long itemFlags = 0xaL & dirtyFlags;
        String mainListImage;
        String shopNameText;
        String nameText;
        String reviewCountText;
        String delivSeasonText;
        String priceText;
        // If the bit is set but the item is null, every value stays null and the views receive
        // null text and a null image.
        if (itemFlags != 0 && item != null) {
            mainListImage = item.cellItem.getMainListImage();
            shopNameText = item.cellItem.getShopName();
            if (shopNameText == null) {
                shopNameText = "";
            }
            nameText = item.cellItem.getName();
            if (nameText == null) {
                nameText = "";
            }
            // %,d inserts the default locale's grouping separator. For example, a review count of
            // 1234567 becomes "1,234,567" in an English locale. The one-element array fills the
            // varargs of format.
            reviewCountText = String.format("%,d", Arrays.copyOf(new Object[] {Long.valueOf(item.cellItem.getReviewCount())}, 1));
            delivSeasonText = item.cellItem.getDelivSeason();
            if (delivSeasonText == null) {
                delivSeasonText = "";
            }
            // A null price is shown as 0.
            Long priceValue = item.cellItem.getPrice();
            priceText = String.format("%,d",
                            Arrays.copyOf(new Object[] {Long.valueOf(priceValue != null ? priceValue.longValue() : 0L)}, 1));
        } else {
            mainListImage = null;
            priceText = null;
            shopNameText = null;
            nameText = null;
            reviewCountText = null;
            delivSeasonText = null;
        }
        if (itemFlags != 0) {
            AppUtils.setImageUri(this.thumbnail, mainListImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliverySeason, delivSeasonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, nameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCount, reviewCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopNameText);
        }
        // Listeners are attached only on a full refresh. They depend on no variable, so they stay
        // in place after that.
        if ((dirtyFlags & 0x8) != 0) {
            this.starImage.setOnClickListener(starClickCallback);
            this.rootLayout.setOnClickListener(itemClickCallback);
        }
        // The included star row runs on every pass.
        executeBindingsOn(this.stateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If the include has pending work, this row reports pending too.
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns 0x8 rather than ORing it. 0x8 is in both masks, so the next pass redoes
            // everything.
            dirtyFlags = 0x8;
        }
        // The included star row is reset along with this one.
        this.stateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source id 1 comes from the row and 2 from the star. Any other id does nothing.
        switch (sourceId) {
            case 1:
            {
                FavoritePresenter listener = this.listener;
                FavoriteListViewItem.FavoriteCellViewItem item = this.item;
                // A click that arrives before both listener and item are set is ignored.
                if ((listener != null) && (item != null)) {
                    long productId = item.cellItem.getProductId();
                    listener.onItemClick(productId);
                }
                break;
            }
            case 2:
            {
                FavoritePresenter listener = this.listener;
                FavoriteListViewItem.FavoriteCellViewItem item = this.item;
                if ((listener != null) && (item != null)) {
                    long productId = item.cellItem.getProductId();
                    listener.onStarClick(productId);
                }
                break;
            }
        }
    }
}
