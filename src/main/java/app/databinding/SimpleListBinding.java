/*
 * Gives a list binding the smallest rebind cycle. invalidateAll() sets bit 0x1 and requests a
 * rebind, executeBindings() clears it without writing any view, and hasPendingBindings() reports
 * whether it is still set.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds dirty tracking to a plain list binding; with no variables the only flag is 0x1 from invalidateAll().
 */
public final class SimpleListBinding
  extends RecyclerListBinding3
{
  public long dirtyFlags;
  
  /**
   * The constructor leaves dirtyFlags at 0, so nothing is pending until invalidateAll() runs.
   */
  public SimpleListBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramRecyclerView);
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
    return false;
  }
}
