package jp.telrelia.app.api.error

/** 不明エラーの場合に発生する Exception.  */
class ApiUnknownError(message: String) : ApiException(message)
