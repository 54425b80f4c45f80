package app.databinding;

import android.view.View;

import app.ui.actions.StoresViewModel;

public abstract class ModelItemBinding extends r0.g_2 {
  public final FooterBinding footer;
  /**
   * Public and null until assigned, whereas footer is fixed at construction.
   */
  public StoresViewModel mModel;
  public ModelItemBinding(r0.c_2 _bindingComponent, View _root,
      FooterBinding footer) {
    super(_bindingComponent, _root, 2);
    this.footer = footer;
  }
  public abstract void setModel(StoresViewModel Model);
}
