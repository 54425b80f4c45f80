/*
 * Declares a binding for an empty home-tab layout that holds an included footer binding and a
 * StoreViewModel variable. Its static inflate method creates it from that fixed layout.
 */
package app.databinding;

import android.view.View;

import app.ui.actions.StoreViewModel;

public abstract class ModelItemBinding extends androidx.databinding.ViewDataBinding {
  public final FooterBinding footer;
  public StoreViewModel mModel;
  public ModelItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      FooterBinding footer) {
    // Two observable fields can be watched by this binding.
    super(_bindingComponent, _root, 2);
    this.footer = footer;
  }
  public abstract void setModel(StoreViewModel Model);
  /**
   * DataBindingUtil.inflate inflates the fixed layout and returns its binding. attachToRoot has
   * the same meaning as in LayoutInflater.
   */
  public static ModelItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_home_tab_empty, root, attachToRoot);
  }
}
