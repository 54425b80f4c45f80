/*
 * Each constant pairs a Kotlin name with the string in [value], and the AnalyticsEvent classes
 * take a constant as their name. The string is what identifies the event once sent, so changing a
 * [value] renames the event, while renaming a constant touches only code.
 */
package analytics

/**
 * Names of the events the app sends to Firebase Analytics.
 */
object AnalyticsEvents {
    /**
     * Values cannot be derived from constant names: MainTabMyPage becomes "main_tab_mypage" with
     * no underscore inside mypage, and AddFavoriteAction becomes "add_favorite" without the Action
     * part.
     */
    enum class Event(val value: String) {
        MainTabHome("main_tab_home"),
        MainTabReview("main_tab_review"),
        MainTabDonation("main_tab_donation"),
        MainTabDeduction("main_tab_deduction"),
        MainTabMyPage("main_tab_mypage"),
        OnboardingComplete("onboarding_complete"),
        Common("common"),
        ViewFavorite("view_favorite"),
        AddFavoriteAction("add_favorite"),
        Push("push"),
        ClickReload("click_reload"),
        Login("login"),
        HomeTabRecommend("home_tab_recommend"),
        HomeTabRanking("home_tab_ranking"),
        HomeTabHistory("home_tab_history"),
        HomeTabCampaign("home_tab_campaign"),
        HomeTabSpecial("home_tab_special"),
        HomeTabExternal("home_tab_external"),
        HomeTabAtokara("home_tab_atokara"),
        Click("click"),
        Deeplink("deeplink"),
        HomeCardManage("home_card_manage"),
        HomeCardTurn("home_card_turn"),
        HomeCardDonate("home_card_donate"),
        HomeCardReceive("home_card_receive"),
        HomeCardReview("home_card_review"),
        HomeCardDeduction("home_card_deduction"),
        ViewSearchResults("view_search_results"),
        AppNotificationAction("app_notification_action"),
        FinishAppNotificationAction("finish_app_notification_action"),
        Donate("donate"),
        WebViewError("webview_error"),
        Flaw("flaw"),
    }
}
