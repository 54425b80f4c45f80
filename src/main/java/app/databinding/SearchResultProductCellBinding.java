package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.search.list.SearchResultItem;
import app.search.ui.SearchResultFragment;
import jp.telrelia.app.R;
import jp.telrelia.app.ui.webview.WebViewActivity;
import jp.telrelia.app.ui.webview.WebViewTarget;

/**
 * Binding of view_search_result_product_cell_item, one product of the search results (written from
 * DayItemBinding and SearchResultAdapter, which bind it): the product's image, name (set by the
 * adapter), price, shop, rating with its review count, and the favourite star. A tap on the cell
 * is logged to Supership and opens the product's page; the star asks the result screen to add or
 * remove the favourite. The adapter writes the item and the screen into the fields, so a new item
 * counts as a pending binding.
 */
public final class SearchResultProductCellBinding extends DayItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Slot 7 holds the included star row under the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"view_recomend_star_view"}, new int[] {7}, new int[] {R.layout.view_recomend_star_view});
    }

    private long dirtyFlags = -1L;
    private SearchResultItem.SearchResultProductViewItem boundItem;
    private final ConstraintLayout rootLayout;

    public SearchResultProductCellBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchResultProductCellBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (TextView) bindings[2], (SimpleDraweeView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (IconRowBinding) bindings[7], (TextView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView.setTag(null);
        labelView.setTag(null);
        photoView.setTag(null);
        countView.setTag(null);
        dateView.setTag(null);
        extraView.setTag(null);
        setContainedBinding(sideBar);
        setRootTag(root);
        rootLayout.setOnClickListener(v -> openProduct());
        iconView.setOnClickListener(v -> toggleFavorite());
        invalidateAll();
    }

    /** The cell's tap: logged as a product click, then the product's page opens. */
    private void openProduct() {
        SearchResultItem.SearchResultProductViewItem item = itemModel;
        SearchResultFragment fragment = presenter;
        Context context = fragment != null ? fragment.getContext() : null;
        if (item == null || context == null) {
            return;
        }
        fragment.getSupershipDispatcher().logClickProduct(item);
        String queryId = item.getQueryId();
        fragment.startActivity(WebViewActivity.IntentFactory.createIntent(context,
                new WebViewTarget.ProductSearchTarget(context, item.getProductId(), queryId != null ? queryId : "", null, null)), null);
    }

    /** The star: the opposite of the product's favourite state goes to the result screen. */
    private void toggleFavorite() {
        SearchResultItem.SearchResultProductViewItem item = itemModel;
        if (item != null && presenter != null) {
            presenter.onItemToggled(item.getProductId(), !item.getFavoriteFlg());
        }
    }

    @Override
    public void setFirstModel(SearchResultFragment categoryState) {
        firstModel = categoryState;
    }

    @Override
    public void setItemModel(SearchResultItem.SearchResultProductViewItem searchResultProductViewItem) {
        itemModel = searchResultProductViewItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSecondModel(SearchResultFragment categoryState) {
        secondModel = categoryState;
    }

    @Override
    public void setPresenter(SearchResultFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        SearchResultItem.SearchResultProductViewItem item = itemModel;
        boundItem = item;
        if (item != null) {
            labelView.setText(labelView.getResources().getString(R.string.search_result_price_format, item.getPriceText()));
            extraView.setText(item.getShopName());
            dateView.setText(item.getReviewCountText());
            sideBar.setReviewStar(item.getReviewStar());
            iconView.setImageResource(item.getFavoriteFlg() ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
            iconView.setSelected(item.getFavoriteFlg());
        }
        executeBindingsOn(sideBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L || itemModel != boundItem) {
                return true;
            }
        }
        return sideBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        sideBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
