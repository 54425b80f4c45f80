/*
 * Handles clicks for two screens, chosen by the action code: 0 advances the onboarding pager from
 * the step held by a TutorialStepFragment2, and any other value starts MainActivity from a
 * FinishableFragment. Each tutorial branch tells TutorialActivity the next step before it moves
 * the pager. Both activity casts are safe calls, so nothing happens when the fragment is not
 * inside a TutorialActivity.
 */
package app.onboarding

import android.content.Intent
import android.os.Build
import android.view.View
import app.dialog.BaseFragment
import jp.telrelia.app.ui.password.reissue.PasswordResultFragment as FinishableFragment
import jp.telrelia.app.ui.main.MainActivity
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.ui.tutorial.TutorialStep.AppealForNotification
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP1
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP2
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP3

class StepClickListener(val target: BaseFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Action 0 requires the target to be a TutorialStepFragment2; any other fragment
                // makes this cast throw ClassCastException.
                val target2 = target as TutorialStepFragment2
                when (target2.step) {
                    STEP1 -> {
                        (target2.activity as? TutorialActivity)?.updateStep(STEP2)
                        ((target2.activity as? TutorialActivity)?.pager)?.run {
                            // Page indexes are fixed numbers and are not looked up in the
                            // adapter's step list.
                            setCurrentItem(1)
                        }
                    }
                    STEP2 -> {
                        (target2.activity as? TutorialActivity)?.updateStep(STEP3)
                        ((target2.activity as? TutorialActivity)?.pager)?.run {
                            setCurrentItem(2)
                        }
                    }
                    STEP3 -> {
                        // API 33 (Android 13) and above get a fourth page; below it, STEP3 is the
                        // last page and ends the tutorial.
                        if (Build.VERSION.SDK_INT >= 33) {
                            (target2.activity as? TutorialActivity)?.updateStep(AppealForNotification)
                            ((target2.activity as? TutorialActivity)?.pager)?.run {
                                setCurrentItem(3)
                            }
                        } else {
                            (target2.activity as? TutorialActivity)?.finishTutorial()
                        }
                    }
                    AppealForNotification -> {

                    }
                }
            }
            else -> {
                // Any action other than 0 requires a FinishableFragment here, or this cast throws.
                val fragment = target as FinishableFragment
                // Start the main screen as a fresh task
                fragment.startActivity(
                    Intent(fragment.requireContext(), MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                    null
                )
            }
        }
    }
}
