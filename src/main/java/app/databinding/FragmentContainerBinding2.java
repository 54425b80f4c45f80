package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import r0.c_2;
import r0.g_2;

/**
 * Holds only the container view. It passes 0 where bindings that wrap one include pass 1.
 */
public abstract class FragmentContainerBinding2 extends g_2
{
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(final c_2 dataBindingComponent, final View view, final FragmentContainerView fragmentContainer) {
        super(dataBindingComponent, view, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
