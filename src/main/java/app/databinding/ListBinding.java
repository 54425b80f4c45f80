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

    public abstract void setSummary(ContributeItem item);

    public abstract void setEnabled(Boolean item);

    /**
     * Takes a ListenerBinder while the task field is a DeductionSummary, so implementations must
     * cast.
     */
    public abstract void setTask(ListenerBinder item);

    public abstract void setDetail(ReceiveItem item);

    public abstract void setFootnote(RequestItem item);

    public abstract void setHeader(ReviewItem item);

    public abstract void setLabel(String item);

    public ContributeItem summary;
    public ReceiveItem detail;
    public ReviewItem header;
    public RequestItem footnote;
    public DeductionSummary task;
    public Boolean enabled;
    public String label;
    public final LinearLayout container;
    public final ProgressRowBinding firstItem;
    public final ProgressRowBinding fourthItem;
    public final SpinnerBinding footerView;
    public final ProgressRowBinding secondItem;
    public final ProgressRowBinding thirdItem;

    /**
     * firstItem through fourthItem share ProgressRowBinding, so passing them in the wrong order
     * compiles but binds the wrong rows.
     */
    public ListBinding(DataBindingComponent _bindingComponent, View _root, ProgressRowBinding firstItem, LinearLayout container, ProgressRowBinding secondItem, ProgressRowBinding thirdItem, ProgressRowBinding fourthItem, SpinnerBinding footerView) {
        // 5 matches the five included bindings: four rows plus footerView.
        super(_bindingComponent, _root, 5);
        this.firstItem = firstItem;
        this.container = container;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.footerView = footerView;
    }
}
