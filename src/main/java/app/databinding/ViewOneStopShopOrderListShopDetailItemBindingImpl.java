/*
 * Binds a shop row of the order list from two variables: the shop item (flag 1) and the fragment
 * (flag 2). The item alone drives every text and visibility. The fragment is read only when the
 * apply button is tapped, and the tap is passed to onApplyClicked together with the item.
 * executeBindings takes the flags and clears them under a lock. It rebuilds the row when the item
 * bit or the full-rebind bit (4) is set, and it attaches the click listener only on the
 * full-rebind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.callback.ClickListener;
import app.onestop.orderlist.OneStopOrderListFragment;
import app.onestop4.ShopOrderListItem;
import jp.telrelia.app.R;
import jp.telrelia.app.model.onestop.OneStopOrderListShopInterface;
import ui.binding.BindingAdapters;

/**
 * The shop row of the one-stop order list (view_one_stop_shop_order_list_shop_detail_item, mapper
 * case 147; ShopOrderListAdapter binds it as ItemSelectionBindingBase): the municipality's name,
 * where its paper application goes, a notice (the term is over, or the application goes on paper)
 * and the online application button, shown while the shop takes online applications. Flag 0x1: the
 * item; 0x2: the fragment; 0x4: invalidate all.
 */
public final class ViewOneStopShopOrderListShopDetailItemBindingImpl extends ItemSelectionBindingBase
        implements ClickListener.Listener {
    /**
     * This starts at 0 until the constructor's invalidateAll sets it to 4.
     */
    private long dirtyFlags;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView noticeText;
    public final Button applyButton;
    private final ClickListener applyClickListener;

    public ViewOneStopShopOrderListShopDetailItemBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // The five slots are the root (0) and the four views kept in the fields (1 to 4).
        this(component, root, mapBindings(component, root, 5, null, null));
    }

    private ViewOneStopShopOrderListShopDetailItemBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        nameText = (TextView) bindings[1];
        addressText = (TextView) bindings[2];
        noticeText = (TextView) bindings[3];
        applyButton = (Button) bindings[4];
        // The listener is created once here and attached in executeBindings only when flag 4 is
        // set.
        applyClickListener = new ClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(ShopOrderListItem.ShopItem item) {
        this.selected = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public void setOptions(OneStopOrderListFragment model) {
        this.options = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    /** The online application button: the fragment starts the application for the shop's orders. */
    @Override
    public void _internalCallbackOnClick(int sourceId) {
        OneStopOrderListFragment fragment = options;
        ShopOrderListItem.ShopItem item = selected;
        // A tap does nothing until both variables are set, so a row bound before its fragment
        // ignores taps.
        if (fragment != null && item != null) {
            fragment.onApplyClicked(item);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 5 is the item bit plus the full rebind. Setting only the fragment (flag 2) rebinds
        // nothing, because no view shows the fragment.
        if ((flags & 0x5L) != 0) {
            ShopOrderListItem.ShopItem item = selected;
            OneStopOrderListShopInterface shop = item != null ? item.getShop() : null;
            nameText.setText(shop != null ? shop.getShopName() : null);
            // The address string is formatted from three shop values: the zip code, the address
            // and the destination.
            addressText.setText(shop != null ? getRoot().getContext().getString(R.string.onestop_order_list_address,
                    shop.getOnestopDelivZipcode(), shop.getOnestopDelivAddress(), shop.getOnestopDelivDestination()) : null);
            // Out-of-term wins over the paper notice. An item with both flags true shows the
            // out-of-term text; one with neither flag gives 0, which hides the notice and clears
            // its text.
            int notice = item == null ? 0 : item.getOutOfTerm() ? R.string.onestop_order_list_out_of_term
                    : item.getShowsNotice() ? R.string.onestop_order_list_paper_notice : 0;
            BindingAdapters.visibleOrGone(noticeText, notice != 0);
            noticeText.setText(notice != 0 ? getRoot().getContext().getString(notice) : null);
            // A null item, or one that cannot apply online, hides the button.
            BindingAdapters.visibleOrGone(applyButton, item != null && item.getCanOnlineApply());
        }
        if ((flags & 0x4L) != 0) {
            // The handler reads options and selected when the tap happens, so later setSelected or
            // setOptions calls need no new listener.
            applyButton.setOnClickListener(applyClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These are the same ids that the setters notify. Any other id is left unhandled and
        // returns false.
        if (variableId == 60) {
            setSelected((ShopOrderListItem.ShopItem) variable);
        } else if (variableId == 75) {
            setOptions((OneStopOrderListFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
