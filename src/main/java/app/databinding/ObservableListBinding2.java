package app.databinding;

import android.view.View;

import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;

/**
 * p() only clears the flags; nothing is ever written to the recycler view.
 */
public final class ObservableListBinding2 extends RecyclerBinding4 {
    public long dirtyFlags;

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            // Bit 1 is the only bit here, since this class has no model bits.
            this.dirtyFlags = 1;
        }
        z();
    }

    @Override
    public final boolean x(int i, int i2, Object obj) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    public ObservableListBinding2(DataBindingComponent dataBindingComponent, View view, ObservableRecyclerView observableRecyclerView) {
        super(dataBindingComponent, view, observableRecyclerView);
    }
}
