package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

public final class HeaderTextBinding
  extends TextListBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Replaced with 0x2 by u() in the constructor.
   */
  public long dirtyFlags = -1L;
  public final TextView mboundView1;
  
  static
  {
    viewIdMap.put(2131297050, 2);
  }
  
  public HeaderTextBinding(r0.c_2 paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, r0.g_2.w(paramDataBindingComponent, paramView, 3, null, viewIdMap));
  }
  
  private HeaderTextBinding(r0.c_2 paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2, assigned by viewIdMap, is the RecyclerView; slot 1 is the title TextView.
    super(paramDataBindingComponent, paramView, (RecyclerView)paramArrayOfObject[2]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = ((TextView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    E(paramView);
    u();
  }
  
  @Override
  public final void p()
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
    // Only a null title passes true; an empty but non-null title passes false and sets empty text.
    if ((l2 != 0L) && (localCharSequence == null)) {
      hidden = true;
    }
    if (l2 != 0L)
    {
      BindingAdapters.setActive(this.mboundView1, hidden);
      s0.e_2.a(this.mboundView1, localCharSequence);
    }
  }
  
  @Override
  public final boolean t()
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
  public final void u()
  {
    synchronized (this)
    {
      // Full-rebind bit, so the first p() runs the title step even when setTitle is never called.
      this.dirtyFlags = 2L;
    }
    z();
  }
  
  @Override
  public final boolean x(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  @Override
  public final void setTitle(CharSequence paramCharSequence)
  {
    this.mTitle = paramCharSequence;
    synchronized (this)
    {
      // Together with 0x2 this forms the 0x3 mask read in p().
      this.dirtyFlags |= 0x1L;
    }
    h(99);
    z();
  }
}
