package app.databinding;

import android.view.View;

public abstract class SimpleBinding2 extends r0.g_2 {
    /**
     * The count is passed through unchanged, as EmptyViewBinding2 supplies it.
     */
    public SimpleBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
