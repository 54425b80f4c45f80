/*
 * Abstract base for a two-text row binding with a label TextView and a value TextView, holding a
 * ReviewFormItemModel listener that subclasses set through setListener(); it observes no local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.form.ReviewFormItemModel;

public abstract class TextPairBaseBinding extends androidx.databinding.ViewDataBinding {
   public final TextView labelView;
   public ReviewFormItemModel listener;
   public final TextView valueView;

   public TextPairBaseBinding(androidx.databinding.DataBindingComponent component, View root, TextView labelView, TextView valueView) {
      super(component, root, 0);
      this.labelView = labelView;
      this.valueView = valueView;
   }

   public abstract void setListener(ReviewFormItemModel listener);
}
