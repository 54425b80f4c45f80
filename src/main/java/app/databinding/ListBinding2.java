package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import r0.c_2;
import r0.g_2;

/**
 * Base holding a single recycler view and no model field.
 */
public abstract class ListBinding2 extends g_2 {
    public static final int ID_FLAG = 0;
    public final RecyclerView recyclerView;

    public ListBinding2(c_2 dataBindingComponent, View view, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView2;
    }
}
