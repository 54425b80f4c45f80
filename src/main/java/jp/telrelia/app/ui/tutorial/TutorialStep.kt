package jp.telrelia.app.ui.tutorial

/**
 * The tutorial's pages, in the pager's order; AppealForNotification (asking for the notification
 * permission) is shown from API 33 on.
 */
enum class TutorialStep {
    STEP1,
    STEP2,
    STEP3,
    AppealForNotification
}
