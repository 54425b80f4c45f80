/*
 * Injects a TutorialActivity; TutorialNotificationInjector calls it once the context is available.
 */
package app.onboarding;

import jp.telrelia.app.ui.tutorial.TutorialActivity;

public interface TutorialEventListener {
    void inject(TutorialActivity activity);
}
