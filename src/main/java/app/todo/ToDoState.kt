/*
 * Models whether a to-do list has entries and whether loading it failed, as a serializable value.
 * fromTodoList builds one from a fetched list, and Empty.EMPTY stands for no entries and no error,
 * so its isClear is true.
 */
package app.todo

import java.io.Serializable

abstract class ToDoState(
        open val hasAny: Boolean,
        hasError: Boolean
) : Serializable {

    val hasOnlyError = !hasAny && hasError

    val isClear = !hasAny && !hasError

    data class ToDoStateImpl(
            override val hasAny: Boolean,
            val hasError: Boolean
    ) : ToDoState(hasAny, hasError)

    class Empty(
            hasAny: Boolean,
            hasError: Boolean
    ) : ToDoState(hasAny, hasError) {
        companion object {
            val EMPTY = Empty(
                    hasAny = false,
                    hasError = false
            )
        }
    }

    companion object {
        /**
         * Accepts a list of any element type; an empty list gives hasAny false, and hasError is
         * always false here.
         */
        fun fromTodoList(todoList: List<*>): ToDoStateImpl {
            return ToDoStateImpl(
                    hasAny = todoList.isNotEmpty(),
                    hasError = false
            )
        }
    }
}
