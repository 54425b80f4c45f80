package jp.telrelia.app.model.manage

interface ToDoResponseInterface {
    // 申請期間の表記
    val oneStopExpirationDate: String?
    val taxReturnExpireDate: String?

    // チェックボックスの初期状態
    var taxReturnCompleteCheck: Boolean?
    var donationCertificateCheck: Boolean?

    // 寄附枠ごとのリスト
    val todoList: List<ToDoShopInterface>
}
