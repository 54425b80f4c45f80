/*
 * Binds an icon, a label and an enabled flag to a row made of one ImageView and one TextView. Each
 * setter stores its value in the inherited field, sets its own dirty bit and requests a rebind.
 * executeBindings() then copies and clears the bits and updates only the views whose bit, or the
 * full-rebind bit, is set. The enabled flag controls three things at once: icon visibility, text
 * color and text size.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.BindingAdapters;

public final class ImageTextItemBinding extends IconLabelBinding {
   /**
    * Bits: 1 icon, 2 label, 4 enabled, 8 full rebind. The -1 start is replaced by 8 when the
    * constructor calls invalidateAll().
    */
   public long mDirtyFlags = -1L;
   public final ImageView mboundView1;
   public final TextView mboundView2;

   public ImageTextItemBinding(androidx.databinding.DataBindingComponent component, View root) {
      // mapBindings() collects three slots with no included layouts and no id map: slot 0 is the
      // root LinearLayout, slot 1 the icon and slot 2 the label.
      this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, null, null));
   }

   private ImageTextItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0);
      ((LinearLayout)views[0]).setTag(null);
      this.mboundView1 = (ImageView)views[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (TextView)views[2];
      this.mboundView2.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   // Applies the pending icon, label and enabled state to the views.
   @Override
   public final void executeBindings() {
      // The flags are copied and cleared under the lock, so a setter call during the pass leaves
      // its bit for the next pass.
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Drawable icon = this.icon;
      CharSequence label = this.label;
      boolean enabled = this.enabled;
      // 0xc is the enabled bit 4 plus the full-rebind bit 8, so a full rebind also applies the
      // current enabled value even if setEnabled() was never called.
      long enabledFlags = dirtyFlags & 0xcL;
      boolean iconGone;
      float textSize;
      int textColor;
      if(enabledFlags != 0L) {
         if(enabledFlags != 0L) {
            dirtyFlags |= enabled ? 160L : 80L;
         }
         // For example, enabled false gives iconGone true and picks the second dimension and the
         // second color resource; enabled true keeps the icon and uses the first of each.
         iconGone = !enabled;
         textSize = this.mboundView2.getResources().getDimension(enabled ? 2131165386 : 2131165385);
         TextView colorView;
         int colorId;
         if(enabled) {
            colorView = this.mboundView2;
            colorId = 2131099722;
         } else {
            colorView = this.mboundView2;
            colorId = 2131099737;
         }
         textColor = androidx.databinding.ViewDataBinding.getColorFromResource(colorView, colorId);
      } else {
         // These defaults never reach the views, because the block that applies them tests the
         // same 0xc mask.
         textSize = 0.0F;
         textColor = 0;
         iconGone = false;
      }
      // 9 is the icon bit 1 plus the full-rebind bit 8.
      if((9L & dirtyFlags) != 0L) {
         this.mboundView1.setImageDrawable(icon);
      }
      if((0xcL & dirtyFlags) != 0L) {
         BindingAdapters.setGone(this.mboundView1, iconGone);
         this.mboundView2.setTextColor(textColor);
         // getDimension() returns pixels, and unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is
         // applied without being scaled again.
         this.mboundView2.setTextSize(0, textSize);
      }
      // 0xa is the label bit 2 plus the full-rebind bit 8.
      if((dirtyFlags & 0xaL) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, label);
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
         this.mDirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was given zero local fields, so there is nothing to react to.
      return false;
   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      synchronized(this) {
         // Bit 4 makes the next executeBindings() recompute icon visibility, text color and text size together.
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(89);
      this.requestRebind();
   }

   @Override
   public final void setIcon(Drawable icon) {
      this.icon = icon;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void setLabel(CharSequence label) {
      this.label = label;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(98);
      this.requestRebind();
   }
}
