/*
 * Defines the screen identifiers used for analytics. Each constant pairs a fixed enum name with a
 * Japanese label, and overrides screenName from OpenScreenTypeInterface so that code typed against
 * that interface can read the label without knowing this enum. The labels are plain literals with
 * no lookup or formatting. The section comments only group the declarations. Ordinals follow
 * declaration order, so inserting a constant shifts the ordinal of every later one.
 */
package jp.telrelia.app.model.analyics

/**
 * 画面遷移タイプ
 */
enum class OpenScreenType(override val screenName: String) : OpenScreenTypeInterface {
    /**
     * The constant name and its label are independent. Renaming a constant leaves screenName
     * unchanged, and editing a label changes only the string that screenName returns for that
     * constant.
     */
    SPLASH(screenName = "スプラッシュ"),

    // オンボーディング
    ONBOARDING_TERMS_OF_USE(screenName = "利用規約"),
    ONBOARDING_STEP1(screenName = "オンボーディング（STEP1）"),
    ONBOARDING_STEP2(screenName = "オンボーディング（STEP2）"),
    ONBOARDING_STEP3(screenName = "オンボーディング（STEP3）"),
    /**
     * This label names the screen's content, a notification prompt, instead of a step number,
     * unlike the three onboarding steps before it.
     */
    ONBOARDING_STEP4(screenName = "オンボーディング（通知訴求）"),
    /**
     * This is the only onboarding label written in ASCII instead of Japanese, so any match on the
     * label must use this exact text.
     */
    ONBOARDING_UNKNOWN(screenName = "Onboarding_UNKNOWN"),

    // ログイン・会員登録
    LOGIN(screenName = "ログイン"),
    LOGOUT(screenName = "ログアウト完了画面"),
    TEMPORARY_REGISTRATION(screenName = "仮登録"),
    TEMPORARY_REGISTRATION_DONE(screenName = "仮登録完了"),
    MAIL_REGISTRATION(screenName = "メールアドレス認証完了画面"),
    REGISTRATION(screenName = "ユーザー情報登録画面"),
    COMPLETING_REGISTRATION(screenName = "ユーザー情報登録完了画面"),
    ACCOUNT_LOCK(screenName = "アカウントロック"),

    // パスワード
    PASSWORD_REISSUE(screenName = "パスワード再発行"),
    PASSWORD_RESETTING(screenName = "パスワード再設定"),
    PASSWORD_REISSUE_ERROR(screenName = "パスワード再設定エラー"),
    PASSWORD_REISSUE_DONE(screenName = "パスワード再設定完了"),
    PASSWORD_CHANGE(screenName = "パスワード変更"),
    PASSWORD_CHANGE__CONFIRMATION(screenName = "パスワード変更確認"),
    PASSWORD_CHANGED(screenName = "パスワード変更完了"),

    // ホーム・お気に入り
    HOME(screenName = "HOME"),
    FAVORITE_LIST(screenName = "お気に入り一覧"),

    // 検索
    FREE_WORD(screenName = "フリーワード"),
    CHOOSE_CATEGORY(screenName = "カテゴリから選ぶ"),
    CHOOSE_AREA(screenName = "地域から選ぶ"),
    /**
     * The label ends in ふ followed by the combining voiced sound mark U+3099, the decomposed form
     * of ぶ. It renders like 選ぶ but has one more code point and is not equal to the precomposed
     * string under String.equals, so a comparison by label must use this form or normalize both
     * sides.
     */
    SELECT_NARROWED_PAYMENT_METHOD(screenName = "支払方法から選ふ\u3099"),
    SEARCH_RESULT(screenName = "お礼品検索結果一覧"),
    SELECT_NARROWED_ITEMS(screenName = "絞込項目選択"),
    SELECT_NARROWED_DONATION(screenName = "寄付金額絞込"),
    SELECT_NARROWED_DELIVERY_TYPE(screenName = "配送種別絞込"),
    SELECT_DELIV_SELECT_DATE_SETTING(screenName = "お届け指定絞込"),
    PRODUCT_DETAIL(screenName = "お礼品詳細画面"),
    PRODUCTS_STOCK_MAIL(screenName = "入荷案内メール登録・確認・完了"),
    CART(screenName = "カート"),

    // 寄付
    DONATE_SELECT(screenName = "寄付金額設定画面"),
    DONATE_INPUT(screenName = "寄付者情報入力画面"),
    DONATE_CONFIRM(screenName = "寄付手続き内容確認画面"),
    DONATE_COMPLETE(screenName = "寄付手続き完了画面"),

