/*
 * Wraps a layout whose one TextView is passed to the LabelBinding base, with a bare rebind cycle:
 * invalidateAll() sets the only bit, executeBindings() clears it, and hasPendingBindings() reports
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * No bound variables; dirtyFlags holds only the full-rebind bit 0x1 from invalidateAll(), and x() ignores
 * every change.
 */
public final class SingleTextBinding
  extends LabelBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    // Maps one view id to slot 1.
    viewIdMap.put(2131297268, 1);
  }
  
  /**
   * dirtyFlags starts at 0, and the constructor does not call invalidateAll().
   */
  public SingleTextBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramTextView);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observed fields exist, so every change is ignored.
    return false;
  }
}
