package app.databinding;

import android.view.View;

import app.onestop2.IntResourceLabel;

public abstract class ListHostBinding extends r0.g_2 {
    public IntResourceLabel item;
    public final ImageSetBinding2 contentBinding;

    public ListHostBinding(r0.c_2 dataBindingComponent, View view, ImageSetBinding2 imageSetBinding) {
        // Stores the passed ImageSetBinding2 as contentBinding; item stays null until it is
        // assigned.
        super(dataBindingComponent, view, 1);
        this.contentBinding = imageSetBinding;
    }

    public abstract void setItem(IntResourceLabel item);
}
