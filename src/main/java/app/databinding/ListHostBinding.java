package app.databinding;

import android.view.View;

import app.onestop2.IntResourceLabel;

public abstract class ListHostBinding extends androidx.databinding.ViewDataBinding {
    public IntResourceLabel item;
    public final ImageSetBinding2 contentBinding;

    public ListHostBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ImageSetBinding2 imageSetBinding) {
        // Stores the passed ImageSetBinding2 as contentBinding; item stays null until it is
        // assigned.
        super(dataBindingComponent, view, 1);
        this.contentBinding = imageSetBinding;
    }

    public abstract void setItem(IntResourceLabel item);
}
