/*
 * Abstract base holding the four text views that SummaryBinding clears. It stores them as given
 * and, because it passes 0 as the field count, observes no objects.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class SummaryTextBinding extends androidx.databinding.ViewDataBinding {
    public final TextView firstText;
    public final TextView fourthText;
    public final TextView secondText;
    public final TextView thirdText;

    public SummaryTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              TextView firstText, TextView secondText,
                              TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
