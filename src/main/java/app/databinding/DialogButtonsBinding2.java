package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * No bound variables: dirtyFlags only records the pending full rebind from invalidateAll(), and executeBindings() has
 * nothing to apply beyond clearing it.
 */
public final class DialogButtonsBinding2
  extends DialogButtonsBinding
{
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public long dirtyFlags;
  
  static
  {
    viewIdMap.put(2131296685, 1);
    viewIdMap.put(2131296973, 2);
    viewIdMap.put(2131296975, 3);
    viewIdMap.put(2131296966, 4);
    viewIdMap.put(2131296734, 5);
    viewIdMap.put(2131296414, 6);
    viewIdMap.put(2131296417, 7);
  }
  
  public DialogButtonsBinding2(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Button paramButton1, Button paramButton2, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramButton1, paramButton2, paramTextView);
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
      // 0x1 is the sole flag; hasPendingBindings() reports true until executeBindings() clears it.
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
