/*
 * Holds the views and included bindings of the fragment_search_keyword layout: a search bar, four
 * StateEventBinding instances, an empty-state layout with an action button, and two RecyclerViews.
 * It also holds a SearchFragment and an isEmpty flag that implementations set through abstract
 * setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks6.SearchFragment;
import jp.telrelia.app.R;

public abstract class OrderListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    public SearchFragment order;
    /**
     * Stored by implementations of setEmpty(); the field and setter names differ.
     */
    public boolean isEmpty;
    public final SearchBarBinding searchBar;
    public final StateEventBinding stateEventFirst;
    public final StateEventBinding stateEventSecond;
    public final LinearLayout emptyLayout;
    public final Button actionButton;
    public final StateEventBinding stateEventThird;
    public final StateEventBinding stateEventFourth;
    public final RecyclerView orderList;
    public final RecyclerView suggestRecyclerView;

    static {
        NONE = 0;
    }

    public OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, SearchBarBinding searchBar,
            StateEventBinding stateEventFirst, StateEventBinding stateEventSecond, LinearLayout emptyLayout,
            Button actionButton, StateEventBinding stateEventThird, StateEventBinding stateEventFourth,
            RecyclerView orderList, RecyclerView batchList) {
        // Five local fields are declared, the same count as the included bindings passed in:
        // searchBar and the four StateEventBinding instances.
        super(bindingComponent, root, 5);
        this.searchBar = searchBar;
        this.stateEventFirst = stateEventFirst;
        this.stateEventSecond = stateEventSecond;
        this.emptyLayout = emptyLayout;
        this.actionButton = actionButton;
        this.stateEventThird = stateEventThird;
        this.stateEventFourth = stateEventFourth;
        this.orderList = orderList;
        // The parameter named batchList is stored as suggestRecyclerView; orderList is the other
        // RecyclerView.
        this.suggestRecyclerView = batchList;
    }

    /** fragment_search_keyword, bound by the mapper (FragmentSearchConditionBinding). */
    public static OrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // null is passed as the binding component, unlike the four-argument form used by the other
        // inflate() helpers.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_search_keyword, root, attachToRoot, null);
    }

    public abstract void setEmpty(boolean empty);

    public abstract void setOrder(SearchFragment order);
}
