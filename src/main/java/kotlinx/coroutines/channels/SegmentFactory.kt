package kotlinx.coroutines.channels

/**
 * Builds segment id after prev with prev's channel. A null channel throws NullPointerException.
 */
fun <E> createSegment(id: Long, prev: ChannelSegment<E>): ChannelSegment<E> =
    ChannelSegment(id, prev, prev.channel!!, 0)
