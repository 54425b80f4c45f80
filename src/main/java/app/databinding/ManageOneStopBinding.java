/*
 * Fills a one-stop header row from a ListItem.Header and opens a help screen when its icon is
 * tapped. setItem() and setFragment() store their values and set dirty bits. executeBindings()
 * formats the item's expiration date, order count and badge count into three text views and, on a
 * full rebind, attaches the click listener. A tap goes through ClickListener to
 * _internalCallbackOnClick() and handleClick(), which starts the help activity from the stored
 * fragment with a scene transition.
 */
package app.databinding;

import android.app.ActivityOptions;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ClickListener;
import app.onestop.ListItem;
import jp.telrelia.app.R;
import jp.telrelia.app.model.analyics.OpenScreenType;
import jp.telrelia.app.ui.main.manage.TodoHelpActivity;
import jp.telrelia.app.ui.main.manage.onestop.ManageOneStopFragment;

/**
 * Header row for the one-stop list. Bits: 1 is the item, 2 the fragment, and 4 a full rebind. The
 * fragment is read only when the icon is clicked, so mask 5 in executeBindings() leaves it out.
 */
public final class ManageOneStopBinding extends OneStopItemBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to the
     * full-rebind bit 4.
     */
    public long mDirtyFlags = -1;
    public final ClickListener mCallback4;
    /**
     * The base class names the four views by other names (countText, icon, nameText, statusText, in
     * the order of its constructor); these are the same views, under the names this row uses.
     */
    private final TextView titleText = countText;
    private final ImageView iconView = icon;
    private final TextView subtitleText = nameText;
    private final TextView valueText = statusText;
    private ListItem.Header item;
    private ManageOneStopFragment fragment;

    static {
        sViewsWithIds.put(2131297270, 5);
        sViewsWithIds.put(2131296793, 6);
        sViewsWithIds.put(2131296794, 7);
    }

    public ManageOneStopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns eight slots. Slots 0 to 4 are the row's
        // LinearLayout and its four views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ManageOneStopBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the base in its constructor order, and the alias fields above read
        // them back from there.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // The tags the layout carried for mapBindings are cleared once the views are matched.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // handleClick ignores sourceId, so the id 1 has no effect. It is built before invalidateAll() so the
        // bit-4 pass never attaches null.
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ListItem.Header Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 1 is inside mask 5, so a new item repaints all three texts on the next pass.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setFragment(ManageOneStopFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        handleClick(sourceId);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered for observation, so no field change can dirty this row.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListItem.Header item = this.item;
        String androidNotificationTitleTemplate = null;
        int itemTotalBadgeCount = 0;
        String stringFormatItemTotalBadgeCount3Arg0 = null;
        String androidNotificationMessageTemplate = null;
        int itemTotalOrderCount = 0;
        // Mask 5 is bits 1 and 4, a new item or a full rebind. After setFragment() alone the flags
        // are 2, and 2 & 5 = 0, so nothing is recomputed.
        if ((dirtyFlags & 5) != 0) {
            // With a null item the date stays null, both counts stay 0 and the badge text stays
            // null.
            if (item != null) {
                androidNotificationTitleTemplate = item.expirationDate;
                itemTotalBadgeCount = item.totalBadgeCount;
                // Uses the default locale's grouping: for example, 12345 becomes 12,345 in a
                // locale whose separator is a comma.
                stringFormatItemTotalBadgeCount3Arg0 = String.format("%,d", new Object[]{Integer.valueOf(itemTotalBadgeCount)});
                itemTotalOrderCount = item.totalOrderCount;
            }
            // Both resource strings are formatted even when the item is null, with a null date and
            // an order count of 0.
            androidNotificationTitleTemplate = this.titleText.getResources().getString(2131821032, new Object[]{androidNotificationTitleTemplate});
            androidNotificationMessageTemplate = this.subtitleText.getResources().getString(2131821030, new Object[]{Integer.valueOf(itemTotalOrderCount)});
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidNotificationTitleTemplate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidNotificationMessageTemplate);
            // valueText gets null when there is no item, since the badge string is only built from
            // an item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringFormatItemTotalBadgeCount3Arg0);
        }
        // Bit 4 is set only by invalidateAll(), so the listener is attached on the first pass and
        // on later full rebinds.
        if ((dirtyFlags & 4) != 0) {
            this.iconView.setOnClickListener(this.mCallback4);
        }
    }

    // opens the deduction management help screen
    public final void handleClick(int sourceId) {
        ManageOneStopFragment mmFragment = this.fragment;
        // A null fragment, or a fragment with no activity, makes the tap do nothing.
        if (mmFragment != null) {
            androidx.fragment.app.FragmentActivity activity = mmFragment.getActivity();
            if (activity != null) {
                mmFragment.startActivity(TodoHelpActivity.Companion.createIntent(activity, R.string.manage_help_title, R.string.manage_help_url, false,
                        OpenScreenType.DEDUCTION_MANAGEMENT_HELP),
                        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
            }
        }
    }
}
