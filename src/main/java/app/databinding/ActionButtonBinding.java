/*
 * Binds a layout holding a frame, a button and a RecyclerView to a FilteringViewModel and a
 * FilterListFragment. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings() later takes the bits and writes only the views those bits cover. The view
 * model's loading LiveData is observed through field slot 0, so onFieldChange() can mark bit 0x1
 * whenever it emits. A button click comes back through a ClickListener to
 * _internalCallbackOnClick(), which reads the fragment at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ui.binding.BindingAdapters;
import app.callback.ClickListener;
import app.filtering.FilteringViewModel;
import app.filtering2.FilterListFragment;
import app.util.KindedHostUtils;

public final class ActionButtonBinding
  extends RecyclerBinding3
  implements ClickListener.ClickHandler
{
  /**
   * Maps a view id to its index in the array that mapBindings() fills, so views without binding
   * expressions can still be located.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Replaced by 0x8 when the constructor calls invalidateAll(), before any executeBindings() run.
   */
  public long dirtyFlags = -1L;
  public final FrameLayout mboundView1;
  public final Button mboundView2;
  public final ClickListener mboundView2androidViewViewOnClickListener;
  
  static
  {
    viewIdMap.put(2131297050, 3);
  }
  
  public ActionButtonBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, androidx.databinding.ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, viewIdMap));
  }
  
  private ActionButtonBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 0 to 3 match the count of 4 passed to mapBindings(); viewIdMap assigns slot 3, which is cast to
    // RecyclerView.
    super(paramDataBindingComponent, paramView, (RecyclerView)paramArrayOfObject[3]);
    ((LinearLayout)paramArrayOfObject[0]).setTag(null);
    this.mboundView1 = ((FrameLayout)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((Button)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    setRootTag(paramView);
    // Callback id 1 comes back to _internalCallbackOnClick(), which ignores the id because this is
    // the class's only ClickListener.
    this.mboundView2androidViewViewOnClickListener = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    // The bits are read and reset in one locked step, so a setter that runs during the rebind sets
    // fresh bits for the next pass and is not lost.
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FilteringViewModel localFilteringViewModel = this.state;
    // 0x1 = state.isLoading, 0x4 = state, 0x8 = all
    long l1 = 0xDL & l;
    boolean hidden = false;
    // Mask 0xD leaves out the item bit 0x2. Example: setState() alone gives 0x4, and 0x4 & 0xD is
    // nonzero, so the observer moves to the new LiveData and the frame is rewritten.
    if (l1 != 0L)
    {
      androidx.lifecycle.MutableLiveData isLoading;
      if (localFilteringViewModel != null) {
        isLoading = localFilteringViewModel.getLoadingLiveData();
      } else {
        isLoading = null;
      }
      // Registering slot 0 drops the observer on any previous LiveData and observes the new one; a
      // null LiveData only removes the old observer.
      updateLiveDataRegistration(0, isLoading);
      // A null view model, a null LiveData or a null value each unbox to false, which gives hidden
      // true; a loading value of true gives false.
      hidden = !androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.getValue() : null);
    }
    if (l1 != 0L) {
      BindingAdapters.setActive(this.mboundView1, hidden);
    }
    // The listener is attached only on the full-rebind bit 0x8, which invalidateAll() sets in the constructor.
    if ((l & 0x8L) != 0L) {
      this.mboundView2.setOnClickListener(this.mboundView2androidViewViewOnClickListener);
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
      this.dirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Only slot 0, the loading LiveData, is observed, so a change on any other slot is not
    // reported.
    if (paramInt1 != 0) {
      return false;
    }
    androidx.lifecycle.LiveData localLiveData = (androidx.lifecycle.LiveData)paramObject;
    // Field id 0 is a value change. It sets bit 0x1 and returns true, which makes the base class
    // schedule a rebind.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
        bool = true;
      }
    }
    return bool;
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt)
  {
    FilterListFragment localFilterListFragment = this.item;
    // Until an item is set, a click does nothing.
    if (localFilterListFragment != null) {
      KindedHostUtils.skipEntries(localFilterListFragment.getParentFragmentManager());
    }
  }
  
  @Override
  public final void setItem(FilterListFragment paramFilterListFragment)
  {
    this.item = paramFilterListFragment;
    synchronized (this)
    {
      // 0x2 is outside every mask in executeBindings(), so a new item changes no view; onClick reads the field
      // at click time.
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(75);
    requestRebind();
  }
  
  @Override
  public final void setState(FilteringViewModel paramFilteringViewModel)
  {
    // Bit 0x4 lies inside mask 0xD, so the next executeBindings() registers the loading LiveData
    // of the new view model.
    this.state = paramFilteringViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(105);
    requestRebind();
  }
}
