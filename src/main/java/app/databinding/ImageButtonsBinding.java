/*
 * Abstract binding base that holds six views of one layout, passed in by the generated subclass:
 * four numbered icons, an action button and one more image view. It declares no variables and
 * registers no observable local fields, so it only gives typed access to those views. UNSET is
 * always 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class ImageButtonsBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final Button actionButton;
    public final ImageView iconView;

    static {
        UNSET = 0;
    }

    public ImageButtonsBinding(androidx.databinding.DataBindingComponent component, View view, ImageView icon1, ImageView icon2,
                    ImageView icon3, ImageView icon4, Button actionButton, ImageView iconView) {
        super(component,
                        view,
                        0);
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }
}
