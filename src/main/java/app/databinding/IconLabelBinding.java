/*
 * Declares an enabled flag, an icon and a label for a subclass to bind, kept in two sets of
 * fields, one with the m prefix and one without. Only the setters are declared, all abstract, and
 * this class reads none of the fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class IconLabelBinding
  extends androidx.databinding.ViewDataBinding
{
  public static final int maxWidth = 0;
  public boolean mEnabled;
  public Drawable mIcon;
  public CharSequence mLabel;
  /** The values as the layout's binding (ImageTextItemBinding) sets and reads them. */
  public boolean enabled;
  public Drawable icon;
  public CharSequence label;
  
  public IconLabelBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setEnabled(boolean paramBoolean);
  
  public abstract void setIcon(Drawable paramDrawable);
  
  public abstract void setLabel(CharSequence paramCharSequence);
}
