/*
 * Performs one blocking HTTP exchange per request call through an instrumented HttpURLConnection:
 * it sets method, connect timeout and headers, streams a POST body, reads the body only for status
 * 200, and returns code, message, headers and body. Errors are logged and rethrown, and streams
 * and connection are released in finally either way.
 */
package jp.co.elviro.rtoaster.core.model

import com.google.common.io.ByteStreams as StreamUtils

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.d
import jp.co.elviro.rtoaster.core.util.e

@Instrumented
/**
 * Http client functionality.
 */
class HttpClient : IHttpClient {

    companion object {
        const val TAG = "rtoaster.core.HttpClient"
    }

    override fun request(request: IHttpClient.Request): IHttpClient.Response {

        Logger.d("rtoaster.core.ApiClient", "Request\n$request")

        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val url = URL(request.url)

            connection = URLConnectionInstrumentation.openConnection(url.openConnection()) as HttpURLConnection
            connection.requestMethod = request.method
            // HttpURLConnection takes milliseconds here; only the connect timeout is set from
            // request.timeout.
            connection.connectTimeout = request.timeout.toInt()

            request.header?.forEach {
                (key, value) ->
                connection.setRequestProperty(key, value)
            }

            // Fixed-length mode and doOutput must be set before connect; the length makes the body
            // go out with a matching Content-Length.
            if (request.method == "POST") {
                request.body?.let {
                    connection.setFixedLengthStreamingMode(it.size)
                }
                connection.doOutput = true
            }
            connection.doInput = true

            connection.connect()

            // The body is written only after connect; with a null body the stream is opened and
            // flushed but nothing is copied.
            if (request.method == "POST") {
                outputStream = connection.outputStream
                request.body?.let {
                    StreamUtils.copy(ByteArrayInputStream(it), outputStream)
                }
                outputStream?.flush()
            }

            // Only exactly 200 reads the body; any other status, for example 204 or 404, returns a
            // null body and the error stream is not read.
            val body = if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.inputStream
                StreamUtils.toByteArray(inputStream)
            } else {
                null
            }

            // responseCode is read again here; HttpURLConnection keeps the status after the first
            // read.
            return IHttpClient.Response(
                code = connection.responseCode,
                message = connection.responseMessage,
                header = connection.headerFields,
                body = body
            ).also {
                Logger.d(TAG, "Response\n$it")
            }

        } catch (exception: Exception) {
            // The original exception is rethrown after logging, so callers see it unchanged.
            Logger.e(TAG, "Response", exception)
            throw exception
        } finally {
            // runCatching keeps a failing close from skipping the remaining close and disconnect.
            inputStream?.runCatching {
                close()
            }
            outputStream?.runCatching {
                close()
            }
            connection?.disconnect()
        }
    }
}
