package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.list.TextPairAdapter.TextPairListener;

public abstract class TextPairBaseBinding extends androidx.databinding.ViewDataBinding {
   public final TextView labelView;
   public TextPairListener listener;
   public final TextView valueView;

   /**
    * labelView comes before valueView. Both are TextView, so swapping them compiles but swaps the
    * texts.
    */
   public TextPairBaseBinding(androidx.databinding.DataBindingComponent component, View root, TextView labelView, TextView valueView) {
      super(component, root, 0);
      this.labelView = labelView;
      this.valueView = valueView;
   }

   public abstract void setListener(TextPairListener listener);
}
