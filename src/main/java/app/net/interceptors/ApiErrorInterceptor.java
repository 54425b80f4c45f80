package app.net.interceptors;

import chain.InterceptorChain;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import http.HttpInterceptor;
import http.HttpMediaType;
import http.HttpResponse;
import http.HttpResponseBody;

import app.common.Result;
import app.common.ResultKt;

import java.io.IOException;

import jp.telrelia.app.api.error.ApiErrorDetail;
import jp.telrelia.app.api.error.ApiErrorResponse;
import jp.telrelia.app.api.error.ApiException;
import jp.telrelia.app.api.error.ApiProcessedError;
import jp.telrelia.app.api.error.ApiStatusCodeError;

import json.JsonTypeAdapter;

@Instrumented
public final class ApiErrorInterceptor implements HttpInterceptor {
   public final JsonTypeAdapter<ApiErrorResponse> adapter;

   public ApiErrorInterceptor(JsonTypeAdapter<ApiErrorResponse> adapter) {
      this.adapter = adapter;
   }

   @Override
   public final HttpResponse intercept(InterceptorChain chain) throws IOException {
      HttpResponse response = chain.proceed(chain.request);
      HttpResponseBody body = response.body;
      if (body == null) {
         return response;
      } else {
         // Reading consumes the body, so each returned response gets a new body built from this
         // string and the original content type.
         String json = body.string();
         // Only exactly 200 counts as success. A 201 with a body still goes through error parsing.
         if (response.code == 200) {
            HttpResponse.Builder builder = new HttpResponse.Builder(response);
            HttpMediaType contentType = body.contentType();
            return OkHttp3Instrumentation.body(builder, HttpResponseBody.Factory.create(json, contentType)).build();
         } else {
            Object result;
            try {
               result = (ApiErrorResponse)this.adapter.fromJson(json);
            } catch (Throwable e) {
               result = ResultKt.wrapFailure(e);
            }

            ApiErrorResponse errorResponse = (ApiErrorResponse)(result instanceof Result.ResultFailure ? null : result);
            if (errorResponse != null) {
               // Message, code, subcode and detail all come straight from the parsed body.
               ApiException error = ApiStatusCodeError.Companion.build(errorResponse.getError().getMessage(),
                     errorResponse.getStatus().getCode(), errorResponse.getStatus().getSubcode(),
                     (ApiErrorDetail)errorResponse.getError().getDetail());
               // Authentication and expired-token errors are reported as already processed.
               if (error instanceof ApiStatusCodeError.Authentication) {
                  error = new ApiProcessedError(((ApiStatusCodeError.Authentication)error).getMessage());
               } else if (error instanceof ApiStatusCodeError.TokenExpiration) {
                  error = new ApiProcessedError(((ApiStatusCodeError.TokenExpiration)error).getMessage());
               }

               // Thrown inside the chain, so callers get the exception instead of a response.
               throw error;
            } else {
               // A non-200 body that is not an error response is returned like a success.
               HttpResponse.Builder builder = new HttpResponse.Builder(response);
               HttpMediaType contentType = body.contentType();
               return OkHttp3Instrumentation.body(builder, HttpResponseBody.Factory.create(json, contentType)).build();
            }
         }
      }
   }
}
