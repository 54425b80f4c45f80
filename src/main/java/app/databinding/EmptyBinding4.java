package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base with no views or models. BannerBinding extends it.
 */
public abstract class EmptyBinding4 extends ViewDataBinding {
    public static final int ID_FLAG = 0;

    public EmptyBinding4(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
