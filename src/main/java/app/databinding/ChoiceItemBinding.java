/*
 * Binds one row of a search-condition list: a left icon and a label whose drawable and color
 * follow the item's checked state, plus a right icon taken from the badge. setItem marks bit 1,
 * invalidateAll sets bit 4, and executeBindings reads the item only when either bit is pending.
 * Clicks on the row and on the left icon reach the item's presenter through ClickListener ids.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.search.adapter.SearchConditionListViewItem;
import jp.telrelia.app.R;

public final class ChoiceItemBinding extends ItemBindingBase implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131297307, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * executeBindings puts id 1 on the root layout and id 2 on the left icon, and
     * _internalCallbackOnClick tells them apart by that id.
     */
    public final ClickListener rowClickListener;
    public final ClickListener actionClickListener;

    public long dirtyFlags;

    public ChoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slot 0 is the root layout and slot 4 is the view found
        // through viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ChoiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        View markerView = (View) bindings[4];
        // This value is replaced when invalidateAll() runs at the end of the constructor and sets bit 4, the
        // full-rebind flag.
        this.dirtyFlags = -1L;

        this.leftIcon.setTag(null);

        this.rightIcon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.label.setTag(null);

        setRootTag(root);

        // listeners
        this.rowClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void setItem(SearchConditionListViewItem.SearchConditionCellViewItemInterface item) {
        // Bit 1 marks the item as changed, and executeBindings() rebinds on bit 1 or bit 4.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    /**
     * Always returns false, since this binding registers no observable fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 2 (left icon) calls the presenter's onItemClicked and id 1 (row) calls
     * onItemChevronClicked, each with item.getItem(). A null item or a null presenter makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId) {
        switch (viewId) {
            case 2: { // action
                SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
                if (item != null) {
                    SearchConditionListViewItem.SearchConditionPresenter presenter = item.getPresenter();
                    if (presenter != null) {
                        presenter.onItemClicked(item.getItem());
                    }
                }
                break;
            }
            case 1: { // row
                SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
                if (item != null) {
                    SearchConditionListViewItem.SearchConditionPresenter presenter = item.getPresenter();
                    if (presenter != null) {
                        presenter.onItemChevronClicked(item.getItem());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        Drawable leftIconDrawable;
        int rightIconId;
        boolean chevronVisible;
        int isCheckableInt;
        boolean isChecked;
        boolean chevronHidden;
        int labelTint;
        long varDirtyFlags;
        String text;
        Integer badge;
        synchronized (this) {
            varDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
        // Mask 5 is bit 1 (item set) or bit 4 (full rebind).
        long itemChanged = varDirtyFlags & 5;
        if (itemChanged != 0) {
            // A null item still goes through the steps below: the label shows unchecked styling
            // and no text, the right icon gets resource 0, and chevronHidden is true.
            if (item != null) {
                badge = item.getBadge();
                isCheckableInt = item.isCheckable() ? 1 : 0;
                isChecked = item.isChecked();
                chevronVisible = item.isChevronVisible();
                text = item.getText();
            } else {
                text = null;
                badge = null;
                isCheckableInt = 0;
                isChecked = false;
                chevronVisible = false;
            }
            if (itemChanged != 0) {
                varDirtyFlags |= isCheckableInt != 0 ? 64L : 32L;
            }
            if ((varDirtyFlags & 5) != 0) {
                varDirtyFlags |= isChecked ? 16L : 8L;
            }
            // safeUnbox maps a null badge to 0.
            rightIconId = androidx.databinding.ViewDataBinding.safeUnbox(badge);
            // selected or unselected box drawable
            leftIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.leftIcon.getContext(), isChecked ? 2131231089 : 2131231131);
            labelTint = androidx.databinding.ViewDataBinding.getColorFromResource(this.label, isChecked ? R.color.home_tab_text_selected : R.color.filtering_row_text);
            // chevronHidden is the inverse of isChevronVisible(), and it is the value passed to
            // setVisible for the right icon below.
            chevronHidden = !chevronVisible;
        } else {
            text = null;
            leftIconDrawable = null;
            chevronHidden = false;
            labelTint = 0;
            rightIconId = 0;
        }
        // Listeners are attached only on bit 4, so they are set after invalidateAll() and not on
        // each setItem.
        if ((varDirtyFlags & 4) != 0) {
            this.leftIcon.setOnClickListener(this.actionClickListener);
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }
        // This block uses the same mask 5 as the computation above, so the else-branch defaults
        // never reach the views.
        if ((varDirtyFlags & 5) != 0) {
            this.leftIcon.setImageDrawable(leftIconDrawable);
            this.rightIcon.setImageResource(rightIconId);
            BindingAdapters.setVisible(this.rightIcon, chevronHidden);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
            this.label.setTextColor(labelTint);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 4, so the next executeBindings() redoes every binding, listeners
            // included.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
