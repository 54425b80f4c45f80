/*
 * Abstract binding for a screen that stacks four ContributionStatusBinding rows and a
 * SpinnerBinding inside a LinearLayout container. It holds the item, task, enabled and label
 * variables a subclass binds into those rows. The seven abstract setters are the only entry points
 * for those variables; which setter fills which field is left to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.functions.ContributeItem;
import app.functions.DeductionSummary;
import app.functions.ListenerBinder;
import app.functions.ReceiveItem;
import app.functions.RequestItem;
import app.functions.ReviewItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    /**
     * setSummary() takes a ContributeItem, the same type as the progress field.
     */
    public abstract void setSummary(ContributeItem item);

    public abstract void setEnabled(Boolean item);

    /**
     * Accepts any ListenerBinder though the task field is typed DeductionSummary, so an
     * implementation has to convert.
     */
    public abstract void setTask(ListenerBinder item);

    public abstract void setDetail(ReceiveItem item);

    public abstract void setFootnote(RequestItem item);

    public abstract void setHeader(ReviewItem item);

    public abstract void setLabel(String item);

    public ContributeItem progress;
    public ReceiveItem detail;
    public ReviewItem header;
    public RequestItem footnote;
    public DeductionSummary task;
    public Boolean enabled;
    public String label;
    /**
     * container is a plain view, not one of the five included bindings.
     */
    public final LinearLayout container;
    public final ContributionStatusBinding contributeCell;
    public final ContributionStatusBinding reviewCell;
    public final SpinnerBinding userItem;
    public final ContributionStatusBinding receiveCell;
    public final ContributionStatusBinding requestCell;

    /**
     * contributeCell through reviewCell share ContributionStatusBinding, so passing them in the wrong order
     * compiles but binds the wrong rows.
     */
    public ListBinding(DataBindingComponent _bindingComponent, View _root, ContributionStatusBinding contributeCell, LinearLayout container, ContributionStatusBinding receiveCell, ContributionStatusBinding requestCell, ContributionStatusBinding reviewCell, SpinnerBinding userItem) {
        // 5 matches the five included bindings: four rows plus userItem.
        super(_bindingComponent, _root, 5);
        this.contributeCell = contributeCell;
        this.container = container;
        this.receiveCell = receiveCell;
        this.requestCell = requestCell;
        this.reviewCell = reviewCell;
        this.userItem = userItem;
    }
}