    //寄付歴
    DONATION_HISTORY_TELRELIA(screenName = "寄付履歴一覧 ことのは"),
    /**
     * Donation history has two list constants, one for each history source named in their labels,
     * so each list is reported separately.
     */
    DONATION_HISTORY_OTHER(screenName = "寄付履歴一覧 手動登録"),

    //寄付歴詳細
    HISTORY_DETAIL(screenName = "寄付履歴詳細"),
    //手動寄付
    DONATION_HISTORY_OTHER_POSTING(screenName = "手動登録寄付履歴入力"),
    DONATION_HISTORY_OTHER_DETAIL(screenName = "手動登録寄付履歴詳細"),
    //寄付歴絞り込み
    DONATION_HISTORY_TELRELIA_FILTERING(screenName = "寄付履歴の絞り込み"),
    //控除管理
    DEDUCTION_MANAGEMENT(screenName = "控除管理"),
    DEDUCTION_MANAGEMENT_HELP(screenName = "控除管理ヘルプ"),
    //寄付金証明書
    DONATE_CERTIFICATE_APPLY(screenName = "寄付金証明書申込トップ"),
    DONATE_CERTIFICATE_CONFIRM(screenName = "寄付金証明書過去分郵送申込確認"),

    // 設定
    SETTING(screenName = "会員情報設定メニュー画面"),
    SETTING_USER_INFO(screenName = "ユーザー情報変更画面"),
    SETTING_USER_INFO_COMPLETE(screenName = "ユーザー情報変更完了画面"),
    SETTING_DELIVERY(screenName = "配送先情報一覧"),
    /**
     * The separator is the halfwidth katakana middle dot U+FF65, not the fullwidth ・ used in the
     * other labels, so equality on this label depends on keeping that exact code point.
     */
    SETTING_DELIVERY_ADD(screenName = "配送先情報追加\uff65変更"),
    SETTING_CREDIT_CARD(screenName = "クレジットカード初期・登録"),

    // お知らせ
    NOTICE_LIST(screenName = "お知らせ一覧"),
    NOTICE_DETAILS(screenName = "お知らせ詳細"),

    // 控除額シミュレーション
    SIMULATION(screenName = "控除額シミュレーションメニュー"),
    SIMULATION_SIMPLE_DETAIL(screenName = "簡単・詳細シミュレーション"),

    // OCR
    OCR(screenName = "OCR"),

    // よくある質問
    FAQ(screenName = "よくある質問"),
    FAQ_LIST(screenName = "質問一覧画面"),
    FAQ_DETAIL(screenName = "よくある質問詳細"),

    // ご意見・ご要望
    CONTACT(screenName = "ご意見・ご要望"),
    CONTACT_INDEX(screenName = "ご意見・ご要望入力確認"),
    CONTACT_COMPLETE(screenName = "ご意見・ご要望完了"),
    CONTACT_PAYMENT_FAIL(screenName = "決済エラーコード一覧"),

    // レビュー
    REVIEW_HISTORY(screenName = "レビュー登録・確認・完了（自分のレビュー）"),
    REVIEW_POSTING_FORM(screenName = "レビュー登録 入力"),
    REVIEW_POSTING_CONFIRMATION(screenName = "レビュー登録 確認"),
    REVIEW_POSTING_COMPLETE(screenName = "レビュー登録 完了"),
    REVIEW_BEFORE_POSTING_POPUP(screenName = "レビュー登録前ポップアップ"),

    /**
     * REVIEW_LIST is labelled as the list of all reviews, while PRODUCT_REVIEW_LIST is labelled as
     * the list for a single product, so the two stay separate screens.
     */
    REVIEW_LIST(screenName = "お礼品レビュー・口コミ 一覧（みんなのレビュー）"),
    PRODUCT_REVIEW_LIST(screenName = "お礼品レビュー一覧（お礼品別）"),
    PRODUCT_REVIEW_DETAIL(screenName = "お礼品レビュー詳細"),
    REVIEW_LIST_FILTERING(screenName = "お礼品レビュー一覧の絞り込み"),

    // 特集・キャンペーン
    SPECIAL_DETAIL(screenName = "特集詳細"),
    CAMPAIGN_DETAIL(screenName = "キャンペーン詳細"),
    CAMPAIGN_ENTRY(screenName = "キャンペーンエントリー"),
    CAMPAIGN_ENTRY_COMPLETE(screenName = "キャンペーンエントリー完了"),
    ENTRY_SURVEY_COMPLETE(screenName = "アンケート完了"),

