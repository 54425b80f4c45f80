package app.di;

import jp.telrelia.app.TelreliaApplication;

/**
 * Single-method contract taking the TelreliaApplication instance and returning nothing.
 */
public interface ApplicationInjector {
  void inject(TelreliaApplication application);
}
