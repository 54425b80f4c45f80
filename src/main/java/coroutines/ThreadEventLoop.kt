package coroutines

import java.util.concurrent.locks.LockSupport

/**
 * Event loop bound to a [thread]; delayed tasks handed to it are scheduled on [DefaultExecutor].
 */
abstract class ThreadEventLoop : EventLoop() {
    open fun dispatchDelayed(delay: Long, task: DelayedTaskQueue.DelayedTask) {
        val loop = DefaultExecutor
        // A completed DefaultExecutor yields result 1 without touching the heap.
        val completed = DelayedTaskQueue.isCompleted.get(loop) != 0
        val heap = DelayedTaskQueue.heap
        val result = if (completed) {
            1
        } else {
            var queue = heap.get(loop) as DelayedTaskQueue.Heap?
            if (queue == null) {
                val newHeap = DelayedTaskQueue.Heap()
                newHeap.timeNow = delay
                // Spins until this heap is installed or another thread's heap is visible, so the
                // read below is non-null.
                while (!heap.compareAndSet(loop, null, newHeap) && heap.get(loop) == null) {
                }
                queue = heap.get(loop)!! as DelayedTaskQueue.Heap
            }
            task.scheduleTask(delay, queue, loop)
        }
        when (result) {
            // Scheduled: wake the executor thread when the task became the head of the queue.
            0 -> {
                val queue = heap.get(loop) as DelayedTaskQueue.Heap?
                var headTask: DelayedTaskQueue.DelayedTask? = null
                if (queue != null) {
                    headTask = synchronized(queue) { queue.nodes?.get(0) } as DelayedTaskQueue.DelayedTask?
                }
                if (headTask === task) {
                    val thread = loop.thread
                    // Unpark is skipped when already on the executor thread, since that thread is
                    // running.
                    if (Thread.currentThread() !== thread) {
                        LockSupport.unpark(thread)
                    }
                }
            }
            // The executor has completed: hand the task to it again.
            1 -> loop.dispatchDelayed(delay, task)
            // Result 2 needs no further action.
            2 -> {}
            else -> throw IllegalStateException("unexpected result")
        }
    }

    abstract val thread: Thread
}
