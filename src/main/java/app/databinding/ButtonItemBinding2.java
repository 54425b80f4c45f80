/*
 * Abstract binding around a single Button, with a public handler field that the subclass's
 * setButton is declared to receive.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import recommend.RecommendItemHandler;

public abstract class ButtonItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button button;
    public RecommendItemHandler mHandler;

    public ButtonItemBinding2(DataBindingComponent bindingComponent, View root, Button button) {
        // 0 observable slots; the handler is a plain field, not watched for changes.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    public abstract void setButton(RecommendItemHandler handler);
}
