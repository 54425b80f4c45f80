/*
 * Shows one of the three numbered onboarding pages. onCreateView reads the step from the arguments
 * written by TutorialPagerAdapter, inflates the image set, marks that step's indicator and wires
 * the action button to StepClickListener. onResume then reports the step to TutorialActivity and
 * logs the matching screen. StepClickListener also reads the step field to pick the next page, so
 * onCreateView must set it before any click or resume.
 */
package app.onboarding

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.ui.tutorial.TutorialActivity
import jp.telrelia.app.ui.tutorial.TutorialStep
import jp.telrelia.app.ui.tutorial.TutorialStep.AppealForNotification
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP1
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP2
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP3
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ImageSetBinding

class TutorialStepFragment2: InjectedSettingsFragment() {
    lateinit var step: TutorialStep
    /**
     * バインディング
     */
    lateinit var binding: ImageSetBinding

    /**
     * This is not assigned in this class; it must be set before onResume runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onResume() {
        super.onResume()
        val cc = activity as? TutorialActivity
        cc?.updateStep(step)
        val type = when(step){
            STEP1 -> OpenScreenType.ONBOARDING_STEP1
            STEP2 -> OpenScreenType.ONBOARDING_STEP2
            STEP3 -> OpenScreenType.ONBOARDING_STEP3
            // No screen type exists for this step. TutorialPagerAdapter builds
            // TutorialStepFragment for it, so this throws only if this class is created with that
            // step some other way.
            AppealForNotification -> throw IllegalArgumentException("no OpenScreenType")
        }
        firebaseAnalyticsDispatcher.logOpenScreen(activity, type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            // API 33 and above read the step through getStepExtra, and older versions use
            // getSerializable with a safe cast; a missing or wrongly typed value throws.
            step = (if(Build.VERSION.SDK_INT >= 33 ) {
                it.getStepExtra()
            }else{
                it.getSerializable("step") as? TutorialStep
            })?:throw IllegalArgumentException("step is required")

            binding = DataBindingUtil.inflate(inflater, R.layout.image_set, container, false)
            // Below API 33 there are only three pages, so the fourth indicator is hidden.
            if(Build.VERSION.SDK_INT < 33) {
                binding.fourthImage.visibility = View.GONE
            }
            when (step) {
                // Exactly one indicator gets onboard_show, the one at the step's position; for
                // STEP2 that is secondImage.
                STEP1 -> {
                    binding.extraImage.setImageResource(R.drawable.onboard_1_top)
                    binding.firstImage.setImageResource(R.drawable.onboard_show)
                    binding.secondImage.setImageResource(R.drawable.onboard_noshow)
                    binding.thirdImage.setImageResource(R.drawable.onboard_noshow)
                    binding.fourthImage.setImageResource(R.drawable.onboard_noshow)
                }
                STEP2 -> {
                    binding.extraImage.setImageResource(R.drawable.onboard_2_top)
                    binding.firstImage.setImageResource(R.drawable.onboard_noshow)
                    binding.secondImage.setImageResource(R.drawable.onboard_show)
                    binding.thirdImage.setImageResource(R.drawable.onboard_noshow)
                    binding.fourthImage.setImageResource(R.drawable.onboard_noshow)
                }
                STEP3 -> {
                    binding.extraImage.setImageResource(R.drawable.onboard_3_top)
                    binding.firstImage.setImageResource(R.drawable.onboard_noshow)
                    binding.secondImage.setImageResource(R.drawable.onboard_noshow)
                    binding.thirdImage.setImageResource(R.drawable.onboard_show)
                    binding.fourthImage.setImageResource(R.drawable.onboard_noshow)
                    if(Build.VERSION.SDK_INT < 33) {
                        binding.actionButton.text = getString(R.string.next)
                        binding.titleText.visibility = View.GONE
                    }
                }
                AppealForNotification ->{

                }
            }

            binding.actionButton.setOnClickListener(StepClickListener(this,0))
            // This assignment replaces any other paint flags with underline alone.
            binding.titleText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            binding.titleText.setOnClickListener(TutorialNextClickListener(this))
            return binding.root
        }?:throw IllegalArgumentException("step is required")
    }
}
