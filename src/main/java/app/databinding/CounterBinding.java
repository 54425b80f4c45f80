/*
 * Binds one OrderListItem.TextItem to a TextView inside a FrameLayout, setting the text from the
 * item's string resource id. setChoice() marks bit 0x1 and requests a rebind. executeBindings()
 * writes the text when that bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.fragment.OrderListItem;

public final class CounterBinding
  extends ChoiceBinding
{
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll().
   */
  public long dirtyFlags = -1L;
  public final TextView mboundView1;
  
  public CounterBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two view slots are filled, the root frame at 0 and the text view at 1, so no id map is
    // needed.
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }
  
  private CounterBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0);
    ((FrameLayout)paramArrayOfObject[0]).setTag(null);
    // The binding tags that mapBindings() read are cleared on each mapped view, and setRootTag()
    // then tags the root with this binding.
    this.mboundView1 = ((TextView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    setRootTag(paramView);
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
    OrderListItem.TextItem localTextItem = this.choice;
    long l2 = l & 0x3L;
    // The id is read only when mask 0x3 is hit; otherwise it stays 0 and is not used.
    int textResId = (l2 != 0L) && (localTextItem != null) ? localTextItem.textResId : 0;
    if (l2 != 0L) {
      this.mboundView1.setText(textResId);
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable fields are registered, so there is never a change to report.
    return false;
  }
  
  @Override
  public final void setChoice(OrderListItem.TextItem paramTextItem)
  {
    this.choice = paramTextItem;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }
}
