package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no bound values; p() only clears flags and writes no views.
 */
public final class RecyclerViewBinding extends ListBinding2 {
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean x(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        z();
    }

    public RecyclerViewBinding(@NonNull r0.c_2 bindingComponent, @NonNull View root, @NonNull RecyclerView listView) {
        super(bindingComponent, root, listView);
    }
}
