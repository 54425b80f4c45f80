/*
 * Binds two strings to two text views in a small constraint layout. Each setter stores a value,
 * sets a bit, notifies observers and requests a rebind; executeBindings snapshots and clears the
 * flags, then updates only the views whose own bit or the full-rebind bit 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBinding extends TextInputBindingBase {
    public long dirtyFlags;
    public final TextView subtitleView;
    public static final SparseIntArray viewIds;

    public TitleTextBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated tree and fills a four-slot array; there are no includes,
        // and viewIds places the linear layout at slot 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, TitleTextBinding.viewIds));
    }

    private TitleTextBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (TextView)array[1]);
        // Every bit is set until invalidateAll at the end of the constructor narrows the flags to
        // 0x4.
        this.dirtyFlags = -1L;
        final LinearLayout layout = (LinearLayout)array[3];
        this.textView.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.subtitleView = (TextView)array[2];
        this.subtitleView.setTag((Object)null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * The value given here is stored in hint with bit 0x2, and executeBindings() shows it in subtitleView.
     */
    @Override
    public final void setTitle(final String hint) {
        super.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(76);
        this.requestRebind();
    }

    /**
     * The value given here is stored in title with bit 0x1, and executeBindings() shows it in textView.
     */
    @Override
    public final void setHint(final String title) {
        super.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter racing this
            // pass keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = super.title;
        final String hint = super.hint;
        final long hintFlags = dirtyFlags & 0x6L;
        // Mask 0x5 is title's bit 0x1 or the full-rebind bit, and 0x6 is hint's bit 0x2 or the
        // same. For example, setTitle alone leaves 0x2, so only subtitleView is rewritten.
        if ((dirtyFlags & 0x5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
        }
        if (hintFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, hint);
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
            // Bit 0x4 passes both masks in executeBindings(), so both texts are rebound.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is registered, so changes arrive only through the two setters.
        return false;
    }

    static {
        viewIds = new SparseIntArray();
        TitleTextBinding.viewIds.put(2131297014, 3);
    }
}
