/*
 * Plugs Moshi into Retrofit. For response bodies and for the request hook a, it asks Moshi for an
 * adapter of the declared type. The only qualifiers passed are method annotations that are
 * themselves marked @JsonQualifier. The adapter is then wrapped in a BomSkippingBodyConverter or a
 * JsonRequestBodyConverter. jsonAnnotations does the filtering and keeps the original order.
 */
package app.json;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@linkplain Converter.Factory converter} which uses Moshi for JSON.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    public final Moshi moshi;

    public MoshiConverterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                  Retrofit retrofit) {
        Set<? extends Annotation> jsonAnnotations = jsonAnnotations(annotations);
        // The same type with the same qualifiers yields the same adapter lookup for request and
        // response sides.
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonAnnotations, null);
        return new BomSkippingBodyConverter<>(adapter);
    }

    @Override
    public final Converter a(Type type, Annotation[] annotations) {
        Set<? extends Annotation> jsonAnnotations = jsonAnnotations(annotations);
        JsonAdapter<Object> adapter = moshi.adapter(type, jsonAnnotations, null);
        return new JsonRequestBodyConverter<>(adapter);
    }


    public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
        Set<Annotation> result = null;
        for (Annotation annotation : annotations) {
            // Only annotations whose own type carries @JsonQualifier are kept. Ordinary
            // annotations on the method are ignored.
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet<>();
                result.add(annotation);
            }
        }
        // With no qualifiers, no set is allocated and the shared empty set comes back. Otherwise
        // an unmodifiable view stops callers from changing the qualifier set.
        return result != null
                ? Collections.unmodifiableSet(result)
                : Collections.emptySet();
    }
}
