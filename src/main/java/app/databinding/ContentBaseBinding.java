/*
 * Abstract base for bindings that include a toolbar binding, with one local field slot reserved in
 * the superclass.
 */
package app.databinding;

import android.view.View;

public abstract class ContentBaseBinding extends androidx.databinding.ViewDataBinding {
   public final ToolbarBinding3 toolbar;

   public ContentBaseBinding(androidx.databinding.DataBindingComponent component, View root, ToolbarBinding3 toolbar) {
      super(component, root, 1);
      this.toolbar = toolbar;
   }
}
