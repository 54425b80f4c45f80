package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract binding with no bound variables.
 */
public abstract class SimpleItemBinding extends r0.g_2 {
    public static SimpleItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // The result is cast to this type, so the layout id must map to a SimpleItemBinding, or a
        // ClassCastException is thrown.
        return (SimpleItemBinding) r0.d_2.b(layoutInflater, 2131493130, viewGroup, false, null);
    }

    public SimpleItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
