/*
 * Abstract binding for a single-line text entry: an input field, hint text and an included
 * clear-button binding, plus a suggestion item variable set through setSuggestion. It declares one
 * observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks4.ScreenItem.TextSingleLineItem;

public abstract class SearchInputBinding extends androidx.databinding.ViewDataBinding {

    /** The layout's included error view (that of its binding, FormErrorTextBinding), as the mapper reads it. */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = FormErrorTextBinding.sIncludes;

    /**
     * Because sIncludes is initialised from FormErrorTextBinding, loading this class also
     * initialises that one, and both point at the same table object.
     */
    public final StringValueBinding clearButton;

    public final TextView hintView;

    public final EditText inputField;

    public TextSingleLineItem mSuggestion;

    public SearchInputBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
                              EditText inputField, StringValueBinding clearButton,
                              TextView hintView) {
        super(_bindingComponent, _root, 1);
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.hintView = hintView;
    }

    public abstract void setSuggestion(TextSingleLineItem suggestion);

}
