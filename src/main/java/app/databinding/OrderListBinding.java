package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks6.SearchFragment;

public abstract class OrderListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in the static block, so NONE is not a compile-time constant.
     */
    public static final int NONE;
    public SearchFragment order;
    /**
     * empty is a primitive and reads false until setEmpty runs. order stays null until setOrder
     * runs.
     */
    public boolean empty;
    public final SearchBarBinding searchBar;
    public final StateEventBinding stateEventFirst;
    public final StateEventBinding stateEventSecond;
    public final LinearLayout emptyLayout;
    public final Button actionButton;
    public final StateEventBinding stateEventThird;
    public final StateEventBinding stateEventFourth;
    public final RecyclerView orderList;
    public final RecyclerView batchList;

    static {
        NONE = 0;
    }

    /**
     * The four StateEventBinding parameters share one type, so swapping any two still compiles.
     * The argument order alone decides which field gets which binding.
     */
    public OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SearchBarBinding searchBar,
            StateEventBinding stateEventFirst, StateEventBinding stateEventSecond, LinearLayout emptyLayout,
            Button actionButton, StateEventBinding stateEventThird, StateEventBinding stateEventFourth,
            RecyclerView orderList, RecyclerView batchList) {
        super(bindingComponent, root, 5);
        this.searchBar = searchBar;
        this.stateEventFirst = stateEventFirst;
        this.stateEventSecond = stateEventSecond;
        this.emptyLayout = emptyLayout;
        this.actionButton = actionButton;
        this.stateEventThird = stateEventThird;
        this.stateEventFourth = stateEventFourth;
        this.orderList = orderList;
        this.batchList = batchList;
    }

    public abstract void setEmpty(boolean empty);

    public abstract void setOrder(SearchFragment order);
}
