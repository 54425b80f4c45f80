/*
 * Abstract binding for a list screen with a title, a model fragment and four Boolean state flags.
 * setModel and setLoggedIn are left to subclasses. setLoading, setRefreshing and setEmpty store
 * the value and call requestRebind, without setting any dirty bit or notifying property observers.
 * inflate builds the binding from one fixed layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.calendar.listeners.AnnualCalendarFragment;
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;

public abstract class ObservableListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public Boolean mLoggedIn;
    public AnnualCalendarFragment mModel;
    public final ObservableRecyclerView mListView;
    public final TextView mTitleView;
    public Boolean mLoading;
    public Boolean mRefreshing;
    public Boolean mEmpty;

    public ObservableListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ObservableRecyclerView observableRecyclerView, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.mListView = observableRecyclerView;
        this.mTitleView = textView;
    }

    public abstract void setModel(AnnualCalendarFragment annualCalendarFragment);

    public abstract void setLoggedIn(Boolean bool);

    public AnnualCalendarFragment getModel() {
        return mModel;
    }

    public void setLoading(Boolean loading) {
        mLoading = loading;
        requestRebind();
    }

    public void setRefreshing(Boolean refreshing) {
        mRefreshing = refreshing;
        requestRebind();
    }

    public void setEmpty(Boolean empty) {
        mEmpty = empty;
        requestRebind();
    }

    public static ObservableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns whatever binding class exists for this layout. That
        // class must be an ObservableListBinding, or this return fails with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_shipping_calendar_annual, root, attachToRoot);
    }
}
