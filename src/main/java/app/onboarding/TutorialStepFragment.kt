/*
 * Dialog fragment for a single tutorial step. onCreateView must run first: it reads the
 * TutorialStep from the "step" argument, inflates image_buttons, sets fixed icons and attaches the
 * action button listener. onResume then reports the step to a hosting TutorialActivity and logs
 * the screen.
 */
package app.onboarding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics2.FirebaseAnalyticsDispatcher
import app.calendar.listeners.MultiActionClickListener
import javax.inject.Inject
import jp.telrelia.app.R
import app.databinding.ImageButtonsBinding
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.ui.tutorial.TutorialStep

class TutorialStepFragment : InjectedDialogFragment() {

    /**
     * Set only in onCreateView; onResume reads it, so a missing argument surfaces there as an
     * exception, not as a silent default.
     */
    lateinit var step: TutorialStep
        private set

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    lateinit var binding: ImageButtonsBinding

    override fun onResume() {
        super.onResume()
        (requireActivity() as? TutorialActivity)?.updateStep(step)
        // ONBOARDING_STEP4 is logged whatever step this fragment holds.
        firebaseAnalyticsDispatcher.logScreen(
            requireActivity(),
            OpenScreenType.ONBOARDING_STEP4
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // From API 33 the step is read through getStepExtra; older versions use getSerializable,
        // deprecated from API 33, with an as? cast that gives null for a missing or wrongly typed
        // value.
        arguments?.let { bundle ->
            (if (Build.VERSION.SDK_INT >= 33) getStepExtra(bundle) else bundle.getSerializable(
                "step"
            ) as? TutorialStep
                    )?.let { step ->
                this.step = step

                binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.image_buttons,
                    container,
                    false
                )

                binding.iconView.setImageResource(R.drawable.icon_gift)
                binding.icon1.setImageResource(R.drawable.icon_1)
                binding.icon2.setImageResource(R.drawable.icon_1)
                binding.icon3.setImageResource(R.drawable.icon_1)
                binding.icon4.setImageResource(R.drawable.icon_list)
                binding.actionButton.setOnClickListener(MultiActionClickListener(1, this))

                return binding.root
            }
            // Reached when the argument is missing or is not a TutorialStep.
            throw IllegalArgumentException("step is required")
        }
        // Reached when the fragment has no arguments at all.
        throw IllegalArgumentException("step is required")
    }
}
