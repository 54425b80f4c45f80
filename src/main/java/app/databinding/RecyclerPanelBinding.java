/*
 * Abstract binding for a panel holding a LinearLayout, an action button and a RecyclerView; the
 * constructor stores the three views the caller passes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final LinearLayout panel;
    public final Button actionButton;
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                LinearLayout panel, Button actionButton, RecyclerView recyclerView) {
        // Zero observed local fields; these views are only held, not bound to variables.
        super(bindingComponent, root, 0);
        this.panel = panel;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;

    }
}
