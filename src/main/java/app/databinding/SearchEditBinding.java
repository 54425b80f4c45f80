/*
 * Abstract binding for a titled multi-line text entry: an input field, hint text and an included
 * clear-button binding, plus a suggestion item variable set through setSuggestion. The constructor
 * declares one observed local field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks4.ScreenItem.TextMultiLineItem;

public abstract class SearchEditBinding extends androidx.databinding.ViewDataBinding {

    /** The layout's included error view and id-only views (those of its binding, ErrorFormBinding), as the mapper reads them. */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = ErrorFormBinding.sIncludes;
    /**
     * Reading ErrorFormBinding's static fields forces that class to initialise first, so both
     * classes hold the same two table objects.
     */
    public static final android.util.SparseIntArray sViewsWithIds = ErrorFormBinding.sViewsWithIds;

    public final StringValueBinding clearButton;

    public final TextView hintView;

    public final EditText inputField;

    public final TextView titleView;

    public TextMultiLineItem mSuggestion;

    public SearchEditBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleView,
                             EditText inputField, StringValueBinding clearButton, TextView hintView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.hintView = hintView;
    }

    public abstract void setSuggestion(TextMultiLineItem suggestion);

}
