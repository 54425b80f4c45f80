/*
 * Serves as a multi-role callback around one target object: send treats the target as a
 * CctTransportBackend and uploads a request, accept calls it as a two-argument function, and test
 * calls it as a ResponseMapper and reads the result as a Boolean. In send, the request body passes
 * through the backend's JSON encoder into a gzip stream on an HTTP POST. The status code then
 * decides the response: redirects carry the Location URL, other non-200 codes carry nothing, and
 * 200 carries the server's next-request wait parsed from the body. Connection and encoding
 * failures become 500 or 400 responses instead of exceptions.
 */
package app.callbacks4

import android.util.Log
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Predicate
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CctUploader(val target: Any?): Predicate<Any>, BiConsumer<Any?, Any?> {

    /** Posts the gzipped JSON request body and maps the HTTP outcome to a backend response. */
    @Throws(IOException::class)
    fun send(o: Any?): CctTransportBackend.HttpResponse {
        // Both casts throw ClassCastException when the argument or the target has another type;
        // nothing else guards them.
        val request = o as CctTransportBackend.HttpRequest
        val backend = target as CctTransportBackend
        val url = request.url
        val logTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(logTag, 4)) {
            LogInstrumentation.i(logTag, String.format("Making request to: %s", url))
        }
        val connection = URLConnectionInstrumentation.openConnection(request.url.openConnection()) as HttpURLConnection
        // Connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the redirect branch below and go
        // back to the caller with their Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Nested use closes the gzip stream first, which writes its trailer, and then the
            // connection output. The inner flush moves buffered JSON into the gzip stream before
            // that.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder = backend.dataEncoder
                    val requestBody = request.requestBody
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val encoderBuilder = dataEncoder.owner as JsonDataEncoderBuilder
                    val encoderContext = JsonValueObjectEncoderContext(writer, encoderBuilder.objectEncoders,
                            encoderBuilder.valueEncoders, encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNullValues)
                    encoderContext.add(requestBody)
                    encoderContext.maybeUnNest()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // Unreachable or unresolvable hosts map to 500 with a zero wait. Both exception types
            // are IOException subtypes, so these clauses must stay ahead of the IOException
            // clause, which maps to 400.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        // Reading the status waits for the server's reply, and an IOException here is not caught,
        // so it leaves send.
        val responseCode = connection.responseCode
        val statusLogTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusLogTag, 4)) {
            LogInstrumentation.i(statusLogTag, String.format("Status Code: %d", responseCode))
        }
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return CctTransportBackend.HttpResponse(responseCode, URL(headerField), 0L)
        }
        // Any status other than 200 and the three redirects, such as 404 or 503, returns with no
        // URL and a zero wait.
        if (responseCode != 200) {
            return CctTransportBackend.HttpResponse(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            stream.use {
                // Only nextRequestWaitMillis is kept from the parsed LogResponse.
                val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * The target must be a two-argument function; its return value is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?, u: Any?) {
        (target as (Any?, Any?) -> Any?).invoke(t, u)
    }

    /**
     * The result is cast to Boolean, so only a ResponseMapper kind that returns a Boolean, such as
     * kind 0, can back this predicate.
     */
    override fun test(t: Any): Boolean {
        return (target as ResponseMapper).invoke(t) as Boolean
    }

}
