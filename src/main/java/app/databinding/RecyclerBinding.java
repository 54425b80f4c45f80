package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import r0.c_2;
import r0.g_2;

/**
 * Holds only a RecyclerView and no variables, so 0 local fields are passed.
 */
public abstract class RecyclerBinding extends g_2 {

    public static final int itemCount;
    public final RecyclerView recyclerView;

    static {
        itemCount = 0;
    }

    public RecyclerBinding(c_2 _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
