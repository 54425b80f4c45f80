/*
 * Abstract binding that holds a single RecyclerView, with no models and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding2 extends ViewDataBinding {
    public static final int ID_FLAG = 0;
    /**
     * Passed in by the subclass constructor; this class itself never reads or writes it.
     */
    public final RecyclerView recyclerView;

    public ListBinding2(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView2;
    }
}
