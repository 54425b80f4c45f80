/*
 * Fills three text views with an identity's address, birthday and full name, each formatted
 * through a string resource. setItem marks bit 1, invalidateAll sets bit 2, and executeBindings
 * formats and sets all three texts when either bit is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity;
import app.onestop.confirm.ConfirmItem;

public final class IdentityInfoBinding extends ThreeTextItemBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131296581, 4);
        viewIds.put(2131296933, 5);
    }

    public IdentityInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView addressText, TextView birthdayText, TextView nameText) {
        super(bindingComponent, root, addressText, birthdayText, nameText);
    }

    @Override
    public final void setItem(ConfirmItem.MyNumberInformation item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed, invalidateAll() uses bit 2 for a full rebind, and executeBindings() acts on
            // either one (mask 3).
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    /**
     * Always returns false, since no observable fields are registered.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String fullName;
        String birthday;
        String address;
        long dirty;
        String nameString;
        String birthdayString;
        String addressString;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmItem.MyNumberInformation item = this.item;
        long itemChanged = dirty & 3;
        if (itemChanged != 0) {
            // A null item or a null identity leaves all three values null. The three format calls
            // below still run, with null as the argument.
            OneStopMyNumberCardIdentity myNumberIdentity = item != null ? item.getOneStopMyNumberCardIdentity() : null;
            if (myNumberIdentity != null) {
                fullName = myNumberIdentity.getFullName();
                birthday = myNumberIdentity.getDisplayBirthday();
                address = myNumberIdentity.getAddress();
            } else {
                fullName = null;
                birthday = null;
                address = null;
            }
            // Each format string is read through the resources of the view that will show the
            // result.
            nameString = this.thirdText.getResources().getString(2131821275, fullName);
            birthdayString = this.secondText.getResources().getString(2131821274, birthday);
            addressString = this.firstText.getResources().getString(2131821273, address);
        } else {
            nameString = null;
            birthdayString = null;
            addressString = null;
        }
        // This uses the same mask 3 as the block above, so the null defaults from the else branch
        // never reach the views.
        if (itemChanged != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, addressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, birthdayString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, nameString);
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
            // Replaces every pending bit with 2, so the next executeBindings() rebinds all three texts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
