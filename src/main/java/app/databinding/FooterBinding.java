/*
 * Holds the two views of a footer layout, a ConstraintLayout root and an action button, with no
 * bound variables; the 0 passed to the base class gives it no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FooterBinding
  extends androidx.databinding.ViewDataBinding
{
  public final Button actionButton;
  public final ConstraintLayout rootLayout;
  
  public FooterBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, ConstraintLayout paramConstraintLayout, Button paramButton)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.rootLayout = paramConstraintLayout;
    this.actionButton = paramButton;
  }
}
