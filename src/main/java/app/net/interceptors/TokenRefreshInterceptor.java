/*
 * Reads every response body and, when it parses as an ApiTokenResponse, hands the token and any
 * refresh token to the ActionLoader before the response is returned. Parsing is tried on every
 * response, whatever its status. A failure is silent: the exception is wrapped in a Kotlin Result
 * failure, which is then treated as no token. The response is always rebuilt with a body made from
 * the same text and content type.
 */
package app.net.interceptors;

import app.flux.ActionLoader;

import app.analytics2.FirebaseAnalyticsDispatcher;

import okhttp3.Interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.Result;
import kotlin.ResultKt;

import java.io.IOException;

import jp.telrelia.app.api.common.ApiTokenResponse;

import com.squareup.moshi.JsonAdapter;

@Instrumented
public final class TokenRefreshInterceptor implements Interceptor {
   public final JsonAdapter<ApiTokenResponse> adapter;
   /**
    * Receives the token through loadByToken and, when present, the refresh token through
    * loadByKey.
    */
   public final ActionLoader tokenStore;
   public final FirebaseAnalyticsDispatcher preferences;

   public TokenRefreshInterceptor(JsonAdapter adapter, ActionLoader tokenStore, FirebaseAnalyticsDispatcher preferences) {
      this.adapter = adapter;
      this.tokenStore = tokenStore;
      this.preferences = preferences;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(chain.request());
      ResponseBody body = response.body();
      if (body == null) {
         return response;
      } else {
         // Every non-null body is read into memory here, including bodies that are not JSON.
         String json = body.string();

         Object result;
         try {
            result = (ApiTokenResponse)this.adapter.fromJson(json);
         } catch (Throwable e) {
            // Any exception from parsing becomes a Result.Failure instead of escaping intercept.
            result = ResultKt.createFailure(e);
         }

         // A failure and a null parse result both leave tokenResponse null, so nothing is stored.
         ApiTokenResponse tokenResponse = (ApiTokenResponse)(result instanceof Result.Failure ? null : result);
         if (tokenResponse != null) {
            ActionLoader store = this.tokenStore;
            store.loadByToken(tokenResponse.getToken());
            // The refresh token is optional; when it is null, only the token is passed on.
            String refreshToken = tokenResponse.getRefreshToken();
            if (refreshToken != null) {
               store.loadByKey(refreshToken);
            }
         }

         // The body was consumed above, so the response gets a fresh copy of it.
         Response.Builder builder = response.newBuilder();
         MediaType contentType = body.contentType();
         return OkHttp3Instrumentation.body(builder, ResponseBody.create(contentType, json)).build();
      }
   }
}
