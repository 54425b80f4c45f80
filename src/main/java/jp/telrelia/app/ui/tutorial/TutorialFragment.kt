/*
 * Shows one tutorial page whose content is chosen by a TutorialStep argument. The factory stores
 * the step in the arguments through the generated TutorialFragmentAutoBundle builder. onCreateView
 * binds it back and fills the title, detail, image and index from that step's resources. onResume
 * asks the host, when it is a TutorialActivity, to change its dog image for the step.
 */
package jp.telrelia.app.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseFragment
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentTutorialBinding
import jp.telrelia.app.R
import jp.telrelia.app.ui.tutorial.TutorialStep

class TutorialFragment : BaseFragment() {
    /**
     * Being lateinit, reading step before AutoBundle.bind throws; the builder takes it as a
     * constructor argument, so it is always set there.
     */
    @AutoBundleField(required = true)
    lateinit var step: TutorialStep

    lateinit var binding: FragmentTutorialBinding

    object TutorialFragmentFactory {
        fun newInstance(step: TutorialStep): TutorialFragment {
            return TutorialFragmentAutoBundle
                    .builder(step)
                    .let {
                        TutorialFragment().apply {
                            arguments = it.bundle()
                        }
                    }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the when below, which reads the lateinit step.
        AutoBundle.bind(this)

        binding = FragmentTutorialBinding.inflate(inflater, container, false)
        with(binding) {
            // Every branch sets the same four things, title, detail, image and index, from
            // resources named after its step.
            when (step) {
                TutorialStep.STEP1 -> {
                    title.text = getString(R.string.tutorial_step1)
                    detail.text = getString(R.string.tutorial_step1_detail)
                    navigation.setImageResource(R.drawable.img_onboarding_step1)
                    // index is a binding variable rather than a view, so it takes the string
                    // directly.
                    index = getString(R.string.tutorial_step1_index)
                }
                TutorialStep.STEP2 -> {
                    title.text = getString(R.string.tutorial_step2)
                    detail.text = getString(R.string.tutorial_step2_detail)
                    navigation.setImageResource(R.drawable.img_onboarding_step2)
                    index = getString(R.string.tutorial_step2_index)
                }
                TutorialStep.STEP3 -> {
                    title.text = getString(R.string.tutorial_step3)
                    detail.text = getString(R.string.tutorial_step3_detail)
                    navigation.setImageResource(R.drawable.img_onboarding_step3)
                    index = getString(R.string.tutorial_step3_index)
                }
            }

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? TutorialActivity)?.changeDogImageOnPhase(step)
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
