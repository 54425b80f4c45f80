package app.databinding;

import android.view.View;

/**
 * Holds one FilteringViewModel, with 1 as the third super argument.
 */
public abstract class ContentBinding extends r0.g_2 {
    public final FilteringViewModel contentView;

    public ContentBinding(r0.c_2 bindingComponent,
                          View root, FilteringViewModel contentView) {
        super(bindingComponent, root, 1);
        this.contentView = contentView;
    }

}
