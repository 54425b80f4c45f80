/*
 * Declares the single injection entry point for a MainActivity.
 */
package app.callbacks5;

import jp.telrelia.app.ui.main.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity mainActivity);
}
