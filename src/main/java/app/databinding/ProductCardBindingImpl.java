/*
 * Binds a product card. The selection flag picks the icon drawable, the ProductInfo fills the
 * price, photo, name and shop views, and a click on the icon toggles the product through the
 * presenter. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings() takes and clears the bits under the lock and rewrites only the views each bit
 * covers. Selection, product and presenter are read again at click time, so a click acts on their
 * latest values.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.callback.ClickListener;
import app.dialog.BaseFragment;
import app.dialog.NamedItemListener;
import app.dialog.ToggleListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.product.view.ProductInfo;
import app.util.AppUtils;

public final class ProductCardBindingImpl
  extends ProductCardBinding
  implements ClickListener.ClickHandler
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Replaced by 0x10 when the constructor calls invalidateAll(), so the first executeBindings() binds every view.
   */
  public long dirtyFlags = -1L;
  public final ClickListener mboundView0androidViewViewOnClickListener;
  
  static
  {
    viewIdMap.put(2131296566, 6);
  }
  
  public ProductCardBindingImpl(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Seven slots are filled: root 0, photo 1, name 2, shop 3, price 4, icon 5, plus slot 6, which
    // is found through viewIdMap.
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, null, viewIdMap));
  }
  
  private ProductCardBindingImpl(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, (ImageView)paramArrayOfObject[5], (TextView)paramArrayOfObject[4], (SimpleDraweeView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[3]);
    ImageView localImageView = (ImageView)paramArrayOfObject[6];
    this.iconView.setTag(null);
    this.priceView.setTag(null);
    this.photoView.setTag(null);
    this.nameView.setTag(null);
    this.rootLayout.setTag(null);
    this.shopView.setTag(null);
    setRootTag(paramView);
    // Attached to iconView in executeBindings(), only on the full-rebind bit 0x10.
    this.mboundView0androidViewViewOnClickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    boolean bool = this.selected;
    ProductInfo localProductInfo = this.product;
    // 0x1 = selected, 0x2 = product, 0x10 = all
    long l1 = l & 0x11L;
    Drawable localDrawable;
    // Example: setSelected(true) alone gives 0x1, and 0x1 & 0x11 is nonzero, so the drawable for
    // the selected state is loaded while the product views are left alone.
    if (l1 != 0L)
    {
      if (l1 != 0L) {
        l |= (bool ? 64L : 32L);
      }
      Context localContext;
      int drawableRes;
      if (bool)
      {
        localContext = this.iconView.getContext();
        drawableRes = 2131231086;
      }
      else
      {
        localContext = this.iconView.getContext();
        drawableRes = 2131231085;
      }
      // The drawable is loaded through AppCompatResources with the icon view's own context.
      localDrawable = AppCompatResources.getDrawable(localContext, drawableRes);
    }
    else
    {
      localDrawable = null;
    }
    // Mask 0x12 covers the product bit and the full-rebind bit.
    long l2 = 0x12L & l;
    String priceText = null;
    String productName;
    String shopName;
    String productCode;
    if (l2 != 0L)
    {
      int price;
      if (localProductInfo != null)
      {
        shopName = localProductInfo.getShopName();
        productCode = localProductInfo.getProductCode();
        productName = localProductInfo.getProductName();
        price = localProductInfo.getPrice();
      }
      else
      {
        // A null product still rewrites all four views: a price of 0 is formatted into the string
        // and the other texts become null.
        price = 0;
        shopName = null;
        productCode = null;
        productName = null;
      }
      // The price is boxed as an Integer and formatted into a string resource through the price
      // view's resources.
      priceText = this.priceView.getResources().getString(2131821361, Integer.valueOf(price));
    }
    else
    {
      productCode = null;
      shopName = null;
      productName = null;
    }
    if ((0x10L & l) != 0L) {
      this.iconView.setOnClickListener(this.mboundView0androidViewViewOnClickListener);
    }
    if ((l & 0x11L) != 0L) {
      this.iconView.setImageDrawable(localDrawable);
    }
    if (l2 != 0L)
    {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, priceText);
      // The product code is the value passed to AppUtils.setImageUri for the photo.
      AppUtils.setImageUri(this.photoView, productCode);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopView, shopName);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observed fields are registered, so nothing is reported.
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt)
  {
    boolean bool = this.selected;
    ProductInfo localProductInfo = this.product;
    BaseFragment localBaseFragment = this.presenter;
    // Nothing happens until both a presenter and a product are set.
    if ((localBaseFragment != null) && (localProductInfo != null))
    {
      long productId = localProductInfo.getProductId();
      // A selected card asks for false and an unselected card asks for true. selected itself is
      // not changed here, so the icon changes only when setSelected() is called again.
      if (bool) {
        ((ToggleListener)localBaseFragment).onItemToggled(productId, false);
      } else {
        ((ToggleListener)localBaseFragment).onItemToggled(productId, true);
      }
    }
  }
  
  @Override
  public final void setListener(NamedItemListener paramNamedItemListener) {}
  
  @Override
  public final void setPresenter(ToggleListener paramToggleListener)
  {
    // The ToggleListener is stored cast to BaseFragment, so the object passed must also be a
    // BaseFragment, or the cast throws ClassCastException.
    this.presenter = ((BaseFragment)paramToggleListener);
    synchronized (this)
    {
      // 0x4 is in neither mask in executeBindings(); the presenter is read only at click time.
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }
  
  @Override
  public final void setProduct(ProductInfo paramProductInfo)
  {
    this.product = paramProductInfo;
    synchronized (this)
    {
      // Bit 0x2 lies in mask 0x12, so the next rebind rewrites the four product views.
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }
  
  @Override
  public final void setSelected(boolean paramBoolean)
  {
    this.selected = paramBoolean;
    synchronized (this)
    {
      // Bit 0x1 lies in mask 0x11, so the next rebind swaps only the icon drawable.
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }
}
