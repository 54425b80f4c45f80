package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageSetBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView button00;
  public final ImageView button01;
  public final ImageView button10;
  public final ImageView button11;
  public final Button moreButton;
  public final TextView title;
  public final ImageView titleImage;
  /**
   * The four button ImageViews and titleImage share one type and are matched by position only, so
   * callers must keep the order 00, 01, 10, 11.
   */
  public ImageSetBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView button00, ImageView button01, ImageView button10, ImageView button11,
      Button moreButton, TextView title, ImageView titleImage) {
    super(_bindingComponent, _root, 0);
    this.button00 = button00;
    this.button01 = button01;
    this.button10 = button10;
    this.button11 = button11;
    this.moreButton = moreButton;
    this.title = title;
    this.titleImage = titleImage;
  }
}
