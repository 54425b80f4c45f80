/*
 * Abstract binding for a cell with a title and a list view. It holds an item and a listener that
 * concrete subclasses assign through the abstract setters, and inflate builds it from
 * view_search_result_system_cell_item.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.list.SearchResultItem.SearchResultOtherViewItem;
import app.search.ui.SearchResultFragment;

public abstract class ListPickerBinding extends ViewDataBinding {

        public abstract void setItem(SearchResultOtherViewItem item);
        public abstract void setListener(SearchResultFragment listener);

    public final static int NO_ID = 0;
    public final android.widget.ListView listView;
    public final android.widget.TextView titleView;
    public SearchResultOtherViewItem item;
    public SearchResultFragment listener;

    public static ListPickerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are passed straight through to DataBindingUtil.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_system_cell_item, root, attachToRoot);
    }

    public ListPickerBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleView, ListView listView
    ) {
        // Zero observed fields, so item and listener are plain fields with no observer
        // registration.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.listView = listView;
    }
}
