/*
 * Abstract base that holds a review product item, which subclasses store through setSelection().
 */
package app.databinding;

import android.view.View;

import app.callbacks4.ScreenItem;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass assigns it.
     */
    public ScreenItem.ReviewProductItem selectionModel;

    public abstract void setSelection(ScreenItem.ReviewProductItem productState);

    public SelectionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
