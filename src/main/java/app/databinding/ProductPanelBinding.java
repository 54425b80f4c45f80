/*
 * Holds an own-review row built from two nested bindings, a ReviewContentBinding and a
 * ProductCardBinding, and declares setters for the review row and a ShopView summary. Each nested
 * binding is stored under two field names, and the getters return those same objects.
 */
package app.databinding;

import android.view.View;

import app.dialog.BaseFragment;
import app.product.view.ReviewRow;
import app.product.view.ShopView;

public abstract class ProductPanelBinding
  extends androidx.databinding.ViewDataBinding
{
  public ReviewRow.ReviewOwnItem mDetail;
  public BaseFragment mPresenter;
  public final ReviewContentBinding reviewContent;
  public final ProductCardBinding productCard;
  
  public ProductPanelBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, ReviewContentBinding paramReviewContentBinding, ProductCardBinding paramProductCardBinding)
  {
    // The base class gets two observed-field slots.
    super(paramDataBindingComponent, paramView, 2);
    this.reviewContent = paramReviewContentBinding;
    this.productCard = paramProductCardBinding;
    this.panelView = paramReviewContentBinding;
    this.productView = paramProductCardBinding;
  }

  /** The nested bindings, the row and its presenter under the names the own-review row's binding uses. */
  public final ReviewContentBinding panelView;
  public final ProductCardBinding productView;
  /**
   * Like mDetail and mPresenter, these two fields are never written by this class.
   */
  public ReviewRow.ReviewOwnItem detail;
  public app.common.ProductSummary presenter;
  
  public abstract void setDetail(ReviewRow.ReviewOwnItem paramOwnReviewItem);
  
  public abstract void setSummary(ShopView paramShopView);

  /** The product card and the review content inside this own-review row. */
  public ProductCardBinding getProductItemLayout() { return productCard; }
  public ReviewContentBinding getPanelView() { return reviewContent; }
}
