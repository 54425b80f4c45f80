/*
 * Minimal abstract base that passes the component, root view and local field count unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class EmptyBaseBinding extends androidx.databinding.ViewDataBinding {
   public EmptyBaseBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }
}
