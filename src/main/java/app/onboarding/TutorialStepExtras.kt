package app.onboarding

import android.os.Bundle
import jp.telrelia.app.ui.tutorial.TutorialStep

/** The page's step from its "step" argument, through the typed getter of API 33. */
fun Bundle.getStepExtra(): TutorialStep? = getSerializable("step", TutorialStep::class.java)

@JvmName("stepExtraOf")
fun getStepExtra(bundle: Bundle): TutorialStep? = bundle.getStepExtra()
