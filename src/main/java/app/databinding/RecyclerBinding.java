/*
 * Abstract binding for a layout with one RecyclerView and no observed fields, plus a static helper
 * that inflates it.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int itemCount;
    public final RecyclerView recyclerView;

    static {
        itemCount = 0;
    }

    public RecyclerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }


    /**
     * DataBindingUtil.inflate creates the binding for fragment_onestop_prepare and returns it as
     * RecyclerBinding, so that layout's binding must extend this class.
     */
    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_onestop_prepare, root, attachToRoot);
    }
}
