/*
 * Wraps an included toolbar binding and holds no bound variables of its own, so its lifecycle
 * calls mostly pass through to the toolbar. invalidateAll() sets this binding's full-rebind bit
 * and invalidates the toolbar. executeBindings() clears the flags and runs the toolbar's pending
 * bindings. hasPendingBindings() is true when either this binding or the toolbar is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import jp.telrelia.app.R;

public final class AppBarContainerBinding extends ContentBaseBinding {
   /**
    * Sized for three binding slots: the layout included inside slot 0 goes to slot 1, and the
    * id-mapped view goes to slot 2.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 records a change reported by the toolbar binding and bit 2 a full rebind.
    * executeBindings() tests neither bit; it just clears them.
    */
   public long mDirtyFlags;

   static {
      String[] layouts = {"view_appbar_layout"};
      sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.view_appbar_layout});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131296662, 2);
   }

   /** The toolbar's binding, under the name the mapper reads. */
   public final ToolbarBinding3 appbar;

   public AppBarContainerBinding(androidx.databinding.DataBindingComponent component, View root, ToolbarBinding3 toolbar) {
      // The base reserves one local field slot, which onFieldChange() treats as the toolbar
      // binding.
      super(component, root, toolbar);
      this.appbar = toolbar;
   }

   // Clears the dirty flags and runs the toolbar's pending bindings.
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
      executeBindingsOn(this.toolbar);
   }

   // Reports whether this binding or the toolbar has a pending rebind.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if(this.toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   // Marks everything dirty, including the toolbar, and schedules a rebind.
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }
      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the toolbar, is tracked, and only its fieldId 0 change sets bit 1; any other
      // combination reports no change.
      if(localFieldId != 0) {
         return false;
      }
      ToolbarBinding3 toolbarBinding = (ToolbarBinding3)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