    // エラー
    ERROR(screenName = "エラー"),
    WEB_VIEW_TIMEOUT_ERROR(screenName = "Webビュータイムアウトエラー"),
    APP_VERSION_ERROR(screenName = "強制アップデート"),
    MAINTENANCE(screenName = "メンテナンス"),
    /**
     * This constant sits under the error heading, but its label describes a point-grant history
     * detail. The headings mean nothing to the code, so its position affects only its ordinal.
     */
    PAYPAY_HISTORY(screenName = "PayPayポイント付与履歴詳細"),

    // お礼品地図検索
    SEARCH_MAP(screenName = "お礼品地図検索 地図表示"),
    SEARCH_MAP_SHOP_DETAIL(screenName = "お礼品地図検索 自治体情報"),
    /**
     * The label ends in フ plus the combining semi-voiced mark U+309A, the decomposed form of プ, so
     * the same equality caveat as SELECT_NARROWED_PAYMENT_METHOD applies.
     */
    SEARCH_MAP_HELP(screenName = "お礼品地図検索 地図検索ヘルフ\u309a"),

    // ワンストップ
    ONESTOP_ORDER_LIST(screenName = "ワンストップ 寄付先自治体画面"),
    ONESTOP_ORDER_STATUS(screenName = "ワンストップ 申請情報変更画面"),
    ONESTOP_ORDER_SELECT(screenName = "ワンストップ 一括申請時の対象選択画面"),
    ONESTOP_PREPARE(screenName = "ワンストップ 準備・確認画面"),
    ONESTOP_TERM(screenName = "ワンストップ 利用規約同意画面"),
    ONESTOP_PASSWORD(screenName = "ワンストップ パスワード入力画面"),
    ONESTOP_CANCEL(screenName = "ワンストップ 申請キャンセル選択画面"),
    ONESTOP_CARD_SCAN1(screenName = "ワンストップ カードスキャンモーダル"),
    ONESTOP_LOADING(screenName = "ワンストップ ローディング画面"),
    ONESTOP_INPUT(screenName = "ワンストップ 申請情報の入力画面"),
    ONESTOP_CONFIRM(screenName = "ワンストップ 申請情報の確認画面"),
    ONESTOP_COMPLETE(screenName = "ワンストップ 申請完了画面"),
    ONESTOP_HELP_FOR_REAPPLY(screenName = "ワンストップ 再申請を書類で行うには"),
    ONESTOP_LOADING_WHILE_WAITING_APPLY(screenName = "ワンストップ 申請情報送信待ちローディング画面"),
    /**
     * ONESTOP_CARD_SCAN2 and ONESTOP_LOADING2 are separate constants with their own labels, so
     * they can be reported apart from ONESTOP_CARD_SCAN1 and ONESTOP_LOADING.
     */
    ONESTOP_CARD_SCAN2(screenName = "ワンストップ カードスキャンモーダル2"),
    ONESTOP_LOADING2(screenName = "ワンストップ ローディング2画面"),
    /**
     * Every label from here through ERROR_APPLICATION_DUPLICATED carries the one-stop prefix,
     * which keeps these error screens distinct from the generic ERROR label.
     */
    ERROR_CARD_READING_FAIL(screenName = "ワンストップ エラー画面(カード読み取りエラー)"),
    ERROR_PERSONAL_NUMBER_FAIL(screenName = "ワンストップ エラー画面(暗証番号エラー)"),
    ERROR_NUMBER_LOCKED_IN(screenName = "ワンストップ エラー画面(暗証番号ロック中エラー)"),
    ERROR_PERSONAL_NUMBER_LOCK(screenName = "ワンストップ エラー画面(暗証番号ロックエラー)"),
    ERROR_UNEXPECTED(screenName = "ワンストップ エラー画面(予期せぬエラー)"),
    ERROR_MY_NUMBER_LAPSE(screenName = "ワンストップ エラー画面(マイナンバーカードの失効)"),
    ERROR_MY_NUMBER_EXPIRATION_DATE(screenName = "ワンストップ エラー画面(マイナンバーカード有効期限切れ)"),
    ERROR_CARD_SCAN_FAIL(screenName = "ワンストップ エラー画面(カードスキャンエラー)"),
    ERROR_NFC_NOT_EQUIPPED(screenName = "ワンストップ エラー画面(NFC機能が搭載されていない)"),
    ERROR_NFC_OFF(screenName = "ワンストップ エラー画面(NFC機能がOFF)"),
    ERROR_SERVER_DISCONNECTED(screenName = "ワンストップ エラー画面(e-NINSHOオンライン受付の一時的な件数超過)"),
    ERROR_SERVER_MAINTENANCE(screenName = "ワンストップ エラー画面(e-NINSHOの計画停止時もしくは予期しないシステム停止)"),
    ERROR_MY_NUMBER_INFORMATION_INCONSISTENT(screenName = "ワンストップ エラー画面(寄付情報、マイナンバー情報不一致エラー)"),
    ERROR_NETWORK(screenName = "ワンストップ エラー画面(リクエストタイムアウト)"),
    ERROR_SESSION_TIMEOUT(screenName = "ワンストップ エラー画面(セッションタイムアウト)"),
    ERROR_ONLINE_REQUEST_END(screenName = "ワンストップ エラー画面(オンライン申請期間終了)"),
    ERROR_APPLICATION_DUPLICATED(screenName = "ワンストップ エラー画面(申請データの重複エラー)"),

