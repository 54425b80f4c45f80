/*
 * Typed readers for three extras: the tutorial step and the password result status from a Bundle,
 * and the client callback Messenger from an Intent.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import java.io.Serializable;

import jp.telrelia.app.ui.tutorial.TutorialStep;

import jp.telrelia.app.ui.password.reissue.PasswordResultFragment;

public final class BundleExtras {

    public static Serializable getStepExtra(Bundle bundle) {
        // The class-checked Bundle overload exists only from API level 33. It returns null when
        // the key is absent.
        return bundle.getSerializable("step", TutorialStep.class);
    }

    public static Object getMessengerExtra(Intent intent) {
        // Also an API 33 overload; it returns null if the extra is missing or is not a Messenger.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Serializable getResultStatusExtra(Bundle savedInstanceState) {
        return savedInstanceState.getSerializable("resultStatus", PasswordResultFragment.ResultStatus.class);
    }

}
