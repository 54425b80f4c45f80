package app.databinding;

import android.view.View;

/**
 * Holds one FilteringViewModel, with 1 as the third super argument.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    public final FilteringViewModel contentView;

    public ContentBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root, FilteringViewModel contentView) {
        super(bindingComponent, root, 1);
        this.contentView = contentView;
    }

}
