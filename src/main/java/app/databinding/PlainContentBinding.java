/*
 * Abstract binding with no view fields and one BackHandler variable. Its static inflate() goes
 * through DataBindingUtil, which returns the binding generated for the reload-cell layout.
 */
package app.databinding;

import android.view.View;

import app.dialog.BackHandler;
import androidx.databinding.ViewDataBinding;

public abstract class PlainContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The Object is handed to ViewDataBinding as the binding component, and the int is the base
     * class's observable-slot count.
     */
    public PlainContentBinding(Object o, View root, int localFieldId) {
        super(o, root, localFieldId);
    }

    /**
     * The returned binding is cast to PlainContentBinding, which throws if the layout's generated
     * binding has another type.
     */
    public static PlainContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.view_search_result_reload_cell_item, root, attachToRoot);
    }

    public BackHandler mContent;

    public abstract void setContent(BackHandler content);
}
