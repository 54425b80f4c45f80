/*
 * Passes its three arguments unchanged to the ViewDataBinding constructor and adds nothing.
 */
package app.databinding;

import android.view.View;

public abstract class SimpleBinding2 extends androidx.databinding.ViewDataBinding {
    public SimpleBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
