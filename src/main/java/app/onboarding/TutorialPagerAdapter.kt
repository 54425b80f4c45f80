/*
 * Builds one onboarding page per entry in items, in list order, and passes each step to its
 * fragment under the key "step", which TutorialStepFragment2 reads back in onCreateView. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so
 * TutorialStepFragment2.onResume reports only that page's step and screen view.
 */
package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.telrelia.app.ui.tutorial.TutorialStep
import jp.telrelia.app.ui.tutorial.TutorialStep.AppealForNotification
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP1
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP2
import jp.telrelia.app.ui.tutorial.TutorialStep.STEP3

class TutorialPagerAdapter(fm: FragmentManager, val items:List<TutorialStep>): FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)  {
    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        return when(items[position]){
            STEP1 -> TutorialStepFragment2().apply {
                arguments = Bundle().apply { putSerializable("step", STEP1) }
            }
            STEP2 -> TutorialStepFragment2().apply {
                arguments = Bundle().apply { putSerializable("step", STEP2) }
            }
            STEP3 -> TutorialStepFragment2().apply {
                arguments = Bundle().apply { putSerializable("step", STEP3) }
            }
            // AppealForNotification gets TutorialStepFragment rather than TutorialStepFragment2,
            // whose onResume throws for this step.
            AppealForNotification -> TutorialStepFragment().apply {
                arguments = Bundle().apply { putSerializable("step", AppealForNotification) }
            }
        }
    }
}
