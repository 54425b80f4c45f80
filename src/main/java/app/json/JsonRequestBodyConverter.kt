/*
 * Turns a value into a Retrofit request body by writing it through a Moshi adapter into an
 * in-memory okio buffer, then copying the buffer's bytes into an OkHttp body tagged as UTF-8 JSON.
 */
package app.json

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class JsonRequestBodyConverter<T>(@JvmField val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
  @Throws(IOException::class)
  override fun convert(value: T): RequestBody = Buffer().let { buffer ->
    JsonWriter.of(buffer).let { writer ->
      adapter.toJson(writer, value)
    }
    buffer.readByteString().toRequestBody(MEDIA_TYPE)
  }
  
  
  companion object {
    @JvmField
    val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
  }
}
