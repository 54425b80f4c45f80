/*
 * Binds an optional title to a TextView that sits above a RecyclerView. setTitle() stores the
 * text, sets bit 0x1 and requests a rebind. executeBindings() then passes
 * BindingAdapters.setVisibleOrGone() a flag that is true only for a null title, and writes the
 * text. The RecyclerView is only handed to the base class and gets no binding here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingAdapters;

public final class HeaderTextBinding
  extends TextListBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Replaced with 0x2 by invalidateAll() in the constructor.
   */
  public long dirtyFlags = -1L;
  public final TextView mboundView1;
  
  static
  {
    viewIdMap.put(2131297050, 2);
  }
  
  public HeaderTextBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Three slots are filled: the root layout at 0, the title at 1, and the RecyclerView at 2,
    // which is found through viewIdMap.
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIdMap));
  }
  
  private HeaderTextBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, (RecyclerView)paramArrayOfObject[2]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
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
    CharSequence localCharSequence = this.mTitle;
    long l2 = l & 0x3L;
    boolean hidden = false;
    // Example: a null title with bit 0x1 set gives hidden true. An empty string is not null, so it
    // gives false.
    if ((l2 != 0L) && (localCharSequence == null)) {
      hidden = true;
    }
    if (l2 != 0L)
    {
      // The text is written in the same step as the flag, null included.
      BindingAdapters.setVisibleOrGone(this.mboundView1, hidden);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, localCharSequence);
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
      // Full-rebind bit, so the first executeBindings() runs the title step even when setTitle is never called.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // There are no observed fields, so field changes are never reported.
    return false;
  }
  
  @Override
  public final void setTitle(CharSequence paramCharSequence)
  {
    this.mTitle = paramCharSequence;
    synchronized (this)
    {
      // Together with 0x2 this forms the 0x3 mask read in executeBindings().
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(99);
    requestRebind();
  }
}
