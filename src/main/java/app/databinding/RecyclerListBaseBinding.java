/*
 * Abstract binding holding an included header binding and a RecyclerView. It reserves one
 * observable local field slot and declares a zero NO_ID constant.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    public final ButtonItemBinding2 mHeader;
    public final RecyclerView mRecyclerView;

    public RecyclerListBaseBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ButtonItemBinding2 buttonItemBinding2, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 1);
        this.mHeader = buttonItemBinding2;
        this.mRecyclerView = recyclerView;
    }
}
