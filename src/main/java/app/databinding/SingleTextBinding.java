package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * No bound variables; dirtyFlags holds only the full-rebind bit 0x1 from u(), and x() ignores
 * every change.
 */
public final class SingleTextBinding
  extends LabelBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(2131297268, 1);
  }
  
  public SingleTextBinding(r0.c_2 paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramTextView);
  }
  
  @Override
  public final void p()
  {
    // Cleared under the lock like every other access to dirtyFlags.
    synchronized (this)
    {
      this.dirtyFlags = 0L;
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
      this.dirtyFlags = 1L;
    }
    z();
  }
  
  @Override
  public final boolean x(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
}
