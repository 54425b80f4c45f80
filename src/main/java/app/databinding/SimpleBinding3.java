/*
 * Abstract base with no views or models of its own; it only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding3 extends ViewDataBinding {
    public SimpleBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
