package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import jp.telrelia.app.model.onestop.OneStopMyNumberCardIdentity;
import app.onestop.confirm.ConfirmItem;

/**
 * Fills three text views from a MyNumberItem: firstText gets the address, secondText the birthday
 * and thirdText the full name.
 */
public final class IdentityInfoBinding extends ThreeTextItemBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(2131296581, 4);
        viewIds.put(2131296933, 5);
    }

    public IdentityInfoBinding(r0.c_2 bindingComponent, View root, TextView addressText, TextView birthdayText, TextView nameText) {
        super(bindingComponent, root, addressText, birthdayText, nameText);
    }

    @Override
    public final void setItem(ConfirmItem.MyNumberItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed, u() uses bit 2 for a full rebind, and p() acts on
            // either one (mask 3).
            this.dirtyFlags |= 1;
        }
        h(60);
        z();
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void p() {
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
        ConfirmItem.MyNumberItem item = this.item;
        long itemChanged = dirty & 3;
        if (itemChanged != 0) {
            // A null item and an item with no identity are treated alike: all three strings are
            // still formatted, with null arguments.
            OneStopMyNumberCardIdentity myNumberIdentity = item != null ? item.myNumberIdentity : null;
            if (myNumberIdentity != null) {
                fullName = myNumberIdentity.getFullName();
                birthday = myNumberIdentity.getDisplayBirthday();
                address = myNumberIdentity.getAddress();
            } else {
                fullName = null;
                birthday = null;
                address = null;
            }
            // Each string is formatted from the Resources of the view it will fill.
            nameString = this.thirdText.getResources().getString(2131821275, fullName);
            birthdayString = this.secondText.getResources().getString(2131821274, birthday);
            addressString = this.firstText.getResources().getString(2131821273, address);
        } else {
            nameString = null;
            birthdayString = null;
            addressString = null;
        }
        if (itemChanged != 0) {
            s0.e_2.a(this.firstText, addressString);
            s0.e_2.a(this.secondText, birthdayString);
            s0.e_2.a(this.thirdText, nameString);
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Replaces every pending bit with 2, so the next p() rebinds all three texts.
            this.dirtyFlags = 2L;
        }
        z();
    }
}
