package app.apiresult

/** Receives each [ResultEvent]; [successNotifier] is told first when the result is a success. */
interface ResultHolder {
    val successNotifier: SuccessNotifier
    val resultListener: ResultListener

    interface SuccessNotifier {
        fun notifySuccess()
    }

    interface ResultListener {
        fun onResult(event: ResultEvent)
    }
}
