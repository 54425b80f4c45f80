/*
 * Concrete binding for a search bar with a close button and a search view. It binds no variables,
 * so executeBindings() only clears the bit that invalidateAll() sets, and hasPendingBindings()
 * reports whether that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.telrelia.app.view.EmptySubmitSearchView;
import androidx.databinding.DataBindingComponent;

public final class SearchBarBinding2 extends SearchBarBinding {

    /**
     * Maps two view ids to binding indices 1 and 2; these views are found by id and carry no bound
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        sViewsWithIds.put(2131296373, 1);
        sViewsWithIds.put(2131297107, 2);
    }

    public long dirtyFlags;

    public SearchBarBinding2(DataBindingComponent bindingComponent, View root, ImageButton closeSearchView, EmptySubmitSearchView searchBar, ConstraintLayout view_search_bar) {
        super(bindingComponent, root, closeSearchView, searchBar, view_search_bar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock makes the read see the latest write from invalidateAll() or
            // executeBindings().
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to update; clearing the word ends the pending state.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Setting 0x1 makes hasPendingBindings() report pending work until the next executeBindings() clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
