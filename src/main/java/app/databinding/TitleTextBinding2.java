/*
 * Binds a ScreenState.Note to one TextView inside a LinearLayout by showing the note's text.
 * setSelection() stores the note, sets bit 0x1 and requests a rebind. executeBindings() takes and
 * clears the bits under the lock and writes the text whenever mask 0x3 is hit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.state.ScreenState;

public final class TitleTextBinding2
  extends SelectorBinding
{
  /**
   * Replaced by 0x2 when the constructor calls invalidateAll().
   */
  public long dirtyFlags = -1L;
  public final TextView mboundView1;
  
  public TitleTextBinding2(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two slots are filled, the root at 0 and the text view at 1, with no id map.
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }
  
  private TitleTextBinding2(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    // The binding tags that mapBindings() used to find these views are cleared, and setRootTag()
    // then tags the root with this binding.
    this.mboundView1 = ((TextView)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ScreenState.Note localNote = this.selection;
    // 0x3 combines the selection bit 0x1 and the full-rebind bit 0x2 set by invalidateAll().
    long l2 = l1 & 0x3L;
    // Example: a null selection with the full-rebind bit set gives null, so the text view is
    // cleared; a note gives its note field.
    String str = (l2 != 0L) && (localNote != null) ? localNote.note : null;
    if (l2 != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, str);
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
      // Full-rebind bit, so the first executeBindings() writes the text even if setSelection is never called.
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
  public final void setSelection(ScreenState.Note paramNote)
  {
    this.selection = paramNote;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    requestRebind();
  }
}
