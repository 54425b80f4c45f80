/*
 * Abstract binding base holding a SimpleDraweeView image and a caption TextView. It declares no
 * bindable variables and passes zero local fields, so nothing in it is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding3 extends ViewDataBinding {
  public ImageTextItemBinding3(DataBindingComponent bindingComponent, View root, SimpleDraweeView imageView, TextView captionView) {
        super(bindingComponent, root, 0);
        this.imageView = (SimpleDraweeView) imageView;
        this.captionView = (TextView) captionView;
    }

    public final SimpleDraweeView imageView;
    public final TextView captionView;

}
