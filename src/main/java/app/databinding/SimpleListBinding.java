package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds dirty tracking to a plain list binding; with no variables the only flag is 0x1 from u().
 */
public final class SimpleListBinding
  extends RecyclerListBinding3
{
  public long dirtyFlags;
  
  public SimpleListBinding(r0.c_2 paramDataBindingComponent, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, paramRecyclerView);
  }
  
  @Override
  public final void p()
  {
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
    // Returns false for every field change, since nothing is observed.
    return false;
  }
}
