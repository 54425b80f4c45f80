/*
 * Abstract binding for the fragment_maps_help layout that exposes its image view and frame layout
 * and declares no bound variables. inflate() builds it through DataBindingUtil with no parent view
 * and a null binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public abstract class ImageFrameBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView imageView, FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
    }

    public static ImageFrameBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_maps_help, null, false, null);
    }
}
