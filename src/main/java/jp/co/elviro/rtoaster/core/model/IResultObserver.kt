package jp.co.elviro.rtoaster.core.model

/**
 * Success and completion are derived only from null checks. A null result therefore never counts
 * as success, and setting both result and exception counts as both completed and successful.
 */
interface IResultObserver<out T> {

    /**
     * Check the result of whether the [result] or [exception] have been set.
     * @return If [result] or [exception] have already been set, returns true. Otherwise, returns false.
     */
    fun isCompleted(): Boolean =
        getResult() != null || getException() != null

    /**
     * Check the result of whether the [result] has been set.
     * @return If [result] has already been set, returns true. Otherwise, returns false.
     */
    fun isSuccess(): Boolean =
        getResult() != null

    /**
     * Get result.
     * @return Result object.
     */
    fun getResult(): T?

    /**
     * Get exception.
     * @return Exception object.
     */
    fun getException(): Exception?

    /**
     * Set a block that will be executed when [result] has been set.
     * @param callback will call when [result] has been set
     * @return Attached IResultObserver
     */
    fun onSuccess(callback: (T) -> Unit): IResultObserver<T>

    /**
     * Set a block that will be executed when [exception] has been set.
     * @param callback will call when [exception] has been set
     * @return Attached IResultObserver
     */
    fun onFailure(callback: (Exception) -> Unit): IResultObserver<T>
}
