/*
 * Abstract binding for a form screen: an included toolbar binding, a text input, a submit button,
 * a scrolling container and a message view, plus one string variable set through setText. It
 * declares one observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public abstract class SearchFormBinding extends androidx.databinding.ViewDataBinding {

    public final EditText input;

    public final TextView messageView;

    /**
     * The field named root is the included toolbar binding, not the root view, which
     * ViewDataBinding.getRoot() returns.
     */
    public final ToolbarBinding3 root;

    public final NestedScrollView scrollView;

    public final Button submitButton;

    public String mText;

    public SearchFormBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                             ToolbarBinding3 root, EditText input, Button submitButton,
                             NestedScrollView scrollView, TextView messageView) {
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.input = input;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.messageView = messageView;
    }

    public abstract void setText(String text);

}
