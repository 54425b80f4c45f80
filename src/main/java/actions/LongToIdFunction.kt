/*
 * Wraps the given Long, unchanged, in a SetLimitAppActionTimeStamp action for use as a mapping
 * function.
 */
package actions

object LongToIdFunction : (Long) -> OneStopAction.SetLimitAppActionTimeStamp {
    @Override
    override fun invoke(id: Long): OneStopAction.SetLimitAppActionTimeStamp {
        return OneStopAction.SetLimitAppActionTimeStamp(id)
    }
}
