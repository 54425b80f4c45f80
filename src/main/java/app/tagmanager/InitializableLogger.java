/*
 * Adds a one-time setup step to the logger: subclasses do their setup in onInitialize, and
 * checkInitialized throws until initialize has completed.
 */
package app.tagmanager;

public abstract class InitializableLogger extends Logger2 {

  public boolean initialized;

  public InitializableLogger(SearchConditionBundleCompat context) {
    super(context);
  }

  public abstract void onInitialize();

  public final void initialize() {
    onInitialize();
    // The flag is set only after setup returns, so a failing onInitialize leaves it false.
    initialized = true;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }
}
