package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding one RecyclerView; subclasses supply the rebind logic.
 */
public abstract class RecyclerBaseBinding extends r0.g_2 {

    public static final int NO_ID = 0;

    public final RecyclerView mRecyclerView;

    public RecyclerBaseBinding(r0.c_2 bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.mRecyclerView = recyclerView;
    }

}
