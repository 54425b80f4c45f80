/*
 * Binds a OneStopTermViewModel's three boolean LiveData values to a footer: the mediator enables
 * the button, loadingStateLive checks the check box and errorStateLive enables the layout. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * reads those bits, re-observes the affected LiveData and updates just the views whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.onestop.ui.OneStopTermViewModel;

public final class CheckableFooterBinding extends CheckBoxFooterBinding {
    /**
     * Maps three layout view ids to binding slots 4 to 6; nothing in this class reads them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is the mediator, 0x2 loadingStateLive, 0x4 errorStateLive, 0x8 the item and 0x10 a
     * full rebind; every read and write of this field is made under the instance lock.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296954, 4);
        sViewsWithIds.put(2131296663, 5);
        sViewsWithIds.put(2131296953, 6);
    }

    public CheckableFooterBinding(final View view, final Button button, final CheckBox checkBox, final LinearLayout layout, final androidx.databinding.DataBindingComponent component) {
        super(view, button, checkBox, layout, component);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OneStopTermViewModel item = this.item;
        boolean buttonEnabled;
        boolean checked;
        boolean layoutEnabled;
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            final Boolean noValue = null;
            // 0x19 is the mediator bit, the item bit or the full-rebind bit, so the button is
            // recomputed when its LiveData or the item itself changed.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                androidx.lifecycle.MediatorLiveData mediator;
                if (item != null) {
                    mediator = item.mediator;
                } else {
                    mediator = null;
                }
                // Re-registering slot 0 keeps the binding observing whichever mediator the current
                // item holds.
                this.updateLiveDataRegistration(0, mediator);
                // safeUnbox turns a null value into false, so a missing item or an unset LiveData
                // leaves the button disabled.
                buttonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mediator != null ? (Boolean) mediator.getValue() : null);
            } else {
                buttonEnabled = false;
            }
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                androidx.lifecycle.MutableLiveData loadingStateLive;
                if (item != null) {
                    loadingStateLive = item.loadingStateLive;
                } else {
                    loadingStateLive = null;
                }
                this.updateLiveDataRegistration(1, loadingStateLive);
                checked = androidx.databinding.ViewDataBinding.safeUnbox(loadingStateLive != null ? (Boolean) loadingStateLive.getValue() : null);
            } else {
                checked = false;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                androidx.lifecycle.MutableLiveData errorStateLive;
                if (item != null) {
                    errorStateLive = item.errorStateLive;
                } else {
                    errorStateLive = null;
                }
                this.updateLiveDataRegistration(2, errorStateLive);
                layoutEnabled = androidx.databinding.ViewDataBinding.safeUnbox(errorStateLive != null ? (Boolean) errorStateLive.getValue() : noValue);
            } else {
                layoutEnabled = false;
            }
        } else {
            layoutEnabled = false;
            buttonEnabled = false;
            checked = false;
        }
        // Each view is written only when its mask matches; for example a loadingStateLive change
        // sets 0x2, which matches 0x1A but not 0x19 or 0x1C, so only the check box is updated.
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.layout.setEnabled(layoutEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            this.button.setEnabled(buttonEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of all three masks, so a full rebind refreshes every view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration and picks the dirty bit (0
     * gives 0x1, 1 gives 0x2, 2 gives 0x4); only fieldId 0 marks the slot dirty, and returning
     * true lets the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(final OneStopTermViewModel item) {
        this.item = item;
        synchronized (this) {
            // 0x8 belongs to all three masks, so a new item re-reads and re-observes all three
            // LiveData values; 105 is the property id announced to observers.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(105);
        this.requestRebind();
    }
}