    // 配送カレンダー
    DELIVERY_CALENDAR_ANNUAL(screenName = "年間カレンダー"),
    DELIVERY_CALENDAR_MONTHLY(screenName = "月間カレンダー"),
    DELIVERY_CALENDAR_SEARCH(screenName = "発送月から探す"),
    DELIVERY_CALENDAR_PRODUCT_DETAIL(screenName = "お礼品概要"),
    DELIVERY_CALENDAR_UNLISTED_ORDER(screenName = "カレンダーに表示できないお礼品"),
    DELIVERY_CALENDAR_HELP(screenName = "配送カレンダー詳細説明"),

    // マイステップ・マイポイント
    MYSTEP_TOP(screenName = "マイステップ達成状況"),
    /**
     * The MYSTEP constants are declared in two blocks, and the guide screens come last, after the
     * ATOKARA group.
     */
    MYSTEP_MYPOINT_HISTORY(screenName = "マイポイント履歴詳細"),
    MYSTEP_PAYPAY_ACCOUNT(screenName = "アカウント連携・変更"),

    //あとから選べるサービス
    ATOKARA_TOP(screenName = "あとから選べるサービストップ"),
    /**
     * Every label in this group except ATOKARA_TOP and ATOKARA_MUNICIPALITY_LIST stands alone
     * without a shared prefix, so grouping these screens by label text would need the constant
     * names.
     */
    ATOKARA_MUNICIPALITY_LIST(screenName = "あとから選べる自治体一覧"),
    ATOKARA_INTRODUCTION(screenName = "あとから選べる自治体紹介"),
    ATOKARA_TICKET_HISTORY(screenName = "保有チケット自治体一覧"),
    ATOKARA_PRODUCTS_LIST(screenName = "交換お礼品一覧"),
    ATOKARA_PRODUCTS_DETAIL(screenName = "交換お礼品詳細"),
    ATOKARA_FAVORITE(screenName = "交換お礼品お気に入り"),
    ATOKARA_CART_INDEX(screenName = "交換お礼品カート"),
    ATOKARA_EXCHANGE_INPUT(screenName = "交換フロー(入力)"),
    ATOKARA_EXCHANGE_CONFIRM(screenName = "交換フロー(確認)"),
    ATOKARA_EXCHANGE_COMPLETE(screenName = "交換フロー(完了)"),
    ATOKARA_EXCHANGE_HISTORY(screenName = "交換お礼品履歴一覧"),
    ATOKARA_EXCHANGE_HISTORY_DETAILS(screenName = "交換お礼品履歴詳細"),
    ATOKARA_HEADER(screenName = "あとから選べるサービスヘッダ"),
    ATOKARA_MENU(screenName = "あとから選べるメニュー"),
    ATOKARA_GUIDE(screenName = "あとから選べるガイドページ"),

    //マイステップ
    MYSTEP_GUIDE_TOP(screenName = "マイステップ・マイポイントガイドページ"),
    /**
     * This is the last constant, so new screens added after it leave every existing ordinal
     * unchanged. Kotlin allows the trailing comma before the closing brace.
     */
    MYSTEP_GUIDE_PREMIUM(screenName = "プレミアムステップガイドページ"),
}
