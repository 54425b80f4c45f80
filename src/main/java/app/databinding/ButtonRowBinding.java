/*
 * Abstract base for a button row. It holds the container, the close button, the four included item
 * bindings and the summary model, and leaves setSummary to a subclass that marks its dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.ui.listeners.BadgeViewModel;

public abstract class ButtonRowBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout buttonContainer;
    public final ImageButton closeButton;
    public final ItemInfoBinding itemOne;
    public final ItemInfoBinding itemThree;
    public final ItemInfoBinding itemTwo;
    public final ItemInfoBinding itemFour;
    public BadgeViewModel summary;

    public ButtonRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout buttonContainer, ImageButton closeButton, ItemInfoBinding itemOne, ItemInfoBinding itemTwo, ItemInfoBinding itemThree, ItemInfoBinding itemFour) {
        // 4 is the local observable field count, one per included item binding;
        // ButtonGroupBinding's onFieldChange handles slots 0 to 3.
        super(bindingComponent, root, 4);
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

    public abstract void setSummary(BadgeViewModel summary);
}
