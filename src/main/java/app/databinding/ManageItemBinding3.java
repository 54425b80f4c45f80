/*
 * Binds a manage-screen row: a title, a subtitle and a button whose text depends on the selected
 * ItemAction. Setters store a value, raise one bit and request a rebind. executeBindings() updates
 * only the views whose mask matches. The button's click goes through mCallback19 to onClick(),
 * which reads mManageItem and mSelectedItemHolder at click time and calls onItemActionClick when a
 * ManageFragment is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.actions.Clickable;
import jp.telrelia.app.ui.main.manage.ManageFragment;

/**
 * Implements Clickable.OnClickListener so mCallback19 can route button clicks back into onClick().
 */
public final class ManageItemBinding3 extends ManageBinding3 implements Clickable.OnClickListener {

    /**
     * Bits: 0x1 manageItem, 0x2 subtitle, 0x4 title, 0x8 selected item, 0x10 full rebind. Bits
     * 0x20 and 0x40 are added in executeBindings() only.
     */
    public long mDirtyFlags = -1L;
    /**
     * Wraps this binding as the click target with source id 1.
     */
    public final Clickable mCallback19;
    // the variables as this binding names them (its base ManageBinding3 declares them without the m)
    public ManageFragment mManageItem;
    public String mTitle;
    public String mSubtitle;
    public ManageFragment.ItemAction mSelectedItemHolder;

    public ManageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots with no includes and no id table, so all four views are found by their
        // binding tags.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ManageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 3 button, 0 container, 2 titleView and 1 subtitleView.
        super(bindingComponent, root
                , (Button) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.button.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), because the full-rebind pass attaches it to the button. onClick
        // ignores the source id 1.
        mCallback19 = new Clickable(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 matches every mask below (0x18, 0x14, 0x12 and the listener check), so
                // a full rebind refreshes all views.
                mDirtyFlags = 0x10L;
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
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14, which updates titleView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final void setManageItem(ManageFragment ManageItem) {
        this.mManageItem = ManageItem;
        synchronized(this) {
            // No mask in executeBindings() tests 0x1. onClick reads mManageItem at click time, so a new value
            // takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x2 matches mask 0x12, which updates subtitleView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }
    @Override
    public final void setSelectedItemHolder(ManageFragment.ItemAction SelectedItemHolder) {
        this.mSelectedItemHolder = SelectedItemHolder;
        synchronized(this) {
            // Bit 0x8 matches mask 0x18, which recomputes the button text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        ManageFragment manageItem = mManageItem;
        ManageFragment.ItemAction selectedItemHolder = mSelectedItemHolder;
        boolean managevalueNotNull = false;

        // When no ManageFragment is set, the click does nothing. selectedItemHolder is passed on
        // even when it is null.
        managevalueNotNull = (manageItem) != (null);
        if (managevalueNotNull) {
            manageItem.onItemActionClick(selectedItemHolder);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String subtitle = null;
        ManageFragment.ItemAction selectedItemHolder = null;
        boolean selectedItemHolderItemActionOneStop = false;
        String selectedItemHolderItemActionOneStopButtonGetResourcesGetStringSelectedHolderItemActionOneStopButtonGetResourcesGetString = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        subtitle = mSubtitle;
        title = mTitle;
        selectedItemHolder = mSelectedItemHolder;
        // The button text is chosen here. For example, setSelectedItemHolder(OneStop) raises 0x8,
        // so the comparison is true, bit 0x20 is added and the first string resource is used. Any
        // other value, including null, adds 0x40 and uses the second string.
        if ((dirtyFlags & 0x18L) != 0) {
                // read selectedItemHolder == ItemAction.OneStop
                selectedItemHolderItemActionOneStop = (selectedItemHolder) == (ManageFragment.ItemAction.OneStop);
                if((dirtyFlags & 0x18L) != 0) {
                        // No later mask tests 0x20 or 0x40, so the outcome matters only through
                        // the string picked on the next line.
                        dirtyFlags |= selectedItemHolderItemActionOneStop ? 0x20L : 0x40L;
                }
                selectedItemHolderItemActionOneStopButtonGetResourcesGetStringSelectedHolderItemActionOneStopButtonGetResourcesGetString = selectedItemHolderItemActionOneStop ? this.button.getResources().getString(2131821022) : this.button.getResources().getString(2131821024);
        }
        // Only invalidateAll() sets 0x10, so the listener is attached once per full rebind rather than on each
        // setter call.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, selectedItemHolderItemActionOneStopButtonGetResourcesGetStringSelectedHolderItemActionOneStopButtonGetResourcesGetString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null title or subtitle is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
