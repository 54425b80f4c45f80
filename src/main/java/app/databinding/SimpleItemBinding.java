/*
 * Abstract binding for the loading progress bar cell layout, with static inflate helpers that
 * inflate that layout through DataBindingUtil and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import jp.telrelia.app.R;

public abstract class SimpleItemBinding extends androidx.databinding.ViewDataBinding {
    public static SimpleItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Never attaches to the parent; the parent only supplies layout parameters.
        return (SimpleItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.view_loading_progress_bar_cell, viewGroup, false, null);
    }

    public static SimpleItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToRoot) {
        // A null DataBindingComponent is passed, as in the two-argument form.
        return (SimpleItemBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.view_loading_progress_bar_cell, viewGroup, attachToRoot, null);
    }

    public SimpleItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
