package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.dialog.BaseFragment;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import app.product.view.ProductInfo;

/**
 * Abstract base for a product card; the shown subclass reads selected, product and presenter in
 * executeBindings() and onClick, and keeps them current through the four setters.
 */
public abstract class ProductCardBinding
  extends androidx.databinding.ViewDataBinding
{
  public ProductInfo product;
  public boolean selected;
  public BaseFragment presenter;
  public final ImageView iconView;
  public final TextView priceView;
  public final SimpleDraweeView photoView;
  public final TextView nameView;
  public final ConstraintLayout rootLayout;
  public final TextView shopView;
  
  /**
   * The three TextViews are stored as price, name and shop in argument order, so callers must pass
   * them in that order.
   */
  public ProductCardBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView, TextView paramTextView1, SimpleDraweeView paramSimpleDraweeView, TextView paramTextView2, ConstraintLayout paramConstraintLayout, TextView paramTextView3)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.iconView = paramImageView;
    this.priceView = paramTextView1;
    this.photoView = paramSimpleDraweeView;
    this.nameView = paramTextView2;
    this.rootLayout = paramConstraintLayout;
    this.shopView = paramTextView3;
  }
  
  public abstract void setListener(NamedItemListener paramNamedItemListener);
  
  public abstract void setPresenter(ToggleListener paramToggleListener);
  
  public abstract void setProduct(ProductInfo paramProductInfo);
  
  public abstract void setSelected(boolean paramBoolean);

  /** The product setter under the name the own-review row's binding uses. */
  public void setItem(ProductInfo item) {
    setProduct(item);
  }
}
