/*
 * Abstract binding base that holds an included app-bar binding, an action button and title and
 * subtitle text views, and reserves one observed local field slot in ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  public ButtonPairBinding(DataBindingComponent bindingComponent, View root, ToolbarBinding3 appBarLayout, Button actionButton, TextView titleView, TextView subtitleView) {
        // The 1 is the local field count; AppBarBinding3 uses that single slot, id 0, for change
        // reports from the included appBarLayout.
        super(bindingComponent, root, 1);
        this.appBarLayout = (ToolbarBinding3) appBarLayout;
        this.actionButton = (Button) actionButton;
        this.titleView = (TextView) titleView;
        this.subtitleView = (TextView) subtitleView;
    }

    public final ToolbarBinding3 appBarLayout;
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;

}
