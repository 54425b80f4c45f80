package work

import androidx.work.CoroutineWorker

// Runs the work and completes the worker's future with its result or failure.
internal suspend fun CoroutineWorker.runStartWork(): Unit =
    try {
        val result = doWork()
        future.set(result)
    } catch (e: Throwable) {
        // Catching Throwable also catches CancellationException, so a cancelled run completes the
        // future exceptionally.
        future.setException(e)
    }
