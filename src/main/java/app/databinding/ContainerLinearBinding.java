package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import r0.c_2;
import r0.g_2;

/**
 * Holds only the container layout, with no variables and no includes.
 */
public abstract class ContainerLinearBinding extends g_2
{
    public final LinearLayout containerLayout;

    public ContainerLinearBinding(final c_2 dataBindingComponent, final View view, final LinearLayout containerLayout) {
        super(dataBindingComponent, view, 0);
        this.containerLayout = containerLayout;
    }
}
