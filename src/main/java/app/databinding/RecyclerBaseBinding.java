/*
 * Abstract binding that exposes one RecyclerView. It tracks no observable fields and declares a
 * zero NO_ID constant.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    public final RecyclerView mRecyclerView;

    public RecyclerBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.mRecyclerView = recyclerView;
    }

}
