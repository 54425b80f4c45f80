/*
 * Binds a search result entry's title into a TextView; a list view is held by the base binding.
 * setItem stores the item, marks bit 0x1 and asks for a rebind. executeBindings then copies and
 * clears the flags, and writes the title only when bit 0x1 or 0x4 is set. setListener stores the
 * listener without touching flags, since no view here reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.search.list.SearchResultItem.SearchResultOtherViewItem;
import app.search.ui.SearchResultFragment;

/**
 * Sets the UserState title on titleView. Flag bits: 0x1 means item changed, 0x4 means full rebind
 * (set by invalidateAll()).
 */
public final class ListViewTextBinding extends ListPickerBinding  {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Registers the id-only view so mapBindings places it in slot 2.
        sViewsWithIds.put(2131297211, 2);
    }

    public ListViewTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, ListView listView) {
        super(bindingComponent, root, titleView, listView);

    }

    @Override
    public final void setItem(SearchResultOtherViewItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setListener(SearchResultFragment listener) {
        // No flag is set and no rebind is requested, because executeBindings never reads the
        // listener.
        this.listener = listener;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during the view write sets
        // a fresh bit and schedules another pass, instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchResultOtherViewItem userState = this.item;
        String textMessage =
                ((dirtyFlags & 0x5L) != 0) ? (userState != null) ? userState.getTitle() : null : null;

        // 0x5 covers both 0x1 and 0x4, so flags of 0x4 right after invalidateAll() still write the title. A
        // null item writes null text.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textMessage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void
    invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
