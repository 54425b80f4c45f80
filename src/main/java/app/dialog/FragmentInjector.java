package app.dialog;

/**
 * Supplies dependencies to a DialogUtils; GeneratedComponentFragment calls it once per instance.
 */
public interface FragmentInjector {
    void inject(DialogUtils utils);
}
