/*
 * Abstract base for a layout binding that holds an IntResourceLabel model and an included
 * image-set binding. inflate hands the fragment_onestop_loading layout to DataBindingUtil, which
 * returns the concrete binding.
 */
package app.databinding;

import android.view.View;

import app.onestop2.IntResourceLabel;

public abstract class ListHostBinding extends androidx.databinding.ViewDataBinding {
    public IntResourceLabel item;
    public final ImageSetBinding2 contentBinding;

    public ListHostBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageSetBinding2 imageSetBinding) {
        super(dataBindingComponent, view, 1);
        this.contentBinding = imageSetBinding;
    }

    public abstract void setItem(IntResourceLabel item);

    public static ListHostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_loading, root, attachToRoot);
    }
}
