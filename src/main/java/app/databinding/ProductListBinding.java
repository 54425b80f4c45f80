/*
 * Keeps the toolbar views and the list of a product list layout with no bound variables, so it
 * only tracks whether a full rebind is pending. invalidateAll() sets bit 0x1 and requests a
 * rebind. executeBindings() clears the bits without touching any view, and hasPendingBindings()
 * reports whether a bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductListBinding
  extends ListToolbarBinding
{
  /**
   * Maps six view ids to slots 1 to 6.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(2131296716, 1);
    viewIdMap.put(2131296456, 2);
    viewIdMap.put(2131297051, 3);
    viewIdMap.put(2131296363, 4);
    viewIdMap.put(2131296399, 5);
    viewIdMap.put(2131296398, 6);
  }
  
  public ProductListBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, TextView paramTextView, ImageButton paramImageButton, RecyclerView paramRecyclerView)
  {
    // The constructor only passes the views to the base class. dirtyFlags starts at 0, so
    // hasPendingBindings() is false until invalidateAll() runs.
    super(paramDataBindingComponent, paramView, paramConstraintLayout, paramTextView, paramImageButton, paramRecyclerView);
  }
  
  @Override
  public final void executeBindings()
  {
    // Every read and write of dirtyFlags holds this object's lock, so hasPendingBindings() never sees a torn 64-bit
    // value.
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
      // 0x1 is the only flag this class sets; hasPendingBindings() stays true until executeBindings() clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // There are no observed fields, so no field change is ever reported.
    return false;
  }
}
