package app.databinding;

import android.view.View;

public abstract class ContentBaseBinding extends r0.g_2 {
   public final ToolbarBinding3 toolbar;

   public ContentBaseBinding(r0.c_2 component, View root, ToolbarBinding3 toolbar) {
      // One local field slot. Subclasses observe the toolbar binding as local field 0.
      super(component, root, 1);
      this.toolbar = toolbar;
   }
}
