/*
 * Concrete search-screen binding with no bound values of its own: executeBindings clears the mask
 * and then runs the two included bindings, the ToolbarBinding3 and the ButtonRowBinding.
 * invalidateAll sets bit 0x4 and invalidates both includes, and hasPendingBindings also asks both
 * includes. onFieldChange records a property 0 change as 0x1 from the ButtonRowBinding and as 0x2
 * from the ToolbarBinding3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.telrelia.app.R;
import jp.telrelia.app.view.EmptySubmitSearchView;

public final class SearchFragmentBinding extends ContentSearchBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts defaultViews = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
  
  public static final SparseIntArray idToIndex;
  
  static {
    String[] includeLayouts = new String[] {"view_appbar_layout", "view_atokara_header"};
    // Root view 0 holds the two includes, bound at indices 1 and 2 of the 18 bound slots.
    defaultViews.setIncludes(0, includeLayouts, new int[] {1, 2}, new int[] {R.layout.view_appbar_layout, R.layout.view_atokara_header});
    // Created here, after the includes are set up, and filled with fifteen pairs whose indices run
    // from 3 to 17.
    idToIndex = new SparseIntArray();
    idToIndex.put(2131296493, 3);
    idToIndex.put(2131296346, 4);
    idToIndex.put(2131296358, 5);
    idToIndex.put(2131296361, 6);
    idToIndex.put(2131296365, 7);
    idToIndex.put(2131296366, 8);
    idToIndex.put(2131296360, 9);
    idToIndex.put(2131296368, 10);
    idToIndex.put(2131296369, 11);
    idToIndex.put(2131297086, 12);
    idToIndex.put(2131296359, 13);
    idToIndex.put(2131296754, 14);
    idToIndex.put(2131296435, 15);
    idToIndex.put(2131297084, 16);
    idToIndex.put(2131296663, 17);
  }
  
  public long mDirtyFlags;
  
  public SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ToolbarBinding3 appBarBinding, ButtonRowBinding headerBinding, ConstraintLayout contentLayout, ConstraintLayout listLayout, ConstraintLayout emptyLayout, EmptySubmitSearchView searchView, Button retryButton, ConstraintLayout footerLayout) {
    super(bindingComponent, root, appBarBinding, headerBinding, contentLayout, listLayout, emptyLayout, searchView, retryButton, footerLayout);
  }
  
  @Override
  public final void executeBindings() {
    // The mask is cleared without being read; whatever bits were set, the pass does the same work.
    synchronized (this) {
      mDirtyFlags = 0L;
    } 
    executeBindingsOn(appBarBinding);
    executeBindingsOn(headerBinding);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
    } 
    if (appBarBinding.hasPendingBindings())
      return true; 
    if (headerBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4L;
    } 
    appBarBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object sender, int propertyId) {
    switch (localFieldId) {
      default:
        return false;
      case 1: {
        ToolbarBinding3 appBar = (ToolbarBinding3) sender;
        // A change whose propertyId is not 0 is not recorded.
        if (propertyId != 0)
          return false; 
        synchronized (this) {
          mDirtyFlags |= 0x2L;
          return true;
        } 
      }
      // Id 0 breaks out of the switch to the ButtonRowBinding handling below; any other id reaches
      // default and returns false.
      case 0:
        break;
    } 
    ButtonRowBinding header = (ButtonRowBinding) sender;
    if (propertyId != 0)
      return false; 
    synchronized (this) {
      mDirtyFlags |= 0x1L;
      return true;
    } 
  }
}
