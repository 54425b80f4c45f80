/*
 * Receives the AtokaraActivity to inject once its context is available.
 */
package app.ui.listeners;

import jp.telrelia.app.ui.atokara.AtokaraActivity;

public interface ActivityCallback {
    void onActivityReady(AtokaraActivity activity);
}
