/*
 * Abstract data-binding holder for a layout with one action button and one message text. The
 * constructor stores both views and registers no observable local fields (count 0). inflate()
 * hands the fragment_password_result layout to DataBindingUtil, which returns the generated
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET;
    public final Button actionButton;
    public final TextView messageText;

    static {
        UNSET = 0;
    }

    public ButtonTextBinding(androidx.databinding.DataBindingComponent component, View view, Button actionButton, TextView messageText) {
        super(component,
                        view,
                        0);
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * attachToRoot is passed through unchanged. With false, the caller adds the returned root view
     * to a parent itself.
     */
    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_password_result, root, attachToRoot);
    }

    public Button getButton() { return actionButton; }

    public TextView getMessage() { return messageText; }
}
