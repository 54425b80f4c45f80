/*
 * Abstract binding for the review list filtering selection layout. It holds a RecyclerView, a
 * filtering fragment and a filter view model, and reserves one observed local field for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.FilteringConditionFragment;
import app.reviewfilter.ReviewListFilterViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding5 extends ViewDataBinding {
    public static final int VIEW_FLAG = 0;
    /**
     * setOrderModel() takes this fragment type and setListModel() takes the view model type, so in
     * FrameButtonBinding each setter writes the field whose name differs from its own.
     */
    public FilteringConditionFragment listModel;
    public ReviewListFilterViewModel orderModel;
    public final RecyclerView recyclerView;

    public abstract void setListModel(ReviewListFilterViewModel reviewListFilterViewModel);

    public abstract void setOrderModel(FilteringConditionFragment filteringConditionFragment);

    public RecyclerListBinding5(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, 1);
        this.recyclerView = recyclerView2;
    }

    public static RecyclerListBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_review_list_filtering_selection, root, attachToRoot);
    }
}
