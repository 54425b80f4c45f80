/*
 * Abstract base for a checkable row binding. It exposes the row's divider, CheckBox and action
 * Button, and holds two bound variables, an item and a listener, whose setters concrete subclasses
 * implement. It registers no observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.checklist.CheckListItem.FooterItem;
import app.checklist.OnestopPrepareFragment;

public abstract class CheckableBaseBinding extends androidx.databinding.ViewDataBinding {
   public final Button actionButton;
   public final CheckBox checkBox;
   public final View divider;
   public OnestopPrepareFragment item;
   public FooterItem listener;

   public CheckableBaseBinding(androidx.databinding.DataBindingComponent component, View root, View divider, CheckBox checkBox, Button actionButton) {
      super(component, root, 0);
      this.divider = divider;
      this.checkBox = checkBox;
      this.actionButton = actionButton;
   }

   public abstract void setListener(FooterItem listener);

   public abstract void setItem(OnestopPrepareFragment item);
}
