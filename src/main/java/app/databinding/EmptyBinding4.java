/*
 * Abstract binding for the search result layout that shows no item, inflated through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding4 extends ViewDataBinding {
    public static final int ID_FLAG = 0;

    public static EmptyBinding4 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; DataBindingUtil picks
        // the concrete class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_no_item_cell_item, root, attachToRoot);
    }

    public EmptyBinding4(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
