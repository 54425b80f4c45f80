/*
 * Binding contract for a layout that wraps a FrameLayout container and holds a ManageFragment
 * handler, which subclasses set through setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.telrelia.app.ui.main.manage.ManageFragment;

public abstract class ManageBinding2 extends ViewDataBinding {
    public ManageFragment handler;
    public final FrameLayout container;

    public ManageBinding2(DataBindingComponent component, View view, FrameLayout container) {
        // Registers no observable fields.
        super(component, view, 0);
        this.container = container;
    }

    public abstract void setHandler(ManageFragment handler);
}
