/*
 * Queues API requests and sends them one at a time. execute appends an entry, the head of the
 * queue is posted to the connection Handler, and its run calls connect to perform the HTTP call. A
 * lock guards the queue and two slots: waitingEntry (posted but not yet running) and
 * processingEntry (in flight). At most one slot is set, and the next entry is posted only once
 * both are empty. Listener callbacks run on the callback Handler's thread while the notifying
 * thread waits on a condition. I/O errors and HTTP 500/504 are retried until incrementRetryCount
 * refuses; every other outcome notifies the listener and drops the entry.
 */
package jp.co.elviro.rtoaster.core.model

import android.os.Handler
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.locks.ReentrantLock
import jp.co.elviro.rtoaster.core.util.Assert
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterProxyUnauthenticated
import jp.co.elviro.rtoaster.core.util.debug
import jp.co.elviro.rtoaster.core.model.IApiClient.Listener
import jp.co.elviro.rtoaster.core.model.IApiClient.Request
import kotlin.concurrent.withLock

internal class ApiClient(
		private val httpClient: IHttpClient,
		private val connectionThread: Handler,
		private val callbackThread: Handler) : IApiClient {
	/**
	 * This is the Runnable posted to the connection thread. httpRequest caches the built HTTP
	 * request, so a retry reuses it without calling prepare again.
	 */
	private inner class RequestEntry(val request: Request,
									 val listener: Listener) : Runnable {
		var httpRequest: IHttpClient.Request? = null

		override fun run() {
			connect(this)
		}
	}

	private val entries = ArrayDeque<RequestEntry>()
	private val lock = ReentrantLock()
	private val condition = lock.newCondition()
	private var processingEntry: RequestEntry? = null
	private var waitingEntry: RequestEntry? = null

	private fun connect(entry: RequestEntry) {
		lock.withLock {
			Assert.assertEquals(entry, waitingEntry)
			// A run whose entry is no longer the waiting one returns without touching the queue or
			// the slots.
			if (entry != waitingEntry) {
				return
			}
			processingEntry = waitingEntry
			waitingEntry = null
		}
		val request = entry.request
		// The network call runs outside the lock, so cancel and execute are not blocked while it
		// is in progress.
		val httpResponse = try {
			val httpRequest = entry.httpRequest ?: request.run {
				prepare()
				IHttpClient.Request(
					url.toString(),
					method,
					timeout,
					getHeader(),
					getBody()
				)
			}.also { entry.httpRequest = it }
			httpClient.request(httpRequest)
		} catch (e: Exception) {
			// Only IOException and its subclass SocketTimeoutException lead to the retry path; any
			// other exception propagates out of run on the connection thread.
			when (e) {
				is IOException,
				is SocketTimeoutException -> {
					retryOrNotifyFailure(entry, null, e)
					return
				}
				else -> throw e
			}
		}

		val response = request.responseFactory.create(httpResponse)
		if (response.isSuccess) {
			notifySuccess(entry, response)
		} else {
			// 401 and 402 fail with RtoasterProxyUnauthenticated carrying the code and message.
			// 500 and 504 follow the same retry path as I/O errors. Any other unsuccessful code
			// fails with the response's error.
			when (httpResponse.code) {
				401,
				402 -> notifyFailure(entry, RtoasterProxyUnauthenticated(httpResponse.code, httpResponse.message))
				500,
				504 -> retryOrNotifyFailure(entry, response, null)
				else -> notifyFailure(entry, response.error)
			}
		}
	}

	/**
	 * Must be called with the lock held. From another thread, f is posted to the callback thread
	 * and the caller waits on the condition. await releases the lock, which lets the posted block
	 * acquire it, run f and signal. If post returns false, f does not run and the caller does not
	 * wait.
	 */
	private fun executeWithSync(f: () -> Unit) {
		Assert.assert(lock.isLocked)
		if (callbackThread.looper.thread != Thread.currentThread()) {
			// Runs f on the callback thread and wakes up the caller waiting on the condition.
			if (callbackThread.post {
					try {
						lock.lock()
						f()
					} finally {
						condition.signal()
						lock.unlock()
					}
				}) {
				condition.await()
			}
		} else {
			f()
		}
	}

	private fun notifyCancel(entry: RequestEntry) {
		lock.withLock {
			executeWithSync {
				entry.listener.onCancel(entry.request)
			}
		}
	}

	/**
	 * notifyReject runs before the listener. The entry is removed and the next one started only
	 * after the listener returns.
	 */
	private fun notifyFailure(entry: RequestEntry, exception: Exception) {
		lock.withLock {
			Assert.assertEquals(entry, processingEntry)
			entry.request.notifyReject()
			executeWithSync {
				entry.listener.onFailure(entry.request, exception)
			}
			releaseProcessingEntry()
		}
	}

	private fun notifySuccess(entry: RequestEntry, response: IApiClient.Response) {
		lock.withLock {
			Assert.assertEquals(entry, processingEntry)
			entry.request.notifyAccept()
			executeWithSync {
				entry.listener.onSuccess(entry.request, response.result)
			}
			releaseProcessingEntry()
		}
	}

	private fun releaseProcessingEntry() {
		Assert.assert(lock.isLocked)
		Assert.assert(entries.remove(processingEntry!!))
		processingEntry = null
		resumeConnectionIfNecessary()
	}

	/**
	 * Starts the head of the queue only when nothing is waiting or in flight, which keeps requests
	 * strictly sequential.
	 */
	private fun resumeConnectionIfNecessary() {
		Assert.assert(lock.isLocked)
		if (entries.isNotEmpty() && waitingEntry == null && processingEntry == null) {
			Logger.debug(TAG, "Resume to connect.\nqueueSize=${entries.size}")
			val entry = entries.first()
			waitingEntry = entry
			connectionThread.post(entry)
		}
	}

	private fun retryOrNotifyFailure(
			entry: RequestEntry,
			response: IApiClient.Response?,
			exception: Exception?) {
		// On a permitted retry, the entry moves back from processing to waiting and is reposted
		// after request.interval milliseconds. Otherwise the response's error is reported, or the
		// exception when there is no response.
		if (entry.request.incrementRetryCount()) {
			lock.withLock {
				Assert.assertEquals(entry, processingEntry)
				waitingEntry = processingEntry
				processingEntry = null
				connectionThread.postDelayed(entry, entry.request.interval.toLong())
			}
		} else {
			notifyFailure(entry, response?.error ?: exception!!)
		}
	}

	/**
	 * Returns false when the request is in flight or not queued. A waiting entry has its post
	 * removed first. Then the entry leaves the queue, the listener gets onCancel, and the next
	 * entry may start.
	 */
	override fun cancel(request: Request): Boolean {
		lock.withLock {
			if (processingEntry?.request == request) {
				return false
			}
			val index = entries.indexOfFirst { it.request == request }
			if (index == -1) {
				return false
			}
			val entry = entries[index]
			if (waitingEntry == entry) {
				connectionThread.removeCallbacks(entry)
				waitingEntry = null
			}
			entries.removeAt(index)
			notifyCancel(entry)
			resumeConnectionIfNecessary()
			return true
		}
	}

	/**
	 * Each request may be queued at most once, and the queue should not exceed MAX_ENTRY_CAPACITY.
	 * The new entry starts right away if nothing else is waiting or in flight.
	 */
	override fun execute(request: Request, listener: Listener) {
		lock.withLock {
			Assert.assert(waitingEntry?.request != request)
			Assert.assert(processingEntry?.request != request)
			Assert.assertNull(entries.firstOrNull { it.request == request })
			RequestEntry(request, listener).also {
				entries.addLast(it)
			}
			Assert.assertLessThanOrEqualTo(entries.size, MAX_ENTRY_CAPACITY)
			resumeConnectionIfNecessary()
		}
	}

	companion object {
		const val TAG = "rtoaster.core.ApiClient"
		const val MAX_ENTRY_CAPACITY = 200
	}
}
