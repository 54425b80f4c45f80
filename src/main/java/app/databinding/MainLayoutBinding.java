/*
 * Binds a host layout whose frame and contentLayout are shown or hidden by two booleans.
 * setExpanded() and setSelected() store the value, mark bit 1 or 2, notify the property and
 * request a rebind. executeBindings() later takes and clears the bits under the lock and, for each
 * dirty view, passes the negated flag to BindingAdapters.setVisible. Example: setSelected(true)
 * sets only bit 2, so frame (mask 5) is skipped and contentLayout (mask 6) receives false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ui.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainLayoutBinding extends FragmentHostBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so the first executeBindings() applies all views. Bits: 1 expanded, 2 selected,
     * 4 full rebind.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout frame;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296665, 3);
        viewIdMap.put(2131296690, 4);
        viewIdMap.put(2131297122, 5);
        viewIdMap.put(2131297121, 6);
    }

    public MainLayoutBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings fills seven slots; viewIdMap sends four view ids to slots 3 to 6.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
    }

    private MainLayoutBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Slots 3, 4 and 2 go to the superclass as a FragmentContainerView, an ImageView and a
        // LinearLayout; a mismatched view type fails the cast during construction.
        super(_bindingComponent, _root, (FragmentContainerView) bindings[3], (ImageView) bindings[4],
                (LinearLayout) bindings[2]);
        TextView firstText = (TextView) bindings[6];
        TextView secondText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        this.contentLayout.setTag(null);
        this.setRootTag(_root);
        // Queues the first full pass, so both views get a visibility before either setter is
        // called.
        this.invalidateAll();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(87);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _flagsLocal;
        synchronized(this) {
            _flagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read after releasing the lock; a setter running meanwhile sets its bit again and
        // requests another pass, so its value is not lost.
        final boolean expanded = this.expanded;
        final boolean selected = this.selected;

        final boolean expandedBrContentLayout = (_flagsLocal & 5) != 0 ? !expanded : false;
        final boolean selectedBrContentLayout = (_flagsLocal & 6) != 0 ? !selected : false;

        if ((_flagsLocal & 5) != 0) {
            BindingAdapters.setVisible(this.frame, expandedBrContentLayout);
        }

        if ((_flagsLocal & 6) != 0) {
            BindingAdapters.setVisible(this.contentLayout, selectedBrContentLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops pending bits, which loses nothing because bit 4 is in both
            // masks executeBindings() tests.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }
}
