/*
 * Copies a collection into an array: a returns a new Object array, and b reuses the caller's array
 * when it is large enough. Both follow the iterator rather than size, growing by half on extra
 * elements and trimming on fewer.
 */
package kotlin.jvm.internal

object l_2 {
    @JvmField
    val a = arrayOfNulls<Any>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty input shares the zero-length array a instead of allocating.
        if (size == 0) return a
        val it = collection.iterator()

        if (!it.hasNext()) return a

        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // The collection holds more elements than its size said: grow by about half.
                var newSize = (i * 3 + 1) ushr 1
                // If i*3+1 overflows, newSize falls to or below i, so it is clamped to 2147483645
                // and an OutOfMemoryError follows once i reaches that. Normally i=10 gives 15.
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }

        val type = array.javaClass.componentType

        // A new array keeps the caller's component type.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(type, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // The collection holds more elements than its size said: grow by about half.
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // The caller's array held everything, so the slot after the last element is nulled
                // and the rest is left untouched: 2 elements into length 5 set array[2] to null.
                if (result === array) {
                    array[i] = null
                    return array
                }

                return result.copyOf(i)
            }
        }
    }
}
