package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ZenneRoContentBinding extends androidx.databinding.ViewDataBinding {
    public final RadioButton firstRadio;
    /**
     * thumbnailRow is an included binding, not a view, so its pending work is checked through its
     * own hasPendingBindings().
     */
    public final ThumbnailRowBinding thumbnailRow;
    public final SwipeRefreshLayout refreshLayout;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;

    /** The annual (first) and monthly (second) calendar tabs. */
    public RadioButton getAnnualTab() { return firstRadio; }

    public RadioButton getMonthlyTab() { return secondRadio; }

    public ZenneRoContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RadioButton firstRadio,
            ThumbnailRowBinding thumbnailRow, SwipeRefreshLayout refreshLayout, RadioButton secondRadio,
            RadioGroup radioGroup) {
        // One local field. ZenneRoContentBindingImpl.x() handles only local field 0,
        // which it casts to ThumbnailRowBinding.
        super(bindingComponent, root, 1);
        this.firstRadio = firstRadio;
        this.thumbnailRow = thumbnailRow;
        this.refreshLayout = refreshLayout;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }
}
