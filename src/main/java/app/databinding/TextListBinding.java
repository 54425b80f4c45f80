package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List with an optional title; HeaderTextBinding passes true to setActive on its title view when
 * mTitle is null.
 */
public abstract class TextListBinding
  extends r0.g_2
{
  public static final int maxLines = 0;
  public final RecyclerView listView;
  public CharSequence mTitle;
  
  public TextListBinding(r0.c_2 paramDataBindingComponent, View paramView, RecyclerView paramRecyclerView)
  {
    super(paramDataBindingComponent, paramView, 0);
    this.listView = paramRecyclerView;
  }
  
  public abstract void setTitle(CharSequence paramCharSequence);
}
