/*
 * Holds seven views for an image-set layout: four images, an action button, a title text and an
 * extra image. There are no variables and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageSetBinding extends androidx.databinding.ViewDataBinding {
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final ImageView fourthImage;
  public final Button actionButton;
  public final TextView titleText;
  public final ImageView extraImage;
  /**
   * The parameters map to fields in this order: button00 to firstImage, button01 to secondImage,
   * button10 to thirdImage, button11 to fourthImage, moreButton to actionButton, title to
   * titleText, and titleImage to extraImage.
   */
  public ImageSetBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      ImageView button00, ImageView button01, ImageView button10, ImageView button11,
      Button moreButton, TextView title, ImageView titleImage) {
    // Zero observable fields, so onFieldChange has nothing to watch.
    super(_bindingComponent, _root, 0);
    this.firstImage = button00;
    this.secondImage = button01;
    this.thirdImage = button10;
    this.fourthImage = button11;
    this.actionButton = moreButton;
    this.titleText = title;
    this.extraImage = titleImage;
  }
}
