/*
 * Turns non-200 responses whose body parses as an ApiErrorResponse into a thrown ApiException, and
 * passes every other response on. The body is read fully into one string, which consumes its
 * stream. Each response that is returned therefore carries a new ResponseBody built from that
 * string and the original content type. The Moshi adapter comes from the constructor and is used
 * only for non-200 responses.
 */
package app.net.interceptors;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import jp.telrelia.app.api.error.ApiErrorDetail;
import jp.telrelia.app.api.error.ApiErrorResponse;
import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiProcessedError;
import jp.telrelia.app.api.error.ApiStatusCodeError;

import com.squareup.moshi.JsonAdapter;

@Instrumented
public final class ApiErrorInterceptor implements Interceptor {
   public final JsonAdapter<ApiErrorResponse> adapter;

   public ApiErrorInterceptor(JsonAdapter<ApiErrorResponse> adapter) {
      this.adapter = adapter;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      ResponseBody body = response.body();
      if (body == null) {
         return response;
      } else {
         // string() reads the whole body into memory and closes it, so every branch below that
         // returns the response must rebuild the body from json.
         String json = body.string();
         // Only status 200 skips parsing; a 201 or a 404 with a body is still tried as an error
         // payload.
         if (response.code() == 200) {
            Response.Builder builder = response.newBuilder();
            MediaType contentType = body.contentType();
            return OkHttp3Instrumentation.body(builder, ResponseBody.create(contentType, json)).build();
         } else {
            ApiErrorResponse result;
            try {
               // fromJson can also return null, for example for the JSON literal null, which takes
               // the same path as a parse failure.
               result = this.adapter.fromJson(json);
            } catch (Throwable e) {
               // Malformed or non-error JSON is not reported; the response is passed through
               // unchanged below.
               result = null;
            }

            ApiErrorResponse errorResponse = result;
            if (errorResponse != null) {
               // The message, status code, subcode and detail from the payload select which
               // ApiException subtype is built.
               ApiException error = ApiStatusCodeError.Companion.build(errorResponse.getError().getMessage(),
                     errorResponse.getStatus().getCode(), errorResponse.getStatus().getSubcode(),
                     (ApiErrorDetail)errorResponse.getError().getDetail());
               // Authentication and expired-token errors are reported as already processed.
               if (error instanceof ApiStatusCodeError.Authentication) {
                  error = new ApiProcessedError(((ApiStatusCodeError.Authentication)error).getMessage());
               } else if (error instanceof ApiStatusCodeError.TokenExpiration) {
                  error = new ApiProcessedError(((ApiStatusCodeError.TokenExpiration)error).getMessage());
               }

               // The caller receives this exception in place of a response for the call.
               throw error;
            } else {
               Response.Builder builder = response.newBuilder();
               MediaType contentType = body.contentType();
               return OkHttp3Instrumentation.body(builder, ResponseBody.create(contentType, json)).build();
            }
         }
      }
   }
}
