/*
 * Holds a RecyclerView and a title for a bottom-sheet choice layout, and declares the abstract
 * setTitle() that a subclass uses to bind the title. inflate() builds that layout through
 * DataBindingUtil, which returns the binding class generated for it.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListBinding
  extends androidx.databinding.ViewDataBinding
{
  public static final int maxLines = 0;
  public final RecyclerView listView;
  public CharSequence mTitle;
  
  public TextListBinding(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.listView = paramRecyclerView;
  }
  
  public abstract void setTitle(CharSequence paramCharSequence);

  public static TextListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent)
  {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_simple_choice_bottom_sheet_dialog, parent, attachToParent);
  }
}
