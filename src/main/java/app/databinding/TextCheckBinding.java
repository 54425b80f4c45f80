/*
 * Declares a filter-condition row with a title view and three variables: a checked flag, a
 * listener and a row model. The setters are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.callbacks.FilterConditionRow;
import app.callbacks.FilterListener;
import app.dialog.BaseFragment;

public abstract class TextCheckBinding extends androidx.databinding.ViewDataBinding {
  public final TextView title;
  /**
   * A primitive, so it reads false until setChecked is called.
   */
  public boolean mChecked;
  public BaseFragment mListener;
  public FilterConditionRow mModel;
  public TextCheckBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextView title) {
    super(_bindingComponent, _root, 0);
    this.title = title;
  }
  public abstract void setChecked(boolean Checked);
  public abstract void setModel(FilterConditionRow Model);
  public abstract void setListener(FilterListener Listener);
}
