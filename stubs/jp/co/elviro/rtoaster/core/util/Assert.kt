// Stand-in for the Rtoaster SDK's internal assertions (jp.co.elviro.rtoaster.core.util), a vendor
// part that is not in the tree: a broken expectation is logged as an error with its stack and
// the caller goes on, as the SDK's callers expect (they check the same condition themselves).
package jp.co.elviro.rtoaster.core.util

object Assert {
    private const val TAG = "rtoaster.core.Assert"

    private fun check(condition: Boolean, what: () -> String) {
        if (!condition) Logger.e(TAG, "Assertion failed: ${what()}", AssertionError())
    }

    @JvmStatic
    fun assert(condition: Boolean) = check(condition) { "expected true" }

    @JvmStatic
    fun assertTrue(condition: Boolean) = check(condition) { "expected true" }

    @JvmStatic
    fun assertEquals(expected: Any?, actual: Any?) = check(expected == actual) { "expected <$expected> but was <$actual>" }

    @JvmStatic
    fun assertNull(value: Any?) = check(value == null) { "expected null but was <$value>" }

    @JvmStatic
    fun assertNotNull(value: Any?) = check(value != null) { "expected a value but was null" }

    @JvmStatic
    fun <T : Comparable<T>> assertLessThanOrEqualTo(value: T, limit: T) = check(value <= limit) { "expected <$value> <= <$limit>" }
}
