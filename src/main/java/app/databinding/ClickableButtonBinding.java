/*
 * Binds a single button whose clicks reach a RecommendItemHandler: the button gets an
 * OnClickCallback on full rebinds, and handleCallback follows the handler's owner to a referenced
 * FavoriteListListener and asks it to refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import java.lang.ref.Reference;

import app.favorites.FavoriteListListener;
import callback.OnClickCallback;
import recommend.RecommendItemHandler;

public final class ClickableButtonBinding extends ButtonItemBinding2 implements OnClickCallback.Listener {
    public long dirtyFlags;
    /**
     * Created once with id 1; it forwards clicks to handleCallback with that id.
     */
    public final OnClickCallback mCallback3;

    public ClickableButtonBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // mapBindings with one slot returns the root view at index 0, which is this button.
        super(component, view, (Button) androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        // All bits stay set until invalidateAll below replaces them with 2.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.setRootTag(view);
        this.mCallback3 = new OnClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 0x2, so the listener is attached on a full rebind. setButton sets 0x1,
        // which is not tested here, and the handler is read at click time instead.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.button.setOnClickListener(this.mCallback3);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void handleCallback(final int n) {
        // The handler, the owner callbacks' reference and the referenced listener are checked one
        // by one; a null handler, a null reference or a cleared referent makes the click do
        // nothing.
        final RecommendItemHandler handler = this.mHandler;
        if (handler != null) {
            final Reference listenerRef = handler.getOwner().getCallbacks().getListenerRef();
            if (listenerRef != null) {
                final FavoriteListListener favoriteListListener = (FavoriteListListener) listenerRef.get();
                if (favoriteListListener != null) {
                    favoriteListListener.onRefresh();
                }
            }
        }
    }

    @Override
    public final void setButton(final RecommendItemHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 75 is the property id announced to observers.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }
}
