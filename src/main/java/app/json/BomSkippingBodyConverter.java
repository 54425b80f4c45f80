/*
 * Converts a Retrofit response body with a Moshi adapter. It drops a leading UTF-8 byte order mark
 * and reads one JSON value. It throws JsonDataException if anything other than the end of the
 * document follows. The finally block closes the body on return and on any exception.
 */
package app.json;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import okhttp3.ResponseBody;

import java.io.IOException;

import okio.BufferedSource;

import okio.ByteString;

public final class BomSkippingBodyConverter<T> implements Converter {
    public final JsonAdapter<T> adapter;

    public BomSkippingBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        try {
            BufferedSource source = body.source();
            // skip a leading UTF-8 byte order mark
            if (source.t(UTF8_BOM)) {
                // Skips exactly the mark's length, so the reader starts at the first JSON token.
                source.N(UTF8_BOM.c.length);
            }
            JsonReader jsonReader = new JsonUtf8Reader(source);
            Object result = adapter.fromJson(jsonReader);
            // A trailing value, such as a second object, makes peek return something other than
            // END_DOCUMENT.
            if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }

    public static final ByteString UTF8_BOM = ByteString.Companion.a("EFBBBF");
}
