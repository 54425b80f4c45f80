/*
 * Binds a status card: an icon, a title, a progress bar with a status text, and a click on the
 * root that hands the current action to the task. Each setter stores its value, sets one dirty
 * bit, notifies its property id and requests a rebind. executeBindings() takes and clears the bits
 * under the lock, derives extra bits from the loading flag, and updates only the views whose masks
 * hit. Clicks go through clickHandler to _internalCallbackOnClick(), which reads task and action
 * at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ProgressItem;
import app.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatusCardBinding extends ContributionStatusBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray idMap;
    /**
     * Starts with every bit set, so 0x40 is already set before invalidateAll() runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;
    public final ClickListener clickHandler;

    static {
        idMap = new SparseIntArray();
        // idMap sends one view id to slot 5, the FrameLayout that is kept only in a local.
        idMap.put(2131297028, 5);
    }

    public StatusCardBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings fills six slots; slot order must match the casts below.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, null, idMap));
    }

    private StatusCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (ImageView) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[2],
                (TextView) bindings[4]);
        FrameLayout frameView = (FrameLayout) bindings[5];
        // Each mapped view's tag is cleared once it is held in a field.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(_root);
        // Must be created before invalidateAll(), because the full-rebind bit makes executeBindings() install this listener
        // on root.
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setTaskState(DeductionSummary.ReturnTaskState action) {
        this.action = action;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(Boolean loading) {
        // Writes the loading field, which executeBindings() reads as the loading switch.
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(30);
        this.requestRebind();
    }

    @Override
    public final void setProgress(ProgressItem progress) {
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final void setTask(ListenerBinder task) {
        // A ListenerBinder that is not a DeductionSummary throws ClassCastException here.
        this.task = (DeductionSummary) task;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }

    @Override
    public final void setLabel(String title) {
        this.title = title;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(98);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        DeductionSummary task = this.task;
        DeductionSummary.ReturnTaskState action = this.action;
        // With no task, a tap does nothing; action may be null and is passed as is.
        if (task != null) {
            task.setListener(action);
        }
    }

    // Dirty bits: 1 icon, 2 progress, 4 action, 8 loading, 16 task, 32 title, 64 full rebind.
    @Override
    public final void executeBindings() {
        long _flagsLocal;
        synchronized(this) {
            _flagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable icon = this.icon;
        ProgressItem progress = this.progress;
        Boolean loading = this.loading;
        String title = this.title;
        // Bits 2, 8 and 64 (0x4a) are the inputs of the progress bar and the status text.
        long statusFlags = _flagsLocal & 0x4aL;
        int maximum = 0;
        boolean loadingValue;
        boolean notLoading;
        if (statusFlags != 0L) {
            // A null loading unboxes to false, so it is treated as not loading.
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if (statusFlags != 0L) {
                if (loadingValue) {
                    _flagsLocal |= 0x400L;
                } else {
                    _flagsLocal |= 0x200L;
                }
            }
            notLoading = !loadingValue;
            if ((_flagsLocal & 0x4aL) != 0L) {
                // Not loading adds 0x1100, which together with 0x200 above asks for percent, max
                // and status. Loading adds 0x880, which together with 0x400 hits none of the
                // 0x1300 bits, so nothing is read from progress.
                _flagsLocal |= !loadingValue ? 4352L : 2176L;
            }
        } else {
            loadingValue = false;
            notLoading = false;
        }
        long titleFlags = 0x60L & _flagsLocal;
        String statusText = null;
        int progressMax;
        String progressStatus;
        int progressPercent;
        if ((_flagsLocal & 0x1300L) != 0L) {
            progressPercent = (_flagsLocal & 0x100L) != 0L && progress != null ? progress.getPercent() : 0;
            // The maximum is 10000 only when progress exists; with null progress and no loading
            // the bar gets max 0, progress 0 and a null status.
            progressMax = (_flagsLocal & 0x1000L) != 0L && progress != null ? 10000 : 0;
            if ((0x200L & _flagsLocal) != 0L && progress != null) {
                progressStatus = progress.getStatus();
            } else {
                progressStatus = null;
            }
        } else {
            progressPercent = 0;
            progressMax = 0;
            progressStatus = null;
        }
        long progressFlags = 0x4aL & _flagsLocal;
        if (progressFlags != 0L) {
            // When loading, the percent is forced to 0 and maximum stays 0, so the bar shows an
            // empty range.
            if (!notLoading) {
                progressPercent = 0;
            }
            // While loading, a fixed loading text replaces the progress status.
            statusText = loadingValue ? this.statusView.getResources().getString(2131821117) : progressStatus;
            if (notLoading) {
                maximum = progressMax;
            }
        } else {
            progressPercent = 0;
        }

        // The icon is set on its own bit or a full rebind and shares no state with the other
        // views.
        if ((0x41L & _flagsLocal) != 0L) {
            this.imageView.setImageDrawable(icon);
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (progressFlags != 0L) {
            // Example: with loading false and getPercent() returning 4200, setProgress() leaves
            // flags 0x2, which become 0x1302, so the bar gets max 10000 and progress 4200, and
            // statusView gets the progress status.
            this.progressBar.setMax(maximum);
            this.progressBar.setProgress(progressPercent);
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }

        // Action (4) and task (16) update no view. onClick reads both fields when tapped, so their
        // bits only keep hasPendingBindings() true until executeBindings() runs.
        if ((_flagsLocal & 0x40L) != 0L) {
            this.root.setOnClickListener(this.clickHandler);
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
            // Replaces every bit with the full-rebind bit 64, which covers icon (0x41), title
            // (0x60), progress (0x4a) and the click listener.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so changes are ignored.
        return false;
    }
}
