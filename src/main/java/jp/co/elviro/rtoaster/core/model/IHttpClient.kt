package jp.co.elviro.rtoaster.core.model

import org.json.JSONObject
import java.nio.charset.Charset

/**
 * HTTP client interface.
 */
interface IHttpClient
{

    /**
     * HTTP request.
     *
     * @param request Request instance
     *
     * @return Response instance
     */
    fun request(request: Request): Response

    /**
     * HTTP request.
     *
     * @param url target url
     * @param method http method
     * @param timeout timeout time
     * @param header header information
     * @param body body to be sent
     * @param charset charset
     *
     */
    class Request(
            val url: String,
            val method: String,
            val timeout: Long,
            val header: Map<String, String>?,
            val body: ByteArray?,
            val charset: Charset? = Charsets.UTF_8
    )
    {

        override fun toString(): String
        {
            val stringBuilder = StringBuilder()
            stringBuilder.append("Url: $url\n")
            stringBuilder.append("Method: $method\n")

            // The header section is omitted entirely when header is null. An empty map still
            // prints the "Header:" line.
            header?.let {
                stringBuilder.append("Header:\n")
                it.forEach { (key, value) -> stringBuilder.append("$key=$value\n") }
            }

            // Only bodies that parse as a JSON object are pretty-printed with an indent of 2.
            // Arrays or plain text make JSONObject throw, and the raw text is printed instead. A
            // null body leaves nothing after "Body:".
            stringBuilder.append("Body:\n${body?.let {

                try {
                    val charset = charset ?: Charsets.UTF_8
                    val bodyString = String(body, charset)
                    val bodyJson = JSONObject(bodyString)
                    bodyJson.toString(2)
                } catch (e: Exception) {
                    String(it, charset ?: Charsets.UTF_8)
                }

            } ?: ""}")

            return stringBuilder.toString()
        }

    }

    /**
     * HTTP response.
     *
     * @property code http status code
     * @property message http status message
     * @property header header information
     * @property body body response
     * @property charset charset
     */
    class Response(
            val code: Int,
            val message: String,
            val header: Map<String, List<String>>?,
            val body: ByteArray?,
            val charset: Charset? = Charset.forName("UTF-8")
    ) {

        override fun toString(): String
        {
            // Unlike the request, the body is decoded as-is and not pretty-printed. A null charset
            // means UTF-8.
            val body = body?.let { String(it, charset ?: Charset.forName("UTF-8")) } ?: ""
            return StringBuilder("StatusCode: $code\nMessage: $message\n").apply {
                header?.let {
                    append("Header:\n")
                    // Multi-valued headers are joined with ";", e.g. "Accept=a;b".
                    it.forEach { (key, item) -> append("$key=${item.joinToString(";")}\n") }
                }
                append("Body:\n$body")
            }.toString()
        }

    }

}
