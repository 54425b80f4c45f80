/*
 * Implements the loading-list binding with a single dirty bit and nothing to bind. Marking,
 * reporting and clearing that bit all happen under the binding's lock, and invalidateAll asks for
 * a rebind only after leaving the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/**
 * Has no variables. executeBindings() only clears the flags and x() never reports a change, so no view is
 * updated here.
 */
public final class LoadingListItemBinding extends LoadingListBinding
{
    public long dirtyFlags;
    public static final SparseIntArray viewIds;

    public LoadingListItemBinding(final DataBindingComponent dataBindingComponent, final View view, final ProgressBar progressBar, final RecyclerView recyclerView, final ConstraintLayout constraintLayout, final ImageView imageView) {
        // Arguments go to the parent in its order: progress bar, recycler view, root layout, image
        // view.
        super(dataBindingComponent, view, progressBar, recyclerView, constraintLayout, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Within this class, 1 is the only value stored here besides the 0 that
            // executeBindings writes.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    static {
        (viewIds = new SparseIntArray()).put(2131297051, 1);
        // Four entries, filled once when the class loads and shared by every instance.
        LoadingListItemBinding.viewIds.put(2131297026, 2);
        LoadingListItemBinding.viewIds.put(2131297108, 3);
        LoadingListItemBinding.viewIds.put(2131297109, 4);
    }
}
