/*
 * Abstract binding for a two-TextView row that shows an ErrorLinkPart item, with the error
 * fragment as a second variable. Both start null and are written through a subclass's setItem and
 * setHeader.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.onestop.error.ErrorItem;
import app.onestop.error.OnestopErrorFragment;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextItemBinding extends ViewDataBinding {
    public final TextView secondText;
    public final TextView firstText;
    public ErrorItem.ErrorLinkPart mItem;
    public OnestopErrorFragment mHeader;

    /**
     * firstText comes before secondText here, the reverse of the field order.
     */
    public TwoTextItemBinding(DataBindingComponent bindingComponent, View root, TextView firstText,
            TextView secondText)
    {
        // 0 observable slots; neither variable is watched.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setItem(ErrorItem.ErrorLinkPart item);

    public abstract void setHeader(OnestopErrorFragment header);
}
