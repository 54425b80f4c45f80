/*
 * Binds a footer made of a ConstraintLayout and one Button, with no bound variables or observed
 * fields. Its only state is a one-bit dirty flag that invalidateAll() sets and executeBindings()
 * clears, so hasPendingBindings() is true only between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonLayoutBinding extends FooterBinding {
   /**
    * Maps two view ids to slots 1 and 2 of the views array that data binding builds from the
    * layout.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long mDirtyFlags;

   static {
      viewIdMap.put(2131296615, 1);
      viewIdMap.put(2131297062, 2);
   }

   public ButtonLayoutBinding(androidx.databinding.DataBindingComponent component, View root, ConstraintLayout layout, Button button) {
      super(component, root, layout, button);
   }

   // No bound variables: only clears the dirty flags.
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   // Reports whether a rebind is pending.
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and schedules a rebind.
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No local fields are observed, so no field change can mark this binding dirty.
      return false;
   }
}
