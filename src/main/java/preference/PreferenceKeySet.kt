/*
 * A MutableSet<String> in which every member throws NullPointerException, including size,
 * iterator, contains and isEmpty. It satisfies the interface at compile time only, so any use of
 * an instance fails at runtime, even a read-only check. The CommitPrefEdits suppressions only
 * silence lint and change no behaviour.
 */
package preference

import android.annotation.SuppressLint

class PreferenceKeySet : MutableSet<String> {
    override fun add(element: String): Boolean {
        throw NullPointerException()
    }

    @SuppressLint("CommitPrefEdits")
    override fun addAll(elements: Collection<String>): Boolean {
        throw NullPointerException()
    }

    @SuppressLint("CommitPrefEdits")
    override fun clear() {
        throw NullPointerException()
    }

    /**
     * for-in loops and Kotlin collection helpers call iterator(), so iterating an instance throws
     * as well.
     */
    override fun iterator(): MutableIterator<String> {
        throw NullPointerException()
    }

    override fun remove(element: String): Boolean {
        throw NullPointerException()
    }

    @SuppressLint("CommitPrefEdits")
    override fun removeAll(elements: Collection<String>): Boolean {
        throw NullPointerException()
    }

    @SuppressLint("CommitPrefEdits")
    override fun retainAll(elements: Collection<String>): Boolean {
        throw NullPointerException()
    }

    override val size: Int
        get() = throw NullPointerException()

    override fun contains(element: String): Boolean {
        throw NullPointerException()
    }

    override fun containsAll(elements: Collection<String>): Boolean {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

}
