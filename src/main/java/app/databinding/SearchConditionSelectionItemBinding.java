package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search.adapter.SearchConditionListViewItem;

/**
 * Binding of view_search_condition_selection_item, one row of the refine lists, the search history
 * and the suggestions (written from ImageTextItemBinding2 and the adapters that bind it): the row's
 * text, its badge icon on the left when it has one, and the chevron on the right. A tap on the row
 * is the chevron's action (open or choose), a tap on the left icon the row's own (a history row's
 * removal). The adapters write the item into the field, so a new item counts as a pending binding.
 */
public final class SearchConditionSelectionItemBinding extends ImageTextItemBinding2 {
    private long dirtyFlags = -1L;
    private SearchConditionListViewItem.SearchConditionCellViewItemInterface boundItem;

    public SearchConditionSelectionItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private SearchConditionSelectionItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ImageView) views[1], (ImageView) views[3], (TextView) views[2]);
        ((LinearLayout) views[0]).setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        label.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
            if (item != null) {
                item.getPresenter().onItemChevronClicked(item.getItem());
            }
        });
        leftIcon.setOnClickListener(v -> {
            SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
            if (item != null) {
                item.getPresenter().onItemClicked(item.getItem());
            }
        });
        invalidateAll();
    }

    @Override
    public void setItem(SearchConditionListViewItem.SearchConditionCellViewItemInterface item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
        boundItem = item;
        if (item == null) {
            return;
        }
        label.setText(item.getText());
        Integer badge = item.getBadge();
        if (item.getVisibleIcon() && badge != null && badge != 0) {
            leftIcon.setImageResource(badge);
            leftIcon.setVisibility(View.VISIBLE);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        rightIcon.setVisibility(item.getVisibleChevron() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L || item != boundItem;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
