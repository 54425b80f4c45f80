/*
 * Abstract binding for a selectable form row, holding a nested checkbox binding, the label and
 * value text views, and the item and listener set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.telrelia.app.model.form.FormItemInterface;
import app.callbacks4.ScreenItem;

public abstract class SelectionItemBinding extends ViewDataBinding {

        public abstract void setItem(FormItemInterface.Selection.Item item);
        public abstract void setListener(ScreenItem.SelectionItem listener);

    public final StringValueBinding checkBox;
    public final android.widget.TextView valueView;
    public FormItemInterface.Selection.Item mItem;
    public ScreenItem.SelectionItem mListener;

    public final android.widget.TextView labelView;

    public SelectionItemBinding(DataBindingComponent _bindingComponent, View _root
        , StringValueBinding checkBox, TextView labelView, TextView valueView
    ) {
        // One local observed field slot, id 0, is available to a subclass.
        super(_bindingComponent, _root, 1);
        this.checkBox = checkBox;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
