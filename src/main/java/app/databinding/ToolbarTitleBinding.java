/*
 * Binds a toolbar with a count label and a button driven by two variables, count and selected.
 * setCount() and setSelected() each raise one bit. executeBindings() turns the count into the
 * label text, its colour and the button's enabled state, and turns selected into the button's
 * visibility. Secondary bits are added inside the pass, so the order of steps there decides which
 * strings are built.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import ui.binding.BindingAdapters;
import jp.telrelia.app.view.CustomToolbar;
import jp.telrelia.app.R;

public final class ToolbarTitleBinding extends ToolbarButtonBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 3, the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296503, 3);
    }
    /**
     * Bits: 0x1 count, 0x2 selected, 0x4 full rebind. Bits 0x8 to 0x40 are added inside executeBindings() only.
     */
    public long mDirtyFlags = -1L;
    /**
     * The label in slot 1 that shows the count text in one of two colours.
     */
    public final TextView mboundView1;

    public ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots and no included layouts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 2 and the CustomToolbar from slot 3.
        super(bindingComponent, root
                , (Button) bindings[2]
                , (CustomToolbar) bindings[3]
                );
        this.button.setTag(null);
        ((AppBarLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks, 0x5 and 0x6, so a full rebind refreshes the label,
                // its colour and the button.
                mDirtyFlags = 0x4L;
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
    public final void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6, which sets the button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5, which recomputes the text, colour and enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        boolean selected = mSelected;
        boolean buttonVisible = false;
        boolean countInt0;
        int textColor;
        if ((dirtyFlags & 0x5L) != 0) {
            // read count > 0
            countInt0 = count > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                // Adding 0x50 sets 0x10, which the formatted-count line below tests. That line
                // must therefore run after this one. For example, setCount(3) gives 0x1|0x50, so
                // the count string is formatted with 3. setCount(0) adds 0x28 instead, so that
                // line yields null.
                dirtyFlags |= countInt0 ? 0x50L : 0x28L;
            }
            // Resolves the colour from the label's resources: filtering_count_text when count > 0,
            // otherwise filtering_no_count_text.
            textColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, countInt0 ? R.color.filtering_count_text : R.color.filtering_no_count_text);
        } else {
            // Placeholder values. They are only applied under mask 0x5, which is clear on this
            // path.
            textColor = 0;
            countInt0 = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button is shown only while selected (setVisibleOrGone hides the view when given true).
            buttonVisible = !selected;
        }
        String countText = null;
        // Built only when bit 0x10 was just raised, meaning count > 0, so the format string never
        // receives a count that is not positive.
        String selectedCountText = (dirtyFlags & 0x10L) != 0
                ? mboundView1.getResources().getString(2131820886, Integer.valueOf(count)) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // With count > 0 this is the formatted string above. Otherwise it is a fixed string
            // resource.
            countText = countInt0 ? selectedCountText : mboundView1.getResources().getString(2131820883);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleOrGone(this.button, buttonVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The button can be tapped only while count > 0. Its enabled state is updated together
            // with the label text and colour.
            this.button.setEnabled(countInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countText);
            this.mboundView1.setTextColor(textColor);
        }
    }
}
