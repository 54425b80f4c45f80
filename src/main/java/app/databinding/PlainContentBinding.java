package app.databinding;

import android.view.View;

import app.dialog.BackHandler;
import androidx.databinding.ViewDataBinding;

public abstract class PlainContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Takes a plain Object and passes the int through unchanged, so each subclass chooses its own
     * count.
     */
    public PlainContentBinding(Object o, View root, int localFieldId) {
        super(o, root, localFieldId);
    }

    public BackHandler mContent;

    public abstract void setContent(BackHandler content);
}
