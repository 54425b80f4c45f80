/*
 * Shows one search condition as a checkbox with text. setItem stores the item and sets bit 0x1;
 * executeBindings then reads isChecked and getText from it to set the checkbox, the text and a
 * text color. invalidateAll sets the all bit 0x2, so the next pass rewrites all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.adapter.SearchConditionListViewItem;
import androidx.databinding.DataBindingComponent;

public final class CheckableTextBinding extends CheckableItemBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(app.R.id.top_layout, 3);
    }

    public CheckableTextBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox,
            TextView textView, ConstraintLayout container) {
        super(bindingComponent, root, checkBox, textView, container);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(SearchConditionListViewItem.SearchConditionCellViewItemInterface item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the new item before the rebind that applies it is
        // scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchConditionListViewItem.SearchConditionCellViewItemInterface item = this.item;
        // Mask 0x3 covers the item bit and the all bit; when neither is set, the views are left as
        // they are.
        long itemDirty = dirtyFlags & 0x3L;
        boolean evaluateChecked = false;
        java.lang.String evaluateText = null;
        int textColor;

        if (itemDirty != 0L) {
                // A null item leaves checked false and text null, so the row shows unchecked and
                // empty.
                if (item != null) {
                    evaluateChecked = item.isChecked();
                    evaluateText = item.getText();
                }
            if (itemDirty != 0L) {
                if (evaluateChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // checked items use a different text color
            textColor = getColorFromResource(this.textView, evaluateChecked ? 2131099722 : 2131099685);
        } else {
            textColor = 0;
        }
        // This uses the same 0x3 mask as above, so textColor is only applied in a pass that
        // computed it; the 0 from the other branch is never written.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, evaluateChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, evaluateText);
            this.textView.setTextColor(textColor);
        }
    }
    // dirty bits: 0x1 item, 0x2 all
    public long mDirtyFlags;
}
