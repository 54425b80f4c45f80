/*
 * Shows either a content layout or a fragment container, depending on whether the home-tab model's
 * login observable says login is needed. setItem and changes to the observed BooleanState both set
 * dirty bits. executeBindings then re-registers the observable and makes one of the two views
 * visible and hides the other.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ui.binding.BindingAdapters;
import app.home.webview.HomeTabViewModel;
import app.mapper.BooleanState;

public final class ContainerFragmentBinding extends FragmentHostBinding3 {
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;

    /** Inflates layout/fragment_home_web_view (root tag layout/fragment_home_web_view_0). */
    public static ContainerFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Builds the binding directly from an inflated view with a null component, instead of
        // going through DataBindingUtil.
        return new ContainerFragmentBinding(null, inflater.inflate(jp.telrelia.app.R.layout.fragment_home_web_view, root, attachToRoot));
    }

    public ContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no view-id map: slot 0 is the root frame, slot 1 the fragment container
        // and slot 2 the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FragmentContainerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);

        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.fragmentContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(HomeTabViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 is the item and bit 1 is the observed BooleanState, while invalidateAll() sets bit 4. executeBindings()
            // acts on any of these (mask 7).
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(105);
        requestRebind();
    }

    /**
     * Only local field 0, the needLoginObservable registration, sets bit 1, and only when fieldId
     * is 0; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData observable = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeTabViewModel item = this.item;

        boolean noLogin = false;
        boolean needLogin;
        long changed = dirty & 7;
        if (changed != 0) {
            BooleanState booleanState = item != null ? item.needLoginObservable : null;
            // Registers local field 0 on the item's observable, or unregisters it when the item or
            // the observable is null.
            updateLiveDataRegistration(0, booleanState);
            Boolean needLoginValue = booleanState != null ? (Boolean) booleanState.getValue() : null;
            // A null item or value unboxes to false, which shows the content layout and hides the
            // container. Example: needLogin true hides the content layout and shows the container.
            needLogin = androidx.databinding.ViewDataBinding.safeUnbox(needLoginValue);
            noLogin = !needLogin;
        } else {
            needLogin = false;
        }
        if (changed != 0) {
            BindingAdapters.setVisible(this.contentLayout, noLogin);
            BindingAdapters.setVisible(this.fragmentContainer, needLogin);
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
            // Replaces every pending bit with 4, so the next executeBindings() rebinds both visibilities.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
