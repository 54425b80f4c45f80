package util.arrays

/**
 * Helper methods to search data structures that can be binary searched directly.
 */
object ArraySearch {

        /**
         * A shared zero-length array, so callers need not allocate a new one.
         */
        val emptyIntArray = IntArray(0)

        /**
         * Inspects the given sorted `array` of `int`s and identifies the index of `value`.
         * If the value is not present, then the `(- (insertion point) - 1)` is returned where the
         * insertion point is where the value would be placed in the array maintaining the sorted order.
         * The behavior of this method is undefined if `array` is not sorted in ascending order.
         *
         *
         * This method is suitable in code that is critical to performance because No allocations are
         * incurred outside the necessity of recording the index of the element in the `array`. Thus, this
         * method does the minimum to search the `array` and complete the requested operation.
         *
         * @param array array to search
         * @param size  number of elements in the pseudo-array. Assumption is `size` always less than or equal to `array.size`
         * @param value search value
         * @return index of item in `array`, if found; otherwise, the bitwise complement of the
         * insertion point index which is always ≥ 0.
         */
        fun binarySearchInts(size: Int, value: Int, array: IntArray): Int{
            var min = 0
            // Only the first size elements are searched. With size 0, max is -1, the loop is
            // skipped, and -1 is returned (insertion point 0).
            var max = size - 1

            while (min <= max) {
                // ushr keeps the midpoint correct when max + min overflows Int. For example, min =
                // max = 2^30 sums to Int.MIN_VALUE, yet mid is still 2^30.
                val mid = (max + min) ushr 1
                val pivot = array[mid]

                if(pivot < value) {
                    min = mid + 1
                } else if (pivot > value) {
                    max = mid - 1
                } else {
                    // With duplicate values, any matching index may be returned, not necessarily
                    // the first.
                    return mid
                }
            }

            // min is at the insertion point - per Arrays::binarySearch docs, binary search return value
            // is -low - 1 when the key is not found where low is the insertion point.
            // By inverting this is the insertion point.
            return min.inv()
        }

        val emptyLongArray = LongArray(0)

        /**
         * Inspects the given sorted `array` of `long`s and identifies the index of `value`.
         * If the value is not present, then the `(- (insertion point) - 1)` is returned where the
         * insertion point is where the value would be placed in the array maintaining the sorted order.
         * The behavior of this method is undefined if `array` is not sorted in ascending order.
         *
         * This method is suitable in code that is critical to performance because no allocations are
         * incurred outside the necessity of recording the index of the element in `array`. Thus, this method
         * does the minimum to search the `array` and complete the requested operation.
         *
         * @param array array to search
         * @param size  number of elements in the pseudo-array. Assumption is `size` always less then or equal to
         * `array.size`
         * @param value search value
         * @return index of item in `array`, if found; otherwise, the bitwise complement of the insertion point
         * index which is always ≥ 0.
         */
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            var min = 0
            // A size larger than array.size can index past the end and throw.
            var max = size -1

            while (min <= max) {
                val mid = (max + min) ushr 1
                val pivot = array[mid]

                if (pivot < value) {
                    min = mid + 1
                } else if(pivot > value) {
                    max = mid - 1
                } else {
                    return mid
                }
            }

            // Searching 5 in [1, 3, 7] ends with min = 2 and returns -3. The caller gets 2 back
            // with inv(). A negative result always means not found.
            return min.inv()
        }

        val emptyObjectArray = arrayOfNulls<Object>(0)
}
