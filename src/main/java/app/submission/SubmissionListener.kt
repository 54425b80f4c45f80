package app.submission

import androidx.fragment.app.FragmentResultListener
import app.ui.EventHandler

/** "gotoSubmission" from the before-posting dialog: opens the review posting screen for the item. */
fun SubmissionListener(kind: Int, target: Any): FragmentResultListener = EventHandler(kind, target)
