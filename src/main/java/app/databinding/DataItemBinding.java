/*
 * Binding contract for a layout that shows one ErrorItem.ErrorDetail, which subclasses store in
 * dataItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onestop.error.ErrorItem;

public abstract class DataItemBinding extends ViewDataBinding {
    public ErrorItem.ErrorDetail dataItem;

    public abstract void setDataItem(ErrorItem.ErrorDetail dataItem);

    /**
     * Unlike its sibling bindings, the caller chooses localFieldCount here instead of a fixed 0.
     */
    public DataItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
