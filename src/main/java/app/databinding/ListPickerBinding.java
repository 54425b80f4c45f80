package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import category.CategoryState;
import user.UserViewModel;

/**
 * Base for a titled ListView picker. It holds a user-state item and a category-state listener as
 * variables.
 */
public abstract class ListPickerBinding extends ViewDataBinding {

        public abstract void setItem(UserViewModel.UserState item);
        public abstract void setListener(CategoryState listener);

    public final static int NO_ID = 0;
    public final android.widget.ListView listView;
    public final android.widget.TextView titleView;
    public UserViewModel.UserState mItem;
    public CategoryState mListener;

    public ListPickerBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleView, ListView listView
    ) {
        // Zero observed fields, so changes inside those objects are not observed.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.listView = listView;
    }
}
