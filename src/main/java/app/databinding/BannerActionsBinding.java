/*
 * Binds a banner view and two buttons to a review-tabs state model and to a fragment that handles
 * the clicks. Each setter stores its value, ORs a bit into dirtyFlags under the lock and asks for
 * a rebind. Changes to the two LiveData streams reach onFieldChange and set bits the same way.
 * executeBindings takes and clears the bits in one locked step, then updates only the views whose
 * masks match. Each button's ClickListener carries an id, and _internalCallbackOnClick maps that
 * id to a call on the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import jp.telrelia.app.view.BannerSpaceView;
import app.mapper.BooleanState;
import app.review.ReviewTabsFragment;
import app.review.ReviewTabsViewModel;

public final class BannerActionsBinding extends BannerSpaceBinding implements ClickListener.ClickHandler {
    /**
     * Lets mapBindings find two views by id and put them in slots 4 and 5 of the six-slot array
     * the constructor receives.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131297215, 4);
        viewIds.put(2131296663, 5);
    }

    public final Button positiveButton;
    public final Button negativeButton;

    public final ClickListener positiveListener;
    public final ClickListener negativeListener;

    /**
     * Pending-work bits. Setters, onFieldChange and invalidateAll write them under
     * synchronized(this), and executeBindings reads and clears them under the same lock.
     */
    public long dirtyFlags;

    public BannerActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private BannerActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BannerSpaceView) bindings[3]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[5];
        LinearLayout buttonContainer = (LinearLayout) bindings[4];
        // The -1 does not last: invalidateAll() at the end of the constructor overwrites it with
        // 32.
        this.dirtyFlags = -1L;

        this.bannerView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        Button positiveButton = (Button) bindings[1];
        this.positiveButton = positiveButton;
        this.positiveButton.setTag(null);

        Button negativeButton = (Button) bindings[2];
        this.negativeButton = negativeButton;
        this.negativeButton.setTag(null);

        setRootTag(root);

        // listeners
        this.positiveListener = new ClickListener(this, 1);
        this.negativeListener = new ClickListener(this, 2);

        // Ends with invalidateAll() so the first executeBindings() binds every view. That includes
        // attaching both click listeners, which happens only on bit 32.
        invalidateAll();
    }

    @Override
    public final void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
        synchronized (this) {
            // The bits are: 1 ownVisibleStream, 2 listVisibleStream, 4 actionHandler, 8
            // stateModel, 16 showBanner, and 32 the full rebind from invalidateAll().
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setActionHandler(ReviewTabsFragment actionHandler) {
        this.actionHandler = actionHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setStateModel(ReviewTabsViewModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    /**
     * Called when a LiveData registered in executeBindings changes. Local field 0 is the
     * ownVisibleStream registration and local field 1 is the listVisibleStream one. Only fieldId 0
     * sets a bit and returns true; any other fieldId or slot returns false and leaves the flags
     * alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData ownVisible = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData listVisible = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * Receives the id given to each ClickListener: 1 for the positive button and 2 for the
     * negative button. When no actionHandler is set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId) {
        switch (viewId) {
            case 1: {
                ReviewTabsFragment callback0 = this.actionHandler;
                if (callback0 != null) {
                    callback0.showOwnReviews();
                }
                break;
            }
            case 2: {
                ReviewTabsFragment callback1 = this.actionHandler;
                if (callback1 != null) {
                    callback1.setReviewTabsVisible(true, false);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing the flags in one locked step means a change that arrives during the
        // rest of this method sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ReviewTabsViewModel stateModel = this.stateModel;
        boolean showBanner = this.showBanner;

        boolean negativeEnabled;
        boolean positiveEnabled;
        // Mask 43 is bits 1, 2, 8 and 32, so the model-derived values are computed only when a
        // stream, the model or a full rebind is pending. Bit 16 alone (showBanner) skips this
        // block.
        if ((dirty & 43) != 0) {
            if ((dirty & 41) != 0) {
                BooleanState booleanState = stateModel != null ? stateModel.ownVisibleStream : null;
                // Registers local field 0 on the current stream, or unregisters it when the model
                // or the stream is null, so later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, booleanState);
                Boolean ownVisible = booleanState != null ? (Boolean) booleanState.getValue() : null;
                // safeUnbox turns null into false, so a missing model or value leaves the button
                // enabled. A true value disables it; for example, ownVisible true gives
                // positiveEnabled false.
                positiveEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(ownVisible);
            } else {
                positiveEnabled = false;
            }
            if ((dirty & 42) != 0) {
                BooleanState booleanState2 = stateModel != null ? stateModel.listVisibleStream : null;
                updateLiveDataRegistration(1, booleanState2);
                Boolean listVisible = booleanState2 != null ? (Boolean) booleanState2.getValue() : null;
                negativeEnabled = !androidx.databinding.ViewDataBinding.safeUnbox(listVisible);
            } else {
                negativeEnabled = false;
            }
        } else {
            negativeEnabled = false;
            positiveEnabled = false;
        }
        // Mask 48 is bits 16 and 32. Example: dirty = 1 (only ownVisibleStream changed) passes
        // mask 41 but fails masks 42 and 48, so only the positive button's enabled state is set.
        if ((dirty & 48) != 0) {
            BindingAdapters.setVisible(this.bannerView, showBanner);
        }
        if ((dirty & 41) != 0) {
            this.positiveButton.setEnabled(positiveEnabled);
        }
        // No setter touches bit 32, so the listeners are attached only on a full rebind from
        // invalidateAll().
        if ((dirty & 32) != 0) {
            this.positiveButton.setOnClickListener(this.positiveListener);
            this.negativeButton.setOnClickListener(this.negativeListener);
        }
        if ((dirty & 42) != 0) {
            this.negativeButton.setEnabled(negativeEnabled);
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
            // Replaces every pending bit with 32, so the next executeBindings() sets every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }
}
