package app.databinding;

import android.view.View;

import jp.telrelia.app.view.recyclerview.ObservableRecyclerView;
import r0.c_2;
import r0.g_2;

/**
 * Base holding only the observable recycler view. ObservableListBinding2 writes nothing to it.
 */
public abstract class RecyclerBinding4 extends g_2 {
    public static final int LAYOUT_ID = 0;
    public final ObservableRecyclerView recyclerView;

    public RecyclerBinding4(c_2 dataBindingComponent, View view, ObservableRecyclerView observableRecyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = observableRecyclerView;
    }
}
