/*
 * Binds the home contribution screen: one included spinner and four included status cells, driven
 * by seven variables inherited from ListBinding. Each setter stores its value, sets one bit in
 * dirtyFlags, notifies the property and requests a rebind. executeBindings then takes and clears
 * the flags under the lock and pushes only the values whose bit is set. Child bindings report
 * their changes through onFieldChange. invalidateAll sets bit 4096, which every mask in
 * executeBindings contains, so a full pass resends everything and also gives each cell its fixed
 * state, icon and label.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ReceiveItem;
import app.functions.RequestItem;
import app.functions.ReviewItem;
import jp.telrelia.app.R;

public final class HomeContributionBinding extends ListBinding {
    /**
     * Sized for 8 binding slots; only included layouts are registered, with no view-id map.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Bits 1 to 16 flag changes from local fields 0 to 4, then 32 detail, 64 progress, 128
     * enabled, 256 label, 512 task, 1024 footnote, 2048 header and 4096 full invalidation; it is
     * always accessed under synchronized(this).
     */
    public long dirtyFlags;

    static {
        String[] userItemLayouts = {"view_home_contribution_user_item"};
        // The user item include sits inside view 1 and takes binding slot 3.
        INCLUDES.setIncludes(1, userItemLayouts, new int[]{3}, new int[]{R.layout.view_home_contribution_user_item});
        String[] statusCellLayouts = {"view_home_contribution_status_cell", "view_home_contribution_status_cell",
                "view_home_contribution_status_cell", "view_home_contribution_status_cell"};
        // View 2 holds four includes of the same status cell layout in slots 4 to 7.
        INCLUDES.setIncludes(2, statusCellLayouts, new int[]{4, 5, 6, 7}, new int[]{R.layout.view_home_contribution_status_cell, R.layout.view_home_contribution_status_cell, R.layout.view_home_contribution_status_cell, R.layout.view_home_contribution_status_cell});
    }

    public HomeContributionBinding(DataBindingComponent dataBindingComponent, View view, ContributionStatusBinding contributeCell, LinearLayout statusLayout, ContributionStatusBinding receiveCell, ContributionStatusBinding requestCell, ContributionStatusBinding reviewCell, SpinnerBinding userItem) {
        super(dataBindingComponent, view, contributeCell, statusLayout, receiveCell, requestCell, reviewCell, userItem);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 is the SpinnerBinding and fields 1 to 4 are ContributionStatusBinding
        // children; each maps to bit 1 << id. Only fieldId 0 sets a bit, and any other id returns
        // false so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ContributionStatusBinding statusBinding = (ContributionStatusBinding) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else {
                        // For example, local field 3 with fieldId 0 ORs in 8 and returns true.
                        ContributionStatusBinding statusBinding = (ContributionStatusBinding) obj;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                            return true;
                        }
                    }
                } else {
                    ContributionStatusBinding statusBinding = (ContributionStatusBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
            } else {
                ContributionStatusBinding statusBinding = (ContributionStatusBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }
        } else {
            SpinnerBinding spinnerBinding = (SpinnerBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked first; failing that, it still reports pending work
        // while any of its five children is dirty.
        return this.userItem.hasPendingBindings() || this.contributeCell.hasPendingBindings() || this.receiveCell.hasPendingBindings() || this.reviewCell.hasPendingBindings() || this.requestCell.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped; 4096 alone already makes
            // every section of executeBindings run.
            this.dirtyFlags = 4096;
        }
        // Children are invalidated before requestRebind so they are already dirty when
        // executeBindingsOn reaches them in the next pass.
        this.userItem.invalidateAll();
        this.contributeCell.invalidateAll();
        this.receiveCell.invalidateAll();
        this.reviewCell.invalidateAll();
        this.requestCell.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enable) {
        // Every setter keeps the same order: store the field, set its bit under the lock, notify
        // the property, then schedule a rebind. The value is only read later, in executeBindings.
        this.enabled = enable;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setTask(ListenerBinder task) {
        // Any ListenerBinder that is not a DeductionSummary fails this cast with
        // ClassCastException before any flag is set.
        this.task = (DeductionSummary) task;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void setHeader(ReviewItem header) {
        this.header = header;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final void setFootnote(RequestItem footnote) {
        this.footnote = footnote;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(103);
        requestRebind();
    }

    @Override
    public final void setSummary(ContributeItem progress) {
        // The value is stored in progress, which executeBindings forwards to contributeCell only.
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setDetail(ReceiveItem detail) {
        this.detail = detail;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so a setter that runs after this
            // point marks the fresh flags and gets its own pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copying the fields to locals lets the whole pass use one consistent set of values even
        // if a setter runs meanwhile.
        ReceiveItem receiveItem = this.detail;
        ContributeItem contributeItem = this.progress;
        Boolean bool = this.enabled;
        String str = this.label;
        DeductionSummary deductionSummary = this.task;
        RequestItem requestItem = this.footnote;
        ReviewItem reviewItem = this.header;
        // Each mask is one variable's bit plus 4096. After setDetail alone, dirty is 32, so
        // detailDirty = 4128 & 32 = 32 and only receiveCell gets new progress. After a full
        // invalidation (4096), all seven masks are nonzero.
        long detailDirty = 4128 & dirty;
        long progressDirty = 4160 & dirty;
        long enabledDirty = 4224 & dirty;
        long labelDirty = 4352 & dirty;
        long taskDirty = dirty & 4608;
        long footnoteDirty = dirty & 5120;
        long headerDirty = dirty & 6144;
        // The fixed per-cell setup runs only on full invalidation: each cell gets its
        // ReturnTaskState, a drawable and a string resolved through the root view's context.
        if ((dirty & 4096) != 0) {
            this.contributeCell.setTaskState(DeductionSummary.ReturnTaskState.Contribute);
            this.contributeCell.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), 2131231026));
            this.contributeCell.setLabel(this.mRoot.getResources().getString(2131820946));
            this.receiveCell.setTaskState(DeductionSummary.ReturnTaskState.Receive);
            this.receiveCell.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), 2131231145));
            this.receiveCell.setLabel(this.mRoot.getResources().getString(2131820947));
            this.requestCell.setTaskState(DeductionSummary.ReturnTaskState.Request);
            this.requestCell.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), 2131231150));
            this.requestCell.setLabel(this.mRoot.getResources().getString(2131820948));
            this.reviewCell.setTaskState(DeductionSummary.ReturnTaskState.Review);
            this.reviewCell.setIcon(AppCompatResources.getDrawable(this.mRoot.getContext(), 2131231152));
            this.reviewCell.setLabel(this.mRoot.getResources().getString(2131820949));
        }
        // enabled and task go to all four cells, while each progress-style value goes to exactly
        // one cell.
        if (enabledDirty != 0) {
            this.contributeCell.setEnabled(bool);
            this.receiveCell.setEnabled(bool);
            this.requestCell.setEnabled(bool);
            this.reviewCell.setEnabled(bool);
        }
        if (progressDirty != 0) {
            this.contributeCell.setProgress(contributeItem);
        }
        if (taskDirty != 0) {
            this.contributeCell.setTask(deductionSummary);
            this.receiveCell.setTask(deductionSummary);
            this.requestCell.setTask(deductionSummary);
            this.reviewCell.setTask(deductionSummary);
        }
        if (detailDirty != 0) {
            this.receiveCell.setProgress(receiveItem);
        }
        if (footnoteDirty != 0) {
            this.requestCell.setProgress(requestItem);
        }
        if (headerDirty != 0) {
            this.reviewCell.setProgress(reviewItem);
        }
        // label reaches the spinner include as its selected value.
        if (labelDirty != 0) {
            this.userItem.setSelectedValue(str);
        }
        // Children are executed on every pass whatever bits were set. Child changes, flagged by
        // bits 1 to 16, are tested by no mask above and are carried out here.
        executeBindingsOn(this.userItem);
        executeBindingsOn(this.contributeCell);
        executeBindingsOn(this.receiveCell);
        executeBindingsOn(this.reviewCell);
        executeBindingsOn(this.requestCell);
    }
}
