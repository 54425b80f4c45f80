/*
 * Runs text recognition on a bitmap and bridges the resulting Task to a Single. The bitmap is
 * wrapped as an input image and a shared detector is fetched under a class lock, and a log event
 * about the image may be sent, throttled per detector. Detection then starts on the presenter's
 * useCase, and listeners on the task complete the emitter.
 */
package app.bitmap2

import com.google.android.gms.tasks.CancellationToken as M
import H5.s_2
import java.util.concurrent.Executor
import com.google.android.gms.tasks.Task
import android.graphics.Bitmap
import android.os.SystemClock
import app.callbacks4.MultiActionFunction
import com.google.android.gms.common.internal.LibraryVersion
import com.google.mlkit.vision.text.Text
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.concurrent.TimeUnit
import app.internal.U4_2
import app.internal.a5_2
import app.internal.b5_2
import app.internal.c5
import app.internal.h3_2
import app.internal.i5_2
import app.internal.j5_2
import app.internal.m3_2
import app.internal.n3_2
import app.internal.o3_2
import app.internal.t3_2
import app.internal.u3_2

class TextDetectOnSubscribe(@JvmField val bitmap: Bitmap,
                            @JvmField val presenter: WithholdingSlipPresenter) : SingleOnSubscribe<Long> {

        override fun subscribe(emitter: SingleEmitter<Long>) {
            /*
            en: Detect text.
            ja: テキスト検出
             */
            val start = SystemClock.elapsedRealtime()
            val inputImage = J5.a_2(bitmap)
            val height: Int = bitmap.getHeight()
            val width: Int = bitmap.getWidth()
            val allocationByteCount: Int = bitmap.getAllocationByteCount()
            val lock = j5_2::class.java
            // Both synchronized blocks lock the same class object, and monitors are reentrant, so
            // the inner block does not deadlock; concurrent subscribes cannot both create j5_2.b
            // here.
            val textRecognitionDetector: b5_2 = synchronized(lock) {
                val setFlags = (1 or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val missingBuilder = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        missingBuilder.append(" enableFirelog")
                    }
                    if ((setFlags.toInt() and 2) == 0) {
                        missingBuilder.append(" firelogEventType")
                    }
                    throw IllegalStateException("Missing required properties:" + missingBuilder.toString())
                }
                val options = U4_2()
                synchronized(lock) {
                    if (j5_2.b == null) {
                        j5_2.b = i5_2()
                    }
                    j5_2.b.b(options) as b5_2
                }
            }

            // The start time was taken before the image was wrapped, so latency covers building
            // the image and getting the detector.
            val latencyInMsec = SystemClock.elapsedRealtime() - start
            val component = t3_2.INPUT_IMAGE_CONSTRUCTION
            val checkpointMsec = SystemClock.elapsedRealtime()
            // The map belongs to the detector, so every subscribe using it shares the throttle: a
            // last log at 10000 ms and now at 35000 ms differ by 25000, which is not above 30000,
            // so nothing is logged.
            val lastLogTimes = textRecognitionDetector.i
            // Log the input image construction at most once every 30 seconds.
            if (lastLogTimes[component] == null ||
                    checkpointMsec - (lastLogTimes[component] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                lastLogTimes[component] = checkpointMsec

                val eventMetadata = m3_2().apply {
                    this.c = h3_2.BITMAP
                    this.b = n3_2.BITMAP
                    // Masking with Int.MAX_VALUE clears the sign bit, so -1 becomes 2147483647
                    // rather than 1; the latency is masked the same way with Long.MAX_VALUE.
                    this.d = allocationByteCount and 2147483647
                    this.f = height and 2147483647
                    this.e = width and 2147483647
                    this.a = latencyInMsec and 9223372036854775807L
                    this.g = 0
                }
                val eventWrapper = o3_2(eventMetadata)
                val eventBuilder = u3_2().apply {
                    this.c = eventWrapper
                }
                val eventRecord = c5(eventBuilder)
                // The name is e.h() when e.l() is true, otherwise the LibraryVersion entry for g.
                val sourceName = if (textRecognitionDetector.e.l()) {
                    textRecognitionDetector.e.h() as String
                } else {
                    LibraryVersion.getInstance().getVersion(textRecognitionDetector.g)
                }
                s_2.INSTANCE.execute(a5_2(textRecognitionDetector, eventRecord, sourceName))
            }

            val detector = presenter.useCase
            // The lock on the detector keeps the closed check and the scheduling together. A
            // closed detector gives a failed task with code 14. If inputImage.b or inputImage.c is
            // below 32, the failed task has code 3. Only otherwise does detection run on
            // detector.d with the cancellation token.
            val task: Task<Text> = synchronized(detector) {
                if (detector.a.get()) {
                    com.google.android.gms.tasks.Tasks.forException(D5.a_2("This detector is already closed!", 14))
                } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                    detector.b.a(detector.d, K5.b_2(detector, inputImage), detector.c.token as M)
                } else {
                    com.google.android.gms.tasks.Tasks.forException(D5.a_2("InputImage width and height should be at least 32!", 3))
                }
            }
            /*
            en: Process the detection result.
            ja: 検出した結果の処理
             */
            val onResult = MultiActionFunction(10, emitter)
            val successListener = com.google.android.gms.tasks.OnSuccessListener<Text> { onResult(it) }
            // Both listeners run on the main thread, so any emitter calls they make happen there.
            val executor: Executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(executor, successListener)
            task.addOnFailureListener(executor, BoundActionHandler(emitter))
        }
    }
