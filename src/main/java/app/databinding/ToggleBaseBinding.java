package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ToggleBaseBinding extends androidx.databinding.ViewDataBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final Button actionButton;
   public final LinearLayout bodyLayout;
   public boolean expanded;
   public final LinearLayout headerLayout;
   public final ImageView iconView;
   public boolean selected;
   public final TextView titleView;

   /**
    * headerLayout comes before bodyLayout, and both are LinearLayout, so swapping them compiles
    * silently.
    */
   public ToggleBaseBinding(androidx.databinding.DataBindingComponent component, View root, LinearLayout headerLayout, ImageView iconView, LinearLayout bodyLayout, TextView titleView, Button actionButton) {
      // No local fields: expanded and selected are plain values pushed through the setters, not
      // observed.
      super(component, root, 0);
      this.headerLayout = headerLayout;
      this.iconView = iconView;
      this.bodyLayout = bodyLayout;
      this.titleView = titleView;
      this.actionButton = actionButton;
   }

   public abstract void setExpanded(boolean expanded);

   public abstract void setSelected(boolean selected);
}
