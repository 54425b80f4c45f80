/*
 * Base binding that holds an included toolbar binding, a button and two text views, all handed in
 * by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
    public final Button button;
    public final TextView bodyView;
    public final ToolbarBinding3 content;
    public final TextView titleView;

    public ButtonTextBinding2(DataBindingComponent dataBindingComponent, View view, ToolbarBinding3 toolbarBinding, Button button2, TextView textView, TextView textView2) {
        // Reserves one observed local field, which AppBarBinding4 uses as id 0 for the included
        // toolbar binding.
        super(dataBindingComponent, view, 1);
        this.content = toolbarBinding;
        this.button = button2;
        this.titleView = textView;
        this.bodyView = textView2;
    }
}
