/*
 * Abstract binding base for an item row: two ConstraintLayouts, an action button, an icon and a
 * text view, plus count and label variables. CountLabelBinding extends it, stores values in these
 * fields and binds count to the icon and label to the text.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding extends ViewDataBinding {
  public abstract void setCount(int count);

  public abstract void setLabel(String label);

  public ItemInfoBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container, Button actionButton, ImageView iconView, ConstraintLayout infoContainer, TextView textView) {
        // Zero local fields: count and label are plain values set through setters, not
        // observables.
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) container;
        this.actionButton = (Button) actionButton;
        this.iconView = (ImageView) iconView;
        this.infoContainer = (ConstraintLayout) infoContainer;
        this.textView = (TextView) textView;
    }

    public final ConstraintLayout container;
    public final Button actionButton;
    /**
     * Returns the same Button as the public actionButton field.
     */
    public Button getButton() { return actionButton; }
    public final ImageView iconView;
    public final ConstraintLayout infoContainer;
    public final TextView textView;
    public int count;

    public String label;

}
