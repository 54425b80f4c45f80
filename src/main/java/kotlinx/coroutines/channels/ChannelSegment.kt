/*
 * Stores SEGMENT_SIZE channel cells in one segment, each with an element slot and a state slot in
 * a shared atomic array. States change by compare-and-set. cancelCell moves a waiting cell to a
 * resumed state, clears its element, and sends a dropped sender element to the channel's
 * undelivered handler.
 */
package kotlinx.coroutines.channels

import app.coroutines.ChannelCancelHandler
import coroutines.ChannelWaiter
import coroutines.handleException
import segments.ChannelSegmentBase
import symbols.StateSymbol
import util.callUndeliveredSafely
import java.util.concurrent.atomic.AtomicReferenceArray

class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    val channel: SegmentedChannel<E>?,
    pointers: Int
) : ChannelSegmentBase<ChannelSegment<E>>(id, prev, pointers) {

    // Each cell takes two slots: the element at 2 * index and its state at 2 * index + 1.
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override fun segmentSize(): Int = SEGMENT_SIZE

    /**
     * Retries the compare-and-set until it succeeds, returning true. Returns false as soon as the
     * slot no longer holds from, compared by identity.
     */
    fun compareAndSetState(from: Any?, index: Int, to: Any?): Boolean {
        val cells = this.cells
        val i = index * 2 + 1
        while (true) {
            if (cells.compareAndSet(i, from, to)) return true
            if (cells[i] !== from) return false
        }
    }

    fun getState(index: Int): Any? = cells[index * 2 + 1]

    /**
     * With a segment size of 32, segment 2 cell 5 advances the receivers counter to global cell
     * 69. onSlotCleaned runs whether or not the cell was closed.
     */
    fun markCellClosed(index: Int, closed: Boolean) {
        if (closed) {
            channel!!.advanceReceiversCounter(id * SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    /**
     * An ordered lazy write to the element slot, used to drop the element reference.
     */
    fun setCellLazy(index: Int, value: Any?) {
        cells.lazySet(2 * index, value)
    }

    /**
     * A plain write of the state slot with no compare-and-set. Concurrent changes to the slot can
     * be overwritten.
     */
    fun setWaiter(index: Int, waiter: StateSymbol) {
        cells[index * 2 + 1] = waiter
    }

    override fun cancelCell(index: Int, cancelHandler: ChannelCancelHandler) {
        // Indices at or above SEGMENT_SIZE refer to the sender side of the same cell.
        val isSender = index >= SEGMENT_SIZE
        val index = if (isSender) index - SEGMENT_SIZE else index
        // Read before the loop so a sender's element can still reach the handler after its slot is
        // cleared.
        val element = cells[index * 2]
        loop@ while (true) {
            when (val state = getState(index)) {
                is ChannelWaiter, is InterruptedState -> {
                    // Cancelling a sender marks the cell receiver-resumed, and cancelling a
                    // receiver marks it sender-resumed. A lost race rereads the state.
                    val updState = if (isSender) RESUMED_RCV else RESUMED_SND
                    if (!compareAndSetState(state, index, updState)) continue@loop
                    setCellLazy(index, null)
                    // Only receiver cancellation advances the receivers counter.
                    markCellClosed(index, !isSender)
                }
                // POISONED and IN_BUFFER are spun on until another thread settles the cell.
                POISONED -> continue@loop
                // The cell is already resumed, so only the element reference is dropped.
                RESUMED_RCV, RESUMED_SND -> {
                    setCellLazy(index, null)
                }
                IN_BUFFER -> {
                    continue@loop
                }
                // These states return before the undelivered handler runs, even for a sender.
                INTERRUPTED_SEND, BROKEN -> {
                    return
                }
                CLOSED -> return
                else -> error("unexpected state: $state")
            }
            // Hand the dropped element of a sender to `onUndeliveredElement`, if present.
            if (isSender) {
                channel!!.onUndeliveredElement?.let {
                    val e = callUndeliveredSafely(it, element, null)
                    if (e != null) {
                        // An exception thrown by the handler goes to handleException rather than
                        // out of cancelCell.
                        handleException(e, cancelHandler)
                    }
                }
            }
            return
        }
    }
}
