package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Holds views only. With no variables, p() just clears the flags and x() never reports a change.
 */
public final class ListButtonBinding extends RecyclerPanelBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public ListButtonBinding(final DataBindingComponent dataBindingComponent, final View view, final LinearLayout linearLayout, final Button button, final RecyclerView recyclerView) {
        super(dataBindingComponent, view, linearLayout, button, recyclerView);
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.z();
    }

    @Override
    public final boolean x(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    static {
        (viewIds = new SparseIntArray()).put(2131297050, 1);
        // The two ids fill slots 1 and 2 of the view array.
        ListButtonBinding.viewIds.put(2131296905, 2);
    }
}
