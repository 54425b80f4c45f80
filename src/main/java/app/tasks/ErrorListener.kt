package app.tasks

/** A callback told of a failed task; HomeEventHandler hands the exception on to a SingleEmitter. */
interface ErrorListener {
    fun onError(e: Exception)
}
