/*
 * Abstract binding that holds an ObservableRecyclerView. Its static inflate() builds the binding
 * from R.layout.fragment_manage_one_stop through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding4 extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ObservableRecyclerView recyclerView;

    public RecyclerBinding4(DataBindingComponent dataBindingComponent, View view, ObservableRecyclerView observableRecyclerView) {
        // No observed local fields are reserved.
        super(dataBindingComponent, view, 0);
        this.recyclerView = observableRecyclerView;
    }

    public static RecyclerBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding returned for that layout, and attachToRoot
        // decides whether the view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_manage_one_stop, root, attachToRoot);
    }
}
